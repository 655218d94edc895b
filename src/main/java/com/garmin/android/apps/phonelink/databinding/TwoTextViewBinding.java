package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root text view is also bound by its id.
 */
public final class TwoTextViewBinding implements ViewBinding
{
    /**
     * The root text view of this binding.
     */
    @NonNull
    private final TextView primaryTextView;
    /**
     * The text view bound by its id; the same view as the root.
     */
    @NonNull
    public final TextView secondaryTextView;

    /**
     * Both arguments are the same view when called from bind.
     */
    private TwoTextViewBinding(@NonNull TextView primaryTextView, @NonNull TextView secondaryTextView) {
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    /**
     * Provides the root view of the layout
     *
     * @return returns the root view of the layout.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return primaryTextView;
    }

    /**
     * Inflate the binding from the specified layout inflater
     *
     * @param inflater          the layout inflater used for the layout
     * @return returns the binding.
     */
    @NonNull
    public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only when
        // requested.
        View root = inflater.inflate(2131492929, parent, false);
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
    public static TwoTextViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is also the view with the id, so both fields hold the same object. getRoot and
        // secondaryTextView return the same TextView.
        return new TwoTextViewBinding((TextView) rootView, (TextView)rootView);
    }
}
