/*
 * Binds a layout whose root is itself a TextView, so no children are looked up and the root is the
 * binding's only view.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private TextViewBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a null parent with attachToParent true throws at addView.
        View root2 = inflater.inflate(2131493012, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // An explicit null check throws NullPointerException with the message rootView; a root
        // that is not a TextView throws ClassCastException at the cast.
        if (rootView != null) {
            return new TextViewBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
