package com.garmin.android.obn.client.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A simple extension of Handler that can be disabled.
 */
public class SwitchableHandler extends Handler {

    /**
     * Atomic because disable() may be called from a thread other than the looper's.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);
    
    public SwitchableHandler() {
        
    }
    
    public SwitchableHandler(final Callback callback) {
        super(callback);
    }
    
    public SwitchableHandler(final Looper looper) {
        super(looper);
    }
    
    public SwitchableHandler(final Looper looper, final Callback callback) {
        super(looper, callback);
    }
    
    /**
     * Disable this SwitchableHandler. Once disabled
     * the handler will no longer process messages.
     */
    public void disable() {
        // There is no way to enable the handler again. Messages already queued stay queued but are
        // dropped when they are dispatched.
        enabled.set(false);
    }

    /* (non-Javadoc)
     * @see android.os.Handler#dispatchMessage(android.os.Message)
     */
    @Override
    public void dispatchMessage(Message msg) {
        // Gating dispatch also drops posted Runnables and messages for the Callback, not only
        // handleMessage.
        if (enabled.get()) {
            super.dispatchMessage(msg);
        }
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        if (enabled.get()) {
            super.handleMessage(msg);
        }
    }
}
