package com.galdarix.uhome.uphybrid.util;

import java.util.logging.ConsoleHandler;
import java.util.logging.SimpleFormatter;

/**
 * 输出到 System.out 的控制台日志 Handler。
 */
final class ConsoleLogHandler extends ConsoleHandler {

    ConsoleLogHandler() {
        super();
        // ConsoleHandler writes to System.err by default, and this sends it to System.out.
        this.setOutputStream(System.out);
        this.setFormatter(new SimpleFormatter());
    }
}
