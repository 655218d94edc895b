package com.garmin.android.apps.phonelink.util.livetracking;

/**
 * Data class for holding coordinates to represent a rectangle on a screen.
 */
public class PixelRect {

    public int left, right, top, bottom;

    public PixelRect() {
        this(0, 0, 0, 0);
    }

    /**
     * The argument order is top, left, bottom, right, which differs from the field order.
     */
    public PixelRect(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public PixelRect(LatLngPoint center, int width, int height) {
        // Half-extents use integer division. A center of 10 with width 5 gives left 8 and right
        // 12, so width() returns 4.
        this.left = center.getLatitude() - width / 2;
        this.top = center.getLongitude() - height / 2;
        this.right = center.getLatitude() + width / 2;
        this.bottom = center.getLongitude() + height / 2;
    }

    /**
     * Checks to see if the passed in point is within the bounds of this object.
     */
    public boolean contains(LatLngPoint latLng) {
        // Both edges are inclusive.
        return (latLng.getLatitude() >= left && latLng.getLatitude() <= right)
                && (latLng.getLongitude() >= top && latLng.getLongitude() <= bottom);
    }

    /**
     * Calculates and returns the point at the center of the rectangle. 
     */
    public LatLngPoint center() {
        // Halving each edge before adding keeps the sum within int range for large coordinates.
        return new LatLngPoint(left / 2 + right / 2, top / 2 + bottom / 2);
    }

    /**
     * Calculates and returns the width of the rectangle. 
     */
    public int width() {
        // Not made absolute, so an inverted rectangle gives a negative result.
        return right - left;
    }

    /**
     * Calculates and returns the height of the rectangle. 
     */
    public int height() {
        return bottom - top;
    }
}
