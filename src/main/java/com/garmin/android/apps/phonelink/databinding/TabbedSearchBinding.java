/*
 * Holds typed references to a search screen whose root is a TabHost, with back and menu buttons, a
 * search field, a ViewPager, two side panels, and the tab widget and tab content frame. inflate
 * loads the layout and calls bind, which checks eight children in order and fails with the name of
 * the first one missing. The tab parts use the platform ids android.R.id.tabs and
 * android.R.id.tabcontent, which TabHost.setup looks up when it is called.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedSearchBinding implements ViewBinding {

    @NonNull
    private final TabHost rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final FrameLayout tabContent;

    /**
     * Always the same object as rootView, since bind casts the root view and passes it in both
     * places.
     */
    @NonNull
    public final TabHost tabHostView;

    @NonNull
    public final TabWidget tabWidget;

    @NonNull
    public final ImageButton menuButton;

    private TabbedSearchBinding(@NonNull TabHost tabHost, @NonNull ImageButton imageButton, @NonNull EditText editText, @NonNull ViewPager viewPager, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull TabHost tabHost2, @NonNull TabWidget tabWidget, @NonNull ImageButton imageButton2) {
        rootView = tabHost;
        backButton = imageButton;
        searchField = editText;
        pager = viewPager;
        leftPanel = linearLayout;
        rightPanel = linearLayout2;
        tabContent = frameLayout;
        tabHostView = tabHost2;
        this.tabWidget = tabWidget;
        menuButton = imageButton2;
    }

    @Override
    @NonNull
    public TabHost getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TabbedSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params for the new TabHost; it is added to the parent only
        // when z is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(2131492935, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TabbedSearchBinding bind(@NonNull View view) {
        // Each of the eight lookups sets i first, so the message names exactly the child that was
        // not found; for instance, a missing ViewPager leaves i at 2131296753.
        int i = 2131296392;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296392);
        if (imageButton != null) {
            i = 2131296629;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296629);
            if (editText != null) {
                i = 2131296753;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131296753);
                if (viewPager != null) {
                    i = 2131296821;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296821);
                    if (linearLayout != null) {
                        i = 2131296825;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131296825);
                        if (linearLayout2 != null) {
                            // android.R.id.tabcontent is the platform id TabHost.setup expects for
                            // the content frame, so the layout's frame must carry it.
                            i = android.R.id.tabcontent;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, android.R.id.tabcontent);
                            if (frameLayout != null) {
                                // The root cast runs only after the first six children were found,
                                // so a root that is not a TabHost but lacks an earlier child
                                // reports the missing id instead of failing the cast.
                                TabHost tabHost = (TabHost) view;
                                i = android.R.id.tabs;
                                TabWidget tabWidget = (TabWidget) ViewBindings.findChildViewById(view, android.R.id.tabs);
                                if (tabWidget != null) {
                                    i = 2131296975;
                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, 2131296975);
                                    if (imageButton2 != null) {
                                        // view is cast to TabHost a second time for the root
                                        // argument; both casts yield the same reference.
                                        return new TabbedSearchBinding((TabHost) view, imageButton, editText, viewPager, linearLayout, linearLayout2, frameLayout, tabHost, tabWidget, imageButton2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup among the eight; the message is built from the resource
        // name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
