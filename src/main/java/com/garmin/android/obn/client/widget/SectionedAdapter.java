package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws a sectioned list, where the header is nothing more than a text,
 * and the section's items are built with a predetermined <code>ListAdapter</code>.
 * 
 *
 */
public class SectionedAdapter extends BaseAdapter {
	
	public static final int VIEW_TYPE_HEADER = 0;
	
	public final ArrayAdapter<String> headers;
	/**
	 * Headers act as keys, so each header should be distinct. Insertion order gives the section
	 * order and the index into headers.
	 */
	public final Map<String, ListAdapter> sections;
	
	public SectionedAdapter(final Context context, final int layoutRes) {
		headers = new ArrayAdapter<String>(
				context, layoutRes);
		sections = new LinkedHashMap<String, ListAdapter>();
	}
	
	/**
	 * Adds a new section with a new header and a new <code>ListAdapter</code> content
	 * for the section.
	 * 
	 * @param header The header for the new section
	 * @param adapter The item content for the section
	 */
	public void addSection(final String header, final ListAdapter adapter) {
		headers.add(header);
		sections.put(header, adapter);
	}
	
	public boolean isHeaderSelectable() {
		return false;
	}
	
	/**
	 * The total count is sum of all the item counts + section header count.
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		int total = 0;
		
		for (ListAdapter adapter : sections.values()) {
			// Each section adds one row for its header, even when its adapter is empty.
			total += adapter.getCount() + 1;
		}
		
		return total;
	}

	/**
	 * Item can be a header or a content row. Headers are always valid items,
	 * while content row are bound to their section adapter.
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position) {
		int sectionNum = 0;
		
		for (final Object key : sections.keySet()) {
			final ListAdapter adapter = sections.get(key);
			final int size = adapter.getCount() + 1;
			
			if (position == 0) {				
				// sectionNum follows the map's insertion order, which matches the order of
				// headers.
				return headers.getItem(sectionNum);
				
			} else if (position < size) {			
				return adapter.getItem(position - 1);				
			}

			// Moves the position past this section's header and rows, so it becomes relative to
			// the next section.
			position -= size;
			sectionNum++;
		}

		return null;
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Headers have the view type {@link #VIEW_TYPE_HEADER}. The view type of a content row
	 * is the view type from its section adapter, offset by one for the headers and by the
	 * view type counts of the sections before it. Returns -1 for a position out of range.
	 *
	 * @see android.widget.Adapter#getItemViewType(int)
	 * @see #getViewTypeCount()
	 */
	@Override
	public int getItemViewType(int position) {
		// Content types start at 1 because 0 is the header type. With sections having 1 and 2 view
		// types, the first section's rows get 1, the second's get 2 or 3, and getViewTypeCount is
		// 4.
		int viewType = 1;
		
		for (final Object key : sections.keySet()) {
			final ListAdapter adapter = sections.get(key);
			final int size = adapter.getCount() + 1;
			
			if (position == 0) {	
				return VIEW_TYPE_HEADER;
			} else if (position < size) {
				return viewType + adapter.getItemViewType(position - 1);
			}

			position -= size;
			viewType += adapter.getViewTypeCount();
		}
		
		return -1;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionNum = 0;
		
		for (Object key : sections.keySet()) {
			final ListAdapter adapter = sections.get(key);
			final int size = adapter.getCount() + 1;
		
			if (position == 0) {				
				return headers.getView(sectionNum, convertView, parent);
				
			} else if (position < size) {			
				return adapter.getView(position - 1, convertView, parent);				
			}
			
			position -= size;
			sectionNum++;
		}

		return null;
	}

	/**
	 * The view type count is 1 for the headers plus the view type
	 * counts of all the sections.
	 * 
	 * @see android.widget.BaseAdapter#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount() {
		int viewCount = 1;
		
		for (ListAdapter adapter : sections.values()) {
			viewCount += adapter.getViewTypeCount();
		}
		
		return viewCount;
	}

	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(final int position) {
		// Headers cannot be clicked. An out-of-range position gives -1 and counts as enabled.
		return getItemViewType(position) != VIEW_TYPE_HEADER;
	}
}
