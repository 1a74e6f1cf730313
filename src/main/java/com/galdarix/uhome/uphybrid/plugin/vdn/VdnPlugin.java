package com.galdarix.uhome.uphybrid.plugin.vdn;

import android.content.Context;

import com.galdarix.uhome.uphybrid.util.CommonUtils;
import com.galdarix.uhome.vdn.PageScheme;
import com.galdarix.uhome.vdn.VirtualDomain;

import org.apache.cordova.CordovaPlugin;

/**
 * Routes every URL the WebView would load through the virtual domain.
 */
public class VdnPlugin extends CordovaPlugin {

    private VirtualDomain virtualDomain;

    private VdnLauncher launcher;

    /**
     * Like CachePlugin, made with a context. The launcher starts the virtual domain's web pages,
     * once the Manager has set its activity class name and URL key.
     */
    public VdnPlugin(Context context) {
        virtualDomain = VirtualDomain.getInstance(context);
        launcher = new VdnLauncher();
        launcher.setContext(context.getApplicationContext());
        virtualDomain.registerLauncher(PageScheme.WEB, launcher);
    }

    /**
     * Returning true claims every URL, so the WebView never loads one itself.
     */
    @Override
    public boolean onOverrideUrlLoading(String url) {
        CommonUtils.logger.info(String.format("Url = %s", url));
        virtualDomain.gotoPage(url);
        return true;
    }

    /**
     * Reads and writes settings on the launcher.
     */
    public class Manager {
        public VdnPlugin getPlugin() {
            return VdnPlugin.this;
        }

        public String getUpHybridActivityClassName() {
            return launcher.getActivityClassName();
        }

        public void setUpHybridActivityClassName(String className) {
            launcher.setActivityClassName(className);
        }

        public String getWebPageUrlKey() {
            return launcher.getWebPageUrlKey();
        }

        public void setWebPageUrlKey(String key) {
            launcher.setWebPageUrlKey(key);
        }
    }
}
