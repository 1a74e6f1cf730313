package com.galdarix.uhome.goodtaste.actions;

/**
 * The device actions; DeviceActionCreator defines none yet.
 */
public interface DeviceActions {
}
