/*
 * The answer kept for each type is stored with the box it answers, in coverage. At most one
 * in-flight query per type is tracked in pending: a request that the pending box does not enclose
 * replaces it, and onQueryDone drops answers whose box is no longer pending. Each query is a
 * ProtoQuery run inside a CallbackFuture, whose completion listener calls onQueryDone, which
 * stores the result and calls notifyListeners. All map access is synchronized on the manager, but
 * listeners are called outside the lock.
 */
package com.garmin.android.apps.phonelink.bussiness.content;

import android.content.Context;
import android.os.Handler;

import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.WeatherAlertsDelegate;
import com.garmin.android.apps.phonelink.access.gcs.WeatherConditionsDelegate;
import com.garmin.android.apps.phonelink.model.SevereWeatherReport;
import com.garmin.android.apps.phonelink.model.WeatherAlerts;
import com.garmin.android.apps.phonelink.model.WeatherZone;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;

import app.poi.BoundingBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Fetches and keeps the live content that screens share: weather conditions for a point (type 1,
 * a WeatherResponse) and the severe-weather reports of an area (type 2). A request whose answer is
 * already kept returns it; otherwise the query runs in the background, the kept content is
 * replaced (emptied when the query fails) and every registered listener is told.
 */
public class LiveContentManager {
    public static final int TYPE_WEATHER_CONDITIONS = 1;
    public static final int TYPE_WEATHER_ALERTS = 2;
    /**
     * The number of forecast days asked for with every conditions query.
     */
    private static final int FORECAST_DAYS = 6;

    private final Context context;
    /**
     * Each listener maps to the Handler it is told on. With a null handler, notifyListeners runs
     * the callback directly on the thread that delivers the query's completion.
     */
    private final Map<LiveContentListener, Handler> listeners = new HashMap<>();
    /**
     * The kept items per type. Each successful answer replaces the whole list; lists are never
     * merged.
     */
    private final Map<Integer, List<Object>> content = new HashMap<>();
    /** What the kept content of each type answers: a point for type 1, an area for type 2. */
    private final Map<Integer, BoundingBox> coverage = new HashMap<>();
    /**
     * The box of the one query per type still in flight. onQueryDone accepts an answer only while
     * its box still equals this entry.
     */
    private final Map<Integer, BoundingBox> pending = new HashMap<>();

    public LiveContentManager(Context context) {
        this.context = context;
    }

    /** The listener is told on the handler's thread, or on the main thread without one. */
    public synchronized void registerListener(LiveContentListener listener, Handler handler) {
        listeners.put(listener, handler);
    }

    public synchronized void unregisterListener(LiveContentListener listener) {
        listeners.remove(listener);
    }

    /**
     * The content of the type for the box between the two corners (semicircles; the same point
     * twice for conditions). Kept content that covers the box is returned; else a query starts and
     * the list is empty until the listeners are told.
     */
    public synchronized List<?> requestContent(int type, int lat1, int lon1, int lat2, int lon2) {
        // Corners given in any order are normalized to south, west, north, east: corners (10, 50)
        // and (30, 20) give latitudes 10..30 and longitudes 20..50.
        return request(type, new BoundingBox(Math.min(lat1, lat2), Math.min(lon1, lon2), Math.max(lat1, lat2), Math.max(lon1, lon2)));
    }

    public synchronized List<?> getCachedContent(int type) {
        List<Object> kept = content.get(type);
        // A copy is returned so callers can't change the kept list; an empty list is returned when
        // nothing is kept.
        return kept == null ? Collections.emptyList() : new ArrayList<>(kept);
    }

    @SuppressWarnings("rawtypes")
    public synchronized List getContent(int type) {
        return getCachedContent(type);
    }

    /**
     * The kept reports of the type whose zones meet the area between the north-east and the
     * south-west corner (semicircles), asking for the area's reports when the kept ones do not
     * cover it.
     */
    @SuppressWarnings("rawtypes")
    public synchronized List getContentInArea(int type, int neLatitude, int neLongitude, int swLatitude, int swLongitude) {
        // Built in the south, west, north, east order that requestContent normalizes to. Nothing
        // is swapped here, so the corners must be passed as their parameter names say.
        BoundingBox area = new BoundingBox(swLatitude, swLongitude, neLatitude, neLongitude);
        List<Object> found = new ArrayList<>();
        for (Object item : request(type, area)) {
            // Items that are not reports, such as a conditions answer, pass unfiltered. Reports
            // pass only when one of their polygons meets the area. When request had to start a
            // query it returns an empty list, so the result is empty too.
            if (!(item instanceof SevereWeatherReport) || meets((SevereWeatherReport) item, area)) {
                found.add(item);
            }
        }
        return found;
    }

    public synchronized void clearContent(int type) {
        // Dropping coverage together with content makes the next request query again. pending is
        // left as it is, so a query still running can refill the type.
        content.remove(type);
        coverage.remove(type);
    }

    private List<Object> request(final int type, final BoundingBox box) {
        BoundingBox covered = coverage.get(type);
        // Kept content answers only a box it encloses. With alerts kept for latitudes and
        // longitudes 0..100, a request for 10..20 is answered at once, while one reaching 110
        // starts a query. content is always set and removed together with coverage, so it is
        // present here.
        if (covered != null && covered.encloses(box)) {
            return new ArrayList<>(content.get(type));
        }
        BoundingBox asked = pending.get(type);
        // A query starts unless the one in flight already encloses this box. The new box replaces
        // pending, so the older query's answer is dropped when it arrives.
        if (asked == null || !asked.encloses(box)) {
            pending.put(type, box);
            CallbackFuture<Object> query = new CallbackFuture<>(createQuery(type, box), null);
            query.addListener(new CompletionListener<Object>() {
                @Override
                public void onComplete(CallbackFuture<?> result) {
                    onQueryDone(type, box, result);
                }
            });
            query.start();
        }
        // A fresh empty list is returned both when a query was just started and when a covering
        // one was already running.
        return new ArrayList<>();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ProtoQuery createQuery(int type, BoundingBox box) {
        switch (type) {
            case TYPE_WEATHER_CONDITIONS:
                // Conditions use only the box's center, so a point request (the same corner twice)
                // asks for exactly that point.
                return new ProtoQuery<>(context, new WeatherConditionsDelegate(context,
                        box.getCenterLatitude(), box.getCenterLongitude(), FORECAST_DAYS), false);
            case TYPE_WEATHER_ALERTS:
                // Alerts send all four corners of the box.
                return new ProtoQuery<>(context, new WeatherAlertsDelegate(context,
                        box.getNorthEastLatitude(), box.getNorthEastLongitude(),
                        box.getSouthWestLatitude(), box.getSouthWestLongitude(), null), false);
            default:
                // The exception escapes through request to the caller of requestContent or
                // getContentInArea.
                throw new IllegalArgumentException("Unknown live content type " + type);
        }
    }

    private void onQueryDone(int type, BoundingBox box, CallbackFuture<?> result) {
        Throwable error = null;
        synchronized (this) {
            // An answer for a box that is no longer pending belongs to a superseded query; it is
            // dropped without telling listeners.
            if (!box.equals(pending.get(type))) {
                return;
            }
            pending.remove(type);
            List<Object> items = new ArrayList<>();
            try {
                // get on the finished future returns the answer or throws ExecutionException
                // carrying the query's failure.
                Object answer = result.get();
                // An alerts answer is flattened into its reports, and any other non-null answer
                // becomes a one-item list. A null answer leaves the list empty, which still counts
                // as fetched and covered.
                if (answer instanceof WeatherAlerts) {
                    items.addAll(((WeatherAlerts) answer).getReports());
                } else if (answer != null) {
                    items.add(answer);
                }
                content.put(type, items);
                coverage.put(type, box);
            } catch (InterruptedException | ExecutionException e) {
                error = e;
                // A failure empties both the content and the coverage of the type, so the next
                // request queries again.
                clearContent(type);
            }
        }
        // This is outside the synchronized block, so listener code never runs while the manager's
        // lock is held.
        notifyListeners(type, error);
    }

    private void notifyListeners(final int type, final Throwable error) {
        Map<LiveContentListener, Handler> targets;
        synchronized (this) {
            // A snapshot is taken under the lock, so registrations made while listeners are told
            // don't disturb the loop.
            targets = new HashMap<>(listeners);
        }
        for (final Map.Entry<LiveContentListener, Handler> target : targets.entrySet()) {
            Runnable tell = new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        target.getKey().onContentError(type, error);
                    } else {
                        target.getKey().onContentUpdated(type);
                    }
                }
            };
            // With a handler the callback is queued on that handler's looper; without one it runs
            // right here.
            if (target.getValue() != null) {
                target.getValue().post(tell);
            } else {
                tell.run();
            }
        }
    }

    /**
     * Gathers the ad-hoc polygons and those of every zone, and reports a match at the first
     * polygon whose bounding box intersects the area. A report with no polygons never matches.
     */
    private static boolean meets(SevereWeatherReport report, BoundingBox area) {
        List<Polygon> polygons = new ArrayList<>();
        if (report.getAdhocPolygons() != null) {
            polygons.addAll(report.getAdhocPolygons());
        }
        if (report.getWeatherZones() != null) {
            for (WeatherZone zone : report.getWeatherZones()) {
                if (zone.getPolygons() != null) {
                    polygons.addAll(zone.getPolygons());
                }
            }
        }
        for (Polygon polygon : polygons) {
            int[] coords = polygon.getCoords();
            // An empty polygon is skipped so that the MAX and MIN starting values never form an
            // inverted box.
            if (coords == null || coords.length == 0) {
                continue;
            }
            int south = Integer.MAX_VALUE, west = Integer.MAX_VALUE, north = Integer.MIN_VALUE, east = Integer.MIN_VALUE;
            // coords holds latitude, longitude pairs, and a trailing odd value is ignored. For
            // [10, 20, 30, 5] the box is south 10, north 30, west 5, east 20.
            for (int i = 0; i + 1 < coords.length; i += 2) {
                south = Math.min(south, coords[i]);
                north = Math.max(north, coords[i]);
                west = Math.min(west, coords[i + 1]);
                east = Math.max(east, coords[i + 1]);
            }
            if (area.intersects(new BoundingBox(south, west, north, east))) {
                return true;
            }
        }
        return false;
    }

    /** Told on its handler's thread when content of a type has been fetched, or has failed. */
    public interface LiveContentListener {
        void onContentUpdated(int type);

        void onContentError(int type, Throwable error);
    }
}
