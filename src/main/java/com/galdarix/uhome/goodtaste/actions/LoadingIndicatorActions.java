/*
 * Two string keys for showing and stopping a loading indicator.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface LoadingIndicatorActions {
	public static final String ID_SHOW_LOADING = "show_loading";
	public static final String ID_STOP_LOADING = "stop_loading";
}
