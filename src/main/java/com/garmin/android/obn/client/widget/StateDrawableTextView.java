/*
 * A focusable `TextView` that makes itself the `Drawable.Callback` of compound drawables set
 * through `setCompoundDrawablesWithIntrinsicBounds`. That lets those drawables ask this view to
 * redraw or to schedule animation frames. The drawables being replaced have their callback cleared
 * first.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class StateDrawableTextView extends TextView {

    public StateDrawableTextView(Context context) {
        this(context, null);
    }

    public StateDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Focusable so that focus-related drawable states can apply to this view.
        setFocusable(true);

    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom){
        // Remove callback on existing drawables
        for (Drawable drawable : getCompoundDrawables()) {

            // Old drawables lose their callback before they are replaced, so they stop
            // invalidating this view.
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }

        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        // Set this view as callback of the new drawables
        if (left != null) {
            // Set after `super`, so each new drawable's callback points at this view once
            // installation is done.
            left.setCallback(this);
        }

        if (top != null) {
            top.setCallback(this);
        }

        if (right != null){
            right.setCallback(this);
        }

        if (bottom != null){
            bottom.setCallback(this);
        }
    }
}
