/*
 * Result codes sent back to the page, each with a fixed code and message plus a mutable data slot.
 * Since each constant is one shared instance, data set by one caller is seen by all until
 * toJsonObject reads it and resets it to null. DeviceProxyCallback therefore locks the constant
 * around setData and toJsonObject. valueOf maps an UpDeviceResult to a constant and attaches the
 * result's description as data.
 */
package com.galdarix.uhome.uphybrid.plugin.updevice;

import static com.galdarix.uhome.uphybrid.log.HybridLogger.logger;

import android.util.Log;

import com.galdarix.uhome.updevice.UpDeviceResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义UpDevice操作错误码
 */
public enum DeviceProxyError {
	OK("00000", "操作成功"),
	
	UNKNOWN("99999", "未知错误"),
	
    FUNC_NOT_SUPPORT("90001", "不支持的方法"),
    ILLEGAL_ARGUMENT("10001", "非法参数错误"),
    OBJ2JSON_FAIL("10002", "对象转JSON错误"),
    DEVICE_NOT_EXIST("10003", "设备不存在"),
    
    EXEC_FAIL("20001","UpDevice操作失败"),
    EXEC_INVALID("20002","UpDevice无效操作"),
    EXEC_TIMEOUT("20003","UpDevice操作超时");
	
	private final String code;
	private final String info;
	/**
	 * This is shared mutable state on a singleton constant, held until the next toJsonObject or
	 * reset.
	 */
	private Object data;
	
	DeviceProxyError(String code, String info) {
		this(code, info, null);
	}
	
	DeviceProxyError(String code, String info, Object data) {
		this.code = code;
		this.info = info;
		this.data = data;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getInfo() {
		return info;
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public void reset() {
		this.setData(null);
	}
	
	public JSONObject toJsonObject() {
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("retCode", this.code);
			jsonObject.put("retInfo", this.info);
			if (null == this.data) {
				// JSONObject.NULL is used so that retData stays present with a null value; in
				// org.json, putting a plain null removes the key.
				jsonObject.put("retData", JSONObject.NULL);
			} else {
				jsonObject.put("retData", this.data);
			}
		} catch (JSONException e) {
			logger.warning("DeviceProxyError.toJsonObject: create JSONObject error.\n" + Log.getStackTraceString(e));
		} finally {
			// The reset runs even when building the JSON fails, so stale data never leaks into the
			// next reply from the same constant.
			this.reset();
		}
		return jsonObject;
	}

	/**
	 * This overload sits beside the enum's own valueOf(String). For example, a result with error
	 * TIMEOUT and description "d" returns EXEC_TIMEOUT with data "d". A null result returns
	 * UNKNOWN and leaves its data unchanged.
	 */
	public static DeviceProxyError valueOf(UpDeviceResult result) {
		DeviceProxyError dpe;

		if (result == null) {
			dpe = DeviceProxyError.UNKNOWN;
		} else {
			switch (result.getError()) {
				case FAIL:
					dpe = DeviceProxyError.EXEC_FAIL;
					break;
				case INVALID:
					dpe = DeviceProxyError.EXEC_INVALID;
					break;
				case TIMEOUT:
					dpe = DeviceProxyError.EXEC_TIMEOUT;
					break;
				case OK:
					dpe = DeviceProxyError.OK;
					break;
				default:
					dpe = DeviceProxyError.UNKNOWN;
					break;
			}

			// The data stays on the shared constant until the caller serializes it with
			// toJsonObject.
			dpe.setData(result.getDescription());
		}

		return dpe;
	}

}
