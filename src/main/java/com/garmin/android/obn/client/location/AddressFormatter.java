/*
 * Builds display strings for a Place's android.location.Address from per-country layout templates.
 * When a public method needs a template, it resolves an ISO3 country code with getCountryCode and
 * picks a template through getFormatTemplate, which falls back to built-in defaults.
 * expandTemplate and expandLine then split that template into lines on the BR token and into words
 * on spaces, replacing each recognised word with the matching Address field. getFullAddress and
 * getSummary first return the Address's own stored lines when any exist, while fillAddressLines
 * writes expanded lines back into empty Address line slots. All shared state is static lookup
 * tables that are filled on demand before they are read.
 */
package com.garmin.android.obn.client.location;

import android.location.Address;
import android.text.TextUtils;

import java.util.HashMap;

import app.place.attributes.PlaceAddressAttributes;

/**
 * Static-only utility; every table below is a static field shared by all callers.
 */
public final class AddressFormatter {

    private static final String TAG = "AddressFormatter";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    /**
     * Passed to String.split as a regular expression; it has no special characters, so it matches
     * the literal two letters wherever they occur in a template.
     */
    private static final String BREAK_TOKEN = "BR";
    private static final String NEWLINE = "\n";

    /**
     * One format map per FormatTypes value, keyed by the ISO3 code that getCountryCode produces.
     * initFormatTables hands these maps to AddressFormatParser.loadAddressRules, and
     * getFormatTemplate treats a missing key as "use the built-in default".
     */
    private static HashMap<String, String> fullAddressFormats = new HashMap<String, String>();
    private static HashMap<String, String> cityRegionFormats = new HashMap<String, String>();
    private static HashMap<String, String> summaryFormats = new HashMap<String, String>();
    private static HashMap<String, String> streetFormats = new HashMap<String, String>();

    /**
     * Two-letter codes to ISO3, filled once by initCountryCodes and consulted only when
     * Address.getCountryCode returns exactly two characters.
     */
    private static HashMap<String, String> countryCodeToIso3 = new HashMap<String, String>();
    /**
     * Lower-case, often long-form country names (for example "germany" or "korea, republic of") to
     * ISO3, filled once by initCountryNames and searched by substring in findCountryCodeByName.
     */
    private static HashMap<String, String> countryNameToIso3 = new HashMap<String, String>();

    /**
     * Maps each template word (STREET, STREET_NO, STREET_NAME, CITY, R1 to R10, Z1, Z2, COUNTRY,
     * BR) to a FormatFields value. Values are declared as Object, so expandLine casts what it
     * reads; any word absent from this map, such as ",", is not a field.
     */
    private static HashMap<String, Object> fieldTokens = new HashMap<String, Object>();

    /**
     * Built-in templates used when no country-specific one is found. Inside a template, BR
     * separates output lines and single spaces separate words; expandTemplate and expandLine trace
     * how they are expanded.
     */
    private static String defaultFullAddressFormat = "STREET BR CITY , R4 Z2 BR COUNTRY";
    private static String defaultSummaryFormat = "STREET BR CITY , R2 Z1";
    private static String defaultCityRegionFormat = "CITY , R2";
    private static String defaultStreetFormat = "STREET";

    /**
     * Address parts a template word can name; getFieldValue decides which Address getter serves
     * each one, and several of them share a getter.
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
        Break
    }

    /**
     * Selects which of the four format maps, and which default template, getFormatTemplate uses.
     */
    private enum FormatTypes {
        FullAddress,
        CityRegion,
        Summary,
        Street
    }

    /**
     * Private so the class is reached only through its static methods.
     */
    private AddressFormatter() {
    }

    /**
     * Fills countryNameToIso3 on the first call only: the isEmpty check inside the lock on the map
     * itself turns later calls into no-ops, and two racing first calls cannot both insert. Keys
     * are lower case because findCountryCodeByName lower-cases the search term before matching.
     */
    private static void initCountryNames() {
        synchronized (countryNameToIso3) {
            if (countryNameToIso3.isEmpty()) {
                // Values are three-letter codes of the same kind countryCodeToIso3 produces, so a
                // name match and a code match both give a key usable in the format maps.
                countryNameToIso3.put("afghanistan", "AFG");
                countryNameToIso3.put("albania, people's socialist republic of", "ALB");
                countryNameToIso3.put("algeria, people's democratic republic of", "DZA");
                countryNameToIso3.put("american samoa", "ASM");
                countryNameToIso3.put("andorra, principality of", "AND");
                countryNameToIso3.put("angola, republic of", "AGO");
                countryNameToIso3.put("anguilla", "AIA");
                countryNameToIso3.put("antarctica (the territory south of 60 deg s)", "ATA");
                countryNameToIso3.put("antigua and barbuda", "ATG");
                countryNameToIso3.put("argentina, argentine republic", "ARG");
                countryNameToIso3.put("armenia", "ARM");
                countryNameToIso3.put("aruba", "ABW");
                countryNameToIso3.put("australia, commonwealth of", "AUS");
                countryNameToIso3.put("austria, republic of", "AUT");
                countryNameToIso3.put("azerbaijan, republic of", "AZE");
                countryNameToIso3.put("bahamas, commonwealth of the", "BHS");
                countryNameToIso3.put("bahrain, kingdom of", "BHR");
                countryNameToIso3.put("bangladesh, people's republic of", "BGD");
                countryNameToIso3.put("barbados", "BRB");
                countryNameToIso3.put("belarus", "BLR");
                countryNameToIso3.put("belgium, kingdom of", "BEL");
                countryNameToIso3.put("belize", "BLZ");
                countryNameToIso3.put("benin, people's republic of", "BEN");
                countryNameToIso3.put("bermuda", "BMU");
                countryNameToIso3.put("bhutan, kingdom of", "BTN");
                countryNameToIso3.put("bolivia, republic of", "BOL");
                countryNameToIso3.put("bosnia and herzegovina", "BIH");
                countryNameToIso3.put("botswana, republic of", "BWA");
                countryNameToIso3.put("bouvet island (bouvetoya)", "BVT");
                countryNameToIso3.put("brazil, federative republic of", "BRA");
                countryNameToIso3.put("british indian ocean territory (chagos archipelago)", "IOT");
                countryNameToIso3.put("british virgin islands", "VGB");
                countryNameToIso3.put("brunei darussalam", "BRN");
                countryNameToIso3.put("bulgaria, people's republic of", "BGR");
                countryNameToIso3.put("burkina faso", "BFA");
                countryNameToIso3.put("burundi, republic of", "BDI");
                countryNameToIso3.put("cambodia, kingdom of", "KHM");
                countryNameToIso3.put("cameroon, united republic of", "CMR");
                countryNameToIso3.put("canada", "CAN");
                countryNameToIso3.put("cape verde, republic of", "CPV");
                countryNameToIso3.put("cayman islands", "CYM");
                countryNameToIso3.put("central african republic", "CAF");
                countryNameToIso3.put("chad, republic of", "TCD");
                countryNameToIso3.put("chile, republic of", "CHL");
                countryNameToIso3.put("china, people's republic of", "CHN");
                countryNameToIso3.put("christmas island", "CXR");
                countryNameToIso3.put("cocos (keeling) islands", "CCK");
                countryNameToIso3.put("colombia, republic of", "COL");
                countryNameToIso3.put("comoros, union of the", "COM");
                countryNameToIso3.put("congo, democratic republic of", "COD");
                countryNameToIso3.put("congo, people's republic of", "COG");
                countryNameToIso3.put("cook islands", "COK");
                countryNameToIso3.put("costa rica, republic of", "CRI");
                countryNameToIso3.put("cote d'ivoire, ivory coast, republic of the", "CIV");
                countryNameToIso3.put("cuba, republic of", "CUB");
                countryNameToIso3.put("cyprus, republic of", "CYP");
                countryNameToIso3.put("czech republic", "CZE");
                countryNameToIso3.put("denmark, kingdom of", "DNK");
                countryNameToIso3.put("djibouti, republic of", "DJI");
                countryNameToIso3.put("dominica, commonwealth of", "DMA");
                countryNameToIso3.put("dominican republic", "DOM");
                countryNameToIso3.put("ecuador, republic of", "ECU");
                countryNameToIso3.put("egypt, arab republic of", "EGY");
                countryNameToIso3.put("el salvador, republic of", "SLV");
                countryNameToIso3.put("equatorial guinea, republic of", "GNQ");
                countryNameToIso3.put("eritrea", "ERI");
                countryNameToIso3.put("estonia", "EST");
                countryNameToIso3.put("ethiopia", "ETH");
                countryNameToIso3.put("faeroe islands", "FRO");
                countryNameToIso3.put("falkland islands (malvinas)", "FLK");
                countryNameToIso3.put("fiji, republic of the fiji islands", "FJI");
                countryNameToIso3.put("finland, republic of", "FIN");
                countryNameToIso3.put("france, french republic", "FRA");
                countryNameToIso3.put("french guiana", "GUF");
                countryNameToIso3.put("french polynesia", "PYF");
                countryNameToIso3.put("french southern territories", "ATF");
                countryNameToIso3.put("gabon, gabonese republic", "GAB");
                countryNameToIso3.put("gambia, republic of the", "GMB");
                countryNameToIso3.put("georgia", "GEO");
                countryNameToIso3.put("germany", "DEU");
                countryNameToIso3.put("ghana, republic of", "GHA");
                countryNameToIso3.put("gibraltar", "GIB");
                countryNameToIso3.put("greece, hellenic republic", "GRC");
                countryNameToIso3.put("greenland", "GRL");
                countryNameToIso3.put("grenada", "GRD");
                countryNameToIso3.put("guadaloupe", "GLP");
                countryNameToIso3.put("guam", "GUM");
                countryNameToIso3.put("guatemala, republic of", "GTM");
                countryNameToIso3.put("guinea, revolutionary people's rep'c of", "GIN");
                countryNameToIso3.put("guinea-bissau, republic of", "GNB");
                countryNameToIso3.put("guyana, republic of", "GUY");
                countryNameToIso3.put("haiti, republic of", "HTI");
                countryNameToIso3.put("heard and mcdonald islands", "HMD");
                countryNameToIso3.put("holy see (vatican city state)", "VAT");
                countryNameToIso3.put("honduras, republic of", "HND");
                countryNameToIso3.put("hong kong, special administrative region of china", "HKG");
                countryNameToIso3.put("hrvatska (croatia)", "HRV");
                countryNameToIso3.put("hungary, hungarian people's republic", "HUN");
                countryNameToIso3.put("iceland, republic of", "ISL");
                countryNameToIso3.put("india, republic of", "IND");
                countryNameToIso3.put("indonesia, republic of", "IDN");
                countryNameToIso3.put("iran, islamic republic of", "IRN");
                countryNameToIso3.put("iraq, republic of", "IRQ");
                countryNameToIso3.put("ireland", "IRL");
                countryNameToIso3.put("israel, state of", "ISR");
                countryNameToIso3.put("italy, italian republic", "ITA");
                countryNameToIso3.put("jamaica", "JAM");
                countryNameToIso3.put("japan", "JPN");
                countryNameToIso3.put("jordan, hashemite kingdom of", "JOR");
                countryNameToIso3.put("kazakhstan, republic of", "KAZ");
                countryNameToIso3.put("kenya, republic of", "KEN");
                countryNameToIso3.put("kiribati, republic of", "KIR");
                countryNameToIso3.put("korea, democratic people's republic of", "PRK");
                countryNameToIso3.put("korea, republic of", "KOR");
                countryNameToIso3.put("kuwait, state of", "KWT");
                countryNameToIso3.put("kyrgyz republic", "KGZ");
                countryNameToIso3.put("lao people's democratic republic", "LAO");
                countryNameToIso3.put("latvia", "LVA");
                countryNameToIso3.put("lebanon, lebanese republic", "LBN");
                countryNameToIso3.put("lesotho, kingdom of", "LSO");
                countryNameToIso3.put("liberia, republic of", "LBR");
                countryNameToIso3.put("libyan arab jamahiriya", "LBY");
                countryNameToIso3.put("liechtenstein, principality of", "LIE");
                countryNameToIso3.put("lithuania", "LTU");
                countryNameToIso3.put("luxembourg, grand duchy of", "LUX");
                countryNameToIso3.put("macao, special administrative region of china", "MAC");
                countryNameToIso3.put("macedonia, the former yugoslav republic of", "MKD");
                countryNameToIso3.put("madagascar, republic of", "MDG");
                countryNameToIso3.put("malawi, republic of", "MWI");
                countryNameToIso3.put("malaysia", "MYS");
                countryNameToIso3.put("maldives, republic of", "MDV");
                countryNameToIso3.put("mali, republic of", "MLI");
                countryNameToIso3.put("malta, republic of", "MLT");
                countryNameToIso3.put("marshall islands", "MHL");
                countryNameToIso3.put("martinique", "MTQ");
                countryNameToIso3.put("mauritania, islamic republic of", "MRT");
                countryNameToIso3.put("mauritius", "MUS");
                countryNameToIso3.put("mayotte", "MYT");
                countryNameToIso3.put("mexico, united mexican states", "MEX");
                countryNameToIso3.put("micronesia, federated states of", "FSM");
                countryNameToIso3.put("moldova, republic of", "MDA");
                countryNameToIso3.put("monaco, principality of", "MCO");
                countryNameToIso3.put("mongolia, mongolian people's republic", "MNG");
                countryNameToIso3.put("montserrat", "MSR");
                countryNameToIso3.put("morocco, kingdom of", "MAR");
                countryNameToIso3.put("mozambique, people's republic of", "MOZ");
                countryNameToIso3.put("myanmar", "MMR");
                countryNameToIso3.put("namibia", "NAM");
                countryNameToIso3.put("nauru, republic of", "NRU");
                countryNameToIso3.put("nepal, kingdom of", "NPL");
                countryNameToIso3.put("netherlands antilles", "ANT");
                countryNameToIso3.put("netherlands, kingdom of the", "NLD");
                countryNameToIso3.put("new caledonia", "NCL");
                countryNameToIso3.put("new zealand", "NZL");
                countryNameToIso3.put("nicaragua, republic of", "NIC");
                countryNameToIso3.put("niger, republic of the", "NER");
                countryNameToIso3.put("nigeria, federal republic of", "NGA");
                countryNameToIso3.put("niue, republic of", "NIU");
                countryNameToIso3.put("norfolk island", "NFK");
                countryNameToIso3.put("northern mariana islands", "MNP");
                countryNameToIso3.put("norway, kingdom of", "NOR");
                countryNameToIso3.put("oman, sultanate of", "OMN");
                countryNameToIso3.put("pakistan, islamic republic of", "PAK");
                countryNameToIso3.put("palau", "PLW");
                countryNameToIso3.put("palestinian territory, occupied", "PSE");
                countryNameToIso3.put("panama, republic of", "PAN");
                countryNameToIso3.put("papua new guinea", "PNG");
                countryNameToIso3.put("paraguay, republic of", "PRY");
                countryNameToIso3.put("peru, republic of", "PER");
                countryNameToIso3.put("philippines, republic of the", "PHL");
                countryNameToIso3.put("pitcairn island", "PCN");
                countryNameToIso3.put("poland, polish people's republic", "POL");
                countryNameToIso3.put("portugal, portuguese republic", "PRT");
                countryNameToIso3.put("puerto rico", "PRI");
                countryNameToIso3.put("qatar, state of", "QAT");
                countryNameToIso3.put("reunion", "REU");
                countryNameToIso3.put("romania, socialist republic of", "ROU");
                countryNameToIso3.put("russian federation", "RUS");
                countryNameToIso3.put("rwanda, rwandese republic", "RWA");
                countryNameToIso3.put("st. helena", "SHN");
                countryNameToIso3.put("st. kitts and nevis", "KNA");
                countryNameToIso3.put("st. lucia", "LCA");
                countryNameToIso3.put("st. pierre and miquelon", "SPM");
                countryNameToIso3.put("st. vincent and the grenadines", "VCT");
                countryNameToIso3.put("samoa, independent state of", "WSM");
                countryNameToIso3.put("san marino, republic of", "SMR");
                countryNameToIso3.put("sao tome and principe, democratic republic of", "STP");
                countryNameToIso3.put("saudi arabia, kingdom of", "SAU");
                countryNameToIso3.put("senegal, republic of", "SEN");
                countryNameToIso3.put("serbia and montenegro", "SCG");
                countryNameToIso3.put("seychelles, republic of", "SYC");
                countryNameToIso3.put("sierra leone, republic of", "SLE");
                countryNameToIso3.put("singapore, republic of", "SGP");
                countryNameToIso3.put("slovakia (slovak republic)", "SVK");
                countryNameToIso3.put("slovenia", "SVN");
                countryNameToIso3.put("solomon islands", "SLB");
                countryNameToIso3.put("somalia, somali republic", "SOM");
                countryNameToIso3.put("south africa, republic of", "ZAF");
                countryNameToIso3.put("south georgia and the south sandwich islands", "SGS");
                countryNameToIso3.put("spain, spanish state", "ESP");
                countryNameToIso3.put("sri lanka, democratic socialist republic of", "LKA");
                countryNameToIso3.put("sudan, democratic republic of the", "SDN");
                countryNameToIso3.put("suriname, republic of", "SUR");
                countryNameToIso3.put("svalbard & jan mayen islands", "SJM");
                countryNameToIso3.put("swaziland, kingdom of", "SWZ");
                countryNameToIso3.put("sweden, kingdom of", "SWE");
                countryNameToIso3.put("switzerland, swiss confederation", "CHE");
                countryNameToIso3.put("syrian arab republic", "SYR");
                countryNameToIso3.put("taiwan, province of china", "TWN");
                countryNameToIso3.put("tajikistan", "TJK");
                countryNameToIso3.put("tanzania, united republic of", "TZA");
                countryNameToIso3.put("thailand, kingdom of", "THA");
                countryNameToIso3.put("timor-leste, democratic republic of", "TLS");
                countryNameToIso3.put("togo, togolese republic", "TGO");
                countryNameToIso3.put("tokelau (tokelau islands)", "TKL");
                countryNameToIso3.put("tonga, kingdom of", "TON");
                countryNameToIso3.put("trinidad and tobago, republic of", "TTO");
                countryNameToIso3.put("tunisia, republic of", "TUN");
                countryNameToIso3.put("turkey, republic of", "TUR");
                countryNameToIso3.put("turkmenistan", "TKM");
                countryNameToIso3.put("turks and caicos islands", "TCA");
                countryNameToIso3.put("tuvalu", "TUV");
                countryNameToIso3.put("us virgin islands", "VIR");
                countryNameToIso3.put("uganda, republic of", "UGA");
                countryNameToIso3.put("ukraine", "UKR");
                countryNameToIso3.put("united arab emirates", "ARE");
                countryNameToIso3.put("united kingdom of great britain & n. ireland", "GBR");
                countryNameToIso3.put("united states minor outlying islands", "UMI");
                countryNameToIso3.put("united states of america", "USA");
                countryNameToIso3.put("uruguay, eastern republic of", "URY");
                countryNameToIso3.put("uzbekistan", "UZB");
                countryNameToIso3.put("vanuatu", "VUT");
                countryNameToIso3.put("venezuela, bolivarian republic of", "VEN");
                countryNameToIso3.put("viet nam, socialist republic of", "VNM");
                countryNameToIso3.put("wallis and futuna islands", "WLF");
                countryNameToIso3.put("western sahara", "ESH");
                countryNameToIso3.put("yemen", "YEM");
                countryNameToIso3.put("zambia, republic of", "ZMB");
                countryNameToIso3.put("zimbabwe", "ZWE");
            }
        }
    }

    /**
     * Same lock-guarded one-time fill as initCountryNames, here for two-letter codes. Keys are
     * upper case and getCountryCode does not change case before looking up, so a lower-case code
     * such as "us" misses here and falls through to the name search.
     */
    private static void initCountryCodes() {
        synchronized (countryCodeToIso3) {
            if (countryCodeToIso3.isEmpty()) {
                countryCodeToIso3.put("AF", "AFG");
                countryCodeToIso3.put("AL", "ALB");
                countryCodeToIso3.put("DZ", "DZA");
                countryCodeToIso3.put("AS", "ASM");
                countryCodeToIso3.put("AD", "AND");
                countryCodeToIso3.put("AO", "AGO");
                countryCodeToIso3.put("AI", "AIA");
                countryCodeToIso3.put("AQ", "ATA");
                countryCodeToIso3.put("AG", "ATG");
                countryCodeToIso3.put("AR", "ARG");
                countryCodeToIso3.put("AM", "ARM");
                countryCodeToIso3.put("AW", "ABW");
                countryCodeToIso3.put("AU", "AUS");
                countryCodeToIso3.put("AT", "AUT");
                countryCodeToIso3.put("AZ", "AZE");
                countryCodeToIso3.put("BS", "BHS");
                countryCodeToIso3.put("BH", "BHR");
                countryCodeToIso3.put("BD", "BGD");
                countryCodeToIso3.put("BB", "BRB");
                countryCodeToIso3.put("BY", "BLR");
                countryCodeToIso3.put("BE", "BEL");
                countryCodeToIso3.put("BZ", "BLZ");
                countryCodeToIso3.put("BJ", "BEN");
                countryCodeToIso3.put("BM", "BMU");
                countryCodeToIso3.put("BT", "BTN");
                countryCodeToIso3.put("BO", "BOL");
                countryCodeToIso3.put("BA", "BIH");
                countryCodeToIso3.put("BW", "BWA");
                countryCodeToIso3.put("BV", "BVT");
                countryCodeToIso3.put("BR", "BRA");
                countryCodeToIso3.put("IO", "IOT");
                countryCodeToIso3.put("VG", "VGB");
                countryCodeToIso3.put("BN", "BRN");
                countryCodeToIso3.put("BG", "BGR");
                countryCodeToIso3.put("BF", "BFA");
                countryCodeToIso3.put("BI", "BDI");
                countryCodeToIso3.put("KH", "KHM");
                countryCodeToIso3.put("CM", "CMR");
                countryCodeToIso3.put("CA", "CAN");
                countryCodeToIso3.put("CV", "CPV");
                countryCodeToIso3.put("KY", "CYM");
                countryCodeToIso3.put("CF", "CAF");
                countryCodeToIso3.put("TD", "TCD");
                countryCodeToIso3.put("CL", "CHL");
                countryCodeToIso3.put("CN", "CHN");
                countryCodeToIso3.put("CX", "CXR");
                countryCodeToIso3.put("CC", "CCK");
                countryCodeToIso3.put("CO", "COL");
                countryCodeToIso3.put("KM", "COM");
                countryCodeToIso3.put("CD", "COD");
                countryCodeToIso3.put("CG", "COG");
                countryCodeToIso3.put("CK", "COK");
                countryCodeToIso3.put("CR", "CRI");
                countryCodeToIso3.put("CI", "CIV");
                countryCodeToIso3.put("CU", "CUB");
                countryCodeToIso3.put("CY", "CYP");
                countryCodeToIso3.put("CZ", "CZE");
                countryCodeToIso3.put("DK", "DNK");
                countryCodeToIso3.put("DJ", "DJI");
                countryCodeToIso3.put("DM", "DMA");
                countryCodeToIso3.put("DO", "DOM");
                countryCodeToIso3.put("EC", "ECU");
                countryCodeToIso3.put("EG", "EGY");
                countryCodeToIso3.put("SV", "SLV");
                countryCodeToIso3.put("GQ", "GNQ");
                countryCodeToIso3.put("ER", "ERI");
                countryCodeToIso3.put("EE", "EST");
                countryCodeToIso3.put("ET", "ETH");
                countryCodeToIso3.put("FO", "FRO");
                countryCodeToIso3.put("FK", "FLK");
                countryCodeToIso3.put("FJ", "FJI");
                countryCodeToIso3.put("FI", "FIN");
                countryCodeToIso3.put("FR", "FRA");
                countryCodeToIso3.put("GF", "GUF");
                countryCodeToIso3.put("PF", "PYF");
                countryCodeToIso3.put("TF", "ATF");
                countryCodeToIso3.put("GA", "GAB");
                countryCodeToIso3.put("GM", "GMB");
                countryCodeToIso3.put("GE", "GEO");
                countryCodeToIso3.put("DE", "DEU");
                countryCodeToIso3.put("GH", "GHA");
                countryCodeToIso3.put("GI", "GIB");
                countryCodeToIso3.put("GR", "GRC");
                countryCodeToIso3.put("GL", "GRL");
                countryCodeToIso3.put("GD", "GRD");
                countryCodeToIso3.put("GP", "GLP");
                countryCodeToIso3.put("GU", "GUM");
                countryCodeToIso3.put("GT", "GTM");
                countryCodeToIso3.put("GN", "GIN");
                countryCodeToIso3.put("GW", "GNB");
                countryCodeToIso3.put("GY", "GUY");
                countryCodeToIso3.put("HT", "HTI");
                countryCodeToIso3.put("HM", "HMD");
                countryCodeToIso3.put("VA", "VAT");
                countryCodeToIso3.put("HN", "HND");
                countryCodeToIso3.put("HK", "HKG");
                countryCodeToIso3.put("HR", "HRV");
                countryCodeToIso3.put("HU", "HUN");
                countryCodeToIso3.put("IS", "ISL");
                countryCodeToIso3.put("IN", "IND");
                countryCodeToIso3.put("ID", "IDN");
                countryCodeToIso3.put("IR", "IRN");
                countryCodeToIso3.put("IQ", "IRQ");
                countryCodeToIso3.put("IE", "IRL");
                countryCodeToIso3.put("IL", "ISR");
                countryCodeToIso3.put("IT", "ITA");
                countryCodeToIso3.put("JM", "JAM");
                countryCodeToIso3.put("JP", "JPN");
                countryCodeToIso3.put("JO", "JOR");
                countryCodeToIso3.put("KZ", "KAZ");
                countryCodeToIso3.put("KE", "KEN");
                countryCodeToIso3.put("KI", "KIR");
                countryCodeToIso3.put("KP", "PRK");
                countryCodeToIso3.put("KR", "KOR");
                countryCodeToIso3.put("KW", "KWT");
                countryCodeToIso3.put("KG", "KGZ");
                countryCodeToIso3.put("LA", "LAO");
                countryCodeToIso3.put("LV", "LVA");
                countryCodeToIso3.put("LB", "LBN");
                countryCodeToIso3.put("LS", "LSO");
                countryCodeToIso3.put("LR", "LBR");
                countryCodeToIso3.put("LY", "LBY");
                countryCodeToIso3.put("LI", "LIE");
                countryCodeToIso3.put("LT", "LTU");
                countryCodeToIso3.put("LU", "LUX");
                countryCodeToIso3.put("MO", "MAC");
                countryCodeToIso3.put("MK", "MKD");
                countryCodeToIso3.put("MG", "MDG");
                countryCodeToIso3.put("MW", "MWI");
                countryCodeToIso3.put("MY", "MYS");
                countryCodeToIso3.put("MV", "MDV");
                countryCodeToIso3.put("ML", "MLI");
                countryCodeToIso3.put("MT", "MLT");
                countryCodeToIso3.put("MH", "MHL");
                countryCodeToIso3.put("MQ", "MTQ");
                countryCodeToIso3.put("MR", "MRT");
                countryCodeToIso3.put("MU", "MUS");
                countryCodeToIso3.put("YT", "MYT");
                countryCodeToIso3.put("MX", "MEX");
                countryCodeToIso3.put("FM", "FSM");
                countryCodeToIso3.put("MD", "MDA");
                countryCodeToIso3.put("MC", "MCO");
                countryCodeToIso3.put("MN", "MNG");
                countryCodeToIso3.put("MS", "MSR");
                countryCodeToIso3.put("MA", "MAR");
                countryCodeToIso3.put("MZ", "MOZ");
                countryCodeToIso3.put("MM", "MMR");
                countryCodeToIso3.put("NA", "NAM");
                countryCodeToIso3.put("NR", "NRU");
                countryCodeToIso3.put("NP", "NPL");
                countryCodeToIso3.put("AN", "ANT");
                countryCodeToIso3.put("NL", "NLD");
                countryCodeToIso3.put("NC", "NCL");
                countryCodeToIso3.put("NZ", "NZL");
                countryCodeToIso3.put("NI", "NIC");
                countryCodeToIso3.put("NE", "NER");
                countryCodeToIso3.put("NG", "NGA");
                countryCodeToIso3.put("NU", "NIU");
                countryCodeToIso3.put("NF", "NFK");
                countryCodeToIso3.put("MP", "MNP");
                countryCodeToIso3.put("NO", "NOR");
                countryCodeToIso3.put("OM", "OMN");
                countryCodeToIso3.put("PK", "PAK");
                countryCodeToIso3.put("PW", "PLW");
                countryCodeToIso3.put("PS", "PSE");
                countryCodeToIso3.put("PA", "PAN");
                countryCodeToIso3.put("PG", "PNG");
                countryCodeToIso3.put("PY", "PRY");
                countryCodeToIso3.put("PE", "PER");
                countryCodeToIso3.put("PH", "PHL");
                countryCodeToIso3.put("PN", "PCN");
                countryCodeToIso3.put("PL", "POL");
                countryCodeToIso3.put("PT", "PRT");
                countryCodeToIso3.put("PR", "PRI");
                countryCodeToIso3.put("QA", "QAT");
                countryCodeToIso3.put("RE", "REU");
                countryCodeToIso3.put("RO", "ROU");
                countryCodeToIso3.put("RU", "RUS");
                countryCodeToIso3.put("RW", "RWA");
                countryCodeToIso3.put("SH", "SHN");
                countryCodeToIso3.put("KN", "KNA");
                countryCodeToIso3.put("LC", "LCA");
                countryCodeToIso3.put("PM", "SPM");
                countryCodeToIso3.put("VC", "VCT");
                countryCodeToIso3.put("WS", "WSM");
                countryCodeToIso3.put("SM", "SMR");
                countryCodeToIso3.put("ST", "STP");
                countryCodeToIso3.put("SA", "SAU");
                countryCodeToIso3.put("SN", "SEN");
                countryCodeToIso3.put("CS", "SCG");
                countryCodeToIso3.put("SC", "SYC");
                countryCodeToIso3.put("SL", "SLE");
                countryCodeToIso3.put("SG", "SGP");
                countryCodeToIso3.put("SK", "SVK");
                countryCodeToIso3.put("SI", "SVN");
                countryCodeToIso3.put("SB", "SLB");
                countryCodeToIso3.put("SO", "SOM");
                countryCodeToIso3.put("ZA", "ZAF");
                countryCodeToIso3.put("GS", "SGS");
                countryCodeToIso3.put("ES", "ESP");
                countryCodeToIso3.put("LK", "LKA");
                countryCodeToIso3.put("SD", "SDN");
                countryCodeToIso3.put("SR", "SUR");
                countryCodeToIso3.put("SJ", "SJM");
                countryCodeToIso3.put("SZ", "SWZ");
                countryCodeToIso3.put("SE", "SWE");
                countryCodeToIso3.put("CH", "CHE");
                countryCodeToIso3.put("SY", "SYR");
                countryCodeToIso3.put("TW", "TWN");
                countryCodeToIso3.put("TJ", "TJK");
                countryCodeToIso3.put("TZ", "TZA");
                countryCodeToIso3.put("TH", "THA");
                countryCodeToIso3.put("TL", "TLS");
                countryCodeToIso3.put("TG", "TGO");
                countryCodeToIso3.put("TK", "TKL");
                countryCodeToIso3.put("TO", "TON");
                countryCodeToIso3.put("TT", "TTO");
                countryCodeToIso3.put("TN", "TUN");
                countryCodeToIso3.put("TR", "TUR");
                countryCodeToIso3.put("TM", "TKM");
                countryCodeToIso3.put("TC", "TCA");
                countryCodeToIso3.put("TV", "TUV");
                countryCodeToIso3.put("VI", "VIR");
                countryCodeToIso3.put("UG", "UGA");
                countryCodeToIso3.put("UA", "UKR");
                countryCodeToIso3.put("AE", "ARE");
                countryCodeToIso3.put("GB", "GBR");
                countryCodeToIso3.put("UM", "UMI");
                countryCodeToIso3.put("US", "USA");
                countryCodeToIso3.put("UY", "URY");
                countryCodeToIso3.put("UZ", "UZB");
                countryCodeToIso3.put("VU", "VUT");
                countryCodeToIso3.put("VE", "VEN");
                countryCodeToIso3.put("VN", "VNM");
                countryCodeToIso3.put("WF", "WLF");
                countryCodeToIso3.put("EH", "ESH");
                countryCodeToIso3.put("YE", "YEM");
                countryCodeToIso3.put("ZM", "ZMB");
                countryCodeToIso3.put("ZW", "ZWE");
            }
        }
    }

    /**
     * Hands the four format maps to AddressFormatParser.loadAddressRules in the order full
     * address, city/region, summary, street; whatever that call puts in them is what
     * getFormatTemplate finds. It runs before every table lookup, with no guard of its own in this
     * class.
     */
    private static void initFormatTables() {
        AddressFormatParser.loadAddressRules(fullAddressFormats, cityRegionFormats, summaryFormats, streetFormats);
    }

    /**
     * Builds the word-to-field table once under its own lock, in the same pattern as the country
     * tables. The R numbers do not follow enum order: R1 is Region, R2 is State, and R10 is
     * County.
     */
    private static void initFieldTokens() {
        synchronized (fieldTokens) {
            if (fieldTokens.isEmpty()) {
                fieldTokens.put("STREET", FormatFields.Street);
                fieldTokens.put("STREET_NO", FormatFields.Street_No);
                fieldTokens.put("STREET_NAME", FormatFields.Street_Name);
                fieldTokens.put("CITY", FormatFields.City);
                fieldTokens.put("R1", FormatFields.Region);
                fieldTokens.put("R2", FormatFields.State);
                fieldTokens.put("R3", FormatFields.Province);
                fieldTokens.put("R4", FormatFields.Territory);
                fieldTokens.put("R5", FormatFields.Suburb);
                fieldTokens.put("R6", FormatFields.Village);
                fieldTokens.put("R7", FormatFields.Locality);
                fieldTokens.put("R8", FormatFields.IslandName);
                fieldTokens.put("R9", FormatFields.Prefecture);
                fieldTokens.put("R10", FormatFields.County);
                fieldTokens.put("Z1", FormatFields.Zip);
                fieldTokens.put("Z2", FormatFields.PCode);
                fieldTokens.put("COUNTRY", FormatFields.Country);
                fieldTokens.put("BR", FormatFields.Break);
            }
        }
    }

    /**
     * Fills missing Address lines from the country's full-address template. Country resolution and
     * template choice match getFullAddress, but the result is written into the Address instead of
     * being returned.
     */
    public static void fillAddressLines(Place place) {
        String countryCode = getCountryCode(place);
        fillAddressLinesFromFormat(place, countryCode);
    }

    private static void fillAddressLinesFromFormat(Place place, String countryCode) {
        String template = getFormatTemplate(countryCode, FormatTypes.FullAddress);
        // Template line i lands in address line slot i; the default "STREET BR CITY , R4 Z2 BR
        // COUNTRY" splits into three parts, so slots 0 to 2 are candidates.
        String[] lines = template.split(BREAK_TOKEN);
        String formattedLine;
        int lineCount = lines.length;
        // Fetched once here for the write-back; expandLine fetches the same Address again for each
        // line to read field values.
        Address address = PlaceAddressAttributes.getAddress(place);
        for (int i = 0; i < lineCount; i++) {
            formattedLine = expandLine(lines[i], place);
            if (!TextUtils.isEmpty(formattedLine.trim()) && address != null && TextUtils.isEmpty(address.getAddressLine(i))) {
                address.setAddressLine(i, formattedLine);
            }
        }
    }

    private static String getAddressLines(Place place) {
        StringBuilder ret = new StringBuilder();
        Address address;
        int maxAddressLineIndex;
        if (place != null) {

            address = PlaceAddressAttributes.getAddress(place);
            if (address != null) {
                maxAddressLineIndex = address.getMaxAddressLineIndex();
                // A value of -1 means the Address holds no lines, so the loop is skipped and ""
                // comes back.
                if (maxAddressLineIndex != -1) {
                    for (int i = 0; i <= maxAddressLineIndex; i++) {
                        if (!TextUtils.isEmpty(address.getAddressLine(i))) {
                            if (i != 0) {
                                ret.append(NEWLINE);
                            }
                            ret.append(address.getAddressLine(i).trim());
                        }
                    }
                }
            }
        }

        return ret.toString().trim();
    }

    /**
     * Always expands the city/region template and never looks at the stored lines. With the
     * default "CITY , R2", locality "Springfield" and admin area "IL" give "Springfield IL"; the
     * comma word adds a space but is not copied into the output.
     */
    public static String getCityRegionLine(Place place) {
        String countryCode = getCountryCode(place);
        String template = getFormatTemplate(countryCode, FormatTypes.CityRegion);
        return expandTemplate(template, place);
    }

    /**
     * Resolves the ISO3 key for the format tables in three steps: a three-letter Address country
     * code is returned as it stands, a two-letter one is mapped through countryCodeToIso3, and
     * otherwise the country name is searched. Returns "" when the place or its Address is null,
     * and null when the name search finds nothing.
     */
    private static String getCountryCode(Place place) {
        String countryCode = "";
        Address address;
        if (place != null) {

            address = PlaceAddressAttributes.getAddress(place);
            if (address != null) {
                countryCode = address.getCountryCode();
                if (countryCode != null) {
                    // A three-letter code is used as the ISO3 key directly, without checking it
                    // against any table or changing its case.
                    if (countryCode.length() == 3) {
                        return countryCode;
                    } else if (countryCode.length() == 2) {
                        initCountryCodes();
                        // Case-sensitive lookup against the upper-case keys; "DE" gives DEU, while
                        // an unknown two-letter code leaves iso3 null and falls through.
                        String iso3 = countryCodeToIso3.get(countryCode);
                        if (iso3 != null) {
                            return iso3;
                        }
                    }
                }
                // Still nothing, fall back on the country name
                String countryName = address.getCountryName();
                // Reached for a null code, a code of any other length, or an unmatched two-letter
                // code; for example code "XX" with country name "Canada" resolves to CAN through
                // the name table.
                initCountryNames();
                return findCountryCodeByName(countryName);
            }
        }

        return "";
    }

    private static String getFieldValue(Address address, FormatFields field) {
        String fieldValue = "";
        if (address != null) {
            switch (field) {
                case Street:
                    fieldValue = address.getAddressLine(0);
                    if (fieldValue == null || fieldValue.length() <= 0) {
                        fieldValue = address.getThoroughfare();
                    }
                    break;
                case Street_No:
                    // Street number and street name come from the Address extras bundle under the
                    // keys STREET_NUM and STREET_NAME rather than from a standard getter.
                    fieldValue = address.getExtras().getString("STREET_NUM");
                    break;
                case Street_Name:
                    fieldValue = address.getExtras().getString("STREET_NAME");
                    break;
                case City:
                    fieldValue = address.getLocality();
                    break;
                // Every regional token from R1 to R9 reads the same admin area, so a template
                // naming two of them prints the admin area twice.
                case Region:
                case State:
                case Province:
                case Territory:
                case Suburb:
                case Village:
                case Locality:
                case IslandName:
                case Prefecture:
                    fieldValue = address.getAdminArea();
                    break;
                // Z1 and Z2 both read the postal code, so they differ only by name in templates.
                case Zip:
                case PCode:
                    fieldValue = address.getPostalCode();
                    break;
                case Country:
                    fieldValue = address.getCountryName();
                    break;
                case Break:
                    fieldValue = NEWLINE;
                    break;
            }
        }
        return fieldValue != null ? fieldValue.trim() : "";
    }

    /**
     * Picks the template for a country and format type from the matching format map by ISO3 code.
     * When the lookup is skipped or finds nothing, it returns the built-in default for that type,
     * and since each of the four FormatTypes values has a default, the result is non-null for all
     * of them.
     */
    private static String getFormatTemplate(String countyCode, FormatTypes formatType) {
        String template = null;
        // The "" that getCountryCode returns for a missing place or Address is this same literal,
        // so that case skips loading and searching the tables; a null code still goes through the
        // lookup and simply finds no entry.
        if (countyCode != "") {
            initFormatTables();
            switch (formatType) {
                case FullAddress:
                    template = fullAddressFormats.get(countyCode);
                    break;
                case CityRegion:
                    template = cityRegionFormats.get(countyCode);
                    break;
                case Summary:
                    template = summaryFormats.get(countyCode);
                    break;
                case Street:
                    template = streetFormats.get(countyCode);
                    break;
                default:
                    break;
            }
        }

        if (template == null) {
            // Requested iso3 code is not found, go with default format.
            if (formatType == FormatTypes.FullAddress) {
                template = defaultFullAddressFormat;
            } else if (formatType == FormatTypes.CityRegion) {
                template = defaultCityRegionFormat;
            } else if (formatType == FormatTypes.Street) {
                template = defaultStreetFormat;
            } else if (formatType == FormatTypes.Summary) {
                template = defaultSummaryFormat;
            }
        }
        return template;
    }


    /**
     * Prefers the Address's stored lines, as getAddressLines returns them, and expands the
     * full-address template only when there are none. With no stored lines and the default
     * template, thoroughfare "12 Main St", locality "Springfield", admin area "IL", postal code
     * "62701" and country name "United States" give "12 Main St\nSpringfield IL 62701\nUnited
     * States".
     */
    public static String getFullAddress(Place place) {
        String ret = getAddressLines(place);
        if (!TextUtils.isEmpty(ret)) {
            return ret;
        } else {
            String countyCode = getCountryCode(place);
            String addressFormat = getFormatTemplate(countyCode, FormatTypes.FullAddress);
            return expandTemplate(addressFormat, place);
        }
    }

    /**
     * Linear scan for the first name key that contains the lower-cased input; returns that key's
     * ISO3 code, or null for null, empty or unmatched input. Because matching is by substring and
     * HashMap iteration order is unspecified, a short name found in several keys, such as "Korea"
     * or "Guinea", resolves to whichever matching key the iteration reaches first. "Germany" gives
     * DEU, but "Federal Republic of Germany" matches no key.
     */
    private static String findCountryCodeByName(String countryName) {
        String countryCode = null;
        if (countryName != null && countryName.length() > 0) {
            for (String name : countryNameToIso3.keySet()) {
                // Only the input is lower-cased, on each pass; the keys are already stored in
                // lower case.
                if (name.contains(countryName.toLowerCase())) {
                    countryCode = countryNameToIso3.get(name);
                    break;
                }
            }
        }
        return countryCode;
    }

    public static String getStreetLine(Place place) {
        String streetLine = "";
        Address address;
        if (place != null) {

            address = PlaceAddressAttributes.getAddress(place);
            if (address != null) {
                streetLine = address.getAddressLine(0);
                if (!TextUtils.isEmpty(streetLine)) {
                    return streetLine;
                }
            }
        }

        // Also reached when the place or Address is null; the country code is then "", expandLine
        // returns "" for every line, and the result is "".
        String countyCode = getCountryCode(place);
        String template = getFormatTemplate(countyCode, FormatTypes.Street);
        return expandTemplate(template, place);
    }

    /**
     * Applies the same stored-lines-first rule as getFullAddress, so the two differ only when the
     * Address has no lines. The summary template is used then, and its default "STREET BR CITY ,
     * R2 Z1" gives, for example, "12 Main St\nSpringfield IL 62701" with no country line.
     */
    public static String getSummary(Place place) {
        String ret = getAddressLines(place);
        if (!TextUtils.isEmpty(ret)) {
            return ret;
        } else {
            String countyCode = getCountryCode(place);
            String template = getFormatTemplate(countyCode, FormatTypes.Summary);
            return expandTemplate(template, place);
        }
    }

    /**
     * Expands each BR-separated template line with expandLine, drops lines that come out blank,
     * and joins the rest with single newlines. Since the split is on the letters BR, no other
     * template word may contain them. For example, "STREET BR CITY , R2" gives the parts "STREET "
     * and " CITY , R2"; when the street is empty only the city line is emitted, with no leading
     * newline.
     */
    private static String expandTemplate(String template, Place place) {
        StringBuilder ret = new StringBuilder();
        String[] lines = template.split(BREAK_TOKEN);
        String formattedLine;
        int prevLen = 0, lineLen;
        int lineCount = lines.length;
        for (int i = 0; i < lineCount; i++) {
            formattedLine = expandLine(lines[i], place);
            formattedLine = formattedLine.trim();
            // Measured after trimming, so a line that expands only to whitespace counts as empty
            // and contributes nothing.
            lineLen = formattedLine.length();
            if (lineLen > 0) {
                // A newline is added only when some earlier template line expanded to something;
                // prevLen holds the running total of the lengths so far.
                if (i != 0 && prevLen > 0) {
                    ret.append(NEWLINE);
                }
                ret.append(formattedLine);
            }
            // Accumulated across lines, so an empty line does not suppress the separator before
            // the next non-empty one.
            prevLen += lineLen;
        }
        return ret.toString();
    }

    /**
     * Expands one template line: it splits on single spaces, replaces each word found in
     * fieldTokens with its trimmed Address value, and skips unknown words and fields whose value
     * is blank. A space goes before a written value only when the previous word was a field, even
     * one whose value was blank, or the comma word; the comma itself is never written. The result
     * is trimmed, and a null place or Address gives "".
     */
    private static String expandLine(String line, Place place) {
        initFieldTokens();
        // The parts from the BR split keep their surrounding spaces, so " CITY , R4 Z2 " splits
        // into "", "CITY", ",", "R4", "Z2", with the trailing empty string dropped by split. The
        // leading "" is an unknown word and not a comma, so CITY gets no space before it.
        String[] words = line.split(" ");
        FormatFields field;
        FormatFields prevField = null;
        int wordCount = words.length;
        String prevWord = null;
        StringBuilder ret = null;
        Address address;
        if (place != null) {

            address = PlaceAddressAttributes.getAddress(place);
            if (address != null) {
                ret = new StringBuilder();
                String fieldValue;
                for (int i = 0; i < wordCount; i++) {
                    // Unknown words, including "" and ",", map to null and are only remembered as
                    // prevWord and prevField for the spacing rule below.
                    field = (FormatFields) fieldTokens.get(words[i]);
                    if (field != null) {
                        fieldValue = getFieldValue(address, field);
                        if (!TextUtils.isEmpty(fieldValue.trim())) {
                            // The first word never gets a separator; for later words prevWord was
                            // set at the end of the previous pass, so the comparison below never
                            // sees null.
                            if (i != 0) {
                                // Separate from a preceding field, or from a preceding comma token
                                if (prevField != null) {
                                    ret.append(SPACE);
                                } else {
                                    if (prevWord.compareTo(COMMA) == 0) {
                                        ret.append(SPACE);
                                    }
                                }
                            }
                            ret.append(fieldValue);
                        }
                    }
                    // Recorded even when the field's value was blank, so a following field still
                    // gets a space; a space left at the start of the line this way is removed by
                    // the final trim.
                    prevWord = words[i];
                    prevField = field;
                }
            }
        }
        // ret stays null only when the place or its Address is null, and both cases return "".
        return (ret != null) ? ret.toString().trim() : "";
    }
}
