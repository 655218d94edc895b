/*
 * Checks that a live-track session survives a JSON round trip: a helper fills every field, toJson
 * turns the session into text, fromJson reads it back, and each test compares what returns. The
 * share flag is expected back as false. Dropping a required key makes fromJson return null instead
 * of throwing. A null device name is expected to be left out of the text and read back as null.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.location.Location;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LiveTrackSessionTest {

    /**
     * Calls every setter and also adds to the lists returned by getSessionIds and getInvitees, so
     * the tests rely on those getters handing out the session's own modifiable lists, whose
     * entries must reach the JSON.
     */
    private static LiveTrackSession session() {
        LiveTrackSession session = new LiveTrackSession();
        session.setSessionName("Ride");
        session.setDisplayName("Ann");
        session.setMessage("");
        session.setInvitesToken("T0K");
        session.setPndName("Zumo");
        session.setStartDate(new Date(1000L));
        session.setDuration(432000000L);
        session.setDeviceUnitId(3996L);
        session.setShareOnFacebook(true);
        Location location = new Location("gps");
        location.setLatitude(38.85);
        location.setLongitude(-94.8);
        session.setInitialLocation(location);
        session.getSessionIds().add("s-1");
        session.getInvitees().addAll(Arrays.asList("bob@example.org", "eve@example.org"));
        return session;
    }

    @Test
    public void aSessionSurvivesItsJsonButNotItsShareFlags() {
        LiveTrackSession back = LiveTrackSession.fromJson(LiveTrackSession.toJson(session()));

        assertEquals(Arrays.asList("s-1"), back.getSessionIds());
        assertEquals(Arrays.asList("bob@example.org", "eve@example.org"), back.getInvitees());
        assertEquals("Ride", back.getSessionName());
        assertEquals(1000L, back.getStartDate().getTime());
        assertEquals(3996L, back.getDeviceUnitId());
        assertEquals(-94.8, back.getInitialLocation().getLongitude(), 1e-9);
        // The helper set the share flag to true, yet it comes back false, so the flag is not
        // carried through toJson and fromJson.
        assertFalse(back.isShareOnFacebook());
    }

    @Test
    public void textWithoutARequiredKeyGivesNoSession() throws Exception {
        // Reparses the written text so one key can be removed; the key name shows that the JSON
        // keys follow the session's field names, so renaming a field changes the stored format.
        JSONObject json = new JSONObject(LiveTrackSession.toJson(session()));
        json.remove("mDuration");
        assertNull(LiveTrackSession.fromJson(json.toString()));
    }

    @Test
    public void aSessionWithoutADeviceNameSurvivesItsJson() {
        // A session without a device name is written without the key; it comes back all the same.
        LiveTrackSession unnamed = session();
        unnamed.setPndName(null);
        LiveTrackSession back = LiveTrackSession.fromJson(LiveTrackSession.toJson(unnamed));

        assertEquals(Arrays.asList("s-1"), back.getSessionIds());
        assertEquals("Ride", back.getSessionName());
        assertNull(back.getPndName());
    }
}
