/*
 * Holds the view ids and layout id of the debug configuration screen in nested classes named id
 * and layout, matching R's own nested class names; private constructors keep every class here from
 * being instantiated.
 */
package com.garmin.android.gncs;

/**
 * The ids and layout of the smart-notification debug settings screen.
 */
public final class GncsResources {

    private GncsResources() {
    }

    public static final class id {
        public static final int addBlockAppAction = R.id.addBlockAppAction;
        public static final int addDismissAppAction = R.id.addDismissAppAction;
        public static final int displayCallSettings = R.id.displayCallSettings;
        public static final int onlyUseWearableActions = R.id.onlyUseWearableActions;
        public static final int performOptOutUpgrade = R.id.performOptOutUpgrade;
        public static final int preferWearableActions = R.id.preferWearableActions;
        public static final int useSimpleActions = R.id.useSimpleActions;

        private id() {
        }
    }

    public static final class layout {
        /**
         * The layout resource is gncs_config_settings, exposed here without its prefix.
         */
        public static final int config_settings = R.layout.gncs_config_settings;

        private layout() {
        }
    }
}
