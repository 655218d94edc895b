/*
 * Holds string names used to build Intents for device communication, plus connection timeouts and
 * a default interval. The nested class gathers the action and extra names, each formed as
 * PACKAGE_PREFIX plus the field's own name. Senders and receivers must use the same constant so
 * their Intents match. For example, LiveTrackManager2 registers for the live track actions and
 * reads the live track response extras defined here.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public class GdiTrackingConstants {
    /**
     * Shorter prefixes kept beside PACKAGE_PREFIX; only PACKAGE_PREFIX is used to build the names
     * in the nested class.
     */
    public static final String GDI_PREFIX = "GDI_";
    public static final String GDI_IPC_PREFIX = "GDI#";
	public static final String PACKAGE_PREFIX = "com.garmin.android.gdi.";
	/**
	 * Timeouts are in milliseconds: 90000 ms is 90 seconds for connecting, and 30000 ms is 30
	 * seconds for handshake and session.
	 */
	public static final int CONNECT_TIMEOUT_MS = 90000;
	public static final int HANDSHAKE_TIMEOUT_MS = 30000;
	public static final int SESSION_TIMEOUT_MS = 30000;
	/**
	 * Counted in seconds, unlike the millisecond timeouts above.
	 */
	public static final int DEFAULT_INTERVAL_SECONDS = 30;

    /**
     * Only static final String fields, so callers read them without an instance even though the
     * class is not static. Since each value repeats its field name after the prefix, two fields
     * clash only if their names do.
     */
    public final class GdiBroadcastActions {

        /**
         * Extra keys for failure details, product numbers, serialized payloads, pairing material
         * and the remote device's identity and capabilities; the matching action decides which of
         * them an Intent carries.
         */
        public static final String EXTRA_FAILURE_REASON = PACKAGE_PREFIX+"EXTRA_FAILURE_REASON";
        public static final String EXTRA_PRODUCT_NUMBER = PACKAGE_PREFIX+"EXTRA_PRODUCT_NUMBER";
        public static final String EXTRA_PRODUCT_NUMBERS = PACKAGE_PREFIX+"EXTRA_PRODUCT_NUMBERS";
        public static final String EXTRA_NAME_PROTOBUF_MESSAGE = PACKAGE_PREFIX+"EXTRA_NAME_PROTOBUF_MESSAGE";
        public static final String EXTRA_PROTOBUF_REQUEST_ID = PACKAGE_PREFIX+"EXTRA_PROTOBUF_REQUEST_ID";
        public static final String EXTRA_SERIALIZED_DATA = PACKAGE_PREFIX+"EXTRA_SERIALIZED_DATA";
        public static final String EXTRA_LONG_TERM_KEY = PACKAGE_PREFIX+"EXTRA_LONG_TERM_KEY";
        public static final String EXTRA_ENCRYPTED_DIVERSIFIER = PACKAGE_PREFIX+"EXTRA_ENCRYPTED_DIVERSIFIER";
        public static final String EXTRA_RANDOM_NUMBER = PACKAGE_PREFIX+"EXTRA_RANDOM_NUMBER";
        public static final String EXTRA_REMOTE_DEVICE_SESSION_ID = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_SESSION_ID";
        public static final String EXTRA_CONNECTION_ROLE = PACKAGE_PREFIX+"EXTRA_CONNECTION_ROLE";
        public static final String EXTRA_CONNECTION_TYPE = PACKAGE_PREFIX+"EXTRA_CONNECTION_TYPE";
        public static final String EXTRA_REMOTE_DEVICE_MAC_ADDRESS = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_MAC_ADDRESS";
        public static final String EXTRA_REMOTE_DEVICE_MAC_ADDRESSES = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_MAC_ADDRESSES";
        public static final String EXTRA_REMOTE_DEVICE_BLUETOOTH_FRIENDLY_NAME = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_BLUETOOTH_FRIENDLY_NAME";
        public static final String EXTRA_REMOTE_DEVICE_BLUETOOTH_RSSI = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_BLUETOOTH_RSSI";
        public static final String EXTRA_REMOTE_DEVICE_MODEL_NAME = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_MODEL_NAME";
        public static final String EXTRA_REMOTE_DEVICE_NAME = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_NAME";
        public static final String EXTRA_REMOTE_DEVICE_PRODUCT_NUMBER = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_PRODUCT_NUMBER";
        public static final String EXTRA_REMOTE_DEVICE_SOFTWARE_VERSION = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_SOFTWARE_VERSION";
        public static final String EXTRA_REMOTE_DEVICE_UNIT_ID = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_UNIT_ID";
        public static final String EXTRA_REMOTE_DEVICE_CAPABILITIES = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_CAPABILITIES";
        public static final String EXTRA_REMOTE_DEVICE_SPORTS = PACKAGE_PREFIX+"EXTRA_REMOTE_DEVICE_SPORTS";
        public static final String EXTRA_FAILURE_CODE = PACKAGE_PREFIX+"EXTRA_FAILURE_CODE";
        public static final String EXTRA_REQUEST_ID = PACKAGE_PREFIX+"EXTRA_REQUEST_ID";

        /**
         * Passkey and its timeout travel as extras with the passkey-required and redisplay actions
         * below.
         */
        public static final String EXTRA_PAIRING_PASSKEY = PACKAGE_PREFIX+"EXTRA_PAIRING_PASSKEY";
        public static final String EXTRA_PAIRING_PASSKEY_TIMEOUT = PACKAGE_PREFIX+"EXTRA_PAIRING_PASSKEY_TIMEOUT";

        public static final String ACTION_PAIRING_PASSKEY_REDISPLAY_FAILURE = PACKAGE_PREFIX+"ACTION_PAIRING_PASSKEY_REDISPLAY_FAILURE";

        public static final String ACTION_BAD_BLUETOOTH_LE_STATE = PACKAGE_PREFIX+"ACTION_BAD_BLUETOOTH_LE_STATE";

        public static final String ACTION_BLE_DEVICE_FOUND = PACKAGE_PREFIX+"ACTION_BLE_DEVICE_FOUND";

        public static final String EXTRA_SERVICE_DATA_OPTIONS = PACKAGE_PREFIX+"EXTRA_SERVICE_DATA_OPTIONS";

        /**
         * Actions for protobuf traffic; the message and request ID are expected under the protobuf
         * extra keys above.
         */
        public static final String ACTION_PROTOBUF_RESPONSE_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_PROTOBUF_RESPONSE_MESSAGE_RECEIVED";
        public static final String ACTION_PROTOBUF_REQUEST_FAILED = PACKAGE_PREFIX+"ACTION_PROTOBUF_REQUEST_FAILED";
        public static final String ACTION_PROTOBUF_REQUEST_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_PROTOBUF_REQUEST_MESSAGE_RECEIVED";
        public static final String ACTION_PROTOBUF_CANCEL_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_PROTOBUF_CANCEL_MESSAGE_RECEIVED";

        /**
         * Connection lifecycle actions: handshake finished, disconnect, connection timeout or
         * failure, and reaching the connection limit.
         */
        public static final String ACTION_DEVICE_HANDSHAKE_COMPLETED = PACKAGE_PREFIX+"ACTION_DEVICE_HANDSHAKE_COMPLETED";

        public static final String ACTION_DEVICE_DISCONNECTED = PACKAGE_PREFIX+"ACTION_DEVICE_DISCONNECTED";

        public static final String ACTION_PAIRING_PASSKEY_REQUIRED = PACKAGE_PREFIX+"ACTION_PAIRING_PASSKEY_REQUIRED";

        public static final String ACTION_DEVICE_CONNECTING_TIMEOUT = PACKAGE_PREFIX+"ACTION_DEVICE_CONNECTING_TIMEOUT";
        public static final String ACTION_DEVICE_CONNECTING_FAILURE = PACKAGE_PREFIX+"ACTION_DEVICE_CONNECTING_FAILURE";
        public static final String ACTION_MAX_CONNECTION_CAPACITY_REACHED = PACKAGE_PREFIX+"ACTION_MAX_CONNECTION_CAPACITY_REACHED";

        /**
         * Factory reset request and its failure are separate actions, so a listener must register
         * for both to see either result.
         */
        public static final String ACTION_FACTORY_RESET_REQUESTED = PACKAGE_PREFIX+"ACTION_FACTORY_RESET_REQUESTED";

        public static final String ACTION_FACTORY_RESET_REQUESTING_FAILURE = PACKAGE_PREFIX+"ACTION_FACTORY_RESET_REQUESTING_FAILURE";


        /**
         * Device XML read has distinct actions for failure, completion and progress.
         */
        public static final String ACTION_GARMIN_DEVICE_XML_READ_FAILURE = PACKAGE_PREFIX+"ACTION_GARMIN_DEVICE_XML_READ_FAILURE";
        public static final String ACTION_GARMIN_DEVICE_XML_READ = PACKAGE_PREFIX+"ACTION_GARMIN_DEVICE_XML_READ";
        public static final String ACTION_GARMIN_DEVICE_XML_READ_PROGRESS = PACKAGE_PREFIX+"ACTION_GARMIN_DEVICE_XML_READ_PROGRESS";

        //file transfer
        public static final String ACTION_FILE_READY = PACKAGE_PREFIX+"ACTION_FILE_READY";
        /**
         * File transfer extras describe a file's type, subtype, content, bytes sent so far and
         * total size; comparing the two byte counts gives progress.
         */
        public static final String EXTRA_FILE_DATA_TYPE = PACKAGE_PREFIX+"EXTRA_FILE_DATA_TYPE";
        public static final String EXTRA_FILE_DATA_SUB_TYPE = PACKAGE_PREFIX+"EXTRA_FILE_DATA_SUB_TYPE";
        public static final String EXTRA_FILE_CONTENT = PACKAGE_PREFIX+"EXTRA_FILE_CONTENT";
        public static final String EXTRA_FILE_BYTES_TRANSFERRED = PACKAGE_PREFIX+"EXTRA_FILE_BYTES_TRANSFERRED";
        public static final String EXTRA_FILE_SIZE = PACKAGE_PREFIX+"EXTRA_FILE_SIZE";
        public static final String EXTRA_ITEM_ID = PACKAGE_PREFIX+"EXTRA_ITEM_ID";

	    //live track
        public static final String EXTRA_SESSION_NAME = PACKAGE_PREFIX+"EXTRA_SESSION_NAME";
        /**
         * Live track extras naming the session, tracker, initiator and invite count.
         */
        public static final String EXTRA_TRACKER_ID = PACKAGE_PREFIX+"EXTRA_TRACKER_ID";
        public static final String EXTRA_LIFETRACK_INITIATOR = PACKAGE_PREFIX+"EXTRA_LIFETRACK_INITIATOR";
        public static final String EXTRA_LIFETRACK_INVITES_COUNT = PACKAGE_PREFIX+"EXTRA_LIFETRACK_INVITES_COUNT";

        //weather
        public static final String ACTION_ON_WEATHER_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_WEATHER_MESSAGE_RECEIVED";
        /**
         * The weather action carries its request under this extra.
         */
        public static final String EXTRA_WEATHER_REQUEST_MESSAGE = PACKAGE_PREFIX+"EXTRA_WEATHER_REQUEST_MESSAGE";

        /**
         * The sync request option and download bit mask are read with the sync request action.
         */
        public static final String ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_SYNC_REQUEST_MESSAGE_RECEIVED";
        public static final String EXTRA_SYNC_REQUEST_OPTION = PACKAGE_PREFIX+"EXTRA_SYNC_REQUEST_OPTION";
        public static final String EXTRA_DOWNLOAD_BIT_MASK = PACKAGE_PREFIX+"EXTRA_DOWNLOAD_BIT_MASK";

        /**
         * The queued download action has no extra of its own here.
         */
        public static final String ACTION_ON_QUEUED_DOWNLOAD_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_QUEUED_DOWNLOAD_MESSAGE_RECEIVED";

        //find my phone
        public static final String ACTION_ON_FIND_MY_PHONE_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_FIND_MY_PHONE_MESSAGE_RECEIVED";
        /**
         * Find-my-phone start and cancel are separate actions; the audible duration extra goes
         * with the start.
         */
        public static final String ACTION_ON_CANCEL_FIND_MY_PHONE_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_CANCEL_FIND_MY_PHONE_MESSAGE_RECEIVED";
        public static final String EXTRA_FIND_MY_PHONE_AUDIBLE_DURATION = PACKAGE_PREFIX+"EXTRA_FIND_MY_PHONE_AUDIBLE_DURATION";

        /**
         * A music control action carries its command in the extra that follows.
         */
        public static final String ACTION_ON_MUSIC_CONTROL_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_MUSIC_CONTROL_MESSAGE_RECEIVED";
        public static final String EXTRA_MUSIC_CONTROL_COMMAND = PACKAGE_PREFIX+"EXTRA_MUSIC_CONTROL_COMMAND";

        /**
         * The control point action carries its payload under the ANCS payload extra.
         */
        public static final String ACTION_ON_GNCS_CONTROL_POINT_MESSAGE_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_GNCS_CONTROL_POINT_MESSAGE_RECEIVED";
        public static final String EXTRA_ANCS_PAYLOAD = PACKAGE_PREFIX+"EXTRA_ANCS_PAYLOAD";

        /**
         * Subscribe, unsubscribe, data-sent and data-sending-failure actions for the notification
         * service.
         */
        public static final String ACTION_NOTIFICATION_SERVICE_SUBSCRIBE = PACKAGE_PREFIX+"ACTION_NOTIFICATION_SERVICE_SUBSCRIBE";
        public static final String ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE = PACKAGE_PREFIX+"ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE";
        public static final String ACTION_GNCS_DATA_SOURCE_SENT = PACKAGE_PREFIX+"ACTION_GNCS_DATA_SOURCE_SENT";
        public static final String ACTION_GNCS_DATA_SOURCE_SENDING_FAILURE = PACKAGE_PREFIX+"ACTION_GNCS_DATA_SOURCE_SENDING_FAILURE";

        /**
         * LiveTrackManager2 listens for these five actions and relays each one under its own
         * action name.
         */
        public static final String ACTION_START_LIVE_TRACK_REQUEST_SENT = PACKAGE_PREFIX+"ACTION_START_LIVE_TRACK_REQUEST_SENT";
        public static final String ACTION_STOP_LIVE_TRACK_REQUEST_SENT = PACKAGE_PREFIX+"ACTION_STOP_LIVE_TRACK_REQUEST_SENT";
        public static final String ACTION_START_LIVE_TRACK_REQUEST_NOT_SENT = PACKAGE_PREFIX+"ACTION_START_LIVE_TRACK_REQUEST_NOT_SENT";
        public static final String ACTION_STOP_LIVE_TRACK_REQUEST_NOT_SENT = PACKAGE_PREFIX+"ACTION_STOP_LIVE_TRACK_REQUEST_NOT_SENT";
        public static final String ACTION_ON_STOP_LIVE_TRACK_REQUEST_RECEIVED = PACKAGE_PREFIX+"ACTION_ON_STOP_LIVE_TRACK_REQUEST_RECEIVED";
        /**
         * Read by LiveTrackManager2 with defaults of -1 and false when the Intent lacks them.
         */
        public static final String EXTRA_LIVE_TRACK_RESPONSE_STATUS = PACKAGE_PREFIX+"EXTRA_LIVE_TRACK_RESPONSE_STATUS";
        public static final String EXTRA_LIVE_TRACK_RESPONSE_DATA_AVAILABLE = PACKAGE_PREFIX+"EXTRA_LIVE_TRACK_RESPONSE_DATA_AVAILABLE";

	    // current time broadcast
        @Deprecated
        public static final String ACTION_CURRENT_TIME_SET = PACKAGE_PREFIX+"ACTION_CURRENT_TIME_SET";

        @Deprecated
        public static final String ACTION_CURRENT_TIME_SETTING_FAILURE = PACKAGE_PREFIX+"ACTION_CURRENT_TIME_SETTING_FAILURE";
        public static final String ACTION_DEVICE_AUTHENTICATED = PACKAGE_PREFIX+"ACTION_DEVICE_AUTHENTICATED";
        public static final String ACTION_DEVICE_AUTHENTICATE_FAILURE = PACKAGE_PREFIX+"ACTION_DEVICE_AUTHENTICATE_FAILURE";
        public static final String ACTION_PAIRING_PASSKEY_REDISPLAYED = PACKAGE_PREFIX+"ACTION_PAIRING_PASSKEY_REDISPLAYED";
	}
}
