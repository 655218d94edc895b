/*
 * Holds an ordered list of strings and exposes it through a Parcelable type. get and remove check
 * bounds: an index outside the list gives null or does nothing instead of throwing.
 */
package com.garmin.android.gncs.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A parcelable list of {@link String}.
 */

public class StringList  implements Parcelable
{
    private List<String> items;

    public StringList()
    {
        items = new ArrayList<>();
    }

    public void add( String item )
    {
        items.add( item );
    }

    public void addAll( List<String> items )
    {
        this.items.addAll( items );
    }

    public void clear()
    {
        items.clear();
    }

    public String get( int index )
    {
        // For example, with two items get(2) and get(-1) both return null.
        if ( index >= 0 && index < items.size() )
            return items.get( index );
        else
            return null;
    }

    /**
     * Returns the backing list itself, so changes made through it show up in this StringList.
     */
    public List<String> getItems()
    {
        return items;
    }

    public void remove( int index )
    {
        // An out-of-range index is ignored, so the size stays the same.
        if ( index >= 0 && index < items.size() )
            items.remove( index );
    }

    public int size()
    {
        return items.size();
    }

    private StringList( Parcel in )
    {
        items = new ArrayList<>();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
    }

    /**
     * The Android Parcelable contract requires this CREATOR field to rebuild instances and to size
     * arrays of them.
     */
    public static final Creator<StringList> CREATOR = new Creator<StringList>() {
        @Override
        public StringList createFromParcel( Parcel in )
        {
            return new StringList( in );
        }

        @Override
        public StringList[] newArray( int size )
        {
            return new StringList[ size ];
        }
    };
}
