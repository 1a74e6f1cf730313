/*
 * Launcher for web pages that starts a configured activity for each page, passing the page's
 * parameters and its request URL to it as intent extras.
 */
package com.galdarix.uhome.uphybrid.plugin.vdn;

import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.uphybrid.util.CommonUtils;
import com.galdarix.uhome.vdn.IVirtualDomainLauncher;
import com.galdarix.uhome.vdn.Page;
import com.galdarix.uhome.vdn.Utils;

/**
 * context, activityClassName and webPageUrlKey must be set before launch is called.
 */
public class VdnLauncher implements IVirtualDomainLauncher {

    /**
     * Supplies the package name for the target class and starts the activity, so the target
     * activity class must belong to this context's package.
     */
    private Context context;

    private String activityClassName;

    private String webPageUrlKey;

    @Override
    public void launch(Page page) {
        CommonUtils.logger.info(String.format("Launch page : %s", page.toString()));
        // NEW_TASK is needed because the stored context may not be an activity, for example an
        // application context. The URL extra is added after the parameter extras, so it replaces
        // any page parameter with the same key.
        Intent intent = new Intent()
                .setClassName(context.getPackageName(), activityClassName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(Utils.convertMapToBundle(page.getParameterMapSafely()))
                .putExtra(webPageUrlKey, page.getRequestUrl());
        Utils.dumpIntent(intent);
        context.startActivity(intent);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public void setActivityClassName(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public String getWebPageUrlKey() {
        return webPageUrlKey;
    }

    public void setWebPageUrlKey(String webPageUrlKey) {
        this.webPageUrlKey = webPageUrlKey;
    }
}
