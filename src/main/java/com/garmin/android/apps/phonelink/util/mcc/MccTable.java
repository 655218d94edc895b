/*
 * Maps three-digit mobile country codes to lowercase ISO 3166 country codes through a static list
 * that the static initializer fills and then sorts by MCC. getCountryIso asks findEntry, which
 * binary-searches that sorted list with a probe entry holding only the code. It returns the
 * entry's country code, or an empty string when no entry matches. Each entry also carries a
 * standard number and an optional language, which the lookup never reads. Several codes share one
 * country, so the table maps from MCC to country only.
 */
package com.garmin.android.apps.phonelink.util.mcc;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Used to disambiguate and determine a mobile subscriber's home country.
 */
public final class MccTable {

    /**
     * The capacity of 240 only sizes the backing array; the list grows if more entries are added.
     * The list is package-visible and not final, so any entry added or moved after the static
     * block must be followed by another sort, or binarySearch in findEntry can miss codes that are
     * present.
     */
    static ArrayList<MccEntry> ENTRIES = new ArrayList<MccEntry>(240);

    static {
        // Each entry is an MCC, an ISO country code, a standard number and, in the four-argument
        // form, a language code; the three-argument form leaves language null. Entries are added
        // in ascending MCC order here, but correct lookups rest on the sort at the end of this
        // block, not on this order.
        ENTRIES.add(new MccEntry(202, "gr", 2));
        ENTRIES.add(new MccEntry(204, "nl", 2, "nl"));
        ENTRIES.add(new MccEntry(206, "be", 2));
        ENTRIES.add(new MccEntry(208, "fr", 2, "fr"));
        ENTRIES.add(new MccEntry(212, "mc", 2));
        ENTRIES.add(new MccEntry(213, "ad", 2));
        ENTRIES.add(new MccEntry(214, "es", 2, "es"));
        ENTRIES.add(new MccEntry(216, "hu", 2));
        ENTRIES.add(new MccEntry(218, "ba", 2));
        ENTRIES.add(new MccEntry(219, "hr", 2));
        ENTRIES.add(new MccEntry(220, "rs", 2));
        ENTRIES.add(new MccEntry(222, "it", 2, "it"));
        // Country and language are separate fields: 225 stores "va" with language "it", and
        // getCountryIso returns only "va".
        ENTRIES.add(new MccEntry(225, "va", 2, "it"));
        ENTRIES.add(new MccEntry(226, "ro", 2));
        ENTRIES.add(new MccEntry(228, "ch", 2, "de"));
        ENTRIES.add(new MccEntry(230, "cz", 2, "cs"));
        ENTRIES.add(new MccEntry(231, "sk", 2));
        ENTRIES.add(new MccEntry(232, "at", 2, "de"));
        // Both 234 and 235 resolve to "gb". Several MCCs may map to one country because lookups go
        // only from MCC to country.
        ENTRIES.add(new MccEntry(234, "gb", 2, "en"));
        ENTRIES.add(new MccEntry(235, "gb", 2, "en"));
        ENTRIES.add(new MccEntry(238, "dk", 2));
        ENTRIES.add(new MccEntry(240, "se", 2, "sv"));
        ENTRIES.add(new MccEntry(242, "no", 2));
        ENTRIES.add(new MccEntry(244, "fi", 2));
        ENTRIES.add(new MccEntry(246, "lt", 2)); // lithuania
        ENTRIES.add(new MccEntry(247, "lv", 2)); // latvia
        ENTRIES.add(new MccEntry(248, "ee", 2)); // estonia
        ENTRIES.add(new MccEntry(250, "ru", 2));
        ENTRIES.add(new MccEntry(255, "ua", 2)); // ukraine
        ENTRIES.add(new MccEntry(257, "by", 2)); // belarus
        ENTRIES.add(new MccEntry(259, "md", 2)); // moldova
        ENTRIES.add(new MccEntry(260, "pl", 2));
        ENTRIES.add(new MccEntry(262, "de", 2, "de"));
        ENTRIES.add(new MccEntry(266, "gi", 2)); // gibraltar
        ENTRIES.add(new MccEntry(268, "pt", 2));
        ENTRIES.add(new MccEntry(270, "lu", 2));
        ENTRIES.add(new MccEntry(272, "ie", 2, "en"));
        ENTRIES.add(new MccEntry(274, "is", 2));
        ENTRIES.add(new MccEntry(276, "al", 2)); // albania
        ENTRIES.add(new MccEntry(278, "mt", 2));
        ENTRIES.add(new MccEntry(280, "cy", 2));
        // 282 here and 289 below both give "ge", so getCountryIso returns the same code for
        // either.
        ENTRIES.add(new MccEntry(282, "ge", 2)); // georgia
        ENTRIES.add(new MccEntry(283, "am", 2)); // armenia
        ENTRIES.add(new MccEntry(284, "bg", 2));
        ENTRIES.add(new MccEntry(286, "tr", 2));
        ENTRIES.add(new MccEntry(288, "fo", 2));
        ENTRIES.add(new MccEntry(289, "ge", 2)); // georgia
        ENTRIES.add(new MccEntry(290, "gl", 2));
        ENTRIES.add(new MccEntry(292, "sm", 2));
        ENTRIES.add(new MccEntry(293, "si", 2));
        ENTRIES.add(new MccEntry(294, "mk", 2));
        ENTRIES.add(new MccEntry(295, "li", 2));
        ENTRIES.add(new MccEntry(297, "me", 2));  // montenegro
        ENTRIES.add(new MccEntry(302, "ca", 3, "en"));
        ENTRIES.add(new MccEntry(308, "pm", 2)); // saint pierre and miquelon
        // The seven codes 310 to 316 each have their own entry, all giving "us". A code past them
        // with no entry, such as 317, is not in the list and yields an empty string.
        ENTRIES.add(new MccEntry(310, "us", 3, "en"));
        ENTRIES.add(new MccEntry(311, "us", 3, "en"));
        ENTRIES.add(new MccEntry(312, "us", 3, "en"));
        ENTRIES.add(new MccEntry(313, "us", 3, "en"));
        ENTRIES.add(new MccEntry(314, "us", 3, "en"));
        ENTRIES.add(new MccEntry(315, "us", 3, "en"));
        ENTRIES.add(new MccEntry(316, "us", 3, "en"));
        ENTRIES.add(new MccEntry(330, "pr", 2));
        ENTRIES.add(new MccEntry(332, "vi", 2)); // us virgin islands
        ENTRIES.add(new MccEntry(334, "mx", 3));
        ENTRIES.add(new MccEntry(338, "jm", 3)); // jamaica
        ENTRIES.add(new MccEntry(340, "gp", 2)); // guadeloupe (but also martinique, guyana)
        ENTRIES.add(new MccEntry(342, "bb", 3)); // barbados
        ENTRIES.add(new MccEntry(344, "ag", 3)); // antigua
        ENTRIES.add(new MccEntry(346, "ky", 3)); // cayman islands
        ENTRIES.add(new MccEntry(348, "vg", 3)); // british virgin islands
        ENTRIES.add(new MccEntry(350, "bm", 2)); // bermuda
        ENTRIES.add(new MccEntry(352, "gd", 2)); // grenada
        ENTRIES.add(new MccEntry(354, "ms", 2)); // motserrat
        ENTRIES.add(new MccEntry(356, "kn", 2)); // st. kitts & nevis
        ENTRIES.add(new MccEntry(358, "lc", 2)); // st. lucia
        ENTRIES.add(new MccEntry(360, "vc", 2)); // st. vincent & the grenadines
        ENTRIES.add(new MccEntry(362, "an", 2)); // netherlands antilles
        ENTRIES.add(new MccEntry(363, "aw", 2)); // aruba
        ENTRIES.add(new MccEntry(364, "bs", 2)); // bahamas
        ENTRIES.add(new MccEntry(365, "ai", 3)); // anguilla
        ENTRIES.add(new MccEntry(366, "dm", 2)); // dominica
        ENTRIES.add(new MccEntry(368, "cu", 2)); // cuba
        ENTRIES.add(new MccEntry(370, "do", 2)); // dominican republic
        ENTRIES.add(new MccEntry(372, "ht", 2)); // haiti
        ENTRIES.add(new MccEntry(374, "tt", 2)); // trinidad & tobago
        ENTRIES.add(new MccEntry(376, "tc", 2)); // turks & caicos islands
        ENTRIES.add(new MccEntry(400, "az", 2)); // azerbaijan
        ENTRIES.add(new MccEntry(401, "kz", 2)); // kazakhstan
        ENTRIES.add(new MccEntry(402, "bt", 2)); // bhutan
        // 404 and 405 both resolve to "in".
        ENTRIES.add(new MccEntry(404, "in", 2));
        ENTRIES.add(new MccEntry(405, "in", 2));
        ENTRIES.add(new MccEntry(410, "pk", 2)); // pakistan
        ENTRIES.add(new MccEntry(412, "af", 2)); // afghanistan
        ENTRIES.add(new MccEntry(413, "lk", 2)); // sri lanka
        ENTRIES.add(new MccEntry(414, "mm", 2)); // myanmar
        ENTRIES.add(new MccEntry(415, "lb", 2)); // lebanon
        ENTRIES.add(new MccEntry(416, "jo", 2)); // jordan
        ENTRIES.add(new MccEntry(417, "sy", 2)); // syria
        ENTRIES.add(new MccEntry(418, "iq", 2)); // iraq
        ENTRIES.add(new MccEntry(419, "kw", 2)); // kuwait
        ENTRIES.add(new MccEntry(420, "sa", 2)); // saudia arabia
        ENTRIES.add(new MccEntry(421, "ye", 2)); // yemen
        ENTRIES.add(new MccEntry(422, "om", 2)); // oman
        ENTRIES.add(new MccEntry(423, "ps", 2)); // palestinian authority
        ENTRIES.add(new MccEntry(424, "ae", 2)); // united arab emirates
        ENTRIES.add(new MccEntry(425, "il", 2)); // israel
        ENTRIES.add(new MccEntry(426, "bh", 2)); // bahrain
        ENTRIES.add(new MccEntry(427, "qa", 2)); // qatar
        ENTRIES.add(new MccEntry(428, "mn", 2)); // mongolia
        ENTRIES.add(new MccEntry(429, "np", 2)); // nepal
        // 430 and 431 give "ae", the same code as 424, so three MCCs share one ISO value.
        ENTRIES.add(new MccEntry(430, "ae", 2));
        ENTRIES.add(new MccEntry(431, "ae", 2));
        ENTRIES.add(new MccEntry(432, "ir", 2)); // iran
        ENTRIES.add(new MccEntry(434, "uz", 2)); // uzbekistan
        ENTRIES.add(new MccEntry(436, "tj", 2)); // tajikistan
        ENTRIES.add(new MccEntry(437, "kg", 2)); // kyrgyzstan
        ENTRIES.add(new MccEntry(438, "tm", 2)); // turkmenistan
        ENTRIES.add(new MccEntry(440, "jp", 2, "ja"));
        ENTRIES.add(new MccEntry(441, "jp", 2, "ja"));
        ENTRIES.add(new MccEntry(450, "kr", 2, "ko"));
        ENTRIES.add(new MccEntry(452, "vn", 2)); // viet nam
        ENTRIES.add(new MccEntry(454, "hk", 2)); // hong kong
        ENTRIES.add(new MccEntry(455, "mo", 2)); // macau
        ENTRIES.add(new MccEntry(456, "kh", 2)); // cambodia
        ENTRIES.add(new MccEntry(457, "la", 2)); // laos
        // 460 and 461 both give "cn" with language "zh".
        ENTRIES.add(new MccEntry(460, "cn", 2, "zh"));
        ENTRIES.add(new MccEntry(461, "cn", 2, "zh"));
        ENTRIES.add(new MccEntry(466, "tw", 2)); // taiwan
        ENTRIES.add(new MccEntry(467, "kp", 2)); // north korea
        ENTRIES.add(new MccEntry(470, "bd", 2));
        ENTRIES.add(new MccEntry(472, "mv", 2)); // maldives
        ENTRIES.add(new MccEntry(502, "my", 2));
        ENTRIES.add(new MccEntry(505, "au", 2, "en"));
        ENTRIES.add(new MccEntry(510, "id", 2)); // indonesia
        ENTRIES.add(new MccEntry(514, "tl", 2)); // east timor
        ENTRIES.add(new MccEntry(515, "ph", 2)); // philippines
        ENTRIES.add(new MccEntry(520, "th", 2)); // thailand
        ENTRIES.add(new MccEntry(525, "sg", 2, "en"));
        ENTRIES.add(new MccEntry(528, "bn", 2)); // brunei
        ENTRIES.add(new MccEntry(530, "nz", 2, "en"));
        ENTRIES.add(new MccEntry(534, "mp", 2)); // northern mariana islands
        ENTRIES.add(new MccEntry(535, "gu", 2)); // guam
        ENTRIES.add(new MccEntry(536, "nr", 2)); // nauru
        ENTRIES.add(new MccEntry(537, "pg", 2)); // papua new guinea
        ENTRIES.add(new MccEntry(539, "to", 2)); // tonga
        ENTRIES.add(new MccEntry(540, "sb", 2)); // soloman islands
        ENTRIES.add(new MccEntry(541, "vu", 2)); // vanuatu
        ENTRIES.add(new MccEntry(542, "fj", 2)); // fiji
        ENTRIES.add(new MccEntry(543, "wf", 2)); // wallis and futuna
        ENTRIES.add(new MccEntry(544, "as", 2)); // american samoa
        ENTRIES.add(new MccEntry(545, "ki", 2)); // kiribati
        ENTRIES.add(new MccEntry(546, "nc", 2)); // new caledonia
        ENTRIES.add(new MccEntry(547, "pf", 2)); // french polynesia
        ENTRIES.add(new MccEntry(548, "ck", 2)); // cook islands
        ENTRIES.add(new MccEntry(549, "ws", 2)); // samoa
        ENTRIES.add(new MccEntry(550, "fm", 2)); // micronesia
        ENTRIES.add(new MccEntry(551, "mh", 2)); // marshall islands
        ENTRIES.add(new MccEntry(552, "pw", 2)); // palau
        ENTRIES.add(new MccEntry(602, "eg", 2));
        ENTRIES.add(new MccEntry(603, "dz", 2));
        ENTRIES.add(new MccEntry(604, "ma", 2));
        ENTRIES.add(new MccEntry(605, "tn", 2));
        ENTRIES.add(new MccEntry(606, "ly", 2));
        ENTRIES.add(new MccEntry(607, "gm", 2)); // the gambia
        ENTRIES.add(new MccEntry(608, "sn", 2)); // senegal
        ENTRIES.add(new MccEntry(609, "mr", 2)); // mauritania
        ENTRIES.add(new MccEntry(610, "ml", 2)); // mali
        ENTRIES.add(new MccEntry(611, "gn", 2)); // guinea
        ENTRIES.add(new MccEntry(612, "ci", 2)); // cote d'ivoire (ivory coast)
        ENTRIES.add(new MccEntry(613, "bf", 2)); // burkina faso
        ENTRIES.add(new MccEntry(614, "ne", 2)); // niger
        ENTRIES.add(new MccEntry(615, "tg", 2)); // togo
        ENTRIES.add(new MccEntry(616, "bj", 2)); // benin
        ENTRIES.add(new MccEntry(617, "mu", 2)); // mauritius
        ENTRIES.add(new MccEntry(618, "lr", 2)); // liberia
        ENTRIES.add(new MccEntry(619, "sl", 2)); // sierra leone
        ENTRIES.add(new MccEntry(620, "gh", 2)); // ghana
        ENTRIES.add(new MccEntry(621, "ng", 2)); // nigeria
        ENTRIES.add(new MccEntry(622, "td", 2)); // chad
        ENTRIES.add(new MccEntry(623, "cf", 2)); // central african republic
        ENTRIES.add(new MccEntry(624, "cm", 2)); // cameroon
        ENTRIES.add(new MccEntry(625, "cv", 2)); // cape verde
        ENTRIES.add(new MccEntry(626, "st", 2)); // sao tome and principe
        ENTRIES.add(new MccEntry(627, "gq", 2)); // equatorial guinea
        ENTRIES.add(new MccEntry(628, "ga", 2)); // gabon
        ENTRIES.add(new MccEntry(629, "cg", 2)); // congo (republic of)
        ENTRIES.add(new MccEntry(630, "cd", 2)); // congo (democractic republic of)
        ENTRIES.add(new MccEntry(631, "ao", 2)); // angola
        ENTRIES.add(new MccEntry(632, "gw", 2)); // guinea-bissau
        ENTRIES.add(new MccEntry(633, "sc", 2)); // seychelles
        ENTRIES.add(new MccEntry(634, "sd", 2)); // sudan
        ENTRIES.add(new MccEntry(635, "rw", 2)); // rwanda
        ENTRIES.add(new MccEntry(636, "et", 2)); // ethiopia
        ENTRIES.add(new MccEntry(637, "so", 2)); // somali democratic republic
        ENTRIES.add(new MccEntry(638, "dj", 2)); // djibouti
        ENTRIES.add(new MccEntry(639, "ke", 2)); // kenya
        ENTRIES.add(new MccEntry(640, "tz", 2)); // tanzania
        ENTRIES.add(new MccEntry(641, "ug", 2)); // uganda
        ENTRIES.add(new MccEntry(642, "bi", 2)); // burundi
        ENTRIES.add(new MccEntry(643, "mz", 2)); // mozambique
        ENTRIES.add(new MccEntry(645, "zm", 2)); // zambia
        ENTRIES.add(new MccEntry(646, "mg", 2)); // madagascar
        ENTRIES.add(new MccEntry(647, "re", 2)); // reunion island
        ENTRIES.add(new MccEntry(648, "zw", 2)); // zimbabwe
        ENTRIES.add(new MccEntry(649, "na", 2)); // namibia
        ENTRIES.add(new MccEntry(650, "mw", 2)); // malawi
        ENTRIES.add(new MccEntry(651, "ls", 2)); // lesotho
        ENTRIES.add(new MccEntry(652, "bw", 2)); // botswana
        ENTRIES.add(new MccEntry(653, "sz", 2)); // swaziland
        ENTRIES.add(new MccEntry(654, "km", 2)); // comoros
        ENTRIES.add(new MccEntry(655, "za", 2, "en"));
        ENTRIES.add(new MccEntry(657, "er", 2)); // eritrea
        ENTRIES.add(new MccEntry(702, "bz", 2)); // belize
        ENTRIES.add(new MccEntry(704, "gt", 2)); // guatemala
        ENTRIES.add(new MccEntry(706, "sv", 2)); // el salvador
        ENTRIES.add(new MccEntry(708, "hn", 3));
        ENTRIES.add(new MccEntry(710, "ni", 2)); // nicaragua
        ENTRIES.add(new MccEntry(712, "cr", 2)); // costa rica
        ENTRIES.add(new MccEntry(714, "pa", 2));
        ENTRIES.add(new MccEntry(716, "pe", 2));
        ENTRIES.add(new MccEntry(722, "ar", 3));
        ENTRIES.add(new MccEntry(724, "br", 2));
        ENTRIES.add(new MccEntry(730, "cl", 2)); // chile
        ENTRIES.add(new MccEntry(732, "co", 3));
        ENTRIES.add(new MccEntry(734, "ve", 2)); // venezuela
        ENTRIES.add(new MccEntry(736, "bo", 2)); // bolivia
        ENTRIES.add(new MccEntry(738, "gy", 2)); // guyana
        ENTRIES.add(new MccEntry(740, "ec", 2)); // ecuador
        ENTRIES.add(new MccEntry(742, "gf", 2)); // french guiana
        ENTRIES.add(new MccEntry(744, "py", 2)); // paraguay
        ENTRIES.add(new MccEntry(746, "sr", 2)); // suriname
        ENTRIES.add(new MccEntry(748, "uy", 2)); // uruguay
        // 750 is the highest code added, so getCountryIso for any larger value finds no entry and
        // returns an empty string.
        ENTRIES.add(new MccEntry(750, "fk", 2)); // falkland islands
        // Sorting by compareTo, which compares only mcc, puts the list in the ascending order
        // Collections.binarySearch requires. Without it, a search could return a negative index
        // for a code that is present. The sort is stable, so entries with equal MCCs would keep
        // their insertion order, but binarySearch may return any one of several equal entries.
        Collections.sort(ENTRIES);
    }

    /**
     * Return an ISO 3166 country code (without the region) for a three digit mobile country code (MCC).
     *
     * @param mcc A three digit mobile country code.
     * @return ISO 3166 country code, or an empty string if none exists.
     */
    public static String getCountryIso(final int mcc) {
        // Worked example: 262 is found and returns "de". 203 has no entry, so findEntry returns
        // null and the result is "". Callers get an empty string rather than null for an unknown
        // code.
        final MccEntry entry = findEntry(mcc);
        if (entry == null) {
            return "";
        }
        return entry.countryIso;
    }

    private static MccEntry findEntry(int mcc) {
        // The probe needs only mcc because compareTo reads nothing else; its null country and 0
        // standard are never read.
        final MccEntry key = new MccEntry(mcc, null, 0);
        // binarySearch returns the matching index, or minus the insertion point minus one when the
        // code is absent. For 203, which falls between 202 at index 0 and 204 at index 1, it
        // returns -2, so any negative index means no entry.
        final int index = Collections.binarySearch(ENTRIES, key);
        if (index < 0) {
            return null;
        }
        // A non-negative index is a position in the sorted list, and the entry at that position is
        // returned.
        return ENTRIES.get(index);
    }

    /**
     * Holds one row of the table. Ordering uses the MCC alone, so two entries with the same code
     * compare as equal whatever their other fields.
     */
    static class MccEntry implements Comparable<MccEntry> {
        int mcc;
        String countryIso;
        /**
         * standard and language are stored but not read by any method in this class.
         */
        int standard;
        String language;

        @Override
        public int compareTo(MccEntry other) {
            // Subtraction orders by MCC ascending: comparing 202 with 204 gives -2, so 202 sorts
            // first.
            return this.mcc - other.mcc;
        }

        MccEntry(int mcc, String countryIso, int standard) {
            // Delegates to the full constructor with a null language.
            this(mcc, countryIso, standard, null);
        }

        MccEntry(int mcc, String countryIso, int standard, String language) {
            this.mcc = mcc;
            this.countryIso = countryIso;
            this.standard = standard;
            this.language = language;
        }

    }

}
