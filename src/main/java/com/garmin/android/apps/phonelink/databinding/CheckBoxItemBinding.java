/*
 * Binds a check-box list item. inflate or inflateWithParent inflates the layout, and bind finds
 * the check box, title and subtitle under the RelativeLayout root. It fails with a
 * NullPointerException that names the first missing view id.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private CheckBoxItemBinding(@NonNull RelativeLayout root, @NonNull CheckBox checkBox, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.checkBox = checkBox;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CheckBoxItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; with
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(2131492932, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in i. For example, if the title is absent, i is
        // 2131296709 when the throw builds its message. Lookups skip the root itself and search
        // its descendants.
        int i = 2131296413;
        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, 2131296413);
        if (checkBox2 != null) {
            i = 2131296709;
            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296709);
            if (title2 != null) {
                i = 2131296953;
                TextView subtitle2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296953);
                if (subtitle2 != null) {
                    // The root is cast to RelativeLayout, so a layout with a different root type
                    // throws ClassCastException here.
                    return new CheckBoxItemBinding((RelativeLayout) rootView, checkBox2, title2, subtitle2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
