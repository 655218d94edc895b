/*
 * Fills four maps, keyed by country, with format strings read from an XML resource through a pull
 * parser. A region-rule start tag sets the current country from its first attribute. A format
 * start tag sets the current type from its first attribute and picks one target map, and text
 * inside such a format under a region is stored for that country. End tags clear this state, so
 * text outside a region-rule or format is dropped. Any exception ends parsing silently, and the
 * parser is closed either way.
 */
package com.garmin.android.framework.util.location;

import android.content.res.XmlResourceParser;

import com.garmin.android.framework.util.ResourceIds;
import com.garmin.android.obn.client.GarminMobileApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Handles parsing the address format XML file.
 */
class AddressParserHandler {

	private static final String TAG = "AddressParserHandler";
	// XML specific strings
    private static final String REGION_RULE_TAG = "region-rule";
    private static final String FORMAT_TAG = "format";
    private static final String FULL_ADDRESS_TYPE = "full-address";
	private static final String CITY_REGION_TYPE = "city-region";
	private static final String SUMMARY_TYPE = "summary";
	private static final String STREET_TYPE = "street";
    private static final String TYPE_ATTR = "type";
	private static final String COUNTRY_ATTR = "country";

	private AddressParserHandler() {}  
	
	/**
	 * Parse the XML file to populate all hashmap.
	 * 
	 * @param fullAddressFormat HashMap to be populated with mapping between a country and their full address format. 
	 * @param cityRegionFormat HashMap to be populated with mapping between a country and their city, region format.
	 * @param summaryFormat HashMap to be populated with mapping between a country and their summary format.
	 * @param streetFormat HashMap to be populated with mapping between a country and their street format.
	 */
	public static void parse(HashMap<String,String> fullAddressFormat, HashMap<String,String> cityRegionFormat, HashMap<String,String> summaryFormat, HashMap<String,String> streetFormat) {
		XmlResourceParser parser = null;
		try {
			
            // A non-empty fullAddressFormat counts as already loaded, so only a call that finds it
            // empty does any work; the other three maps are not checked. A null map also returns
            // at once.
            if(fullAddressFormat == null || !fullAddressFormat.isEmpty()) {
                return;
            }

			parser = GarminMobileApplication.getAppContext().getResources().getXml(ResourceIds.DimenIds.DIMEN_ID_A);
	
	        int eventType = parser.getEventType(); 
	        
	        String currentCountry = "";
	        String currentType = "";
	        // inFormat is set for any format tag, even one of an unknown type. In that case none
	        // of the four target flags is true, and its text goes to no map.
	        boolean inFormat = false;
	        boolean inFullAddress = false;
        	boolean inCityRegion = false;
        	boolean inSummary = false;
        	boolean inStreet = false;
	        
	        while (eventType != XmlPullParser.END_DOCUMENT){ 
	            
	            if (eventType == XmlPullParser.START_TAG)  {
	                String name = parser.getName(); 
	                if(name.equals(REGION_RULE_TAG)) {
	                    // Only the first attribute is read; if it is not country, currentCountry
	                    // keeps its earlier value.
	                    String attributeName = parser.getAttributeName(0); 
	                	if(attributeName.equals(COUNTRY_ATTR)) {
	                		currentCountry = parser.getAttributeValue(0); 		
	                	}
	                }
	                else if (name.equals(FORMAT_TAG))	{
	                    String attributeName = parser.getAttributeName(0); 
	                	if(attributeName.equals(TYPE_ATTR)) {
	                		// currentType is never cleared, so a format tag whose first attribute
	                		// is not type reuses the type of the previous format tag.
	                		currentType = parser.getAttributeValue(0); 		
	                	}
               		
	                	// Example: <format type="summary"> inside <region-rule country="X"> sets
	                	// only inSummary, so its text is put into summaryFormat under "X".
	                	if (currentType.equals(FULL_ADDRESS_TYPE)) {
	                		inFullAddress = true;
	                		inCityRegion = false;
		        	        inSummary = false;
		        	        inStreet = false;
	                        inFormat = true;
	                	}
	                	else if (currentType.equals(CITY_REGION_TYPE)) {
	                		inFullAddress = false;
		                	inCityRegion = true;
		        	        inSummary = false;
		        	        inStreet = false;
	                        inFormat = true;
		            	}	
	                	else if (currentType.equals(SUMMARY_TYPE)) {
	                		inFullAddress = false;
	                		inCityRegion = false;
		        	        inSummary = true;
		        	        inStreet = false;
	                        inFormat = true;
	                	}
	                	else if (currentType.equals(STREET_TYPE)) {
	                		inFullAddress = false;
	                		inCityRegion = false;
		        	        inSummary = false;
		        	        inStreet = true;
	                        inFormat = true;
	                	}
	                	else {
	                        inFormat = true;
	                	}
	                }
	            }  
	            else if (eventType == XmlPullParser.END_TAG) {
	            	String name = parser.getName(); 
	            	// Reset to the literal so that later text is ignored until the next
	            	// region-rule opens.
	            	if (name.equals(REGION_RULE_TAG)) {
	            		currentCountry = "";
		            }
	            	else if (name.equals(FORMAT_TAG)) {
	            		// Clearing every flag here stops whitespace text between tags from being
	            		// stored.
	            		inFormat = false;
                    	inFullAddress = false;
                    	inCityRegion = false;
        	        	inSummary = false;
        	        	inStreet = false;
		            }
	            } 
	            else if(eventType == XmlPullParser.TEXT) {
	            	// Reference comparison: only the initial/reset "" literal counts as no country.
	            	if (currentCountry != "" && inFormat) {
	            		if (inFullAddress) {
	            			// put replaces earlier text, so a repeated country and type keeps the
	            			// last format read.
	            			fullAddressFormat.put(currentCountry, parser.getText());
	            		}
	            		else if (inCityRegion) {
	            			cityRegionFormat.put(currentCountry, parser.getText());
	            		}
	            		else if (inSummary) {
	            			summaryFormat.put(currentCountry, parser.getText());
	            		}
	            		else if (inStreet) {
	            			streetFormat.put(currentCountry, parser.getText());
	            		}
	            	}
	            }

	            eventType = parser.next(); 

	        }
		} catch (Exception e) {
			// Any failure, including one from the resource lookup, ends parsing. Entries stored
			// before it stay in the maps, and the method returns normally.
			String message = "Localized Mssg: " + e.getLocalizedMessage();
		} finally { 
			// parser stays null when the guard returned before the resource was opened.
			if (parser != null) {
				parser.close();
			}
		}
	}
}
