package com.galdarix.uhome.goodtaste.usdk;

import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;

/**
 * Hears a device setup: the seconds left, the devices found, or the failure.
 */
public interface ConfigListener {
    void onProgress(int secondsLeft);

    void onConfigResult(List<uSDKDevice> devices);

    void onConfigFailed(Throwable e);
}
