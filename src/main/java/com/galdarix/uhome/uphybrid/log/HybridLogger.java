package com.galdarix.uhome.uphybrid.log;

import com.galdarix.uhome.uphybrid.util.CommonUtils;

import java.util.logging.Logger;

/**
 * The library's logger under the name the device plugin uses; the same Logger as CommonUtils'.
 */
public final class HybridLogger {

    public static final Logger logger = CommonUtils.logger;

    private HybridLogger() {
    }
}
