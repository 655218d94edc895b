package com.garmin.android.apps.phonelink.model;

import java.util.HashMap;

/**
 * Stores objects temporarily. Objects can optionally be removed when they are read.
 *
 */
public class ObjectStore {

    /**
     * A single static map shared by every caller in the process. Keys match by equals and
     * hashCode.
     */
    private static HashMap<Object, Object> store = new HashMap<Object, Object>();
    
    public static Object take(Object key, boolean deleteAfterRead) {
        // Returns null when the key is absent.
        Object obj = store.get(key);
        
        // The entry is removed even when it was absent; this has no effect.
        if (deleteAfterRead)
            store.remove(key);
        
        return obj;
    }
    
    public static void put(Object key, Object obj) {
        store.put(key, obj);
    }
    
}
