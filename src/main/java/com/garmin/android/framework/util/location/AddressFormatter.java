/*
 * Turns the android.location.Address held by a Place2 (reached through AddressExtras.getAddress)
 * into display text, laid out by per-country templates. First a country key is derived: a
 * three-letter code is used as given, a two-letter code is mapped to three letters, and otherwise
 * the country name is matched against a name table. getFormat then takes the template for that key
 * from one of four maps that AddressParserHandler.parse fills, or uses a built-in default. A
 * template is split on "BR" into lines and each line on single spaces into tokens; fieldsByToken
 * turns tokens into Address fields, and any other token is copied as literal text. Each lookup
 * table is filled lazily on first use, under a lock on its own map.
 */
package com.garmin.android.framework.util.location;

import android.location.Address;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * Utility class for formatting a Place2 object according to its country.
 */
public final class AddressFormatter {
	private static final String TAG = "AddressFormatter";
	
	/**
	 * Used both as the split pattern for template tokens and as the separator inserted between
	 * values. Splitting is on exactly one space, so two adjacent spaces yield an empty token.
	 */
	private static final String SPACE = " ";
	/**
	 * A field value that follows a token equal to this literal gets a leading space. That is how
	 * "CITY , R2" renders as "Olathe, KS": the comma sticks to the city and a space goes before
	 * the state.
	 */
	private static final String COMMA = ",";
	/**
	 * String.split treats this as a regular expression. It therefore cuts a template at every
	 * occurrence of these two capitals, even inside a longer token, and the text on either side
	 * keeps its surrounding spaces.
	 */
	private static final String BR_MARKER = "BR";
	private static final String NEWLINE = "\n";
	
	/**
	 * Template maps keyed by the code getCountryCode returns, one per FormatTypes value.
	 * AddressParserHandler.parse receives them in the order full address, city/region, summary,
	 * street, and getFormat reads from them.
	 */
	private static HashMap<String, String> fullAddressFormats = new HashMap<String, String>();
	private static HashMap<String, String> cityRegionFormats = new HashMap<String, String>();
	private static HashMap<String, String> summaryFormats = new HashMap<String, String>();
	private static HashMap<String, String> streetFormats = new HashMap<String, String>();
	/**
	 * Keys are upper-case two-letter codes, and HashMap lookup is case-sensitive. A lower-case
	 * "us" therefore misses here and getCountryCode falls through to the name match.
	 */
	private static HashMap<String, String> countryCodeToAlpha3 = new HashMap<String, String>();
	/**
	 * Keys are lower case because findCountryCode lowercases the searched name and tests whether a
	 * key contains it.
	 */
	private static HashMap<String, String> countryNameToAlpha3 = new HashMap<String, String>();
	/**
	 * Values are stored as Object and cast back to FormatFields in formatTokens. A token that is
	 * absent from this map is copied into the output literally.
	 */
	private static HashMap<String, Object> fieldsByToken = new HashMap<String, Object>();

	/**
	 * Used when a country has no entry in its map. R4 and Z2 resolve to the admin area and the
	 * postal code. So with all fields set this yields three lines: street; "city, adminArea
	 * postal"; country name.
	 */
	private static String fullAddressFormat = "STREET BR CITY , R4 Z2 BR COUNTRY";
	/**
	 * The full-address default without the country line. R2 and Z1 read the same Address getters
	 * as R4 and Z2, so the middle line comes out identical.
	 */
	private static String summaryFormat = "STREET BR CITY , R2 Z1";
	private static String cityRegionFormat = "CITY , R2";
	private static String streetFormat = "STREET";
	
	/**
	 * Each template token resolves to one of these constants through fieldsByToken, and
	 * getFieldValue decides which Address getter supplies it. State through Prefecture all read
	 * the admin area, so tokens R1 to R9 produce the same text.
	 */
	private enum FormatFields {
		Street,
		Street_No,
		Street_Name,
		City,
		State,
		Region,
		Province,
		Territory,
		Suburb,
		Village,
		Locality,
		IslandName,
		Prefecture,
		County,
		Place,
		PCode,
		Zip,
		Country,
		BR
	};
	
	/**
	 * Selects which of the four template maps, and which default, getFormat uses.
	 */
	private enum FormatTypes
	{
		FullAddress,
		CityRegion,
		Summary,
		Street	
	}

	/**
	 * Only static members exist, so no instance is ever created.
	 */
	private AddressFormatter()
	{
	}
	
	/**
	 * The lock together with the isEmpty check means that concurrent first callers fill the table
	 * once. Every later call returns without writing.
	 */
	private static void loadCountryNames()
	{
		synchronized (countryNameToAlpha3)
		{
			if ( countryNameToAlpha3.isEmpty() )
			{
				countryNameToAlpha3.put("afghanistan","AFG");
				countryNameToAlpha3.put("albania, people's socialist republic of","ALB");
				countryNameToAlpha3.put("algeria, people's democratic republic of","DZA");
				countryNameToAlpha3.put("american samoa","ASM");
				countryNameToAlpha3.put("andorra, principality of","AND");
				countryNameToAlpha3.put("angola, republic of","AGO");
				countryNameToAlpha3.put("anguilla","AIA");
				countryNameToAlpha3.put("antarctica (the territory south of 60 deg s)","ATA");
				countryNameToAlpha3.put("antigua and barbuda","ATG");
				countryNameToAlpha3.put("argentina, argentine republic","ARG");
				countryNameToAlpha3.put("armenia","ARM");
				countryNameToAlpha3.put("aruba","ABW");
				countryNameToAlpha3.put("australia, commonwealth of","AUS");
				countryNameToAlpha3.put("austria, republic of","AUT");
				countryNameToAlpha3.put("azerbaijan, republic of","AZE");
				countryNameToAlpha3.put("bahamas, commonwealth of the","BHS");
				countryNameToAlpha3.put("bahrain, kingdom of","BHR");
				countryNameToAlpha3.put("bangladesh, people's republic of","BGD");
				countryNameToAlpha3.put("barbados","BRB");
				countryNameToAlpha3.put("belarus","BLR");
				countryNameToAlpha3.put("belgium, kingdom of","BEL");
				countryNameToAlpha3.put("belize","BLZ");
				countryNameToAlpha3.put("benin, people's republic of","BEN");
				countryNameToAlpha3.put("bermuda","BMU");
				countryNameToAlpha3.put("bhutan, kingdom of","BTN");
				countryNameToAlpha3.put("bolivia, republic of","BOL");
				countryNameToAlpha3.put("bosnia and herzegovina","BIH");
				countryNameToAlpha3.put("botswana, republic of","BWA");
				countryNameToAlpha3.put("bouvet island (bouvetoya)","BVT");
				countryNameToAlpha3.put("brazil, federative republic of","BRA");
				countryNameToAlpha3.put("british indian ocean territory (chagos archipelago)","IOT");
				countryNameToAlpha3.put("british virgin islands","VGB");
				countryNameToAlpha3.put("brunei darussalam","BRN");
				countryNameToAlpha3.put("bulgaria, people's republic of","BGR");
				countryNameToAlpha3.put("burkina faso","BFA");
				countryNameToAlpha3.put("burundi, republic of","BDI");
				countryNameToAlpha3.put("cambodia, kingdom of","KHM");
				countryNameToAlpha3.put("cameroon, united republic of","CMR");
				countryNameToAlpha3.put("canada","CAN");
				countryNameToAlpha3.put("cape verde, republic of","CPV");
				countryNameToAlpha3.put("cayman islands","CYM");
				countryNameToAlpha3.put("central african republic","CAF");
				countryNameToAlpha3.put("chad, republic of","TCD");
				countryNameToAlpha3.put("chile, republic of","CHL");
				countryNameToAlpha3.put("china, people's republic of","CHN");
				countryNameToAlpha3.put("christmas island","CXR");
				countryNameToAlpha3.put("cocos (keeling) islands","CCK");
				countryNameToAlpha3.put("colombia, republic of","COL");
				countryNameToAlpha3.put("comoros, union of the","COM");
				countryNameToAlpha3.put("congo, democratic republic of","COD");
				countryNameToAlpha3.put("congo, people's republic of","COG");
				countryNameToAlpha3.put("cook islands","COK");
				countryNameToAlpha3.put("costa rica, republic of","CRI");
				countryNameToAlpha3.put("cote d'ivoire, ivory coast, republic of the","CIV");
				countryNameToAlpha3.put("cuba, republic of","CUB");
				countryNameToAlpha3.put("cyprus, republic of","CYP");
				countryNameToAlpha3.put("czech republic","CZE");
				countryNameToAlpha3.put("denmark, kingdom of","DNK");
				countryNameToAlpha3.put("djibouti, republic of","DJI");
				countryNameToAlpha3.put("dominica, commonwealth of","DMA");
				countryNameToAlpha3.put("dominican republic","DOM");
				countryNameToAlpha3.put("ecuador, republic of","ECU");
				countryNameToAlpha3.put("egypt, arab republic of","EGY");
				countryNameToAlpha3.put("el salvador, republic of","SLV");
				countryNameToAlpha3.put("equatorial guinea, republic of","GNQ");
				countryNameToAlpha3.put("eritrea","ERI");
				countryNameToAlpha3.put("estonia","EST");
				countryNameToAlpha3.put("ethiopia","ETH");
				countryNameToAlpha3.put("faeroe islands","FRO");
				countryNameToAlpha3.put("falkland islands (malvinas)","FLK");
				countryNameToAlpha3.put("fiji, republic of the fiji islands","FJI");
				countryNameToAlpha3.put("finland, republic of","FIN");
				countryNameToAlpha3.put("france, french republic","FRA");
				countryNameToAlpha3.put("french guiana","GUF");
				countryNameToAlpha3.put("french polynesia","PYF");
				countryNameToAlpha3.put("french southern territories","ATF");
				countryNameToAlpha3.put("gabon, gabonese republic","GAB");
				countryNameToAlpha3.put("gambia, republic of the","GMB");
				countryNameToAlpha3.put("georgia","GEO");
				countryNameToAlpha3.put("germany","DEU");
				countryNameToAlpha3.put("ghana, republic of","GHA");
				countryNameToAlpha3.put("gibraltar","GIB");
				countryNameToAlpha3.put("greece, hellenic republic","GRC");
				countryNameToAlpha3.put("greenland","GRL");
				countryNameToAlpha3.put("grenada","GRD");
				countryNameToAlpha3.put("guadaloupe","GLP");
				countryNameToAlpha3.put("guam","GUM");
				countryNameToAlpha3.put("guatemala, republic of","GTM");
				countryNameToAlpha3.put("guinea, revolutionary people's rep'c of","GIN");
				countryNameToAlpha3.put("guinea-bissau, republic of","GNB");
				countryNameToAlpha3.put("guyana, republic of","GUY");
				countryNameToAlpha3.put("haiti, republic of","HTI");
				countryNameToAlpha3.put("heard and mcdonald islands","HMD");
				countryNameToAlpha3.put("holy see (vatican city state)","VAT");
				countryNameToAlpha3.put("honduras, republic of","HND");
				countryNameToAlpha3.put("hong kong, special administrative region of china","HKG");
				countryNameToAlpha3.put("hrvatska (croatia)","HRV");
				countryNameToAlpha3.put("hungary, hungarian people's republic","HUN");
				countryNameToAlpha3.put("iceland, republic of","ISL");
				countryNameToAlpha3.put("india, republic of","IND");
				countryNameToAlpha3.put("indonesia, republic of","IDN");
				countryNameToAlpha3.put("iran, islamic republic of","IRN");
				countryNameToAlpha3.put("iraq, republic of","IRQ");
				countryNameToAlpha3.put("ireland","IRL");
				countryNameToAlpha3.put("israel, state of","ISR");
				countryNameToAlpha3.put("italy, italian republic","ITA");
				countryNameToAlpha3.put("jamaica","JAM");
				countryNameToAlpha3.put("japan","JPN");
				countryNameToAlpha3.put("jordan, hashemite kingdom of","JOR");
				countryNameToAlpha3.put("kazakhstan, republic of","KAZ");
				countryNameToAlpha3.put("kenya, republic of","KEN");
				countryNameToAlpha3.put("kiribati, republic of","KIR");
				countryNameToAlpha3.put("korea, democratic people's republic of","PRK");
				countryNameToAlpha3.put("korea, republic of","KOR");
				countryNameToAlpha3.put("kuwait, state of","KWT");
				countryNameToAlpha3.put("kyrgyz republic","KGZ");
				countryNameToAlpha3.put("lao people's democratic republic","LAO");
				countryNameToAlpha3.put("latvia","LVA");
				countryNameToAlpha3.put("lebanon, lebanese republic","LBN");
				countryNameToAlpha3.put("lesotho, kingdom of","LSO");
				countryNameToAlpha3.put("liberia, republic of","LBR");
				countryNameToAlpha3.put("libyan arab jamahiriya","LBY");
				countryNameToAlpha3.put("liechtenstein, principality of","LIE");
				countryNameToAlpha3.put("lithuania","LTU");
				countryNameToAlpha3.put("luxembourg, grand duchy of","LUX");
				countryNameToAlpha3.put("macao, special administrative region of china","MAC");
				countryNameToAlpha3.put("macedonia, the former yugoslav republic of","MKD");
				countryNameToAlpha3.put("madagascar, republic of","MDG");
				countryNameToAlpha3.put("malawi, republic of","MWI");
				countryNameToAlpha3.put("malaysia","MYS");
				countryNameToAlpha3.put("maldives, republic of","MDV");
				countryNameToAlpha3.put("mali, republic of","MLI");
				countryNameToAlpha3.put("malta, republic of","MLT");
				countryNameToAlpha3.put("marshall islands","MHL");
				countryNameToAlpha3.put("martinique","MTQ");
				countryNameToAlpha3.put("mauritania, islamic republic of","MRT");
				countryNameToAlpha3.put("mauritius","MUS");
				countryNameToAlpha3.put("mayotte","MYT");
				countryNameToAlpha3.put("mexico, united mexican states","MEX");
				countryNameToAlpha3.put("micronesia, federated states of","FSM");
				countryNameToAlpha3.put("moldova, republic of","MDA");
				countryNameToAlpha3.put("monaco, principality of","MCO");
				countryNameToAlpha3.put("mongolia, mongolian people's republic","MNG");
				countryNameToAlpha3.put("montserrat","MSR");
				countryNameToAlpha3.put("morocco, kingdom of","MAR");
				countryNameToAlpha3.put("mozambique, people's republic of","MOZ");
				countryNameToAlpha3.put("myanmar","MMR");
				countryNameToAlpha3.put("namibia","NAM");
				countryNameToAlpha3.put("nauru, republic of","NRU");
				countryNameToAlpha3.put("nepal, kingdom of","NPL");
				countryNameToAlpha3.put("netherlands antilles","ANT");
				countryNameToAlpha3.put("netherlands, kingdom of the","NLD");
				countryNameToAlpha3.put("new caledonia","NCL");
				countryNameToAlpha3.put("new zealand","NZL");
				countryNameToAlpha3.put("nicaragua, republic of","NIC");
				countryNameToAlpha3.put("niger, republic of the","NER");
				countryNameToAlpha3.put("nigeria, federal republic of","NGA");
				countryNameToAlpha3.put("niue, republic of","NIU");
				countryNameToAlpha3.put("norfolk island","NFK");
				countryNameToAlpha3.put("northern mariana islands","MNP");
				countryNameToAlpha3.put("norway, kingdom of","NOR");
				countryNameToAlpha3.put("oman, sultanate of","OMN");
				countryNameToAlpha3.put("pakistan, islamic republic of","PAK");
				countryNameToAlpha3.put("palau","PLW");
				countryNameToAlpha3.put("palestinian territory, occupied","PSE");
				countryNameToAlpha3.put("panama, republic of","PAN");
				countryNameToAlpha3.put("papua new guinea","PNG");
				countryNameToAlpha3.put("paraguay, republic of","PRY");
				countryNameToAlpha3.put("peru, republic of","PER");
				countryNameToAlpha3.put("philippines, republic of the","PHL");
				countryNameToAlpha3.put("pitcairn island","PCN");
				countryNameToAlpha3.put("poland, polish people's republic","POL");
				countryNameToAlpha3.put("portugal, portuguese republic","PRT");
				countryNameToAlpha3.put("puerto rico","PRI");
				countryNameToAlpha3.put("qatar, state of","QAT");
				countryNameToAlpha3.put("reunion","REU");
				countryNameToAlpha3.put("romania, socialist republic of","ROU");
				countryNameToAlpha3.put("russian federation","RUS");
				countryNameToAlpha3.put("rwanda, rwandese republic","RWA");
				countryNameToAlpha3.put("st. helena","SHN");
				countryNameToAlpha3.put("st. kitts and nevis","KNA");
				countryNameToAlpha3.put("st. lucia","LCA");
				countryNameToAlpha3.put("st. pierre and miquelon","SPM");
				countryNameToAlpha3.put("st. vincent and the grenadines","VCT");
				countryNameToAlpha3.put("samoa, independent state of","WSM");
				countryNameToAlpha3.put("san marino, republic of","SMR");
				countryNameToAlpha3.put("sao tome and principe, democratic republic of","STP");
				countryNameToAlpha3.put("saudi arabia, kingdom of","SAU");
				countryNameToAlpha3.put("senegal, republic of","SEN");
				countryNameToAlpha3.put("serbia and montenegro","SCG");
				countryNameToAlpha3.put("seychelles, republic of","SYC");
				countryNameToAlpha3.put("sierra leone, republic of","SLE");
				countryNameToAlpha3.put("singapore, republic of","SGP");
				countryNameToAlpha3.put("slovakia (slovak republic)","SVK");
				countryNameToAlpha3.put("slovenia","SVN");
				countryNameToAlpha3.put("solomon islands","SLB");
				countryNameToAlpha3.put("somalia, somali republic","SOM");
				countryNameToAlpha3.put("south africa, republic of","ZAF");
				countryNameToAlpha3.put("south georgia and the south sandwich islands","SGS");
				countryNameToAlpha3.put("spain, spanish state","ESP");
				countryNameToAlpha3.put("sri lanka, democratic socialist republic of","LKA");
				countryNameToAlpha3.put("sudan, democratic republic of the","SDN");
				countryNameToAlpha3.put("suriname, republic of","SUR");
				countryNameToAlpha3.put("svalbard & jan mayen islands","SJM");
				countryNameToAlpha3.put("swaziland, kingdom of","SWZ");
				countryNameToAlpha3.put("sweden, kingdom of","SWE");
				countryNameToAlpha3.put("switzerland, swiss confederation","CHE");
				countryNameToAlpha3.put("syrian arab republic","SYR");
				countryNameToAlpha3.put("taiwan, province of china","TWN");
				countryNameToAlpha3.put("tajikistan","TJK");
				countryNameToAlpha3.put("tanzania, united republic of","TZA");
				countryNameToAlpha3.put("thailand, kingdom of","THA");
				countryNameToAlpha3.put("timor-leste, democratic republic of","TLS");
				countryNameToAlpha3.put("togo, togolese republic","TGO");
				countryNameToAlpha3.put("tokelau (tokelau islands)","TKL");
				countryNameToAlpha3.put("tonga, kingdom of","TON");
				countryNameToAlpha3.put("trinidad and tobago, republic of","TTO");
				countryNameToAlpha3.put("tunisia, republic of","TUN");
				countryNameToAlpha3.put("turkey, republic of","TUR");
				countryNameToAlpha3.put("turkmenistan","TKM");
				countryNameToAlpha3.put("turks and caicos islands","TCA");
				countryNameToAlpha3.put("tuvalu","TUV");
				countryNameToAlpha3.put("us virgin islands","VIR");
				countryNameToAlpha3.put("uganda, republic of","UGA");
				countryNameToAlpha3.put("ukraine","UKR");
				countryNameToAlpha3.put("united arab emirates","ARE");
				countryNameToAlpha3.put("united kingdom of great britain & n. ireland","GBR");
				countryNameToAlpha3.put("united states minor outlying islands","UMI");
				countryNameToAlpha3.put("united states of america","USA");
				countryNameToAlpha3.put("uruguay, eastern republic of","URY");
				countryNameToAlpha3.put("uzbekistan","UZB");
				countryNameToAlpha3.put("vanuatu","VUT");
				countryNameToAlpha3.put("venezuela, bolivarian republic of","VEN");
				countryNameToAlpha3.put("viet nam, socialist republic of","VNM");
				countryNameToAlpha3.put("wallis and futuna islands","WLF");
				countryNameToAlpha3.put("western sahara","ESH");
				countryNameToAlpha3.put("yemen","YEM");
				countryNameToAlpha3.put("zambia, republic of","ZMB");
				countryNameToAlpha3.put("zimbabwe","ZWE");
			}
		}
	}
	
	/**
	 * Uses the same lock-and-isEmpty pattern as loadCountryNames, so the table is filled at most
	 * once. getCountryCode calls this only when the raw code has two characters.
	 */
	private static void loadCountryCodes() {
		synchronized (countryCodeToAlpha3) {
			if ( countryCodeToAlpha3.isEmpty() )
			{
				countryCodeToAlpha3.put("AF","AFG");
				countryCodeToAlpha3.put("AL","ALB");
				countryCodeToAlpha3.put("DZ","DZA");
				countryCodeToAlpha3.put("AS","ASM");
				countryCodeToAlpha3.put("AD","AND");
				countryCodeToAlpha3.put("AO","AGO");
				countryCodeToAlpha3.put("AI","AIA");
				countryCodeToAlpha3.put("AQ","ATA");
				countryCodeToAlpha3.put("AG","ATG");
				countryCodeToAlpha3.put("AR","ARG");
				countryCodeToAlpha3.put("AM","ARM");
				countryCodeToAlpha3.put("AW","ABW");
				countryCodeToAlpha3.put("AU","AUS");
				countryCodeToAlpha3.put("AT","AUT");
				countryCodeToAlpha3.put("AZ","AZE");
				countryCodeToAlpha3.put("BS","BHS");
				countryCodeToAlpha3.put("BH","BHR");
				countryCodeToAlpha3.put("BD","BGD");
				countryCodeToAlpha3.put("BB","BRB");
				countryCodeToAlpha3.put("BY","BLR");
				countryCodeToAlpha3.put("BE","BEL");
				countryCodeToAlpha3.put("BZ","BLZ");
				countryCodeToAlpha3.put("BJ","BEN");
				countryCodeToAlpha3.put("BM","BMU");
				countryCodeToAlpha3.put("BT","BTN");
				countryCodeToAlpha3.put("BO","BOL");
				countryCodeToAlpha3.put("BA","BIH");
				countryCodeToAlpha3.put("BW","BWA");
				countryCodeToAlpha3.put("BV","BVT");
				countryCodeToAlpha3.put("BR","BRA");
				countryCodeToAlpha3.put("IO","IOT");
				countryCodeToAlpha3.put("VG","VGB");
				countryCodeToAlpha3.put("BN","BRN");
				countryCodeToAlpha3.put("BG","BGR");
				countryCodeToAlpha3.put("BF","BFA");
				countryCodeToAlpha3.put("BI","BDI");
				countryCodeToAlpha3.put("KH","KHM");
				countryCodeToAlpha3.put("CM","CMR");
				countryCodeToAlpha3.put("CA","CAN");
				countryCodeToAlpha3.put("CV","CPV");
				countryCodeToAlpha3.put("KY","CYM");
				countryCodeToAlpha3.put("CF","CAF");
				countryCodeToAlpha3.put("TD","TCD");
				countryCodeToAlpha3.put("CL","CHL");
				countryCodeToAlpha3.put("CN","CHN");
				countryCodeToAlpha3.put("CX","CXR");
				countryCodeToAlpha3.put("CC","CCK");
				countryCodeToAlpha3.put("CO","COL");
				countryCodeToAlpha3.put("KM","COM");
				countryCodeToAlpha3.put("CD","COD");
				countryCodeToAlpha3.put("CG","COG");
				countryCodeToAlpha3.put("CK","COK");
				countryCodeToAlpha3.put("CR","CRI");
				countryCodeToAlpha3.put("CI","CIV");
				countryCodeToAlpha3.put("CU","CUB");
				countryCodeToAlpha3.put("CY","CYP");
				countryCodeToAlpha3.put("CZ","CZE");
				countryCodeToAlpha3.put("DK","DNK");
				countryCodeToAlpha3.put("DJ","DJI");
				countryCodeToAlpha3.put("DM","DMA");
				countryCodeToAlpha3.put("DO","DOM");
				countryCodeToAlpha3.put("EC","ECU");
				countryCodeToAlpha3.put("EG","EGY");
				countryCodeToAlpha3.put("SV","SLV");
				countryCodeToAlpha3.put("GQ","GNQ");
				countryCodeToAlpha3.put("ER","ERI");
				countryCodeToAlpha3.put("EE","EST");
				countryCodeToAlpha3.put("ET","ETH");
				countryCodeToAlpha3.put("FO","FRO");
				countryCodeToAlpha3.put("FK","FLK");
				countryCodeToAlpha3.put("FJ","FJI");
				countryCodeToAlpha3.put("FI","FIN");
				countryCodeToAlpha3.put("FR","FRA");
				countryCodeToAlpha3.put("GF","GUF");
				countryCodeToAlpha3.put("PF","PYF");
				countryCodeToAlpha3.put("TF","ATF");
				countryCodeToAlpha3.put("GA","GAB");
				countryCodeToAlpha3.put("GM","GMB");
				countryCodeToAlpha3.put("GE","GEO");
				countryCodeToAlpha3.put("DE","DEU");
				countryCodeToAlpha3.put("GH","GHA");
				countryCodeToAlpha3.put("GI","GIB");
				countryCodeToAlpha3.put("GR","GRC");
				countryCodeToAlpha3.put("GL","GRL");
				countryCodeToAlpha3.put("GD","GRD");
				countryCodeToAlpha3.put("GP","GLP");
				countryCodeToAlpha3.put("GU","GUM");
				countryCodeToAlpha3.put("GT","GTM");
				countryCodeToAlpha3.put("GN","GIN");
				countryCodeToAlpha3.put("GW","GNB");
				countryCodeToAlpha3.put("GY","GUY");
				countryCodeToAlpha3.put("HT","HTI");
				countryCodeToAlpha3.put("HM","HMD");
				countryCodeToAlpha3.put("VA","VAT");
				countryCodeToAlpha3.put("HN","HND");
				countryCodeToAlpha3.put("HK","HKG");
				countryCodeToAlpha3.put("HR","HRV");
				countryCodeToAlpha3.put("HU","HUN");
				countryCodeToAlpha3.put("IS","ISL");
				countryCodeToAlpha3.put("IN","IND");
				countryCodeToAlpha3.put("ID","IDN");
				countryCodeToAlpha3.put("IR","IRN");
				countryCodeToAlpha3.put("IQ","IRQ");
				countryCodeToAlpha3.put("IE","IRL");
				countryCodeToAlpha3.put("IL","ISR");
				countryCodeToAlpha3.put("IT","ITA");
				countryCodeToAlpha3.put("JM","JAM");
				countryCodeToAlpha3.put("JP","JPN");
				countryCodeToAlpha3.put("JO","JOR");
				countryCodeToAlpha3.put("KZ","KAZ");
				countryCodeToAlpha3.put("KE","KEN");
				countryCodeToAlpha3.put("KI","KIR");
				countryCodeToAlpha3.put("KP","PRK");
				countryCodeToAlpha3.put("KR","KOR");
				countryCodeToAlpha3.put("KW","KWT");
				countryCodeToAlpha3.put("KG","KGZ");
				countryCodeToAlpha3.put("LA","LAO");
				countryCodeToAlpha3.put("LV","LVA");
				countryCodeToAlpha3.put("LB","LBN");
				countryCodeToAlpha3.put("LS","LSO");
				countryCodeToAlpha3.put("LR","LBR");
				countryCodeToAlpha3.put("LY","LBY");
				countryCodeToAlpha3.put("LI","LIE");
				countryCodeToAlpha3.put("LT","LTU");
				countryCodeToAlpha3.put("LU","LUX");
				countryCodeToAlpha3.put("MO","MAC");
				countryCodeToAlpha3.put("MK","MKD");
				countryCodeToAlpha3.put("MG","MDG");
				countryCodeToAlpha3.put("MW","MWI");
				countryCodeToAlpha3.put("MY","MYS");
				countryCodeToAlpha3.put("MV","MDV");
				countryCodeToAlpha3.put("ML","MLI");
				countryCodeToAlpha3.put("MT","MLT");
				countryCodeToAlpha3.put("MH","MHL");
				countryCodeToAlpha3.put("MQ","MTQ");
				countryCodeToAlpha3.put("MR","MRT");
				countryCodeToAlpha3.put("MU","MUS");
				countryCodeToAlpha3.put("YT","MYT");
				countryCodeToAlpha3.put("MX","MEX");
				countryCodeToAlpha3.put("FM","FSM");
				countryCodeToAlpha3.put("MD","MDA");
				countryCodeToAlpha3.put("MC","MCO");
				countryCodeToAlpha3.put("MN","MNG");
				countryCodeToAlpha3.put("MS","MSR");
				countryCodeToAlpha3.put("MA","MAR");
				countryCodeToAlpha3.put("MZ","MOZ");
				countryCodeToAlpha3.put("MM","MMR");
				countryCodeToAlpha3.put("NA","NAM");
				countryCodeToAlpha3.put("NR","NRU");
				countryCodeToAlpha3.put("NP","NPL");
				countryCodeToAlpha3.put("AN","ANT");
				countryCodeToAlpha3.put("NL","NLD");
				countryCodeToAlpha3.put("NC","NCL");
				countryCodeToAlpha3.put("NZ","NZL");
				countryCodeToAlpha3.put("NI","NIC");
				countryCodeToAlpha3.put("NE","NER");
				countryCodeToAlpha3.put("NG","NGA");
				countryCodeToAlpha3.put("NU","NIU");
				countryCodeToAlpha3.put("NF","NFK");
				countryCodeToAlpha3.put("MP","MNP");
				countryCodeToAlpha3.put("NO","NOR");
				countryCodeToAlpha3.put("OM","OMN");
				countryCodeToAlpha3.put("PK","PAK");
				countryCodeToAlpha3.put("PW","PLW");
				countryCodeToAlpha3.put("PS","PSE");
				countryCodeToAlpha3.put("PA","PAN");
				countryCodeToAlpha3.put("PG","PNG");
				countryCodeToAlpha3.put("PY","PRY");
				countryCodeToAlpha3.put("PE","PER");
				countryCodeToAlpha3.put("PH","PHL");
				countryCodeToAlpha3.put("PN","PCN");
				countryCodeToAlpha3.put("PL","POL");
				countryCodeToAlpha3.put("PT","PRT");
				countryCodeToAlpha3.put("PR","PRI");
				countryCodeToAlpha3.put("QA","QAT");
				countryCodeToAlpha3.put("RE","REU");
				countryCodeToAlpha3.put("RO","ROU");
				countryCodeToAlpha3.put("RU","RUS");
				countryCodeToAlpha3.put("RW","RWA");
				countryCodeToAlpha3.put("SH","SHN");
				countryCodeToAlpha3.put("KN","KNA");
				countryCodeToAlpha3.put("LC","LCA");
				countryCodeToAlpha3.put("PM","SPM");
				countryCodeToAlpha3.put("VC","VCT");
				countryCodeToAlpha3.put("WS","WSM");
				countryCodeToAlpha3.put("SM","SMR");
				countryCodeToAlpha3.put("ST","STP");
				countryCodeToAlpha3.put("SA","SAU");
				countryCodeToAlpha3.put("SN","SEN");
				countryCodeToAlpha3.put("CS","SCG");
				countryCodeToAlpha3.put("SC","SYC");
				countryCodeToAlpha3.put("SL","SLE");
				countryCodeToAlpha3.put("SG","SGP");
				countryCodeToAlpha3.put("SK","SVK");
				countryCodeToAlpha3.put("SI","SVN");
				countryCodeToAlpha3.put("SB","SLB");
				countryCodeToAlpha3.put("SO","SOM");
				countryCodeToAlpha3.put("ZA","ZAF");
				countryCodeToAlpha3.put("GS","SGS");
				countryCodeToAlpha3.put("ES","ESP");
				countryCodeToAlpha3.put("LK","LKA");
				countryCodeToAlpha3.put("SD","SDN");
				countryCodeToAlpha3.put("SR","SUR");
				countryCodeToAlpha3.put("SJ","SJM");
				countryCodeToAlpha3.put("SZ","SWZ");
				countryCodeToAlpha3.put("SE","SWE");
				countryCodeToAlpha3.put("CH","CHE");
				countryCodeToAlpha3.put("SY","SYR");
				countryCodeToAlpha3.put("TW","TWN");
				countryCodeToAlpha3.put("TJ","TJK");
				countryCodeToAlpha3.put("TZ","TZA");
				countryCodeToAlpha3.put("TH","THA");
				countryCodeToAlpha3.put("TL","TLS");
				countryCodeToAlpha3.put("TG","TGO");
				countryCodeToAlpha3.put("TK","TKL");
				countryCodeToAlpha3.put("TO","TON");
				countryCodeToAlpha3.put("TT","TTO");
				countryCodeToAlpha3.put("TN","TUN");
				countryCodeToAlpha3.put("TR","TUR");
				countryCodeToAlpha3.put("TM","TKM");
				countryCodeToAlpha3.put("TC","TCA");
				countryCodeToAlpha3.put("TV","TUV");
				countryCodeToAlpha3.put("VI","VIR");
				countryCodeToAlpha3.put("UG","UGA");
				countryCodeToAlpha3.put("UA","UKR");
				countryCodeToAlpha3.put("AE","ARE");
				countryCodeToAlpha3.put("GB","GBR");
				countryCodeToAlpha3.put("UM","UMI");
				countryCodeToAlpha3.put("US","USA");
				countryCodeToAlpha3.put("UY","URY");
				countryCodeToAlpha3.put("UZ","UZB");
				countryCodeToAlpha3.put("VU","VUT");
				countryCodeToAlpha3.put("VE","VEN");
				countryCodeToAlpha3.put("VN","VNM");
				countryCodeToAlpha3.put("WF","WLF");
				countryCodeToAlpha3.put("EH","ESH");
				countryCodeToAlpha3.put("YE","YEM");
				countryCodeToAlpha3.put("ZM","ZMB");
				countryCodeToAlpha3.put("ZW","ZWE");
			}
		}
	}

	/**
	 * Unlike the other loaders this has no isEmpty guard of its own. It runs on every getFormat
	 * call whose country is not the "" literal, and hands all four template maps to
	 * AddressParserHandler.parse.
	 */
	private static void loadFormats()
	{
		AddressParserHandler.parse(fullAddressFormats, cityRegionFormats, summaryFormats, streetFormats);
	}

	/**
	 * R10 maps to County, which getFieldValue has no case for, so an R10 token always renders as
	 * empty text.
	 */
	private static void loadFieldTokens()
	{
		synchronized (fieldsByToken)
		{
			if ( fieldsByToken.isEmpty() )
			{
				fieldsByToken.put("STREET", FormatFields.Street);
				fieldsByToken.put("STREET_NO", FormatFields.Street_No);
				fieldsByToken.put("STREET_NAME", FormatFields.Street_Name);
				fieldsByToken.put("CITY", FormatFields.City);
				fieldsByToken.put("R1", FormatFields.Region);
				fieldsByToken.put("R2", FormatFields.State);
				fieldsByToken.put("R3", FormatFields.Province);
				fieldsByToken.put("R4", FormatFields.Territory);
				fieldsByToken.put("R5", FormatFields.Suburb);
				fieldsByToken.put("R6", FormatFields.Village);
				fieldsByToken.put("R7", FormatFields.Locality);
				fieldsByToken.put("R8", FormatFields.IslandName);
				fieldsByToken.put("R9", FormatFields.Prefecture);
				fieldsByToken.put("R10", FormatFields.County);
				fieldsByToken.put("Z1", FormatFields.Zip);
				fieldsByToken.put("Z2", FormatFields.PCode);
				fieldsByToken.put("COUNTRY", FormatFields.Country);
				fieldsByToken.put("BR", FormatFields.BR);
			}
		}
	}

	/**
	 * Works out the place's country key, then writes that country's full-address template, line by
	 * line, into the empty address-line slots of the place's Address.
	 */
	public static void fillAddressLines(Place2 place) {
		String countryCode = getCountryCode(place);
		fillAddressLinesFromFormat(place, countryCode);
	}
	
	/**
	 * The second parameter arrives holding a country key. The first statement replaces it with the
	 * template for that key.
	 */
	private static void fillAddressLinesFromFormat(Place2 place, String format) {
		format = getFormat(format, FormatTypes.FullAddress);
		// The default "STREET BR CITY , R4 Z2 BR COUNTRY" splits into "STREET ", " CITY , R4 Z2 "
		// and " COUNTRY". Segment i is written to address line i.
		String formattedLines[] = format.split(BR_MARKER);
		int addressLine = 0;
		int maxAddress = formattedLines.length;
		// When the place has no Address, formatTokens returns "" for each segment and nothing is
		// written.
		Address address = AddressExtras.getAddress(place);

		for (addressLine = 0; addressLine < maxAddress; addressLine++) {
			String line = formatTokens(formattedLines[addressLine], place);
			// A segment whose tokens all came out blank is skipped, and its line index is left as
			// it was.
			if (!TextUtils.isEmpty(line.trim()) && address != null) {
				// Only empty slots are filled, so lines already on the Address are never
				// overwritten.
				if (TextUtils.isEmpty(address.getAddressLine(addressLine))) {
					address.setAddressLine(addressLine, line);
				}

			}
		}
	}

	/**
	 * Joins the Address's existing lines with newlines. Returns "" when the place or its Address
	 * is null, or when no line has text.
	 */
	private static String joinAddressLines(Place2 place) {
		StringBuilder addressBuilder = new StringBuilder();
		if (place != null) {
			Address address = AddressExtras.getAddress(place);
			if (address != null) {
				int maxLineIndex = address.getMaxAddressLineIndex();
				String line;
				// getMaxAddressLineIndex returns -1 when the Address has no lines at all.
				if (maxLineIndex != -1) {
					for (int i=0;i<=maxLineIndex;i++) {
						line = address.getAddressLine(i);
						if (!TextUtils.isEmpty(line)) {
							if (i != 0) {
								addressBuilder.append(NEWLINE);
							}
							
							addressBuilder.append(line.trim());
						}
					}
				}
			}
		}
		
		return addressBuilder.toString().trim();
	}
	
	/**
	 * Always builds the text from the city/region template and never consults the stored address
	 * lines. With the default "CITY , R2" the result is like "Olathe, KS".
	 */
	public static String getCityRegion(Place2 place) {
		String cities = getFormat(getCountryCode(place), FormatTypes.CityRegion);
		return formatLines(cities, place);
	}

	/**
	 * Returns "" when the place or its Address is null. It can return null when neither the code
	 * nor the name resolves.
	 */
	public static String getCountryCode(Place2 place)
	{
		String countryCode = "";
		if (place != null)
		{
			Address address = AddressExtras.getAddress(place);
			if (address != null)
			{
				String rawCode = address.getCountryCode();
				if (rawCode != null)
				{
					// A three-letter code is taken verbatim, without changing its case. A code of
					// any length other than 2 or 3 goes straight to the name match.
					if (rawCode.length() == 3)
					{
						countryCode = rawCode;
					}
					else if (rawCode.length() == 2)
					{
						loadCountryCodes();
						// An unknown two-letter code gets null from the map. The isEmpty test
						// below catches that null.
						countryCode = countryCodeToAlpha3.get(rawCode);
					}
				}
				
				// Uses the country name when the code produced nothing. If findCountryCode finds
				// no key containing the name, the method returns null.
				if (TextUtils.isEmpty(countryCode))
				{
					rawCode = address.getCountryName();
					loadCountryNames();
					countryCode = findCountryCode(rawCode);
				}
			}
		}
		
		return countryCode;
	}
	
	/**
	 * Maps one FormatFields value to trimmed text from the Address. Returns "" when the Address is
	 * null, when the getter returns null, or when the field has no case.
	 */
	private static String getFieldValue(Address address, FormatFields field) {
		String value = "";
		if (address != null) {
			switch (field) {
			case Street:
				// Street prefers the first address line and falls back to the thoroughfare only
				// when that line is null or empty.
				value = address.getAddressLine(0);
				if (value == null || value.length() <= 0) {
					value = address.getThoroughfare();
				}
				break;
			case Street_No:
				// Street_No and Street_Name come from the Address extras bundle, under the keys
				// street_num and street_name.
				value = address.getExtras().getString("street_num");
				break;
			case Street_Name:
				value = address.getExtras().getString("street_name");
				break;
			case City:
				value = address.getLocality();
				break;
			case State:
			case Region:
			case Province:
			case Territory:
			case Suburb:
			case Village:
			case Locality:
			case IslandName:
			case Prefecture:
				value = address.getAdminArea();
				break;
			case PCode:
			case Zip:
				value = address.getPostalCode();
				break;
			case Country:
				value = address.getCountryName();
				break;
			case BR:
				value = "\n";
				break;
			// County and Place land here and keep the initial "", so their tokens render as
			// nothing.
			default:
				break;
			}
		}
			
		return value != null ? value.trim() : "";
	}
	
	/**
	 * Looks up the template for a country key and type. With no entry it returns the built-in
	 * default, so every FormatTypes value yields a non-null template.
	 */
	private static String getFormat(String country, FormatTypes format) {
		String formatMapping = null;
		// This compares references. The "" literal that getCountryCode returns is the same
		// interned object, so that case skips loading and lookup. A null country passes the test
		// and goes into HashMap.get(null).
		if ((country != "")) {
			loadFormats();
			switch (format) {
			case FullAddress:
				formatMapping = fullAddressFormats.get(country);
				break;
			case CityRegion:
				formatMapping = cityRegionFormats.get(country);
				break;
			case Street: 
				formatMapping = streetFormats.get(country);
				break;
			case Summary:
				formatMapping = summaryFormats.get(country);
				break;
			default:
				break;
			}
		}

		// Reached when the country has no entry or the country was the "" literal.
		if (formatMapping == null) {
			if (format == FormatTypes.FullAddress) {
				formatMapping = fullAddressFormat;
			} else if (format == FormatTypes.CityRegion){
				formatMapping = cityRegionFormat;
			} else if (format == FormatTypes.Street) {
				formatMapping = streetFormat;
			} else if (format == FormatTypes.Summary) {
				formatMapping = summaryFormat;
			}
		}

		return formatMapping;
	}
	
	/**
	 * Prefers the Address's own lines joined by newlines. Only when those are empty is the text
	 * built from the country's full-address template.
	 */
	public static String getFullAddress(Place2 place) {
		String fullAddress = "";

		fullAddress = joinAddressLines(place);
		if (TextUtils.isEmpty(fullAddress)) {
			String fullAddressFormat = getFormat(
					getCountryCode(place),
					FormatTypes.FullAddress);

			fullAddress = formatLines(fullAddressFormat, place);
		}

		return fullAddress;
	}

	/**
	 * Returns the alpha-3 code of the first key that contains the lowercased name, or null.
	 * "Germany" becomes "germany" and matches only "germany", giving DEU. "United States" is
	 * contained in two keys, and HashMap iteration order decides which one is returned.
	 */
	private static String findCountryCode(String country)
	{
		String result = null;
		if (country != null && country.length() > 0)
		{
			Set<String> keys = countryNameToAlpha3.keySet();
			for (String key : keys)
			{
				// The searched name must be a substring of the key. A name longer than the stored
				// key, such as one with an extra qualifier, never matches.
				if (key.contains(country.toLowerCase()))
				{
					result = countryNameToAlpha3.get(key);
					break;
				}
			}
		}
		
		return result;
	}
	
	public static String getStreetLine(Place2 place) {
		String street = "";

		if (place != null) {
			Address address = AddressExtras.getAddress(place);
			if (address != null) {
				street = address.getAddressLine(0);
			}
		}
				
		if (TextUtils.isEmpty(street)) {
			String streetFormat = getFormat(
					getCountryCode(place),
					FormatTypes.Street);
			
			street = formatLines(streetFormat, place);
		}		
		
		return street;
	}
	
	/**
	 * Takes the same path as getFullAddress: stored lines first, template only when they are
	 * empty. The summary template therefore applies only to places without address lines.
	 */
	public static String getSummary(Place2 place) {
		String summary = "";

		summary = joinAddressLines(place);
		if (TextUtils.isEmpty(summary)) {
			String summaryFormat = getFormat(
					getCountryCode(place),
					FormatTypes.Summary);
			
			summary = formatLines(summaryFormat, place);
		}
		
		return summary;
	}
	
	// True when the place has an address with at least one of thoroughfare, locality, admin area or first address line set.
	public static boolean hasMissingFields(Place2 place)
	{
		boolean result = false;
		if (AddressExtras.hasAddress(place))
		{
			Address address = AddressExtras.getAddress(place);
			if (!isBlank(address.getThoroughfare()) || !isBlank(address.getLocality()) || !isBlank(address.getAdminArea()) || !isBlank(address.getAddressLine(0)))
			{
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * A whitespace-only value counts as blank, just like null.
	 */
	private static boolean isBlank(String value)
	{
		return value == null || value.trim().length() == 0;
	}
	
	/**
	 * Formats each BR segment and trims it, then joins the non-empty results. A newline goes in
	 * only when text is already present and the segment just before also produced text. With the
	 * default full template and all fields set the output is "123 Main St\nOlathe, KS
	 * 66062\nUnited States".
	 */
	private static String formatLines(String format, Place2 place) {
		StringBuilder result = new StringBuilder();
		String formatFields[] = format.split(BR_MARKER);
		String line = "";
		int lineLength = 0;
		int prevLineLength = 0;
		for (String formatField : formatFields) {
			line = formatTokens(formatField, place);
			line = line.trim();
			lineLength = line.length();
			if (lineLength > 0) {
				if ((result.length() != 0) && (prevLineLength > 0)) {
					result.append(NEWLINE);
				}
				
				result.append(line);
			}
			
			// Records the length of this segment, including zero, so that the next segment's
			// newline decision sees whether this one was empty.
			prevLineLength = lineLength;
		}

		return result.toString();
	}
	
	/**
	 * Renders one template line. Known tokens become Address values and unknown tokens are
	 * appended verbatim. Returns "" when the place or its Address is null.
	 */
	private static String formatTokens(String f, Place2 place)
	{
		StringBuilder result = null;
		loadFieldTokens();
		// Segments cut out by the BR split begin with a space. " CITY , R4 Z2 " gives ["", "CITY",
		// ",", "R4", "Z2"], and the leading empty token is appended as nothing.
		String[] formatTokens = f.split(SPACE);
		Address address = null;
		if (place != null) {
			address = AddressExtras.getAddress(place);
			
			FormatFields field;
			FormatFields prevField = null;
			String value;
			String prevToken = null;
			int cnt = formatTokens.length;

			if (address != null) {
				result = new StringBuilder();

				for (int i = 0; i < cnt; ++i) {
					// Tracing " CITY , R4 Z2 " with Olathe, KS and 66062: CITY gets no space
					// because the previous token "" is neither a field nor a comma. "," is
					// appended literally. R4 gets a space because the previous token is the comma.
					// Z2 gets a space because the previous token is a field. The result is
					// "Olathe, KS 66062".
					field = (FormatFields) fieldsByToken.get(formatTokens[i]);
					if (field != null) {
						value = getFieldValue(address, field);
						String trimmedValue = value.trim(); 
						// A field with an empty value appends nothing, but it still becomes
						// prevField below. The next value then gets a leading space, which the
						// final trim removes when the empty field came first.
						if (!TextUtils.isEmpty(trimmedValue)) {
							// A value is separated by a space after another field or after a comma literal
							if ((i != 0)) {
								if (prevField == null) {
									// prevToken is never null here, because it was set at index
									// i-1.
									if (prevToken.compareTo(COMMA) == 0) {
										result.append(SPACE);
									}
								} else {
									result.append(SPACE);
								}
							} 

							result.append(value);
						}
					} else {
						// Literal tokens are appended with no space on either side. Any spacing
						// around punctuation comes only from the rules applied to field values.
						result.append(formatTokens[i]);
					}
					prevToken = formatTokens[i];
					prevField = field;
				}
			}
		}
		String empty = "";

		
		// Trimming removes leading separators left behind when the first fields were empty.
		return result != null ? result.toString().trim() : empty;
	}
}
