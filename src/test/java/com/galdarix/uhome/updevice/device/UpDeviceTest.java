/*
 * Drives one cloud oven through the started SDK: a command changes its mode attribute and reaches
 * the change listener, a high temperature raises an overheat alarm, and stopping the SDK marks the
 * oven unavailable until the SDK restarts. setUp starts the SDK, builds the device from JSON
 * through a factory whose generate override returns null, and subscribes a listener that records
 * every heard mode and alarm into shared lists. tearDown unsubscribes that listener. Results
 * arrive asynchronously, so waitFor polls a condition while running posted main-looper work.
 */
package com.galdarix.uhome.updevice.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galdarix.uhome.goodtaste.usdk.USdkHelper;
import com.galdarix.uhome.updevice.UpDeviceError;
import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;
import com.galdarix.uhome.updevice.protocol.UpUSdkProtocol;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A cloud device of the stand-in's file, made an UpDevice through UpUSdkProtocol and a factory,
 * and driven through the started SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class UpDeviceTest {
    /**
     * A minimal cloud record with id, mac, name, online status and type. The typeIdentifier is the
     * value setUp passes to createDevice.
     */
    private static final String OVEN_JSON = "{\"id\":\"c1\",\"mac\":\"02AB00000001\",\"name\":\"Oven\","
            + "\"status\":{\"online\":true},\"type\":{\"typeIdentifier\":\"oven-b1\"}}";

    /**
     * The mode attribute read from the device on each change notification, in arrival order.
     */
    private final List<String> modesHeard = new ArrayList<String>();
    private final List<UpSdkDeviceAlarm> alarmsHeard = new ArrayList<UpSdkDeviceAlarm>();
    private final UpDeviceChangeNotificationCallBack listener = new UpDeviceChangeNotificationCallBack() {
        @Override
        public void onDeviceChange(UpDevice device) {
            modesHeard.add(device.getAttributeByName("mode").getValue());
        }

        @Override
        public void onDeviceAlarm(List<UpSdkDeviceAlarm> alarms, UpDevice device) {
            alarmsHeard.addAll(alarms);
        }
    };
    /**
     * A one-element array so the anonymous callback can store the result and the test can read it
     * back.
     */
    private final UpDeviceResult[] result = new UpDeviceResult[1];
    private final UpExecOperationResultCallBack resultCallBack = new UpExecOperationResultCallBack() {
        @Override
        public void onResult(UpDeviceResult r) {
            result[0] = r;
        }
    };
    private UpDevice oven;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK must be running before the protocol and the device are created. The test fails
        // at once if start does not return OK.
        assertEquals(uSDKErrorConst.RET_USDK_OK, USdkHelper.startSdk(context, 1));
        UpSdkProtocol protocol = UpUSdkProtocol.getInstance(context);
        UpDeviceFactory factory = new UpDeviceFactory() {
            @Override
            protected UpDevice generate(Context c, UpSdkProtocol p, UpCloudDevice cloudDevice, String typeId) {
                return null;
            }
        };
        UpCloudDevice cloudDevice = UpCloudDevice.generateFromJsonObject(new JSONObject(OVEN_JSON));
        oven = factory.createDevice(context, protocol, cloudDevice, cloudDevice.getType().getTypeId());
        // The listener is subscribed before any test sends a command, so every change gets
        // recorded.
        oven.subscribeDeviceChangeNotification(listener);
    }

    @After
    public void tearDown() {
        oven.unsubscribeDeviceChangeNotification(listener);
    }

    @Test
    public void commandChangesAttributeAndListenerHearsIt() throws Exception {
        assertEquals(UpSdkDeviceStatusConst.ONLINE, oven.getNetStatus());
        // Picks whichever of grill and bake differs from the current mode, so the command is
        // always a real change: if the current mode is grill it sends bake, otherwise it sends
        // grill.
        final String mode = "grill".equals(oven.getAttributeByName("mode").getValue()) ? "bake" : "grill";
        LinkedHashMap<String, String> command = new LinkedHashMap<String, String>();
        command.put("mode", mode);
        oven.execDeviceOperation(command, "setMode", resultCallBack);

        // Waits for both the result callback and the change notification, since either may arrive
        // first.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null && modesHeard.contains(mode);
            }
        });
        assertEquals(UpDeviceError.OK, result[0].getError());
        assertEquals(mode, oven.getAttributeByName("mode").getValue());
    }

    @Test
    public void alarmReachesOnDeviceAlarm() throws Exception {
        LinkedHashMap<String, String> command = new LinkedHashMap<String, String>();
        command.put("temperature", "300");
        // A temperature of 300 is expected to raise an alarm whose message is overheat. The alarm
        // must appear both in the listener's list and in the device's own alarm list.
        oven.execDeviceOperation(command, "setTemperature", resultCallBack);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !alarmsHeard.isEmpty();
            }
        });
        assertEquals("overheat", alarmsHeard.get(0).getMessage());
        assertEquals("overheat", oven.getAlarmList().get(0).getMessage());
    }

    @Test
    public void stoppingTheSdkMakesTheDeviceUnavailable() throws Exception {
        USdkHelper.stopSdk();
        // Idling the main looper delivers the status updates posted by the stop before the status
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpSdkDeviceStatusConst.UNAVAILABLE, oven.getNetStatus());
        // The status change is expected to produce at least one change notification.
        assertTrue(modesHeard.size() > 0);

        // After a restart the oven is expected to report ONLINE again.
        USdkHelper.startSdk(RuntimeEnvironment.getApplication(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpSdkDeviceStatusConst.ONLINE, oven.getNetStatus());
    }

    /**
     * Polls the condition for up to 5000 ms, sleeping 20 ms and running posted main-looper work
     * between checks. It fails with "timed out" if the deadline passes while the condition is
     * still false.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
