/*
 * Robolectric test that OngoingPriorityFilter.filter returns true for an ongoing notification at
 * PRIORITY_DEFAULT and false once the same info is raised to PRIORITY_HIGH.
 */
package gncs.notification.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.garmin.android.gncs.GNCSNotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OngoingPriorityFilterTest {
    @Test
    public void revivesOngoingNotificationsOnlyUpToDefaultPriority() {
        GNCSNotificationInfo info = new GNCSNotificationInfo();
        info.flags = Notification.FLAG_ONGOING_EVENT;
        info.priority = 42; // the notification id
        info.progress = Notification.PRIORITY_DEFAULT; // the notification priority
        assertTrue(new OngoingPriorityFilter().filter(info, false));
        // Only progress changes on the reused info, so the differing result turns on that field
        // alone; PRIORITY_HIGH is 1 against PRIORITY_DEFAULT's 0.
        info.progress = Notification.PRIORITY_HIGH;
        assertFalse(new OngoingPriorityFilter().filter(info, false));
    }
}
