/*
 * Holds one name/value pair of a device attribute. Null values become empty strings, and clone
 * gives independent copies for uSDKDevice's attribute table and the snapshots it returns.
 */
package com.galdarix.uhome.usdk.api;

import java.io.Serializable;

/**
 * 设备属性类，每个设备实例都映射到一张属性表
 */
public class uSDKDeviceAttribute implements Serializable, Cloneable {
	private static final long serialVersionUID = 1470170067720420569L;
	/** 属性名称，如"T3" */
    private String attrname;
    /** 属性值，如"50" */
    private String attrvalue; 
    
	public String getAttrname() {
		return attrname;
	}
	
	public void setAttrname(String attrname) {
		// Null becomes an empty string, unlike the constructor, which stores a null name as given.
		this.attrname = attrname == null ? "" : attrname;
	}

	public String getAttrvalue() {
		return attrvalue;
	}

	public void setAttrvalue(String attrvalue) {
		// Null becomes an empty string, so a value set through this method or the constructor is
		// never null.
		this.attrvalue = attrvalue == null ? "" : attrvalue;
	}

	public uSDKDeviceAttribute(String attrname, String attrvalue) {
		// The name is not normalized here. A null name can reach uSDKDevice.compareAttrMap, which
		// skips such attributes.
		this.attrname = attrname;
		this.attrvalue = attrvalue == null ? "" : attrvalue;
	}
	
	public uSDKDeviceAttribute clone() {
		uSDKDeviceAttribute ret = null;
		
		try {
			// super.clone gives a new object with the same two String references, so setters on
			// the copy do not affect the original.
			ret = (uSDKDeviceAttribute) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public String toString() {
		return "uSDKDeviceAttribute [attrname=" + attrname + ", attrvalue="
				+ attrvalue + "]";
	}
    
}
