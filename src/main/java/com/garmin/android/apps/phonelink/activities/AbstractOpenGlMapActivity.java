/*
 * Drives an OpenGL map screen: setupMap wires a tile cache, tile renderer, map renderer and map
 * builder to the map view, and the lifecycle and surface callbacks then start, pause, stop and
 * destroy them. Location fixes and compass readings flow through updateLocation, onSensorChanged
 * and setAltHeading into the builder, and the shared fields bearing, currentSpeed and
 * needsMapUpdate decide whether GPS bearing or compass heading turns the map. A tap converts a
 * screen point to geographic bounds, and showPlacesInArea gathers places there and shows them in a
 * bubble popup. getPlacesInArea also posts a message to poiHandler that shows or hides the static
 * POI icon.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.math.GeoUtils;
import app.settings.PreferenceUtils;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.opengl.MapTileCache;
import com.garmin.android.obn.client.mpm.opengl.MapTileRenderer;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapBuilder;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapRenderer;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.mpm.opengl.PlaceSource;
import com.garmin.android.obn.client.mpm.opengl.RenderedTileManager;
import com.garmin.android.obn.client.mpm.vector.AbstractMercatorMapActivity;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.nav.Point2;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract map activity that uses OpenGL to perform rendering.
 */
public abstract class AbstractOpenGlMapActivity extends AbstractMercatorMapActivity implements SharedPreferences.OnSharedPreferenceChangeListener, SurfaceHolder.Callback,
        PlaceSource, SensorEventListener, MapBubblePopupView.MapBubbleListener {

    /** The search radius in dp. */
    public static final int SEARCH_RADIUS_DP = 25;

    private static final int ACCURACY_LIMIT_M = 3;

    /**
     * The duration of time, in milliseconds, between compass-related alerts.
     */
    private static final int COMPASS_ALERT_INTERVAL_MS = 1 * 60 * 1000;

    /**
     * Delay, in milliseconds, before compass headings may update the map again.
     */
    private static final int MAP_HOLD_DELAY_MS = 5 * 1000;

    private static final int MAX_BUBBLE_ITEMS = 5;

    private static final int MIN_LONGITUDE = -180;

    /** Message key carrying the visibility of the static POI notification. */
    public static final String STATIC_POIS_CHANGED_KEY = "static_pois_changed_notification";

    /**
     * Null when the layout has no bubble view; showPlacesInArea, onSaveInstanceState,
     * hideRecenterButton and onScroll2 check for that, but hideBubble and showBubble do not.
     */
    protected MapBubblePopupView mapBubblePopup;

    /**
     * Offsets passed to every updateMapCenter call so the map center shifts while the bubble is
     * open; onNoReferencePlace resets both to zero.
     */
    private int offsetX;

    private int offsetY;

    /** Pixel density of the display. */
    public float displayDensity;

    /** The map builder. */
    protected OpenGlMapBuilder mapBuilder;

    /** The OpenGL map view. */
    protected OpenGlMapView mapView;

    /** The OpenGL map renderer. */
    protected OpenGlMapRenderer mapRenderer;

    /** The static POI notification icon. */
    private ImageView poiNotificationIcon;

    /** The map tile renderer. */
    private MapTileRenderer tileRenderer;

    /** The map tile cache. */
    private MapTileCache tileCache;

    /** Mirrors the touch state passed to the map builder. */
    private boolean touchActive;
    
    /**
     * Speed of the previous fix; below 3 it lets compass readings drive the heading when
     * mUseAltHeading is set.
     */
    private float currentSpeed;

    /**
     * Accuracy of the previous fix, reused when setAltHeading pushes a compass heading.
     */
    private float currentAccuracy;
    
    /** The accelerometer values. */
    private final float[] accelerometerValues = new float[3];

    /** The compass values. */
    private final float[] magneticValues = new float[3];

    /**
     * The minimum magnetic strength, in micro-tesla (uT), that is valid at the current location.
     */
    private float minMagneticStrength = 30;

    /**
     * The maximum magnetic strength, in micro-tesla (uT), that is valid at the current location.
     */
    private float maxMagneticStrength = 100;

    /**
     * Last heading sent to the builder: the GPS bearing, or the compass azimuth with declination
     * added.
     */
    private float bearing;

    /**
     * Time before which compass readings do not set needsMapUpdate again; maybeShowCompassAlert
     * pushes it 5 seconds ahead.
     */
    private long compassHoldUntil;

    /**
     * Passed to the builder with each location or heading update.
     */
    private boolean needsMapUpdate;

    /**
     * Time after which maybeShowCompassAlert starts holding the map; setupMap sets it 5 seconds
     * ahead.
     */
    private long lastCheckTime;

    /**
     * Earliest time the compass toast may show again; zero means not yet set.
     */
    private long nextAlertTime;

    /**
     * Read once in setupMap from the "compass_alerts" preference.
     */
    private boolean compassAlertsEnabled;

    /** The geo field for the last known location. Used to correct azimuth. */
    private GeomagneticField geomagneticField;

    /** The currently shown compass toast */
    private Toast compassToast;

    protected int mapMode = 0;

    /**
     * Appends to list each titled place whose fixed-point coordinates lie inside the closed
     * rectangle; places with an empty title are skipped.
     */
    private void collectPlacesInBounds(List<Place> places, int latitudeOneE6, int longitudeOneE6, int latitudeTwoE6, int longitudeTwoE6, List<Place> list) {
        for (Place place : places) {
            if (TextUtils.isEmpty(place.getTitle())) {
                continue;
            }
            int placeLatitude = place.getLatitude();
            int placeLongitude = place.getLongitude();
            if (placeLatitude >= latitudeOneE6 && placeLongitude >= longitudeOneE6 && placeLatitude <= latitudeTwoE6 && placeLongitude <= longitudeTwoE6) {
                list.add(place);
            }
        }
    }

    /**
     * Compass heading starts off; only the base class can turn mUseAltHeading on, so until then
     * headings come from GPS bearing.
     */
    public AbstractOpenGlMapActivity(boolean recenterAfterUserIdle, boolean recenterAfterLocationChanged, boolean invalidateOnSettle) {
        super(recenterAfterUserIdle, recenterAfterLocationChanged, invalidateOnSettle);

        mUseAltHeading = false;
    }

    @Override
    public void onAction(Place place, MapBubblePopupView.MapBubbleAction action) {
    }

    /**
     * Sends a compass heading to the builder with the base class's current position and the
     * accuracy and speed of the last fix.
     */
    @Override
    protected void setAltHeading(float azimuth) {
        super.setAltHeading(azimuth);

        Point2 loc = getCurrentPosition();
        if (mapBuilder != null) {
            mapBuilder.updateLocation(loc.xPos, loc.yPos, currentAccuracy, azimuth, currentSpeed, needsMapUpdate);
        }
    }

    @Override
    protected void updateLocation(Location location) {
        int currentLatitude = GeoUtils.degreesToFixed(location.getLatitude());
        int currentLongitude = GeoUtils.degreesToFixed(location.getLongitude());
        float currentSpeed = location.getSpeed();
        float currentAccuracy = location.getAccuracy();

        // Tests the speed of the previous fix, as the fields are updated only after the builder
        // call. In compass mode it refreshes the geomagnetic model; otherwise the fix's bearing
        // becomes the heading and the map must update.
        if (mUseAltHeading && this.currentSpeed < 3) {
            geomagneticField = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(), location.getTime());

            // Valid range is half to twice the expected field strength (nT converted to uT).
            maxMagneticStrength = geomagneticField.getFieldStrength() * 0.002f;
            // getFieldStrength is in nanotesla: for 50000 nT the accepted range is 25 to 100 uT.
            minMagneticStrength = geomagneticField.getFieldStrength() * 0.0005f;
        } else {
            bearing = location.getBearing();
            needsMapUpdate = true;
        }

        if (mapBuilder != null) {
            mapBuilder.updateLocation(currentLatitude, currentLongitude, currentAccuracy, bearing, currentSpeed, needsMapUpdate);
        }

        this.currentSpeed = currentSpeed;
        this.currentAccuracy = currentAccuracy;

        super.updateLocation(location);
    }

    public void showPlacesInArea(int latitudeOneE6, int longitudeOneE6, int latitudeTwoE6, int longitudeTwoE6) {
        List<Place> list = new ArrayList<Place>();

        // Only getPlacesInArea is tried first; as shown it returns null, so the search continues
        // with getPlaces and then getPlacesNear while the list stays empty.
        List<Place> places = getPlacesInArea(getZoomIndex(), latitudeTwoE6, longitudeTwoE6, latitudeOneE6, longitudeOneE6);
        if (places != null && places.size() > 0) {
            collectPlacesInBounds(places, latitudeOneE6, longitudeOneE6, latitudeTwoE6, longitudeTwoE6, list);
        } else {
            places = getPlaces(getZoomIndex(), latitudeTwoE6, longitudeTwoE6, latitudeOneE6, longitudeOneE6);
            if (places != null && places.size() > 0) {
                collectPlacesInBounds(places, latitudeOneE6, longitudeOneE6, latitudeTwoE6, longitudeTwoE6, list);
            }
            if (list.size() <= 0) {
                places = getPlacesNear(getZoomIndex(), latitudeTwoE6, longitudeTwoE6, latitudeOneE6, longitudeOneE6);
                if (places != null && places.size() > 0) {
                    collectPlacesInBounds(places, latitudeOneE6, longitudeOneE6, latitudeTwoE6, longitudeTwoE6, list);
                }
            }
        }

        // The exact center of the rectangle
        int latitude = latitudeOneE6 / 2 + latitudeTwoE6 / 2;
        // Halving each corner before adding keeps the sum inside int range; for odd values it can
        // land one unit low, e.g. 3/2 + 5/2 = 3 rather than 4.
        int longitude = longitudeOneE6 / 2 + longitudeTwoE6 / 2;

        Place startPlace = new Place(Place.PlaceType.COORDINATE, latitude, longitude);

        // With no match, a bare coordinate place at the center stands in; otherwise places are
        // ordered nearest to the center first.
        if (list.size() <= 0) {
            list.add(startPlace);
        } else {
            // Sort them
            Collections.sort(list, new Place.DistanceComparator(startPlace));
        }

        if (mapBubblePopup != null) {
            // The nearest place becomes the reference place and the map pans to it; with several,
            // the bubble lists all of them.
            if (list.size() == 1) {
                Place place = list.get(0);
                setReferencePlace(place);
                showBubbleForPlace(place, -1);
                panTo(place.getLatitude(), place.getLongitude(), getHeading(), true);
            } else if (list.size() > 1) {
                Place place = list.get(0);
                setReferencePlace(place);
                showBubbleForPlaces(list, -1);
                panTo(place.getLatitude(), place.getLongitude(), getHeading(), true);
            }
        } else {
            if (list.size() == 1) {
                Place place = list.get(0);
            }
        }

        return;
    }

    protected void hideBubble() {
        mapBubblePopup.setVisibility(View.GONE);
    }

    protected void setTrafficVisible(boolean val) {
        tileRenderer.setTrafficEnabled(val);
    }

    /**
     * Returns whether the given polygon lies outside all restricted regions.
     */
    public boolean isOutsideRestrictedRegions(final Context context, final Polygon currentPolygon) {
        // Region polygons are built anew on each call from the context.
        final Polygon russiaPolygon = new Polygon(context, Polygon.PolygonRegion.RUSSIA);
        final Polygon kaliningradPolygon = new Polygon(context, Polygon.PolygonRegion.KALINGRAD);
        final Polygon atncRussiaPolygon = new Polygon(context, Polygon.PolygonRegion.RUSSIA_OTHER_HEMISPHERE);

        // Each pair is tested in both directions, so the result is true only when none of the
        // three regions overlaps the polygon either way.
        boolean isGood = (!currentPolygon.intersects(russiaPolygon) && !russiaPolygon.intersects(currentPolygon)) && (!currentPolygon.intersects(kaliningradPolygon) && !kaliningradPolygon.intersects(currentPolygon))
                && (!currentPolygon.intersects(atncRussiaPolygon) && !atncRussiaPolygon.intersects(currentPolygon));
        return isGood;
    }

    /** A long press does nothing on these maps; a tap shows the places under it. */
    @Override
    public void onLongPress2(float x, float y) {
    }

    /**
     * Flips y to count from the bottom edge, then asks the renderer for bounds around the point
     * within 25 dp; at density 2.0 that is 50 pixels.
     */
    @Override
    public final void onSingleTap(float x, float y) {
        int[] geoBounds = new int[4]; // minLat, minLon, maxLat, maxLon.
        y = mapView.getHeight() - y;
        int zoomLevel = getZoomIndex().ordinal();
        mapRenderer.viewCoordsToGeoBounds((int) x, (int) y, (int) (SEARCH_RADIUS_DP * displayDensity), zoomLevel, geoBounds);
        int minLat = geoBounds[0];
        int minLon = geoBounds[1];
        int maxLat = geoBounds[2];
        int maxLon = geoBounds[3];
        showPlacesInArea(minLat, minLon, maxLat, maxLon);
    }

    /**
     * Centers the map above the bubble by half its height in dp: a 300 px bubble at density 2
     * gives offsetY 75. The view must already be measured.
     */
    protected void showBubble() {
        offsetX = 0;
        offsetY = (int) (((mapBubblePopup.getMeasuredHeight()) / 2) / displayDensity);
        Animation animation = AnimationUtils.loadAnimation(AbstractOpenGlMapActivity.this, R.anim.slide_in_from_right);
        mapBubblePopup.setAnimation(animation);
        mapBubblePopup.setVisibility(View.VISIBLE);
    }

    /**
     * The timeout argument is not used here.
     */
    protected void showBubbleForPlace(Place location, long timeoutMillis) {
        mapBubblePopup.setPlace(location);
        showBubble();
    }

    protected void showBubbleForPlaces(List<Place> locations, long timeoutMillis) {
        mapBubblePopup.setPlaces(locations);
        showBubble();
    }

    /**
     * Once lastCheckTime has passed, each call holds compass map updates for 5 seconds. The toast
     * shows only when alerts are enabled and nextAlertTime has passed, then waits at least a
     * minute; returns true only when it showed.
     */
    protected boolean maybeShowCompassAlert() {
        long currentTimeMillis = System.currentTimeMillis();

        if (currentTimeMillis > lastCheckTime) {
            compassHoldUntil = currentTimeMillis + MAP_HOLD_DELAY_MS;
            needsMapUpdate = false;
        }

        if (compassAlertsEnabled && nextAlertTime < currentTimeMillis) {
            nextAlertTime = currentTimeMillis + COMPASS_ALERT_INTERVAL_MS;
            compassToast.show();
            return true;
        }
        return false;
    }

    @Override
    protected void setupMap(Bundle savedInstanceState, int mapModePref) {
        // The builder is created from local references and stored in the fields only after the
        // views are found.
        super.setupMap(savedInstanceState,mapModePref);

        tileCache = new MapTileCache(this);
        RenderedTileManager tileManager = new RenderedTileManager(this);
        MapTileRenderer tileRenderer = new MapTileRenderer(getApplicationContext(), tileManager, tileCache);
        OpenGlMapRenderer mapRenderer = new OpenGlMapRenderer(tileManager);

        // Initialize the vehicle model.
        int vehicleType = PreferenceUtils.getIntPreference(this, "vehicle", 0);
        // A stored vehicle value of 2 means the last used vehicle is read instead.
        if (vehicleType == 2) {
            vehicleType = PreferenceUtils.getIntPreference(this, "vehicle_last_used", 0);
        }
        String vehicleModelPath = PreferenceUtils.getVehicleIconPath(this, vehicleType);
        OpenGlMapBuilder mapBuilder = new OpenGlMapBuilder(this, mapRenderer, tileRenderer, this, vehicleModelPath);
        mapBuilder.updateZoomIndex(getZoomIndex(), 1.0F, false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayDensity = metrics.density;

        // Pending POI notification icon
        poiNotificationIcon = (ImageView) findViewById(R.id.poi_notification);

        mapBubblePopup = (MapBubblePopupView) findViewById(R.id.map_bubble_popup);
        if (mapBubblePopup != null) {
            mapBubblePopup.setMapBubbleListener(this);
            // Restores the bubble when the saved state says it was shown, mirroring
            // onSaveInstanceState.
            if (savedInstanceState != null && savedInstanceState.getBoolean("map_bubble.shown")) {
                mapBubblePopup.restoreState(savedInstanceState);
                showBubble();
            }
        }

        this.mapBuilder = mapBuilder;
        this.mapRenderer = mapRenderer;
        this.tileRenderer = tileRenderer;

        mapView = (OpenGlMapView) findViewById(R.id.map_view);
        mapView.getHolder().addCallback(this);
        mapView.setRenderer(mapRenderer);

        LayoutInflater inflater = getLayoutInflater();

        View layout = inflater.inflate(R.layout.compass_toast, (ViewGroup) findViewById(R.id.compass_toast_layout_root));

        compassToast = new Toast(getApplicationContext());
        compassToast.setGravity(Gravity.CENTER, 0, 0);
        compassToast.setDuration(Toast.LENGTH_LONG);
        compassToast.setView(layout);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        compassAlertsEnabled = preferences.getBoolean("compass_alerts", false);
        // Keeps an existing alert time; on first setup the first alert waits at least 5 seconds.
        if (nextAlertTime == 0) {
            nextAlertTime = System.currentTimeMillis() + MAP_HOLD_DELAY_MS;
        }
        needsMapUpdate = true;
        lastCheckTime = System.currentTimeMillis() + MAP_HOLD_DELAY_MS;
    }

    @Override
    public Place getPlace2(MapZoomIndex zoomIndex) {
        return null;
    }

    /**
     * Bit 1 of flags also refreshes the tiles; POIs are rebuilt on every call.
     */
    @Override
    public void onPlacesUpdated(int flags) {
        // Tell the map builder to rebuild POI stuff
        mapBuilder.notifyNewPois();
        if ((flags & 1) != 0) {
            mapBuilder.refreshTiles();
        }
    }

    @Override
    protected void applyZoom(MapZoomIndex zoomIndex, boolean immediate) {
        mapBuilder.updateZoomIndex(zoomIndex, getZoomScale(), immediate);
    }

    /**
     * Clears the touch state before zooming, as zoomOut does too.
     */
    @Override
    protected void zoomIn() {
        onMoveSettled();
        super.zoomIn();
    }

    @Override
    protected void zoomOut() {
        onMoveSettled();
        super.zoomOut();
    }

    @Override
    protected void onNoReferencePlace() {
        offsetX = 0;
        offsetY = 0;
        mapBuilder.followVehicle();
    }

    @Override
    public List<Place> getPlacesInArea(MapZoomIndex zoomIndex, int minLat, int minLon, int maxLat, int maxLon) {

        // left and bottom hold latitudes, right and top longitudes, all in degrees; the four
        // corners form the test polygon.
        double left = GeoUtils.fixedToDegrees(minLat);
        double right = GeoUtils.fixedToDegrees(minLon);
        double bottom = GeoUtils.fixedToDegrees(maxLat);
        double top = GeoUtils.fixedToDegrees(maxLon);

        ArrayList<Polygon.Point2> arr = new ArrayList<Polygon.Point2>();
        arr.add(new Polygon.Point2(bottom, top));
        arr.add(new Polygon.Point2(bottom, right));
        arr.add(new Polygon.Point2(left, top));
        arr.add(new Polygon.Point2(left, right));
        Polygon polygon = new Polygon(arr, Polygon.PolygonRegion.NONE);

        Message msg = poiHandler.obtainMessage();
        Bundle data = new Bundle();
        // A minimum longitude of exactly -180 hides the icon without the region test.
        if (right == MIN_LONGITUDE) {
            data.putInt(STATIC_POIS_CHANGED_KEY, View.GONE);
        } else {
            data.putInt(STATIC_POIS_CHANGED_KEY, isOutsideRestrictedRegions(AbstractOpenGlMapActivity.this, polygon) ? View.VISIBLE : View.GONE);
        }
        msg.setData(data);
        // The result reaches the icon through poiHandler; the method itself returns no places.
        poiHandler.sendMessage(msg);
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // An unreliable sensor accuracy may raise the compass alert, but only in slow compass
        // mode.
        if (accuracy <= 0 && mUseAltHeading && this.currentSpeed < 3) {
            maybeShowCompassAlert();
        }
    }

    @Override
    protected void onDestroy() {
        
        super.onDestroy();

        tileCache.close(this);

        mapView.getHolder().removeCallback(this);
        mapView.destroy();

        // The builder is stopped here, and the builder and renderer are destroyed off the main
        // thread; the fields are then cleared so surfaceDestroyed skips its stop.
        mapBuilder.stop();
        final OpenGlMapBuilder builderToDestroy = mapBuilder;
        final MapTileRenderer rendererToDestroy = tileRenderer;

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (builderToDestroy != null)
                    builderToDestroy.destroy();

                if (rendererToDestroy != null)
                    rendererToDestroy.destroy();
            }
        }).start();

        mapBuilder = null;
        tileRenderer = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
        if (compassToast != null) {
            compassToast.cancel();
        }

        // Unregisters the preference and sensor listeners that onResume registers, so no callbacks
        // arrive while paused.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);

        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        sm.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean paid = PreferenceUtils.isPaidSubscription(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Bit 0x20 of map_layers enables 3D models for paid users; the default 39 (0x27) has that
        // bit set.
        int layers = prefs.getInt("map_layers", 39);
        boolean d = paid && ((layers & 0x20) != 0);
        mapBuilder.setModelsEnabled(d);
        mapBuilder.setMapView(getMapMode());
        mapBuilder.notifyNewPois();
        mapBuilder.refreshTiles();
        tileRenderer.setModelsEnabled(d);
        prefs.registerOnSharedPreferenceChangeListener(this);

        mapView.onResume();

        SensorManager sm;

        final List<Sensor> magneticSensors;
        final List<Sensor> accelerometerSensors;
        final List<Sensor> rotationSensors;

        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        magneticSensors = sm.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensors = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
        rotationSensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
        final boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");

        int compassType = PreferenceUtils.getIntPreference(getApplicationContext(), "compass_type", 0);
        // Compass type 0 with both sensors present and not the excluded manufacturer uses
        // accelerometer plus magnetometer; otherwise the orientation sensor is used if present,
        // and with neither no heading updates arrive.
        if (compassType == 0 && magneticSensors.size() > 0 && accelerometerSensors.size() > 0 && !isSamsung) {
            Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            Sensor magnetic = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sm.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);

        } else if (rotationSensors.size() > 0) {
            Sensor orientation = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sm.registerListener(this, orientation, SensorManager.SENSOR_DELAY_UI);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapBubblePopup != null && mapBubblePopup.isShown()) {
            mapBubblePopup.saveState(outState);
            outState.putBoolean("map_bubble.shown", true);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Compass input is ignored unless compass heading is on and the previous fix was slower
        // than 3.
        if (!mUseAltHeading || currentSpeed >= 3) {
            return;
        }

        final int sensorType;

        sensorType = event.sensor.getType();

        float[] array = null;
        float azimuth = 0;

        switch (sensorType) {
        // Rotation sensor event
        default:
        // Any other sensor type falls through here and reads values[0] as the azimuth.
        case Sensor.TYPE_ORIENTATION:
            azimuth = event.values[0];
            break;

        // Acceleration sensor event
        case Sensor.TYPE_ACCELEROMETER:
            array = accelerometerValues;
            break;

        case Sensor.TYPE_MAGNETIC_FIELD:
            array = magneticValues;
            // Strength is taken from the stored values of the previous magnetic event, as this
            // event's values are copied in below.
            double strength = Math.sqrt(magneticValues[0] * magneticValues[0] + magneticValues[1] * magneticValues[1] + magneticValues[2] * magneticValues[2]);

            if (strength < minMagneticStrength || strength > maxMagneticStrength) {
                maybeShowCompassAlert();
            }
            break;
        }

        // Copies this event into its array, then derives azimuth in degrees (range -180 to 180)
        // from the stored accelerometer and magnetic readings.
        if (array != null && (sensorType == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)) {
            for (int i = 0; i < 3; i++) {
                array[i] = event.values[i];
            }

            if (magneticValues != null && accelerometerValues != null) {
                float[] r = new float[16];
                float[] outSensorMatrix = new float[3];
                SensorManager.getRotationMatrix(r, null, accelerometerValues, magneticValues);
                SensorManager.getOrientation(r, outSensorMatrix);
                azimuth = (float) Math.toDegrees(outSensorMatrix[0]);
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getOrientation();

        // Rotates the azimuth for the screen orientation. For case 0 or 4, -90 becomes 270, and
        // with 4 another 180 gives 90. For 270, 30 becomes 300 and 120 becomes 30. For 90, 300
        // becomes 390 and then 30.
        switch (rotation) {
        case Surface.ROTATION_0:
        case 4:
            if (azimuth < 0) {
                azimuth += 360f;
            }
            if (rotation == 4) {
                azimuth += 180f;
                if (azimuth > 359) {
                    azimuth -= 360;
                }
            }
            break;
        case Surface.ROTATION_270:
            // Compensate for 90 degree rotation of chipset (rotate CCW)
            if (azimuth < 90) {
                azimuth = 360f - (90 - azimuth);
            } else {
                azimuth -= 90;
            }
            break;
        case Surface.ROTATION_90:
            // Compensate for 90 degree rotation of chipset
            azimuth += 90;
            if (azimuth > 359) {
                azimuth = azimuth - 360;
            }
            break;
        }

        // Protected against shaking
        if (Math.abs(azimuth - bearing) < 5) {
            return;
        }

        if (geomagneticField != null) {
            azimuth += geomagneticField.getDeclination();
        }

        bearing = azimuth;

        // Compass readings may move the map again only after the hold from maybeShowCompassAlert
        // ends.
        if (compassHoldUntil < System.currentTimeMillis()) {
            needsMapUpdate = true;
        }

        setAltHeading(azimuth);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Repeats the model check of onResume when the layers preference changes.
        if ("map_layers".equals(key)) {
            boolean paid = PreferenceUtils.isPaidSubscription(this);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            int preference = preferences.getInt("map_layers", 39);
            boolean d = paid && ((preference & 0x20) != 0);
            mapBuilder.setModelsEnabled(d);
            tileRenderer.setModelsEnabled(d);
        } else if ("map_version".equals(key)) {
            if (mapBuilder != null) {
                mapBuilder.notifyNewMapVersion();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the builder and tile renderer only when the activity is finishing.
        if (isFinishing()) {
            mapBuilder.stop();
            tileRenderer.stop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int width, int height) {
        mapBuilder.setViewSize(width, height);
    }

    /**
     * The builder runs while the surface exists; surfaceDestroyed stops it again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mapBuilder.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mapBuilder != null) {
            mapBuilder.stop();
        }
    }

    @Override
    public void onLayoutChanged(final int left, final int top, final int right, final int bottom, final int bubbleWidth, final int bubbleHeight) {
        offsetX = 0;
        // A 400 px wide bubble at density 2 gives 400/2/2 - 16 = 84.
        offsetY = (int) ((float) (bubbleWidth / 2) / displayDensity - displayDensity * 8.0F);
        mapBuilder.updateMapCenter(getCenterPosition().xPos, getCenterPosition().yPos,  getHeading(), offsetX, offsetY, true);
    }

    @Override
    protected void moveMapTo(int latitudeE6, int longitudeE6, float altHeading, boolean immediate) {
        mapBuilder.updateMapCenter(latitudeE6, longitudeE6,  altHeading, offsetX, offsetY, immediate);
    }

    @Override
    protected void onZoomChanged() {
        mapBuilder.updateZoomIndex(getZoomIndex(), getZoomScale(), false);
    }

    @Override
    protected void hideRecenterButton() {
        super.hideRecenterButton();

        if (mapBubblePopup != null && mapBubblePopup.isShown()) {
            hideBubble();
        }
    }

    @Override
    protected void showRecenterButton() {
        super.showRecenterButton();
    }

    @Override
    protected void onMoveSettled() {
        super.onMoveSettled();
        // touchActive mirrors the flag sent to the builder: onViewStopped sets it true and
        // onMoveSettled false.
        mapBuilder.updateTouchState(false);
        touchActive = false;
    }

    @Override
    public void onScroll2(float xPosition, float yPosition) {

        super.onScroll2(xPosition, yPosition);

        if (mapBubblePopup != null && mapBubblePopup.isShown()) {
            hideBubble();
        }
    }

    @Override
    protected void onViewStopped() {
        super.onViewStopped();
        mapBuilder.updateTouchState(true);
        touchActive = true;
    }

    // Intentionally empty.
    public void onMapRotate(float degrees, float pivot) {
    }

    @Override
    protected void setReferencePlace(Place place) {
        // Tells the builder that the selected POI changed so it can redraw it.
        super.setReferencePlace(place);
        mapBuilder.notifySelectedPoiChanged();

    }

  /**
   * Created during construction, so it handles messages on the thread that built the activity and
   * updates the icon there; it does nothing until setupMap finds the icon view.
   */
  private final Handler poiHandler = new Handler(){     
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if(bundle != null && poiNotificationIcon != null){
                int key = bundle.getInt(STATIC_POIS_CHANGED_KEY);
                poiNotificationIcon.setVisibility(key == View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            super.handleMessage(msg);
        }
    };
}
