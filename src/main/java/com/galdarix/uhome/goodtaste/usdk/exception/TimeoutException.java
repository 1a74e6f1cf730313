package com.galdarix.uhome.goodtaste.usdk.exception;

/**
 * A device setup that found no device in its time.
 */
public class TimeoutException extends Exception {
    public TimeoutException(String message) {
        super(message);
    }
}
