/*
 * Binds a screen of switches to the flags in the GNCSSettings singleton. onCreateView inflates the
 * layout and attaches one shared listener to every switch. onResume copies each flag into its
 * switch, and the listener writes a toggled switch back through the matching setter. When
 * GNCSSettings.getInstance() returns null, both directions do nothing: the switches keep their
 * layout state and changes are not stored.
 */
package com.garmin.android.gncs.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.garmin.android.gncs.GncsResources;

public class GNCSConfigSettingsFragment extends Fragment
{
    /**
     * These are kept as fields so onResume can refresh them and the listener can tell them apart
     * by identity.
     */
    private Switch             dismissAppSwitch;
    private Switch             blockAppSwitch;
    private Switch             preferWearableSwitch;
    private Switch             onlyWearableSwitch;
    private Switch             simpleActionsSwitch;
    private Switch             optOutUpgradeSwitch;
    private Switch             callSettingsSwitch;
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     *      android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View layout = inflater.inflate( GncsResources.layout.config_settings, container, false );
        
        dismissAppSwitch = (Switch)layout.findViewById( GncsResources.id.addDismissAppAction );
        blockAppSwitch = (Switch)layout.findViewById( GncsResources.id.addBlockAppAction );
        preferWearableSwitch = (Switch)layout.findViewById( GncsResources.id.preferWearableActions );
        onlyWearableSwitch = (Switch)layout.findViewById( GncsResources.id.onlyUseWearableActions );
        simpleActionsSwitch = (Switch)layout.findViewById( GncsResources.id.useSimpleActions );
        optOutUpgradeSwitch = (Switch)layout.findViewById( GncsResources.id.performOptOutUpgrade );
        callSettingsSwitch = (Switch)layout.findViewById( GncsResources.id.displayCallSettings );
        
        // The listener field is set by its initializer when the fragment is constructed, so it is
        // already non-null here even though it is declared further down.
        dismissAppSwitch.setOnCheckedChangeListener( checkedChangeListener );
        blockAppSwitch.setOnCheckedChangeListener( checkedChangeListener );
        preferWearableSwitch.setOnCheckedChangeListener( checkedChangeListener );
        onlyWearableSwitch.setOnCheckedChangeListener( checkedChangeListener );
        simpleActionsSwitch.setOnCheckedChangeListener( checkedChangeListener );
        optOutUpgradeSwitch.setOnCheckedChangeListener( checkedChangeListener );
        callSettingsSwitch.setOnCheckedChangeListener( checkedChangeListener );
        
        return layout;
    }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The switches are refreshed on every resume, so settings changed elsewhere while the
        // fragment was hidden show up.
        final GNCSSettings settings = GNCSSettings.getInstance();
        if ( settings != null )
        {
            // setChecked runs the listener whenever it changes a switch's state. Each such change
            // here therefore writes the value just read back to the same setting, leaving it
            // unchanged.
            dismissAppSwitch.setChecked( settings.isAddDismissAppAction() );
            blockAppSwitch.setChecked( settings.isAddBlockAppAction() );
            preferWearableSwitch.setChecked( settings.isPreferWearableActions() );
            onlyWearableSwitch.setChecked( settings.isOnlyUseWearableActions() );
            simpleActionsSwitch.setChecked( settings.isUseSimpleActions() );
            optOutUpgradeSwitch.setChecked( settings.isPerformOptOutUpgrade() );
            callSettingsSwitch.setChecked( settings.isDisplayCallSettings() );
        }
    }
    
    /**
     * A single listener serves all seven switches and routes each event by comparing buttonView
     * against each field; a button that matches none is ignored.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener   = new CompoundButton.OnCheckedChangeListener()
                                                                           {
        @Override
        public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
        {
            // The singleton is fetched on each toggle rather than cached, so an instance that
            // appears after the view was built is still used.
            final GNCSSettings settings = GNCSSettings.getInstance();
            if ( settings != null )
            {
                if ( buttonView == dismissAppSwitch )
                {
                    settings.setAddDismissAppAction( isChecked );
                }
                else if ( buttonView == blockAppSwitch )
                {
                    settings.setAddBlockAppAction( isChecked );
                }
                else if ( buttonView == preferWearableSwitch )
                {
                    settings.setPreferWearableActions( isChecked );
                }
                else if ( buttonView == onlyWearableSwitch )
                {
                    settings.setOnlyUseWearableActions( isChecked );
                }
                else if ( buttonView == simpleActionsSwitch )
                {
                    settings.setUseSimpleActions( isChecked );
                }
                else if ( buttonView == optOutUpgradeSwitch )
                {
                    settings.setPerformOptOutUpgrade( isChecked );
                }
                else if ( buttonView == callSettingsSwitch )
                {
                    settings.setDisplayCallSettings( isChecked );
                }
            }
        }
                                                                           };
}
