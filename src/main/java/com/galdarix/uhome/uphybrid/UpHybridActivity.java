/*
 * Base Cordova activity that passes the plugins registered in UpHybrid to Cordova and lets an
 * Intent override the start page. It can also place the web view inside an UpHybridContainer from
 * the subclass's own layout. The custom layout is used only when a subclass calls the two-argument
 * setContentView before the base activity builds its views. Otherwise, or when that id does not
 * resolve, the stock layout is used. The back key first walks back through web history, and only
 * then does the activity handle it.
 */
package com.galdarix.uhome.uphybrid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.galdarix.uhome.uphybrid.util.CommonUtils;

import java.util.Map;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginEntry;

/**
 * 为了复用 {@link CordovaActivity} 业务逻辑以尽可能减少开发量而设计的主 Activity 基类。<br>
 *
 */
public abstract class UpHybridActivity extends CordovaActivity {

    /**
     * 在创建 UpHybridActivity 的 Intent 中存储请求 URL 的 key，便于在加载静态资源的时候能够加载特定的地址。
     */
    public static final String KEY_REQUEST_URL = "com.galdarix.uhome.uphybrid.activity.request.url";

    /**
     * UpHybridContainer 在 layout xml 文件中的 resource id，以便找到改容器来用做界面。
     */
    private Integer webViewContainerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must come first, because the base activity prepares pluginEntries and launchUrl here.
        // The lines below add to pluginEntries and may overwrite launchUrl.
        super.onCreate(savedInstanceState);

        Map<UpHybridFeature, CordovaPlugin> plugins = UpHybrid.getInstance(this).getPlugins();

        for (Map.Entry<UpHybridFeature, CordovaPlugin> entry : plugins.entrySet()) {

            UpHybridFeature feature = entry.getKey();
            CordovaPlugin plugin = entry.getValue();

            // The enum constant's name, for example "CACHE", becomes the Cordova service name that
            // the page uses to reach this plugin.
            pluginEntries.add(new PluginEntry(feature.name(), plugin));
        }

        dumpPlugins();

        updateLaunchUrl();
    }

    /**
     * 如果启动的 Intent 中带有请求 URL，且与当前 launchUrl 不同，则用它更新 launchUrl。
     *
     */
    protected void updateLaunchUrl() {

        Intent intent = getIntent();

        if (intent != null) {

            String realRequetUrl = intent.getStringExtra(KEY_REQUEST_URL);

            if (!TextUtils.isEmpty(realRequetUrl) && (!TextUtils.equals(realRequetUrl, launchUrl))) {
                launchUrl = realRequetUrl;
            }
        }
    }

    /**
     * 供子类重写，用于输出插件信息；默认什么也不做。
     *
     */
    protected void dumpPlugins() {
    }

    /**
     * 是否采用默认的界面设置方式。<br>
     *
     * 注意：如果要重写这个方法，就不能保证原有的默认方式是正确的。
     *
     */
    protected boolean isDefaultLayout() {
        return webViewContainerId == null;
    }

    /**
     * 获取 webViewContainer 的 ID。
     */
    protected Integer getUpHybridWebViewId() {
        return webViewContainerId;
    }

    /**
     * 设置 webViewContainer 的 ID。
     */
    protected void setUpHybridContainerId(int webViewContainerId) {
        this.webViewContainerId = webViewContainerId;
    }

    /**
     * 设置布局，并指定布局中 UpHybridContainer 的 ID。
     */
    protected void setContentView(int layoutResId, int webViewContainerId) {

        super.setContentView(layoutResId);

        // 保存 UpHybridContainer 的 ID，便于在 createViews() 中使用。
        setUpHybridContainerId(webViewContainerId);
    }

    @Override
    protected void createViews() {

        UpHybridContainer webViewContainer = null;

        if (!isDefaultLayout()) {

            webViewContainer = (UpHybridContainer) findViewById(webViewContainerId);

            // If no view is found, clearing the id makes isDefaultLayout true below, so the stock
            // layout is used instead.
            if (webViewContainer == null) {
                CommonUtils.logger.severe(String.format("Could not find \"webViewContainer\" by resource id : %d.", webViewContainerId));
                webViewContainerId = null;
            }
        }

        // 这里可能存在 webViewContainerId 有但没找到对应 UpHybridContainer 情况
        if (isDefaultLayout()) {

            CommonUtils.logger.severe("Use default layout.");

            super.createViews();

        } else {

            // The web view fills the container in both directions. It then takes the
            // BackgroundColor preference (black if that cannot be read) and requests focus.
            appView.getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            webViewContainer.addView(appView.getView());

            if (preferences.contains("BackgroundColor")) {
                int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);

                appView.getView().setBackgroundColor(backgroundColor);
            }

            appView.getView().requestFocusFromTouch();
        }
    }

    protected boolean canGoBack() {
        return (appView != null) && appView.getEngine().canGoBack();
    }

    /**
     * 网页后退。<br>
     *
     */
    protected void goBack() {

        if (!canGoBack()) {
            return;
        }

        CommonUtils.logger.info(String.format("Leaving page : %s", launchUrl));

        appView.getEngine().goBack();
    }

    /**
     * 刷新页面。<br>
     *
     */
    protected void refresh() {

        CommonUtils.logger.info(String.format("Refreshing page : %s", launchUrl));

        // Reloads launchUrl, not the page the web view is showing now.
        loadUrl(launchUrl);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key-up of the back key is intercepted, and only while there is web history to
        // go back to. Every other event goes to the base activity as usual.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {

            if (canGoBack()) {

                goBack();

                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
