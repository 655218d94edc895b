/*
 * Combines several GNCSAppNotificationAdapter sections into one ListView adapter, and each section
 * can start with a header row. Rows are numbered across the sections in the order they were added.
 * getItem, getItemViewType and getView each walk the sections and subtract each section's row
 * count until the position falls inside one section. View type 0 is the header, and each section's
 * own view types are shifted into their own range so that no two sections share a type.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;

import java.util.LinkedHashMap;
import java.util.Map;

public class GNCSNotificationSettingsAdapter extends BaseAdapter
{
    /**
     * isEnabled uses this type so that header rows cannot be selected.
     */
    public static final int TYPE_HEADER = 0;

    /**
     * The LinkedHashMap keeps sections in insertion order, and this order is the order on screen.
     * Adding a title that already exists replaces that section but keeps its place.
     */
    private final Map<String, Section> sections = new LinkedHashMap<>();
    private Context context;
    private int textColor = Color.BLACK;
    private int bgColor = Color.LTGRAY;
    private boolean editing = false;
    private boolean colorResources = false;

    public GNCSNotificationSettingsAdapter( Context context )
    {
        this.context = context;
    }

    public GNCSNotificationSettingsAdapter( Context context, int textColor, int bgColor )
    {
        this.context = context;
        this.textColor = textColor;
        this.bgColor = bgColor;
        // In this constructor the colors are resource ids, which getHeaderView turns into colors
        // with getColor.
        this.colorResources = true;
    }

    public void addSection( String section, GNCSAppNotificationAdapter adapter, NotificationType type )
    {
        // A null title is allowed as a map key and gives a section with no header row.
        sections.put( section, new Section( section, section != null, adapter, type ) );
    }

    public boolean isTitleEnabled()
    {
        // Always false, whatever sections are present.
        return false;
    }

    public boolean isEditing()
    {
        return editing;
    }

    @Override
    public Object getItem( int position )
    {
        // Example: section A has a header and 2 rows, section B has a header and 3 rows. For
        // position 4, A has size 3, so the position becomes 1 and B returns adapter item 0. A
        // header position returns the section's title key.
        for ( Object obj : sections.keySet() )
        {
            Section section = sections.get( obj );

            int size = section.headerVisible ? 1 : 0;
            size += section.adapter.getCount();

            if ( position == 0 && section.headerVisible )
                return obj;

            if ( position < size )
            {
                return section.adapter.getItem( position - ( section.headerVisible ? 1 : 0 ) );
            }

            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId( int position )
    {
        // Ids are plain positions, so they are not stable when sections change.
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // The count starts at 1 to cover the header type 0.
        int count = 1;

        for ( Section section : sections.values() )
        {
            count += section.adapter.getViewTypeCount();
        }

        return count;
    }

    @Override
    public int getItemViewType( int position )
    {
        // Example: if A's adapter has 2 view types and B's has 1, A's rows map to types 1 and 2
        // and B's to type 3. getViewTypeCount returns 4, so every type stays below the count, as
        // ListView requires. A position past the end returns -1.
        int type = 1;

        for ( Object obj : sections.keySet() )
        {
            Section section = sections.get( obj );
            int s = section.headerVisible ? 1 : 0;
            s += section.adapter.getCount();

            if ( position == 0 && section.headerVisible )
            {
                return 0;
            }

            if ( position < s )
            {
                return type + section.adapter.getItemViewType( position - ( section.headerVisible ? 1 : 0 ) );
            }

            position -= s;
            type += section.adapter.getViewTypeCount();
        }

        return -1;
    }

    @Override
    public boolean isEnabled( int position )
    {
        return getItemViewType( position ) != TYPE_HEADER;
    }

    @Override
    public int getCount()
    {
        int total = 0;
        for ( Object obj : sections.keySet() )
        {
            Section section = sections.get( obj );

            if ( section.headerVisible )
            {
                total++;
            }

            // A section whose header is hidden adds only its adapter's rows.
            total += section.adapter.getCount();
        }
        return total;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        for ( Object obj : sections.keySet() )
        {
            Section section = sections.get( obj );
            int size = section.headerVisible ? 1 : 0;
            size += section.adapter.getCount();

            if ( position == 0 && section.headerVisible )
                return getHeaderView( section.title, section.type, convertView, parent );

            if ( position < size )
            {
                // ListView recycles views by view type, and each section has its own types, so any
                // convertView passed here was made by this same section's adapter.
                return section.adapter.getView( position - ( section.headerVisible ? 1 : 0 ), convertView, parent );
            }

            position -= size;
        }
        return null;
    }

    // Header view that is added when adding a section
    public View getHeaderView( String caption, final NotificationType type, View convertView, ViewGroup parent )
    {
        // A recycled header view is reused as it is, and only its text and colors are set again.
        if ( convertView == null )
        {
            LayoutInflater inflater = LayoutInflater.from( context );
            convertView = inflater.inflate( AppResources.LayoutIds.section_header, null );
        }

        TextView headerView = convertView.findViewById( AppResources.ViewIds.header_title );
        headerView.setText( caption );
        if ( textColor != -1 )
            headerView.setTextColor( colorResources ? context.getResources().getColor( textColor ) : textColor );
        if ( bgColor != -1 )
            convertView.setBackgroundColor( colorResources ? context.getResources().getColor( bgColor ) : bgColor );

        convertView.findViewById( AppResources.ViewIds.header_detail ).setVisibility( View.GONE );

        return convertView;
    }

    public void setEditing( boolean editing )
    {
        for ( Section section : sections.values() )
        {
            // Child adapters get the new mode before the refresh below, so they rebuild in the new
            // state.
            section.adapter.setEditing( editing );
        }
        this.editing = editing;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Remove the first section whose adapter has become empty
        for ( String caption : sections.keySet() )
        {
            // The break is needed because removing from keySet while still iterating it would
            // throw ConcurrentModificationException. As a result each call drops at most one empty
            // section.
            if ( sections.get( caption ).adapter.getCount() == 0 )
            {
                sections.remove( caption );
                break;
            }
        }

        // The combined list is notified first, and each remaining child adapter is notified after
        // it.
        super.notifyDataSetChanged();

        for ( Section section : sections.values() )
        {
            section.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds what the merged adapter needs for one section: its header title and whether the header
     * shows, the adapter for its rows, and the notification type that is passed to getHeaderView.
     */
    public class Section
    {
        public String title;
        public boolean headerVisible;
        public GNCSAppNotificationAdapter adapter;
        public NotificationType type;

        public Section( String title, boolean visible, GNCSAppNotificationAdapter adapter, NotificationType type )
        {
            this.title = title;
            headerVisible = visible;
            this.adapter = adapter;
            this.type = type;
        }

        public Section( String title, GNCSAppNotificationAdapter adapter, NotificationType type )
        {
            // A section built this way always shows its header.
            this( title, true, adapter, type );
        }
    }
}
