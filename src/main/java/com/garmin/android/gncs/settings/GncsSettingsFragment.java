/*
 * Shows seven switches that edit GncsConfig flags directly. Each switch is loaded from one
 * GncsConfig getter in onResume and writes the corresponding setter through the shared listener.
 * The changes are held only in the in-memory singleton, where applyConfigOverrides from a remote
 * update can later replace them.
 */
package com.garmin.android.gncs.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.garmin.android.gncs.R;

public class GncsSettingsFragment extends Fragment {

    private Switch blockAppSwitch;
    private Switch preferWearableSwitch;
    private Switch dismissAppSwitch;
    private Switch onlyWearableSwitch;
    private Switch simpleActionsSwitch;
    private Switch optOutUpgradeSwitch;
    private Switch callSettingsSwitch;

    /**
     * Checked change callback for any of the switch based settings.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Buttons are compared by identity against the seven fields, so only the switches
            // bound in onCreateView have any effect.
            GncsConfig gConfig = GncsConfig.getInstance();
            if (gConfig == null) {
                return;
            }

            // Each branch writes the same flag that onResume reads into that switch, so reading
            // and writing stay paired for every switch.
            if (buttonView == blockAppSwitch) {
                gConfig.setAddDismissAppAction(isChecked);
            } else if (buttonView == preferWearableSwitch) {
                gConfig.setAddBlockAppAction(isChecked);
            } else if (buttonView == dismissAppSwitch) {
                gConfig.setPreferWearableActions(isChecked);
            } else if (buttonView == onlyWearableSwitch) {
                gConfig.setOnlyUseWearableActions(isChecked);
            } else if (buttonView == simpleActionsSwitch) {
                gConfig.setUseSimpleActions(isChecked);
            } else if (buttonView == optOutUpgradeSwitch) {
                gConfig.setPerformOptOutUpgrade(isChecked);
            } else if (buttonView == callSettingsSwitch) {
                gConfig.setDisplayCallSettings(isChecked);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gncs_header, container, false);

        // Views are found by id and cast directly, so the gncs_header layout must contain a Switch
        // for each of these ids.
        blockAppSwitch = (Switch) v.findViewById(R.id.block_app_action_switch);
        preferWearableSwitch = (Switch) v.findViewById(R.id.enable_block_app_action_switch);
        dismissAppSwitch = (Switch) v.findViewById(R.id.dismiss_app_action_switch);
        onlyWearableSwitch = (Switch) v.findViewById(R.id.only_use_wearable_action_switch);
        simpleActionsSwitch = (Switch) v.findViewById(R.id.simple_action_switch);
        optOutUpgradeSwitch = (Switch) v.findViewById(R.id.opt_out_upgrade_switch);
        callSettingsSwitch = (Switch) v.findViewById(R.id.call_settings_switch);

        // One listener serves all seven switches, and onCheckedChanged tells them apart by
        // reference.
        blockAppSwitch.setOnCheckedChangeListener(checkedChangeListener);
        preferWearableSwitch.setOnCheckedChangeListener(checkedChangeListener);
        dismissAppSwitch.setOnCheckedChangeListener(checkedChangeListener);
        onlyWearableSwitch.setOnCheckedChangeListener(checkedChangeListener);
        simpleActionsSwitch.setOnCheckedChangeListener(checkedChangeListener);
        optOutUpgradeSwitch.setOnCheckedChangeListener(checkedChangeListener);
        callSettingsSwitch.setOnCheckedChangeListener(checkedChangeListener);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        GncsConfig gConfig = GncsConfig.getInstance();
        if (gConfig == null) {
            return;
        }

        // Setting a switch whose state differs fires the listener, which writes the same value
        // back to the flag it was just read from, so loading changes nothing.
        blockAppSwitch.setChecked(gConfig.isAddDismissAppAction());
        preferWearableSwitch.setChecked(gConfig.isAddBlockAppAction());
        dismissAppSwitch.setChecked(gConfig.isPreferWearableActions());
        onlyWearableSwitch.setChecked(gConfig.isOnlyUseWearableActions());
        simpleActionsSwitch.setChecked(gConfig.isUseSimpleActions());
        optOutUpgradeSwitch.setChecked(gConfig.isPerformOptOutUpgrade());
        callSettingsSwitch.setChecked(gConfig.isDisplayCallSettings());
    }

}
