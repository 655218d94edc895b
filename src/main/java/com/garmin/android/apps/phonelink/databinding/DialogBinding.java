/*
 * Declares the abstract data-binding base for a dialog layout with a container, a message text,
 * two buttons and a ContactSearchViewModel variable. A subclass must implement setViewModel. The
 * static bind and inflate overloads delegate to the ViewDataBinding runtime, using the default
 * DataBindingComponent unless the caller passes one as an Object through the deprecated overloads.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel;

public abstract class DialogBinding
extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final Button negativeButton;
    @androidx.annotation.NonNull
    public final TextView messageText;
    @androidx.annotation.NonNull
    public final Button positiveButton;
    /**
     * Annotated as bindable, so it is readable through getViewModel. It is set only through the
     * abstract setViewModel.
     */
    @Bindable
    protected ContactSearchViewModel viewModel;

    /**
     * The int n is the number of observer slots passed to ViewDataBinding. Note the order: the
     * first Button becomes positiveButton and the second becomes negativeButton.
     */
    protected DialogBinding(Object object, View view, int n, LinearLayout linearLayout, Button button, Button button2, TextView textView) {
        super(object, view, n);
        this.container = linearLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.messageText = textView;
    }

    public static DialogBinding bind(@androidx.annotation.NonNull View view) {
        return DialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object object) {
        // The runtime checks the view against layout id 2131492959 before the cast. A view from
        // another layout does not produce a DialogBinding.
        return (DialogBinding)ViewDataBinding.bind(object, view, 2131492959);
    }

    @androidx.annotation.NonNull
    public static DialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return DialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl) {
        return DialogBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl, @androidx.annotation.Nullable Object object) {
        // Every inflate overload ends here or in the next method, with the same layout id;
        // attaching to viewGroup is left to the runtime when bl is true.
        return (DialogBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492959, viewGroup, bl, object);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object object) {
        // Same as the three-argument form with no parent and no attaching.
        return (DialogBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131492959, null, false, object);
    }

    @androidx.annotation.Nullable
    public ContactSearchViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ContactSearchViewModel viewModel);
}
