/*
 * Performs the two network calls of a DNS table update: it asks the update server for the URL of
 * the app's DNS JSON file, then downloads that file into the updater's DNS JSON directory. Each
 * method builds an anonymous request subclass and fills its fields in an instance initializer. It
 * sends the request with go on the shared httpClient and reports the outcome only through the
 * listener passed in. Updater calls downloadDnsJsonFile only with a URL that requestDnsJsonUrl
 * delivered.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.generated.DnsJsonUrlRequest;

import java.io.File;
import java.net.HttpURLConnection;

import name.ilab.http.a.a_2;
import name.ilab.http.e;

/**
 * 表驱动行为助手类。目前主要用于下载基于app的dns table
 */
public class UpdateHelper implements IUpdateHelper{

  private e httpClient;

  public UpdateHelper(Context context) {
    httpClient = new HttpClientAdapter(context);
  }

  @Override
  public void requestDnsJsonUrl(final Updater updater, final IDnsJsonUrlListener listener) {
    new DnsJsonUrlRequest() {
      {
        request.appId = Utils.getApplicationMetaData("appId", updater.getContext());
        request.appVersion = Utils.getApplicationVersionName(updater.getContext());
        // The server address is the "updateServer" manifest meta-data with a fixed path appended;
        // the app id and version name are null when missing.
        url = Utils.getApplicationMetaData("updateServer", updater.getContext()) + "/SaasServer/v1.0/dns/getDnsJsonUrl";
      }

      @Override
      public boolean onResponse(int statusCode, Response response) {
        // Three outcomes reach the listener: success with the URL; success with null when retCode
        // is "00000" but dnsUrl is empty, meaning the app has no table; and failure for any other
        // retCode, a non-200 status or a null response.
        if (statusCode == HttpURLConnection.HTTP_OK && response != null) {
          if ("00000".equals(response.retCode)) {
            if (TextUtils.isEmpty(response.dnsUrl)) {
              Utils.logger.info("No dns json was found about this app !");
              listener.onResponse(true, null);
            } else {
              listener.onResponse(true, response.dnsUrl);
            }
          } else {
            Utils.logger.severe(String.format("ERROR ! retCode = %s retInfo = %s", response.retCode, response.retInfo));
            listener.onResponse(false, null);
          }
        } else {
          Utils.logger.severe(String.format("ERROR ! statusCode is not 200 ! statusCode = %d", statusCode));
          listener.onResponse(false, null);
        }
        return true;
      }
    }.go(httpClient);
  }

  @Override
  public void downloadDnsJsonFile(final Updater updater, final String downloadUrl, final IDnsJsonFileListener listener) {
    new a_2() {
      {
        url = downloadUrl;
        // Files are saved under the directory that Updater creates in its constructor.
        fileSavePath = updater.getDnsJsonDir().getAbsolutePath();
      }

      @Override
      public boolean onResponse(int statusCode, b response) {
        // Only a 200 status with a non-null response.a counts as success; the listener then gets a
        // File built from its absolute path, and otherwise gets false and null.
        if (statusCode == HttpURLConnection.HTTP_OK && response.a != null) {

          File dnsFile = new File(response.a.getAbsolutePath());

          listener.onResponse(true, dnsFile);
        } else {
          Utils.logger.severe(String.format("ERROR ! statusCode is not 200, or dnsFile is null ! statusCode = %d", statusCode));
          listener.onResponse(false, null);
        }
        return true;
      }
    }.go(httpClient);
  }
}
