/*
 * Holds the first name, parsed time and root-balance flag that GpxParser extracted from a GPX
 * document. The constructor turns the raw time text into a Date by trying three ISO-style patterns
 * in order. The setters let callers replace name and time afterwards.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p/>
 * This is a data class to hold valuable information
 * about a particular gpx file.
 * <p/>
 *
 */
public class GpxTrackInfo
{
    /**
     * Tried in order: numeric zone offset, a literal 'Z' read in the default time zone, then no
     * zone. DateFormat.parse(String) need not consume the whole string, so text with fractional
     * seconds fails the first two and matches the third, and the remainder is ignored.
     */
    private static final SimpleDateFormat[] FORMATS =
    {new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")};
    private String name;
    /**
     * Null when no time text was given or no pattern parsed it.
     */
    private Date time;
    /**
     * True when GpxParser counted matching gpx start and end tags.
     */
    private boolean singleRoot = false;

    /**
     * Unparseable time text is silently dropped, leaving time null rather than throwing.
     */
    public GpxTrackInfo(final String name, final String timeStr, final boolean singleRoot)
    {
        this.name = name;
        if (timeStr != null)
        {
            // the first format that matches wins
            for (DateFormat format : FORMATS)
            {
                try
                {
                    time = format.parse(timeStr);
                    break;
                }
                catch (ParseException e)
                {
                }
            }
        }

        this.singleRoot = singleRoot;
    }

    public String getName()
    {
        return name;
    }

    public Date getTime()
    {
        return time;
    }

    public boolean isSingleRoot()
    {
        return singleRoot;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    public void setTime(Date time)
    {
        this.time = time;
    }
}
