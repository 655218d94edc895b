package com.garmin.android.obn.client.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garmin.android.obn.client.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of sections, which are handled as own adapters. This composite
 * adapter provides then the sum of all the sections.
 */
public class CompositeAdapter extends BaseAdapter {

	/**
	 * An individual section within the composite adapter.
	 */
	public interface Section {

		/**
		 * @return The item count of the section
		 */
		int getCount();

		/**
		 * @param position The position of the item within the section
		 * @return The item at the index
		 */
		Object getItem(int position);

		/**
		 * @param position The position of the requested item
		 * @param convertView A view instance to reuse
		 * @param parent The parent view that holds the item
		 * @return A view instance that handles item at position
		 *
		 * @see BaseAdapter#getView(int, View, ViewGroup)
		 */
		View getView(int position, View convertView, ViewGroup parent);
	}

	/**
	 * The order of this list is the display order. getCount, getItem and getView each walk it from
	 * the start.
	 */
	private List<Section> sections = new ArrayList<Section>();

	/**
	 * Appends a new section to the end of the list
	 *
	 * @param section The new section
	 */
	public void addSection(Section section) {
		sections.add(section);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		int total = 0;

		for (Section section : sections) {
			total += section.getCount();
		}

		return total;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		int total = 0;

		for (int i = 0; i < sections.size(); ++i) {
			Section section = sections.get(i);
			total += section.getCount();

			if (position < total) {
				// The local index is the position minus the items of the earlier sections. With
				// section counts 3 and 2, position 4 gives a total of 5 and a local index of 4 - 3
				// = 1.
				return section.getItem(position - (total - section.getCount()));
			}
		}

		// Reached only when the position is at or past the sum of all section counts.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		// Ids are positions, and these shift whenever a section is added or a section's count
		// changes.
		return false;
	}

	/**
	 * Returns the view of the section that holds the position. The background of the view
	 * depends on whether the item is the only, the last, the first or a middle item of its section.
	 *
	 * @param position position of the view to draw
	 * @return Section view drawn
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int total = 0;

		for (int i = 0; i < sections.size(); ++i) {
			Section section = sections.get(i);
			total += section.getCount();

			if (position < total) {
				View result = section.getView(position - (total - section.getCount()), convertView, parent);

				// A one-item section is tested first because its item is both first and last; it
				// gets the single background.
				if (section.getCount() == 1) {
					result.setBackgroundResource(AppResources.AppIcons.list_item_single);
				} else if (position - (total - section.getCount()) + 1 == section.getCount()) {
					result.setBackgroundResource(AppResources.AppIcons.list_item_last);
				} else if (position - (total - section.getCount()) == 0) {
					result.setBackgroundResource(AppResources.AppIcons.list_item_first);
				} else {
					result.setBackgroundResource(AppResources.AppIcons.list_item_middle);
				}

				return result;
			}
		}

		return null;
	}
}
