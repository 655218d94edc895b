/*
 * Presents places in sections, each a header row followed by that section's rows, with each
 * section delegating its rows to its own TemplateListAdapter. getCount adds up each non-empty
 * section plus one header row. getItem, getView and isEnabled turn a flat list position into a
 * section index and an offset, using the same walk over getSectionSize. Offset 0 is the header: it
 * has no item, is drawn as a gray TextView with the section's title and is disabled. Offset n maps
 * to row n-1 of the section's adapter.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.place.attributes.PlaceFavorite;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.List;

public class SectionedPlaceAdapter extends BaseAdapter {

    private final Context context;
    /**
     * One slot per PlaceType, indexed by ordinal; empty slots are null and count as zero rows.
     */
    private final Section[] sections = new Section[Place.PlaceType.values().length];

    public SectionedPlaceAdapter(final Context context, final LocationPropagator propagator, final List<Place> items) {

        this.context = context;
        // Non-favorites are grouped by the ordinal of their type, and favorites go into a separate
        // list.
        List<Place>[] sectionLists = new List[Place.PlaceType.values().length];
        List<Place> favorites = null;

        for (Place item : items) {
            if (PlaceFavorite.isFavorite(item)) {
                if (favorites == null) {
                    favorites = new ArrayList<>();
                }
                favorites.add(item);
            } else {
                int placeType = item.getType().ordinal();
                List<Place> sectionList = sectionLists[placeType];
                if (sectionList == null) {
                    sectionList = new ArrayList<>();
                    sectionLists[placeType] = sectionList;
                }
                sectionList.add(item);
            }
        }

        if (favorites != null) {
            favorites.size();
        }
    }

    /**
     * Returns the rows a section takes including its header, or 0 for a missing or empty section
     * so that the position walk passes over it.
     */
    public int getSectionSize(int section) {

        Section mSection = sections[section];
        int size = 0;

        if (mSection == null) {
            return size;
        }

        size = mSection.getAdapter().getCount();
        if (size > 0) {
            size += 1; // Add 1 for the section header
        }

        return size;
    }

    @Override
    public int getCount() {

        int size = 0;

        for (Section section : sections) {
            if (section == null) {
                continue;
            }

            int count = section.getAdapter().getCount();
            if (count > 0) {
                size += count + 1; // Add 1 for the section header
            }
        }

        return size;
    }

    @Override
    public Object getItem(int position) {

        // Determine which section is included by the position
        int sectionIndex = 1;
        // Walk example: with sizes 3 and 2 for sections 0 and 1, position 4 becomes offset 1 in
        // section 1 after subtracting 3, giving item 0 of that section. Position 3 becomes offset
        // 0, which is the header.
        int size = this.getSectionSize(0);

        // The loop stops one past the section that holds the position, hence the decrement after
        // it; the bound keeps sectionIndex within the array.
        while (position >= size && sectionIndex < sections.length) {
            position -= size;
            size = this.getSectionSize(sectionIndex);
            ++sectionIndex;
        }

        --sectionIndex;

        // The current position is a section header
        if (position == 0) {
            return null;
        }

        // No adapter for this section
        Section section = sections[sectionIndex];
        if (section == null) {
            return null;
        }

        // Return item within the corresponding section adapter; subtract 1 from position for header view
        TemplateListAdapter<?> adapter = section.getAdapter();
        return (adapter.getItem(position - 1));

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Determine which section's adapter includes the specified position
        int sectionIndex = 1;
        int size = this.getSectionSize(0);

        while (position >= size && sectionIndex < sections.length) {
            position -= size;
            size = this.getSectionSize(sectionIndex);
            ++sectionIndex;
        }

        // No adapter for this section
        Section section = sections[--sectionIndex];
        if (section == null) {
            return null;
        }

        if (position == 0) {


            TextView textView;

            // Any recycled TextView is reused as a header.
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(this.context);
                textView.setPadding(10, 10, 10, 10);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundColor(Color.GRAY);
            }

            int resId = section.getTitleResId();
            textView.setText(resId);

            return textView;
        }

        // A recycled header TextView is not handed to the section's adapter, which gets null
        // instead.
        View listView = (convertView instanceof TextView) ? null : convertView;

        // Return view within the corresponding section adapter
        TemplateListAdapter<?> adapter = section.getAdapter();
        return adapter.getView(position - 1, listView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list consult isEnabled for each row, which is how headers are
        // disabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {

        int sectionIndex = 1;
        int size = this.getSectionSize(0);

        while (position >= size && sectionIndex < sections.length) {
            position -= size;
            size = this.getSectionSize(sectionIndex);
            ++sectionIndex;
        }

        // Header rows, at offset 0, cannot be selected or clicked.
        return position != 0;
    }

    /**
     * Pairs a section's row adapter with the string resource shown in its header.
     */
    private static class Section {

        private TemplateListAdapter<?> adapter;
        private int titleResId;


        public TemplateListAdapter<?> getAdapter() {

            return adapter;
        }

        public int getTitleResId() {

            return titleResId;
        }
    }
}
