/*
 * Holds one navigation request as it moves through the stages DNS, ROUTER and NAVIGATION. It is
 * built from a URL whose scheme, host-derived domain, path and query parameters are parsed. Ip
 * holds the routing key and Mac holds the target package and class. combine merges another page's
 * non-null values in, which is how routing results get applied. Each stage change can be recorded
 * as a snapshot string in history, and refreshHistory throws PageLoopException when a snapshot
 * repeats. The 64-bit flag splits into intent flags in the low half and custom flags in the high
 * half.
 */
package com.galdarix.uhome.vdn;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galdarix.uhome.vdn.exception.PageLoopException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Page {

    /**源请求字符串*/
    private final String requestUrl;
    /**标记位*/
    private final long flag;
    /**页面结果监听器*/
    private final IPageResultListener resultListener;

    /**页面协议*/
    private PageScheme scheme;
    /**页面请求参数*/
    private Map<String, String> parameterMap;
    /**页面运行所需要经过的目标阶段*/
    private VdnStage targetStage;

    /**解析url得到的域名和路径*/
    private final Url  url;
    /**由域名路径映射得到的路径，查询路由表之前所处的状态*/
    private final Ip   ip;
    /**由{@link #ip}映射得到的包名+类名，查询路由表之后所处的状态*/
    private final Mac  mac;

    /**页面的运行状态的快照，用于检测页面是否产生循环重定向*/
    private final List<String> history;

    /**上一个页面的ID*/
    private String parentPageId;
    /**设置页面返回时的返回结果*/
    private Bundle resultBundle;

    /**
     * Private; pages come only from the static factories.
     */
    private Page(final String requestUrl, final long flag, final IPageResultListener resultListener) {
        this.requestUrl = requestUrl;
        this.flag = flag;
        this.resultListener = resultListener;
        this.url = new Url();
        this.ip = new Ip();
        this.mac = new Mac();
        this.history = new ArrayList<>();
    }

    /**
     * Every field is null and the flag is zero, so combine copies over only what is later set on
     * this page.
     */
    static Page generateNullPage() {
        return new Page(null, 0, null);
    }

    static Page generateFromRequestUrl(final String requestUrl) {
        return generateFromRequestUrl(requestUrl, 0, null);
    }

    /**
     * An unknown or missing URI scheme becomes WEB, and the stage starts at DNS. For a repeated
     * query key, Android's getQueryParameter gives its first value.
     */
    static Page generateFromRequestUrl(final String requestUrl, final long flag,
                                       final IPageResultListener resultListener) {
        Uri uri = Uri.parse(requestUrl);
        Page defaultPage = new Page(requestUrl, flag, resultListener)
                .setScheme(PageScheme.parseWithAlias(uri.getScheme()))
                .setTargetStage(VdnStage.DNS);
        defaultPage.getUrl().setDomainName(Utils.generateDomainNameFromUri(uri)).setPath(uri.getPath());
        if (uri.getQueryParameterNames().size() > 0) {
            Map<String, String> parameterMap = defaultPage.obtainParameterMap();
            for (String key : uri.getQueryParameterNames()) {
                parameterMap.put(key, uri.getQueryParameter(key));
            }
        }
        try {
            // History is empty here, so this only stores the first snapshot.
            defaultPage.refreshHistory();
        } catch (PageLoopException ignore) {
            // nothing, this is first
        }
        return defaultPage;
    }

    public Url getUrl() {
        return url;
    }

    public Ip getIp() {
        return ip;
    }

    public Mac getMac() {
        return mac;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * flag的低32位为Intent的FLAG_ACTIVITY_系列flag，高32位为页面自定义flag
     * @return
     */
    public long getFlag() {
        return flag;
    }

    public int getIntentFlag() {
        // Example: a flag of 0x1_10000000 yields the intent flag 0x10000000.
        return (int)(flag&0x00000000_FFFFFFFFL); // flag的低32位
    }

    public IPageResultListener getResultListener() {
        return resultListener;
    }

    public Bundle getResultBundle() {
        return resultBundle;
    }

    /**
     * 设置页面向前一个页面的返回结果
     * @param resultBundle
     * @return
     */
    public Page setResultBundle(Bundle resultBundle) {
        this.resultBundle = resultBundle;
        return this;
    }

    public String getParentPageId() {
        return parentPageId;
    }

    public Page setParentPageId(String parentPageId) {
        this.parentPageId = parentPageId;
        return this;
    }

    public List<String> getHistory() {
        return history;
    }

    /**
     * Example: after DNS processing a page whose snapshot comes out exactly as it did before
     * throws instead of looping. A new snapshot is appended only when it is not already present.
     */
    public Page refreshHistory() throws PageLoopException {
        String snapshot = generateSnapshot();
        if (history.contains(snapshot)) {
            throw new PageLoopException(this);
        }
        history.add(snapshot);
        return this;
    }

    public PageScheme getScheme() {
        return scheme;
    }

    public Page setScheme(@NonNull PageScheme scheme) {
        this.scheme = scheme;
        return this;
    }

    public Map<String, String> getParameterMapSafely() {
        // Returns the shared immutable empty map when no parameters exist; writers must use
        // obtainParameterMap.
        return parameterMap == null ? Collections.EMPTY_MAP : parameterMap;
    }

    public Map<String, String> obtainParameterMap() {
        // Creates the map on first use, so later reads through getParameterMap see it.
        return parameterMap == null ? (parameterMap = new HashMap<>()) : parameterMap;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public Page setParameterMap(Map<String, String> parameterMap) {
        this.parameterMap = parameterMap;
        return this;
    }

    public VdnStage getTargetStage() {
        return targetStage;
    }

    public Page setTargetStage(@NonNull VdnStage targetStage) {
        this.targetStage = targetStage;
        return this;
    }

    public boolean hasFlag(long flag) {
        // True when the argument shares any bit with this page's flag.
        return (this.flag & flag) != 0;
    }

    public void notifyPageResult() {
        // The bundle is passed even when null; nothing is delivered without a listener.
        if (resultListener != null) {
            resultListener.onPageResult(resultBundle);
        }
    }

    /**
     * The other page's non-null scheme, stage, url, ip and mac fields replace ours. requestUrl,
     * flag, history, parentPageId and the result bundle are untouched. Example: ours {a=1}, other
     * {a=2, b=3}: with retain true the result is {a=1, b=3}, and otherwise {a=2, b=3}.
     */
    public Page combine(Page page, boolean retainMyParamIfRepeat) {
        this.scheme = page.scheme != null ? page.scheme : this.scheme;
        this.targetStage = page.targetStage != null ? page.targetStage : this.targetStage;
        this.url.combine(page.url);
        this.ip.combine(page.ip);
        this.mac.combine(page.mac);
        Map<String, String> otherParam = page.getParameterMapSafely();
        if (!otherParam.isEmpty()) {
            obtainParameterMap();
            if (retainMyParamIfRepeat) {
                for (String key : otherParam.keySet()) {
                    if (!parameterMap.containsKey(key)) {
                        parameterMap.put(key, otherParam.get(key));
                    }
                }
            } else {
                parameterMap.putAll(otherParam);
            }
        }
        return this;
    }

    /**
     * 根据这个page当前的状态生成一个快照，用于比较页面的当前状态是否在历史状态出现过
     * @return
     */
    public String generateSnapshot() {
        // Format is stage|scheme|detail|{sorted params}. For NATIVE pages the detail depends on
        // the stage; WEB pages use the request URL and BRIDGE pages have none. Example: NATIVE at
        // ROUTER with ip path /home and params b=2, a=1 gives ROUTER|NATIVE|/home|{a=1,b=2}.
        StringBuilder builder = new StringBuilder()
                .append(targetStage).append("|")
                .append(scheme).append("|");

        if (PageScheme.NATIVE == scheme) {
            switch (targetStage) {
                case DNS:
                    builder.append(url.domainName).append("&").append(url.path);
                    break;
                case ROUTER:
                    builder.append(ip.path);
                    break;
                case NAVIGATION:
                    builder.append(mac.packageName).append("&").append(mac.className);
                    break;
                default:
                    break;
            }
        } else if (PageScheme.WEB == scheme) {
            builder.append(requestUrl);
        }

        builder.append("|").append("{");
        if (parameterMap != null && !parameterMap.isEmpty()) {
            // Sorting by key makes the snapshot independent of HashMap iteration order.
            List<Map.Entry<String, String>> entries = new LinkedList<>(parameterMap.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            for (Map.Entry<String, String> e : entries) {
                builder.append(e.getKey()).append("=").append(e.getValue()).append(",");
            }
            // Drops the trailing comma after the last pair.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "Page{" +
                "flag=" + String.format("%#x", flag) +
                ", requestUrl='" + requestUrl + '\'' +
                ", scheme=" + scheme +
                ", parameterMap=" + parameterMap +
                ", targetStage=" + targetStage +
                ", url=" + url +
                ", ip=" + ip +
                ", mac=" + mac +
                ", resultListener=" + resultListener +
                ", resultBundle=" + resultBundle +
                ", parentPageId='" + parentPageId + '\'' +
                ", history=" + history +
                '}';
    }

    /**
     * Inner class, so getPage reaches the owning page; Router relies on this to read routing data
     * through a Mac.
     */
    public class Url {
        private String path;
        private String domainName;

        public String getPath() {
            return path;
        }

        public Url setPath(String path) {
            this.path = path;
            return this;
        }

        public String getDomainName() {
            return domainName;
        }

        public Url setDomainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        /**
         * Null fields in the argument never erase existing values; the same rule holds for Ip and
         * Mac.
         */
        public Url combine(Url url) {
            this.domainName = url.domainName != null ? url.domainName : this.domainName;
            this.path = url.path != null ? url.path : this.path;
            return this;
        }

        public Page getPage() {
            return Page.this;
        }

        @Override
        public String toString() {
            return "Url{" +
                    "path='" + path + '\'' +
                    ", domainName='" + domainName + '\'' +
                    '}';
        }
    }

    /**
     * Holds the path used as the routing table key.
     */
    public class Ip {
        private String path;

        public String getPath() {
            return path;
        }

        public Ip setPath(String path) {
            this.path = path;
            return this;
        }

        public Ip combine(Ip ip) {
            this.path = ip.path != null ? ip.path : this.path;
            return this;
        }

        public Page getPage() {
            return Page.this;
        }

        @Override
        public String toString() {
            return "Ip{" +
                    "path='" + path + '\'' +
                    '}';
        }
    }

    /**
     * Package and class of the activity to start.
     */
    public class Mac {
        private String className;
        private String packageName;

        public String getClassName() {
            return className;
        }

        public Mac setClassName(String className) {
            this.className = className;
            return this;
        }

        public String getPackageName() {
            return packageName;
        }

        public Mac setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Mac combine(Mac mac) {
            this.className = mac.className != null ? mac.className : this.className;
            this.packageName = mac.packageName != null ? mac.packageName : this.packageName;
            return this;
        }

        public Page getPage() {
            return Page.this;
        }

        @Override
        public String toString() {
            return "Mac{" +
                    "className='" + className + '\'' +
                    ", packageName='" + packageName + '\'' +
                    '}';
        }
    }
}
