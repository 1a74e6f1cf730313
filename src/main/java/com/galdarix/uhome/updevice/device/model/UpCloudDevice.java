/*
 * Models one device as the cloud service describes it: three identity strings (id, MAC, name) and
 * six nested parts for status, location, attributes, type, version and baseboard. Two static
 * factories parse a device from either an org.json JSONObject or a Gson JsonObject. Each factory
 * builds a nested part only when its key is present and otherwise leaves that part null.
 * convertToJsonForServer goes the other way through Gson, where the @SerializedName annotations
 * write cloudId as "id" and attribute as "attrs", the same keys both factories read. Every field
 * can be changed through its setter and is stored by reference, so nested parts are shared with
 * whoever built or fetched them.
 */
package com.galdarix.uhome.updevice.device.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海尔云 设备
 */
public class UpCloudDevice {
	
	/**
	 * 设备在海尔云上的ID
	 */
	@SerializedName(value = "id")
	private String cloudId = null;
	
	/**
	 * 设备mac地址
	 */
	private String mac = null;
	
	/**
	 * 设备名称
	 */
	private String name = null;
	
	/**
	 * 设备在线状态
	 */
	private UpCloudDeviceStatus status = null;
	
	/**
	 * 设备位置
	 */
	private UpCloudDeviceLocation location = null;
	
	/**
	 * 设备属性
	 */
	@SerializedName(value = "attrs")
	private UpCloudDeviceAttribute attribute = null;
	
	/**
	 * 设备类型
	 */
	private UpCloudDeviceType type = null;
	
	/**
	 * 设备版本
	 */
	private UpCloudDeviceVersion version = null;
	
	/**
	 * 设备基板版本
	 */
	private UpCloudDeviceBaseboardVersion baseboard = null;
	
	/**
	 * Leaves every field null; convertToJsonForServer on such an instance yields an empty JSON
	 * object, because Gson skips null fields by default.
	 */
	public UpCloudDevice() {
		//无参
	}
	
	/**
	 * The parameter order (id, mac, name, status, location, attribute, type, version, baseboard)
	 * differs from the field declaration order, and both factories rely on it; the first three are
	 * all String, so a swapped argument still compiles. References are stored as given, with no
	 * null checks.
	 */
	public UpCloudDevice(String cloudId, String mac, String name, UpCloudDeviceStatus status
			, UpCloudDeviceLocation location, UpCloudDeviceAttribute attribute, UpCloudDeviceType type
			, UpCloudDeviceVersion version, UpCloudDeviceBaseboardVersion baseboard) {
		this.cloudId = cloudId;
		this.mac = mac;
		this.name = name;
		this.status = status;
		this.location = location;
		this.attribute = attribute;
		this.type = type;
		this.version = version;
		this.baseboard = baseboard;
	}
	
	/**
	 * 设备在海尔云上的ID
	 * @return
	 */
	public String getId() {
		// The accessor pair is named id while the field is cloudId; Gson serializes fields, so the
		// JSON key comes from the field's @SerializedName and not from these method names.
		return cloudId;
	}
	
	/**
	 * 设备在海尔云上的ID
	 * @param cloudId
	 */
	public void setId(String cloudId) {
		this.cloudId = cloudId;
	}
	
	/**
	 * 设备mac地址
	 * @return  mac
	 */
	public String getMac() {
    	return mac;
    }

	/**
	 * 设备mac地址
	 * @param mac
	 */
	public void setMac(String mac) {
    	this.mac = mac;
    }

	/**
	 * 设备名称
	 * @return
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 设备名称
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 设备位置
	 * @return
	 */
	public UpCloudDeviceLocation getLocation() {
		return location;
	}
	
	/**
	 * 设备位置
	 * @param location
	 */
	public void setLocation(UpCloudDeviceLocation location) {
		this.location = location;
	}
	
	/**
	 * 设备属性
	 * @return
	 */
	public UpCloudDeviceAttribute getAttribute() {
		return attribute;
	}
	
	/**
	 * 设备属性
	 * @param attribute
	 */
	public void setAttribute(UpCloudDeviceAttribute attribute) {
		this.attribute = attribute;
	}
	
	/**
	 * 设备类型
	 * @return
	 */
	public UpCloudDeviceType getType() {
		return type;
	}
	
	/**
	 * 设备类型
	 * @param type
	 */
	public void setType(UpCloudDeviceType type) {
		this.type = type;
	}
	
	/**
	 * 设备版本
	 * @return
	 */
	public UpCloudDeviceVersion getVersion() {
		return version;
	}
	
	/**
	 * 设备版本
	 * @param version
	 */
	public void setVersion(UpCloudDeviceVersion version) {
		this.version = version;
	}
	
	/**
	 * 设备基板版本
	 * @return
	 */
	public UpCloudDeviceBaseboardVersion getBaseboard() {
		return baseboard;
	}
	
	/**
	 * 设备基板版本
	 * @param baseboard
	 */
	public void setBaseboard(UpCloudDeviceBaseboardVersion baseboard) {
		this.baseboard = baseboard;
	}

	/**
	 * 设备在线状态
	 * @return
	 */
	public UpCloudDeviceStatus getStatus() {
		return status;
	}
	
	/**
	 * 设备在线状态
	 * @param status
	 */
	public void setStatus(UpCloudDeviceStatus status) {
		this.status = status;
	}
	
	/**
	 * 从JSONObject对象生成UpCloudDevice对象
	 * @param jo
	 * @return
	 * @throws JSONException
	 */
	public static UpCloudDevice generateFromJsonObject(JSONObject jo) throws JSONException {
		// On the org.json path, optJSONObject yields null when a key is missing or holds a
		// non-object, which is what leaves a nested part null, and optString yields an empty
		// string for a missing key. For example {"attrs":{"brand":"B"}} gives an attribute with
		// brand "B" and model "", with location, type, version, baseboard and status all null.
		UpCloudDeviceLocation location = null;
		JSONObject locationJson = jo.optJSONObject("location");
		if (locationJson != null) {
			location = new UpCloudDeviceLocation(locationJson.optString("longitude"), locationJson.optString("latitude"), locationJson.optString("cityCode"));
		}
		
		UpCloudDeviceAttribute attribute = null;
		JSONObject attributeJson = jo.optJSONObject("attrs");
		if (attributeJson != null) {
			attribute = new UpCloudDeviceAttribute(attributeJson.optString("brand"), attributeJson.optString("model"));
		}
		
		UpCloudDeviceType type = null;
		JSONObject typeJson = jo.optJSONObject("type");
		if (typeJson != null) {
			type = new UpCloudDeviceType(typeJson.optString("type"), typeJson.optString("subType"), typeJson.optString("specialCode"), typeJson.optString("typeIdentifier"));
		}
		
		UpCloudDeviceVersion version = null;
		JSONObject versionJson = jo.optJSONObject("version");
		if (versionJson != null) {
			// A version object without a smartlink object still produces a version, with smartlink
			// null and eProtocolVer read on its own.
			UpCloudDeviceSmartLinkVersion smartlink = null;
			JSONObject smartlinkJson =  versionJson.optJSONObject("smartlink");
			if (smartlinkJson != null) {
				smartlink = new UpCloudDeviceSmartLinkVersion(smartlinkJson.optString("smartLinkSoftwareVersion"), smartlinkJson.optString("smartLinkHardwareVersion"), smartlinkJson.optString("smartLinkDevfileVersion"), smartlinkJson.optString("smartLinkPlatform"));
			}
			version = new UpCloudDeviceVersion(smartlink, versionJson.optString("eProtocolVer"));
		}
		
		UpCloudDeviceBaseboardVersion baseboard = null;
		JSONObject baseboardJson = jo.optJSONObject("baseboard");
		if (baseboardJson != null) {
			baseboard = new UpCloudDeviceBaseboardVersion(baseboardJson.optString("software"), baseboardJson.optString("hardware"));
		}

		UpCloudDeviceStatus status = null;
		JSONObject statusJson = jo.optJSONObject("status");
		if (statusJson != null) {
			// optBoolean treats a missing online key as false, so a status object with no online
			// value reads as offline, while a missing status object leaves status null.
			status = new UpCloudDeviceStatus(statusJson.optBoolean("online"));
		}
		
		// Top-level id, mac and name become empty strings when absent rather than null.
		return new UpCloudDevice(jo.optString("id"), jo.optString("mac"), jo.optString("name"), status, location, attribute, type, version, baseboard);
	}
	
	/**
	 * 从JsonObject对象生成UpCloudDevice对象
	 * @param jo
	 * @return
	 */
	public static UpCloudDevice generateFromJsonObject(JsonObject jo) {
		// On the Gson path the same layout is read by hand. Every leaf string starts as "" and is
		// replaced only when its key exists and is not JSON null, so {"mac":null} and a missing
		// mac both give "". getAsString also renders numeric primitives as text, so "id":42
		// becomes "42".
		UpCloudDeviceLocation location = null;
		if (jo.has("location")&&(jo.get("location").isJsonObject())){
			JsonObject locationJson = jo.getAsJsonObject("location");
			String longitude = "";
			if (locationJson.has("longitude")&&(!locationJson.get("longitude").isJsonNull())){
				longitude = locationJson.get("longitude").getAsString();
			}
			String latitude = "";
			if (locationJson.has("latitude")&&(!locationJson.get("latitude").isJsonNull())){
				latitude = locationJson.get("latitude").getAsString();
			}
			String cityCode = "";
			if (locationJson.has("cityCode")&&(!locationJson.get("cityCode").isJsonNull())){
				cityCode = locationJson.get("cityCode").getAsString();
			}
			 
			location = new UpCloudDeviceLocation(longitude, latitude, cityCode);
		}
		
		UpCloudDeviceAttribute attribute = null;
		if (jo.has("attrs")&&(!(jo.get("attrs").isJsonNull()))){
			JsonObject attributeJson = jo.getAsJsonObject("attrs");
			String  brand = "";
			if (attributeJson.has("brand")&&(!attributeJson.get("brand").isJsonNull())){
				brand = attributeJson.get("brand").getAsString();
			}
			String  model = "";
			if (attributeJson.has("model")&&(!attributeJson.get("model").isJsonNull())){
				model = attributeJson.get("model").getAsString();
			}
			 
			attribute = new UpCloudDeviceAttribute(brand, model);
		}
		
		UpCloudDeviceType type = null;
		// The outer key and the inner key are both "type"; the inner value goes into typeStr so it
		// does not clash with the local type variable that holds the built part.
		if (jo.has("type")&&(jo.get("type").isJsonObject())){
			JsonObject typeJson = jo.getAsJsonObject("type");
			String typeStr = "";
			if (typeJson.has("type")&&(!typeJson.get("type").isJsonNull())){
				typeStr = typeJson.get("type").getAsString();
			}
			String subType = "";
			if (typeJson.has("subType")&&(!typeJson.get("subType").isJsonNull())){
			    subType = typeJson.get("subType").getAsString();
			}
			String specialCode = "";
			if (typeJson.has("specialCode")&&(!typeJson.get("specialCode").isJsonNull())){
				specialCode = typeJson.get("specialCode").getAsString();
			}
			String typeIdentifier = "";
			if (typeJson.has("typeIdentifier")&&(!typeJson.get("typeIdentifier").isJsonNull())){
				typeIdentifier = typeJson.get("typeIdentifier").getAsString();
			}
			 
			type = new UpCloudDeviceType(typeStr, subType, specialCode, typeIdentifier);
		}
		
		UpCloudDeviceVersion version = null;
		if (jo.has("version")&&(jo.get("version").isJsonObject())){
			JsonObject versionJson = jo.getAsJsonObject("version");
			UpCloudDeviceSmartLinkVersion smartlink = null;
			// eProtocolVer is read before smartlink is checked, so the version keeps its protocol
			// string even when smartlink is missing or not an object, matching the org.json path.
			String eppProtocal = "";
			if (versionJson.has("eProtocolVer")&&(!versionJson.get("eProtocolVer").isJsonNull())){
				eppProtocal = versionJson.get("eProtocolVer").getAsString();
			}
			if (versionJson.has("smartlink")&&(versionJson.get("smartlink").isJsonObject())){
			    JsonObject smartlinkJson =  versionJson.getAsJsonObject("smartlink");
		        
			    String software = "";
			    if (smartlinkJson.has("smartLinkSoftwareVersion")&&(!smartlinkJson.get("smartLinkSoftwareVersion").isJsonNull())){
			    	software = smartlinkJson.get("smartLinkSoftwareVersion").getAsString();
			    }
			    String hardware = "";
			    if (smartlinkJson.has("smartLinkHardwareVersion")&&(!smartlinkJson.get("smartLinkHardwareVersion").isJsonNull())){
			    	hardware = smartlinkJson.get("smartLinkHardwareVersion").getAsString();
			    }
			    String devFile = "";
			    if (smartlinkJson.has("smartLinkDevfileVersion")&&(!smartlinkJson.get("smartLinkDevfileVersion").isJsonNull())){
			    	devFile = smartlinkJson.get("smartLinkDevfileVersion").getAsString();
			    }
			    String platform = "";
			    if (smartlinkJson.has("smartLinkPlatform")&&(!smartlinkJson.get("smartLinkPlatform").isJsonNull())){
			    	platform = smartlinkJson.get("smartLinkPlatform").getAsString();
			    }
			    
			    smartlink = new UpCloudDeviceSmartLinkVersion(software, hardware, devFile, platform);
		    }

			version = new UpCloudDeviceVersion(smartlink, eppProtocal);
		}
		
		UpCloudDeviceBaseboardVersion baseboard = null;
		if (jo.has("baseboard")&&(jo.get("baseboard").isJsonObject())){
			JsonObject baseboardJson = jo.getAsJsonObject("baseboard");
			String software = "";
			if (baseboardJson.has("software")&&(!baseboardJson.get("software").isJsonNull())){
			    software = baseboardJson.get("software").getAsString();
			}
			String hardware = "";
			if (baseboardJson.has("hardware")&&(!baseboardJson.get("hardware").isJsonNull())){
			    hardware = baseboardJson.get("hardware").getAsString();
			}
			 
			baseboard = new UpCloudDeviceBaseboardVersion(software, hardware);
		}

		UpCloudDeviceStatus status = null;
		if (jo.has("status")&&(jo.get("status").isJsonObject())){
			JsonObject statusJson = jo.getAsJsonObject("status");
			// online defaults to false, so {"status":{}} gives an offline status. With no status
			// key at all, status stays null, and callers can tell the two cases apart by that
			// null.
			boolean online = false;
			if (statusJson.has("online")&&(!statusJson.get("online").isJsonNull())){
			    online = statusJson.get("online").getAsBoolean();
			}
			status = new UpCloudDeviceStatus(online);
		}

		String id = "";
		if (jo.has("id")&&(!jo.get("id").isJsonNull())){
			id = jo.get("id").getAsString();
		}
		String mac = "";
		if (jo.has("mac")&&(!jo.get("mac").isJsonNull())){
			mac = jo.get("mac").getAsString();
		}
		String name = "";
		if (jo.has("name")&&(!jo.get("name").isJsonNull())){
			name = jo.get("name").getAsString();
		}
		
		return new UpCloudDevice(id, mac, name, status, location, attribute, type, version, baseboard);
	}
	
	/**
	 * 将 UpCloudDevice 对象转化为 Json 字符串
	 * @param device
	 * @return
	 */
	public static String convertToJsonForServer(UpCloudDevice device) {
		// Gson writes each field under its name or its @SerializedName key and omits null fields
		// by default, so a device parsed without a location has no "location" key in the output.
		// Nested parts serialize through their own fields in the same way.
		return new Gson().toJson(device);
	}

	@Override
	public String toString() {
		// Nested parts print through their own toString, and a null part prints as "null".
		return "UpCloudDevice [ id = " + cloudId + ", mac = " + mac + ", status = " + status
				+ ", location = " + location + ", attribute = " + attribute
				+ ", type = " + type + ", version = " + version + ", baseboard = " + baseboard
				+ " ]";
	}
	
}
