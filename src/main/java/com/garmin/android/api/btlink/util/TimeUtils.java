/*
 * Converts between millisecond spans and whole time units, and moves dates to noon. The "Between"
 * methods chain down to absoluteDifference, dividing by one unit at each step, and the "ToMillis"
 * methods chain upward by multiplying. atNoon works through the public sharedCalendar, so every
 * call changes that calendar's state.
 */
package com.garmin.android.api.btlink.util;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static Calendar sharedCalendar = Calendar.getInstance();

    public static long weeksBetween(long startDate, long endDate) {
        return daysBetween(startDate, endDate) / 7;
    }

    /**
     * Each level uses integer division and truncates. A difference of 90,061,000 ms gives 90,061
     * s, 1,501 min, 25 h and then 1 day.
     */
    public static long daysBetween(long startDate, long endDate) {
        return hoursBetween(startDate, endDate) / 24;
    }

    public static long yearsBetween(long startDate, long endDate) {
        // A year is fixed at 365 days, so 730 days gives 2 and 729 days gives 1.
        return daysBetween(startDate, endDate) / 365;
    }

    public static long weeksToMillis(long weeks) {
        return daysToMillis(weeks * 7);
    }

    public static long hoursBetween(long startDate, long endDate) {
        return minutesBetween(startDate, endDate) / 60;
    }

    public static long daysToMillis(long days) {
        return hoursToMillis(days * 24);
    }

    public static long hoursToMillis(long hours) {
        return minutesToMillis(hours * 60);
    }

    public static long minutesToMillis(long minutes) {
        return secondsToMillis(minutes * 60);
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000;
    }

    public static long minutesBetween(long startDate, long endDate) {
        return secondsBetween(startDate, endDate) / 60;
    }

    public static long secondsBetween(long startDate, long endDate) {
        return absoluteDifference(startDate, endDate) / 1000;
    }

    /**
     * Because the difference is made non-negative here, the order of the arguments doesn't change
     * any "Between" result.
     */
    public static long absoluteDifference(long startDate, long endDate) {
        return Math.abs(startDate - endDate);
    }

    /**
     * Mutates and returns the same Calendar and keeps its date fields. A null calendar is returned
     * unchanged.
     */
    public static Calendar setToNoon(Calendar calendar) {
        if (calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        return calendar;
    }

    /**
     * Returns a new Date read from the calendar after it is set to 12:00:00.000 in that calendar's
     * time zone. A null date returns null.
     */
    public static Date atNoon(Date date) {
        if (date != null) {
            sharedCalendar.setTime(date);
            date = setToNoon(sharedCalendar).getTime();
        }

        return date;
    }
}
