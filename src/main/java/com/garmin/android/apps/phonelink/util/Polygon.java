/*
 * Holds a closed polygon as latitude/longitude points and tests whether a position falls inside
 * it. Points come from an XML resource tied to a PolygonRegion, from a protobuf polygon, or from a
 * caller's list. forRegion keeps one Polygon per region in a shared static EnumMap, so each
 * resource is parsed at most once per process. Every contains method reduces to
 * containsCoordinates.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Location;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.proto.generated.DataTypesProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Polygon {

    /**
     * Created lazily by forRegion; holds a polygon for each region requested so far.
     */
    public static EnumMap<PolygonRegion, Polygon> regionCache;

    public static final String TAG_LAT = "lat";
    public static final String TAG_LON = "lon";
    public static final String TAG_POINT = "point";
    public static final String TAG_POLYGON = "Polygon";
    /**
     * Set only by the protobuf constructor; null for polygons built any other way.
     */
    private int[] coords;
    private final ArrayList<Point2> points;
    private PolygonRegion region;

    /**
     * Regions using the no-argument constructor have resId 0, so their polygons get no points and
     * contain nothing.
     */
    public enum PolygonRegion {
        FRANCE(R.xml.polygon_france),
        UK_AND_IRELAND,
        USA,
        CANADA,
        REST_OF_EUROPE,
        FULL_EUROPE(R.xml.polygon_full_europe),
        KALINGRAD(R.xml.polygon_kaliningrad),
        RUSSIA(R.xml.polygon_russia),
        RUSSIA_OTHER_HEMISPHERE(R.xml.polygon_russia_other_hemisphere),
        THAILAND(R.xml.polygon_thailand),
        TAIWAN(R.xml.polygon_taiwan),
        CHINA(R.xml.polygon_china),
        JAPAN(R.xml.polygon_japan),
        SOUTHKOREA(R.xml.polygon_south_korea),
        NONE;

        private int resId;

        private PolygonRegion() {
            this.resId = 0;
        }

        private PolygonRegion(int resid) {
            this.resId = resid;
        }

        public int getResId(){
            return resId;
        }
    }

    public static final class Point2 {
        double lat;
        double lon;

        public Point2(double lat2, double lon2) {
            this.lat = lat2;
            this.lon = lon2;
        }

        public Point2() {
        }
    }

    public Polygon(ArrayList<Point2> points, PolygonRegion region) {
        this.points = points;
        this.region = region;
    }

    /**
     * Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. A point
     * tag starts a new Point2, the text right after a lat or lon tag sets that field, and the
     * closing point tag appends it. So lat and lon must sit inside a point element. A parse, I/O
     * or number error ends the walk and keeps the points read so far.
     */
    private void parseXml(Context context, int resid) {
        XmlPullParser parser = context.getResources().getXml(resid);
        Point2 point = null;
        try {
            int eventType = parser.getEventType();
            while (eventType != 1) {
                String name;
                switch (eventType) {
                    case 2:
                        name = parser.getName();
                        if (name.equals(TAG_POINT)) {
                            point = new Point2();
                            break;
                        } else if (name.equals(TAG_LAT)) {
                            if (parser.next() == 4) {
                                point.lat = Double.valueOf(parser.getText()).doubleValue();
                                break;
                            }
                        } else if (name.equals(TAG_LON) && parser.next() == 4) {
                            point.lon = Double.valueOf(parser.getText()).doubleValue();
                            break;
                        }
                        break;
                    case 3:
                        if (parser.getName().equals(TAG_POINT)) {
                            this.points.add(point);
                            break;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            String message = e.getMessage();
        } catch (IOException e2) {
            String message2 = e2.getMessage();
        } catch (NumberFormatException e3) {
            String message3 = e3.getMessage();
        }
    }

    /**
     * Builds the region's polygon from the application context on first request and returns the
     * same object afterwards.
     */
    public static Polygon forRegion(PolygonRegion region) {
        if (regionCache == null) {
            regionCache = new EnumMap<>(PolygonRegion.class);
        }
        if (!regionCache.containsKey(region)) {
            regionCache.put(region, new Polygon(GarminMobileApplication.getAppContext(), region));
        }
        return (Polygon) regionCache.get(region);
    }

    /**
     * Even-odd ray casting: each edge from vertex k to vertex i whose latitudes straddle lat has
     * its longitude at that latitude computed, and the flag flips when lon is west of it. The
     * straddle test guarantees the two latitudes differ, so the division never hits zero. Example:
     * square (0,0),(0,10),(10,10),(10,0) and point (5,5): only edge (0,10)-(10,10) qualifies,
     * crossing at lon 10 > 5, one flip, so true. With no points the result is false.
     */
    public boolean containsCoordinates(double lat, double lon) {
        int size = points.size();
        int k = size - 1;
        boolean oddNodes = false;
        for (int i = 0; i < size; i++) {
            if ((this.points.get(i).lat > lat) != (this.points.get(k).lat > lat) && lon < ((this.points.get(k).lon - this.points.get(i).lon) * (lat - this.points.get(i).lat)) / (this.points.get(k).lat - this.points.get(i).lat) + this.points.get(i).lon) {
                //flip bool
                oddNodes = !oddNodes;
            }
            // k trails i, so the first edge joins the last vertex to the first and closes the
            // polygon.
            k = i;
        }
        return oddNodes;
    }

    public boolean containsLocation(Location location) {
        return containsCoordinates(location.getLatitude(), location.getLongitude());
    }

    public boolean containsPoint(Point2 point) {
        return containsCoordinates(point.lat, point.lon);
    }

    public boolean containsPlace(Place place) {
        return containsCoordinates(place.getLatitudeDegrees(), place.getLongitudeDegrees());
    }

    public ArrayList<Point2> getPoints() {
        return this.points;
    }

    public PolygonRegion getRegion() {
        return this.region;
    }

    public int[] getCoords() {
        return this.coords;
    }

    /**
     * True only when some vertex of the given polygon lies inside this one; vertices of this
     * polygon are not tested against the other.
     */
    public boolean intersects(Polygon polygon) {
        for (Point2 p : polygon.getPoints()) {
            if (containsPoint(p)) {
                return true;
            }
        }
        return false;
    }

    public Polygon(Context context, PolygonRegion region) {
        this.points = new ArrayList<>();
        this.region = region;
        if (region.getResId() != 0) {
            parseXml(context, region.getResId());
        }
    }

    public Polygon() {
        this.points = new ArrayList<>();
    }

    /**
     * points gets the vertices converted to degrees, while coords keeps the raw integers
     * interleaved, so vertex n is coords[2n], coords[2n+1].
     */
    public Polygon(DataTypesProto.Polygon polygon){
        this.points = new ArrayList<>();
        coords = new int[polygon.getVerticesCount() * 2];
        int pos = 0;
        for (DataTypesProto.ScPoint point: polygon.getVerticesList()){
            Point2 p = new Point2();
            p.lat = CoordinateConverter.toDegrees(point.getLat());
            p.lon = CoordinateConverter.toDegrees(point.getLon());
            this.points.add(p);
            coords[pos] = point.getLat();
            coords[pos+1] = point.getLon();
            pos = pos+2;
        }
    }

    public void setRegion(PolygonRegion polygonRegion) {
        this.region = polygonRegion;
    }
}
