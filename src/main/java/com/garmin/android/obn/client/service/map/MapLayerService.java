package com.garmin.android.obn.client.service.map;

import app.settings.PreferenceUtils;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.pois.MapLayerManager;
import com.garmin.android.obn.client.mpm.pois.ObservablePlaceSource;
import com.garmin.android.obn.client.mpm.pois.PlaceSource;
import com.garmin.android.obn.client.mpm.pois.StaticPlaceList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service that provides map layer information to its clients.
 */
public class MapLayerService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener, PlaceSource.PlaceSourceListener {
    
    /**
     * Created lazily in onBind under the service monitor, so every bind gets the same binder.
     */
    private LocalBinder localBinder;
    
    private AtomicBoolean paidSubscription = new AtomicBoolean(); 
    
    /**
     * POI provider
     */
    private ObservablePlaceSource placeProvider;
    
    /**
     * Copy-on-write lets a listener add or remove listeners from inside onPlacesUpdated without
     * breaking the loops that are notifying, because each loop iterates a snapshot.
     */
    private final CopyOnWriteArrayList<MapLayerManager.MapLayerListener> listeners = new CopyOnWriteArrayList<MapLayerManager.MapLayerListener>();

    @Override
    public void onSourceChanged(final PlaceSource source) {
        final int layer;
        
        // Identity comparison. Only the current provider maps to 16, which is the same 0x10 bit
        // that getPlaces tests. Any other source reports 0, the empty mask.
        if (source == placeProvider) {
            // POI layer
            layer = 16;
        } else {
            layer = 0;
        }
        
        for (MapLayerManager.MapLayerListener listener : listeners) {
            listener.onPlacesUpdated(layer);
        }
    }
    
    /**
     * Adds a listener for map layer related events
     * @param listener the listener
     */
    public void addListener(final MapLayerManager.MapLayerListener listener) {
        listeners.add(listener);
    }
    
    /**
     * Queries the places in the given bounding box, for the given layers.
     * The result is never <code>null</code>.
     * @param layers the layer mask
     * @return a possibly empty list of places satisfying the criteria
     */
    public List<Place> getPlaces(final int layers, final int latLonNECorner, final int latLonSWCorner, final int longLatNECorner, final int longLatSWCorner) {
        // An empty mask returns the shared immutable empty list, so callers must not add to the
        // result. Every other path returns a new mutable list.
        if (layers == 0) {
            return Collections.emptyList();
        }
        
        final ArrayList<Place> places = new ArrayList<Place>();
        
        // The field is read once so that the null check and the query use the same provider.
        final ObservablePlaceSource provider = placeProvider;
        // 0x10 is the POI layer
        if (provider != null && (layers & 0x10) != 0) {
            provider.collectPlaces(places, latLonNECorner, latLonSWCorner, longLatNECorner, longLatSWCorner);
        }
        
        StaticPlaceList.removeDuplicates(places);
        
        return places;
    }
    
    /**
     * Unregisters a previously added listener.
     * Repeated removals are ignored silently.
     * @param listener the listener
     */
    public void removeListener(final MapLayerManager.MapLayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // the same binder instance is always returned
        synchronized (this) {
            if (localBinder == null) {
                localBinder = new LocalBinder();
            }
        }
        
        return localBinder;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        
        // The preference defaults to false (unpaid) when the key is absent.
        final boolean paid = prefs.getBoolean("paid_subscription", false);
        
        paidSubscription.set(paid);

        // the POI layer's source; its changes reach the listeners through onSourceChanged
        placeProvider = new ObservablePlaceSource();
        placeProvider.setListener(this);
        
        // initially update to reflect current preference values
        final int layers = prefs.getInt("map_layers", 39);
        final int poiOnMap = PreferenceUtils.getPoiOnMap(this);

        applyLayers(layers);
        applyPoiMode(poiOnMap);
    }
        
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A change to camera alerts also re-applies the map layers.
        if ("map_layers".equals(key) || "camera_alerts".equals(key)) {
            
            applyLayers(preferences.getInt("map_layers", 39));

            // update all layers
            for (MapLayerManager.MapLayerListener listener : listeners) {
                // 65535 sets all 16 low bits, so every layer bit in that range, including 0x10, is
                // reported as changed.
                listener.onPlacesUpdated(65535);
            }
        } else if ("poi_on_map".equals(key)) {
            applyPoiMode(PreferenceUtils.getPoiOnMap(this));
            
            // update all layers
            for (MapLayerManager.MapLayerListener listener : listeners) {
                listener.onPlacesUpdated(65535);
            }
        } else if ("paid_subscription".equals(key)) {
            // The stored flag is updated before layers are re-applied and listeners are notified.
            paidSubscription.set(preferences.getBoolean("paid_subscription", false));
            
            applyLayers(preferences.getInt("map_layers", 39));

            // update all layers
            for (MapLayerManager.MapLayerListener listener : listeners) {
                listener.onPlacesUpdated(65535);
            }
        }
    }
    
    private void applyLayers(final int layers) {
        PreferenceUtils.getIntPreference(this, "camera_alerts", 0);
    }
    
    private void applyPoiMode(final int poisOnMap) {
    }
    
    /**
     * Binder for the service, allows service methods to be called from clients.
     */
    public class LocalBinder extends Binder {
        
        /**
         * Gets a concrete reference to the service.
         * @return the service
         */
        public MapLayerService getService() {
            // Returns the outer instance, so same-process clients call the service methods
            // directly.
            return MapLayerService.this;
        }
    }
}
