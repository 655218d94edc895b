/*
 * Makes each settings row swipeable horizontally: the view inflates its row layout into itself and
 * acts as its own touch listener. A down event records the start X and, when swiping is allowed,
 * starts a VelocityTracker; moves past the touch slop drag the view and claim the gesture from its
 * parents; the up event either animates the row off screen and reports the tagged
 * NotificationAppInfo to the SwipeListener, or springs it back. A non-null tracker marks a gesture
 * in progress, and each gesture ends by clearing the tracker, offset, start X and swiping flag.
 */
package com.garmin.android.gncs.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.NotificationAppInfo;

/**
 * Custom RelativeLayout that notifies its listener when the
 * item is swiped left or right.
 */
public class GNCSPackageItemView extends RelativeLayout implements View.OnTouchListener {

    public interface SwipeListener {
        void onItemSwiped(NotificationAppInfo item);
    }

    /**
     * Receives the swiped item; when null, a finished swipe is only animated.
     */
    private SwipeListener listener = null;

    /**
     * Raw screen X of the down event; the drag distance is measured from it.
     */
    private float touchStartX;

    /**
     * Non-null only between a down event on a swipable view and the matching up or cancel; the
     * move, up and cancel handling all do nothing while it is null.
     */
    private VelocityTracker velocityTracker;

    /**
     * Set once a drag passes touchSlop and kept until the gesture ends, so the view keeps
     * following the finger even if it comes back inside the slop.
     */
    private boolean swiping;

    /**
     * Current drag offset, added onto each incoming event because the view itself has moved by
     * this amount.
     */
    private float translationX;

    private boolean swipable = true;

    public GNCSPackageItemView(Context context) {
        this(context, null);
    }

    public GNCSPackageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GNCSPackageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater vi = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // RelativeLayout, so lookups by view ID work on this view.
        vi.inflate(AppResources.LayoutIds.SWIPE_ITEM_LAYOUT, this, true);

        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        // The fling threshold is 16 times the platform minimum: with a scaled minimum of 50 px/s,
        // a fling must reach 800 px/s to count.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        setOnTouchListener(this);
    }

    private final int touchSlop;

    private final int minFlingVelocity;

    private final int maxFlingVelocity;

    private final long animationDuration;

    // Implements touch listener to provide swipe gesture recognition
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Shift the event by the current drag offset of this view.
        event.offsetLocation(translationX, 0);

        switch (event.getActionMasked()) {
            // Returns true even when not swipable so this view keeps receiving the rest of the
            // gesture; without a tracker the later cases do nothing.
            case MotionEvent.ACTION_DOWN: {
                touchStartX = event.getRawX();
                if (swipable) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                return true;
            }
            // A cancel springs the row back and ends the gesture, but only when one was being
            // tracked.
            case MotionEvent.ACTION_CANCEL: {
                // Stop the fling gesture and reset all state variables
                if (velocityTracker != null) {
                    animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animationDuration)
                            .setListener(null);
                    velocityTracker.recycle();
                    velocityTracker = null;
                    translationX = 0;
                    touchStartX = 0;
                    swiping = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    float deltaX = event.getRawX() - touchStartX;
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    float absVelocityX = Math.abs(velocityX);
                    float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                    // Distance is tested first, then a mostly horizontal fling within the velocity
                    // bounds. A fling counts only if its direction matches the drag's: dragging 30
                    // px right while flinging at -900 px/s leaves dismiss false, so the row
                    // springs back.
                    boolean dismiss = false;
                    boolean dismissRight = false;
                    // A drag past half the width dismisses in its own direction: on a 400 px row,
                    // 250 px right dismisses right, while 150 px falls through to the fling test.
                    // Integer division means a 401 px row also needs more than 200 px.
                    if (Math.abs(deltaX) > getWidth() / 2) {
                        dismiss = true;
                        dismissRight = deltaX > 0;
                    } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX) {
                        // Detect a "flinging" gesture that should force the item to be discarded
                        dismiss = (velocityX < 0) == (deltaX < 0);
                        dismissRight = velocityTracker.getXVelocity() > 0;
                    }
                    if (dismiss) {
                        animate()
                                .translationX(dismissRight ? getWidth() : -getWidth())
                                .alpha(0)
                                .setDuration(animationDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The tag is the NotificationAppInfo set by
                                        // GNCSAppNotificationAdapter.getView; afterwards the view
                                        // is put back at x 0 and full opacity so the list can
                                        // reuse it.
                                        if (listener != null) {
                                            listener.onItemSwiped((NotificationAppInfo) getTag());
                                        }
                                        v.setX(0);
                                        v.setAlpha(1);
                                    }
                                });
                    } else if (swiping) {
                        // Without a dismissal, a row that was dragged springs back; a tap that
                        // never passed the slop needs no animation.
                        animate()
                                .translationX(0)
                                .alpha(1)
                                .setDuration(animationDuration)
                                .setListener(null);
                    }
                    // Releasing the tracker and clearing the state lets the next down event start
                    // a fresh gesture.
                    velocityTracker.recycle();
                    velocityTracker = null;
                    translationX = 0;
                    touchStartX = 0;
                    swiping = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    float deltaX = event.getRawX() - touchStartX;
                    if (Math.abs(deltaX) > touchSlop) {
                        swiping = true;

                        // Capture the swipe gesture by disabling parents
                        getParent().requestDisallowInterceptTouchEvent(true);

                        // Cancel this view's own touch handling
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        // Keeps the pointer index bits of the original action while turning it
                        // into a cancel.
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                                (event.getActionIndex()
                                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        // Called on onTouchEvent directly rather than dispatched, so this listener
                        // does not receive the cancel itself.
                        onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    if (swiping) {
                        translationX = deltaX;

                        // Move the item's view while dragging it off the screen
                        setTranslationX(deltaX);
                        // The move is consumed only while swiping; before the slop is passed,
                        // false lets normal handling continue.
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Read only at the down event, so a change applies from the next gesture onward.
     */
    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }
}
