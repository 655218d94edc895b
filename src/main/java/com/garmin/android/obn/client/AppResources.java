/*
 * Copies the generated resource ids of this package's R class into named constants, one holder
 * class per resource kind: drawables, attributes, integers and booleans, layouts, raw files,
 * strings, styles, styleables and view ids. Code that needs a resource reads the constant here, so
 * a renamed resource changes one line here rather than every caller. Every holder has a private
 * constructor and only static final fields, so nothing is instantiated or written. Some ids appear
 * under two names, either in two holders or within one.
 */
package com.garmin.android.obn.client;

/**
 * The resource ids of the obn.client library, grouped by kind, for its widgets, screens and queries.
 */
public final class AppResources {

    /**
     * No instances; only the nested holders are used.
     */
    private AppResources() {
    }

    /**
     * Drawable ids. This nested AppIcons is reached as AppResources.AppIcons and is separate from
     * the top-level AppIcons of the same package, which holds the traffic icons.
     */
    public static final class AppIcons {
        public static final int geotag = R.drawable.geotag;
        public static final int ic_action_call = R.drawable.ic_action_call;
        public static final int ic_action_near = R.drawable.ic_action_near;
        public static final int ic_action_social = R.drawable.ic_action_social;
        public static final int ic_action_start_location = R.drawable.ic_action_start_location;
        public static final int ic_action_weather = R.drawable.ic_action_weather;
        public static final int list_item_first = R.drawable.list_item_first;
        public static final int list_item_last = R.drawable.list_item_last;
        public static final int list_item_middle = R.drawable.list_item_middle;
        public static final int list_item_single = R.drawable.list_item_single;
        /**
         * Category icons come in pairs, each id with a _suggestion twin. Names with a second
         * number, such as 44_11, are separate drawables, not derived from 44, and there is no
         * plain ic_category_47 or ic_category_48, so a lookup by 47 alone finds no field here.
         */
        public static final int ic_category_42 = R.drawable.ic_category_42;
        public static final int ic_category_42_suggestion = R.drawable.ic_category_42_suggestion;
        public static final int ic_category_43 = R.drawable.ic_category_43;
        public static final int ic_category_43_suggestion = R.drawable.ic_category_43_suggestion;
        public static final int ic_category_44 = R.drawable.ic_category_44;
        public static final int ic_category_44_11 = R.drawable.ic_category_44_11;
        public static final int ic_category_44_11_suggestion = R.drawable.ic_category_44_11_suggestion;
        public static final int ic_category_44_5 = R.drawable.ic_category_44_5;
        public static final int ic_category_44_5_suggestion = R.drawable.ic_category_44_5_suggestion;
        public static final int ic_category_44_suggestion = R.drawable.ic_category_44_suggestion;
        public static final int ic_category_45 = R.drawable.ic_category_45;
        public static final int ic_category_45_suggestion = R.drawable.ic_category_45_suggestion;
        public static final int ic_category_46 = R.drawable.ic_category_46;
        public static final int ic_category_46_6 = R.drawable.ic_category_46_6;
        public static final int ic_category_46_6_suggestion = R.drawable.ic_category_46_6_suggestion;
        public static final int ic_category_46_suggestion = R.drawable.ic_category_46_suggestion;
        public static final int ic_category_47_11 = R.drawable.ic_category_47_11;
        public static final int ic_category_47_11_suggestion = R.drawable.ic_category_47_11_suggestion;
        public static final int ic_category_47_12 = R.drawable.ic_category_47_12;
        public static final int ic_category_47_12_suggestion = R.drawable.ic_category_47_12_suggestion;
        public static final int ic_category_47_2 = R.drawable.ic_category_47_2;
        public static final int ic_category_47_23 = R.drawable.ic_category_47_23;
        public static final int ic_category_47_23_suggestion = R.drawable.ic_category_47_23_suggestion;
        public static final int ic_category_47_2_suggestion = R.drawable.ic_category_47_2_suggestion;
        public static final int ic_category_47_3 = R.drawable.ic_category_47_3;
        public static final int ic_category_47_3_suggestion = R.drawable.ic_category_47_3_suggestion;
        public static final int ic_category_47_5 = R.drawable.ic_category_47_5;
        public static final int ic_category_47_5_suggestion = R.drawable.ic_category_47_5_suggestion;
        public static final int ic_category_47_6 = R.drawable.ic_category_47_6;
        public static final int ic_category_47_6_suggestion = R.drawable.ic_category_47_6_suggestion;
        public static final int ic_category_47_8 = R.drawable.ic_category_47_8;
        public static final int ic_category_47_8_suggestion = R.drawable.ic_category_47_8_suggestion;
        public static final int ic_category_48_1 = R.drawable.ic_category_48_1;
        public static final int ic_category_48_1_suggestion = R.drawable.ic_category_48_1_suggestion;
        public static final int ic_category_48_2 = R.drawable.ic_category_48_2;
        public static final int ic_category_48_2_suggestion = R.drawable.ic_category_48_2_suggestion;
        public static final int ic_category_48_3 = R.drawable.ic_category_48_3;
        public static final int ic_category_48_3_suggestion = R.drawable.ic_category_48_3_suggestion;
        public static final int ic_category_48_4 = R.drawable.ic_category_48_4;
        public static final int ic_category_48_4_suggestion = R.drawable.ic_category_48_4_suggestion;
        /**
         * The default pair, the only category icons without a number.
         */
        public static final int ic_category_default = R.drawable.ic_category_default;
        public static final int ic_category_default_suggestion = R.drawable.ic_category_default_suggestion;

        private AppIcons() {
        }
    }

    /**
     * Theme attribute ids; R.attr.group_list_view_style names an attribute to resolve against the
     * current theme, not a style itself.
     */
    public static final class AttrRes {
        public static final int group_list_view_style = R.attr.group_list_view_style;

        private AttrRes() {
        }
    }

    /**
     * Ids of config values of two kinds: the first two are integer resources, read with
     * Resources.getInteger, while RESOURCE_ENABLED is a bool resource, read with getBoolean. The
     * fields hold ids, never the values themselves.
     */
    public static final class ConfigIds {
        /**
         * The same id as integer.default_client_type_id further down.
         */
        public static final int DEFAULT_CLIENT_TYPE_ID = R.integer.default_client_type_id;
        public static final int DEFAULT_PROXY_PORT = R.integer.default_proxy_port;
        public static final int RESOURCE_ENABLED = R.bool.resource_enabled;

        private ConfigIds() {
        }
    }

    public static final class Drawables {
        public static final int SHORTCUT_ICON = R.drawable.shortcut_icon;

        private Drawables() {
        }
    }

    /**
     * Layout ids, for inflation with LayoutInflater or setContentView.
     */
    public static final class LayoutIds {
        public static final int distance_bearing_view = R.layout.distance_bearing_view;
        public static final int listLayout = R.layout.list_layout;
        public static final int location_list_item = R.layout.location_list_item;
        public static final int map_bubble_popup = R.layout.map_bubble_popup;
        public static final int quick_action_item = R.layout.quick_action_item;
        public static final int quick_action_popup = R.layout.quick_action_popup;
        public static final int serial_tasks_list = R.layout.serial_tasks_list;

        private LayoutIds() {
        }
    }

    public static final class RawResources {
        /**
         * Id of a raw resource, opened as a stream with Resources.openRawResource.
         */
        public static final int DEFAULT_VCT = R.raw.default_vct;

        private RawResources() {
        }
    }

    /**
     * String ids; each field is an int id, so the text comes from Context.getString.
     */
    public static final class StringIds {
        public static final int DEFAULT_DISTANCE_UNITS = R.string.default_distance_units;
        public static final int DEFAULT_PROXY_HOST = R.string.default_proxy_host;
        /**
         * The eight compass points, clockwise from north, each a separate string id.
         */
        public static final int NORTH = R.string.direction_n;
        public static final int NORTH_EAST = R.string.direction_ne;
        public static final int EAST = R.string.direction_e;
        public static final int SOUTH_EAST = R.string.direction_se;
        public static final int SOUTH = R.string.direction_s;
        public static final int SOUTH_WEST = R.string.direction_sw;
        public static final int WEST = R.string.direction_w;
        public static final int NORTH_WEST = R.string.direction_nw;
        public static final int defaultAppId = R.string.default_app_id;
        public static final int defaultAppVersion = R.string.default_app_version;
        public static final int defaultMapSet = R.string.default_map_set;
        public static final int defaultObnServer = R.string.default_obn_server;
        public static final int errorPrefix = R.string.error_prefix;
        public static final int last_known_provider = R.string.last_known_provider;
        public static final int progressMessage = R.string.progress_dialog_message;
        public static final int sort_city = R.string.sort_city;
        public static final int sort_date_created = R.string.sort_date_created;
        public static final int sort_distance = R.string.sort_distance;
        public static final int sort_impact = R.string.sort_impact;
        public static final int sort_name = R.string.sort_name;
        public static final int sort_price = R.string.sort_price;
        public static final int sort_relevance = R.string.sort_relevance;
        public static final int traffic_name_format = R.string.traffic_name_format;

        private StringIds() {
        }
    }

    public static final class StyleIds {
        /**
         * NIGHT and night_theme below hold the same id, so either name selects that style.
         */
        public static final int DAY = R.style.day_theme;
        public static final int NIGHT = R.style.night_theme;
        public static final int night_theme = R.style.night_theme;
        public static final int geotag_button_style = R.style.geotag_button_style;
        /**
         * Eight animation styles, an on_top and a below form for each of center, left, reflect and
         * right.
         */
        public static final int anim_center_below = R.style.anim_center_below;
        public static final int anim_center_on_top = R.style.anim_center_on_top;
        public static final int anim_left_below = R.style.anim_left_below;
        public static final int anim_left_on_top = R.style.anim_left_on_top;
        public static final int anim_reflect_below = R.style.anim_reflect_below;
        public static final int anim_reflect_on_top = R.style.anim_reflect_on_top;
        public static final int anim_right_below = R.style.anim_right_below;
        public static final int anim_right_on_top = R.style.anim_right_on_top;

        private StyleIds() {
        }
    }

    /**
     * Styleable ids follow the R.styleable pattern: the array lists the attributes to pass to
     * obtainStyledAttributes, and each int field is an index into the returned TypedArray, not a
     * resource id.
     */
    public static final class StyleableRes {
        public static final int[] ShrinkToFitTextView = R.styleable.ShrinkToFitTextView;
        /**
         * Pass this index, with a fallback, to a TypedArray getter to read maxTextSize from the
         * attributes that the array fetched.
         */
        public static final int ShrinkToFitTextView_maxTextSize = R.styleable.ShrinkToFitTextView_maxTextSize;
        public static final int ShrinkToFitTextView_minTextSizePercent = R.styleable.ShrinkToFitTextView_minTextSizePercent;

        private StyleableRes() {
        }
    }

    /**
     * View ids, for findViewById.
     */
    public static final class ViewIds {
        public static final int action_icon = R.id.action_icon;
        public static final int action_scroller = R.id.action_scroller;
        public static final int action_title = R.id.action_title;
        public static final int action_tracks = R.id.action_tracks;
        public static final int arrow_down = R.id.arrow_down;
        public static final int arrow_up = R.id.arrow_up;
        public static final int bearing_arrow_layout = R.id.bearing_arrow_layout;
        public static final int bearing_text = R.id.bearing_text;
        public static final int details_button = R.id.details_button;
        public static final int distance_text = R.id.distance_text;
        public static final int go_button = R.id.go_button;
        public static final int list_item_badge = R.id.list_item_badge;
        public static final int list_item_distance_bearing = R.id.list_item_distance_bearing;
        public static final int list_item_icon = R.id.list_item_icon;
        public static final int list_item_rating = R.id.list_item_rating;
        public static final int list_item_subtitle = R.id.list_item_subtitle;
        public static final int list_item_tertiary_text = R.id.list_item_tertiary_text;
        public static final int list_item_thumbnail = R.id.list_item_thumbnail;
        public static final int list_item_title = R.id.list_item_title;
        public static final int menu_button = R.id.menu_button;
        public static final int more_places_button = R.id.more_places_button;
        public static final int place_address = R.id.place_address;
        public static final int place_name = R.id.place_name;

        private ViewIds() {
        }
    }

    /**
     * Lower-case holders mirror R's own class names; integer repeats
     * ConfigIds.DEFAULT_CLIENT_TYPE_ID, so both fields hold the same id.
     */
    public static final class integer {
        public static final int default_client_type_id = R.integer.default_client_type_id;

        private integer() {
        }
    }

    public static final class string {
        /**
         * Only the resource id is held here; its text is read at run time with getString.
         */
        public static final int subscription_manager_class = R.string.subscription_manager_class;

        private string() {
        }
    }

    public static final class xml {
        /**
         * Id of an XML resource, parsed with Resources.getXml.
         */
        public static final int address_formats = R.xml.address_formats;

        private xml() {
        }
    }
}
