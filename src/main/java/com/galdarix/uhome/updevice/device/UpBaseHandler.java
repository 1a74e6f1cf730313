package com.galdarix.uhome.updevice.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that hands each message to its owner while the owner lives; it holds the
 * owner only weakly.
 */
public abstract class UpBaseHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public UpBaseHandler(T instance) {
        super(Looper.getMainLooper());
        owner = new WeakReference<T>(instance);
    }

    @Override
    public void handleMessage(Message msg) {
        T instance = owner.get();
        if (instance != null) {
            handleMessage(instance, msg);
        }
    }

    public abstract void handleMessage(T instance, Message msg);
}
