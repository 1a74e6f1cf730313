package com.galdarix.uhome.uphybrid.plugin.vdn;

import com.galdarix.uhome.uphybrid.util.CommonUtils;
import com.galdarix.uhome.vdn.VirtualDomain;

import org.apache.cordova.CordovaPlugin;

/**
 * Routes every URL the WebView would load through the virtual domain.
 */
public class VdnPlugin extends CordovaPlugin {

    private VirtualDomain virtualDomain;

    private VdnLauncher launcher;

    /**
     * Returning true claims every URL, so the WebView never loads one itself. virtualDomain must
     * be set before the first navigation.
     */
    @Override
    public boolean onOverrideUrlLoading(String url) {
        CommonUtils.logger.info(String.format("Url = %s", url));
        virtualDomain.gotoPage(url);
        return true;
    }

    /**
     * Reads and writes settings on the launcher, so launcher must be non-null when these are
     * called.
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
