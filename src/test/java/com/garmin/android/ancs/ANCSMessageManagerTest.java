/*
 * Feeds validateMessage two malformed byte arrays and expects the numeric value of the matching
 * AncsError back.
 */
package com.garmin.android.ancs;

import static org.junit.Assert.assertEquals;

import com.garmin.android.ancs.ANCSMessageBase.AncsError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ANCSMessageManagerTest {
    @Test
    public void malformedRequestsGetAncsErrorCodes() {
        ANCSMessageManager manager = new ANCSMessageManager();
        // A single byte whose command id matches no command.
        assertEquals(AncsError.UNKNOWN_ANCS_COMMAND.getValue(), manager.validateMessage(new byte[] {0x05}));
        // GetNotificationAttributes for uid 1 asking for attribute 9, which does not exist
        assertEquals(AncsError.INVALID_ANCS_PARAMETER.getValue(), manager.validateMessage(new byte[] {0, 1, 0, 0, 0, 9}));
    }
}
