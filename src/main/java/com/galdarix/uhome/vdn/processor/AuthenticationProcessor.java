/*
 * Checks the needAuth page parameter and, when it is "true" and the handler reports no
 * authentication, sends the page to the handler's auth page instead, keeping the requested page's
 * name as a parameter.
 */
package com.galdarix.uhome.vdn.processor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.IParameterProcessor;
import com.galdarix.uhome.vdn.Page;
import com.galdarix.uhome.vdn.Utils;
import com.galdarix.uhome.vdn.VdnStage;
import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

public class AuthenticationProcessor implements IParameterProcessor {
    private static final String TAG = AuthenticationProcessor.class.getSimpleName();
    private IAuthenticationHandler handler;
    private final Context context;

    public AuthenticationProcessor(Context context) {
        this.context = context;
    }

    public AuthenticationProcessor(Context context, IAuthenticationHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Context getContext() {
        return context;
    }

    public IAuthenticationHandler getHandler() {
        return handler;
    }

    public void setHandler(IAuthenticationHandler handler) {
        this.handler = handler;
    }

    @Override
    public String getParameterName() {
        return "needAuth";
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public boolean process(Page page) throws IllegalTargetStageException {
        // Without a handler nothing is checked, the parameter stays in the map and false is
        // returned.
        if (handler != null) {
            // The parameter is removed whatever its value, so it is consumed by this processor.
            String value = page.getParameterMapSafely().remove(getParameterName());
            if (TextUtils.equals("true", value)) {
                if (!handler.isAuthenticated()) {
                    Utils.logger.info("Redirecting to auth page ...");
                    String serverAuthPage = handler.getAuthPageUrl();
                    if (!TextUtils.isEmpty(serverAuthPage)) {
                        Uri uri = Uri.parse(serverAuthPage);
                        // skip when the page already is the auth page
                        if (!TextUtils.equals(uri.getPath(), page.getUrl().getPath())) {
                            // keep the original page name as a parameter for the auth page
                            String uriPath = page.getUrl().getPath();
                            // The last path segment is kept, e.g. path "/user/profile" gives
                            // "profile".
                            String targetPageName = uriPath.substring(uriPath.lastIndexOf('/') + 1);
                            page.obtainParameterMap().put("param_original_page_name", targetPageName);
                            // redirect to the auth page
                            page.getUrl().setDomainName(Utils.generateDomainNameFromUri(uri)).setPath(uri.getPath());
                            page.setTargetStage(VdnStage.DNS);
                        }
                    } else {
                        // An empty or missing auth URL cancels the page.
                        Utils.logger.severe("Url of auth page is null !!!");
                        page.setTargetStage(VdnStage.CANCEL);
                    }
                }
            }
            // True means the needAuth parameter was present, whether or not a redirect happened.
            return value != null;
        }
        return false;
    }
}
