/*
 * Lists the orders a list of place results can be sorted by, and gives each one its localized
 * label. getString looks up a string resource id in a table indexed by the constant's ordinal. The
 * two stringArray overloads map a list or an array of options to labels in the same order.
 */
package com.garmin.android.obn.client.util;

import android.content.Context;

import com.garmin.android.obn.client.AppResources;

import java.util.List;

/**
 * <p>SortType defines how to sort when viewing a list of place results.</p>
 */
public enum SortType {
    /**
     * The resource table below is indexed by ordinal, so its entries must match the order of these
     * constants. A constant added without a table entry makes getString throw
     * ArrayIndexOutOfBoundsException, and reordering either one shows the wrong labels.
     */
    RELEVANCE,
    DISTANCE,
    NAME,
    PRICE,
    IMPACT,
    DATE_CREATED,
    CITY;
    
    // string resource ids, indexed by ordinal
    private static int[] sStringIdTable = new int[] {
        AppResources.StringIds.sort_relevance,
        AppResources.StringIds.sort_distance,
        AppResources.StringIds.sort_name,
        AppResources.StringIds.sort_price,
        AppResources.StringIds.sort_impact,
        AppResources.StringIds.sort_date_created,
        AppResources.StringIds.sort_city
    };
    
    public String getString(Context context) {
        // For example, NAME has ordinal 2 and resolves to sort_name.
        return context.getString(sStringIdTable[ordinal()]);
    }
    
    public static String[] stringArray(Context context, List<SortType> sortOptions) {
        // Labels keep the input order, and an empty list yields an empty array.
        String[] strings = new String[sortOptions.size()];
        for (int i = 0; i < sortOptions.size(); i++) {
            strings[i] = sortOptions.get(i).getString(context);
        }
        return strings;
    }
    
    public static String[] stringArray(Context context, SortType[] sortOptions) {
        String[] strings = new String[sortOptions.length];
        for (int i = 0; i < sortOptions.length; i++) {
            strings[i] = sortOptions[i].getString(context);
        }
        return strings;
    }
}
