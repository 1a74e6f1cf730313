/*
 * Result codes, and the callback through which update and preset-install operations report them.
 */
package com.galdarix.uhome.uphybrid.plugin.cache;

public interface IUpdateListener {
    public final static int INFO_ALL_DONE = 0;

    public final static int OK_SINGLE_RES_PKG_DONE = 1;
    public final static int OK_EMPTY_RES_PKG_LIST = 2;

    public final static int OK_PRESET_RES_PKG_EXISTED = 3;
    public final static int OK_DELAYED_RES_PKG_DONE = 4;

    /**
     * Codes from 1001 upward name the step that failed; codes from 9001 upward are general
     * failures not tied to one step.
     */
    public final static int ERR_REQUEST_RES_PKG_LIST = 1001;
    public final static int ERR_DOWNLOAD_RES_PKG_FILE = 1002;
    public final static int ERR_CHECK_MD5_OF_RES_PKG_FILE = 1003;
    public final static int ERR_INSTALL_NEW_RES_PKG = 1004;
    public final static int ERR_INSTALL_PRESET_RES_PKG = 1005;
    public final static int ERR_FIND_PRESET_RES_PKG = 1006;

    public final static int ERR_UNKNOWN = 9001;
    public final static int ERR_BUSY = 9002;
    public final static int ERR_NOT_SUPPORTED = 9003;

    /**
     * errorCode is one of the constants above, and message is free text.
     */
    void onResult(int errorCode, String message);
}
