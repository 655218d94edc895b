/*
 * Runs a protobuf query delegate asynchronously, either at once or after a delay, and reports the
 * outcome to a ResponseCallback. runDelegate wraps the delegate in a LiveTrackQuery with the
 * device IMEI and timeout, and starts an AsyncResult whose listener calls onSuccess with the
 * result or onError with any exception. scheduleDelegate stores a new Timer in a static field and
 * schedules a single runDelegate call on it, and the task clears that field once the call returns.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.AbstractProtoBufDelegate;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.framework.util.CompletionListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Utility for scheduling delegates to run at a specified time in the future 
 */
public class QueryScheduler {

    /**
     * Shared by every call. Each scheduleDelegate replaces it, so only the most recent timer is
     * referenced, though earlier timers still run their tasks.
     */
    private static Timer timer;
    
    public static <T> void runDelegate(final Context context, final AbstractProtoBufDelegate<T> delegate, final ResponseCallback<T> callback, String deviceImei, long timeoutMillis) {
        LiveTrackQuery<T> query = new LiveTrackQuery<T>(context.getApplicationContext(), delegate, deviceImei, timeoutMillis);
        AsyncResult<T> result = new AsyncResult<T>(query, null);
        result.addListener(new CompletionListener<T>() {
        
            @Override
            public void onComplete(AsyncResult<? extends T> entity) {
                // Call the callback
                try {
                    // This is inside the try, so an exception thrown by onSuccess itself is also
                    // delivered to onError.
                    callback.onSuccess(entity.get());
                } catch (Exception e) {
                    callback.onError(e);
                }
            }
        });
        result.start();
    }
    
    public static <T> void scheduleDelegate(final Context context, final AbstractProtoBufDelegate<T> delegate, final ResponseCallback<T> callback, final String deviceImei, final long timeoutMillis, long delayMillis) {
        final Context appContext = context.getApplicationContext();
        // Create the timer
        QueryScheduler.timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runDelegate(appContext, delegate, callback, deviceImei, timeoutMillis);
                // Release the timer
                timer = null;
            }
        };
        
        // The delay is in milliseconds. Timer.schedule throws IllegalArgumentException for a
        // negative delay.
        timer.schedule(timerTask, delayMillis);
    }
    

}
