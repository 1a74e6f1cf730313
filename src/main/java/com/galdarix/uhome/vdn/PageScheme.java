/*
 * Maps URI scheme strings to the three page kinds, defaulting to WEB.
 */
package com.galdarix.uhome.vdn;

public enum  PageScheme {

    NATIVE("native"), WEB("http", "https"), BRIDGE("bridge");

    private final String[] aliases;

    PageScheme(String ... aliases) {
        this.aliases = aliases;
    }

    /**
     * 通过别名获取PageScheme，别名都为小写字符串
     * @param alias 别名，不区分大小写
     * @return
     */
    public static PageScheme parseWithAlias(final String alias) {
        // Example: HTTPS gives WEB and native gives NATIVE, while a null or unknown alias falls
        // through to WEB.
        for (PageScheme scheme : values()) {
            for (String s : scheme.aliases) {
                if (s.equalsIgnoreCase(alias)) {
                    return scheme;
                }
            }
        }
        return WEB; // 未匹配到别名时默认为WEB
    }
}
