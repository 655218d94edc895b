package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a text view.
 */
public final class TextViewBinding5 implements ViewBinding
{
    /**
     * The root text view of this binding.
     */
    @NonNull
    private final TextView textView;

    /**
     * Private so that instances come only from inflate or bind.
     */
    private TextViewBinding5(@NonNull TextView textView) {
        this.textView = textView;
    }

    /**
     * Provides the root view.
     *
     * @return returns the root view of the layout.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return textView;
    }

    /**
     * Inflate the binding from the specified layout inflater
     *
     * @param inflater          the layout inflater used for the layout
     * @return returns the binding.
     */
    @NonNull
    public static TextViewBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the binding from the specified layout inflater. Provides one more flag
     * to check if the view need to be attached to the parent.
     *
     * @param inflater          the layout inflater used for the layout.
     * @param parent            the parent to attach to, or null.
     * @param attachToParent    A boolean indicator whether the layout needs to be attached to the parent
     *                          or not.
     * @return returns the binding.
     */
    @NonNull
    public static TextViewBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only when
        // requested.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the layout
     *
     * @param rootView  the root view of the layout
     * @return returns the binding.
     */
    @NonNull
    public static TextViewBinding5 bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children to look up. The root itself must be a TextView, or this cast
        // fails.
        return new TextViewBinding5((TextView) rootView);
    }
}
