package com.galdarix.uhome.uphybrid;

/**
 * uHome 在混合开发中可能给予前端代码的特定功能。<br>
 *
 */
public enum UpHybridFeature {

    /**
     * “本地缓存”功能。
     */
    CACHE,

    /**
     * uHome 设备功能。
     */
    UP_DEVICE;
}
