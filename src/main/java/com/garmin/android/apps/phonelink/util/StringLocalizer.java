package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import java.util.Locale;

public class StringLocalizer {
    private static final String tag = "i";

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
        String[] supportedLanguages = context.getResources().getStringArray(2130903048);
        // For these three strings the fallback language is used even when the device language is
        // supported.
        if(!s.equals(context.getString(2131689864)) && !s.equals(context.getString(2131689869)) && !s.equals(context.getString(2131689874))) {
            // Any other string uses the device language only if the supported array lists it,
            // compared ignoring case; otherwise it uses the same fallback.
            if(!StringLocalizer.containsIgnoreCase(language, supportedLanguages)) {
                language = context.getString(2131689741);
            }
        }
        else {
            language = context.getString(2131689741);
        }

        // The braces are escaped because replaceAll takes a regex. Each placeholder sets its own
        // case: de_AT turns "{lang}-{COUNTRY}" into "de-AT". An empty country empties both country
        // placeholders.
        String localized = s.replaceAll("\\{lang\\}", language.toLowerCase()).replaceAll("\\{LANG\\}", language.toUpperCase()).replaceAll("\\{country\\}", country.toLowerCase()).replaceAll("\\{COUNTRY\\}", country.toUpperCase());
        new StringBuilder().append("localized=").append(localized);
        return localized;
    }
}
