package com.galdarix.uhome.vdn.annotation;

/**
 * These defaults mirror the DEFAULT_ constants in VdnConfigRecord, so change both together;
 * AnnotationProcessor copies every value from here.
 */
public @interface VirtualDomainConfig {
    /**
     * The folder whose files can be bundled into the APK's assets.
     */
    String outputFolder() default "./vdn/src/main/assets/";

    /**
     * The name of router table file.
     */
    String routerTableFile() default "router.table";

    /**
     * The name of dns table file.
     */
    String dnsTableFile() default "dns.table";

    /**
     * Whether generate dns table.
     */
    boolean isGenerateDnsTable() default false;

    /**
     * The prefix of domainName url.
     */
    String urlPrefix() default "";

    /**
     * The prefix of domainName ip.
     */
    String ipPrefix() default "";
}
