/*
 * Checks that the manager the application's onCreate started delivers a message only to a watch
 * that is connected and has the app installed. Two watches are registered in the SDK registry: one
 * connected with the app, one not connected. One message is sent to each, and the test reads what
 * each watch received.
 */
package com.garmin.android.apps.phonelink.access.ciq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watches stand in the watch-app SDK's registry; the manager is the one the application's
 * onCreate starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectIqManagerTest {
    @Test
    public void messagesReachOnlyAConnectedWatchThatHasTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectIQ sdk = ConnectIQ.getInstance(app, ConnectIQ.IQConnectType.WIRELESS);
        IQDevice watch = new IQDevice(17L, "Wrist");
        sdk.registerDevice(watch, IQDevice.IQDeviceStatus.CONNECTED);
        sdk.installApp(watch, app.getString(R.string.app_uuid));
        IQDevice away = new IQDevice(18L, "Drawer");
        sdk.registerDevice(away, IQDevice.IQDeviceStatus.NOT_CONNECTED);

        ConnectIqManager.getInstance().sendMessage("alert=1", new ConnectIqDevice(away));
        ConnectIqManager.getInstance().sendMessage("alert=2", new ConnectIqDevice(watch));
        // Sending is asynchronous, so the loop polls about two seconds, 100 rounds of 20 ms, for
        // the connected watch's message. The other watch is checked only afterwards, since a wait
        // for it to stay empty could not end early.
        for (int i = 0; i < 100 && sdk.getMessages(watch).isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertEquals(Collections.singletonList("alert=2"), sdk.getMessages(watch));
        assertTrue(sdk.getMessages(away).isEmpty());
    }
}
