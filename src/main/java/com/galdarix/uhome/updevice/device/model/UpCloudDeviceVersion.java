/*
 * Holds a device's version details: a smartlink version part, which may be null, and a protocol
 * version string, both set by the constructor and replaceable through setters.
 */
package com.galdarix.uhome.updevice.device.model;

import com.google.gson.annotations.SerializedName;

public class UpCloudDeviceVersion {
	
	private UpCloudDeviceSmartLinkVersion smartlink = null;
	
	/**
	 * Gson maps this field to the key "eProtocolVer", the same key the UpCloudDevice factories
	 * parse it from.
	 */
	@SerializedName(value = "eProtocolVer")
	private String eppProtocal = null;
	
	public UpCloudDeviceVersion(UpCloudDeviceSmartLinkVersion smartlink, String eppProtocal) {
		this.smartlink = smartlink;
        this.eppProtocal = eppProtocal;
	}
	
	public UpCloudDeviceSmartLinkVersion getSmartlink() {
		return this.smartlink;
	}
	
	public void setSmartlink(UpCloudDeviceSmartLinkVersion smartlink) {
		this.smartlink = smartlink;
	}
	
	public String getEppProtocal() {
		return this.eppProtocal;
	}
	
	public void setEppProtocal(String eppProtocal) {
		this.eppProtocal = eppProtocal;
	}

	@Override
	public String toString() {
		return "UpDeviceVersion [ smartlink = " + smartlink + ", eppProtocal = "
				+ eppProtocal + " ]";
	}
	
}
