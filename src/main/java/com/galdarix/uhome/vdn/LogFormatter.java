/*
 * Formats each log record as a single line holding a [VDN_LOG] tag, the level name, the source
 * class and method, and the formatted message, ended by a line separator. When the record carries
 * a throwable, its full stack trace is appended after that line.
 */
package com.galdarix.uhome.vdn;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {

    @Override
    public String format(LogRecord logRecord) {

        StringBuilder builder = new StringBuilder();

        // level
        builder.append("[VDN_LOG]");
        builder.append(" [").append(logRecord.getLevel().getName()).append("]");
        // src class name & method name
        builder.append(" [");
        builder.append(logRecord.getSourceClassName());
        builder.append(" ");
        builder.append(logRecord.getSourceMethodName());
        builder.append("]");
        // message
        builder.append(" : ");
        builder.append(formatMessage(logRecord));

        // System.lineSeparator() only exists from API 19 (KitKat), so older devices fall back to
        // "\n".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            builder.append(System.lineSeparator());
        } else {
            builder.append("\n");
        }
        // throw info
        if (logRecord.getThrown() != null) {
            builder.append("Throwable occurred: "); //$NON-NLS-1$
            Throwable t = logRecord.getThrown();
            PrintWriter pw = null;
            try {
                StringWriter sw = new StringWriter();
                pw = new PrintWriter(sw);
                // Printing into a StringWriter captures the trace as text instead of sending it to
                // standard error.
                t.printStackTrace(pw);
                builder.append(sw.toString());
            } finally {
                // The writer is closed in finally so it is released even if printing the trace
                // throws.
                if (pw != null) {
                    try {
                        pw.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

}
