package com.garmin.android.lib.legal;

/**
 * Exposes this library's resource IDs under fixed names, grouped by resource type. All members are
 * static, and the private constructors keep this class and its nested classes from being
 * instantiated.
 */
public final class LegalResources {
    private LegalResources() {}

    public static final class Colors {
        /**
         * Each field holds a resource ID, not a color value, so it must be resolved through
         * Resources before use.
         */
        public static final int WARNINGS_LABEL_COLOR_TEXT = R.color.warnings_label_color_text;

        private Colors() {}
    }

    public static final class Dimens {
        /**
         * These are resource IDs, not sizes. The pixel value comes from Resources at run time and
         * depends on the device density.
         */
        public static final int MARGIN_SUMMARY_HORIZONTAL = R.dimen.margin_summary_horizontal;
        public static final int PADDING_STANDARD = R.dimen.padding_standard;

        private Dimens() {}
    }

    public static final class Drawables {
        public static final int ACCEPTED_BACKGROUND = R.drawable.accepted_background;
        public static final int ACCEPTED_CHECKBOX = R.drawable.accepted_checkbox;
        public static final int ACCEPTED_CHECKMARK = R.drawable.accepted_checkmark;
        public static final int ACCEPTED_LITERAL = R.drawable.accepted_literal;
        public static final int ACCEPTED_LITERAL_HIGHLIGHTED = R.drawable.accepted_literal_highlighted;
        public static final int ACCEPTED_LITERAL_SELECTOR = R.drawable.accepted_literal_selector;
        public static final int ACTION_BAR_ICON_GLOBE = R.drawable.action_bar_icon_globe;
        public static final int AGREEMENT_PAGE_LOADING_ICON = R.drawable.agreement_page_loading_icon;
        public static final int BTN_DEFAULT = R.drawable.btn_default;
        public static final int BTN_DEFAULT_DISABLED = R.drawable.btn_default_disabled;
        public static final int BTN_DEFAULT_NORMAL = R.drawable.btn_default_normal;
        public static final int BTN_DEFAULT_PRESSED = R.drawable.btn_default_pressed;
        public static final int BTN_SWITCH_OFF = R.drawable.btn_switch_off;
        public static final int BTN_SWITCH_ON = R.drawable.btn_switch_on;
        public static final int DISCLOSURE_BACKGROUND = R.drawable.disclosure_background;
        public static final int IC_CLOSE = R.drawable.ic_close;
        public static final int IC_LAUNCHER = R.drawable.ic_launcher;
        public static final int PG_BACKGROUND = R.drawable.pg_background;
        public static final int ROUNDED_CORNERS_HIGHLIGHTED_BACKGROUND = R.drawable.rounded_corners_highlighted_background;
        public static final int ROUNDED_CORNERS_NORMAL_BACKGROUND = R.drawable.rounded_corners_normal_background;
        public static final int ROUNDED_CORNERS_SHADOW = R.drawable.rounded_corners_shadow;
        public static final int SELECTABLE_BACKGROUND_CARDVIEW = R.drawable.selectable_background_cardview;
        public static final int SELECTOR_DEFAULT = R.drawable.selector_default;
        public static final int BACKEND_AWERA = R.drawable.backend_awera;
        public static final int BACKEND_EPIX = R.drawable.backend_epix;
        public static final int BACKEND_FLUX = R.drawable.backend_flux;
        public static final int BACKEND_GOLFVIEWER = R.drawable.backend_golfviewer;
        public static final int BACKEND_GPIF = R.drawable.backend_gpif;
        public static final int BACKEND_LIVETRACK = R.drawable.backend_livetrack;
        public static final int BACKEND_RHYTHM = R.drawable.backend_rhythm;
        public static final int BACKEND_STRAVA = R.drawable.backend_strava;
        public static final int BACKEND_TRAININGCENTER = R.drawable.backend_trainingcenter;
        public static final int BACKEND_WELLNESS = R.drawable.backend_wellness;
        public static final int BACKEND_CONNECT = R.drawable.backend_connect;
        public static final int BACKEND_MAIL = R.drawable.backend_mail;
        public static final int DEFAULT_BITMAP = R.drawable.default_bitmap;
        public static final int ICON_ALBUM_COVER = R.drawable.icon_album_cover;
        public static final int ICON_CHECK_SELECTED = R.drawable.icon_check_selected;
        public static final int ICON_ERROR_SMALL = R.drawable.icon_error_small;
        public static final int MUSIC = R.drawable.music;
        public static final int MUSIC_WARNING = R.drawable.music_warning;
        public static final int OVERFLOW_ADD = R.drawable.overflow_add;
        public static final int OVERFLOW_BUTTON = R.drawable.overflow_button;
        public static final int OVERFLOW_BUTTON_TEXT = R.drawable.overflow_button_text;
        public static final int OVERFLOW_BUTTON_TEXTFIELD = R.drawable.overflow_button_textfield;
        public static final int OVERFLOW_EDIT = R.drawable.overflow_edit;
        public static final int OVERFLOW_GROUP = R.drawable.overflow_group;
        public static final int OVERFLOW_IMPORT_CSV = R.drawable.overflow_import_csv;
        public static final int OVERFLOW_IMPORT_GCT = R.drawable.overflow_import_gct;
        public static final int OVERFLOW_SETTINGS = R.drawable.overflow_settings;
        public static final int PAGE_LOADING_BACKGROUND = R.drawable.page_loading_background;
        public static final int PAGE_LOADING_ICON = R.drawable.page_loading_icon;
        public static final int BACKUP_DATA_PANDG = R.drawable.backup_data_pandg;
        public static final int PANDG_LOGO = R.drawable.pandg_logo;
        public static final int PANDG_MUSIC_CONTROL_BG_DISABLED = R.drawable.pandg_music_control_bg_disabled;
        public static final int PANDG_MUSIC_CONTROL_BG_PRESSED = R.drawable.pandg_music_control_bg_pressed;
        public static final int RESOURCE_BG_LARGE = R.drawable.resource_bg_large;
        public static final int RESOURCE_BG_SMALL = R.drawable.resource_bg_small;
        public static final int RESOURCE_BORDER_LIVE_TRACK = R.drawable.resource_border_live_track;
        public static final int RESOURCE_BORDER_REGULAR = R.drawable.resource_border_regular;
        public static final int RESOURCE_BORDER_SENSOR = R.drawable.resource_border_sensor;
        public static final int RESOURCE_GON_CHIP = R.drawable.resource_gon_chip;
        public static final int SEND_BACKUP_TO_CONNECT = R.drawable.send_backup_to_connect;
        public static final int SENSORS_KEY = R.drawable.sensors_key;
        public static final int STATE_ALL_CAPS_BACKGROUND = R.drawable.state_all_caps_background;
        public static final int STATE_ALL_CAPS_TEXT = R.drawable.state_all_caps_text;
        public static final int STATE_BACKGROUND_DISABLED = R.drawable.state_background_disabled;
        public static final int STATE_BACKGROUND_ENABLED_LOCKED = R.drawable.state_background_enabled_locked;
        public static final int STATE_NOT_SHOWN = R.drawable.state_not_shown;
        public static final int STATE_SHOW = R.drawable.state_show;
        public static final int STATE_TEXT_DISABLED = R.drawable.state_text_disabled;
        public static final int STATE_TEXT_ENABLED = R.drawable.state_text_enabled;
        public static final int STATUS_BAR_ICON_SETTINGS = R.drawable.status_bar_icon_settings;
        public static final int STATUS_BAR_ICON_SYNC_ERROR = R.drawable.status_bar_icon_sync_error;
        /**
         * Fourteen sync progression frames, numbered 01 to 14 with two digits. A new frame needs
         * its own constant.
         */
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_01 = R.drawable.status_bar_icon_sync_progression_01;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_02 = R.drawable.status_bar_icon_sync_progression_02;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_03 = R.drawable.status_bar_icon_sync_progression_03;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_04 = R.drawable.status_bar_icon_sync_progression_04;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_05 = R.drawable.status_bar_icon_sync_progression_05;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_06 = R.drawable.status_bar_icon_sync_progression_06;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_07 = R.drawable.status_bar_icon_sync_progression_07;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_08 = R.drawable.status_bar_icon_sync_progression_08;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_09 = R.drawable.status_bar_icon_sync_progression_09;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_10 = R.drawable.status_bar_icon_sync_progression_10;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_11 = R.drawable.status_bar_icon_sync_progression_11;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_12 = R.drawable.status_bar_icon_sync_progression_12;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_13 = R.drawable.status_bar_icon_sync_progression_13;
        public static final int STATUS_BAR_ICON_SYNC_PROGRESSION_14 = R.drawable.status_bar_icon_sync_progression_14;
        public static final int STATUS_BAR_ICON_SYNCED = R.drawable.status_bar_icon_synced;
        public static final int STATUS_SYNC_OK = R.drawable.status_sync_ok;
        public static final int SUMMARY_BACKGROUND = R.drawable.summary_background;
        public static final int SUMMARY_DIALOG_BACKGROUND = R.drawable.summary_dialog_background;
        public static final int SUMMARY_DIVIDER = R.drawable.summary_divider;
        public static final int SUMMARY_DIVIDER_DASHED = R.drawable.summary_divider_dashed;
        public static final int SUMMARY_LBL = R.drawable.summary_lbl;
        public static final int SUMMARY_LBL_PARENTAL_CONSENT = R.drawable.summary_lbl_parental_consent;
        public static final int SUMMARY_LBL_HIGHLIGHTED = R.drawable.summary_lbl_highlighted;
        public static final int SUMMARY_SCROLL_BG_SRC = R.drawable.summary_scroll_bg_src;
        public static final int TAB_ALL_SELECTOR = R.drawable.tab_all_selector;
        public static final int TAB_ALL_SELECTED = R.drawable.tab_all_selected;
        public static final int TAB_ALL_UNSELECTED = R.drawable.tab_all_unselected;
        public static final int TAB_NEW_SELECTOR = R.drawable.tab_new_selector;
        public static final int TAB_NEW_SELECTED = R.drawable.tab_new_selected;
        public static final int TAB_NEW_UNSELECTED = R.drawable.tab_new_unselected;
        public static final int UI_INITIALIZER_PANDG = R.drawable.ui_initializer_pandg;
        public static final int WARNINGS_BACKGROUND = R.drawable.warnings_background;
        public static final int WARNINGS_BACKGROUND_SUMMARY_PORTRAIT = R.drawable.warnings_background_summary_portrait;
        public static final int WARNINGS_CHECKMARK = R.drawable.warnings_checkmark;
        public static final int WARNINGS_LITERAL = R.drawable.warnings_literal;
        public static final int WARNINGS_LITERAL_HIGHLIGHTED = R.drawable.warnings_literal_highlighted;
        public static final int WARNINGS_LITERAL_SELECTOR = R.drawable.warnings_literal_selector;
        public static final int WARNINGS_WARING_HIGHLIGHTED = R.drawable.warnings_waring_highlighted;
        public static final int WARNINGS_WARNING = R.drawable.warnings_warning;
        public static final int WARNINGS_WATUS = R.drawable.warnings_watus;
        public static final int WELCOME_ACTIVITY_BUTTON = R.drawable.welcome_activity_button;
        public static final int WELCOME_AGREE_TOP_DOWN = R.drawable.welcome_agree_top_down;
        public static final int WELCOME_BUTTON_TOP_DOWN = R.drawable.welcome_button_top_down;
        public static final int WELCOME_LAST_PAGE_BG_SRC = R.drawable.welcome_last_page_bg_src;
        public static final int WELCOME_LOGO_TOP = R.drawable.welcome_logo_top;

        private Drawables() {}
    }

    public static final class Ids {
        /**
         * These three are literal integers rather than R references. As compile-time constants
         * they are copied into calling code when it is compiled, so a change takes effect only
         * after those callers are recompiled. Nothing ties them to the IDs the build generates.
         */
        public static final int CHECKBOX = 2131296448;
        public static final int HOME = 2131296571;
        public static final int TEXT1 = 2131296582;
        public static final int ACCEPT_BUTTON = R.id.accept_button;
        public static final int BODY = R.id.body;
        public static final int LOCALE_LIST = R.id.locale_list;
        /**
         * Must name a WebView in WEB_DOC_VIEW_SWIPE_FRAGMENT, because ViewWebDocumentFragment
         * casts the view found by this ID and calls setWebViewClient on it.
         */
        public static final int WEB_VIEW = R.id.web_view;

        private Ids() {}
    }

    public static final class Layouts {
        public static final int BACK_HANDLER_FRAGMENT = R.layout.back_handler_fragment;
        public static final int LEGAL_ACTIVITY = R.layout.legal_activity;
        public static final int LOCALE_LIST_ITEM = R.layout.locale_list_item;
        public static final int WEB_DOC_VIEW_FRAGMENT = R.layout.web_doc_view_fragment;
        /**
         * Inflated by ViewWebDocumentFragment.onCreateView. The layout must contain the WEB_VIEW
         * WebView.
         */
        public static final int WEB_DOC_VIEW_SWIPE_FRAGMENT = R.layout.web_doc_view_swipe_fragment;

        private Layouts() {}
    }
}
