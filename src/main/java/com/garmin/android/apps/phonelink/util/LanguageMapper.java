/*
 * Maps the locale from the app's resource configuration to the generated Languages enum, and
 * decides text direction from a locale's display name. The language code picks the value; the
 * country matters only for English and Spanish. Languages with no match fall back to ENGLISH_US.
 * isRtlDefault applies isRtl to the JVM default locale, which can differ from the configuration
 * locale used by getLanguage.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import com.garmin.proto.generated.DataTypesProto.Languages;

import java.util.Locale;

public class LanguageMapper {
    public static Languages getLanguage(Context context) {
        Languages result;
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if("en".equals(language)) {
            // Example: en_AU gives ENGLISH_UK, and en_CA gives ENGLISH_US.
            if("GB".equals(country) || "AU".equals(country)) {
                result = Languages.ENGLISH_UK;
            }
            else {
                result = Languages.ENGLISH_US;
            }
        }
        else if("cs".equals(language)) {
            result = Languages.CZECH;
        }
        else if("pl".equals(language)) {
            result = Languages.POLISH;
        }
        else if("ru".equals(language)) {
            result = Languages.RUSSIAN;
        }
        else if("da".equals(language)) {
            result = Languages.DANISH;
        }
        else if("fi".equals(language)) {
            result = Languages.FINNISH;
        }
        else if("es".equals(language)) {
            // Only Chile maps to SPANISH; es_MX and es_ES both map to SPANISH_SPAIN.
            if("CL".equals(country)) {
                result = Languages.SPANISH;
            }
            else {
                result = Languages.SPANISH_SPAIN;
            }
        }
        else if("sv".equals(language)) {
            result = Languages.SWEDISH;
        }
        else if("pt".equals(language)) {
            // Every Portuguese locale, including pt_BR, maps to PORTUGUESE_PORTUGAL.
            result = Languages.PORTUGUESE_PORTUGAL;
        }
        else if("af".equals(language)) {
            result = Languages.AFRIKAANS;
        }
        else if("el".equals(language)) {
            result = Languages.GREEK;
        }
        else if("fr".equals(language)) {
            result = Languages.FRENCH_FRANCE;
        }
        else if("de".equals(language)) {
            result = Languages.GERMAN;
        }
        else if("it".equals(language)) {
            result = Languages.ITALIAN;
        }
        else if("nl".equals(language)) {
            result = Languages.DUTCH;
        }
        else if("nb".equals(language)) {
            // Only the code "nb" matches here; a locale reporting "no" falls through to the
            // default.
            result = Languages.NORWEGIAN_BOKMAL;
        }
        else if("ar".equals(language)) {
            result = Languages.ARABIC;
        }
        else {
            // Any unmatched language, e.g. ja, becomes ENGLISH_US.
            result = Languages.ENGLISH_US;
        }

        return result;
    }

    public static boolean isRtlDefault() {
        return LanguageMapper.isRtl(Locale.getDefault());
    }

    // Right-to-left if the first character of the locale's display name is RTL
    public static boolean isRtl(Locale locale) {
        // getDisplayName() names the locale in the default display language. For example, an
        // Arabic locale shown while the default is English gives "Arabic", which reads
        // left-to-right.
        byte directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        // 1 and 2 are Character.DIRECTIONALITY_RIGHT_TO_LEFT and
        // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.
        return directionality == 1 || directionality == 2;
    }
}
