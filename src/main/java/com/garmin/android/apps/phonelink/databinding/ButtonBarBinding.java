/*
 * Binds a button-bar layout to typed fields. inflate and inflateWithParent inflate the layout
 * resource, then bind looks up each required child by view id and builds the immutable binding. If
 * any child is missing, bind throws a NullPointerException that names the resource of the first
 * missing id, so callers get either a fully filled binding or an exception.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button okButton;

    private ButtonBarBinding(@NonNull LinearLayout root, @NonNull Button okButton2, @NonNull Button cancelButton2, @NonNull LinearLayout buttonBar2, @NonNull TextView messageView2) {
        this.root = root;
        this.okButton = okButton2;
        this.cancelButton = cancelButton2;
        this.buttonBar = buttonBar2;
        this.messageView = messageView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // params, while attaching is done separately below. The parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131492934, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // i holds the id being looked up so the exception can name the failing view. If okButton
        // is missing, i keeps this first value. The else branch sets it when cancelButton is
        // missing, because that lookup is not preceded by an assignment.
        int i = 2131296385;
        Button okButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296385);
        if (okButton2 != null) {
            Button cancelButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296389);
            if (cancelButton2 != null) {
                i = 2131296601;
                LinearLayout buttonBar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296601);
                if (buttonBar2 != null) {
                    i = 2131296876;
                    TextView messageView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296876);
                    if (messageView2 != null) {
                        return new ButtonBarBinding((LinearLayout) rootView, okButton2, cancelButton2, buttonBar2, messageView2);
                    }
                }
            } else {
                i = 2131296389;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
