package com.galdarix.uhome.uphybrid.util;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * 输出到 System.out 的控制台日志 Handler。
 */
final class ConsoleLogHandler extends StreamHandler {

    ConsoleLogHandler() {
        // Starts on System.out. A ConsoleHandler starts on System.err, and moving it to System.out
        // would close System.err.
        super(System.out, new SimpleFormatter());
    }

    @Override
    public synchronized void publish(LogRecord record) {
        // Flushed at once, as a console handler is.
        super.publish(record);
        flush();
    }

    @Override
    public synchronized void close() {
        // Flushes only, so System.out stays open.
        flush();
    }
}
