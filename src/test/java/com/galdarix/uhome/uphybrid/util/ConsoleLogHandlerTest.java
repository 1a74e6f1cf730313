/*
 * Checks that ConsoleLogHandler prints a record to System.out as "LEVEL: message" and does not
 * close System.err. The test swaps both streams for capturing ones and restores them in a finally
 * block, so a failure cannot leave the JVM's streams replaced.
 */
package com.galdarix.uhome.uphybrid.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class ConsoleLogHandlerTest {

    @Test
    public void recordsGoToSystemOutAndSystemErrStaysOpen() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final AtomicBoolean errClosed = new AtomicBoolean();
        // Autoflush is on, so the printed text reaches the buffer without an explicit flush.
        System.setOut(new PrintStream(printed, true));
        // close is overridden to record that it was called rather than closing anything.
        System.setErr(new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void close() {
                errClosed.set(true);
            }
        });
        try {
            new ConsoleLogHandler().publish(new LogRecord(Level.INFO, "page loaded"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(printed.toString(), printed.toString().contains("INFO: page loaded"));
        assertFalse(errClosed.get());
    }
}
