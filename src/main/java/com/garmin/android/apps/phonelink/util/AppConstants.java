/*
 * Collects the app's shared string and numeric constants in one place: preference keys, intent
 * extra names and actions, time spans, buffer and retry limits, activity request codes, protocol
 * values and notification field keys. It has no methods and no mutable state, so every member is a
 * constant fixed by the time the class is loaded. Other classes read these members directly, as
 * IntentUtils does with the share-chooser keys, MODE_DUAL and EXTRA_DISPLAY_CURRENT_LOCATION.
 * Implementing the two constant interfaces makes any fields they declare reachable through this
 * class as well.
 */
package com.garmin.android.apps.phonelink.util;

import java.util.UUID;

import constants.ServiceCallbacks;
import constants.StartPrefixes;

/**
 * Fields inherited from ServiceCallbacks and StartPrefixes can be read as AppConstants members. A
 * field declared here with the same name as one of theirs hides theirs for code that goes through
 * this class.
 */
public class AppConstants implements ServiceCallbacks, StartPrefixes
{
    /**
     * When a PREF_ string is used as a storage key, changing its value leaves entries saved under
     * the old string unreachable; renaming the constant itself is harmless.
     */
    public static final String PREF_LIVE_TRACK_CONSENT_TEXT_KEY = "live.track.consent.key.text";
    public static final String PREF_LIVE_TRACK_CONSENT_KEY = "live.track.consent.key";
    public static final String PREF_EMAIL_CONSENT_KEY = "email.consent.key";
    public static final String PREF_LIVE_TRACK_EXTEND_SHARE = "live.track.extend.share";
    public static final String PREF_LIVE_TRACK_USERNAME = "live.track.username";
    public static final String PREF_LIVE_TRACK_ACTIVITY_NAME = "live.track.activity.name";
    public static final String PREF_AUTH_TOKENS = "auth.tokens";
    public static final String PREF_CLIENT_TYPE_ID = "client_type_id";
    public static final String PREF_LAST_AUTH_DATE_PND = "last.auth.date.pnd";
    public static final String PREF_LAST_AUTH_DATE_PHONE = "last.auth.date.phone";
    public static final String PREF_LAST_AUTH_LOCATION_PHONE = "last.auth.location.phone";
    public static final String PREF_LAST_MILE_SETTINGS = "last.mile.settings";
    public static final String PREF_DEFAULT_USER_ACCOUNT = "default.user.account";
    public static final String PREF_ASKED_FOR_ACCOUNTS = "asked.for.accounts";
    public static final String PREF_MANAGE_EXTERNAL_ACCOUNT_SELECTIONS = "manage.external.account.selections";
    public static final String PREF_MANAGE_FOURSQUARE_ACCOUNT = "manage.external.account.foursquare";
    public static final String PREF_AUTOMATIC_SERVICE_AVAILABILITY = "automatic.service.availability";
    public static final String PREF_DEVICE_ID = "device.id";
    public static final String PREF_BATTERY_USAGE = "battery.usage";
    public static final String PREF_PRIVACY = "privacy";
    public static final String PREF_PRIVACY_LIVETRACK = "privacy.livetrack";
    public static final String PREF_GCS_SERVER = "gcs.server";

    public static final String PREF_CONNECTED_DEVICE_NAME = "connected.device.name";
    public static final String PREF_CONNECTED_DEVICE_ADDR = "connected.device.addr";
    public static final String PREF_HAS_TIME_IN_MILLISECONDS = "has.time.in.milliseconds";
    public static final String PREF_NOTIFICATION_SUPPORTED_CATEGORIES = "notification_supported_categories";
    public static final String PREF_KEY_NOTIFICATIONS_TOGGLE = "key_notifications_toggle";
    public static final String PREF_SMART_NOTIFICATIONS = "smart_notifications";
    public static final String PREF_UNIT_SUPPORTED_SERVICES = "unit.id.supported.services";
    public static final String PREF_SERVER_MESSAGE_KEY = "server.message.key";
    public static final String PREF_EULA_SHOWN = "eula.shown";
    public static final String PREF_PND_CONNECTED = "pnd.connected";
    public static final String PREF_PND_NOTE_DISPLAYED = "compat.pnd.note.displayed";
    public static final String PREF_FIRST_TIME_SCREEN_SHOWN = "first.time.screen.shown";
    public static final String PREF_HAS_NEW_SHARED_RIDE = "has.new.shared.ride";
    public static final String PREF_ADD_DEVICE = "add.device.prefs";
    /**
     * 14 days × 24 h × 3600 s = 1,209,600 seconds. This span is in seconds, while the neighbouring
     * spans are in milliseconds.
     */
    public static final long TWO_WEEKS_SECONDS = 1209600;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms; the int product fits well below the int limit before it is
     * widened to long.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    public static final long ONE_MINUTE_MILLIS = 60 * 1000;
    /**
     * Derived from ONE_MINUTE_MILLIS: 5 × 60,000 = 300,000 ms.
     */
    public static final long FIVE_MINUTES_MILLIS = 5 * ONE_MINUTE_MILLIS;
    public static final String PREF_FAQ = "faq";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_ANCS_PAYLOAD = "EXTRA_ANCS_PAYLOAD";
    public static final String EXTRA_CONNECTED_DEVICE_NAME = "extra.connected.device.name";
    public static final String EXTRA_CONNECTED_DEVICE_ADDR = "extra.connected.device.addr";
    public static final String EXTRA_VERSION_CODE = "VERSION_CODE";
    public static final String EXTRA_VERSION_NAME = "VERSION_NAME";
    public static final String EXTRA_CORRECT_SIGNATURE = "CORRECT_SIGNATURE";
    public static final String EXTRA_ID = "extra.id";
    public static final String EXTRA_CONNECT_ERROR_MESSAGE = "extra.connect.error.message";
    public static final String EXTRA_SPL_MAC_ADDRESS = "SPL_MAC_ADDRESS";
    public static final String EXTRA_NOTIFICATION_ID = "extra.notification.id";
    public static final String EXTRA_BUILD_NUMBER = "BUILD_NUMBER";
    public static final String EXTRA_LAT_LON = "extra.lat.lon";

    public static final String PREF_NUMBER_OF_LAUNCHES = "number_of_launches_key";
    public static final String PREF_NUMBER_OF_APPLICATION_LAUNCHES = "number_of_application_launches";
    public static final String PREF_LAST_TRAN_KEY = "last.tran.key";
    public static final String PREF_RESET_PREFS = "reset.prefs";
    public static final String PREF_MOCK_COUNTRY_ENABLED = "mock.country.enabled";
    public static final String PREF_MOCK_COUNTRY_LIST = "mock.country.list";
    public static final String PREF_DB_READY = "db.ready";
    public static final String PREF_BILLING_DB_INITIALIZED = "billing.db.initialized";

    // parking
    public static final String PREF_LAST_PARKING_TIMESTAMP = "last.parking.timestamp";
    public static final String PREF_SAVED_PARKING_SPOT = "saved.parking.spot";
    /**
     * The value string is spelled differently from the constant name. Code that reads this entry
     * depends on the string, not the name, so the string must stay exactly as it is.
     */
    public static final String PREF_SAVED_DESTINATION_SPOT = "saved.destionation.spot";

    public static final String PREF_DISPLAY_MODE = "display.mode";
    public static final String PREF_LAST_CONNECTION_TIMESTAMP = "last.connection.timestamp";
    /**
     * 32 × 1024 = 32,768, a power of two.
     */
    public static final int MAX_BUFFER_SIZE = 32 * 1024;
    /**
     * 120 seconds, i.e. two minutes; the unit is seconds, unlike the *_MILLIS constants above.
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 120;
    public static final String SPP_CLIENT_NAME = "spp_client";
    public static final String MESSENGER_PACKAGE = "com.facebook.orca";
    public static final String PLATFORM_NAME = "Android";
    public static final String MIME_TYPE_PLAIN = "text/plain";
    public static final String MIME_TYPE_HTML = "text/html";
    public static final String VALUE_TRUE = "true";
    public static final String SCOPE_LOCAL = "local";
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    /**
     * Parsed once when the class loads. UUID.fromString throws IllegalArgumentException on a
     * malformed string, which would surface as a class initialization error.
     */
    public static final UUID SERVICE_UUID_PRIMARY = UUID.fromString("01110000-0000-1000-8000-00805f9b34fb");
    /**
     * A String.format template: String.format(UNIT_ID_FORMAT, "42") gives "unit.id:42".
     */
    public static final String UNIT_ID_FORMAT = "unit.id:%s";
    public static final String YANDEX_PROVIDER = "YANDEX";
    public static final String LOCAL_SEARCH_THERM_KEY = "local_search_therm";
    public static final String PREMIUM_SERVICE_KEY = "premium_service";
    public static final String TRAFFIC_SORT_TYPE_KEY = "traffic_sort_type";
    public static final String PURCHASE_KEY = "purchase";
    public static final String CANCEL_KEY = "cancel";
    public static final String SERVER_MESSAGE_FILE_NAME = "server_message_file_name";
    public static final String FORCE_AUTHENTICATE_KEY = "force_authenticate_key";
    public static final String FORCE_AUTHENTICATE_PENDING_PURCHASE_KEY =
            "force_authenticate_pending_purchase_key";
    public static final String CONNECT_MOBILE_PACKAGE = "com.garmin.android.apps.connectmobile";
    public static final String PACKAGE_NAME = "com.garmin.android.apps.phonelink";

    // Request Codes
    public static final int REQUEST_CODE_LOCATION = 11;
    /**
     * These are passed to startActivityForResult and handed back to onActivityResult, where
     * handlers compare against them. The values must stay non-negative, since a negative code
     * starts the activity without delivering a result.
     */
    public static final int REQUEST_CODE_PLACE = 20;
    public static final int REQUEST_CODE_ROUTE = 30;
    public static final int REQUEST_CODE_FAVORITE = 40;
    public static final int REQUEST_CODE_FAVORITE_DETAILS = 41;
    public static final int REQUEST_CODE_CONTACT = 10;
    public static final int REQUEST_CODE_SEARCH = 50;
    public static final int REQUEST_CODE_ACCOUNT = 50;
    public static final int REQUEST_CODE_SETTINGS = 60;
    public static final int REQUEST_CODE_MAP = 70;
    public static final int REQUEST_CODE_TRAFFIC = 80;
    public static final int REQUEST_CODE_WEATHER = 90;
    public static final int REQUEST_CODE_NOTIFICATION = 90;
    public static final int REQUEST_CODE_BLUETOOTH = 100;
    public static final int REQUEST_CODE_PHOTO = 110;
    public static final int REQUEST_CODE_LIVE_TRACK = 111;
    public static final int REQUEST_CODE_ALERT = 10;
    public static final int REQUEST_CODE_ADD_DEVICE = 10;
    public static final int REQUEST_CODE_LOGIN = 112;
    public static final int REQUEST_CODE_SIGN_IN = 113;
    public static final int REQUEST_CODE_ALARM = 170;
    public static final int REQUEST_CODE_DEVICE_LIST = 20;
    public static final int REQUEST_CODE_ROUTE_LIST = 120;
    public static final int REQUEST_CODE_SETTINGS_DETAIL = 160;
    public static final int REQUEST_CODE_PARKING_LIST = 120;
    /**
     * 0x12e is 302 in decimal.
     */
    public static final int RESULT_CODE_DEVICE = 0x12e;
    /**
     * 0xc9 is 201 in decimal, matching the name.
     */
    public static final int RESULT_CODE_201 = 0xc9;
    /**
     * IntentUtils.createIntentForAction sets this extra to true when it opens DragPinMapActivity.
     */
    public static final String EXTRA_DISPLAY_CURRENT_LOCATION = "com.garmin.android.DISAPLAY_CURRENT_LOCATION";
    public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * Lower-case charset name; Java charset lookups ignore case, so "utf-8" resolves to UTF-8.
     */
    public static final String CHARSET_UTF8 = "utf-8";

    public static final int MAX_RETRY_ATTEMPTS = 10;
    public static final int MAX_RETRY_COUNT = 6;
    public static final String TRAFFIC_INCIDENT_EXTRA = "single_traffic_incident";
    public static final String TRAFFIC_INCIDENT_KEY = "single_traffic_incident_key";
    public static final String ACTION_GNCS_CONTROL_POINT_MESSAGE_RECEIVED = "com.garmin.android.apps.phonelink.access.bt.GNCS_CONTROL_POINT_MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_SERVICE_SUBSCRIBE = "com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_SUBSCRIBE";
    public static final String ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE = "com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE";
    public static final String ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS = "com.garmin.android.apps.phonelink.access.bt.ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS";
    /**
     * Both version numbers are strings, so they go into text fields as they are and must be parsed
     * to compare as numbers; "105" sorts before "124" as text only because the lengths match.
     */
    public static final String CLIENT_VERSION_CODE = "105";
    public static final String PROTOCOL_VERSION = "124";
    public static final UUID NOTIFICATION_SERVICE_UUID = UUID.fromString("59845525-f612-4fde-83d9-1c6c914c4272");
    /**
     * Named as a mask; combined with a flag word through &, it keeps only the bits it has set,
     * e.g. (flags & NOTIFICATION_FLAGS_MASK) != 0 tests whether any of those bits is present.
     */
    public static final int NOTIFICATION_FLAGS_MASK = 34437823;
    /**
     * These field keys are typed Object although each holds a String. They fit any Object-keyed
     * lookup, but assigning one to a String variable or passing it to a String parameter needs a
     * cast.
     */
    public static final Object NOTIFICATION_TITLE_KEY = "title";
    public static final Object NOTIFICATION_MESSAGE_KEY = "message";
    public static final Object NOTIFICATION_UID_KEY = "uid";
    public static final Object NOTIFICATION_CATEGORY_KEY = "category";
    public static final Object NOTIFICATION_MESSAGE_REQUESTED_KEY = "message-requested";
    public static final Object NOTIFICATION_SUPPORTED_CATEGORY_KEY = "supported-category";
    public static final Object NOTIFICATION_SUBTITLE_KEY = "sub-title";
    public static final Object NOTIFICATION_EVENT_ID_KEY = "event-id";
    public static final Object NOTIFICATION_EVENT_FLAGS_KEY = "event-flags";
    public static final Object NOTIFICATION_TIMESTAMP_KEY = "timestamp";
    public static final Object NOTIFICATION_ACTION_POSITIVE_KEY = "action-title-positive";
    public static final Object NOTIFICATION_ACTION_NEGATIVE_KEY = "action-title-negative";
    public static final int SERVICE_FLAGS_MASK = 6465165;
    public static final int LIVE_TRACK_FLAGS_MASK = 81133;
    /**
     * Same Object typing as the notification keys above, here for the session and tracker fields.
     */
    public static final Object SESSION_NAME_KEY = "sessionName";
    public static final Object SESSION_ID_KEY = "sessionId";
    public static final Object TRACKER_ID_KEY = "trackerId";
    public static final Object INVITES_SENT_KEY = "invitesSent";
    public static final String EXTRA_REMOTE_DEVICE_MAC_ADDRESS = "EXTRA_NAME_REMOTE_DEVICE_MAC_ADDRESS";

    /**
     * MODE_NONE, MODE_PRIMARY and MODE_SECONDARY are 0, 1 and 2; MODE_SINGLE and MODE_DUAL below
     * take the values 1 and 2.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    /**
     * FLAG_ENABLED is 1, the same number as MODE_PRIMARY, so the two cannot be told apart once
     * stored in a plain int.
     */
    public static final int FLAG_ENABLED = 1;

    /**
     * Equal to MODE_PRIMARY, so code comparing a mode with either name gets the same result.
     */
    public static final int MODE_SINGLE = MODE_PRIMARY;
    /**
     * Written as the literal 2, the same value as MODE_SECONDARY; IntentUtils.DEFAULT_MODE takes
     * this value.
     */
    public static final int MODE_DUAL = 2;

    public static final String COORDINATES_LABEL = "Coordinates";
    public static final String DIGCY_MYCAST_MARKET_URL = "market://details?id=com.digcy.mycast.full";
    public static final String MARKET_PUBLISHER_URL = "market://search?q=pub:Example Publisher";
    public static final String ACTION_NAVIGON_START_PUBLIC = "android.intent.action.navigon.START_PUBLIC";
    public static final String ACTION_SEND_ALL_ROUTES_REQUEST = "com.garmin.android.SEND_ALL_ROUTES_REQUEST";

    public static final int MAX_ITEMS = 10;
    public static final String ACTION_EVENT_PENDING_ROUTE_ADDED = "com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED";

    // keys of the application entries in the share chooser
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_CLASS_NAME = "className";
    /**
     * IntentUtils sorts share-chooser entries by the label stored under this key, and reads the
     * other two keys to aim each cloned intent at one activity.
     */
    public static final String KEY_SIMPLE_NAME = "simpleName";
}
