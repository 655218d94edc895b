package com.garmin.android.apps.phonelink.activities;

import static com.garmin.android.apps.phonelink.activities.PlaceScreensTest.click;
import static com.garmin.android.apps.phonelink.activities.PlaceScreensTest.dialog;
import static com.garmin.android.apps.phonelink.activities.PlaceScreensTest.tile;
import static com.garmin.android.apps.phonelink.activities.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.model.WeatherData;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;
import com.garmin.proto.generated.WeatherProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.GcsServer;

/** Weather, weather alerts, safety cameras, parking lots and traffic cameras from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceScreensTest {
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
    public void weatherAndForecast() throws Exception {
        BasicWeatherActivity weather = Robolectric.buildActivity(BasicWeatherActivity.class, tile(R.id.action_weather)).setup().get();
        waitFor(() -> weather.findViewById(R.id.current_weather_temperature) != null);
        assertEquals("Chicago, IL", ((TextView) weather.findViewById(R.id.current_weather_detail_heading)).getText().toString());
        assertEquals("Partly cloudy", ((TextView) weather.findViewById(R.id.current_weather_description)).getText().toString());

        // A low visibility of 100 m shows as a distance in the US units of the test locale, not as a temperature.
        WeatherData foggy = new WeatherData(WeatherProto.WeatherResponse.newBuilder().build());
        foggy.setVisibility(100);
        foggy.setForecasts(new WeatherData.Forecast[0]);
        weather.showWeather(foggy);
        assertEquals("300 ft", ((TextView) weather.findViewById(R.id.current_weather_detail2)).getText().toString());

        // A day of the forecast row opens that day's forecast page.
        weather.findViewById(R.id.current_weather_day2).performClick();
        Intent day = shadowOf(weather).getNextStartedActivity();
        BasicWeatherForecastActivity forecast = Robolectric.buildActivity(BasicWeatherForecastActivity.class, day).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) forecast.findViewById(R.id.pager)).getCurrentItem());

        // A refresh while the server cannot be reached says so.
        server.stop();
        weather.onOptionsItemSelected(new RoboMenuItem(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith(weather.getString(R.string.unable_to_fulfill_request)));
    }

    @Test
    public void weatherAlertsOnTheMap() throws Exception {
        AdvancedWeatherMapActivity map = Robolectric.buildActivity(AdvancedWeatherMapActivity.class, tile(R.id.action_weather_map)).setup().get();
        TextView legend = map.findViewById(R.id.error_view);
        // The renderer asks for the places of the visible area; the alerts of the area are fetched.
        map.getPlacesInArea(MapZoomIndex.MAP_R10, semicircles(41.6), semicircles(-88.0), semicircles(42.1), semicircles(-87.4));
        waitFor(() -> legend.getText().toString().endsWith("Stand-in Weather"));

        // A tap inside the wind advisory's zone shows it; its details open from the bubble.
        map.showPlacesInArea(semicircles(41.86), semicircles(-87.66), semicircles(41.90), semicircles(-87.62));
        MapBubblePopupView bubble = map.findViewById(R.id.map_bubble_popup);
        waitFor(() -> bubble.getPlace() != null);
        assertEquals("Wind Advisory", bubble.getPlace().getTitle());
        map.onAction(bubble.getPlace(), MapBubblePopupView.MapBubbleAction.ACTION_DETAILS);
        WeatherAlertDetailsActivity details = Robolectric.buildActivity(WeatherAlertDetailsActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        assertEquals("Gusts up to 70 km/h along the lake shore.", ((TextView) details.findViewById(R.id.weather_alert_details)).getText().toString());

        // Another area while the server cannot be reached: the legend says so.
        server.stop();
        map.getPlacesInArea(MapZoomIndex.MAP_R10, semicircles(47.0), semicircles(11.0), semicircles(49.0), semicircles(12.0));
        waitFor(() -> legend.getText().toString().equals(map.getString(R.string.server_error)));
    }

    @Test
    public void safetyCamerasAndParkingLists() throws Exception {
        SafetyCamerasListActivity cameras = Robolectric.buildActivity(SafetyCamerasListActivity.class, tile(R.id.action_safety_cameras)).setup().get();
        ListView cameraList = cameras.requireListView();
        waitFor(() -> cameraList.getAdapter() != null && cameraList.getAdapter().getCount() == 3);
        cameras.onOptionsItemSelected(new RoboMenuItem(R.string.safety_camera_info));
        assertEquals(SafetyCameraInfoActivity.class.getName(), shadowOf(cameras).getNextStartedActivity().getComponent().getClassName());
        cameraList.performItemClick(null, 0, 0);
        assertEquals(BasicLocationDetailsActivity.class.getName(), shadowOf(cameras).getNextStartedActivity().getComponent().getClassName());

        // Far from any camera the list says there is none.
        Intent atSea = new Intent();
        new Place(Place.PlaceType.COORDINATE, 30.0, -40.0).putPlaceExtra(atSea);
        SafetyCamerasListActivity none = Robolectric.buildActivity(SafetyCamerasListActivity.class, atSea).setup().get();
        waitFor(() -> none.hintView.getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.safetycam_no_camera_text), none.hintView.getText().toString());

        DynamicParkingListActivity parking = Robolectric.buildActivity(DynamicParkingListActivity.class, tile(R.id.action_dynamicparkings)).setup().get();
        ListView lots = parking.requireListView();
        waitFor(() -> lots.getAdapter() != null && lots.getAdapter().getCount() == 3);
        assertEquals("Millennium Garage", ((Place) lots.getAdapter().getItem(0)).getTitle());
        lots.performItemClick(null, 1, 1);
        Intent lot = shadowOf(parking).getNextStartedActivity();
        assertEquals(3, Place.getPlaceArrayExtra(lot).length);
        assertEquals(1, lot.getIntExtra(IntentUtils.EXTRA_SELECTED_PLACE, -1));

        // The Taiwan parking service answers only in Taiwan.
        DynamicParkingListTwActivity taiwan = Robolectric.buildActivity(DynamicParkingListTwActivity.class, tile(R.id.action_dynamicparkings_tw)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith(taiwan.getString(R.string.not_authorized_error_message)));
    }

    @Test
    public void trafficCameraPhotos() throws Exception {
        PhotoLiveActivity photos = Robolectric.buildActivity(PhotoLiveActivity.class, tile(R.id.action_photo_live)).setup().get();
        GridView grid = waitForGrid(photos, 1);
        // The only card adds cameras by road.
        grid.getAdapter().getView(0, null, grid).performClick();
        SelectRoadActivity roads = Robolectric.buildActivity(SelectRoadActivity.class, shadowOf(photos).getNextStartedActivity()).setup().get();
        ListView roadList = roads.requireListView();
        waitFor(() -> roadList.getAdapter() != null && roadList.getAdapter().getCount() == 2);
        roadList.performItemClick(roadList.getAdapter().getView(0, null, roadList), 0, 0);

        CamerasListActivity cameras = Robolectric.buildActivity(CamerasListActivity.class, shadowOf(roads).getNextStartedActivity()).setup().get();
        ListView cameraList = cameras.findViewById(android.R.id.list);
        assertEquals("I-90 at Ohio St", ((Place) cameraList.getAdapter().getItem(0)).getTitle());
        cameraList.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(cameras).peekNextStartedActivity() != null);

        // The saved camera's picture, fetched from its image URL.
        PhotoLiveDetailsActivity details = Robolectric.buildActivity(PhotoLiveDetailsActivity.class, shadowOf(cameras).getNextStartedActivity()).setup().get();
        ImageView picture = details.findViewById(R.id.PhotoDetails_ImageView);
        // The stand-in draws full camera images 320 pixels wide; the loading picture is smaller.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 320);

        // Back on the camera screen the camera is listed before the add card.
        PhotoLiveActivity again = Robolectric.buildActivity(PhotoLiveActivity.class, tile(R.id.action_photo_live)).setup().get();
        waitForGrid(again, 2);
        // Its edit screen removes all saved cameras once that is confirmed.
        again.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 1));
        PhotoLiveEditActivity edit = Robolectric.buildActivity(PhotoLiveEditActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        edit.onOptionsItemSelected(new RoboMenuItem(10));
        click(dialog(edit, "delete_confirmation").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, ((TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class)).loadAll().size());

        // Without a network connection the screen says the server cannot be reached.
        ShadowConnectivityManager connectivity = shadowOf(PhoneLinkApp.getInstance().getSystemService(ConnectivityManager.class));
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        PhotoLiveActivity offline = Robolectric.buildActivity(PhotoLiveActivity.class, tile(R.id.action_photo_live)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith(offline.getString(R.string.network_unavailable)));
    }

    @Test
    public void removedTrafficCamerasStayRemoved() throws Exception {
        // Two cameras saved from the road list.
        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        for (String id : new String[]{"IL-101", "IL-102"}) {
            TrafficCamera camera = new TrafficCamera();
            camera.setCameraId(id);
            camera.setName("Camera " + id);
            table.insert(camera);
        }
        // A long press on the first one in the grid removes it; the screen opened again shows one camera.
        PhotoLiveActivity photos = Robolectric.buildActivity(PhotoLiveActivity.class, tile(R.id.action_photo_live)).setup().get();
        GridView grid = waitForGrid(photos, 3);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(dialog(photos, "remove_camera").getButton(DialogInterface.BUTTON_POSITIVE));
        PhotoLiveActivity again = Robolectric.buildActivity(PhotoLiveActivity.class, tile(R.id.action_photo_live)).setup().get();
        waitForGrid(again, 2);

        // The edit screen's delete icon removes the other one.
        again.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 1));
        PhotoLiveEditActivity edit = Robolectric.buildActivity(PhotoLiveEditActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        ListView list = edit.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.traffic_edit_text_img).performClick();
        click(dialog(edit, "delete_item").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, table.loadAll().size());
    }

    @Test
    public void aSavedCameraKeepsItsStreetPlacementWhenSavedAgain() throws Exception {
        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        TrafficCamera camera = new TrafficCamera();
        camera.setCameraId("IL-101");
        camera.setStreetPlacement("Northbound");
        table.insert(camera);
        // Loaded and written back, as the image-URL refresh does.
        table.update(table.loadAll().get(0));
        assertEquals("Northbound", table.loadAll().get(0).getStreetPlacement());
    }

    private static GridView waitForGrid(PhotoLiveActivity screen, int cards) throws Exception {
        waitFor(() -> screen.findViewById(R.id.grid_view) != null);
        GridView grid = screen.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == cards);
        return grid;
    }

    private static int semicircles(double degrees) {
        return CoordinateConverter.toSemicircles(degrees);
    }
}
