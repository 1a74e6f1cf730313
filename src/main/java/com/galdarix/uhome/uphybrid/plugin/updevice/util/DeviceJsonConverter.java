/*
 * Turns device objects from the device layer into org.json structures, and turns a JSON object
 * back into a string map. toDeviceJson builds one nested object per device from its cloud record,
 * network status and runtime fields, and hands the attribute map and alarm list to
 * toAttributesJson and toAlarmsJson. toDevicesJson gives a lighter summary per device for lists.
 * Every method is static and keeps no state, and each one treats a null input as empty except
 * toDeviceJson, which returns null.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice.util;

import com.galdarix.uhome.updevice.device.UpDevice;
import com.galdarix.uhome.updevice.device.model.UpCloudDevice;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAlarm;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceAttribute;
import com.galdarix.uhome.updevice.protocol.model.UpSdkDeviceStatusConst;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonConverter {

    /**
     * Returns null for a null device; otherwise it builds deviceInfo from the cloud record's
     * sub-objects and adds ip, subscribed, attributes and alarms at the top level. The getter
     * chains on the cloud device are read without checks, so every sub-object they reach must be
     * present: attribute, baseboard, location, type, version and its smartlink.
     */
    public static JSONObject toDeviceJson(UpDevice device) throws JSONException {
        final JSONObject result;
        if (device == null) {
            result = null;
        } else {
            UpCloudDevice cloudDevice = device.getCloudDevice();

            JSONObject jsonAttrs = new JSONObject();
            jsonAttrs.put("brand", cloudDevice.getAttribute().getBrand());
            jsonAttrs.put("model", cloudDevice.getAttribute().getModel());

            JSONObject jsonBaseboard = new JSONObject();
            jsonBaseboard.put("hardware", cloudDevice.getBaseboard().getHardware());
            jsonBaseboard.put("software", cloudDevice.getBaseboard().getSoftware());

            JSONObject jsonLocation = new JSONObject();
            jsonLocation.put("cityCode", cloudDevice.getLocation().getCityCode());
            jsonLocation.put("latitude", cloudDevice.getLocation().getLatitude());
            jsonLocation.put("longitude", cloudDevice.getLocation().getLongitude());

            JSONObject jsonStatus = new JSONObject();
            // Reduces the network status to a boolean: only ONLINE gives true, and every other
            // status gives false.
            jsonStatus.put("online", device.getNetStatus() == UpSdkDeviceStatusConst.ONLINE);

            JSONObject jsonType = new JSONObject();
            jsonType.put("specialCode", cloudDevice.getType().getSpecialCode());
            jsonType.put("subType", cloudDevice.getType().getSubTypeName());
            jsonType.put("type", cloudDevice.getType().getTypeName());
            jsonType.put("typeIdentifier", cloudDevice.getType().getTypeId());

            JSONObject jsonVersion = new JSONObject();
            jsonVersion.put("eProtocolVer", cloudDevice.getVersion().getEppProtocal());
            JSONObject jsonSmartLink = new JSONObject();
            jsonSmartLink.put("smartLinkDevfileVersion", cloudDevice.getVersion().getSmartlink().getDevfile());
            jsonSmartLink.put("smartLinkHardwareVersion", cloudDevice.getVersion().getSmartlink().getHardware());
            jsonSmartLink.put("smartLinkPlatform", cloudDevice.getVersion().getSmartlink().getPlatform());
            jsonSmartLink.put("smartLinkSoftwareVersion", cloudDevice.getVersion().getSmartlink().getSoftware());
            // The four smartlink fields sit in their own object nested under version, beside
            // eProtocolVer.
            jsonVersion.put("smartlink", jsonSmartLink);

            JSONObject jsonDeviceInfo = new JSONObject();
            jsonDeviceInfo.put("attrs", jsonAttrs);
            jsonDeviceInfo.put("baseboard", jsonBaseboard);
            jsonDeviceInfo.put("id", device.getId());
            jsonDeviceInfo.put("location", jsonLocation);
            jsonDeviceInfo.put("mac", device.getMac());
            jsonDeviceInfo.put("name", device.getName());
            jsonDeviceInfo.put("status", jsonStatus);
            jsonDeviceInfo.put("type", jsonType);
            jsonDeviceInfo.put("version", jsonVersion);

            // Both helpers return an empty object or array when the device has no map or list, so
            // the attributes and alarms keys always appear in the result.
            JSONObject jsonDeviceAttrs = DeviceJsonConverter.toAttributesJson(device.getAttributeMap());
            JSONArray jsonDeviceAlarms = DeviceJsonConverter.toAlarmsJson(device.getAlarmList());

            result = new JSONObject();
            result.put("deviceInfo", jsonDeviceInfo);
            result.put("ip", device.getIp());
            result.put("subscribed", device.isSubscribed());
            result.put("attributes", jsonDeviceAttrs);
            result.put("alarms", jsonDeviceAlarms);
        }
        return result;
    }

    /**
     * Keys the result by each attribute's own name, not by the map key, so when two entries share
     * a name only the later one in the map's iteration order is kept; a null map yields an empty
     * object.
     */
    public static JSONObject toAttributesJson(Map<String, UpSdkDeviceAttribute> attributes) throws JSONException {
        JSONObject jsonAttrs = new JSONObject();
        if (attributes != null) {
            for (String key : attributes.keySet()) {
                UpSdkDeviceAttribute attr = attributes.get(key);
                jsonAttrs.put(attr.getName(), attr.getValue());
            }
        }
        return jsonAttrs;
    }

    /**
     * Emits one object per alarm, in list order, with the timestamp stored under the key time; a
     * null list yields an empty array.
     */
    public static JSONArray toAlarmsJson(List<UpSdkDeviceAlarm> alarms) throws JSONException {
        JSONArray jsonAlarms = new JSONArray();
        if (alarms != null) {
            for (UpSdkDeviceAlarm alarm : alarms) {
                JSONObject jsonAlarm = new JSONObject();
                jsonAlarm.put("message", alarm.getMessage());
                jsonAlarm.put("time", alarm.getTimestamp());
                jsonAlarms.put(jsonAlarm);
            }
        }
        return jsonAlarms;
    }

    /**
     * Copies each top-level key with its getString value into an insertion-ordered map, so the map
     * keeps the order that json.keys() returns; a null input yields an empty map.
     */
    public static LinkedHashMap<String, String> toStringMap(JSONObject json) throws JSONException {
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                attributes.put(key, json.getString(key));
            }
        }
        return attributes;
    }

    /**
     * Builds a short summary per device, with the device status written as its enum constant's
     * name(); a null array yields an empty array.
     */
    public static JSONArray toDevicesJson(UpDevice[] devices) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (devices != null) {
            for (UpDevice device : devices) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("mac", device.getMac());
                jsonItem.put("name", device.getName());
                jsonItem.put("typeIdentifier", device.getTypeId());
                jsonItem.put("status", device.getDeviceStatus().name());
                jsonArray.put(jsonItem);
            }
        }
        return jsonArray;
    }
}
