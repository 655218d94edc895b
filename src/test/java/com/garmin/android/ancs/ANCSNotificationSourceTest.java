/*
 * Round-trips the record: build() writes the fields in a fixed nine-byte order, and the byte-array
 * constructor reads them back into the same getters.
 */
package com.garmin.android.ancs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garmin.android.ancs.ANCSMessageBase.CategoryID;
import com.garmin.android.ancs.ANCSMessageBase.EventID;
import org.junit.Test;

public class ANCSNotificationSourceTest {
    @Test
    public void buildsTheNineByteRecordAndParsesItBack() {
        byte[] bytes = new ANCSNotificationSource(EventID.NotificationModified, 2, CategoryID.SMS, 3, 0x01020304L, 1).build();
        // The uid 0x01020304 appears as 4, 3, 2, 1, least significant byte first; the count 3 is
        // the fourth byte and the second argument 2 the second.
        assertArrayEquals(new byte[] {1, 2, 12, 3, 4, 3, 2, 1, 1}, bytes);

        ANCSNotificationSource parsed = new ANCSNotificationSource(bytes);
        assertEquals(EventID.NotificationModified, parsed.getEventId());
        assertEquals(CategoryID.SMS, parsed.getCategoryId());
        assertEquals(3, parsed.getCount());
        assertEquals(0x01020304L, parsed.getNotificationId());
        // The final constructor argument 1 comes back as isPreExisting.
        assertTrue(parsed.isPreExisting());
    }

    @Test
    public void countsAboveASignedByteAreSentAs127() {
        byte[] bytes = new ANCSNotificationSource(EventID.NotificationAdded, 0, CategoryID.Email, 300, 7, 0).build();
        // 300 doesn't fit in a signed byte, so it is clamped to 127 rather than wrapping to 44.
        assertEquals(127, new ANCSNotificationSource(bytes).getCount());
    }
}
