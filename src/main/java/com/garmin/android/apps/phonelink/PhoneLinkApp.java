/*
 * Sets up the app process at start-up and keeps process-wide state that other code reaches through
 * the static getInstance accessor. onCreate installs an activity tracker, initialises logging,
 * notification settings, unit defaults and the database, registers Facebook and Twitter login
 * providers, starts the live-track and Connect IQ managers, and connects a location API client.
 * The tracker counts started activities. The first activity to start may launch the Bluetooth
 * service, and the last to stop may stop it. Database access is gated by two volatile flags that
 * listener callbacks set and clear. getDatabase blocks on a shared lock until neither a create nor
 * an upgrade is in progress.
 */
package com.garmin.android.apps.phonelink;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.PreferenceUtils;

import com.facebook.FacebookSdk;
import com.garmin.android.api.btlink.db.BtDatabaseHelper;
import com.garmin.android.api.btlink.util.Base64Utils;
import com.garmin.android.apps.phonelink.access.bt.BluetoothStateReceiver;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.client.requests.ReAuthRequest;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.db.PhoneLinkDatabase;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.gcs.ServerUrls;
import com.garmin.android.apps.phonelink.activities.DragPinMapActivity;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.bussiness.content.LiveContentManager;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.bussiness.purchases.ServiceManagerProvider;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager2;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.FacebookAuthProvider;
import com.garmin.android.lib.authtokens.accounts.TwitterAuthenticator;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import emptyres.Loggers;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PhoneLinkApp extends GarminMobileApplication
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final long BYTES_IN_KILOBYTE = 1024L;
    /**
     * Mutable and static, so any code can change it at run time. It starts as APAC.
     */
    public static BUILD_SCOPE buildScope = BUILD_SCOPE.APAC;
    public static final String ANALYTICS_PREFS_NAME = "analytics_prefs";
    private static final String TAG = "PhoneLinkApp";
    /**
     * Assigned in the constructor, so getInstance returns null only before the platform has built
     * the Application object.
     */
    private static PhoneLinkApp appInstance;
    private ActivityTracker lifecycleCallbacks;
    /**
     * startedActivityCount is changed only by the ActivityTracker callbacks, which the platform
     * calls on the main thread. It drives the Bluetooth service start and stop decisions and the
     * receiver registration.
     */
    private int createdActivityCount, startedActivityCount;
    private boolean inForeground = false;

    private BtDatabaseHelper database;
    /**
     * Written by the database listener callbacks and read from other threads by isDatabaseReady.
     * volatile makes each write visible to those readers without a lock.
     */
    private volatile boolean upgradingDatabase, creatingDatabase;
    private BluetoothDevice connectedDevice;

    private BluetoothStateReceiver bluetoothStateReceiver;

    private SppClient btClient;

    private GoogleApiClient apiClient;
    private LiveContentManager liveContentManager;

    /**
     * Flag for app build environment
     */
    public static enum BUILD_SCOPE {
        CHINA,
        APAC
    }

    public PhoneLinkApp() {
        appInstance = this;
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the service or its network list is null, or when the list is
     * empty. It calls getInstance, so it needs the Application to have been constructed.
     */
    public static boolean isNetworkConnected() {
        boolean ret = false;

        ConnectivityManager cm = (ConnectivityManager) getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
            if (allNetworks != null) {
                for (NetworkInfo networkInfo : allNetworks) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        ret = true;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // The tracker is registered before super.onCreate and the other set-up steps, so activity
        // callbacks are counted from the first activity onward.
        lifecycleCallbacks = new ActivityTracker();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        super.onCreate();
        Loggers.initialize(GarminMobileApplication.getAppContext());
        GncsConfig.init(getAppContext(), null);
        ActionUtils actionUtils = Injector.getSingleton(ActionUtils.class);
        actionUtils.setIconResource(R.drawable.message_unknown);

        // Must run before anything reads distance_units or temperature_units, because it only
        // fills those keys when they are absent.
        initDefaultUnits();

        // create the app database
        initDatabase();

        // Set the Facebook client token
        FacebookSdk.setClientToken(getString(R.string.com_facebook_sdk_client_token));

        // Facebook Sdk initialize
        FacebookSdk.sdkInitialize(this);

        // Facebook login provider
        FacebookAuthProvider facebookProvider =
                new FacebookAuthProvider(R.string.fb_app_id, R.drawable.authentication_icon_phonelink);
        facebookProvider.setPermissions();
        AuthManager.registerProvider("com.facebook.auth.login", facebookProvider);

        // Twitter login provider
        TwitterAuthenticator twitterAuthenticator = new TwitterAuthenticator(R.string.tw_app_id, R.drawable.message_unknown);
        AuthManager.registerProvider("com.twitter.android.auth.login", twitterAuthenticator);

        LiveTrackManager2.initialize(this);
        LiveTrackManager.init(this);
        ConnectIqManager.init(this);
        // The client is built at most once per Application instance. Its callbacks are this
        // object, so connection results update inForeground.
        if (null == apiClient) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        apiClient.connect();
    }

    /**
     * Lazily creates a single LiveContentManager. synchronized on this instance keeps two threads
     * from each creating one.
     */
    public synchronized LiveContentManager getLiveContentManager() {
        if (liveContentManager == null) {
            liveContentManager = new LiveContentManager(this);
        }

        return liveContentManager;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Determines whether or not there is a started activity.
     * @return <code>true</code> if there is a started activity; <code>false</code> otherwise
     */
    public boolean hasVisibleActivity() {
        // Also returns false before onCreate has created the tracker. Once the tracker exists, the
        // result matches hasStartedActivities.
        return !(lifecycleCallbacks == null) && lifecycleCallbacks.isStarted();
    }

    public boolean hasStartedActivities() {
        return startedActivityCount > 0;
    }

    /**
     * <p>
     * Returns true only if the app database is not in the middle of being
     * created or upgraded.
     * </p>
     *
     * @return <code>true</code> if the database is <i>not</i> being created or upgraded; <code>false</code> otherwise
     */
    public boolean isDatabaseReady() {
        return !upgradingDatabase && !creatingDatabase;
    }

    /**
     * Monitor used only for the database wait and notify handshake. It is separate from the
     * instance monitor that the synchronized methods hold.
     */
    private final static Object LOCK = new Object();

    /**
     * Enables or disables the drag pin map activity.
     * @param enabled <code>true</code> to enable; <code>false</code> to disable
     */
    public void setDragPinMapEnabled(boolean enabled) {
        final int state = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        final ComponentName dragPinMap = new ComponentName(this, DragPinMapActivity.class);
        final PackageManager pm = getPackageManager();
        // DONT_KILL_APP changes the component state without the system killing the running
        // process.
        pm.setComponentEnabledSetting(dragPinMap, state, PackageManager.DONT_KILL_APP);
    }

    public String getAppVersion() {
        String version = null;

        try {
            PackageInfo pi = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            // The version name gets a "-dev" suffix unless the default server URL equals one of
            // the two URLs compared here. For example, versionName 2.11.11 becomes "2.11.11-dev"
            // when neither matches.
            version = ("https://obn.vendor.example/OBN/OBNServlet".equals(ServerUrls.getDefaultServerUrl(this))
                    || "https://obn-cn.vendor.example/OBN/OBNServlet".equals(ServerUrls.getDefaultServerUrl(this))) ?
                    pi.versionName :
                    pi.versionName + "-dev";
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this is rethrown as an unchecked
            // exception instead of returning null.
            throw new RuntimeException(e.getMessage(), e);
        }
        return version;
    }

    /**
     * Hashes the CRC of the APK's classes.dex entry, followed by salt and version, with SHA-1,
     * then Base64-encodes the digest. For example, CRC 12345, salt "abc" and version 7 give the
     * input "12345abc7". If the entry is absent the CRC part is 0. Any exception, such as the APK
     * failing to open, makes the result an empty string.
     */
    public String computeSignature(final String salt, final long version) {
        String result = "";

        try {
            ZipFile zf = new ZipFile(getApplicationInfo().sourceDir);
            ZipEntry ze = zf.getEntry("classes.dex");
            long time = ze != null ? ze.getCrc() : 0;
            String input = time + salt + version;
            // getBytes uses the platform default charset, so the same input could hash differently
            // under a different default.
            byte[] x = input.getBytes();
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(x);
            byte[] digest = md.digest();
            byte[] encode = Base64Utils.encode(digest).getBytes();
            result = new String(encode);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Waits on LOCK until neither the create flag nor the upgrade flag is set. The loop re-checks
     * after each wake-up, because notifyAll fires after whichever phase ends and the other flag
     * may still be set. It returns at once if the database is already ready.
     */
    public void waitForDatabase() throws InterruptedException {
        synchronized(LOCK){
            while (!isDatabaseReady()) {
                LOCK.wait();
            }
        }
    }

    public static PhoneLinkApp getInstance() {
        return appInstance;
    }

    public PremiumServiceManager getPurchaseManager() {
        return ServiceManagerProvider.getInstance();
    }

    /**
     * Fills in unit preferences only when they are missing, meaning they read as -1. Values are
     * written as decimal strings. For distance, a display.mode of 0 or 1 is copied directly. The
     * default of 2 (automatic) is resolved from the locale: country "US" gives "0", and any other
     * country, such as "DE", gives "1".
     */
    private void initDefaultUnits() {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // unit values: 0 = imperial, 1 = metric, 2 = automatic (display mode only)
        if (PreferenceUtils.getIntPreference(this, "distance_units", -1) == -1) {
            int displayMode = PreferenceUtils.getIntPreference(this, "display.mode", 2);

            if (displayMode == 2) {
                String country = Locale.getDefault().getCountry();
                displayMode = "US".equals(country) ? 0 : 1;
            }

            defaultPreferences.edit().putString("distance_units", Integer.toString(displayMode)).apply();
        }

        // Temperature has no display-mode input and always follows the locale: "0" for the US and
        // "1" elsewhere.
        if (PreferenceUtils.getIntPreference(this, "temperature_units", -1) == -1) {
            int temperatureUnits;
            String country = Locale.getDefault().getCountry();
            temperatureUnits = "US".equals(country) ? 0 : 1;
            defaultPreferences.edit().putString("temperature_units", Integer.toString(temperatureUnits)).apply();
        }
    }

    /**
     * Creates the database helper once. The listener keeps the readiness flags in step with the
     * helper's lifecycle. Each post-create and post-upgrade hook clears its flag before notifying
     * LOCK, so waiters see the new state when they re-check.
     */
    private synchronized void initDatabase() {
        if (database == null) {
            BtDatabaseHelper.DatabaseListener listener = new BtDatabaseHelper.DatabaseListener() {
                @Override
                public void onBeforeUpgrade(BtDatabaseHelper helper, int oldVersion, int newVersion) {
                    upgradingDatabase = true;
                }

                @Override
                public void onPreCreate(BtDatabaseHelper helper) {
                    creatingDatabase = true;
                }

                @Override
                public void onPostCreate(BtDatabaseHelper helper) {
                    creatingDatabase = false;
                    synchronized (LOCK) {
                        LOCK.notifyAll();
                    }
                }

                @Override
                public void onPostUpgrade(BtDatabaseHelper helper, int oldVersion, int newVersion) {
                    upgradingDatabase = false;
                    synchronized (LOCK) {
                        LOCK.notifyAll();
                    }
                }

                // Runs only when neither a create nor an upgrade is in progress. It then replaces
                // the stored reference with the opened helper, touches the purchase manager, and
                // broadcasts "db.ready" so other components can start using the database.
                @Override
                public void onOpened(BtDatabaseHelper helper) {
                    // Save the reference to the opened database once it is neither created nor upgraded.
                    if (!upgradingDatabase && !creatingDatabase) {
                        PhoneLinkApp.this.database = helper;

                        getInstance().getPurchaseManager();
                        sendBroadcast(new Intent("db.ready"));
                    }
                }
            };

            // The helper is stored here as soon as it is constructed, so getDatabase returns a
            // non-null reference once initDatabase has run. onOpened may later replace it with the
            // helper it receives.
            database = new PhoneLinkDatabase(getInstance(), listener);
        }
    }

    /**
     * Holds this instance's monitor while it waits on LOCK, so other synchronized methods on the
     * app block until the database is ready. If the wait is interrupted, it returns the currently
     * stored helper without waiting further.
     */
    public synchronized BtDatabaseHelper getDatabase() {
        if (!isDatabaseReady()) {
            try {
                waitForDatabase();
            } catch (InterruptedException e) {
            }
        }

        return database;
    }

    // @formatter:off
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public boolean isStarted() {
            return startedActivityCount > 0;
        }

        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            // Decided by the started count, not the created count. A new receiver is created and
            // registered for bond-state and adapter-state broadcasts whenever an activity is
            // created while no activity is started.
            if(startedActivityCount == 0) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                bluetoothStateReceiver = new BluetoothStateReceiver();
                // The receiver only listens to system Bluetooth broadcasts, so it is not exported
                registerReceiver(bluetoothStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            }

            createdActivityCount++;
        }
        public void onActivityStarted(Activity a) {
            // Runs only on the transition from zero to one started activity. The app start is
            // logged once per such transition. The Bluetooth service is started only if four
            // conditions hold: start-with-Bluetooth is enabled, the service is not already
            // running, email consent has been given, and the first-time screen has been shown.
            if (startedActivityCount == 0) {
                if(PreferenceHelper.isStartWithBluetooth(a)){
                    if (!BluetoothWrapperService.isRunning() &&
                            PreferenceHelper.isEmailConsentGiven(getAppContext())
                                    && PreferenceManager.getDefaultSharedPreferences(getAppContext())
                                    .getBoolean("first.time.screen.shown", false)) {
                        BluetoothWrapperService.start(a.getApplicationContext());
                    }
                }
                AnalyticsLogger.logAppStart();
            }

            startedActivityCount++;
        }
        public void onActivityResumed(Activity a) {
        }
        public void onActivityPaused(Activity a) {
        }
        public void onActivityStopped(Activity a) {
            startedActivityCount--;

            // When the last started activity stops, a service that is running but not connected is
            // stopped. It is left running if the user chose to start with Bluetooth.
            if(startedActivityCount == 0 && BluetoothWrapperService.isRunning()
                        && !BluetoothWrapperService.isConnected()){
                if(PreferenceHelper.isStartWithBluetooth(a)){
                    return;
                }
                BluetoothWrapperService.stop(a.getApplicationContext());

            }
        }
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
        public void onActivityDestroyed(Activity a) {
            createdActivityCount--;

            // The receiver is unregistered only when no activity is started. Unregistering a
            // receiver that is not registered throws, so the exception is caught and ignored.
            if (startedActivityCount == 0) {
                try {
                    unregisterReceiver(bluetoothStateReceiver);
                } catch(Exception e) {
                    // the receiver was not registered
                }
            }
        }
    }


    // @formatter:on

    // Analytics hook; does nothing in this build.
    public static void logEvent(String category, String action, String label, int value) {
    }

    // Analytics hook; does nothing in this build.
    public static void navigateTo(Class<?> screenClass) {
    }


    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(BluetoothDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public void clearConnectedDevice() {
        // Re-enables the drag pin map activity whenever the connected device is cleared.
        this.connectedDevice = null;

        setDragPinMapEnabled(true);
    }

    /**
     * getDatabase may block until the database is ready. Afterwards, all premium subscription rows
     * are deleted, the tracker id is reset to an empty string, and authentication is started
     * again.
     */
    public void clearUserData() {
        PremiumServiceTable premiumTable =
                (PremiumServiceTable) getInstance().getDatabase().getTable(ServiceSubscriptionDetails.class);
        premiumTable.deleteAll();
        // Clear the trackerId
        LiveTrackSettingsManager.setTrackerId("");
        MobileAppAuthService.startAuth(this);
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * Retrieves the {@link SppClient} instance.
     * @return The client instance.
     */
    public SppClient getBtClient() {
        // The client that the Bluetooth service created for the connected device, if any.
        btClient = BluetoothWrapperService.getActiveClient();
        return btClient;
    }

    /**
     * Checks if any live tracking feature is enabled.
     */
    public boolean isLiveTrackingEnabled() {
        // True if any of the ride, drive or dispatch-and-track live-track flags is set. Each
        // missing flag counts as false.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_RIDE.getStringKey(), false)
                || PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_DRIVE.getStringKey(), false)
                || PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false);
    }

    /**
     * Checks if Zumo route sharing feature is enabled.
     */
    public boolean isZumoRouteSharingEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.ZUMO_ROUTE_SHARING.getStringKey(), false);
    }

    /**
     * Checks if the live track dispatch feature is enabled.
     */
    public boolean isLiveTrackDispatchEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false);
    }

    /**
     * Clears local user data first, then asks the connected device to re-authenticate if a client
     * exists. A send failure is ignored, so the local data is cleared whether or not the request
     * reaches the device.
     */
    public void disconnectBluetooth() {

        clearUserData();

        final PhoneLinkApp app = PhoneLinkApp.getInstance();
        final SppClient client = app.getBtClient();

        if (client != null) {
            try {
                client.send(new ReAuthRequest());
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // isInForeground reflects only the latest of onConnected and onConnectionSuspended, not the activity counts.
        inForeground = true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        inForeground = false;
    }
}
