package com.galdarix.uhome.usdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Network settings handed to a device in setup. In soft-AP mode the device fills in its MAC and
 * the access points it sees.
 */
public class uSDKDeviceConfigInfo {
    private String apSid;
    private String apPassword;
    private int mainGatewayPort;
    private String mac;
    private List<String> aplist = new ArrayList<String>();

    public String getApSid() {
        return apSid;
    }

    public void setApSid(String apSid) {
        this.apSid = apSid;
    }

    public String getApPassword() {
        return apPassword;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    public void setMainGatewayPort(int mainGatewayPort) {
        this.mainGatewayPort = mainGatewayPort;
    }

    public String getMac() {
        return mac;
    }

    void setMac(String mac) {
        this.mac = mac;
    }

    public List<String> getAplist() {
        return aplist;
    }

    void setAplist(List<String> aplist) {
        this.aplist = aplist;
    }
}
