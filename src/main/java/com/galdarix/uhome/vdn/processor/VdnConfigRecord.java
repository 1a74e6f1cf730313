/*
 * Holds the output settings read from @VirtualDomainConfig; its defaults equal the annotation's
 * own, so a build with no config class writes router.table into ./vdn/src/main/assets/ and no DNS
 * table. Setters return this so AnnotationProcessor can chain them.
 */
package com.galdarix.uhome.vdn.processor;

public class VdnConfigRecord {
    public static final String DEFAULT_OUTPUT_FOLDER = "./vdn/src/main/assets/";
    public static final String DEFAULT_ROUTER_TABLE_FILE = "router.table";
    public static final String DEFAULT_DNS_TABLE_FILE = "dns.table";
    public static final boolean DEFAULT_IS_GENERATE_DNS_TABLE = false;
    public static final String DEFAULT_URL_PREFIX = "";
    public static final String DEFAULT_IP_PREFIX = "";

    /**
     * Joined to the file names with an added "/" when writing.
     */
    private String outputFolder = DEFAULT_OUTPUT_FOLDER;
    private String routerTableFile = DEFAULT_ROUTER_TABLE_FILE;
    /**
     * Used only when isGenerateDnsTable is true.
     */
    private String dnsTableFile = DEFAULT_DNS_TABLE_FILE;
    /**
     * Only when true is the DNS table written.
     */
    private boolean isGenerateDnsTable = DEFAULT_IS_GENERATE_DNS_TABLE;
    /**
     * Prepended to each page url to form the DNS table keys.
     */
    private String urlPrefix = DEFAULT_URL_PREFIX;
    /**
     * Prepended to each page name in router table keys and in DNS table target addresses.
     */
    private String ipPrefix = DEFAULT_IP_PREFIX;

    public String getOutputFolder() {
        return outputFolder;
    }

    public VdnConfigRecord setOutputFolder(String outputFolder) {
        this.outputFolder = outputFolder;
        return this;
    }

    public String getRouterTableFile() {
        return routerTableFile;
    }

    public VdnConfigRecord setRouterTableFile(String routerTableFile) {
        this.routerTableFile = routerTableFile;
        return this;
    }

    public String getDnsTableFile() {
        return dnsTableFile;
    }

    public VdnConfigRecord setDnsTableFile(String dnsTableFile) {
        this.dnsTableFile = dnsTableFile;
        return this;
    }

    public boolean isGenerateDnsTable() {
        return isGenerateDnsTable;
    }

    public VdnConfigRecord setIsGenerateDnsTable(boolean isGenerateDnsTable) {
        this.isGenerateDnsTable = isGenerateDnsTable;
        return this;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public VdnConfigRecord setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
        return this;
    }

    public String getIpPrefix() {
        return ipPrefix;
    }

    public VdnConfigRecord setIpPrefix(String ipPrefix) {
        this.ipPrefix = ipPrefix;
        return this;
    }

    @Override
    public String toString() {
        return "VdnConfigRecord :\n" +
                "       outputFolder = " + outputFolder + "\n" +
                "    routerTableFile = " + routerTableFile + "\n" +
                "       dnsTableFile = " + dnsTableFile + "\n" +
                " isGenerateDnsTable = " + isGenerateDnsTable + "\n" +
                "          urlPrefix = " + urlPrefix + "\n" +
                "           ipPrefix = " + ipPrefix;
    }
}
