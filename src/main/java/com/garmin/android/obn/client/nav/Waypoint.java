package com.garmin.android.obn.client.nav;

/**
 * A waypoint of a route: a position, latitude in xPos and longitude in yPos, in semicircles.
 */
public class Waypoint extends Point2 {
}
