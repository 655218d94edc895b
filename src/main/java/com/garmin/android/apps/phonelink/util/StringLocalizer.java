/*
 * Fills language and country placeholders in strings from the default locale. The language is
 * replaced by fallback_language when it is not listed in supported_languages, and always for the
 * EULA, help and terms-of-use links.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import com.garmin.android.apps.phonelink.R;

import java.util.Locale;

public class StringLocalizer {
    private static final String tag = "i";

    /**
     * Linear, case-insensitive search; an empty array gives false.
     */
    private static boolean containsIgnoreCase(String value, String[] strings) {
        int count = strings.length;
        int i;
        for(i = 0; i < count; ++i) {
            if(value.equalsIgnoreCase(strings[i])) {
                return true;
            }
        }

        return false;
    }

    // Fills the {lang}/{LANG}/{country}/{COUNTRY} placeholders of s from the default locale
    public static String localize(Context context, String s) {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String[] supportedLanguages = context.getResources().getStringArray(R.array.supported_languages);
        // The three link strings are compared by full value and always use fallback_language.
        // Other strings keep the device language only if it is in supported_languages. Example:
        // with fr_CA and fr supported, "x/{lang}-{COUNTRY}" becomes "x/fr-CA".
        if(!s.equals(context.getString(R.string.link_eula)) && !s.equals(context.getString(R.string.link_help)) && !s.equals(context.getString(R.string.link_terms_of_use))) {
            if(!StringLocalizer.containsIgnoreCase(language, supportedLanguages)) {
                language = context.getString(R.string.fallback_language);
            }
        }
        else {
            language = context.getString(R.string.fallback_language);
        }

        // The braces are escaped because '{' is a regex metacharacter in replaceAll. The country
        // never falls back, so an empty country clears its placeholders.
        String localized = s.replaceAll("\\{lang\\}", language.toLowerCase()).replaceAll("\\{LANG\\}", language.toUpperCase()).replaceAll("\\{country\\}", country.toLowerCase()).replaceAll("\\{COUNTRY\\}", country.toUpperCase());
        new StringBuilder().append("localized=").append(localized);
        return localized;
    }
}
