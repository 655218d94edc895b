/*
 * Stores LiveTrack settings and state in the app's default SharedPreferences through static
 * getters and setters: username, invite list, serialized session, tracker ID, activity name, share
 * URL and several flags. It also chooses backend endpoints for the current server. init must run
 * first, because the preference accessors read the static prefs field it assigns; getUnitId alone
 * opens preferences from the Context it is given. Setters use apply, so a getter called right
 * after sees the new value at once while the disk write finishes later. getServerEnvironment maps
 * the default server URL onto a ServerEnvironment constant, and createShareIntent builds a chooser
 * that sends the stored session URL as plain text.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.ServerUrls;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.obn.client.GarminMobileApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveTrackSettingsManager {
   
    /**
     * Set only by init. It stays null until then, so a preference accessor called earlier fails
     * with a NullPointerException.
     */
    private static SharedPreferences prefs;

    /** Shared preferences fields.*/
    public static final String KEY_LIVE_TRACK_USERNAME = "live.track.username";
    
    /**
     * This and the other KEY_ strings name preference entries. Changing a value leaves data saved
     * under the old name unread.
     */
    public static final String KEY_LIVE_TRACK_INVITES = "ltInvites";
    
    public static final String KEY_LIVE_TRACK_SESSION = "keyLiveTrackingSession";
    
    public static final String KEY_LIVE_TRACK_TRACKER_ID = "keyLiveTrackingTrackerID";
    
    public static final String KEY_LIVE_TRACK_ACTIVITY_NAME = "live.track.activity.name";
    
    private static final String KEY_LIVE_TRACK_EXTEND_SHARE = "live.track.extend.share";  

    private static final String KEY_LIVE_TRACK_SESSION_URL = "liveTrackSessionUrl";
    
    private static final String KEY_LIVE_TRACK_FIRST_TIME = "firstTimeSetup";
    
    private static final String KEY_LIVE_TRACKING = "keyLiveTracking";

    /**
     * Format pattern for per-device unit ID entries. getUnitId fills %s with the connected
     * device's address, so "AA:BB" becomes "unit.id:AA:BB".
     */
    private static final String UNIT_ID_KEY = "unit.id:%s";

    /**
     * Each constant bundles the thirteen endpoint strings of one server environment, given in the
     * constructor's parameter order. getServerEnvironment picks the constant, and callers read its
     * public fields directly.
     */
    public enum ServerEnvironment {

        //Test env
        TEST("https://ssotest.vendor.example/",
                "http://connectapitest.vendor.example",
                "https://connectapitest.vendor.example",
                "https://bronze.vendor.example/OBN/OBNServlet",
                "https://connecttest.vendor.example/modern/activity/",
                "http://golftest.vendor.example/gcs-golfcommunity/api/",
                "https://golftest.vendor.example/gcs-golfcommunity/api/",
                "https://omtstg.vendor.example/",
                "https://omtstg.vendor.example/UploadConfigurationService/UnitUploadSettings/",
                "https://apps-test.vendor.example/gcm",
                "https://servicestest.vendor.example/gcm/appstore/rest/",
                "https://livetracktest.vendor.example/",
                "https://connecttest.vendor.example/dashboard?web_token="),

        //YELLOW env
        YELLOW("https://ssotest.vendor.example/",
                "http://connectapiyellow.vendor.example",
                "https://connectapiyellow.vendor.example",
                "https://pyrite.vendor.example/OBN/OBNServlet",
                "https://connectyellow.vendor.example/activity/",
                "http://golftest.vendor.example/gcs-golfcommunity/api/",
                "https://golftest.vendor.example/gcs-golfcommunity/api/",
                "https://omtstg.vendor.example/",
                "https://omtstg.vendor.example/UploadConfigurationService/UnitUploadSettings/",
                "https://apps-test.vendor.example/gcm",
                "https://servicestest.vendor.example/gcm/appstore/rest/",
                "https://livetracktest.vendor.example/",
                "https://connecttest.vendor.example/dashboard?web_token="),

        //Stage env
        STAGING("https://sso.vendor.example/",
                "http://connectapi.vendor.example",
				"https://connectapi.vendor.example",
                "https://silver.vendor.example/OBN/OBNServlet",
                "https://connect.vendor.example/modern/activity/",
                "http://golf.vendor.example/gcs-golfcommunity/api/",
                "https://golf.vendor.example/gcs-golfcommunity/api/",
                "https://omt.vendor.example/",
                "https://omt.vendor.example/UploadConfigurationService/UnitUploadSettings/",
                "https://apps.vendor.example/gcm",
                "https://services.vendor.example/gcm/appstore/rest/",
                "https://livetrackstage.vendor.example/",
                "https://connect.vendor.example/dashboard?web_token="),

        //Production env
        PROD("https://sso.vendor.example/",
                "http://connectapi.vendor.example",
				"https://connectapi.vendor.example",
                "https://gold.vendor.example/OBN/OBNServlet",
                "https://connect.vendor.example/modern/activity/",
                "http://golf.vendor.example/gcs-golfcommunity/api/",
                "https://golf.vendor.example/gcs-golfcommunity/api/",
                "https://omt.vendor.example/",
                "https://omt.vendor.example/UploadConfigurationService/UnitUploadSettings/",
                "https://apps.vendor.example/gcm",
                "https://services.vendor.example/gcm/appstore/rest/",
                "https://livetrack.vendor.example/",
                "https://connect.vendor.example/dashboard?web_token="),

        //China env
        CHINA("https://sso.vendor-cn.example/",
                "http://connectapi.vendor-cn.example",
				"https://connectapi.vendor-cn.example",
                "https://gold.vendor-cn.example/OBN/OBNServlet",
                "https://connect.vendor-cn.example/modern/activity/",
                "http://golf.vendor-cn.example/gcs-golfcommunity/api/",
                "https://golf.vendor-cn.example/gcs-golfcommunity/api/",
                "https://omt.vendor-cn.example/",
                "https://omt.vendor-cn.example/UploadConfigurationService/UnitUploadSettings/",
                "https://apps.vendor-cn.example/gcm",
                "https://services.vendor-cn.example/gcm/appstore/rest/",
                "https://livetrack.vendor-tw.example/",
                "https://connect.vendor-cn.example/dashboard?web_token=");

        /**
         * The arguments are positional, so strings listed in the wrong order are stored in the
         * wrong fields without any error.
         */
        ServerEnvironment(String sso,
                          String gcUnsecure,
                          String gcSecure,
                          String gcs,
                          String shareActivityPrefix,
                          String golfUnsecure,
                          String golfSecure,
                          String golfOmtUnsecure,
                          String uploadService,
                          String connectIqAppStore,
                          String connectIqApi,
                          String livetrackUrl,
                          String stravaOauthUrl) {

            this.sso = sso;
            this.gcUnsecure = gcUnsecure;
            this.gcSecure = gcSecure;
            this.gcs = gcs;
            this.shareActivityPrefix = shareActivityPrefix;
            this.golfUnsecure = golfUnsecure;
            this.golfSecure = golfSecure;
            this.golfOmtUnsecure = golfOmtUnsecure;
            this.uploadService = uploadService;
            this.connectIqAppStore = connectIqAppStore;
            this.connectIqApi = connectIqApi;
            this.livetrackUrl = livetrackUrl;
            this.stravaOauthUrl = stravaOauthUrl;
        }

        public String sso;
        public String gcUnsecure;
        public String gcSecure;
        public String gcs;
        public String shareActivityPrefix;
        public String golfUnsecure;
        public String golfSecure;
        public String golfOmtUnsecure;
        public String uploadService;
        public String connectIqAppStore;
        public String connectIqApi;
        public String livetrackUrl;
        public String stravaOauthUrl;
    }
    /**
     * Must be called with a Context before the preference accessors. Calling it again replaces the
     * stored SharedPreferences reference.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isFirstTimeSetup() {
        // Defaults to true when nothing is stored, so a fresh install reports first-time setup
        // until false is saved.
        return prefs.getBoolean(KEY_LIVE_TRACK_FIRST_TIME, true);
    }

    public static void setFirstTimeSetup(boolean firstTimeSetup) {
        prefs.edit().putBoolean(KEY_LIVE_TRACK_FIRST_TIME, firstTimeSetup).apply();
    }

    public static boolean isLiveTracking() {
        // Defaults to false when the flag was never written.
        return prefs.getBoolean(KEY_LIVE_TRACKING, false);
    }

    public static void setLiveTracking(boolean liveTracking) {
        prefs.edit().putBoolean(KEY_LIVE_TRACKING, liveTracking).apply();
    }

    public static String getUsername() {
        // Empty string when no username is saved.
        return prefs.getString(KEY_LIVE_TRACK_USERNAME, "");
    }

    public static void setUsername(String username) {
        prefs.edit().putString(KEY_LIVE_TRACK_USERNAME, username).apply();
    }

    public static EmailAddress[] getInvites() {
        // A missing entry is passed to EmailAddress.unpack as an empty string.
        return EmailAddress.unpack(prefs.getString(KEY_LIVE_TRACK_INVITES, ""));
    }

    public static void setInvites(String invites) {
        // The input is parsed with unpack and rebuilt with packAddresses, so the packed form is
        // saved rather than the caller's raw text.
        String inviteString = EmailAddress.packAddresses(EmailAddress.unpack(invites));
        prefs.edit().putString(KEY_LIVE_TRACK_INVITES, inviteString).apply();
    }

    public static LiveTrackSession getLiveTrackSession() {
        // The session is kept as a JSON string. When none is stored, fromJson receives an empty
        // string.
        return LiveTrackSession.fromJson(prefs.getString(KEY_LIVE_TRACK_SESSION, ""));
    }

    public static void setLiveTrackSession(LiveTrackSession session) {
        String sessionString = LiveTrackSession.toJson(session);
        prefs.edit().putString(KEY_LIVE_TRACK_SESSION, sessionString).apply();
    }

    public static String getActivityName(Context context) {
        // An empty saved name counts the same as a missing one and is replaced by the generated
        // default, which is not written back.
        String activityName = prefs.getString(KEY_LIVE_TRACK_ACTIVITY_NAME, "");

        if (TextUtils.isEmpty(activityName)) {
            activityName = getDefaultActivityName(context);
        }

        return activityName;
    }

    public static void setActivityName(String activityName) {
        prefs.edit().putString(KEY_LIVE_TRACK_ACTIVITY_NAME, activityName).apply();
    }

    public static String getTrackerId() {
        return prefs.getString(KEY_LIVE_TRACK_TRACKER_ID, "");
    }

    public static void setTrackerId(String trackerId) {
        prefs.edit().putString(KEY_LIVE_TRACK_TRACKER_ID, trackerId).apply();
    }

    public static boolean isExtendShare() {
        // Defaults to true, as first-time setup does, while the live tracking flag defaults to
        // false.
        return prefs.getBoolean(KEY_LIVE_TRACK_EXTEND_SHARE, true);
    }

    public static void setExtendShare(boolean extendShare) {
        prefs.edit().putBoolean(KEY_LIVE_TRACK_EXTEND_SHARE, extendShare).apply();
    }

    public static boolean hasTrackerId() {
        // Counts as present only when the stored ID is non-null and non-empty.
        return !TextUtils.isEmpty(getTrackerId());
    }

    /**
     * Builds a name from today's date, formatted with the user's date format, and one of three
     * string templates. The dispatch template is used when PhoneLinkApp reports LiveTrack dispatch
     * enabled. Otherwise the ride template is used when the LIVE_TRACK_RIDE feature entry in these
     * preferences is true. Otherwise the run template is used.
     */
    public static String getDefaultActivityName(Context context) {
        java.text.DateFormat df = DateFormat.getDateFormat(context);
        Date today = new Date();
        String date = df.format(today);
        if (PhoneLinkApp.getInstance().isLiveTrackDispatchEnabled())
            return context.getString(R.string.dispatch_activity_name_template, date);
        else if (prefs.getBoolean(LocalFeatureCategory.LIVE_TRACK_RIDE.getStringKey(), false))
            return context.getString(R.string.ride_activity_name_template, date);
        else
            return context.getString(R.string.run_activity_name_template, date);
    }

    public static String getLiveTrackSessionUrl() {
        return prefs.getString(KEY_LIVE_TRACK_SESSION_URL, "");
    }

    public static void setLiveTrackSessionUrl(String url) {
        prefs.edit().putString(KEY_LIVE_TRACK_SESSION_URL, url).apply();
    }

    @Nullable
    public static Intent createShareIntent(Context context) {
        // Collects one explicit intent per eligible share target.
        List<Intent> availableIntents = new ArrayList<>();

        final Intent intent_base = new Intent();
        intent_base.setAction(Intent.ACTION_SEND);
        //Set type
        intent_base.setType("text/plain");

        // Lists every activity that can receive a plain-text ACTION_SEND. Flag 0 adds no extra
        // match filtering.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent_base, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                final String packageName = resolveInfo.activityInfo.packageName;
                // Skip this app's own share targets.
                if (packageName.contains("com.garmin.android.apps.phonelink"))
                    continue;

                // Each target gets an explicit component plus package, so it launches that exact
                // activity.
                final Intent dispatchedShareIntent = new Intent();
                //Set component and action
                dispatchedShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                dispatchedShareIntent.setAction(Intent.ACTION_SEND);
                //Set type
                dispatchedShareIntent.setType("text/plain");

                // The URL is read when the intents are built, so a later setLiveTrackSessionUrl
                // does not change intents already created.
                dispatchedShareIntent.putExtra(Intent.EXTRA_TEXT, LiveTrackSettingsManager.getLiveTrackSessionUrl());
                //Set packageName
                dispatchedShareIntent.setPackage(packageName);
                //Add intent to array
                availableIntents.add(dispatchedShareIntent);
            }

            // With targets A and B left after filtering, A becomes the chooser's main intent and B
            // is offered through EXTRA_INITIAL_INTENTS.
            if (!availableIntents.isEmpty()) {
                // Remove the first element from the list and add it to the chooser as an initial intent.
                Intent chooserIntent = Intent.createChooser(availableIntents.remove(0), context.getString(R.string.share_livetrack));
                // Add the rest of the intents into extra initial intents.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, availableIntents.toArray(new Parcelable[0]));
                return chooserIntent;
            }
        }

        // Null when no activity handles the share or every handler belongs to this app, so callers
        // must check before starting it.
        return null;
    }

    /**
     * Looks up the unit ID saved for the connected device, using preferences from the given
     * Context instead of the static field. The try covers only the lookup. Its exceptions, such as
     * a non-string value under that key, become an empty string.
     */
    public static String getUnitId(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String address = PhoneLinkApp.getInstance().getConnectedDevice().getAddress();
        try {
            return prefs.getString(String.format(UNIT_ID_KEY, address), "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Compares the default server URL from ServerUrls with the gcs values of TEST, STAGING, YELLOW
     * and CHINA in turn. Any other URL, including the PROD value, yields PROD.
     */
    public static ServerEnvironment getServerEnvironment() {
        if (ServerUrls.getDefaultServerUrl(GarminMobileApplication.getAppContext()).equals("https://bronze.vendor.example/OBN/OBNServlet"))
            return ServerEnvironment.TEST;

        if (ServerUrls.getDefaultServerUrl(GarminMobileApplication.getAppContext()).equals("https://silver.vendor.example/OBN/OBNServlet"))
            return ServerEnvironment.STAGING;

        if (ServerUrls.getDefaultServerUrl(GarminMobileApplication.getAppContext()).equals("https://pyrite.vendor.example/OBN/OBNServlet"))
            return ServerEnvironment.YELLOW;

        if (ServerUrls.getDefaultServerUrl(GarminMobileApplication.getAppContext()).equals("https://gold.vendor-cn.example/OBN/OBNServlet"))
            return ServerEnvironment.CHINA;

        return ServerEnvironment.PROD;
    }

    /**
     * Returns the LiveTrack base URL of whichever environment getServerEnvironment resolves at
     * call time.
     */
    public static String getLivetrackUrl() {
        ServerEnvironment serverEnv;
        serverEnv = getServerEnvironment();
        return serverEnv.livetrackUrl;
    }
}
