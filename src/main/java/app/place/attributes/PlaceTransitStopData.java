/*
 * Reads and writes a Place's transit-stop attributes in its extras, and caches decoded icon
 * bitmaps by resource id in one static SparseArray shared across threads. Most getters accept a
 * null place or null extras and return a default: walking mode, -1, null, white or 0. getIcon,
 * hasIcon, isStopAlongRoute and every setter access the extras without checks. The transportation
 * mode is stored as its protobuf number and converted back with valueOf.
 */
package app.place.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;

import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.RouteProto.TransportationMode;

public class PlaceTransitStopData {

    // keys in extras
    private static final String TYPE_KEY = "transitstop.type";
    private static final String LINE_NAME_KEY = "transitstop.line_name";
    private static final String LINE_END_KEY = "transitstop.line_end";
    private static final String LINE_COLOR_KEY = "transitstop.line_color";
    private static final String LINE_DEPARTURE_DATE_KEY = "transitstop.LINE_DEPARTURE_DATE";
    private static final String ITINERARY_TEXT_KEY = "transitstop.ITINERARY_TEXT";
    private static final String ADJACENT_STOPS_KEY = "transitstop.ADJACENT_STOPS";
    private static final String MAP_ID_KEY = "transitstop.MAP_ID";
    private static final String NODE_ID_KEY = "transitstop.NODE_ID";
    private static final String ICON_KEY = "transitstop.icon";
    private static final String STOP_ALONG_ROUTE_KEY = "transitstop.STOP_ALONG_ROUTE";

    // the bitmap cache for transit icons
    private static final SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    /**
     * MODE_WALKING is returned only for a null place or null extras. A missing type key reads as 0
     * and is mapped like a stored 0, and protobuf's valueOf(int) returns null for a number with no
     * matching mode.
     */
    public static TransportationMode getTransportationMode(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return TransportationMode.valueOf(bundle.getInt(TYPE_KEY));
            }
        }
        return TransportationMode.MODE_WALKING;
    }

    /**
     * Returns -1 only for a null place or null extras. A missing key gives getLong's default of 0.
     */
    public static long getLineDepartureDate(Place place) {
        if (place != null) {
            final Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getLong(LINE_DEPARTURE_DATE_KEY);
            }
        }
        return -1L;
    }

    /**
     * An icon id of 0, which getIcon also returns when nothing was stored, means there is no icon,
     * so the method returns null. Each id is decoded once from the application context's resources
     * and reused. The lock on bitmapCache keeps the check-then-put step from running twice at once
     * and matches the lock in clearBitmapCache.
     */
    public static Bitmap getIconBitmap(Context context, Place place) {
        int id = getIcon(place);
        if (id == 0)
            return null;
        synchronized (bitmapCache) {
            Bitmap bitmap = (Bitmap) bitmapCache.get(id);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getApplicationContext()
                        .getResources(), id);
                bitmapCache.put(id, bitmap);
            }
            return bitmap;
        }
    }

    public static int getIcon(Place place) {
        return place.getExtras().getInt(ICON_KEY);
    }

    public static String getItineraryText(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(ITINERARY_TEXT_KEY);
            }
        }
        return null;
    }

    /**
     * Defaults to Color.WHITE instead of getInt's 0, which as a color is fully transparent black.
     */
    public static int getLineColor(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(LINE_COLOR_KEY)) {
                return bundle.getInt(LINE_COLOR_KEY);
            }
        }
        return Color.WHITE;
    }

    public static String getLineEnd(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(LINE_END_KEY);
            }
        }
        return null;
    }

    public static String getLineName(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(LINE_NAME_KEY);
            }
        }
        return null;
    }

    /**
     * Returns 0 both for a null place and for a missing key. getNodeId behaves the same way.
     */
    public static int getMapId(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getInt(MAP_ID_KEY);
            }
        }
        return 0;
    }

    public static int getNodeId(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getInt(NODE_ID_KEY);
            }
        }
        return 0;
    }

    public static boolean hasIcon(Place place) {
        return place.getExtras().containsKey(ICON_KEY);
    }

    /**
     * Returns false when the flag was never stored. Unlike the other getters, a null place throws
     * NullPointerException.
     */
    public static boolean isStopAlongRoute(Place place) {
        return place.getExtras().getBoolean(STOP_ALONG_ROUTE_KEY, false);
    }

    /**
     * Drops every cached bitmap, so the next getIconBitmap call decodes each icon again. It takes
     * the same lock as getIconBitmap.
     */
    public static void clearBitmapCache() {
        synchronized (bitmapCache) {
            bitmapCache.clear();
        }
    }

    /**
     * A null context or place throws NullPointerException. Call this before reading app-defined
     * Parcelables from extras that arrived parceled.
     */
    public static void applyClassLoader(Context context, Place place) {
        place.getExtras().setClassLoader(context.getClassLoader());
    }

    /**
     * Stored as a long. getLineDepartureDate reads 0 when this was never called.
     */
    public static void setLineDepartureDate(Place place, long lineDepartureDate) {
        place.getExtras().putLong(LINE_DEPARTURE_DATE_KEY, lineDepartureDate);
    }

    public static void setIcon(Place place, int icon) {
        place.getExtras().putInt(ICON_KEY, icon);
    }

    public static void setItineraryText(Place place, String itineraryText) {
        place.getExtras().putString(ITINERARY_TEXT_KEY, itineraryText);
    }

    public static void setLineColor(Place place, int lineColor) {
        place.getExtras().putInt(LINE_COLOR_KEY, lineColor);
    }

    public static void setLineEnd(Place place, String lineEnd) {
        place.getExtras().putString(LINE_END_KEY, lineEnd);
    }

    public static void setLineName(Place place, String lineName) {
        place.getExtras().putString(LINE_NAME_KEY, lineName);
    }

    public static void setMapId(Place place, int mapID) {
        place.getExtras().putInt(MAP_ID_KEY, mapID);
    }

    public static void setNodeId(Place place, int nodeId) {
        place.getExtras().putInt(NODE_ID_KEY, nodeId);
    }

    public static void setStopAlongRoute(Place place, boolean stopAlongRoute) {
        place.getExtras().putBoolean(STOP_ALONG_ROUTE_KEY, stopAlongRoute);
    }

    /**
     * Stores the mode's protobuf number, which getTransportationMode converts back with valueOf. A
     * null mode throws NullPointerException.
     */
    public static void setTransportationMode(Place place, TransportationMode transportationMode) {
        place.getExtras().putInt(TYPE_KEY, transportationMode.getNumber());
    }

}
