/*
 * Declares the one action id and the one entry point for the app update check.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface AppInfoActions {
    public final static String ID_CHECK_UPDATE = "check_update";

    void checkAppUpdate();
}
