/*
 * Formats dates, joined lists and quoted values into display strings, and tests whether a string's
 * bytes decode as US-ASCII. The date and time formats are built once, at class load, from the
 * default locale's SHORT styles. joinArray hands its work to join, and formatArray passes each
 * element through formatValue.
 */
package com.garmin.android.api.btlink.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class TextFormatter {
    private static final String tag = "i";
    private static final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    private static final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        // Date and time are separated by one space, both in the default locale's SHORT style.
        return String.format("%s %s", dateFormat.format(date), timeFormat.format(date));
    }

    public static boolean isAscii(String input) {
        // The string is encoded with the platform default charset, and a fresh US-ASCII decoder
        // reports any byte above 0x7F as malformed, so "café" yields false while "cafe" yields
        // true.
        byte[] bytes = input.getBytes();
        try {
            Charset usAscii = Charset.forName("US-ASCII");
            CharsetDecoder decoder = usAscii.newDecoder();
            try {
                CharBuffer charBuffer = decoder.decode(ByteBuffer.wrap(bytes));
                String s = charBuffer.toString();
            } catch (CharacterCodingException e) {
                return false;
            }
        } catch (IllegalArgumentException badCharset) {
            badCharset.getMessage();
            return false;
        }
        return true;
    }

    /**
     * Null items become empty strings and the delimiter goes only between items, so [1, null, 3]
     * with ',' gives "1,,3" and an empty iterable gives "".
     */
    public static <T> String join(Iterable<T> what, char delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator<T> whatIterator = what.iterator();
        while (whatIterator.hasNext()) {
            T object = whatIterator.next();
            String itemAsString = (object != null) ? object.toString() : "";
            builder.append(itemAsString);
            if (whatIterator.hasNext()) {
                builder.append(delimiter);
            }
        }

        return builder.toString();
    }

    public static <T> String joinArray(T[] what, char delimiter) {
        // Copies the array into a list so that join's null handling and delimiter placement apply
        // unchanged.
        final List<T> list =  new ArrayList<T>();
        for (T item  : what) {
            list.add(item);
        }
        return join(list, delimiter);
    }

    /**
     * Needs at least one element, because the last element is appended outside the loop and an
     * empty array throws ArrayIndexOutOfBoundsException. For example, {"a", 3, null} gives
     * "a",3,"" with the quotes added by formatValue.
     */
    public static String formatArray(Object[] objects) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < objects.length - 1; ++i) {
            builder.append(formatValue(objects[i]));
            builder.append(",");
        }
        builder.append(formatValue(objects[objects.length - 1]));
        return builder.toString();
    }

    /**
     * Strings are wrapped in double quotes, null becomes an empty quoted string, and other objects
     * use toString, so the string "3" and the number 3 come out differently.
     */
    public static String formatValue(Object object) {
        if (object != null) {
            if (object instanceof String) {
                return String.format("\"%s\"", object.toString());
            } else {
                return object.toString();
            }
        }
        return "\"\"";
    }
}
