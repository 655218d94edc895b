/*
 * Checks that after call() returns the callable's result, CallbackFuture notifies its listeners on
 * the main looper in registration order. A listener that removes itself while being notified must
 * not stop the listeners after it from being called.
 */
package com.garmin.android.obn.client.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackFutureTest {
    @Test
    public void listenerMayRemoveItselfWhenNotifiedAndOthersAreStillNotified() throws Exception {
        final List<String> calls = new ArrayList<>();
        CallbackFuture<String> future = new CallbackFuture<String>(() -> "done", null);
        future.addListener(new CompletionListener<String>() {
            @Override
            public void onComplete(CallbackFuture<? extends String> f) {
                // Removing itself during its own notification must neither throw from the listener
                // iteration nor skip the second listener.
                f.removeListener(this);
                calls.add("first");
            }
        });
        future.addListener(f -> calls.add("second"));

        assertEquals("done", future.call());
        // Idling runs any notification posted to the main looper before the order of calls is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first", "second"), calls);
    }
}
