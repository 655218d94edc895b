/*
 * Abstract data-binding base for one layout, holding a bindable TextInputViewModel that subclasses
 * observe through setViewModel. Every static bind and inflate method ends in a ViewDataBinding
 * call with layout id 2131492962. When no component is given they pass DataBindingUtil's default
 * component, and they cast the created binding to this type. getViewModel returns the viewModel
 * field, which EditTextBinding's setViewModel assigns.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.TextInputViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel assigns it. The annotation makes it a bindable property
     * for the data binding library.
     */
    @androidx.databinding.Bindable
    protected TextInputViewModel viewModel;

    protected ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewModelBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewModelBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds an already inflated view. The cast throws ClassCastException if the binding that
        // the library creates for this layout is not a ViewModelBinding.
        return (ViewModelBinding) ViewDataBinding.bind(component, view, 2131492962);
    }

    @androidx.annotation.NonNull
    public static ViewModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ViewModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ViewModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The library inflates the layout and builds its binding in one step, applying root and
        // attachToRoot itself.
        return (ViewModelBinding)ViewDataBinding.inflateInternal(inflater, 2131492962, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ViewModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // No parent and no attaching, so the inflated root gets no layout params from a parent.
        return (ViewModelBinding)ViewDataBinding.inflateInternal(inflater, 2131492962, null, false, component);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TextInputViewModel viewModel);

    @androidx.annotation.Nullable
    public TextInputViewModel getViewModel() {
        return viewModel;
    }
}
