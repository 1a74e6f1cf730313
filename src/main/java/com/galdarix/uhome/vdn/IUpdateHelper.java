/*
 * Two-step fetch of a DNS table: request the JSON file's URL, then download it, each step
 * reporting success.
 */
package com.galdarix.uhome.vdn;

import java.io.File;

public interface IUpdateHelper {

    public interface IDnsJsonUrlListener {
        void onResponse(boolean bOK, String url);
    }

    public interface IDnsJsonFileListener {
        void onResponse(boolean bOK, File file);
    }

    void requestDnsJsonUrl(Updater updater, IDnsJsonUrlListener listener);

    void downloadDnsJsonFile(Updater updater, String url, IDnsJsonFileListener listener);

}
