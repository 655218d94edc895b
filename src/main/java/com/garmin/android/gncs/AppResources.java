/*
 * Gathers the library's generated R ids into nested holder classes by kind, so code can refer to a
 * drawable, layout, menu, string or view id through one name here. For such code, a resource
 * renamed in R needs only its line here changed. Constant names mix upper-case and lower-case
 * styles and are used as they stand.
 */
package com.garmin.android.gncs;

/**
 * The resource ids of the smart-notification (gncs) library, grouped by kind.
 */
public final class AppResources {

    /**
     * Private constructors here and in each holder keep these classes from being instantiated;
     * they only hold constants.
     */
    private AppResources() {
    }

    /**
     * Despite its name, this holder keeps drawable ids: the add, edit and done menu icons.
     */
    public static final class IntegerIds {
        public static final int DEFAULT_ADD_RES_ID = R.drawable.ic_menu_add;
        public static final int DEFAULT_EDIT_RES_ID = R.drawable.ic_menu_edit;
        public static final int DEFAULT_DONE_RES_ID = R.drawable.ic_menu_done;

        private IntegerIds() {
        }
    }

    /**
     * Layout ids for the package rows, swipe items and section headers.
     */
    public static final class LayoutIds {
        public static final int PACKAGE_ROW_LAYOUT = R.layout.gncs_package_row;
        public static final int SWIPE_ITEM_LAYOUT = R.layout.gncs_swipe_item;
        public static final int section_header = R.layout.gncs_section_header;

        private LayoutIds() {
        }
    }

    /**
     * Menu ids: one for the normal menu and one for the edit menu.
     */
    public static final class MenuIds {
        public static final int DEFAULT_MENU = R.menu.gncs_default_menu;
        public static final int EDIT_MENU = R.menu.gncs_edit_menu;

        private MenuIds() {
        }
    }

    /**
     * String ids, all pointing at gncs_ prefixed strings, including the answer, decline,
     * incoming-call and missed-call labels.
     */
    public static final class StringIds {
        public static final int BUSINESS_TITLE = R.string.gncs_business_title;
        public static final int EDIT_HINT = R.string.gncs_edit_hint;
        public static final int EMAIL_TITLE = R.string.gncs_email_title;
        public static final int EMPTY_APPS_MESSAGE = R.string.gncs_empty_apps_message;
        public static final int ENTERTAINMENT_TITLE = R.string.gncs_entertainment_title;
        public static final int HEALTH_TITLE = R.string.gncs_health_title;
        public static final int LOCATION_TITLE = R.string.gncs_location_title;
        public static final int NEWS_TITLE = R.string.gncs_news_title;
        public static final int OTHER_TITLE = R.string.gncs_other_title;
        public static final int SOCIAL_TITLE = R.string.gncs_social_title;
        public static final int answer = R.string.gncs_answer;
        public static final int auto_reply_label = R.string.gncs_auto_reply_label;
        public static final int block_app = R.string.gncs_block_app;
        public static final int decline = R.string.gncs_decline;
        public static final int default_negative_label = R.string.gncs_default_negative_label;
        public static final int dismiss = R.string.gncs_dismiss;
        public static final int incomingCall = R.string.gncs_incoming_call;
        public static final int incoming_call_primary = R.string.gncs_incoming_call_primary;
        public static final int incoming_call_secondary = R.string.gncs_incoming_call_secondary;
        public static final int missedCall = R.string.gncs_missed_call;
        public static final int missed_call_label = R.string.gncs_missed_call_label;

        private StringIds() {
        }
    }

    /**
     * View ids; only the icon, switch and title ids carry the gncs prefix, and the rest use plain
     * names.
     */
    public static final class ViewIds {
        public static final int APPLICATIONS_ITEM = R.id.applications_item;
        public static final int DONE_ITEM = R.id.done_item;
        public static final int EDIT_ITEM = R.id.edit_item;
        public static final int ICON_VIEW = R.id.gncs_icon;
        public static final int SWITCH_VIEW = R.id.gncs_switch;
        public static final int TITLE_VIEW = R.id.gncs_title;
        public static final int header_detail = R.id.header_detail;
        public static final int header_title = R.id.header_title;

        private ViewIds() {
        }
    }
}
