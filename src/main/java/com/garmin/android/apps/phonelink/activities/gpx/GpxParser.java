/*
 * Reads a GPX document from a stream with an Android XmlPullParser and pulls out the first name
 * and the first time element it meets, plus whether the gpx start and end tags balance. parse sets
 * up the parser and hands it to parseDocument, which walks events and uses readTagText and
 * readText to take the text of a matched element. The result is always a GpxTrackInfo: parse
 * errors give one with null name, null time and singleRoot false. formatDate turns a Date into
 * text with the device's locale date format.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GpxParser
{
    private static final String NAMESPACE = null;

    /**
     * Gets the system short date format for the context before the null check, so a null date
     * returns "" after that lookup has already run.
     */
    public static String formatDate(Context context, Date date)
    {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        if (date == null)
        {
            return "";
        }

        return dateFormat.format(date);
    }

    /**
     * Never returns null and never throws: XML or I/O failures are swallowed and fall through to
     * the empty result below.
     */
    public static GpxTrackInfo parse(InputStream in)
    {
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing is on, so getName returns the local name and prefixed tags such
            // as a namespaced "name" still match.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            return parseDocument(parser, null, null, 0);
        }
        catch (XmlPullParserException | IOException e)
        {
        }

        // Reached only when parsing threw; this is the same shape as the empty-document result, so
        // callers cannot tell the two apart.
        return new GpxTrackInfo(null, null, false);
    }

    /**
     * Starts with name and time null and fills each at most once, so later name or time elements
     * are ignored. The level argument seeds xmlLevel, the running tag depth; rootCount adds one
     * per gpx start tag and subtracts one per gpx end tag.
     */
    private static GpxTrackInfo parseDocument(XmlPullParser parser, String name, String time, final int level)
            throws IOException, XmlPullParserException
    {
        int xmlLevel = level;
        int rootCount = 0;

        // Moves past START_DOCUMENT; an input with no events after it yields an empty,
        // non-single-root result.
        if (parser.next() == XmlPullParser.END_DOCUMENT)
        {
            return new GpxTrackInfo(null, null, false);
        }

        while (parser.getEventType() != XmlPullParser.END_DOCUMENT)
        {
            if (parser.getEventType() == XmlPullParser.START_TAG)
            {
                xmlLevel++;
                if ("gpx".equals(parser.getName()))
                {
                    rootCount++;
                }
            }

            if (parser.getEventType() == XmlPullParser.END_TAG)
            {
                xmlLevel--;
                if ("gpx".equals(parser.getName()))
                {
                    rootCount--;
                }
            }

            // The counters above see the current event, then the parser advances and only a newly
            // reached start tag is checked for name or time.
            parser.next(); // advance to the next event

            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }

            if (xmlLevel >= 1
                    && name == null
                    && "name".equals(parser.getName()))
            {
                // readTagText leaves the parser on the matching end tag, which the next loop pass
                // then counts.
                name = readTagText(parser, "name");
            }
            if (xmlLevel >= 0
                    && time == null
                    && "time".equals(parser.getName()))
            {
                time = readTagText(parser, "time");
            }
        }
        // singleRoot is true when gpx opens and closes the same number of times, for example once
        // each gives 1 - 1 = 0.
        return new GpxTrackInfo(name, time, rootCount == 0);
    }

    /**
     * Requires the parser to be on the start tag of the given name, reads its text, and requires
     * it to end on the matching end tag; a mismatch throws XmlPullParserException, which parse
     * turns into the empty result.
     */
    private static String readTagText(XmlPullParser parser, String tag) throws IOException, XmlPullParserException
    {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, tag);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, NAMESPACE, tag);

        return text;
    }

    /**
     * An empty element such as <name/> gives END_TAG instead of TEXT, so "" is returned and the
     * parser is already on the end tag. Otherwise nextTag skips to the end tag and throws if
     * another element is nested inside.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }
}
