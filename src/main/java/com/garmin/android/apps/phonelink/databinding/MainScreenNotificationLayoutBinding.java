/*
 * Declares the data-binding class for main_screen_notification_layout, which holds a search
 * button, a search input field, a voice button and a bindable DataModel. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * When the caller gives no component, DataBindingUtil's default component is used. setModel is
 * abstract here, so its body comes from the concrete class of the instance those calls return.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;

import model.DataModel;

public abstract class MainScreenNotificationLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageButton searchButton;

    @androidx.annotation.NonNull
    public final EditText searchInput;

    @androidx.annotation.NonNull
    public final ImageButton voiceButton;

    @androidx.databinding.Bindable
    protected DataModel model;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The three views are stored exactly
     * as given, with no lookup or null check here.
     */
    protected MainScreenNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton searchButton, EditText searchInput, ImageButton voiceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.voiceButton = voiceButton;
    }

    public abstract void setModel(@androidx.annotation.Nullable DataModel model);

    @androidx.annotation.Nullable
    public DataModel getModel() {
        return model;
    }

    @androidx.annotation.NonNull
    public static MainScreenNotificationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload that takes a component, so the view has no parent
        // and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MainScreenNotificationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the component overload, but supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MainScreenNotificationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout into root, adding it there when attachToRoot is
        // true, and returns the binding built with component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen_notification_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static MainScreenNotificationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // A null parent and a false attach flag mean the inflated view comes back detached and
        // without container layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen_notification_layout, null, false, component);
    }

    public static MainScreenNotificationLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScreenNotificationLayoutBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // view must be the root of main_screen_notification_layout, because the result of
        // ViewDataBinding.bind is cast to this type.
        return (MainScreenNotificationLayoutBinding) ViewDataBinding.bind(component, view, R.layout.main_screen_notification_layout);
    }
}
