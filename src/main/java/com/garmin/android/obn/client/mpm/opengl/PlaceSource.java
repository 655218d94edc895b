/*
 * Four queries that the map makes for each zoom index. The three list queries take the same area
 * as two fixed-point corners, minimum latitude and longitude first and maximum second; the
 * selected place depends only on the zoom index. An implementation returns one list per layer.
 */
package com.garmin.android.obn.client.mpm.opengl;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;

import java.util.List;

/**
 * The places that the OpenGL map shows, asked for by the native map through PoiProviderImpl: the
 * primary, secondary and static layers of an area (fixed-point bounds) and the selected place.
 * A null list shows nothing.
 */
public interface PlaceSource {
    List<Place> getPlaces(MapZoomIndex zoomIndex, int minLat, int minLon, int maxLat, int maxLon);

    List<Place> getPlacesNear(MapZoomIndex zoomIndex, int minLat, int minLon, int maxLat, int maxLon);

    List<Place> getPlacesInArea(MapZoomIndex zoomIndex, int minLat, int minLon, int maxLat, int maxLon);

    /** The selected place, or null. */
    Place getPlace2(MapZoomIndex zoomIndex);
}
