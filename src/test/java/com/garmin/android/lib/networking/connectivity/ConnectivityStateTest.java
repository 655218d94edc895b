/*
 * Checks how a parsed server status combines with a device connectivity state. A 200 body whose
 * Status is Red turns a connected state into a server-not-available state that carries the parsed
 * status data and the same metered state. A status of 1 without data leaves the connected state
 * untouched. The test also pins the status code 4 that a body-less 503 parses to, and the UNKNOWN
 * metered state for a null argument.
 */
package com.garmin.android.lib.networking.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garmin.android.lib.networking.util.HttpResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityStateTest {

    @Test
    public void aRedServerMakesAConnectedNetworkUnavailable() {
        ServerStatusResponse red = ServerStatusParserKt.parseServerStatus(new HttpResponse(200, Collections.emptyMap(),
                "{\"Status\":\"Red\",\"CardMessage\":\"maintenance\"}".getBytes(StandardCharsets.UTF_8)));
        ConnectivityState connected = new ConnectivityState.ConnectedState(NetworkMeteredState.NOT_METERED);

        ConnectivityState resolved = NetworkConnectivityMonitor.Companion.resolveState(connected, red);
        assertEquals(new ConnectivityState.ServerNotAvailableState(red.getServerStatusData(), NetworkMeteredState.NOT_METERED), resolved);
        assertEquals("maintenance", red.getServerStatusData().getMaintenanceCardMessage());
        // assertSame, not assertEquals: in this case resolveState returns the very instance it was
        // given, not an equal copy.
        assertSame(connected, NetworkConnectivityMonitor.Companion.resolveState(connected, new ServerStatusResponse(1, null)));
        assertEquals(4, ServerStatusParserKt.parseServerStatus(new HttpResponse(503, Collections.emptyMap(), null)).getServerStatus());
        assertEquals(NetworkMeteredState.UNKNOWN, ConnectivityHelper.getMeteredState(null));
    }
}
