/*
 * Coordinates one DNS table update at a time. It claims the isUpdating flag and asks the helper
 * for the table URL. It compares the URL's file name with the one stored in shared preferences,
 * downloads the file when they differ, records the new name and reloads the Dns table. Every
 * branch that ends an update clears isUpdating before calling the listener, so a new update can
 * start from inside the callback. The caller gets a status and message: 0 success, 1 no update
 * needed, 1002 or 1003 for a failed URL request or download, 9002 busy, 9001 exception while
 * starting.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * dns表更新类。也是更新动作的总体协调者。
 * updater一般由VirtualDomain管理。
 */

class Updater {

  Context context;
  Dns dns;

  /**
   * True while an update is in flight; compareAndSet claims it atomically, so two concurrent calls
   * cannot both start a request.
   */
  final AtomicBoolean isUpdating = new AtomicBoolean(false);
  private File dnsJsonDir;
  private IUpdateHelper helper;

  public Updater(Context context, Dns dns) {
    this.context = context;
    this.dns = dns;
    // Created up front so the download always has an existing target directory.
    dnsJsonDir = new File(context.getFilesDir(), VirtualDomain.DIR_DNS_JSON);
    if (!dnsJsonDir.exists()) dnsJsonDir.mkdirs();
    helper = new UpdateHelper(context);
  }

  public Context getContext() {
    return context;
  }

  public File getDnsJsonDir() {
    return dnsJsonDir;
  }

  public void updateDnsTable(IUpdateListener listener) {
    try{
      if (isUpdating.compareAndSet(false, true)) {
        requestDnsJsonUrl(listener);
      } else {
        Utils.logger.warning("Updater is busy now.");
        callListener(listener, 9002, "Updater is busy now.");
      }
    }catch (Exception e){
      e.printStackTrace();
      isUpdating.set(false);
      callListener(listener, 9001, "Failed to update dns table, something must be wrong!");
    }
  }

  private void requestDnsJsonUrl(final IUpdateListener listener) {
    helper.requestDnsJsonUrl(this, new IUpdateHelper.IDnsJsonUrlListener() {
      @Override
      public void onResponse(boolean isOk, String dnsUrl) {
        if (isOk) {
          // An empty URL means the server has no table for this app; a matching file name means
          // the current table is already the latest.
          if (TextUtils.isEmpty(dnsUrl) || !checkForUpdate(dnsUrl)) {
            isUpdating.set(false);
            callListener(listener, 1, "No need to update dns table !");
            return;
          }

          downloadDnsJsonFile(dnsUrl, listener);
        } else {
          isUpdating.set(false);
          callListener(listener, 1002, "Failed to get dns table info !");
        }
      }
    });
  }

  final boolean checkForUpdate(String dnsUrl) {
    // Takes everything after the last slash, or the whole string when there is none, since
    // lastIndexOf then gives -1. Example: "tables/dns_v3.json" gives "dns_v3.json"; a null stored
    // name on first run never equals it, so an update is reported as needed.
    String fileName = dnsUrl.substring(dnsUrl.lastIndexOf('/') + 1);
    String dnsFile = context.getSharedPreferences(VirtualDomain.SP_NAME_VDN_CONFIG, Context.MODE_PRIVATE).getString(VirtualDomain.SP_KEY_DNS_FILE, null);
    return !TextUtils.equals(fileName, dnsFile);
  }

  final void downloadDnsJsonFile(String dnsUrl, final IUpdateListener listener) {
    helper.downloadDnsJsonFile(this, dnsUrl, new IUpdateHelper.IDnsJsonFileListener() {
      @Override
      public void onResponse(boolean isOk, File dnsFile) {
        if (isOk && dnsFile != null) {
          // The name is stored before the reload, so checkForUpdate treats this file as current
          // from now on; apply writes to disk asynchronously.
          context.getSharedPreferences(VirtualDomain.SP_NAME_VDN_CONFIG, Context.MODE_PRIVATE).edit().putString(VirtualDomain.SP_KEY_DNS_FILE, dnsFile.getName()).apply();
          dns.loadDnsTable();
          isUpdating.set(false);
          callListener(listener, 0, "Dns table has been update successfully !");
        } else {
          isUpdating.set(false);
          callListener(listener, 1003, "Failed to download dns table file!");
        }
      }
    });
  }

  /**
   * A null listener is allowed; the result is then dropped.
   */
  static void callListener(IUpdateListener listener, int status, String info) {
    if (listener != null) {
      listener.onResult(status, info);
    }
  }
}
