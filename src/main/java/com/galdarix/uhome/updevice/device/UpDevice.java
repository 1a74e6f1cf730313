/*
 * Models one physical device as a local cache of its attribute map, alarm list and network status,
 * filled from a protocol object and read by the app. Pushed data arrive through three process
 * methods called by the device center's handler; each updates the cache, runs the abstract
 * analysis hooks in a fixed order ending with analysisDeviceStatus, and then notifies the
 * registered callbacks. Control commands are queued as tasks on a lazily created single-thread
 * executor. When expected attributes are given, the cache is updated and callbacks fire before the
 * task is queued. Getters hand out per-element copies of attributes and alarms, and both
 * collections are guarded by locking on themselves.
 */
package com.galdarix.uhome.updevice.device;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.galdarix.uhome.updevice.UpDeviceError;
import com.galdarix.uhome.updevice.UpDeviceLog;
import com.galdarix.uhome.updevice.UpDeviceResult;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.UpSdkProtocol;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAttribute;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceNetTypeConst;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * uSDK实体设备对象泛型类
 */
public abstract class UpDevice {
    public static final String TAG = UpDevice.class.getSimpleName();

    /**
     * 上下文
     */
    protected Context context = null;
    /**
     * sdk操作接口
     */
    protected UpSdkProtocol sdkProtocol = null;
    /**
     * 设备变更通知接口回调列表
     */
    protected final List<UpDeviceChangeNotificationCallBack> notificationCallbackList;

    /**
     * 设备属性Map对象
     */
    private final Map<String, UpSdkDeviceAttribute> attributeMap;

    /**
     * 设备告警数据列表
     */
    private final List<UpSdkDeviceAlarm> alarmList;
    // 云端设备和从属性
    private UpCloudDevice cloudDevice = null;
    private UpSdkDeviceNetTypeConst netType = null;


    // App本地数据
    private UpDeviceDeleteStatusEnu deviceDeleteStatus = null;
    /**
     * Starts as OFFLINE and changes only through the protected setDeviceStatus, independently of
     * netStatus, which holds the protocol's view.
     */
    private UpDeviceStatusEnu deviceStatus = UpDeviceStatusEnu.OFFLINE;
    private String ip = null;
    /**
     * Set to true by startupDeviceUpdate and to false by shutdownDeviceUpdate; nothing in this
     * class reads it to decide whether to subscribe.
     */
    private boolean isSubscribed = false;

    // 子任务处理执行器
    private ExecutorService singleThreadExecutor;
    /**
     * Only the context, protocol and cloud device are stored here: the attribute map and alarm
     * list start empty and netStatus starts OFFLINE until refreshDeviceData runs. cloudDevice must
     * not be null, because getMac, getId, getName, getTypeId and the refresh methods all
     * dereference it.
     */
    public UpDevice(UpSdkProtocol sdkProtocol, UpCloudDevice cloudDevice,
                    Context context) {
        this.context = context;
        this.sdkProtocol = sdkProtocol;
        this.notificationCallbackList = new ArrayList<UpDeviceChangeNotificationCallBack>();

        this.attributeMap = new HashMap<String, UpSdkDeviceAttribute>();
        this.alarmList = new ArrayList<UpSdkDeviceAlarm>();

        this.cloudDevice = cloudDevice;
    }

    /**
     * 执行设备控制指令，异步执行，执行结果通过回调接口返回
     *
     * @param cmdMap          设备指令集合，用于一次性控制设备多个属性，Key为cmdName，Value为cmdValue
     * @param groupCmdName    设备指令集名，非空
     * @param asyncListener   操作结果回调监听器
     * @param expectAttribute 回滚指令(切换标志的反向值)期望属性值，用于在长过程未结束时，本地预操作更新视图使用
     */
    public void execDeviceOperation(LinkedHashMap<String, String> cmdMap,
                                    String groupCmdName, UpExecOperationResultCallBack asyncListener,
                                    Map<String, UpSdkDeviceAttribute> expectAttribute) {
        // Becomes true only when a non-empty expectAttribute map is passed; a null or empty map
        // leaves both the local preview and the rollback flag off.
        boolean isRollbackAfterFailed = false; // 操作失败后是否执行回滚指令

        String preLogStr = "execDeviceOperation:\n" + " mac = " + getMac()
                + " groupCmdName = " + groupCmdName + "\n" + " cmdMap = "
                + cmdMap + "\n" + " callback = " + asyncListener + "\n"
                + " expectAttributeMap = " + expectAttribute;
        // executorLock is held across the shutdown check and the submit, so
        // shutdownSingleThreadExecutorService cannot slip in between them; getSingleThreadExecutor
        // re-enters the same lock, which Java monitors allow.
        synchronized (executorLock) {
            ExecutorService executorService = getSingleThreadExecutor();
            // Once the device has been removed from the center, its executor is shut down and,
            // because the field is not null, it is never recreated. Every later command therefore
            // ends here, and the listener, if any, receives FAIL synchronously on the calling
            // thread.
            if (executorService.isShutdown()) {
                UpDeviceLog
                        .e(TAG, preLogStr
                                + "\n Executor has been SHUTDOWN, so this operation CAN NOT be executed !!!");
                if (asyncListener != null) {
                    UpDeviceResult result = new UpDeviceResult(
                            UpDeviceError.FAIL,
                            "Executor has been SHUTDOWN !!!");
                    asyncListener.onResult(result);
                }
            } else {
                if (expectAttribute != null && !expectAttribute.isEmpty())
                    isRollbackAfterFailed = true;

                // The rollback flag travels with the command map and listener into the task, which
                // handles the result.
                UpCommandAsyncTask asyncTask = new UpCommandAsyncTask(this,
                        cmdMap, groupCmdName, isRollbackAfterFailed, asyncListener);
                UpDeviceLog.d(TAG, preLogStr + "\n"
                        + " isRollbackAfterFailed = " + isRollbackAfterFailed
                        + "\n" + " asyncTask = " + asyncTask);
                // 只有传入期望属性时，才做本地回显处理
                if (isRollbackAfterFailed) {
                    // The expected values are merged into the cache, and the same
                    // analysis-and-notify sequence used for pushed attribute data runs now, on the
                    // caller's thread and while executorLock is still held. Callbacks therefore
                    // see the target state before the command is even queued. Example: expecting
                    // power "on" updates that key at once, and a later pushed attribute change
                    // overwrites it.
                    UpDeviceLog
                            .d(TAG,
                                    preLogStr
                                            + "\n update attributes with expectAttributeMap ...");

                    updateAttributes(expectAttribute);// 同步更新本地属性值
                    analysisDeviceAttributesChangeData(expectAttribute); // 分析/修改设备数据属性
                    analysisDeviceStatus(); // 分析设备数据状态
                    invokeDeviceChangeCallback();
                }
                // Tasks for this device are handed to its single-thread executor, so the executor
                // runs them one at a time in the order they were submitted.
                asyncTask.executeOnExecutor(executorService); // 执行异步任务
            }
        }
    }

    /**
     * 执行设备控制指令，异步执行，执行结果通过回调接口返回(同上)
     *
     * @param cmdMap        设备指令集合，用于一次性控制设备多个属性，Key为cmdName，Value为cmdValue
     * @param groupCmdName  设备指令集名，非空
     * @param asyncListener 操作结果回调监听器
     */
    public void execDeviceOperation(LinkedHashMap<String, String> cmdMap,
                                    String groupCmdName, UpExecOperationResultCallBack asyncListener) {
        // Passing null for the expectations means no local preview and no rollback.
        execDeviceOperation(cmdMap, groupCmdName, asyncListener, null);
    }

    // 以下方法均不作为App逻辑重写的接口方法

    /**
     * 订阅设备变更通知,多次订阅无效（如果处于订阅状态的话）
     *
     * @param listener 设备变更通知回调监听器
     */
    public void subscribeDeviceChangeNotification(
            UpDeviceChangeNotificationCallBack listener) {
        // Null and duplicate listeners are ignored (contains uses equals), so subscribing twice
        // does not produce double callbacks.
        synchronized (this.notificationCallbackList) {
            if (listener != null
                    && !this.notificationCallbackList.contains(listener)) {
                this.notificationCallbackList.add(listener);
            }
        }
        UpDeviceLog.d(TAG,
                "subscribeDeviceChangeNotification: mac = " + getMac()
                        + " callbackList.size() = "
                        + notificationCallbackList.size());
    }

    /**
     * 取消订阅设备变更通知
     *
     * @param listener 设备变更通知回调监听器
     */
    public void unsubscribeDeviceChangeNotification(
            UpDeviceChangeNotificationCallBack listener) {
        synchronized (this.notificationCallbackList) {
            // Removing a listener that was never added, or null, leaves the list unchanged.
            this.notificationCallbackList.remove(listener);
        }
        UpDeviceLog
                .d(TAG,
                        "unsubscribeDeviceChangeNotification: mac = "
                                + getMac() + " callbackList.size() = "
                                + notificationCallbackList.size());
    }

    /**
     * 开始订阅，接收设备更新数据
     */
    protected void startupDeviceUpdate(Handler deviceStatusHandler) {
        UpDeviceLog.d(TAG, "startupDeviceUpdate: mac = " + getMac());
        List<String> macList = new ArrayList<String>();
        // The subscription is keyed by the cloud device's current MAC, and the handler is the one
        // whose messages the device center routes back to the process methods.
        macList.add(cloudDevice.getMac());
        this.sdkProtocol.subscribeDevice(deviceStatusHandler, macList);
        this.setSubscribed(true);
    }

    /**
     * 停止订阅，停止接收设备更新数据
     */
    protected void shutdownDeviceUpdate() {
        UpDeviceLog.d(TAG, "shutdownDeviceUpdate: mac = " + getMac());
        List<String> macList = new ArrayList<String>();
        macList.add(cloudDevice.getMac());
        this.sdkProtocol.unsubscribeDevice(macList);
        this.setSubscribed(false);
    }

    /**
     * 解析处理设备告警数据
     */
    void processAlarmsData(Object alarmsData) {
        // The stored alarm list is reloaded from the protocol by MAC. The pushed payload is
        // converted separately and goes only to the hooks and callbacks, so destData is never
        // written into alarmList.
        refreshAlarmList(); // 更新设备告警数据列表
        List<UpSdkDeviceAlarm> destData = this.sdkProtocol
                .convertDeviceAlarmData(alarmsData);
        UpDeviceLog.d(TAG, "processAlarmsData: mac = " + getMac()
                + "\n alarmData = " + destData);
        // The subclass's disarmTheAlarm hook runs before analysisAlarmsData, so analysis of the
        // new batch starts from whatever state that hook leaves.
        disarmTheAlarm();
        analysisAlarmsData(destData);
        analysisDeviceStatus();
        // Alarm batches are delivered through onDeviceAlarm; onDeviceChange is not called on this
        // path.
        invokeDeviceAlarmCallback(destData); // 设备通知回调接口
    }

    /**
     * 解析处理设备属性变更数据
     */
    void processDeviceAttributesChangeData(Object attributesData) {
        // Only the converted changes are merged, so keys missing from destData keep their old
        // values. If the conversion returns null, the cache is left as it is, but the hook below
        // still receives null and must tolerate it.
        Map<String, UpSdkDeviceAttribute> destData = this.sdkProtocol.convertDeviceAttributeData(attributesData);
        UpDeviceLog.d(TAG, "processDeviceAttributesChangeData: mac = " + getMac()
                + "\n attributeData = " + destData);

        updateAttributes(destData);// 同步更新本地映射属性值
        analysisDeviceAttributesChangeData(destData);// 分析/修改设备数据属性
        analysisDeviceStatus();// 分析设备数据状态
        invokeDeviceChangeCallback();// 设备通知回调接口
    }

    /**
     * 解析处理设备上下线变更数据
     */
    void processDeviceStatusChangeData(Object statusData) {
        UpSdkDeviceStatusConst destData = this.sdkProtocol.convertDeviceStatusData(statusData);
        UpDeviceLog.d(TAG, "processDeviceStatusChangeData: mac = " + getMac()
                + "\n statusData = " + destData);

        // Status has to be updated first because the hooks below may read getNetStatus. A null
        // conversion keeps the previous status, because setNetStatus ignores null.
        setNetStatus(destData); // NOTE：需要先更新设备网络状态
        // The full attribute map is reloaded instead of merged. The hook then receives the live
        // cache itself rather than a copy, so anything it changes in that map changes the cache.
        refreshAttributeMap(); // 更新设备属性映射表
        analysisDeviceAttributesChangeData(attributeMap);// 分析/修改设备数据属性
        analysisDeviceStatus(); // 分析设备数据状态
        invokeDeviceChangeCallback();// 设备通知回调接口
    }

    // 以下方法为内部方法，不做App外部逻辑重写的接口方法

    /**
     * 设备通知回调接口
     */
    public void invokeDeviceChangeCallback() {
        UpDeviceLog.d(TAG, "invokeDeviceChangeCallback: mac = " + getMac()
                + " callbackList.size() = " + notificationCallbackList.size());
        // The listeners are copied under the lock and called outside it. A callback may therefore
        // subscribe or unsubscribe while being notified without causing a
        // ConcurrentModificationException, and such changes take effect from the next
        // notification. Callbacks run on whichever thread called this method.
        List<UpDeviceChangeNotificationCallBack> callbacks;
        synchronized (this.notificationCallbackList) {
            callbacks = new ArrayList<UpDeviceChangeNotificationCallBack>(this.notificationCallbackList);
        }
        for (UpDeviceChangeNotificationCallBack item : callbacks)
            item.onDeviceChange(this);
    }

    /**
     * 设备通知回调接口 （告警模型）
     */
    public void invokeDeviceAlarmCallback(List<UpSdkDeviceAlarm> alarmDataList) {
        UpDeviceLog.d(TAG, "invokeDeviceAlarmCallback: mac = " + getMac()
                + " callbackList.size() = " + notificationCallbackList.size());
        // Uses the same snapshot-then-call pattern as invokeDeviceChangeCallback, with every
        // listener receiving the same list object.
        List<UpDeviceChangeNotificationCallBack> callbacks;
        synchronized (this.notificationCallbackList) {
            callbacks = new ArrayList<UpDeviceChangeNotificationCallBack>(this.notificationCallbackList);
        }
        for (UpDeviceChangeNotificationCallBack item : callbacks)
            item.onDeviceAlarm(alarmDataList, this);
    }

    /**
     * 执行控制命令时执行子任务的ExecutorService （单线程）
     */
    private Object executorLock = new Object();
    /**
     * The executor is created lazily on first use and kept from then on. After shutdown, the same
     * stopped executor keeps being returned rather than being replaced, which is how
     * execDeviceOperation detects a removed device.
     */
    protected ExecutorService getSingleThreadExecutor() {
        synchronized (executorLock) {
            if (singleThreadExecutor == null) {
                singleThreadExecutor = Executors.newSingleThreadExecutor();
            }
        }
        return singleThreadExecutor;
    }

    /**
     * shutdown rejects new tasks but lets queued ones finish. If no command was ever sent, the
     * field is still null, nothing is shut down, and a later command would create a fresh
     * executor.
     */
    protected void shutdownSingleThreadExecutorService() {
        synchronized (executorLock) {
            if (singleThreadExecutor != null) {
                singleThreadExecutor.shutdown();
            }
        }
    }

    // --------------------------------------- 设备模型数据属性相关方法(BEGIN)
    // ----------------------------- Generic Getter and Setter

    /**
     * 该方法为抽象方法（必须由App对象重写）
     * 分析/修改设备属性(设备属性修改回调)
     */
    protected abstract void analysisDeviceAttributesChangeData(
            Map<String, UpSdkDeviceAttribute> attributeMap);

    /**
     * 该方法为抽象方法（必须由App对象重写）
     * 分析/修改设备告警数据（设备属性告警回调）
     */
    protected abstract void analysisAlarmsData(
            List<UpSdkDeviceAlarm> alarmList);

    /**
     * 该方法为抽象方法（必须由App对象重写）
     * 分析/修改设备状态模型数据
     */
    protected abstract void analysisDeviceStatus();

    /**
     * 该方法为抽象方法（必须由App对象重写）
     * 清除设备告警信息
     */
    public abstract void disarmTheAlarm();

    /**
     * 该方法为抽象方法（必须由App对象重写）
     * 查询设备类型属性
     */
    public abstract void queryDeviceAttributes();


    public UpCloudDevice getCloudDevice() {
        return cloudDevice;
    }

    /**
     * Replaces the whole cloud device, so getMac, getId, getName and getTypeId follow the new
     * object from now on. The key this device has in the device center does not change.
     */
    public void setCloudDevice(UpCloudDevice cloudDevice) {
        UpDeviceLog.d(TAG, "setCloudDevice: mac = " + getMac()
                + " update cloudDevice of this device ...");
        this.cloudDevice = cloudDevice;
    }

    public UpSdkDeviceNetTypeConst getNetType() {
        return netType;
    }

    public void setNetType(UpSdkDeviceNetTypeConst netType) {
        UpDeviceLog.d(TAG, "setNetType: mac = " + getMac() + " last = "
                + this.netType + " curr = " + netType);
        this.netType = netType;
    }

    // --------------------- App private data, NOT made up by SDK
    public UpDeviceDeleteStatusEnu getDeviceDeleteStatus() {
        return deviceDeleteStatus;
    }

    public void setDeviceDeleteStatus(UpDeviceDeleteStatusEnu deviceDeleteStatus) {
        UpDeviceLog.d(TAG, "setDeviceDeleteStatus: mac = " + getMac()
                + " last = " + this.deviceDeleteStatus + " curr = "
                + deviceDeleteStatus);
        this.deviceDeleteStatus = deviceDeleteStatus;
    }

    public UpDeviceStatusEnu getDeviceStatus() {
        return deviceStatus;
    }

    protected void setDeviceStatus(UpDeviceStatusEnu deviceStatus) {
        UpDeviceLog.d(TAG, "setDeviceStatus: mac = " + getMac() + " last = "
                + this.deviceStatus + " curr = " + deviceStatus);
        this.deviceStatus = deviceStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        UpDeviceLog.d(TAG, "setIp: mac = " + getMac() + " last = " + this.ip
                + " curr = " + ip);
        this.ip = ip;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean isSubscribed) {
        UpDeviceLog.d(TAG, "setSubscribed: mac = " + getMac() + " last = "
                + this.isSubscribed + " curr = " + isSubscribed);
        this.isSubscribed = isSubscribed;
    }

    // ---------------------- Mapping data from cloudDevice ----------------------------
    // ---------------------- 与尺寸外壳(UpCloudDevice)相关数据映射

    public List<UpSdkDeviceAlarm> getAlarmList() {
        // The list is new and each alarm is rebuilt from its message and timestamp, so callers may
        // modify the result without affecting the cache.
        return cloneAlarmList(); // NOTE：务必注意防止浅复制数据溢出
    }

    public String getMac() {
        return cloudDevice.getMac();
    }

    /**
     * Writes into the shared cloud device object. The center keeps this device under the MAC it
     * had when added, and any protocol subscription is not redone.
     */
    public void setMac(String mac) {
        this.cloudDevice.setMac(mac);
    }

    public String getId() {
        return cloudDevice.getId();
    }

    public void setId(String id) {
        this.cloudDevice.setId(id);
    }

    public String getName() {
        return cloudDevice.getName();
    }

    public void setName(String name) {
        this.cloudDevice.setName(name);
    }

    // --------------------- Mapping data from sdkProtocol ----------------------------
    // ---------------------- 与SDK数据相关的内部映射数据

    public UpSdkDeviceStatusConst getNetStatus() {
        return netStatus;
    }

    /**
     * null is rejected with an error log and the previous value is kept; since the field starts as
     * OFFLINE, getNetStatus never returns null.
     */
    public void setNetStatus(UpSdkDeviceStatusConst netStatus) {
        if (netStatus != null) {
            UpDeviceLog.d(TAG, "setNetStatus: mac = " + getMac() + " last = "
                    + this.netStatus + " curr = " + netStatus);
            this.netStatus = netStatus;
        } else {
            UpDeviceLog.e(TAG, "setNetStatus: mac = " + getMac()
                    + " netStatus MUST NOT BE NULL !!!");
        }
    }

    public String getTypeId() {
        return cloudDevice.getType().getTypeId();
    }

    public void setTypeId(String typeId) {
        this.cloudDevice.getType().setTypeId(typeId);
    }

    // ---------------------- Mapping data from sdkProtocol ----------------------------
    // ---------------------- Attribute data from SDK

    private UpSdkDeviceStatusConst netStatus = UpSdkDeviceStatusConst.OFFLINE; // 设备网络连接状态

    /**
     * Null or empty names, and names that are not cached, give null. A found attribute comes back
     * as a new object built from its name and value, so the caller cannot alter the cached entry.
     */
    public UpSdkDeviceAttribute getAttributeByName(String name) {
        if (TextUtils.isEmpty(name))
            return null;
        UpSdkDeviceAttribute orig = this.attributeMap.get(name);
        return orig == null ? null : new UpSdkDeviceAttribute(orig.getName(),
                orig.getValue());
    }

    public Map<String, UpSdkDeviceAttribute> getAttributeMap() {
        return cloneAttributeMap(); // NOTE：务必注意防止浅复制数据溢出
    }

    /**
     * Every entry is rebuilt from name and value while the map's lock is held. The key is taken
     * from the map, not from the attribute's own name. The size read before locking is only a
     * capacity hint.
     */
    protected Map<String, UpSdkDeviceAttribute> cloneAttributeMap() {

        // 设备属性Map对象的深克隆，防止浅复制带来的数据溢出（深克隆的作用目的）
        Map<String, UpSdkDeviceAttribute> deepCloneMap = new HashMap<String, UpSdkDeviceAttribute>(
                attributeMap.size());

        synchronized (attributeMap) {
            for (Map.Entry<String, UpSdkDeviceAttribute> entry : attributeMap
                    .entrySet()) {
                String key = entry.getKey();
                UpSdkDeviceAttribute orig = entry.getValue();
                deepCloneMap.put(key, new UpSdkDeviceAttribute(orig.getName(),
                        orig.getValue()));
            }
        }

        return deepCloneMap;
    }

    /**
     * Replaces the cache wholesale with the protocol's current map for this MAC. A null answer
     * keeps the old cache, while an empty map clears it.
     */
    protected void refreshAttributeMap() {
        Map<String, UpSdkDeviceAttribute> newData = this.sdkProtocol
                .getDeviceAttributeMap(cloudDevice.getMac());
        if (newData == null)
            return;
        synchronized (attributeMap) {
            this.attributeMap.clear();
            this.attributeMap.putAll(newData);
        }
    }

    /**
     * Puts a single entry under the lock; the key does not have to match the attribute's name.
     */
    protected void updateAttribute(String key, UpSdkDeviceAttribute value) {
        synchronized (attributeMap) {
            this.attributeMap.put(key, value);
        }
    }

    /**
     * Merges the source into the cache: existing keys are overwritten, other keys are kept, and a
     * null source is ignored.
     */
    protected void updateAttributes(Map<String, UpSdkDeviceAttribute> source) {
        if (source == null)
            return;
        synchronized (attributeMap) {
            this.attributeMap.putAll(source);
        }
    }

    // ---------------------- Alarm data (NEED init when refresh device)
    protected List<UpSdkDeviceAlarm> cloneAlarmList() {
        List<UpSdkDeviceAlarm> deepCloneMap = new ArrayList<UpSdkDeviceAlarm>();
        synchronized (alarmList) {
            for (UpSdkDeviceAlarm orig : alarmList)
                deepCloneMap.add(new UpSdkDeviceAlarm(orig.getMessage(), orig
                        .getTimestamp()));
        }
        return deepCloneMap;
    }

    /**
     * Unlike refreshAttributeMap, a null answer from the protocol empties the list instead of
     * keeping the old alarms.
     */
    protected void refreshAlarmList() {
        List<UpSdkDeviceAlarm> newData = this.sdkProtocol
                .getDeviceAlarmList(cloudDevice.getMac());
        synchronized (alarmList) {
            this.alarmList.clear();
            if (newData != null)
                alarmList.addAll(newData);
        }
    }

    // ---------------------- GETTER and SETTER
    protected UpSdkProtocol getSdkProtocol() {
        return sdkProtocol;
    }

    /**
     * Returns the live list, not a copy; any access to it should synchronize on the list, as this
     * class does.
     */
    protected List<UpDeviceChangeNotificationCallBack> getNotificationCallbackList() {
        return notificationCallbackList;
    }

    // 以下为具体逻辑体现

    // --------------------------------------- 设备模式数据操作相关方法(BEGIN)

    /**
     * 拉取设备网络状态信息并更新NetStatus属性值
     */
    protected boolean refreshNetStatus() {
        // A null answer is reported as false and stored as OFFLINE, so a failed lookup always
        // leaves the device offline rather than in its previous state.
        UpSdkDeviceStatusConst newData = this.sdkProtocol
                .getDeviceStatus(cloudDevice.getMac());
        boolean ret = newData != null;
        if (!ret) {
            UpDeviceLog
                    .e(TAG, "refreshNetStatus: mac = " + getMac()
                            + " sdk returns null, so set device's netStatus to OFFLINE");
        }
        setNetStatus(!ret ? UpSdkDeviceStatusConst.OFFLINE : newData); // NOTE：防止netStatus为空
        return ret;
    }

    /**
     * 刷新设备部分属性及相关数据（包括属性、告警等）
     */
    protected void refreshDeviceData() {
        UpDeviceLog.d(TAG, "refreshDeviceData: mac = " + getMac());
        // Attributes and alarms are reloaded only when the status lookup succeeded; otherwise the
        // cached data stay as they were and no hook runs.
        if (refreshNetStatus()) { // 刷新设备基本联网信息
            refreshAttributeMap(); // 刷新设备属性数据列表
            refreshAlarmList(); // 刷新设备告警数据列表
            // Unlike the push paths, the hooks receive copies here, disarmTheAlarm is not called,
            // and no callback fires; refreshDevice adds the notification.
            analysisDeviceAttributesChangeData(getAttributeMap()); // 分析/修改设备数据属性
            analysisAlarmsData(getAlarmList()); // 分析/修改设备告警数据
            analysisDeviceStatus(); // 分析设备数据状态
        } else {
            UpDeviceLog.e(TAG, "refreshDeviceData: refreshNetStatus failed ...");
        }
    }

    /**
     * 刷新设备对象：刷新设备数据并通知回调
     */
    public void refreshDevice() {
        // The notification fires even when the refresh failed, so listeners then see netStatus as
        // OFFLINE.
        this.refreshDeviceData();
        invokeDeviceChangeCallback(); // 设备通知回调接口
    }
}
