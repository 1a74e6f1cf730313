/*
 * Result codes for a DNS table update, reported to onResult with a filename.
 */
package com.galdarix.uhome.vdn;

public interface IUpdateListener {

    int OK = 0;
    int OK_NO_UPDATE_FOR_DNS_TABLE = 1;
    int ERR_REQUEST_DNS_TABLE_INFO = 1002;
    int ERR_DOWNLOAD_DNS_TABLE_FILE = 1003;
    int ERR_BUSY = 9002;
    int ERR_UNKNOWN = 9001;

    void onResult(int result, String filename);

}
