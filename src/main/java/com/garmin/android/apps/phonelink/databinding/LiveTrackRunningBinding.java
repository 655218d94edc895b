/*
 * Declares the data-binding base type for the live_track_running layout. It exposes the action
 * button and the LiveTrackRunningViewModel variable, while a subclass supplies setViewModel and
 * the actual binding logic. Every static factory reaches ViewDataBinding.bind or inflateInternal,
 * and the overloads that take no component fill in DataBindingUtil's default one.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel;

public abstract class LiveTrackRunningBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @Bindable
    protected LiveTrackRunningViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
     * for change tracking.
     */
    protected LiveTrackRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable LiveTrackRunningViewModel viewModel);

    @Nullable
    public LiveTrackRunningViewModel getViewModel() {
        return mViewModel;
    }

    public static LiveTrackRunningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveTrackRunningBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library creates for this view is
        // not a LiveTrackRunningBinding.
        return (LiveTrackRunningBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.live_track_running);
    }

    @NonNull
    public static LiveTrackRunningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveTrackRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveTrackRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout with the given parent, attaching it when
        // attachToParent is true, and returns the binding tied to the new root.
        return (LiveTrackRunningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_track_running, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LiveTrackRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return (LiveTrackRunningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_track_running, null, false, bindingComponent);
    }

}
