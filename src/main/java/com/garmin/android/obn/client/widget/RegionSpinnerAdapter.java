/*
 * Builds a spinner adapter over regions read from an XML resource. The constructor stores the
 * context and resource id, then loadRegions fills the list once; nothing later adds or removes
 * entries, so the positions stay fixed for the adapter's life. Each Region holds resource ids for
 * its id and label, codes for region, country and state, and an address format code. getView and
 * getDropDownView show a region's label through the platform's simple spinner layouts, and the two
 * index lookups map a code back to a list position.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class RegionSpinnerAdapter extends BaseAdapter {

	/** An inner class that contains information of a region */
	public class Region {
		private int id;
		private int textResId;
		private String regionCode;
		private String country;
		private String state;
		private boolean forceCityZip;
		private int addrFormatCode;

		public Region() {
			// A region tag without an addrFormatCode attribute keeps this 1; if the attribute is
			// present but not an integer, the parser's default of 0 replaces it.
			addrFormatCode = 1;
		}

		public int getAddrFormatCode() {
			return addrFormatCode;
		}

		public String getCountry() {
			return country;
		}

		public int getId() {
			return id;
		}

		/**
		 * If the region code is not specified, country will be used instead.
		 * @return Region code
		 */
		public String getRegionCode() {
			return (regionCode == null) ? country : regionCode;
		}

		public String getState() {
			return state;
		}

		public int getTextResId() {
			return textResId;
		}

		public boolean isForceCityZip() {
			return forceCityZip;
		}
	}

	private static final String REGION_TAG = "region";

	private ArrayList<RegionSpinnerAdapter.Region> regions;
	private Context context;
	private int layoutRes;

	public RegionSpinnerAdapter(Context context, int layoutRes) {
		this.context = context;
		this.layoutRes = layoutRes;
		regions = new ArrayList<Region>();
		loadRegions();
	}

	private void loadRegions() {
		// layoutRes is used here as the id of an XML resource to parse, not as a layout to
		// inflate.
		XmlResourceParser parser = context.getResources().getXml(layoutRes);
		int event;

		try {
			event = parser.getEventType();
			while (event != XmlResourceParser.END_DOCUMENT) {
				switch (event) {
				case XmlResourceParser.START_TAG:
					// Tags with other names are passed over. Attributes are matched by name,
					// unknown names are ignored, and a region without id or text keeps 0 for them.
					if (parser.getName().equals(REGION_TAG)) {
						int attrs = parser.getAttributeCount();
						Region region = new Region();
						for (int i = 0; i < attrs; i++) {
							if (parser.getAttributeName(i).equals("id")) {
								region.id = parser.getAttributeResourceValue(i, 0);
							} else if (parser.getAttributeName(i).equals("text")) {
								region.textResId = parser.getAttributeResourceValue(i, 0);
							} else if (parser.getAttributeName(i).equals("regionCode")) {
								region.regionCode = parser.getAttributeValue(i);
							} else if (parser.getAttributeName(i).equals("forceCityZip")) {
								region.forceCityZip = parser.getAttributeBooleanValue(i, false);
							} else if (parser.getAttributeName(i).equals("addrFormatCode")) {
								region.addrFormatCode = parser.getAttributeIntValue(i, 0);
							} else if (parser.getAttributeName(i).equals("country")) {
								region.country = parser.getAttributeValue(i);
							} else if (parser.getAttributeName(i).equals("state")) {
								region.state = parser.getAttributeValue(i);
							}
						}
						regions.add(region);
					}
				// The START_TAG case runs on into this break, so no case does further work.
				case XmlResourceParser.END_TAG:
				case XmlResourceParser.TEXT:
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
		} catch (IOException e) {
		}
	}

	@Override
	public Region getItem(int position) {
		return regions.get(position);
	}

	/**
	 * Returns the index for the region with the given region code, state or country.
	 * @param country The region code, state or country
	 * @return The index in the region list, or -1 if the region is not found
	 */
	public int indexOfAny(final String country) {
		int index = -1;
		
		if (regions != null) {
			for (int i = 0; i < regions.size(); ++i) {
				final Region region = regions.get(i);
				final String regionCode = region.getRegionCode();
				final String regionState = region.getState();
				final String regionCountry = region.getCountry();
				
				// Checks the region code (the country when no code is set), then the state, then
				// the country, and the first matching region wins; for example, an argument equal
				// to a later region's state but an earlier region's country returns the earlier
				// index. A null argument matches nothing and gives -1.
				if ((regionCode != null && regionCode.equals(country))
						|| (regionState != null && regionState.equals(country)) 
						|| (regionCountry != null && regionCountry.equals(country))) { 
					index = i;
					break;
				}
			}
		}

		return index;
	}

	
	public int indexOfCode(String regionCode) {

		for (int i = 0; i < regions.size(); i++) {
			// Uses getRegionCode, so a region without a regionCode attribute is found by its
			// country.
			if (regions.get(i).getRegionCode().equals(regionCode)) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);

			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
		}

		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		// The int overload of setText treats textResId as a string resource id, read from the text
		// attribute.
		tv.setText(getItem(position).getTextResId());

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);

			convertView = inflater.inflate(android.R.layout.simple_spinner_item, null);
		}

		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		tv.setText(getItem(position).getTextResId());

		return convertView;
	}
}
