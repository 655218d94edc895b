/*
 * Small string helpers for HTML text: swapping a separator glyph for a degree sign, blank checks
 * and markup stripping.
 */
package com.garmin.android.apps.phonelink.util;

import android.text.Html;
import android.text.TextUtils;

public class HtmlStringUtils {
    public static final String MIME_TYPE_HTML = "text/html";
    public static final int SEPARATOR_GLYPH_CODE = 57520;

    /**
     * Every char with code SEPARATOR_GLYPH_CODE becomes the first char of the decoded "&deg;"
     * entity, the degree sign; a null s throws NullPointerException.
     */
    public static String replaceGlyphWithDegree(String s) {
        return s.replace((char) SEPARATOR_GLYPH_CODE, Html.fromHtml("&deg;").charAt(0));
    }

    /**
     * True for null, empty or whitespace-only text; trim drops characters up to U+0020, so a
     * string of spaces and tabs counts as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }

    /** The text of an HTML fragment, markup dropped and entities decoded. */
    public static String toPlainText(String html) {
        return Html.fromHtml(html).toString();
    }
}
