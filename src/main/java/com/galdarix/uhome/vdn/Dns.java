/*
 * Resolves a page's URL to a native target by looking up its domain name plus path in a table
 * built from an asset file. If shared preferences hold a stored filename, a second JSON file is
 * also loaded, and its entries overwrite asset entries that have the same key. process() checks
 * the table: a hit merges the stored page into the incoming one, and a miss sends the page on to
 * web navigation. A reload clears and rebuilds the table under the object lock, while an atomic
 * flag makes process() return false and skips any other reload call.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.Page.Ip;
import com.galdarix.uhome.vdn.Page.Url;
import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.galdarix.uhome.vdn.PageScheme.NATIVE;
import static com.galdarix.uhome.vdn.PageScheme.WEB;
import static com.galdarix.uhome.vdn.Utils.convertStringToMapData;
import static com.galdarix.uhome.vdn.Utils.dumpMap;
import static com.galdarix.uhome.vdn.Utils.loadMapDataFromAssets;
import static com.galdarix.uhome.vdn.Utils.loadMapDataFromFile;
import static com.galdarix.uhome.vdn.Utils.logger;
import static com.galdarix.uhome.vdn.Utils.validatePageTargetStage;
import static com.galdarix.uhome.vdn.VdnStage.DNS;
import static com.galdarix.uhome.vdn.VdnStage.NAVIGATION;
import static com.galdarix.uhome.vdn.VdnStage.ROUTER;

public class Dns implements IVdnProcessor {

    private static final String DNS_TABLE_FILE_PATH = "dns.table";
    private final Context context;
    /**
     * Set only while loadDnsTable() is rebuilding the table; process() reads it to refuse work,
     * and loadDnsTable() uses it to let a single caller rebuild.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private Map<String, Ip> dnsTable;

    Dns(Context context) {
        this.context = context;
        dnsTable = new HashMap<>();
        // The table is filled at construction, so a failure loading the asset file propagates out
        // of the constructor.
        loadDnsTable();
    }

    public boolean isUrlExistedInTable(Page page) {
        return mapUrlToIp(page.getUrl()) != null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean process(Page page) throws IllegalTargetStageException {

        boolean bRet = true;
        if (loading.get()) {
            logger.info("DNS updating dns table, please try later.");
            bRet = false;
        } else {

            logger.info("DNS processing page = " + page);
            validatePageTargetStage(page, DNS);

            Ip ip = mapUrlToIp(page.getUrl());
            if (ip == null) {
                logger.severe("Dns mapping failed !!!");
                // On a miss the page is rerouted to the navigation stage as a web page, and
                // process() still returns true.
                page.setTargetStage(NAVIGATION).setScheme(WEB);
            } else {
                // The stored page carries the router stage, the native scheme, the parsed
                // parameters and the path, and it is merged into the incoming page.
                page.combine(ip.getPage(), true);
            }
        }
        return bRet;
    }

    private void loadNewDnsTable() {
        SharedPreferences pref = context.getSharedPreferences("vdn.config", Context.MODE_PRIVATE);
        String filename = pref.getString("dns_file", null);
        // With no stored filename, only the asset table is used.
        if (TextUtils.isEmpty(filename)) {
            return;
        }

        Map<String, String> mapData = loadMapDataFromFile(context, "dns_json/" + filename);
        logger.info("new dns.table loaded");
        for (String url : mapData.keySet()) {
            // put() replaces any asset entry with the same key, so this file takes precedence.
            dnsTable.put(url, parsePageIpItem(mapData.get(url)));
        }

        dumpMap("DNS TABLE", mapData);

    }

    private void loadDnsTable(String assertFileName) {
        try {
            Map<String, String> mapData = loadMapDataFromAssets(context, assertFileName);
            logger.info("dns.table loaded");
            for (String url : mapData.keySet()) {
                dnsTable.put(url, parsePageIpItem(mapData.get(url)));
            }

            dumpMap("DNS TABLE", mapData);
        } catch (RuntimeException e) {
            logger.severe("FATAL ERROR !!! Failed to load data !!!");
            // Rethrown so the error leaves the constructor or loadDnsTable().
            throw e;
        }
    }

    private Ip parsePageIpItem(String ipRecord) {
        // A record is a target URL, optionally followed by "|" and a parameter string; pieces
        // after the second are ignored, and a missing second piece becomes "{}".
        String[] split = ipRecord.split("\\|");
        String url = split[0];
        // A record without "://" throws, which aborts the whole table load.
        if (TextUtils.isEmpty(url) || !url.contains("://")) {
            throw new IllegalArgumentException("FATAL ERROR !!! Not a valuable \"ipRecord\" : " + ipRecord);
        } else {
            String path = url.substring(url.indexOf("://") + 3);
            Ip ip = Page.generateNullPage()
                    .setTargetStage(ROUTER)
                    .setScheme(NATIVE)
                    .setParameterMap(convertStringToMapData(split.length == 1 ? "{}" : split[1]))
                    .getIp();
            return ip.setPath(path);
        }
    }

    private synchronized Ip mapUrlToIp(Url url) {
        // The domain name and path are joined with no separator, so table keys must be written the
        // same way.
        String key = url.getDomainName() + url.getPath();

        if (dnsTable.containsKey(key)) {
            return dnsTable.get(key);
        } else {
            return null;
        }
    }

    void loadDnsTable() {

        if (loading.compareAndSet(false, true)) { // 原子更新，只允许一个线程进行更新
            try {
                // Shares the lock with mapUrlToIp(), so lookups wait rather than see a half-built
                // table.
                synchronized (this) {
                    if (dnsTable == null) {
                        dnsTable = new HashMap<>();
                    } else {
                        dnsTable.clear();
                    }

                    loadDnsTable(DNS_TABLE_FILE_PATH);
                    loadNewDnsTable();
                }
            } finally {
                // Resets even when parsing throws, so later reloads stay possible.
                loading.set(false);
            }
        } else {
            logger.info("DNS already in updating");
        }
    }

}
