/*
 * Changeable holder for one device command: a raw attribute list, addressing by MAC or by group,
 * and further mode values. Only the attribute list, the MAC and the group flag have getters; the
 * group name, flag, complex types and IR value can only be set.
 */
package com.galdarix.uhome.usdk.model;

import java.util.List;

/**
 * One command to a device: the attributes to set and how to address them.
 */
public class DeviceCommand {
    /**
     * Raw List, so the element type is not checked at compile time.
     */
    private List attributeList;
    private String mac;
    private String groupName;
    private boolean groupCommand;
    private int flag;
    private int complexType;
    private String subComplexType;
    private String irValue;

    public List getAttributeList() {
        return attributeList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getAttributeList.
     */
    public void setAttributeList(List attributeList) {
        this.attributeList = attributeList;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isGroupCommand() {
        return groupCommand;
    }

    public void setGroupCommand(boolean groupCommand) {
        this.groupCommand = groupCommand;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setComplexType(int complexType) {
        this.complexType = complexType;
    }

    public void setSubComplexType(String subComplexType) {
        this.subComplexType = subComplexType;
    }

    public void setIrValue(String irValue) {
        this.irValue = irValue;
    }
}
