/*
 * A checkbox preference that lets callers attach a click listener directly to the switch widget in
 * its bound row. The listener is stored and reapplied in onBindViewHolder, so it carries across
 * rebinds, and p0 detaches it and drops both references. u1 also pushes the checked state onto the
 * switch when one is bound.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

public class SwitchPreferenceCompat extends CheckBoxPreference {

    /**
     * Found at bind time; it is null before the first bind and after p0.
     */
    SwitchCompat switchCompat;
    View.OnClickListener clickListener;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchPreferenceCompat(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    public SwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SwitchPreferenceCompat(Context context) {
        super(context);
        initLayout();
        R();
    }

    private void initLayout() {
        // switch preference layout
        j1(2131493058);
    }

    /**
     * Applied at once if a row is already bound; otherwise onBindViewHolder applies it later.
     */
    public void setSwitchClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        if(switchCompat != null) {
            switchCompat.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The cast requires the row layout to hold a SwitchCompat under android.R.id.checkbox.
        switchCompat = (SwitchCompat) holder.itemView.findViewById(android.R.id.checkbox);

        if(clickListener != null) {
            switchCompat.setOnClickListener(clickListener);
        }
    }
    @Override
    protected void p0() {
        if(switchCompat != null) {
            switchCompat.setOnClickListener(null);
        }
        switchCompat = null;
        clickListener = null;
        super.p0();
    }

    @Override
    public void u1(boolean checked) {
        if(switchCompat != null) {
            switchCompat.setChecked(checked);
        }
        super.u1(checked);
    }
}
