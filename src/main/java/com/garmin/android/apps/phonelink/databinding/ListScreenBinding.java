/*
 * Binds a list screen with a title, a header, a list view and an OK/Cancel button bar under a
 * LinearLayout root. inflate delegates to inflateWithParent, which inflates the layout and hands
 * the root to bind. bind looks up six children in a fixed order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView titleView;

    private ListScreenBinding(@NonNull LinearLayout root, @NonNull Button okButton2, @NonNull Button cancelButton2, @NonNull LinearLayout buttonBar2, @NonNull ListView listView2, @NonNull LinearLayout headerLayout2, @NonNull TextView titleView2) {
        this.root = root;
        this.okButton = okButton2;
        this.cancelButton = cancelButton2;
        this.buttonBar = buttonBar2;
        this.listView = listView2;
        this.headerLayout = headerLayout2;
        this.titleView = titleView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but with a parent still gives the root parent-specific
        // layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(2131492933, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // i tracks the id whose lookup may fail. It starts at the okButton id, and the else branch
        // below sets the cancelButton id, because that lookup has no assignment before it.
        int i = 2131296390;
        Button okButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296390);
        if (okButton2 != null) {
            Button cancelButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296391);
            if (cancelButton2 != null) {
                i = 2131296601;
                LinearLayout buttonBar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296601);
                if (buttonBar2 != null) {
                    i = 2131296658;
                    ListView listView2 = (ListView) ViewBindings.findChildViewById(rootView, 2131296658);
                    if (listView2 != null) {
                        // Example: with a list view present but no header, i is 2131296684 at the
                        // throw, so the message reports that resource name.
                        i = 2131296684;
                        LinearLayout headerLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296684);
                        if (headerLayout2 != null) {
                            i = 2131296784;
                            TextView titleView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296784);
                            if (titleView2 != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException after all lookups have succeeded.
                                return new ListScreenBinding((LinearLayout) rootView, okButton2, cancelButton2, buttonBar2, listView2, headerLayout2, titleView2);
                            }
                        }
                    }
                }
            } else {
                i = 2131296391;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
