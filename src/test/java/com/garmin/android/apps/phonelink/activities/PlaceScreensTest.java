package com.garmin.android.apps.phonelink.activities;

import static com.garmin.android.apps.phonelink.activities.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.FlaggedPlace;
import com.garmin.android.apps.phonelink.ui.fragments.LastMilePlaceDetailsFragment;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.place.attributes.PlaceAddressAttributes;

import standin.GcsServer;

/** Search, place details, favourites and recents, the map pin, parking and destination. */
@RunWith(RobolectricTestRunner.class)
public class PlaceScreensTest {
    private GcsServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestSupport.startPhone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchShowsPlacesAndOpensDetails() throws Exception {
        // PhoneLinkMain starts the search with the term typed on the home screen.
        Intent intent = new Intent(PhoneLinkApp.getInstance(), LocalSearchActivity.class).putExtra("local_search_therm", "Coffee");
        ActivityController<LocalSearchActivity> controller = Robolectric.buildActivity(LocalSearchActivity.class, intent).setup();
        LocalSearchActivity activity = controller.get();
        ListView list = activity.requireListView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Lakeside Coffee", ((Place) list.getAdapter().getItem(0)).getTitle());

        // A result opens the place on the details map.
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasicLocationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Lakeside Coffee", Place.getPlaceExtra(details).getTitle());
        actOnDetails(details);

        // A search that matches nothing shows the hint instead of results.
        EditText search = activity.findViewById(R.id.search_edit);
        search.setText("Zebra crossing");
        activity.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> activity.hintView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void savedLocationsListAndRemove() throws Exception {
        FavoriteLocationTable favourites = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        Place home = new Place(Place.PlaceType.COORDINATE, 41.89, -87.63);
        home.setName("Home");
        favourites.insertSavedLocation(home);

        // The saved-locations tile: the list of the phone's saved places.
        Intent tile = tile(R.id.action_saved_locations);
        PndLocationsListActivity screen = Robolectric.buildActivity(PndLocationsListActivity.class, tile).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.list);
        assertEquals("Home", ((FavoriteLocation) list.getAdapter().getItem(0)).getName());

        // A long press offers to remove it; confirming empties the list, which then shows its hint.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(screen, "remove_LocalSavedLocation").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, favourites.getLocationsByType(FavoriteLocation.Type.LocalSavedLocation).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.placeholder).getVisibility());
    }

    @Test
    public void savingAPlaceLeavesOtherPlacesThatStartWithItsNameAlone() throws Exception {
        FavoriteLocationTable favourites = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        Place homestead = new Place(Place.PlaceType.COORDINATE, 41.80, -87.60);
        homestead.setName("Homestead");
        favourites.insertSavedLocation(homestead);
        Place home = new Place(Place.PlaceType.COORDINATE, 41.89, -87.63);
        home.setName("Home");
        favourites.insertSavedLocation(home);

        Set<String> names = new HashSet<>();
        for (FavoriteLocation saved : favourites.getLocationsByType(FavoriteLocation.Type.LocalSavedLocation)) {
            names.add(saved.getName());
        }
        assertEquals(new HashSet<>(Arrays.asList("Homestead", "Home")), names);
    }

    @Test
    public void routesSentAfterAPauseStillRefreshTheSavedLocations() throws Exception {
        FavoriteLocationTable favourites = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        Place home = new Place(Place.PlaceType.COORDINATE, 41.89, -87.63);
        home.setName("Home");
        favourites.insertSavedLocation(home);
        ActivityController<PndLocationsListActivity> controller =
                Robolectric.buildActivity(PndLocationsListActivity.class, tile(R.id.action_saved_locations)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = controller.get().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());

        // Back from another screen, a place saved meanwhile shows once the device reports the routes sent.
        controller.pause().resume();
        Place work = new Place(Place.PlaceType.COORDINATE, 41.88, -87.62);
        work.setName("Work");
        favourites.insertSavedLocation(work);
        PhoneLinkApp.getInstance().sendBroadcast(new Intent("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void pinOnTheMapIsSentToTheDevice() throws Exception {
        Intent tile = tile(R.id.action_share_location);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PhoneLinkApp.getInstance());

        // Before the EULA and an account, the pin map hands over to the home screen.
        DragPinMapActivity gated = Robolectric.buildActivity(DragPinMapActivity.class, tile).setup().get();
        assertTrue(gated.isFinishing());
        assertEquals(PhoneLinkMain.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("eula.shown", true).putString("default.user.account", "user@example.com").apply();
        DragPinMapActivity map = Robolectric.buildActivity(DragPinMapActivity.class, tile).setup().get();
        // A tap on the map: the renderer turns it into the box of the tapped area.
        map.showPlacesInArea(CoordinateConverter.toSemicircles(41.90), CoordinateConverter.toSemicircles(-87.65),
                CoordinateConverter.toSemicircles(41.92), CoordinateConverter.toSemicircles(-87.63));
        MapBubblePopupView bubble = map.findViewById(R.id.map_bubble_popup);
        assertEquals(41.91, bubble.getPlace().getLatitudeDegrees(), 1e-6);
        map.onAction(bubble.getPlace(), MapBubblePopupView.MapBubbleAction.ACTION_GO);

        FavoriteLocationTable favourites = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        FavoriteLocation pending = favourites.findByPendingRoute(true).get(0);
        assertEquals(-87.64, Double.parseDouble(pending.getLongitude()), 1e-6);
        assertTrue(map.isFinishing());
        // With no device connected the send ends at once, and no listener for the device's answer stays behind.
        assertTrue(shadowOf(PhoneLinkApp.getInstance())
                .getReceiversForIntent(new Intent("com.garmin.android.private.action.EVENT_SPP_RESPONSE")).isEmpty());
    }

    @Test
    public void geoLinksPutTheirPlaceOnThePinMap() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(PhoneLinkApp.getInstance()).edit()
                .putBoolean("eula.shown", true).putString("default.user.account", "user@example.com").apply();
        // A geo link opened into the pin map, and one shared as text with a subject.
        Place opened = pinOf(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.8868,-87.6368")));
        assertEquals(41.8868, opened.getLatitudeDegrees(), 1e-6);
        assertEquals(-87.6368, opened.getLongitudeDegrees(), 1e-6);
        Place shared = pinOf(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "geo:48.1374,11.5755").putExtra(Intent.EXTRA_SUBJECT, "Marienplatz"));
        assertEquals("Marienplatz", shared.getTitle());
        assertEquals(11.5755, shared.getLongitudeDegrees(), 1e-6);
        // A link with its place in the query is still geocoded.
        assertEquals(41.8781, pinOf(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=41.8781,-87.6298"))).getLatitudeDegrees(), 1e-6);
        // Shared text "geo:0,0" without a query names no place: the pin map opens and stops its progress.
        Intent nowhere = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "geo:0,0")
                .setClass(PhoneLinkApp.getInstance(), DragPinMapActivity.class);
        DragPinMapActivity map = Robolectric.buildActivity(DragPinMapActivity.class, nowhere).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.drag_pin_map_progress).getVisibility());
        // A geo link whose coordinates do not read, and a link that names an address instead of coordinates,
        // name no place either.
        Intent unread = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.8868"))
                .setClass(PhoneLinkApp.getInstance(), DragPinMapActivity.class);
        map = Robolectric.buildActivity(DragPinMapActivity.class, unread).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.drag_pin_map_progress).getVisibility());
        Intent address = new Intent(Intent.ACTION_SEND, Uri.parse("google.navigation:q=Chicago"))
                .setClass(PhoneLinkApp.getInstance(), DragPinMapActivity.class);
        map = Robolectric.buildActivity(DragPinMapActivity.class, address).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.drag_pin_map_progress).getVisibility());
    }

    /** The place that the pin map shows for the intent it was opened with. */
    private static Place pinOf(Intent intent) throws Exception {
        intent.setClass(PhoneLinkApp.getInstance(), DragPinMapActivity.class);
        DragPinMapActivity map = Robolectric.buildActivity(DragPinMapActivity.class, intent).setup().get();
        MapBubblePopupView bubble = map.findViewById(R.id.map_bubble_popup);
        waitFor(() -> bubble.getPlace() != null);
        return bubble.getPlace();
    }

    @Test
    public void parkingSpotAndDestination() throws Exception {
        Intent tile = tile(R.id.action_parking_and_destination);
        // With no spot saved by the device yet, the screen asks for them.
        ParkingAndDestinationActivity empty = Robolectric.buildActivity(ParkingAndDestinationActivity.class, tile).setup().get();
        assertTrue(empty.getSupportFragmentManager().getFragments().get(0) instanceof DialogFragment);

        // The device saved its parking spot and destination.
        PreferenceManager.getDefaultSharedPreferences(PhoneLinkApp.getInstance()).edit()
                .putString("saved.parking.spot", "41.885,-87.62").putString("saved.destionation.spot", "41.8925,-87.634").apply();
        ParkingAndDestinationActivity screen = Robolectric.buildActivity(ParkingAndDestinationActivity.class, tile).setup().get();
        assertEquals(0, screen.getSupportFragmentManager().getFragments().size());
        click(screen.findViewById(R.id.map_recenter));
        assertEquals(3, screen.getPlacesInArea(MapZoomIndex.MAP_DFLT_ZOOM_IDX, 0, 0, 0, 0).size());

        click(screen.findViewById(R.id.map_setparking));
        MapBubblePopupView bubble = screen.findViewById(R.id.map_bubble_popup);
        assertEquals(screen.getString(R.string.parking_text), bubble.getPlace().getTitle());
        screen.onAction(bubble.getPlace(), MapBubblePopupView.MapBubbleAction.ACTION_DETAILS);
        Place parking = Place.getPlaceExtra(shadowOf(screen).getNextStartedActivity());
        assertEquals(41.885, parking.getLatitudeDegrees(), 1e-6);
    }

    /** A geocoder that knows of the place only its country. */
    @Implements(Geocoder.class)
    public static class CountryOnlyGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setCountryCode("US");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = CountryOnlyGeocoder.class)
    public void parkingDetailsLeftBeforeTheirAddressArrives() {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        FlaggedPlace parked = new FlaggedPlace(Place.PlaceType.COORDINATE, 41.885, -87.62);
        parked.setFlagged(true);
        Intent intent = new Intent();
        parked.putPlaceExtra(intent);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LastMilePlaceDetailsFragment()).commitNow();
        // The screen is left before the reverse geocoder answers; its answer is then dropped.
        host.pause().stop().destroy();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trafficDistancesFollowTheFixesWhileTheListIsShown() throws Exception {
        IntentUtils.cachedPlaces = new Place[] {new Place(Place.PlaceType.COORDINATE, 41.90, -87.63)};
        ListView list = Robolectric.buildActivity(LiveTrafficListActivity.class).setup().get().getListView();
        TextView distance = list.getAdapter().getView(0, null, list).findViewById(R.id.list_item_distance_bearing)
                .findViewById(R.id.distance_text);
        String before = distance.getText().toString();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.70);
        fix.setLongitude(-87.63);
        fix.setTime(System.currentTimeMillis());
        shadowOf(PhoneLinkApp.getInstance().getSystemService(LocationManager.class)).simulateLocation(fix);
        waitFor(() -> !distance.getText().toString().equals(before));
    }

    @Test
    public void contactsAddressOpensItsDetails() throws Exception {
        // The phone's contacts: a picker for postal addresses and one contact's address.
        ComponentName picker = new ComponentName("com.android.contacts", "com.android.contacts.Picker");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_TYPE);
        shadowOf(PhoneLinkApp.getInstance().getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(PhoneLinkApp.getInstance().getPackageManager()).addIntentFilterForActivity(picker, pick);
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);

        Intent tile = tile(R.id.action_send_to_device);
        ActivityController<ContactSelectorActivity> controller = Robolectric.buildActivity(ContactSelectorActivity.class, tile).setup();
        ContactSelectorActivity selector = controller.get();
        ShadowActivity.IntentForResult asked = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());

        shadowOf(selector).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        waitFor(selector::isFinishing);
        Place contact = Place.getPlaceExtra(shadowOf(selector).getNextStartedActivity());
        assertEquals("Ada Lovelace", contact.getTitle());
        assertEquals("12 Wacker Dr", PlaceAddressAttributes.getAddress(contact).getAddressLine(0));

        // Leaving the picker without a contact closes the screen.
        ContactSelectorActivity cancelled = Robolectric.buildActivity(ContactSelectorActivity.class, tile).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    /** One contact with a postal address, as the phone's contacts provider holds it. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("7")) {
                cursor.addRow(new Object[]{"12 Wacker Dr\nChicago, IL 60601", "Ada Lovelace"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The map's details action, then the details card: save to favourites, share, send to the device. */
    private void actOnDetails(Intent mapIntent) throws Exception {
        BasicLocationDetailsActivity map = Robolectric.buildActivity(BasicLocationDetailsActivity.class, mapIntent).setup().get();
        map.onAction(Place.getPlaceExtra(mapIntent), MapBubblePopupView.MapBubbleAction.ACTION_DETAILS);
        Intent detailsIntent = shadowOf(map).getNextStartedActivity();
        LocationDetailsBase details = Robolectric.buildActivity(LocationDetailsBase.class, detailsIntent).setup().get();
        assertEquals("Lakeside Coffee", ((TextView) details.findViewById(R.id.locd_title)).getText().toString());
        assertEquals("+1 312 555 0101", ((TextView) details.findViewById(R.id.contact_information)).getText().toString());

        details.findViewById(R.id.action_save_location).performClick();
        AlertDialog nameDialog = dialog(details, "create_location_name");
        ((EditText) nameDialog.findViewById(android.R.id.edit)).setText("Morning coffee");
        click(nameDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        FavoriteLocationTable favourites = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
        assertEquals("Morning coffee", favourites.getLocationsByType(FavoriteLocation.Type.LocalSavedLocation).get(0).getName());

        details.findViewById(R.id.action_send_to_friends).performClick();
        click(dialog(details, "share_messages").getButton(DialogInterface.BUTTON_POSITIVE));
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Morning coffee\n120 E Randolph St"));

        details.findViewById(R.id.action_send_to_pnd).performClick();
        assertEquals(1, favourites.findByPendingRoute(true).size());
        assertTrue(shadowOf(PhoneLinkApp.getInstance()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED".equals(i.getAction())));
    }

    /** The intent that a home-screen tile starts, built while the home screen is shown. */
    static Intent tile(int tileId) {
        return IntentUtils.createIntentForAction(tileId, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog(AppCompatActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
