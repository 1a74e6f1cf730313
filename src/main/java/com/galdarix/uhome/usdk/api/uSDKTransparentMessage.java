/*
 * Serializable type with no fields; the fixed serialVersionUID keeps serialized forms compatible.
 */
package com.galdarix.uhome.usdk.api;

import java.io.Serializable;

/**
 * A device's pass-through message.
 */
public class uSDKTransparentMessage implements Serializable {
    private static final long serialVersionUID = 1L;
}
