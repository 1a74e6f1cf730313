/*
 * Starts the activity named by the page's package and class names, passing the page's parameters
 * as intent extras.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.vdn.Page.Mac;

import static com.galdarix.uhome.vdn.Utils.convertMapToBundle;
import static com.galdarix.uhome.vdn.Utils.dumpIntent;

public class NativeLauncher implements IVirtualDomainLauncher {

    private final Context context;

    public NativeLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void launch(Page page) {

        Mac mac = page.getMac();
        Intent intent = new Intent()
                .setClassName(mac.getPackageName(), mac.getClassName())
                .putExtras(convertMapToBundle(page.getParameterMapSafely()))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        dumpIntent(intent);
        context.startActivity(intent);
    }

}
