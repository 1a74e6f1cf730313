/*
 * Tests the device setup helper against the backend's devices that wait for setup on router
 * "kitchen-wifi". Before each test the SDK is started. The shared listener records a successful
 * result in found and an error in failure, and waitForResult polls the main looper until one
 * arrives. The tests cover smart config, soft AP setup (including a second run on the same
 * helper), a soft AP timeout, and the builder's timeout checks.
 */
package com.galdarix.uhome.goodtaste.usdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdarix.uhome.goodtaste.StartSupport;
import com.galdarix.uhome.goodtaste.usdk.exception.TimeoutException;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Device setup against the stand-in's devices that wait for setup (router "kitchen-wifi").
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigHelperTest {
    /**
     * Set by onConfigResult; null means no result has arrived yet.
     */
    private List<uSDKDevice> found;
    /**
     * Set by onConfigFailed; null means no failure has arrived yet.
     */
    private Throwable failure;
    /**
     * Progress ticks are ignored; only the final outcome is recorded.
     */
    private final ConfigListener listener = new ConfigListener() {
        @Override
        public void onProgress(int secondsLeft) {
        }

        @Override
        public void onConfigResult(List<uSDKDevice> devices) {
            found = devices;
        }

        @Override
        public void onConfigFailed(Throwable e) {
            failure = e;
        }
    };

    @Before
    public void setUp() {
        // The SDK must start with RET_USDK_OK before any helper is built.
        assertEquals(uSDKErrorConst.RET_USDK_OK, USdkHelper.startSdk(RuntimeEnvironment.getApplication(), 1));
    }

    @Test
    public void smartConfigReportsTheDeviceThatJoins() throws Exception {
        DeviceConfigHelper helper = new DeviceConfigHelper.Builder().setTimeout(10, TimeUnit.SECONDS).build();
        helper.setConfigListener(listener);
        helper.startConfig("kitchen-wifi", "cook2024");

        waitForResult();
        assertEquals(1, found.size());
        uSDKDevice device = found.get(0);
        assertEquals(uSDKDeviceStatusConst.STATUS_ONLINE, device.getStatus());
        // The reported device is the same one the manager returns for its MAC.
        assertEquals(device, uSDKDeviceManager.getSingleInstance().getDeviceByMac(device.getDeviceMac()));
    }

    @Test
    public void softApSetupReportsTheDeviceWhoseAccessPointItUsed() throws Exception {
        DeviceConfigHelper helper = new DeviceConfigHelper.Builder()
                .setConfigMode(DeviceConfigHelper.CONFIG_MODE_SOFTAP).build();
        helper.setConfigListener(listener);
        // The MAC is read before setup starts, so it can be compared with the device that joins.
        String mac = uSDKDeviceManager.getSingleInstance().getDeviceConfigInfo().getMac();
        helper.syncStartConfig("kitchen-wifi", "cook2024");

        waitForResult();
        assertEquals(1, found.size());
        assertEquals(mac, found.get(0).getDeviceMac());

        // a second setup by the same helper hears of its device too
        StartSupport.until("the first setup stops", () -> !helper.isConfig());
        found = null;
        helper.syncStartConfig("kitchen-wifi", "cook2024");
        waitForResult();
        assertEquals(1, found.size());
    }

    @Test
    public void softApSetupThatFindsNoDeviceEndsInTimeout() throws Exception {
        DeviceConfigHelper helper = new DeviceConfigHelper.Builder()
                .setConfigMode(DeviceConfigHelper.CONFIG_MODE_SOFTAP)
                .setTimeout(2, TimeUnit.SECONDS).build();
        helper.setConfigListener(listener);
        helper.syncStartConfig("kitchen-wifi", "wrong password");
        // Right after the call the helper is still configuring, since no device answers.
        assertTrue(helper.isConfig());

        // Moves the main looper's clock 3 s ahead, past the 2 s timeout. The idle that follows
        // runs whatever the timeout posted, including the failure callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failure instanceof TimeoutException);
    }

    /**
     * Each call must throw IllegalArgumentException with the exact message given. A negative
     * value, a null unit, 30 days, and 500 microseconds are each rejected.
     */
    @Test
    public void builderRejectsBadTimeouts() {
        final DeviceConfigHelper.Builder builder = new DeviceConfigHelper.Builder();
        assertRejected("timeout < 0", new ThrowingRunnable() {
            @Override
            public void run() {
                builder.setTimeout(-1, TimeUnit.SECONDS);
            }
        });
        assertRejected("unit == null", new ThrowingRunnable() {
            @Override
            public void run() {
                builder.setTimeout(1, null);
            }
        });
        assertRejected("Timeout too large.", new ThrowingRunnable() {
            @Override
            public void run() {
                builder.setTimeout(30, TimeUnit.DAYS);
            }
        });
        assertRejected("Timeout too small.", new ThrowingRunnable() {
            @Override
            public void run() {
                builder.setTimeout(500, TimeUnit.MICROSECONDS);
            }
        });
    }

    /**
     * Polls for up to 5 s of real time. Each 20 ms sleep is followed by running the main looper's
     * pending tasks, so callbacks posted there reach the listener. On timeout it returns quietly,
     * and found stays null for the caller's asserts.
     */
    private void waitForResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (found == null && failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Checks both the exception type and its exact message.
     */
    private static void assertRejected(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
    }
}
