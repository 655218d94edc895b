/*
 * Exercises TileFragment and the connection-status states against the shared PhoneLinkApp. The
 * first test seeds two live services, builds the tile list and clicks tiles by view tag to see
 * which activity or dialog each one starts. The second test shows BluetoothOffState and
 * NoBluetoothConnectionState dialogs in Host, whose button callback records the tag and the
 * button. It also shows how a saved last-connection time turns the never-connected state from a
 * setup launch into an instructions dialog. The helpers idle the main looper because fragment
 * transactions and clicks post their work.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.activities.FirstTimeStartup;
import com.garmin.android.apps.phonelink.activities.PremiumServicesListActivity;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.apps.phonelink.model.TileData;
import com.garmin.android.apps.phonelink.model.notif.BluetoothOffState;
import com.garmin.android.apps.phonelink.model.notif.NoBluetoothConnectionState;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home screen behind the launcher's integrity check: its tiles as PhoneLinkMain fills them, and the connection status dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * One application instance whose database and preferences both tests write to.
     */
    private final PhoneLinkApp app = PhoneLinkApp.getInstance();

    @Test
    public void tilesOpenTheirScreensTheMessagesNeedAuthAndAnUnpaidServiceItsCategory() throws Exception {
        // The statuses set what a click does: the free safety-camera service opens its screen, the
        // unsubscribed traffic service opens the premium list.
        ServiceSubscriptionTable services = (ServiceSubscriptionTable) app.getDatabase().getTable(LiveService.class);
        services.insert(service(LiveServiceCategory.RT_SAFETY_CAMERAS, SubscriptionStatus.Free));
        services.insert(service(LiveServiceCategory.TRAFFIC, SubscriptionStatus.Unsubscribed));
        // PhoneLinkMain's base tiles, then one tile per live service.
        ArrayList<TileData> tiles = new ArrayList<>();
        tiles.add(new TileData(R.id.feature_item_geo_location, app.getString(R.string.phonelink_HOME), R.drawable.ic_feature_home, true));
        tiles.add(new TileData(R.id.feature_item_favorite, app.getString(R.string.phonelink_MAIN_MENU_FAVORITES_HEADERBAR), R.drawable.ic_feature_favorites, true));
        for (LiveServiceCategory category : new LiveServiceCategory[] {LiveServiceCategory.RT_SAFETY_CAMERAS, LiveServiceCategory.TRAFFIC}) {
            // The test later finds tiles by tags 1, 2 and 3, which are favourites, safety cameras
            // and traffic in this list's order.
            tiles.add(new TileData(category.getTileId(), app.getString(category.getNameResId()), category.getIconResId(), false));
        }

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TileFragment fragment = new TileFragment();
        // commitNow creates the fragment's view, and with it listView, before populateList is
        // called.
        home.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        fragment.populateList(tiles);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment.listView;
        // The header row of three, then the four tiles two to a row.
        assertEquals(1, list.getHeaderViewsCount());
        // The adapter count includes the header: 1 header + 4 tiles / 2 per row = 3.
        assertEquals(1 + 2, list.getAdapter().getCount());
        // The weather tile comes from the header row, not from the tiles list.
        assertEquals("Weather", label(list, R.id.weather_tile_id));
        assertEquals(app.getString(LiveServiceCategory.TRAFFIC.getNameResId()), label(list, 3));

        // The weather header tile and the free safety-camera service open their screens.
        ShadowActivity shown = shadowOf(home);
        click(list, R.id.weather_tile_id);
        // Only the target component is compared, not the intent's extras.
        assertEquals(IntentUtils.createIntentForAction(R.id.action_weather, home).getComponent(), shown.getNextStartedActivity().getComponent());
        click(list, 2);
        assertEquals(IntentUtils.createIntentForAction(R.id.action_safety_cameras, home).getComponent(), shown.getNextStartedActivity().getComponent());
        // The launcher's favourites tile opens the saved locations.
        click(list, 1);
        // The favourites tile is told apart by its extra: the ordinal of LocalSavedLocation.
        assertEquals(FavoriteLocation.Type.LocalSavedLocation.ordinal(), shown.getNextStartedActivity().getIntExtra("extra.location.type", -1));

        // Without authentication the messages tile says so and opens nothing.
        MobileAppAuthService.authSucceeded = false;
        // A static flag; it stays false for anything that runs after this test.
        click(list, R.id.messages_tile_id);
        assertEquals(app.getString(R.string.dialog_auth_lost_subscription_line1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The dialog replaces navigation, so no activity was started.
        assertNull(shown.getNextStartedActivity());

        // The unpaid traffic service opens the premium services screen on its category.
        click(list, 3);
        Intent category = shown.getNextStartedActivity();
        assertEquals(PremiumServicesListActivity.class.getName(), category.getComponent().getClassName());
        // The category is passed by id under "extra.category.id"; -1 would mean the extra is
        // missing.
        assertEquals(LiveServiceCategory.TRAFFIC.getId(), category.getIntExtra("extra.category.id", -1));
    }

    @Test
    public void connectionStatusDialogsOfferTheirWayOut() {
        // Built through Robolectric so the dialogs can call back into a DialogListener activity.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Bluetooth off: the dialog offers the settings and reports the press under the tag the launcher acts on.
        new BluetoothOffState(app).showDialog(host);
        AlertDialog off = dialog(host, BluetoothOffState.DIALOG_TAG);
        assertEquals("Settings", off.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Host stores tag + which; BUTTON_POSITIVE is -1, so the expected value is the dialog tag
        // followed by "-1".
        assertEquals(BluetoothOffState.DIALOG_TAG + DialogInterface.BUTTON_POSITIVE, host.pressed);

        // Never connected: the status asks to finish setup, and its tap starts the first-run screen.
        NoBluetoothConnectionState never = new NoBluetoothConnectionState(app);
        // With no saved last-connection time the state reads as unfinished setup.
        assertEquals("Finish setup", never.getTitle());
        never.showDialog(host);
        ShadowActivity.IntentForResult setup = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FirstTimeStartup.class.getName(), setup.intent.getComponent().getClassName());
        // The setup screen is started for result with request code 11.
        assertEquals(11, setup.requestCode);

        // Once connected before, it tells when and offers the instructions instead.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("last.connection.timestamp", System.currentTimeMillis() - 5 * 60000L).commit();
        // The timestamp saved just above, five minutes ago, changes both the title and the dialog.
        NoBluetoothConnectionState lost = new NoBluetoothConnectionState(app);
        // Only the start is checked, "5 " for five minutes ago, so the unit wording after it may
        // vary.
        assertTrue(lost.getTitle().startsWith("Not connected to 5 "));
        lost.showDialog(host);
        AlertDialog instructions = dialog(host, NoBluetoothConnectionState.DIALOG_TAG);
        assertEquals("View instructions", instructions.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // This state opens a dialog instead of starting the setup screen.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /** An activity that hears the dialogs' buttons, as PhoneLinkMain does. */
    public static class Host extends AppCompatActivity implements DialogUtils.DialogListener {
        /**
         * Stays null until a dialog button is pressed.
         */
        String pressed;

        @Override public void onCancelled2(String tag) { }

        @Override public void onDismissed(String tag) { }

        @Override public void onButtonClicked(String tag, int which, Bundle results) {
            // Concatenates tag and button code, e.g. a tag "x" and BUTTON_POSITIVE give "x-1".
            pressed = tag + which;
        }
    }

    /**
     * Builds an unsaved LiveService with only category and status set.
     */
    private static LiveService service(LiveServiceCategory category, SubscriptionStatus status) {
        LiveService service = new LiveService();
        service.setCategory(category);
        service.setStatus(status);
        return service;
    }

    private static String label(ListView list, int tag) {
        // Throws NullPointerException when no view carries the tag, so a missing tile fails the
        // test there.
        return ((TextView) list.findViewWithTag(tag).findViewById(R.id.label_view)).getText().toString();
    }

    private static void click(ListView list, int tag) {
        list.findViewWithTag(tag).performClick();
        // Idles after the click so that started activities and shown dialogs are visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(AppCompatActivity activity, String tag) {
        // Idling first lets the DialogFragment's pending transaction commit, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
