/*
 * Process-wide registry that turns each requested feature into a Cordova plugin plus the object
 * that plugin exposes, keyed by the feature enum. enableFeature and getFeature both go through
 * createFeature and then registerFeature, which fills two parallel maps. UpHybridActivity reads
 * the plugin map while it is being created, so a feature must be enabled before that activity
 * starts for Cordova to see it.
 */
package com.galdarix.uhome.uphybrid;

import android.content.Context;

import com.galdarix.uhome.uphybrid.util.CommonUtils;
import com.galdarix.uhome.uphybrid.plugin.cache.CachePlugin;
import com.galdarix.uhome.uphybrid.plugin.updevice.UpDevicePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaPlugin;

/**
 * uHomeHybrid 混合开发框架的向外统一提供插件的单实例类。<br>
 *
 */
public class UpHybrid {

    /**
     * 库（SDK）的版本号。
     */
    public static final String VERSION_NAME = "1.0.0";

    private static UpHybrid instance;

    /**
     * Synchronized so two threads cannot each build an instance. Only the first call reaches the
     * constructor, so the context passed by any later caller is ignored.
     */
    public static synchronized UpHybrid getInstance(Context context) {

        if (instance == null) {
            instance = new UpHybrid(context);
        }

        return instance;
    }

    /**
     * registerFeature puts the same key into both maps, so a feature is in both or in neither.
     */
    private Map<UpHybridFeature, CordovaPlugin> plugins;

    private Map<UpHybridFeature, Object> featureObjects;

    private Context appContext;

    private UpHybrid(Context context) {

        // Keeps the application context, so the singleton does not hold on to the activity that
        // first asked for it.
        appContext = context.getApplicationContext();

        plugins = new HashMap<UpHybridFeature, CordovaPlugin>();

        featureObjects = new HashMap<UpHybridFeature, Object>();

        CommonUtils.logger.info(String.format("UpHybrid initialized ! Version = %s", VERSION_NAME));
    }

    /**
     * 某功能是否被启用（或者说是否可用）。
     *
     */
    public boolean isFeatureEnabled(UpHybridFeature feature) {

        validateFeature(feature);

        return plugins.containsKey(feature) && featureObjects.containsKey(feature);
    }

    /**
     * Each call builds fresh instances, so enabling a feature that is already enabled replaces its
     * stored plugin and object. A null entry stops the loop with an exception, and the features
     * before it stay registered.
     */
    public void enableFeature(UpHybridFeature... features) {

        for (UpHybridFeature feature : features) {

            validateFeature(feature);

            // 创建特定功能的实例。
            createFeature(feature);
        }
    }

    /**
     * 获取特定功能的对象，尚未启用的功能会在这里被启用。
     */
    public Object getFeature(UpHybridFeature feature) {

        validateFeature(feature);

        Object featureObject = featureObjects.get(feature);

        // A missing entry, or one stored as null, causes the feature to be created here.
        if (featureObject == null) {
            CommonUtils.logger.warning(String.format("UpHybrid feature \"%s\" hasn't been enabled, so let's do it now.", feature));
            featureObject = createFeature(feature);
        }

        return featureObject;
    }

    /**
     * 创建特定功能的实例。<br>
     *
     * 对应的插件对象会被加入到 plugins Map 中去。
     *
     */
    private Object createFeature(UpHybridFeature feature) {

        Object featureObject;

        switch (feature) {

            case CACHE:

                CachePlugin cachePlugin = new CachePlugin(appContext);

                featureObject = registerFeature(feature, cachePlugin, cachePlugin.getManager());

                break;

            case UP_DEVICE:

                UpDevicePlugin upDevicePlugin = new UpDevicePlugin(appContext);

                featureObject = registerFeature(feature, upDevicePlugin, upDevicePlugin.getManager());

                break;

            default:

                // Any enum value without its own case ends up here. Passing a null plugin makes
                // registerFeature throw, so such a feature is reported as unavailable.
                featureObject = registerFeature(feature, (CordovaPlugin) null, null);

                break;
        }

        return featureObject;
    }

    /**
     * 登记功能对应的插件和功能对象，插件为 null 时抛出异常。
     */
    private Object registerFeature(UpHybridFeature feature, CordovaPlugin cordovaPlugin, Object featureObject) {

        if (cordovaPlugin == null) {
            throw new IllegalArgumentException(String.format("UpHybrid feature \"%s\" is not available, or missing some lib files ?", feature));
        }

        plugins.put(feature, cordovaPlugin);

        featureObjects.put(feature, featureObject);

        return featureObject;
    }

    /**
     * 效验特定功能的合法性。
     *
     */
    private void validateFeature(UpHybridFeature feature) {

        if (feature == null) {
            throw new IllegalArgumentException("ERROR ! \"feature\" should not be null !!!");
        }
    }

    /**
     * CordovaWebView 创建前会使用到这里的内容。
     */
    Map<UpHybridFeature, CordovaPlugin> getPlugins() {
        // Returns the live map, not a copy, so changes made through it reach the registry.
        return plugins;
    }
}
