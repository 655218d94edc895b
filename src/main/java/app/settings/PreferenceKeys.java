/*
 * Collects the string keys under which settings are saved, the option values for several of them
 * and a few default file names. PreferenceUtils reads many of these keys from the default
 * SharedPreferences, so renaming a key string leaves values saved under the old string unread. The
 * indented int constants are ordinary members of PreferenceKeys, not of a nested class.
 */
package app.settings;

public final class PreferenceKeys {
    public static final String ZOOM_LEVEL = "zoom_level";
    public static final String MAP_VIEW = "map_view";
    public static final String LAST_KNOWN_LAT = "LAST_KNOWN_LAT";
    public static final String LAST_KNOWN_LON = "LAST_KNOWN_LON";

        public static final int MAP_VIEW_0 = 0;
        public static final int MAP_VIEW_1 = 1;
        public static final int MAP_VIEW_2 = 2;

    public static final String BACKLIGHT = "backlight";

        public static final int BACKLIGHT_0 = 0;
        public static final int BACKLIGHT_1 = 1;
        public static final int BACKLIGHT_2 = 2;

    public static final String SHOW_WARNING_PAGE = "show_warning_page";



    public static final String VOICE_DIRECTIONS = "voice_directions";

    public static final String SPEED_LIMITS_ALERTS = "speed_limits_alerts";
    public static final String COLOR_MODE = "color_mode";
    /**
     * Unlike the int option values in this class, the COLOR_MODE values are the strings "0" to
     * "2", so they must be compared with String.equals rather than ==.
     */
    public static final String COLOR_MODE_0 = "0";
    public static final String COLOR_MODE_1 = "1";
    public static final String COLOR_MODE_2 = "2";
    public static final String DISTANCE_UNITS = "distance_units";
        /**
         * PreferenceUtils.getDistanceUnits parses the saved DISTANCE_UNITS text to an int, so text
         * such as "0" or "1" yields these values.
         */
        public static final int DISTANCE_UNITS_0 = 0;
        public static final int DISTANCE_UNITS_1 = 1;

    public static final String MAP_LAYERS = "map_layers";

        /**
         * Each nonzero value is a distinct power of two, so layers combine with bitwise OR;
         * MAP_LAYER_0 is zero and adds nothing to such a combination.
         */
        public static final int MAP_LAYER_0 = 0;
        public static final int MAP_LAYER_1 = 1;
        public static final int MAP_LAYER_2 = 2;
        public static final int MAP_LAYER_4 = 4;
        public static final int MAP_LAYER_8 = 8;
        public static final int MAP_LAYER_16 = 16;
        public static final int MAP_LAYER_32 = 32;
        public static final int MAP_LAYER_64 = 64;
        public static final int MAP_LAYER_128 = 128;
        public static final int MAP_LAYER_256 = 256;
        public static final int MAP_LAYER_512 = 512;
        public static final int MAP_LAYER_1024 = 1024;
        /**
         * 0xFFFF sets the low sixteen bits, which covers every flag up to MAP_LAYER_1024 plus five
         * higher bits that have no constant.
         */
        public static final int MAP_LAYER_ALL = 0xFFFF;
        /**
         * Worked value: 0 | 1 | 2 | 4 | 32 = 39, which sets MAP_LAYER_1, MAP_LAYER_2, MAP_LAYER_4
         * and MAP_LAYER_32.
         */
        public static final int MAP_LAYER_DEFAULT = MAP_LAYER_0 | MAP_LAYER_1 | MAP_LAYER_2 | MAP_LAYER_4 | MAP_LAYER_32;

    public static final String AVOIDANCES = "avoidances";
    public static final String CAMERA_ALERTS = "camera_alerts";

        public static final int CAMERA_ALERTS_0 = 0;
        public static final int CAMERA_ALERTS_1 = 1;
        public static final int CAMERA_ALERTS_2 = 2;

    public static final String TRAFFIC_ON_MAP = "traffic_on_map";
    /**
     * Read by getTemperatureUnits as a numeric string that defaults to "0".
     */
    public static final String TEMPERATURE_UNITS = "temperature_units";
    public static final String JUNCTION_VIEWS = "junction_views";
    public static final String PED_NAV_ALERTS = "ped_nav_alerts";
    public static final String COMPASS_ALERTS = "compass_alerts";
    public static final String TRANSIT_TYPES = "transit_types";
    public static final String LIMIT_WALKING = "limit_walking";
    public static final String MAP_VERSION = "map_version";

    public static final String PROMPT_CHECK_IN = "prompt_check_in";
    public static final String FS_SHARE_FB = "fs_share_fb";
    public static final String FS_SHARE_TW = "fs_share_tw";
    /**
     * Read by getVoicePersonality as a numeric string that defaults to "0", which matches
     * VOICE_PERSONALITY_0.
     */
    public static final String VOICE_PERSONALITY = "voice_personality";

        public static final int VOICE_PERSONALITY_0 = 0;
        public static final int VOICE_PERSONALITY_1 = 1;

    public static final String VOICE_PATH = "voice_path";
    /**
     * Used both as the default value under VOICE_PATH and as the file name that getVoicePath looks
     * up in the internal voices directory.
     */
    public static final String DEFAULT_VOICE_PATH = "default_vct.vpm";
    public static final String MAP_SET = "map_set";
    public static final String GPS_SIMULATOR = "gps_simulator";
    public static final String OBN_SERVER = "obn_server";
    public static final String PROTO_SERVER = "proto_server";
    public static final String BANDWIDTH_USAGE = "bandwidth_usage";

        public static final int BANDWIDTH_USAGE_0 = 0;
        public static final int BANDWIDTH_USAGE_1 = 1;
        public static final int BANDWIDTH_USAGE_2 = 2;
        public static final int BANDWIDTH_USAGE_3 = 3;
    /**
     * getPoiOnMap accepts a value saved under this key either as an int or as a numeric string.
     */
    public static final String POI_ON_MAP = "poi_on_map";
    public static final String ROUTE_PREFERENCE = "route_preference";
        public static final int ROUTE_PREFERENCE_0 = 0;
        public static final int ROUTE_PREFERENCE_1 = 1;
        public static final int ROUTE_PREFERENCE_2 = 2;
        public static final int ROUTE_PREFERENCE_3 = 3;
    public static final String VEHICLE = "vehicle";
    public static final String VEHICLE_LAST_USED = "vehicle_last_used";
        /**
         * getVehicleIconPath treats VEHICLE_TYPE_1 as the pedestrian case and reads
         * VEHICLE_ICON_PED; every other value reads VEHICLE_ICON_AUTO.
         */
        public static final int VEHICLE_TYPE_0 = 0;
        public static final int VEHICLE_TYPE_1 = 1;
        public static final int VEHICLE_TYPE_2 = 2;
    public static final String VEHICLE_ICON_AUTO = "vehicle_icon_auto";
    public static final String VEHICLE_ICON_PED = "vehicle_icon_ped";
    /**
     * CAR_ICON_FILE and PEDESTRIAN_ICON_FILE are bare file names, used as defaults for the icon
     * keys and as fallbacks inside the internal vehicles directory.
     */
    public static final String CAR_ICON_FILE = "car_blue.srf";
    public static final String PEDESTRIAN_ICON_FILE = "pedestrian_2pc_blue.srf";


    public static final String APP_ID = "app_id";
    /**
     * Read as a boolean, unlike the numeric settings in this class, which are saved as strings.
     */
    public static final String PAID_SUBSCRIPTION = "paid_subscription";
    public static final String SUBSCRIPTION_REMINDER_TIMESTAMP = "SUBSCRIPTION_REMINDER_TIMESTAMP";


    public static final String GPS_SIMULATOR_LOOP_MODE = "GPS_SIMULATOR_LOOP_MODE";

}
