/*
 * Converts between Place2 objects and GPX XML in both directions. For writing, a handler holding
 * one place (given to the constructor or to setPlace) builds, through getGpx, a document with
 * metadata and a single wpt whose extension carries the address and phone. For reading, the
 * handler is its own SAX content handler. startElement pushes a text buffer and reads lat/lon,
 * characters fills the top buffer, and endElement pops it to set the pending place's name,
 * timestamp or address fields, storing the place when a wpt or trkpt closes. parseFirstPlace needs
 * the String constructor and parsePlaces needs the File constructor.
 */
package com.garmin.android.framework.util.location;

import android.location.Address;
import android.os.Build;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class GpxPlaceHandler extends DefaultHandler {

    private static final String GPX_EXTENSIONS_NS = "http://www.garmin.com/xmlschemas/GpxExtensions/v3";
    /**
     * XML text read by parseFirstPlace; when set, parseXml reads it instead of file.
     */
    private String input;

    /**
     * GPX file read by parsePlaces; parseXml uses it only when input is null.
     */
    private File file;

    /**
     * Points collected during a parse. parseFirstPlace and parsePlaces must create it before
     * parseXml runs, because endElement adds to it.
     */
    private ArrayList<Place2> places;

    /**
     * The place written by getGpx or, during parsing, the point whose wpt/trkpt is open;
     * endElement swaps in a new empty Place2 after storing each one.
     */
    private Place2 place;

    /**
     * Built when an Address element opens inside the current point, and kept until the point ends,
     * so a PhoneNumber written after the closing Address tag is still captured.
     */
    private Address currentAddress;

    /**
     * Scratch buffer that characters uses to move each chunk onto the top of textStack; it is
     * emptied after every call.
     */
    private StringBuilder textBuffer;

    /**
     * Holds one text buffer per open element, so text inside child elements stays apart from the
     * parent's text; startElement pushes and endElement pops, which keeps the stack balanced.
     */
    private Stack<StringBuilder> textStack;

    /**
     * Constructor
     *
     * @param file containing the gpx xml
     */
    public GpxPlaceHandler(File file) {
        this.file = file;
    }

    public GpxPlaceHandler(Place2 place) {
        this.place = place;
    }

    public GpxPlaceHandler(String xml) {
        this.input = xml;
    }

    /**
     * Writes the WaypointExtension element for place, even when the place has no address, in which
     * case it is empty. Address children are written only for non-null fields. PhoneNumber goes
     * after the closing Address tag but inside the extension, which matches how endElement reads
     * it back.
     */
    private void writeWaypointExtension(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
        serializer.startTag(GPX_EXTENSIONS_NS, "WaypointExtension");
        if (AddressExtras.hasAddress(place)) {
            Address address = AddressExtras.getAddress(place);
            serializer.startTag(GPX_EXTENSIONS_NS, "Address");
            String streetAddr = address.getThoroughfare();
            if (streetAddr != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "StreetAddress");
                serializer.text(streetAddr);
                serializer.endTag(GPX_EXTENSIONS_NS, "StreetAddress");
            }
            String city = address.getLocality();
            if (city != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "City");
                serializer.text(city);
                serializer.endTag(GPX_EXTENSIONS_NS, "City");
            }
            String state = address.getAdminArea();
            if (state != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "State");
                serializer.text(state);
                serializer.endTag(GPX_EXTENSIONS_NS, "State");
            }
            String country = address.getCountryCode();
            if (country != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "Country");
                serializer.text(country);
                serializer.endTag(GPX_EXTENSIONS_NS, "Country");
            }
            String postalCode = address.getPostalCode();
            if (postalCode != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "PostalCode");
                serializer.text(postalCode);
                serializer.endTag(GPX_EXTENSIONS_NS, "PostalCode");
            }
            serializer.endTag(GPX_EXTENSIONS_NS, "Address");
            String phoneNumber = address.getPhone();
            if (phoneNumber != null) {
                serializer.startTag(GPX_EXTENSIONS_NS, "PhoneNumber");
                serializer.text(phoneNumber);
                serializer.endTag(GPX_EXTENSIONS_NS, "PhoneNumber");
            }
        }
        serializer.endTag(GPX_EXTENSIONS_NS, "WaypointExtension");
    }

    /**
     * Serializes place as a GPX 1.1 document with metadata and one wpt and returns the XML text,
     * or null if the factory or serializer throws one of the caught exceptions. place must be
     * non-null, as getGpx ensures.
     */
    private String buildGpxDocument() {
        String tmpText = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setValidating(true);
            XmlSerializer serializer = factory.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", false);
            // Prefixes are declared before the root tag is started so their namespace declarations
            // are written on gpx.
            serializer.setPrefix("", "http://www.topografix.com/GPX/1/1");
            serializer.setPrefix("gpxx", GPX_EXTENSIONS_NS);
            serializer.setPrefix("gpxtpx", "http://www.garmin.com/xmlschemas/TrackPointExtension/v1");
            serializer.setPrefix("xsi", "http://www.w3.org/2001/XMLSchema-instance");
            serializer.startTag(null, "gpx");
            serializer.attribute(null, "creator", Build.MODEL);
            serializer.attribute(null, "version", "1.1");
            serializer.attribute(null, "xsi:schemaLocation",
                    "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd " +
                    GPX_EXTENSIONS_NS + " http://www.garmin.com/xmlschemas/GpxExtensionsv3.xsd " +
                    "http://www.garmin.com/xmlschemas/TrackPointExtension/v1 http://www.garmin.com/xmlschemas/TrackPointExtensionv1.xsd");
            //metadata
            serializer.startTag(null, "metadata");
            //link
            serializer.startTag(null, "link");
            serializer.attribute(null, "href", "http://www.vendor.example");
            serializer.startTag(null, "text").text("Example Vendor").endTag(null, "text");
            serializer.endTag(null, "link");
            //time
            serializer.startTag(null, "time");
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss");
                serializer.text(df.format(cal.getTime()));
            serializer.endTag(null, "time");
            serializer.endTag(null, "metadata");
            //waypoint
            serializer.startTag(null, "wpt");
            // Double.toString turns 12.5 into "12.5". getLatitude and getLongitude throw
            // IllegalStateException when a coordinate is missing; that exception is caught below,
            // so such a place yields null.
            serializer.attribute(null, "lat", Double.toString(place.getLatitude()));
            serializer.attribute(null, "lon", Double.toString(place.getLongitude()));
            String name = place.getName();
            // A null name is replaced by tmpText, so a name element is always written.
            if (name == null) {
                name = tmpText;
            }
            serializer.startTag(null, "name").text(name).endTag(null, "name");

            serializer.startTag(null, "sym").text("Waypoint").endTag(null, "sym");

            serializer.startTag(null, "extensions");
            writeWaypointExtension(serializer);
            serializer.endTag(null, "extensions");

            serializer.endTag(null, "wpt");

            serializer.endTag(null, "gpx");
            serializer.endDocument();

            return writer.toString();
        }
        catch (XmlPullParserException e) {
            return null;
        }
        catch (IllegalArgumentException e) {
            return null;
        }
        catch (IllegalStateException e) {
            return null;
        }
        catch (IOException e) {
            return null;
        }
    }

    /**
     * Runs the SAX parse over input or file with this object as content handler and returns
     * places. An I/O, parse or configuration error stops the parse without being reported, leaving
     * places with the points that closed before the error.
     */
    private List<Place2> parseXml() {

        // Fresh buffers on each parse, so anything left by an aborted earlier parse cannot
        // unbalance the pushes and pops.
        textStack = new Stack<StringBuilder>();
        textBuffer = new StringBuilder();
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            try {
                // gpx data needs no external entities
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // the parser does not support these features
            }
            // startElement, characters and endElement callbacks come back into this object.
            xr.setContentHandler(this);
            // input wins whenever it is set; the file is read only for a handler built with the
            // File constructor.
            if (input == null) {
                xr.parse(new InputSource(new FileReader(file)));
            }
            else {
                xr.parse(new InputSource(new StringReader(input)));
            }
        }
        catch (IOException e) {
            // ignore the exception and return the places parsed so far
        }
        catch (SAXException e) {
            // ignore the exception and return the places parsed so far
        }
        catch (ParserConfigurationException e) {
            // ignore the exception and return the places parsed so far
        }

        return places;
    }

    /**
     * Returns null unless a place was given through the Place2 constructor or setPlace.
     */
    public String getGpx() {
        if (place == null)
            return null;
        return buildGpxDocument();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one element's text over several calls; each chunk is appended to the
        // builder on top of textStack, so the text accumulates per element.
        StringBuilder bufferText = textBuffer;
        bufferText.append(ch, start, length);
        String stackText = bufferText.toString();
        textStack.peek().append(stackText);
        bufferText.delete(0, bufferText.length());
    }

    /**
     * Parses the string given to the String constructor and returns its first wpt or trkpt.
     * Returns null when the handler has no string or no point closed before the parse ended.
     */
    public Place2 parseFirstPlace() {

        if (input == null)
            return null;

        places = new ArrayList<Place2>();

        parseXml();

        if (places.size() > 0)
            return places.get(0);

        return null;
    }

    /**
     * Parses the file given to the File constructor and returns every wpt and trkpt in document
     * order. Returns null without a file, and a partial or empty list when parsing fails.
     */
    public List<Place2> parsePlaces() {

        if (file == null)
            return null;

        places = new ArrayList<Place2>();

        parseXml();

        return places;
    }

    /**
     * A closing wpt or trkpt is stored first; then the element's text is popped and applied to the
     * place that is now pending. The text is used untrimmed, and empty text changes nothing.
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

        // Attaches any collected address, stores the finished point and starts a new Place2, so
        // later name, time and address elements belong to the next point.
        if (localName.equals("wpt") || localName.equals("trkpt")) {
            if (currentAddress != null) {
                AddressExtras.setAddress(place, currentAddress);
            }
            places.add(place);
            place = new Place2();
            currentAddress = null;
        }

        // The pop runs for every element, wpt and trkpt included, matching the push in
        // startElement.
        String tag = textStack.pop().toString();
        if (tag != null && tag.length() > 0) {

            // The null check skips a name that ends before any point has started, such as a
            // document-level name.
            if (localName.equals("name")) {
                if (place != null) {
                    place.setName(tag);
                    return;
                }
            }

            // Only times with milliseconds and a trailing Z match this pattern; other forms throw
            // ParseException and are skipped. Timestamps at or before the epoch are not stored.
            if (localName.equals("time") && place != null) {
                final SimpleDateFormat zZPattern =
                        new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                // the trailing 'Z' marks the time as UTC
                zZPattern.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date timeDate = zZPattern.parse(tag);
                    long timestamp = timeDate.getTime();
                    if (timestamp > 0)
                        place.getExtras().putLong(Place2.TIMESTAMP_KEY, timestamp);
                } catch (ParseException e) {
                    // just ignore
                }

                return;
            }

            // These fields are read only after an Address element has opened in the current point;
            // otherwise the elements are ignored.
            if (currentAddress != null) {
                if (localName.equals("StreetAddress"))
                    currentAddress.setThoroughfare(tag);
                else if (localName.equals("City"))
                    currentAddress.setLocality(tag);
                else if (localName.equals("State"))
                    currentAddress.setAdminArea(tag);
                else if (localName.equals("Country"))
                    currentAddress.setCountryCode(tag);
                else if (localName.equals("PostalCode"))
                    currentAddress.setPostalCode(tag);
                else if (localName.equals("PhoneNumber"))
                    currentAddress.setPhone(tag);
            }
        }
    }

    /**
     * Sets the place that getGpx writes; during a parse it also becomes the place that pending
     * elements fill.
     */
    public void setPlace(Place2 place) {
        this.place = place;
    }

    /**
     * A text buffer is pushed for every element before anything else, so endElement always has one
     * to pop.
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName,
            Attributes attr) throws SAXException {

        StringBuilder tagText = new StringBuilder();
        textStack.push(tagText);

        // A Place2 is created here only for the first point; later points reuse the one endElement
        // created.
        if (localName.equals("wpt") || localName.equals("trkpt")) {
            if (place == null)
                place = new Place2();

            // A missing or unparsable lat or lon leaves that coordinate unset, so hasLatitude or
            // hasLongitude stays false for the place.
            String attrVal = attr.getValue("lat");
            if (attrVal != null) {
                try {
                    place.setLatitude(Double.parseDouble(attrVal));
                } catch (NumberFormatException e) {
                    // no big deal, continue
                }
            }
            attrVal = attr.getValue("lon");
            if (attrVal != null) {
                    try {
                        place.setLongitude(Double.parseDouble(attrVal));
                    } catch (NumberFormatException e) {
                        // no big deal, continue
                    }
                }
        } else if (localName.equals("Address")) {
            // A new Address replaces any earlier one in the same point; it is attached to the
            // place when the point ends.
            currentAddress = new Address(Locale.getDefault());
        }
    }

}
