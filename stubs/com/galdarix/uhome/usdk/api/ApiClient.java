// Stand-in for the device SDK's bottom: the devices of assets/usdk_devices.json (see below).
package com.galdarix.uhome.usdk.api;

import android.content.Context;

import com.galdarix.uhome.sdk.device.packet.PendingPacket;
import com.galdarix.uhome.usdk.event.ResultEvent;
import com.galdarix.uhome.usdk.model.DeviceCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device SDK's bottom (its links to devices; devices are not rebuilt): the
 * devices of assets/usdk_devices.json. Those marked online come online when the SDK starts,
 * answer commands by setting their attributes and raise the alarms their rules name; the others
 * wait for setup and join the file's router when handed its SSID and password.
 */
public class ApiClient {
    private static final String DEVICE_FILE = "usdk_devices.json";
    private static final long ANSWER_DELAY_MS = 50;
    private static final long JOIN_DELAY_MS = 200;
    private static final ApiClient INSTANCE = new ApiClient();

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "usdk-devices");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<Integer, PendingPacket> packets = new ConcurrentHashMap<Integer, PendingPacket>();
    private final AtomicInteger lastSn = new AtomicInteger();
    private final Map<String, JSONObject> onNetwork = new ConcurrentHashMap<String, JSONObject>();
    private final List<JSONObject> waiting = new CopyOnWriteArrayList<JSONObject>();
    private final Object configLock = new Object();
    private JSONObject router;
    private volatile boolean started;
    private boolean configuring;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The asset file is read only on the first start; after a stop and a restart the same entries
     * come online again, with the attribute values that earlier commands set.
     */
    synchronized uSDKErrorConst start(Context context) {
        if (started) {
            return uSDKErrorConst.RET_USDK_OK;
        }
        try {
            if (router == null) {
                JSONObject file = new JSONObject(read(context.getAssets().open(DEVICE_FILE)));
                router = file.getJSONObject("router");
                JSONArray devices = file.getJSONArray("devices");
                for (int i = 0; i < devices.length(); i++) {
                    JSONObject entry = devices.getJSONObject(i);
                    if (entry.optBoolean("online")) {
                        onNetwork.put(entry.getString("mac"), entry);
                    } else {
                        waiting.add(entry);
                    }
                }
            }
            started = true;
            for (JSONObject entry : onNetwork.values()) {
                connect(entry);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + DEVICE_FILE, e);
        }
        return uSDKErrorConst.RET_USDK_OK;
    }

    synchronized uSDKErrorConst stop() {
        started = false;
        stopDeviceConfig();
        return uSDKErrorConst.RET_USDK_OK;
    }

    PendingPacket sendDeviceCommand(DeviceCommand command) {
        // Serial numbers come from a counter that starts at 1 in this process, and only answer
        // sets the packet's result, on the worker thread after ANSWER_DELAY_MS.
        final PendingPacket packet = new PendingPacket(lastSn.incrementAndGet());
        packets.put(packet.getSn(), packet);
        final JSONObject entry = onNetwork.get(command.getMac());
        final uSDKDevice device = uSDKDeviceManager.getSingleInstance().getDeviceByMac(command.getMac());
        final List attributes = command.getAttributeList();
        // A device that is not on the network never answers; the sender times out.
        if (started && entry != null && device != null) {
            worker.schedule(new Runnable() {
                @Override
                public void run() {
                    answer(packet, device, entry, attributes);
                }
            }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
        }
        return packet;
    }

    PendingPacket sendCheckDeviceCommand(DeviceCommand command) {
        return sendDeviceCommand(command);
    }

    PendingPacket sendIrCommand(DeviceCommand command) {
        return sendDeviceCommand(command);
    }

    void removePacket(int sn) {
        packets.remove(sn);
    }

    /**
     * Only the first device still waiting is offered, and its AP list holds just the router SSID
     * from the file.
     */
    uSDKDeviceConfigInfo getDeviceConfigInfo() {
        if (!started || waiting.isEmpty()) {
            return null;
        }
        uSDKDeviceConfigInfo info = new uSDKDeviceConfigInfo();
        info.setMac(waiting.get(0).optString("mac"));
        info.setAplist(new ArrayList<String>(Collections.singletonList(router.optString("ssid"))));
        return info;
    }

    uSDKErrorConst sendConfigInfo(uSDKDeviceConfigModeConst mode, uSDKDeviceConfigInfo info) {
        for (final JSONObject entry : waiting) {
            // canJoin checks only the SSID and password given, so in smart-config mode matching
            // credentials make every waiting device join; in the other modes only the device with
            // the given MAC joins.
            if ((mode == uSDKDeviceConfigModeConst.CONFIG_MODE_SMARTCONFIG
                    || entry.optString("mac").equals(info.getMac())) && canJoin(info)) {
                worker.schedule(new Runnable() {
                    @Override
                    public void run() {
                        join(entry);
                    }
                }, JOIN_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
        return uSDKErrorConst.RET_USDK_OK;
    }

    APSmartConfigResult smartConfig(String mac, uSDKDeviceConfigInfo info, int timeoutMs) {
        synchronized (configLock) {
            configuring = true;
        }
        for (JSONObject entry : waiting) {
            if ((mac == null || mac.equals(entry.optString("mac"))) && canJoin(info)) {
                try {
                    Thread.sleep(JOIN_DELAY_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return new APSmartConfigResult(join(entry), uSDKErrorConst.RET_USDK_OK);
            }
        }
        // When no waiting device can join, the call blocks until stopDeviceConfig or the end of
        // timeoutMs, and it reports RET_USDK_TIMEOUT_ERR either way.
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (configLock) {
            long left = timeoutMs;
            while (configuring && left > 0) {
                try {
                    configLock.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
                left = end - System.currentTimeMillis();
            }
        }
        return new APSmartConfigResult(null, uSDKErrorConst.RET_USDK_TIMEOUT_ERR);
    }

    uSDKErrorConst stopDeviceConfig() {
        synchronized (configLock) {
            configuring = false;
            configLock.notifyAll();
        }
        return uSDKErrorConst.RET_USDK_OK;
    }

    private boolean canJoin(uSDKDeviceConfigInfo info) {
        return router.optString("ssid").equals(info.getApSid())
                && router.optString("password").equals(info.getApPassword());
    }

    /**
     * The device leaves setup and comes online; null if it had joined already.
     */
    private synchronized uSDKDevice join(JSONObject entry) {
        if (!started || !waiting.remove(entry)) {
            return null;
        }
        onNetwork.put(entry.optString("mac"), entry);
        try {
            return connect(entry);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private uSDKDevice connect(JSONObject entry) throws JSONException {
        uSDKDevice device = new uSDKDevice();
        device.setDeviceMac(entry.getString("mac"));
        device.setTypeIdentifier(entry.getString("typeId"));
        device.setNetType(uSDKDeviceNetTypeConst.NET_LOCAL);
        device.compareAttrMap(toAttributes(entry.getJSONObject("attrs")), new HashMap());
        device.setStatus(uSDKDeviceStatusConst.STATUS_ONLINE);
        uSDKDeviceManager manager = uSDKDeviceManager.getSingleInstance();
        manager.addDevice(device);
        manager.reportStatus(device, uSDKDeviceStatusConst.STATUS_ONLINE);
        return device;
    }

    /**
     * Sets the commanded attributes (kept over SDK restarts), answers OK, reports the new values and then the alarms whose
     * rule ("attr" above "above") holds for a commanded attribute.
     */
    private void answer(PendingPacket packet, uSDKDevice device, JSONObject entry, List attributes) {
        // A packet already dropped through removePacket gets no answer, and its attributes are
        // left unchanged.
        if (packets.remove(packet.getSn()) == null) {
            return;
        }
        ArrayList<uSDKDeviceAttribute> values = new ArrayList<uSDKDeviceAttribute>();
        List<uSDKDeviceAttribute> alarms = new ArrayList<uSDKDeviceAttribute>();
        JSONArray rules = entry.optJSONArray("alarms");
        for (Object item : attributes) {
            uSDKDeviceAttribute attribute = (uSDKDeviceAttribute) item;
            values.add(new uSDKDeviceAttribute(attribute.getAttrname(), attribute.getAttrvalue()));
            try {
                entry.getJSONObject("attrs").put(attribute.getAttrname(), attribute.getAttrvalue());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            for (int i = 0; rules != null && i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                // A value that is not a number becomes NaN, and NaN is never greater than the
                // rule's bound, so such a value raises no alarm.
                if (rule.optString("attr").equals(attribute.getAttrname())
                        && toNumber(attribute.getAttrvalue()) > rule.optDouble("above")) {
                    alarms.add(new uSDKDeviceAttribute(rule.optString("alarm"), attribute.getAttrvalue()));
                }
            }
        }
        uSDKErrorInfo info = new uSDKErrorInfo();
        info.errorConst = uSDKErrorConst.RET_USDK_OK;
        packet.setResultEvent(new ResultEvent(info));
        uSDKDeviceManager manager = uSDKDeviceManager.getSingleInstance();
        manager.reportAttributes(device, values);
        if (!alarms.isEmpty()) {
            manager.reportAlarms(device, alarms);
        }
    }

    private static double toNumber(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private static ArrayList<uSDKDeviceAttribute> toAttributes(JSONObject attrs) throws JSONException {
        ArrayList<uSDKDeviceAttribute> list = new ArrayList<uSDKDeviceAttribute>();
        Iterator<String> names = attrs.keys();
        while (names.hasNext()) {
            String name = names.next();
            list.add(new uSDKDeviceAttribute(name, attrs.getString(name)));
        }
        return list;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
