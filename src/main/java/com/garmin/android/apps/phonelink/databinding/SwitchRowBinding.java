/*
 * Wraps a layout whose root view is itself a SwitchCompat. Both fields hold that same view, so the
 * switch is reached either as the root or as switchView.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding
implements ViewBinding {
    @androidx.annotation.NonNull
    private final SwitchCompat rootSwitch;
    @androidx.annotation.NonNull
    public final SwitchCompat switchView;

    private SwitchRowBinding(@androidx.annotation.NonNull SwitchCompat switchCompat, @androidx.annotation.NonNull SwitchCompat switchCompat2) {
        this.rootSwitch = switchCompat;
        this.switchView = switchCompat2;
    }

    @androidx.annotation.NonNull
    public static SwitchRowBinding bind(@androidx.annotation.NonNull View view) {
        // An explicit null check, because there is no child lookup that would otherwise fail
        // first. A non-SwitchCompat root throws ClassCastException at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        SwitchCompat switchCompat = (SwitchCompat)view;
        // The same object fills both fields; no child search is made.
        return new SwitchRowBinding(switchCompat, switchCompat);
    }

    @androidx.annotation.NonNull
    public static SwitchRowBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return SwitchRowBinding.inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SwitchRowBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl) {
        // Inflates without attaching, so bind gets the switch itself rather than the parent.
        // Passing bl as true with a null viewGroup throws at addView.
        View view = layoutInflater.inflate(2131493058, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return SwitchRowBinding.bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public SwitchCompat getRoot() {
        return this.rootSwitch;
    }
}
