/*
 * Resolves a page's Ip path to a target activity using a table loaded from the assets at
 * construction. Each table value becomes a Mac on its own page carrying the NAVIGATION stage,
 * NATIVE scheme and default parameters. process merges that page into the request, or falls back
 * to a WEB page at NAVIGATION when the path is unknown.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

import java.util.HashMap;
import java.util.Map;

public class Router implements IVdnProcessor {

    public static final String ROUTER_TABLE_FILE_PATH = "router.table";

    private final Context context;

    private Map<String, Page.Mac> routerTable;

    Router(Context context) {
        this.context = context;
        this.routerTable = new HashMap<>();
        // Loading runs in the constructor, and a load failure is rethrown, so construction fails
        // with it.
        loadRouterTable(ROUTER_TABLE_FILE_PATH);
    }

    @Override
    public boolean process(Page page) throws IllegalTargetStageException {
        Utils.logger.info("ROUTER processing page = " + page);
        Utils.validatePageTargetStage(page, VdnStage.ROUTER);
        // The key is only the Ip path; query parameters play no part in the lookup.
        Page.Mac mac = mapIpToMac(page.getIp());
        if (mac != null) {
            // 路由表中的协议、阶段和Mac覆盖原有值，同名参数保留原有值
            page.combine(mac.getPage(), true);
        } else {
            Utils.logger.severe("Router mapping failed !!!");
            // fall back to web
            page.setTargetStage(VdnStage.NAVIGATION)
                .setScheme(PageScheme.WEB);
        }
        // Always reports true, on a hit and on the fallback alike.
        return true;
    }

    private void loadRouterTable(String routerTableFilePath) {
        try {
            Map<String, String> data = Utils.loadMapDataFromAssets(context, routerTableFilePath);
            Utils.logger.info("router.table loaded");
            this.routerTable = new HashMap<>();
            for (String ip : data.keySet()) {
                routerTable.put(ip, parsePageMacItem(data.get(ip)));
            }
            Utils.dumpMap("ROUTER TABLE", data);
        } catch (RuntimeException e) {
            Utils.logger.severe("FATAL ERROR !!! Failed to load data !!!");
            throw e;
        }
    }

    /**
     * The class name is the text before the first |, and the text after it goes to
     * convertStringToMapData. Without a |, {} is passed, and any further segments are ignored. An
     * empty class name throws, which aborts loading.
     */
    private Page.Mac parsePageMacItem(String macRecord) {
        String[] macs = macRecord.split("\\|");
        String className = macs[0];
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("FATAL ERROR !!! Not a valuable \"macRecord\" : " + macRecord);
        }
        String parameter = macs.length == 1 ? "{}" : macs[1];
        // The stage, scheme and parameters sit on the Mac's own page so that combine copies them
        // into the request.
        return Page.generateNullPage()
                .setTargetStage(VdnStage.NAVIGATION)
                .setScheme(PageScheme.NATIVE)
                .setParameterMap(Utils.convertStringToMapData(parameter))
                .getMac()
                .setClassName(className)
                .setPackageName(context.getPackageName());
    }

    private Page.Mac mapIpToMac(Page.Ip ip) {
        String searchKey = ip.getPath();
        return routerTable.containsKey(searchKey) ? routerTable.get(searchKey) : null;
    }
}
