/*
 * Runs the hybrid container end to end and prints each step with a "==>" prefix. A local backend
 * serves resource packages, an oven is added to the device center, the cache and device features
 * are enabled, a page opens in SimpleUpHybridActivity and is served from the installed package,
 * and device plugin actions are called the way page JavaScript would call them. CenterProxy
 * answers those actions by looking devices up by mac in UpDeviceCenter. Order matters: the
 * features and the proxy are set before the activity is built, and device calls start only once
 * the oven is online.
 */
package com.galdarix.uhome.uphybrid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;

import com.galdarix.uhome.goodtaste.usdk.USdkHelper;
import com.galdarix.uhome.uphybrid.plugin.cache.CachePlugin;
import com.galdarix.uhome.uphybrid.plugin.cache.CachePluginTest;
import com.galdarix.uhome.uphybrid.plugin.updevice.DeviceProxyCallback;
import com.galdarix.uhome.uphybrid.plugin.updevice.DeviceProxyError;
import com.galdarix.uhome.uphybrid.plugin.updevice.IUpDeviceProxy;
import com.galdarix.uhome.uphybrid.plugin.updevice.UpDevicePlugin;
import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.updevice.device.UpDeviceCenter;
import com.galdarix.uhome.updevice.device.UpDeviceChangeNotificationCallBack;
import com.galdarix.uhome.updevice.device.UpDeviceFactory;
import com.galdarix.uhome.updevice.device.UpExecOperationResultCallBack;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;
import com.galdarix.uhome.updevice.protocol.UpUSdkProtocol;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.UpdateFiles;

/** The uphybrid example: mvn -q test -Dtest=UpHybridExample (lines starting with "==>"). */
@RunWith(RobolectricTestRunner.class)
public class UpHybridExample {

    /**
     * The oven's mac, used by addOven and by every device call.
     */
    static final String OVEN = "02AB00000001";

    @Test
    public void hybridPageWithCacheAndDevices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend must be running, and the app pointed at it, before any package is installed
        // or checked.
        Backend backend = Backend.start(0);
        UpdateFiles updateFiles = UpdateFiles.register(backend);
        com.galdarix.uhome.vdn.VirtualDomainTest.pointAtBackend(app, backend);
        // Puts the oven in place up front, because the plugin calls below look it up by this mac.
        addOven(app);

        // the host's part: enable the features, hand the device plugin its proxy
        UpHybrid upHybrid = UpHybrid.getInstance(app);
        // Both features are enabled before getFeature hands out their managers. The device manager
        // gets its proxy before any page can call it.
        upHybrid.enableFeature(UpHybridFeature.CACHE, UpHybridFeature.UP_DEVICE);
        ((UpDevicePlugin.Manager) upHybrid.getFeature(UpHybridFeature.UP_DEVICE)).setUpDeviceProxy(new CenterProxy());
        CachePlugin.Manager cache = (CachePlugin.Manager) upHybrid.getFeature(UpHybridFeature.CACHE);

        // Installs the preset packages first, then publishes version 1.1 on the backend so that
        // checkForUpdate has a newer version to fetch. Each step prints its result codes and the
        // package list.
        say("preset packages: " + CachePluginTest.run(cache, false) + " " + cache.getResourcePackageList());
        updateFiles.publishPackage("recipes", "1.1", CachePluginTest.zip("Recipes 1.1"), null);
        say("checkForUpdate: " + CachePluginTest.run(cache, true) + " " + cache.getResourcePackageList());

        Intent intent = new Intent(app, SimpleUpHybridActivity.class)
                .putExtra(UpHybridActivity.KEY_REQUEST_URL, CachePluginTest.PAGE.toString());
        // The requested page URL travels to the activity in the intent extra keyed by
        // KEY_REQUEST_URL.
        SimpleUpHybridActivity activity = Robolectric.buildActivity(SimpleUpHybridActivity.class, intent).setup().get();
        // The container's web view is the first child of the activity's content view.
        CordovaWebView webView = ((SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getCordovaWebView();
        say("opened " + webView.getUrl() + " with " + upHybrid.getPlugins().keySet());
        // remapUri gives the local file that the cache maps the page to, and heading reads that
        // file's h1.
        Uri local = webView.getResourceApi().remapUri(CachePluginTest.PAGE);
        say("page remapped to " + local + ": " + CachePluginTest.heading(local));
        SystemWebView view = (SystemWebView) webView.getView();
        // Calls the web view client directly, as a page load would, to show which MIME type and
        // body are answered for the page URL.
        WebResourceResponse response = view.getWebViewClient().shouldInterceptRequest(view, CachePluginTest.PAGE.toString());
        say("shouldInterceptRequest(" + CachePluginTest.PAGE + ") -> " + response.getMimeType() + " "
                + new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));

        // Runs posted main-looper work until the oven reports ONLINE. This loop has no timeout.
        while (UpDeviceCenter.getInstance().getDeviceByMac(OVEN).getNetStatus() != UpSdkDeviceStatusConst.ONLINE) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The plugin is registered under the feature's enum name.
        CordovaPlugin devices = webView.getPluginManager().getPlugin(UpHybridFeature.UP_DEVICE.name());
        call(devices, "getDeviceList", "[]");
        call(devices, "getDeviceInfo", "[\"" + OVEN + "\"]");
        call(devices, "subscribeDeviceChange", "[\"" + OVEN + "\"]");
        // The arguments are the mac, the attribute map, and then the operation name, which the
        // proxy passes to execDeviceOperation as userData.
        call(devices, "execDeviceOperation", "[\"" + OVEN + "\", {\"mode\": \"grill\"}, \"setMode\"]");
        // About a second of 20 ms sleeps with looper idles in between, so the command result and
        // the change notifications posted back can reach the page.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last URL loaded into the web view shows what the plugin sent to the page.
        say("the page was told: " + shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        call(devices, "getDeviceInfo", "[\"" + OVEN + "\"]");
        // An action the plugin does not support, so its error answer gets printed.
        call(devices, "openTheDoor", "[]");
        backend.stop();
    }

    /** What the page's JavaScript would call; prints the answer it would get. */
    private static void call(CordovaPlugin plugin, final String action, String args) throws Exception {
        // The CallbackContext is created with a null web view, and sendPluginResult is overridden
        // so answers are printed instead of sent. StatusMessages is indexed by the result's status
        // number.
        plugin.execute(action, new JSONArray(args), new CallbackContext(action, null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                say(action + " -> " + PluginResult.StatusMessages[result.getStatus()] + " " + result.getMessage());
            }
        });
    }

    /** The oven of the device stand-in, made an UpDevice in UpDeviceCenter. */
    private static void addOven(Context context) throws Exception {
        // The SDK is started before the device is built. Its return code is not checked here.
        USdkHelper.startSdk(context, 1);
        // org.json accepts the single-quoted keys and strings. This record carries more fields
        // than a bare one, including attrs, baseboard, location and version.
        UpCloudDevice cloud = UpCloudDevice.generateFromJsonObject(new JSONObject("{'id':'c1','mac':'" + OVEN + "',"
                + "'name':'Oven','status':{'online':true},'attrs':{'brand':'GoodTaste','model':'B1'},"
                + "'baseboard':{'software':'1.0','hardware':'1.0'},'location':{'cityCode':'101010100'},"
                + "'type':{'type':'oven','typeIdentifier':'oven-b1'},'version':{'eProtocolVer':'2.0',"
                + "'smartlink':{'smartLinkSoftwareVersion':'1.0'}}}"));
        // The created device is not kept. The example later finds it in UpDeviceCenter by mac, so
        // it depends on createDevice registering the device there.
        new UpDeviceFactory() {
            @Override
            protected UpDevice generate(Context c, UpSdkProtocol p, UpCloudDevice cloudDevice, String typeId) {
                return null;
            }
        }.createDevice(context, UpUSdkProtocol.getInstance(context), cloud, cloud.getType().getTypeId());
    }

    /** The host's proxy: the plugin's actions over UpDeviceCenter. */
    static class CenterProxy implements IUpDeviceProxy {

        /**
         * Answers DEVICE_NOT_EXIST when no device has the mac; otherwise it passes back the device
         * itself.
         */
        @Override
        public void getDeviceInfo(String mac, DeviceProxyCallback<UpDevice> callback) {
            UpDevice device = UpDeviceCenter.getInstance().getDeviceByMac(mac);
            if (device == null) {
                callback.error(DeviceProxyError.DEVICE_NOT_EXIST);
            } else {
                callback.success(device);
            }
        }

        /**
         * Always succeeds. An empty center gives an empty array.
         */
        @Override
        public void getDeviceList(DeviceProxyCallback<UpDevice[]> callback) {
            List<UpDevice> devices = UpDeviceCenter.getInstance().getDeviceList();
            callback.success(devices.toArray(new UpDevice[0]));
        }

        /**
         * The return after the error keeps a missing device from being used. The device's result
         * is converted with DeviceProxyError.valueOf and always reported through success, so any
         * error code reaches the plugin inside a success call.
         */
        @Override
        public void execDeviceOperation(String mac, LinkedHashMap<String, String> dps, String userData,
                                        final DeviceProxyCallback<DeviceProxyError> callback) {
            UpDevice device = UpDeviceCenter.getInstance().getDeviceByMac(mac);
            if (device == null) {
                callback.error(DeviceProxyError.DEVICE_NOT_EXIST);
                return;
            }
            device.execDeviceOperation(dps, userData, new UpExecOperationResultCallBack() {
                @Override
                public void onResult(UpDeviceResult result) {
                    callback.success(DeviceProxyError.valueOf(result));
                }
            });
        }

        /**
         * Subscribes the plugin's listener on the device and answers OK. An unknown mac gives
         * DEVICE_NOT_EXIST and subscribes nothing.
         */
        @Override
        public void subscribeDeviceChange(String mac, UpDeviceChangeNotificationCallBack listener,
                                          DeviceProxyCallback<DeviceProxyError> callback) {
            UpDevice device = UpDeviceCenter.getInstance().getDeviceByMac(mac);
            if (device == null) {
                callback.error(DeviceProxyError.DEVICE_NOT_EXIST);
            } else {
                device.subscribeDeviceChangeNotification(listener);
                callback.success(DeviceProxyError.OK);
            }
        }

        /**
         * Answers OK even for an unknown mac, so unsubscribing a missing device, or unsubscribing
         * twice, still reports success.
         */
        @Override
        public void unsubscribeDeviceChange(String mac, UpDeviceChangeNotificationCallBack listener,
                                            DeviceProxyCallback<DeviceProxyError> callback) {
            UpDevice device = UpDeviceCenter.getInstance().getDeviceByMac(mac);
            if (device != null) {
                device.unsubscribeDeviceChangeNotification(listener);
            }
            callback.success(DeviceProxyError.OK);
        }

        /**
         * Removes the manager's change callback from every device in the center, so no device
         * keeps calling into the destroyed plugin.
         */
        @Override
        public void onPluginDestroy(UpDevicePlugin.Manager manager) {
            for (UpDevice device : UpDeviceCenter.getInstance().getDeviceList()) {
                device.unsubscribeDeviceChangeNotification(manager.getDeviceChangeCallback());
            }
        }
    }

    /**
     * The prefix lets the example's lines be picked out of the build output.
     */
    private static void say(String line) {
        System.out.println("==> " + line);
    }
}
