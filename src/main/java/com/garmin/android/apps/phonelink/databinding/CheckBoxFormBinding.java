/*
 * Binds a form whose LinearLayout root holds an action Button, an EditText, a status TextView and
 * three CheckBoxes. inflate creates the tree from the checkbox_form layout and hands it to bind.
 * bind resolves the six children one after another and returns a binding only if every one exists;
 * otherwise it throws, naming the first id it could not find. The public final fields give callers
 * typed access without repeated lookups, and getRoot returns the LinearLayout for placing on
 * screen.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class CheckBoxFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CheckBox enableCheckBox;

    @NonNull
    public final CheckBox notifyCheckBox;

    @NonNull
    public final CheckBox autoCheckBox;

    private CheckBoxFormBinding(@NonNull LinearLayout rootLayout, @NonNull Button actionButton, @NonNull EditText nameInput,
                                @NonNull TextView statusText, @NonNull CheckBox enableCheckBox, @NonNull CheckBox notifyCheckBox,
                                @NonNull CheckBox autoCheckBox) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.statusText = statusText;
        this.enableCheckBox = enableCheckBox;
        this.notifyCheckBox = notifyCheckBox;
        this.autoCheckBox = autoCheckBox;
    }

    @NonNull
    public static CheckBoxFormBinding bind(@NonNull View root) {
        // Each check is nested inside the previous one, so no later id is searched once one is
        // missing. If name_input is absent, the message reports name_input even when the check
        // boxes are also missing.
        int id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(root, id);
            if (nameInput != null) {
                id = R.id.status_text;
                TextView statusText = ViewBindings.findChildViewById(root, id);
                if (statusText != null) {
                    id = R.id.enable_check_box;
                    CheckBox enableCheckBox = ViewBindings.findChildViewById(root, id);
                    if (enableCheckBox != null) {
                        id = R.id.notify_check_box;
                        CheckBox notifyCheckBox = ViewBindings.findChildViewById(root, id);
                        if (notifyCheckBox != null) {
                            id = R.id.auto_check_box;
                            CheckBox autoCheckBox = ViewBindings.findChildViewById(root, id);
                            if (autoCheckBox != null) {
                                // The cast is the only check on the root's type. A root that is
                                // not a LinearLayout fails with ClassCastException instead of the
                                // missing-view exception.
                                return new CheckBoxFormBinding((LinearLayout) root, actionButton, nameInput, statusText,
                                        enableCheckBox, notifyCheckBox, autoCheckBox);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name, so the message carries a
        // readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation itself. When attachToParent is true it is
        // added afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.checkbox_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated tree, so a layout file that lacks any of the six ids
        // fails here, at inflation time.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
