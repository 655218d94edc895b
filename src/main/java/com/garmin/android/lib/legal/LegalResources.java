/*
 * Gathers the library's Android resource IDs from the generated R class into nested holder
 * classes, grouped by kind: colors, dimensions, drawables, view IDs and layouts. Other code reads
 * these ints instead of referring to R directly; for example, ViewWebDocumentFragment inflates
 * Layouts.WEB_DOC_VIEW_SWIPE_FRAGMENT and finds Ids.WEB_VIEW in it. Every holder is a final class
 * with a private constructor, so nothing here is instantiated and the static constants are the
 * only state. Each constant read from R breaks the build if its resource is removed or renamed,
 * which keeps these names in step with the resource files.
 */
package com.garmin.android.lib.legal;

public final class LegalResources {
    /**
     * The private constructor, repeated in each nested holder, makes these classes pure
     * namespaces, so new entries belong here as static final fields rather than instance members.
     */
    private LegalResources() {}

    /**
     * Holds color resource IDs. A value here is the ID, not an ARGB color, and it has to be
     * resolved through Resources or a Context before it can be used as a color.
     */
    public static final class Colors {
        public static final int WARNINGS_LABEL_COLOR_TEXT = R.color.warnings_label_color_text;

        private Colors() {}
    }

    /**
     * Holds dimension resource IDs. Like the colors, these are IDs, not sizes, and any unit
     * conversion to pixels happens only when they are resolved through Resources.
     */
    public static final class Dimens {
        public static final int MARGIN_SUMMARY_HORIZONTAL = R.dimen.margin_summary_horizontal;
        public static final int PADDING_STANDARD = R.dimen.padding_standard;

        private Dimens() {}
    }

    /**
     * Holds drawable resource IDs. Every ID in this class and its siblings is a plain int, so the
     * compiler cannot stop a drawable ID from being passed where a layout or view ID is expected.
     * Such a mix-up only shows at runtime, when the lookup fails or returns nothing.
     */
    public static final class Drawables {
        /**
         * Each constant name is the upper-cased name of the drawable it reads, so
         * R.drawable.accepted_background becomes ACCEPTED_BACKGROUND. Keeping that mapping for new
         * entries lets a caller find the field from the resource file name.
         */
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
         * The sync progression drawables are separate fields numbered 01 through 14, not an array.
         * Code that steps through them must list them itself, and a fifteenth image needs both a
         * new drawable file and a new field here.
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
        /** Country flags, one per country of LocaleEnum. */
        public static final int FLAG_AE = R.drawable.flag_ae;
        public static final int FLAG_AL = R.drawable.flag_al;
        public static final int FLAG_AM = R.drawable.flag_am;
        public static final int FLAG_AO = R.drawable.flag_ao;
        public static final int FLAG_AR = R.drawable.flag_ar;
        public static final int FLAG_AT = R.drawable.flag_at;
        public static final int FLAG_AU = R.drawable.flag_au;
        public static final int FLAG_AW = R.drawable.flag_aw;
        public static final int FLAG_AZ = R.drawable.flag_az;
        public static final int FLAG_BA = R.drawable.flag_ba;
        public static final int FLAG_BE = R.drawable.flag_be;
        public static final int FLAG_BG = R.drawable.flag_bg;
        public static final int FLAG_BH = R.drawable.flag_bh;
        public static final int FLAG_BO = R.drawable.flag_bo;
        public static final int FLAG_BR = R.drawable.flag_br;
        public static final int FLAG_BW = R.drawable.flag_bw;
        public static final int FLAG_BY = R.drawable.flag_by;
        public static final int FLAG_BZ = R.drawable.flag_bz;
        public static final int FLAG_CA = R.drawable.flag_ca;
        public static final int FLAG_CH = R.drawable.flag_ch;
        public static final int FLAG_CI = R.drawable.flag_ci;
        public static final int FLAG_CL = R.drawable.flag_cl;
        public static final int FLAG_CM = R.drawable.flag_cm;
        public static final int FLAG_CN = R.drawable.flag_cn;
        public static final int FLAG_CO = R.drawable.flag_co;
        public static final int FLAG_CR = R.drawable.flag_cr;
        public static final int FLAG_CW = R.drawable.flag_cw;
        public static final int FLAG_CY = R.drawable.flag_cy;
        public static final int FLAG_CZ = R.drawable.flag_cz;
        public static final int FLAG_DE = R.drawable.flag_de;
        public static final int FLAG_DK = R.drawable.flag_dk;
        public static final int FLAG_DO = R.drawable.flag_do;
        public static final int FLAG_DZ = R.drawable.flag_dz;
        public static final int FLAG_EC = R.drawable.flag_ec;
        public static final int FLAG_EE = R.drawable.flag_ee;
        public static final int FLAG_EG = R.drawable.flag_eg;
        public static final int FLAG_ES = R.drawable.flag_es;
        public static final int FLAG_FI = R.drawable.flag_fi;
        public static final int FLAG_FR = R.drawable.flag_fr;
        public static final int FLAG_GB = R.drawable.flag_gb;
        public static final int FLAG_GR = R.drawable.flag_gr;
        public static final int FLAG_GT = R.drawable.flag_gt;
        public static final int FLAG_HK = R.drawable.flag_hk;
        public static final int FLAG_HN = R.drawable.flag_hn;
        public static final int FLAG_HR = R.drawable.flag_hr;
        public static final int FLAG_HT = R.drawable.flag_ht;
        public static final int FLAG_HU = R.drawable.flag_hu;
        public static final int FLAG_ID = R.drawable.flag_id;
        public static final int FLAG_IE = R.drawable.flag_ie;
        public static final int FLAG_IL = R.drawable.flag_il;
        public static final int FLAG_IN = R.drawable.flag_in;
        public static final int FLAG_IS = R.drawable.flag_is;
        public static final int FLAG_IT = R.drawable.flag_it;
        public static final int FLAG_JM = R.drawable.flag_jm;
        public static final int FLAG_JP = R.drawable.flag_jp;
        public static final int FLAG_KE = R.drawable.flag_ke;
        public static final int FLAG_KG = R.drawable.flag_kg;
        public static final int FLAG_KR = R.drawable.flag_kr;
        public static final int FLAG_KW = R.drawable.flag_kw;
        public static final int FLAG_KZ = R.drawable.flag_kz;
        public static final int FLAG_LB = R.drawable.flag_lb;
        public static final int FLAG_LC = R.drawable.flag_lc;
        public static final int FLAG_LI = R.drawable.flag_li;
        public static final int FLAG_LK = R.drawable.flag_lk;
        public static final int FLAG_LT = R.drawable.flag_lt;
        public static final int FLAG_LU = R.drawable.flag_lu;
        public static final int FLAG_LV = R.drawable.flag_lv;
        public static final int FLAG_MA = R.drawable.flag_ma;
        public static final int FLAG_MD = R.drawable.flag_md;
        public static final int FLAG_MG = R.drawable.flag_mg;
        public static final int FLAG_MK = R.drawable.flag_mk;
        public static final int FLAG_MO = R.drawable.flag_mo;
        public static final int FLAG_MT = R.drawable.flag_mt;
        public static final int FLAG_MU = R.drawable.flag_mu;
        public static final int FLAG_MX = R.drawable.flag_mx;
        public static final int FLAG_MY = R.drawable.flag_my;
        public static final int FLAG_MZ = R.drawable.flag_mz;
        public static final int FLAG_NA = R.drawable.flag_na;
        public static final int FLAG_NG = R.drawable.flag_ng;
        public static final int FLAG_NI = R.drawable.flag_ni;
        public static final int FLAG_NL = R.drawable.flag_nl;
        public static final int FLAG_NO = R.drawable.flag_no;
        public static final int FLAG_NZ = R.drawable.flag_nz;
        public static final int FLAG_OM = R.drawable.flag_om;
        public static final int FLAG_PA = R.drawable.flag_pa;
        public static final int FLAG_PE = R.drawable.flag_pe;
        public static final int FLAG_PH = R.drawable.flag_ph;
        public static final int FLAG_PL = R.drawable.flag_pl;
        public static final int FLAG_PT = R.drawable.flag_pt;
        public static final int FLAG_PY = R.drawable.flag_py;
        public static final int FLAG_QA = R.drawable.flag_qa;
        public static final int FLAG_RO = R.drawable.flag_ro;
        public static final int FLAG_RS = R.drawable.flag_rs;
        public static final int FLAG_RU = R.drawable.flag_ru;
        public static final int FLAG_RW = R.drawable.flag_rw;
        public static final int FLAG_SA = R.drawable.flag_sa;
        public static final int FLAG_SE = R.drawable.flag_se;
        public static final int FLAG_SG = R.drawable.flag_sg;
        public static final int FLAG_SI = R.drawable.flag_si;
        public static final int FLAG_SK = R.drawable.flag_sk;
        public static final int FLAG_SN = R.drawable.flag_sn;
        public static final int FLAG_SR = R.drawable.flag_sr;
        public static final int FLAG_SV = R.drawable.flag_sv;
        public static final int FLAG_SX = R.drawable.flag_sx;
        public static final int FLAG_TH = R.drawable.flag_th;
        public static final int FLAG_TR = R.drawable.flag_tr;
        public static final int FLAG_TT = R.drawable.flag_tt;
        public static final int FLAG_TW = R.drawable.flag_tw;
        public static final int FLAG_TZ = R.drawable.flag_tz;
        public static final int FLAG_UA = R.drawable.flag_ua;
        public static final int FLAG_UG = R.drawable.flag_ug;
        public static final int FLAG_US = R.drawable.flag_us;
        public static final int FLAG_UY = R.drawable.flag_uy;
        public static final int FLAG_VE = R.drawable.flag_ve;
        public static final int FLAG_ZA = R.drawable.flag_za;
        public static final int FLAG_ZM = R.drawable.flag_zm;
        public static final int FLAG_ZW = R.drawable.flag_zw;

        private Drawables() {}
    }

    /**
     * Holds view ID values for findViewById on inflated layouts. findViewById returns null when
     * the searched layout does not declare the ID, so an ID here is only useful together with a
     * layout that contains it.
     */
    public static final class Ids {
        /**
         * These three are integer literals rather than R lookups. Their values are fixed in this
         * class, they do not follow any change in the generated R, and removing a matching
         * resource does not break the build.
         */
        public static final int CHECKBOX = 2131296448;
        public static final int HOME = 2131296571;
        public static final int TEXT1 = 2131296582;
        /**
         * From here on the view IDs are read from R again, so they follow regenerated resource IDs
         * and fail the build if the view ID is deleted.
         */
        public static final int ACCEPT_BUTTON = R.id.accept_button;
        public static final int BODY = R.id.body;
        public static final int LOCALE_LIST = R.id.locale_list;
        /**
         * ViewWebDocumentFragment.onViewCreated looks this ID up in its inflated view, casts the
         * result to WebView and calls setWebViewClient on it. The layout it inflates must
         * therefore declare a WebView with this ID; otherwise the cast throws ClassCastException
         * or the call throws NullPointerException.
         */
        public static final int WEB_VIEW = R.id.web_view;
        /** The title and the fragment container of LEGAL_ACTIVITY. */
        public static final int TITLE_VIEW_ID = R.id.title_view;
        public static final int CONTENT_CONTAINER_ID = R.id.content_container;

        private Ids() {}
    }

    /**
     * Holds layout resource IDs for inflation with LayoutInflater or for use as an activity's
     * content view.
     */
    public static final class Layouts {
        /**
         * ACTIVITY_LAYOUT and LEGAL_ACTIVITY both read R.layout.legal_activity, so they always
         * compare equal and either can be used. Changing one initializer leaves callers of the
         * other on legal_activity.
         */
        public static final int ACTIVITY_LAYOUT = R.layout.legal_activity;
        public static final int BACK_HANDLER_FRAGMENT = R.layout.back_handler_fragment;
        public static final int LEGAL_ACTIVITY = R.layout.legal_activity;
        public static final int LOCALE_LIST_ITEM = R.layout.locale_list_item;
        public static final int WEB_DOC_VIEW_FRAGMENT = R.layout.web_doc_view_fragment;
        /**
         * ViewWebDocumentFragment.onCreateView inflates this layout with a null root, so layout_
         * attributes on its top-level element are ignored at inflation. The layout must also
         * contain the Ids.WEB_VIEW WebView that onViewCreated expects.
         */
        public static final int WEB_DOC_VIEW_SWIPE_FRAGMENT = R.layout.web_doc_view_swipe_fragment;

        private Layouts() {}
    }
}
