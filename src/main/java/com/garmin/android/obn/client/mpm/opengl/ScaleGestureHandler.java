/*
 * Passes touch events to a ScaleGestureDetector, which calls back into this listener. Each step's
 * factor is multiplied into totalScale, which is reset when a pinch begins, and the running
 * product goes to the callback's onRotate. The end of the pinch is then passed on as onRotateEnd.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Detects pinches with the platform's ScaleGestureDetector and reports to a ScaleCallback the
 * scale factor since the pinch began.
 */
public class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    private final ScaleGestureDetector detector;
    private final ScaleCallback callback;
    /**
     * Running product of the step factors; for example, steps of 1.1 and 1.2 give 1.32.
     */
    private float totalScale = 1f;

    public ScaleGestureHandler(Context context, ScaleCallback callback) {
        this.callback = callback;
        detector = new ScaleGestureDetector(context, this);
    }

    public boolean handleTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        totalScale = 1f;
        // The callback's answer goes back to the detector, which ignores the rest of the pinch
        // when it is false.
        return callback.onScaleBegin();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        totalScale *= detector.getScaleFactor();
        callback.onRotate(totalScale);
        // the factor is consumed, so the next one is relative to this event
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        callback.onRotateEnd();
    }
}
