package com.garmin.android.obn.client.mpm.opengl;

/**
 * Receives the pinch gestures of a ScaleGestureHandler. The map turns the pinch factor into a zoom.
 */
public interface ScaleCallback {
    /** A pinch started. */
    boolean onScaleBegin();

    /**
     * The pinch changed.
     *
     * @param angle the scale factor since the pinch started, above 1 when the fingers spread
     */
    boolean onRotate(float angle);

    /** The pinch ended. */
    void onRotateEnd();
}
