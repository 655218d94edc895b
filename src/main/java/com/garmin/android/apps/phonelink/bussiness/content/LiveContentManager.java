package com.garmin.android.apps.phonelink.bussiness.content;

import android.content.Context;
import android.util.SparseArray;

import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.WeatherAlertsDelegate;
import com.garmin.android.apps.phonelink.access.gcs.WeatherConditionsDelegate;
import com.garmin.android.apps.phonelink.model.WeatherAlerts;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;
import com.garmin.proto.generated.WeatherProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the live content that the screens show, by content type: 1 is the weather of a place (one
 * WeatherResponse), 2 the severe-weather reports of an area. A request queries the server in the
 * background; the answer replaces the content of its type and the registered listeners hear of it
 * on the main thread.
 */
public class LiveContentManager {

    public interface LiveContentListener {
        void onContentChanged(int type);

        void onError(int type, Throwable error);
    }

    private final Context context;
    /** Each listener with the content types it wants, or an empty array for all types. */
    private final Map<LiveContentListener, int[]> listeners = new ConcurrentHashMap<>();
    private final SparseArray<List<?>> content = new SparseArray<>();
    /** The area (north-east, south-west corners in semicircles) of the alerts held or asked for. */
    private int[] alertsArea;
    private String alertsCookie;

    public LiveContentManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerListener(LiveContentListener listener, int[] contentTypes) {
        listeners.put(listener, contentTypes == null ? new int[0] : contentTypes);
    }

    public void unregisterListener(LiveContentListener listener) {
        listeners.remove(listener);
    }

    /** The content held for the type, empty when there is none. */
    @SuppressWarnings("rawtypes")
    public synchronized List getContent(int type) {
        List<?> list = content.get(type);
        return list == null ? Collections.emptyList() : list;
    }

    public synchronized void clearContent(int type) {
        content.remove(type);
        if (type == 2) {
            alertsArea = null;
        }
    }

    /**
     * Returns the content held for the type and asks the server for the content at the place (type
     * 1: the first point) or in the area between the north-east and the south-west corner (type 2).
     */
    @SuppressWarnings("rawtypes")
    public List requestContent(int type, double neLatitude, double neLongitude, double swLatitude, double swLongitude) {
        if (type == 1) {
            query(1, new ProtoQuery<>(context, new WeatherConditionsDelegate(context, neLatitude, neLongitude, 6), true));
        } else if (type == 2) {
            query(2, new ProtoQuery<>(context, new WeatherAlertsDelegate(context, neLatitude, neLongitude, swLatitude, swLongitude, alertsCookie), true));
        }
        return getContent(type);
    }

    /**
     * The alerts of the area given in semicircles. For an area other than the one held, the alerts
     * are asked for and an empty list is returned until they arrive.
     */
    @SuppressWarnings("rawtypes")
    public synchronized List getContentInArea(int type, int neLongitude, int neLatitude, int swLongitude, int swLatitude) {
        int[] area = {neLatitude, neLongitude, swLatitude, swLongitude};
        if (type != 2) {
            return getContent(type);
        }
        if (!Arrays.equals(area, alertsArea)) {
            alertsArea = area;
            content.remove(2);
            query(2, new ProtoQuery<>(context, new WeatherAlertsDelegate(context, neLatitude, neLongitude, swLatitude, swLongitude, alertsCookie), true));
        }
        return getContent(2);
    }

    private <R> void query(final int type, ProtoQuery<R> query) {
        CallbackFuture<R> future = new CallbackFuture<>(query, null);
        future.addListener(new CompletionListener<R>() {
            @Override
            public void onComplete(CallbackFuture<? extends R> result) {
                try {
                    store(type, result.get());
                } catch (Exception e) {
                    for (Map.Entry<LiveContentListener, int[]> entry : listeners.entrySet()) {
                        if (wants(entry.getValue(), type)) {
                            entry.getKey().onError(type, e);
                        }
                    }
                    return;
                }
                for (Map.Entry<LiveContentListener, int[]> entry : listeners.entrySet()) {
                    if (wants(entry.getValue(), type)) {
                        entry.getKey().onContentChanged(type);
                    }
                }
            }
        });
        future.start();
    }

    private synchronized void store(int type, Object answer) {
        List<Object> list = new ArrayList<>();
        if (answer instanceof WeatherProto.WeatherResponse) {
            list.add(answer);
        } else if (answer instanceof WeatherAlerts) {
            list.addAll(((WeatherAlerts) answer).getReports());
            alertsCookie = ((WeatherAlerts) answer).getQueryCookie();
        }
        content.put(type, list);
    }

    private static boolean wants(int[] types, int type) {
        if (types.length == 0) {
            return true;
        }
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
