package com.garmin.android.obn.client;

import android.os.Handler;
import android.os.Message;

public final class IdleTimer implements Handler.Callback {

    private static final long TIMEOUT_MS = 15000;
    private static final int TIMEOUT_MESSAGE = 0x9f8b;
    private static final IdleTimer INSTANCE = new IdleTimer();

    private boolean idle;
    private final Handler handler;

    /**
     * Creates an instance in the idle state.
     */
    private IdleTimer() {
        idle = true;
        // Binds to the Looper of the thread that first loads this class. Call from that thread
        // only.
        handler = new Handler(this);
    }

    public static IdleTimer getInstance() {
        return INSTANCE;
    }

    /**
     * Set the idle state to true after a pre-defined delay.
     */
    public void scheduleTimeout() {
        handler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, TIMEOUT_MS);
    }

    /**
     * If the timeout message has been delivered, set idle state to false,
     * otherwise, cancel the timeout message.
     */
    public void cancelTimeout() {
        // Idle (fired or never scheduled): only clear the flag. Otherwise drop every pending
        // timeout and stay non-idle.
        if (idle) {
            idle = false;
        } else {
            handler.removeMessages(TIMEOUT_MESSAGE);
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        if (msg.what == TIMEOUT_MESSAGE) {
            idle = true;
            return true;
        }

        return false;
    }

}
