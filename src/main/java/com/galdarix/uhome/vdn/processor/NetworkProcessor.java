/*
 * Cancels a page whose needNetwork parameter is "true" while the device has no connected active
 * network, and asks the optional handler to prompt the user.
 */
package com.galdarix.uhome.vdn.processor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.IParameterProcessor;
import com.galdarix.uhome.vdn.Page;
import com.galdarix.uhome.vdn.Utils;
import com.galdarix.uhome.vdn.VdnStage;
import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

public class NetworkProcessor implements IParameterProcessor {
    private static final String TAG = NetworkProcessor.class.getSimpleName();
    private INetworkHandler handler;
    private final Context context;

    public NetworkProcessor(Context context) {
        this.context = context;
    }

    public NetworkProcessor(Context context, INetworkHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Context getContext() {
        return context;
    }

    public INetworkHandler getHandler() {
        return handler;
    }

    public void setHandler(INetworkHandler handler) {
        this.handler = handler;
    }

    @Override
    public String getParameterName() {
        return "needNetwork";
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean process(Page page) throws IllegalTargetStageException {
        // Unlike AuthenticationProcessor, the parameter is removed even when no handler is set.
        String value = page.getParameterMapSafely().remove(getParameterName());

        if (TextUtils.equals("true", value)) {
            if (!isOnline()) {
                Utils.logger.info("Network is unreachable !!!");
                // The page is cancelled whether or not a handler exists; the handler only adds the
                // prompt.
                page.setTargetStage(VdnStage.CANCEL);
                if (handler != null) {
                    handler.promptOffline();
                }
            }
        }

        // True when the parameter was present, whatever its value.
        return value != null;
    }

    /**
     * No active network counts as offline, and so does one that exists but is not connected; the
     * check uses the context's ConnectivityManager.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
