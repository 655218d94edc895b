package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects two finger gestures.
 *
 * A gesture must start within the device's edge boundaries.
 *
 * To detect gestures you would use it as follows:
 *
 * <pre>
 * public boolean onTouchEvent(MotionEvent event)
 * {
 *     gestureDetector.onTouchEvent(event);
 *     return true;
 * }
 * </pre>
 */
public class TwoFingerGestureDetector
{
    /**
     * The interface that must be implemented to respond to gestures. Note that
     * only a single gesture can be in progress and a gesture must have
     * concluded before a new gesture can start.
     */
    public interface GestureListener
    {
        /**
         * Called when a gesture has started. You must return true to be notified
         * of gesture changes and manually stop gesture tracking or false to
         * resume detecting gestures.
         *
         * @param detector
         *            The gesture detector.
         *
         * @return true to track gesture changes and false otherwise.
         */
        public boolean onGestureStart(TwoFingerGestureDetector detector);

        /**
         * Called when a gesture has changed. You can extract the gesture
         * information from the detector.
         *
         * @param detector
         *            The gesture detector.
         *
         * @return true to make the current event the new reference for the
         *         rotation and false to keep the previous one.
         *
         * @see TwoFingerGestureDetector#getRotation()
         */
        public boolean onGestureChange(TwoFingerGestureDetector detector);

        /**
         * Called when a gesture has ended. Gesture detection is stopped when a
         * gesture ends.
         *
         * @param detector
         *            The gesture detector.
         */
        public void onGestureEnd(TwoFingerGestureDetector detector);
    }

    private GestureListener listener;
    private Context context;
    private float edgeSlop;
    private float maxX;
    private float maxY;
    private MotionEvent currentEvent;
    private MotionEvent previousEvent;
    private boolean inProgress;
    private boolean tracking;
    private static final float PRESSURE_RATIO_LIMIT = 0.67f;
    private float rotation;
    private float prevX0;
    private float prevY0;
    private float prevX1;
    private float prevY1;
    private float currX0;
    private float currY0;
    private float currX1;
    private float currY1;
    private float prevPressure;
    private float currPressure;

    /**
     * Creates a two finger gesture detector.
     *
     * @param context
     *            The view context.
     * @param listener
     *            The gesture listener.
     */
    public TwoFingerGestureDetector(Context context, GestureListener listener)
    {
        this.context = context;
        this.listener = listener;
        // Edge slop is in pixels scaled to the screen density and is used as an inset on all four
        // sides of the display.
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Converts pointer `index` to screen coordinates by adding the view-to-screen offset taken
     * from the first pointer. The offset is assumed to be the same for every pointer. Example:
     * view offset 40, view x 100 gives 140.
     */
    private static float getWindowX(MotionEvent event, int index)
    {
        // offset from view coordinates to screen coordinates
        float dx = event.getRawX() - event.getX();
        float x = event.getX(index);

        return x + dx;
    }

    private static float getWindowY(MotionEvent event, int index)
    {
        // offset from view coordinates to screen coordinates
        float dy = event.getRawY() - event.getY();
        float y = event.getY(index);

        return y + dy;
    }

    /**
     * Both `previousEvent` and `event` must hold at least two pointers, because pointer index 1 is
     * read from each. `previousEvent` must already be set.
     */
    private void updateState(MotionEvent event)
    {
        // update current event cache
        if (currentEvent != null)
        {
            currentEvent.recycle();
        }

        currentEvent = MotionEvent.obtain(event);
        // -1 marks the rotation as not yet computed, so `getRotation()` recalculates it lazily
        // from the new positions.
        rotation = -1f;

        MotionEvent previousEvent = this.previousEvent;

        prevX0 = previousEvent.getX(0);
        prevY0 = previousEvent.getY(0);

        prevX1 = previousEvent.getX(1);
        prevY1 = previousEvent.getY(1);

        currX0 = event.getX(0);
        currY0 = event.getY(0);

        currX1 = event.getX(1);
        currY1 = event.getY(1);

        currPressure = event.getPressure(0) + event.getPressure(1);
        prevPressure = previousEvent.getPressure(0)
                + previousEvent.getPressure(1);
    }

    /**
     * Returns the rotation between the current two and previous two fingers
     * positions in radians.
     *
     * @return Rotation delta.
     */
    public float getRotation()
    {
        // Previous angle minus current angle, with no wrapping, so the result lies in (-2π, 2π).
        // Example: previous line along +x (0) and current at π/2 gives -π/2.
        if (rotation == -1f)
        {
            rotation = (float) (Math.atan2(prevY1 - prevY0, prevX1 - prevX0) - Math.atan2(
                    currY1 - currY0, currX1 - currX0));
        }

        return rotation;
    }

    /**
     * Called to handle touch events.
     *
     * @param event
     *            The touch event.
     *
     * @return Always true.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();

        if (!inProgress)
        {
            // `getAction()` keeps the pointer index bits, so this matches only a second pointer at
            // index 0 or 1. A pointer going down at index 2 does not match.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_2_DOWN)
                    && event.getPointerCount() >= 2)
            {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

                // Bounds are recomputed at every start so the current display size is used.
                maxX = displayMetrics.widthPixels - edgeSlop;
                maxY = displayMetrics.heightPixels - edgeSlop;

                // Any events left from an earlier gesture are recycled first. `previousEvent` must
                // be set before `updateState()`, which reads it.
                reset();
                previousEvent = MotionEvent.obtain(event);
                updateState(event);

                float edge = edgeSlop;
                float maxX = this.maxX;
                float maxY = this.maxY;
                // Raw coordinates of pointer 0 are already screen coordinates. Pointer 1 is
                // converted.
                float x0 = event.getRawX();
                float y0 = event.getRawY();
                float x1 = getWindowX(event, 1);
                float y1 = getWindowY(event, 1);
                boolean firstInterior = !(x0 < edge || y0 < edge || x0 > maxX || y0 > maxY);
                boolean secondInterior = !(x1 < edge || y1 < edge || x1 > maxX || y1 > maxY);

                if (!firstInterior || !secondInterior)
                {
                    // a finger is in the edge area; wait until both are inside
                    tracking = true;
                }
                else
                {
                    // If the listener returns false, the detector stays idle and waits for the
                    // next pointer-down.
                    inProgress = listener.onGestureStart(this);
                }
            }
            else if (action == MotionEvent.ACTION_MOVE && tracking)
            {
                // a finger started in the edge area, so start the gesture once
                // both fingers have moved inside the bounds
                float edge = edgeSlop;
                float maxX = this.maxX;
                float maxY = this.maxY;
                float x0 = event.getRawX();
                float y0 = event.getRawY();
                float x1 = getWindowX(event, 1);
                float y1 = getWindowY(event, 1);
                boolean firstInterior = !(x0 < edge || y0 < edge || x0 > maxX || y0 > maxY);
                boolean secondInterior = !(x1 < edge || y1 < edge || x1 > maxX || y1 > maxY);

                if (firstInterior && secondInterior)
                {
                    tracking = false;
                    inProgress = listener.onGestureStart(this);
                }
            }
            else if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_2_UP)
                    && tracking)
            {
                // Lifting a finger before both reach the interior drops the gesture without any
                // listener callback.
                reset();
            }
        }
        else
        {
            switch (action)
            {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                // A pointer-up event still contains the lifting pointer, so both indices are valid
                // here.
                updateState(event);

                if (!tracking)
                {
                    listener.onGestureEnd(this);
                }

                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                updateState(event);

                // Moves are ignored when total pressure falls to 67% or less of the reference,
                // e.g. 0.6 against 1.0. If the reference pressure is 0, the ratio is infinite or
                // NaN; NaN fails the test, so that move is skipped.
                if ((currPressure / prevPressure) > PRESSURE_RATIO_LIMIT)
                {
                    // True makes this event the new reference, so the next rotation is relative to
                    // it. False keeps measuring from the older reference.
                    if (listener.onGestureChange(this))
                    {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                if (!tracking)
                {
                    listener.onGestureEnd(this);
                }

                reset();
                break;
            } // end switch (action)
        } // end else from if (!inProgress)

        return true;
    }

    /**
     * Stops pointer tracking and purges any buffered events.
     */
    public void reset()
    {
        // Safe to call repeatedly. References are cleared after recycling so no event is recycled
        // twice.
        if (previousEvent != null)
        {
            previousEvent.recycle();
            previousEvent = null;
        }

        if (currentEvent != null)
        {
            currentEvent.recycle();
            currentEvent = null;
        }

        inProgress = false;
        tracking = false;
    }
}
