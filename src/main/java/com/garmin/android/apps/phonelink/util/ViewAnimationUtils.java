/*
 * Shows or hides a view with a caller-supplied Animation, skipping the call when the view is
 * already in the requested state.
 */
package com.garmin.android.apps.phonelink.util;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import java.util.HashMap;

public class ViewAnimationUtils
{

    private static final String TAG = "c";
    private static final Handler mainHandler = new Handler();
    private static final HashMap<View, Runnable> pendingRunnables = new HashMap<>();

    public static void animateVisibility(final View view, Animation animation, final boolean visible)
    {
        if (visible)
        {
            Animation current = view.getAnimation();
            // Showing counts as done only when the view and all its ancestors are visible and no
            // animation is still running; a view mid-animation gets the new one.
            if (view.isShown() && (current == null || current.hasEnded()))
            {
                return; // same state
            }
        }
        else
        {
            if (!view.isShown())
            {
                return; // same state
            }
        }

        // Replaces any listener already set on this Animation. When hiding, GONE is set only after
        // the animation ends, so the view stays visible while it plays.
        animation.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                if (!visible)
                {
                    view.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
        view.startAnimation(animation);
        if (visible)
        {
            // Set right after starting, so the view appears while the entering animation plays.
            view.setVisibility(View.VISIBLE);
        }
    }
}
