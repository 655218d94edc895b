/*
 * Reads the bundled address-format XML resource and fills four maps, keyed by country code, with
 * format strings. One pull-parser loop tracks the current country from region-rule elements and
 * the active format kind from each format element's type attribute. It then stores each text event
 * under that country in the matching map. Callers pass all four maps together, and loading is
 * skipped once the full-address map has entries.
 */
package com.garmin.android.obn.client.location;

import android.content.res.XmlResourceParser;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminMobileApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Handles parsing an address format xml file. Fills maps, keyed by country,
 * with the format of the address lines.
 * 
 */
class AddressFormatParser {

	private static final String TAG = "AddressParserHandler";

	/*Tag Names*/
	private static final String TAG_REGION_RULE = "region-rule";
	private static final String TAG_FORMAT = "format";
	private static final String TAG_FULL_ADDRESS = "full-address";
	private static final String TAG_CITY_REGION = "city-region";
	private static final String TAG_SUMMARY = "summary";
	private static final String TAG_STREET = "street";

	/*Tag Attributes*/
	private static final String ATTR_TYPE = "type";
	private static final String ATTR_COUNTRY = "country";

	private AddressFormatParser() {

	}

	/**
	 * Loads the contents of our address format rules into the provided maps - if they're not populated already
	 */
	public static void loadAddressRules(HashMap<String, String> fullAddresses, HashMap<String, String> cityRegions, HashMap<String, String> summaries,
		HashMap<String, String> streets) {
		// Only fullAddresses is checked: if it is non-empty, all four maps are taken as loaded,
		// and if it is null, nothing is loaded.
		if (fullAddresses == null || !fullAddresses.isEmpty()) {
			return;
		}

		XmlResourceParser parser = null;
		try {
			parser = GarminMobileApplication.getAppContext().getResources().getXml(AppResources.xml.address_formats);
			int eventType = parser.getEventType();
			String countryCode = "", format = "";
			boolean isFullAddress = false, isCityRegion = false, isSummary = false, isStreet = false, addressNode = false;
			String name = null;
			// The country and format flags persist across events, so a text event is routed by the
			// most recent open region-rule and format elements.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					name = parser.getName();
					if (name.equals(TAG_REGION_RULE)) {
						// Only the first attribute is examined, so country must be the first
						// attribute of a region-rule.
						if (parser.getAttributeName(0).equals(ATTR_COUNTRY)) {
							countryCode = parser.getAttributeValue(0);
						}
					} else if (name.equals(TAG_FORMAT)) {
						if (parser.getAttributeName(0).equals(ATTR_TYPE)) {
							format = parser.getAttributeValue(0);
						}
						if (format.equals(TAG_FULL_ADDRESS)) {
							isCityRegion = isSummary = isStreet = false;
							isFullAddress = true;
							addressNode = true;

						} else if (format.equals(TAG_CITY_REGION)) {
							isFullAddress = isSummary = isStreet = false;
							isCityRegion = true;
							addressNode = true;

						} else if (format.equals(TAG_SUMMARY)) {
							isFullAddress = isCityRegion = isStreet = false;
							isSummary = true;
							addressNode = true;

						} else if (format.equals(TAG_STREET)) {
							isFullAddress = isCityRegion = isSummary = false;
							isStreet = true;
							addressNode = true;

						} else {
							// An unrecognised type sets addressNode but no kind flag, so its text
							// reaches no map.
							addressNode = true;
						}
					}

				} else if (eventType == XmlPullParser.END_TAG) {
					name = parser.getName();
					if (name.equals(TAG_REGION_RULE)) {
						// Clearing the country stops text outside any region-rule from being
						// stored.
						countryCode = "";

					} else if (name.equals(TAG_FORMAT)) {
						// Ending a format clears every flag, so text between format elements is
						// ignored.
						isFullAddress = isCityRegion = isSummary = isStreet = addressNode = false;

					}

				} else if (eventType == XmlPullParser.TEXT) {
					if (countryCode != "" && addressNode) {
						if (isFullAddress) {
							// put overwrites, so a repeated country and format pair keeps the last
							// text read.
							fullAddresses.put(countryCode, parser.getText());
						} else if (isCityRegion) {
							cityRegions.put(countryCode, parser.getText());
						} else if (isSummary) {
							summaries.put(countryCode, parser.getText());
						} else if (isStreet) {
							streets.put(countryCode, parser.getText());
						}
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			// Any exception ends parsing, and the maps keep whatever was stored before the
			// failure.
			String message = "Localized Mssg: " + e.getLocalizedMessage();
		} finally {
			if (parser != null) {
				parser.close();
			}
		}

	}

}
