package com.garmin.android.apps.phonelink.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Map with two levels of keys.
 */
public class NestedMap<K1, K2, V> {
    private HashMap<K1, HashMap<K2, V>> map = new HashMap<>();

    public NestedMap(){

    }

    public void put2(K1 key1, K2 key2, V value){
        // Inner maps are only created here and then filled at once, so none is ever empty.
        if(map.get(key1) == null)
            map.put(key1, new HashMap<>());

        map.get(key1).put(key2, value);
    }


    /**
     * return list of the first value stored under each outer key
     */
    public ArrayList<V> firstValues(){
        ArrayList<V> valueList = new ArrayList<>();

        // Which value counts as "first", and the order of the list, follow HashMap iteration, not
        // insertion.
        for(K1 key: map.keySet()){

            //get first value
            K2 col1 = map.get(key).keySet().iterator().next();
            V val1 = map.get(key).get(col1);

            valueList.add(val1);
        }
        return valueList;
    }
}
