/*
 * Feeds places from a PlaceSource into a native map object. The constructor creates the native
 * object and keeps its handle. Three public queries each ask the source for places in a rectangle
 * at a zoom level. getPois then encodes every returned place as a type, subtype and main-type
 * triple and pushes it to the native layer that matches the query. getSelectedPoi applies the same
 * encoding to a single place but returns it as an int array instead.
 */
package com.garmin.android.obn.client.mpm.opengl;

import app.place.attributes.PlaceCategory;
import app.place.attributes.PlaceFavorite;
import app.place.attributes.PlaceTrafficData;
import app.place.attributes.PlaceTransitStopData;

import android.content.Context;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;

import java.util.List;

public class PoiProviderImpl {
	 // Place types passed to the native code.
	 private static final int TYPE_POI = 1;
	 private static final int TYPE_FAVORITE = 2;
	 private static final int TYPE_SAFTY_CAMS = 3;
	 private static final int TYPE_TRAFFIC = 4;
	 private static final int TYPE_TRANSIT_CHANGE = 5;
	 private static final int TYPE_TRANSIT_STOP = 6;
	 private static final int TYPE_TRANSIT_STOP_ALONG_ROUTE = 7;
	 private static final int TYPE_SUGGESTION = 8;
	 private static final int TYPE_WIKIPEDIA = 9;
	 private static final int TYPE_FOURSQUARE = 10;
	 private static final int TYPE_FACEBOOK = 11;
	 private static final int TYPE_DIRECT_RES = 12;

	 // Layers passed to the native code.
	 private static final int LAYER_STATIC = 1;
	 /**
	  * Selects the put method getPois calls: the static, primary and secondary layers map to
	  * putStaticPois, putPrimaryPois and putSecondaryPois.
	  */
	 private static final int LAYER_PRIMARY = 2;
	 private static final int LAYER_SECONDARY = 3;

	 private final PlaceSource mPoiProvider;

	/**
	 * Handle returned by createNativePoiProvider at construction. The query methods push to the
	 * nativePtr argument they are given, not to this field.
	 */
	private final long mNativePtr;

	private final Context mContext;


	public PoiProviderImpl(Context context, PlaceSource poiProvider) {
		mContext = context;
		mPoiProvider = poiProvider;
		mNativePtr = createNativePoiProvider();
	}

	public long getNativePointer() {
		return mNativePtr;
	}

	/**
	 * zoom is used as an ordinal of MapZoomIndex, so it must lie between 0 and values().length -
	 * 1, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public void getPrimaryPois(long nativePtr, int zoom, int startX, int startY, int endX, int endY) {
		MapZoomIndex zoomIndex = MapZoomIndex.values()[zoom];
		// The primary layer comes from getPlaces; a null list means nothing is pushed for this
		// call.
		List<Place> places = mPoiProvider.getPlaces(zoomIndex, startX, startY, endX, endY);
		if (places != null) {
			getPois(places, LAYER_PRIMARY, zoom, nativePtr);
		}
	}

	public void getSecondaryPois(long nativePtr, int zoom, int startX, int startY, int endX, int endY) {
		MapZoomIndex zoomIndex = MapZoomIndex.values()[zoom];
		// The secondary layer draws on getPlacesNear instead, with the same null handling.
		List<Place> places = mPoiProvider.getPlacesNear(zoomIndex, startX, startY, endX, endY);
		if (places != null) {
			getPois(places, LAYER_SECONDARY, zoom, nativePtr);
		}
	}

	/**
	 * Returns {zoomIndex, latitude, longitude, type, subType, mainType}, or null when the source
	 * has no place at that zoom. For example, a traffic place yields type 4, its severity resource
	 * as subType and its severity colour as mainType.
	 */
	public int[] getSelectedPoi(int zoomIndex) {
		Place place = mPoiProvider.getPlace2(MapZoomIndex.values()[zoomIndex]);
		if (place == null) {
			return null;
		} else {
			int type = 0;
			int subType = 0;
			int mainType = 0;
			// The favourite check takes precedence over the place type: a favourite POI is encoded
			// as 2, with subType and mainType left at 0.
			if (PlaceFavorite.isFavorite(place)) {
				type = TYPE_FAVORITE;
			} else {
				switch (place.getType()) {
					case PROXIMITY_POINT:
						type = TYPE_SAFTY_CAMS;
						break;
					case POI:
						type = TYPE_POI;
						subType = PlaceCategory.getCategorySubtype(place);
						mainType = PlaceCategory.getCategoryType(place);
						break;
					case SUGGESTION:
						type = TYPE_SUGGESTION;
						subType = PlaceCategory.getCategorySubtype(place);
						mainType = PlaceCategory.getCategoryType(place);
						break;
					case TRANSIT_STOP:
						type = TYPE_TRANSIT_STOP;
						subType = PlaceTransitStopData.getTransportationMode(place).getNumber();
						break;
					case TRANSIT_CHANGE:
						// A transit change that lies along the route gets code 7; any other
						// transit change gets 5. Both take the transportation mode's number as
						// subType.
						type = PlaceTransitStopData.isStopAlongRoute(place)? TYPE_TRANSIT_STOP_ALONG_ROUTE
								: TYPE_TRANSIT_CHANGE;
						subType = PlaceTransitStopData.getTransportationMode(place).getNumber();
						break;
					case TRAFFIC:
						type = TYPE_TRAFFIC;
						subType = PlaceTrafficData.getSeverityResource(place);
						mainType = PlaceTrafficData.getSeverityColor(place);
						break;
					case WIKIPEDIA:
						type = TYPE_WIKIPEDIA;
						break;
					case FOURSQUARE:
						type = TYPE_FOURSQUARE;
						break;
					case FACEBOOK:
						type = TYPE_FACEBOOK;
						break;
					case DIRECT_RES:
						type = TYPE_DIRECT_RES;
						// For this type, subType carries an icon resource id instead of a category
						// subtype, and mainType stays 0.
						subType = PlaceCategory.getCategoryIconResId(place);
						break;
				}
			}
			return new int[]{zoomIndex, place.getLatitude(), place.getLongitude(), type, subType, mainType};
		}
	}

	public void getStaticPois(long nativePtr, int zoom, int startX, int startY, int endX, int endY) {
		MapZoomIndex zoomIndex = MapZoomIndex.values()[zoom];
		// The static layer comes from getPlacesInArea, with the same null handling as the other
		// two queries.
		List<Place> places = mPoiProvider.getPlacesInArea(zoomIndex, startX, startY, endX, endY);
		if (places != null) {
			getPois(places, LAYER_STATIC, zoom, nativePtr);
		}
	}

	/**
	 * Forwards all POIs in the source list to the native method.
	 */
	private void getPois(List<Place> places, int layer, int zoomIndex, long nativePtr) {
		// Places are encoded and pushed one native call each, in list order; an empty list makes
		// no native calls.
		int size = places.size();
		for (int i = 0; i < size; i++) {
			Place place = places.get(i);
			int type = 0;
			int subType = 0;
			int mainType = 0;
			// Latitude is passed as the native x argument and longitude as y.
			int latitude = place.getLatitude();
			int longitude = place.getLongitude();
			if (PlaceFavorite.isFavorite(place)) {
				type = TYPE_FAVORITE;
			} else {
			// Mirrors the switch in getSelectedPoi; editing only one of them gives the same place
			// different codes in the two paths.
			switch (place.getType()) {
					case PROXIMITY_POINT:
						type = TYPE_SAFTY_CAMS;
						break;
					case POI:
						type = TYPE_POI;
						subType = PlaceCategory.getCategorySubtype(place);
						mainType = PlaceCategory.getCategoryType(place);
						break;
					case SUGGESTION:
						type = TYPE_SUGGESTION;
						subType = PlaceCategory.getCategorySubtype(place);
						mainType = PlaceCategory.getCategoryType(place);
						break;
					case TRANSIT_STOP:
						type = TYPE_TRANSIT_STOP;
						subType = PlaceTransitStopData.getTransportationMode(place).getNumber();
						break;
					case TRANSIT_CHANGE:
						type = PlaceTransitStopData.isStopAlongRoute(place)? TYPE_TRANSIT_STOP_ALONG_ROUTE
								: TYPE_TRANSIT_CHANGE;
						subType = PlaceTransitStopData.getTransportationMode(place).getNumber();
						break;
					case TRAFFIC:
						type = TYPE_TRAFFIC;
						subType = PlaceTrafficData.getSeverityResource(place);
						mainType = PlaceTrafficData.getSeverityColor(place);
						break;
					case WIKIPEDIA:
						type = TYPE_WIKIPEDIA;
						break;
					case FOURSQUARE:
						type = TYPE_FOURSQUARE;
						break;
					case FACEBOOK:
						type = TYPE_FACEBOOK;
						break;
					case DIRECT_RES:
						type = TYPE_DIRECT_RES;
						subType = PlaceCategory.getCategoryIconResId(place);
						break;
				}
			}

			// Any layer value other than the three constants pushes nothing for that place.
			switch (layer) {
				case LAYER_STATIC:
					putStaticPois(nativePtr, zoomIndex, latitude, longitude, type, subType, mainType);
					break;
				case LAYER_PRIMARY:
					putPrimaryPois(nativePtr, zoomIndex, latitude, longitude, type, subType, mainType);
					break;
				case LAYER_SECONDARY:
					putSecondaryPois(nativePtr, zoomIndex, latitude, longitude, type, subType, mainType);
					break;
			}
		}
	}

	/**
	 * The returned handle becomes mNativePtr.
	 */
	private native long createNativePoiProvider();

	/**
	 * Receives one place per call; zoom is the raw ordinal passed in, not the MapZoomIndex.
	 */
	private native void putStaticPois(long nativePtr, int zoom, int x, int y, int type,
			int subType, int mainType);

	private native void putPrimaryPois(long nativePtr, int zoom, int x, int y, int type,
			int subType, int mainType);

	private native void putSecondaryPois(long nativePtr, int zoom, int x, int y, int type,
			int subType, int mainType);
}
