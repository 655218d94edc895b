/*
 * Static helpers that store and read a Place's social-network attributes as typed entries in its
 * extras Bundle. Each attribute has its own "social." key. Setters write straight into
 * place.getExtras() and need a non-null place. The get methods accept a null place or null extras
 * and then return a default: null for strings, bundles and lists, -1 for most counts, and 0 for
 * the here-now count. The has methods report whether a string entry is non-empty. A value is
 * stored with a set method and read back with the matching get or has method; no state is kept
 * outside the Place's extras.
 */
package app.place.attributes;

import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;

public class PlaceSocialData {

    /**
     * The "social." prefix keeps these keys apart from the "suggestion.", "traffic." and
     * "transitstop." keys that other helper classes write into the same extras of a Place.
     */
    private static final String NETWORK_ID_KEY = "social.networkId";
    private static final String LINK_KEY = "social.link";
    private static final String CATEGORY_KEY = "social.category";
    private static final String URL_KEY = "social.url";
    private static final String TWITTER_KEY = "social.twitter";
    private static final String ICON_URL_KEY = "social.iconUrl";
    private static final String DESCRIPTION_KEY = "social.description";
    private static final String SPECIAL_MESSAGE_KEY = "social.special_message";
    private static final String SPECIAL_TITLE_KEY = "social.special_title";

    /**
     * The keys in this group hold int counts. They are written with putInt and read back by
     * getters that check containsKey first.
     */
    private static final String CHECKINS_KEY = "social.checkins";
    private static final String USERS_KEY = "social.users";
    private static final String HERE_NOW_KEY = "social.herenow";
    private static final String FRIENDS_HERE_KEY = "social.friendsHere";
    private static final String LIKES_KEY = "social.likes";
    private static final String BEEN_HERE_KEY = "social.beenHere";

    private static final String RECOMMENDATION_KEY = "social.recommendation";

    private static final String MAYOR_KEY = "social.mayor";
    private static final String TIP_KEY = "social.tip";
    private static final String MENU_URL_KEY = "social.menuUrl";
    private static final String EVENTS_KEY = "social.events";

    /**
     * Holds an ArrayList of Bundles, stored as a parcelable list rather than a string.
     */
    private static final String USERS_HERE_NOW_KEY = "social.usersHereNow";

    /**
     * Returns true only for a non-null place whose network id is neither null nor "".
     * TextUtils.isEmpty treats both as empty, so setNetworkId(place, "") reads as absent. Unlike
     * the get methods, this does not null-check getExtras().
     */
    public static boolean hasNetworkId(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.NETWORK_ID_KEY));
        }
        return false;
    }

    /**
     * Delegates to hasNetworkId, so both methods answer the same for every input, including null.
     */
    public static boolean hasNetworkIdValue(Place place) {
        return hasNetworkId(place);
    }

    public static boolean hasUrl(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.URL_KEY));
        }
        return false;
    }

    /**
     * Tests only that the key is present. After setUsersHereNow(place, null) this still returns
     * true while getUsersHereNow returns null. A null place throws NullPointerException here
     * because there is no null check.
     */
    public static boolean hasUsersHereNow(Place place) {
        return place.getExtras().containsKey(USERS_HERE_NOW_KEY);
    }

    /**
     * Setters do no null checks, so a null place, or a place without extras, throws
     * NullPointerException. A stored 0 is read back as 0, which getBeenHere keeps apart from the
     * unset value -1.
     */
    public static void setBeenHere(Place place, int val) {
        place.getExtras().putInt(BEEN_HERE_KEY, val);
    }

    /**
     * Passing null stores a null mapping. hasCategory then reports false and getCategory returns
     * null.
     */
    public static void setCategory(Place place, String category) {
        place.getExtras().putString(CATEGORY_KEY, category);
    }

    public static void setCheckins(Place place, int val) {
        place.getExtras().putInt(CHECKINS_KEY, val);
    }

    public static void setDescription(Place place, String description) {
        place.getExtras().putString(DESCRIPTION_KEY, description);
    }

    /**
     * Writes a String under MAYOR_KEY, the same key setMayorBundle uses for a Bundle. Whichever of
     * the two setters runs last replaces the other's value.
     */
    public static void setMayor(Place place, String mayor) {
        place.getExtras().putString(MAYOR_KEY, mayor);
    }

    public static void setFriendsHere(Place place, int val) {
        place.getExtras().putInt(FRIENDS_HERE_KEY, val);
    }

    public static void setHereNow(Place place, int val) {
        place.getExtras().putInt(HERE_NOW_KEY, val);
    }

    public static void setIconUrl(Place place, String iconUrl) {
        place.getExtras().putString(ICON_URL_KEY, iconUrl);
    }

    public static void setLikes(Place place, int val) {
        place.getExtras().putInt(LIKES_KEY, val);
    }

    /**
     * Same rule as hasNetworkId: null and "" both count as absent, and a null place gives false.
     */
    public static boolean hasIconUrl(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.ICON_URL_KEY));
        }
        return false;
    }

    public static boolean hasDescription(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.DESCRIPTION_KEY));
        }
        return false;
    }

    public static void setLink(Place place, String link) {
        place.getExtras().putString(LINK_KEY, link);
    }

    public static boolean hasLink(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.LINK_KEY));
        }
        return false;
    }

    /**
     * Shares MAYOR_KEY with setMayor. After this call, a mayor string stored earlier is gone.
     */
    public static void setMayorBundle(Place place, Bundle bundle) {
        place.getExtras().putBundle(MAYOR_KEY, bundle);
    }

    public static void setMenuUrl(Place place, String menuUrl) {
        place.getExtras().putString(MENU_URL_KEY, menuUrl);
    }

    public static void setNetworkId(Place place, String networkId) {
        place.getExtras().putString(NETWORK_ID_KEY, networkId);
    }

    public static void setRecommendation(Place place, String recommendation) {
        place.getExtras().putString(RECOMMENDATION_KEY, recommendation);
    }

    public static void setSpecialMessage(Place place, String specialMessage) {
        place.getExtras().putString(SPECIAL_MESSAGE_KEY, specialMessage);
    }

    /**
     * A special message stored as "" reads as absent here, although getSpecialMessage returns "".
     */
    public static boolean hasSpecialMessage(Place place) {
        if (place != null) {
            String specialMessage = place.getExtras().getString(SPECIAL_MESSAGE_KEY);
            return !TextUtils.isEmpty(specialMessage);
        }
        return false;
    }

    public static void setSpecialTitle(Place place, String specialTitle) {
        place.getExtras().putString(SPECIAL_TITLE_KEY, specialTitle);
    }

    public static void setTip(Place place, String tip) {
        place.getExtras().putString(TIP_KEY, tip);
    }

    public static void setTwitter(Place place, String twitter) {
        place.getExtras().putString(TWITTER_KEY, twitter);
    }

    public static void setUrl(Place place, String url) {
        place.getExtras().putString(URL_KEY, url);
    }

    public static void setUsers(Place place, int val) {
        place.getExtras().putInt(USERS_KEY, val);
    }

    /**
     * Stores the list under USERS_HERE_NOW_KEY. Even a null list makes hasUsersHereNow return
     * true.
     */
    public static void setUsersHereNow(Place place, ArrayList<Bundle> usersBundles) {
        place.getExtras().putParcelableArrayList(USERS_HERE_NOW_KEY, usersBundles);
    }

    /**
     * The containsKey guard matters because Bundle.getInt returns 0 for a missing key. Without it,
     * an unset count would look the same as a stored 0. For example, a fresh place returns -1, and
     * after setBeenHere(place, 0) it returns 0. The other count getters except getHereNow follow
     * the same pattern.
     */
    public static int getBeenHere(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(BEEN_HERE_KEY)) {
                return bundle.getInt(BEEN_HERE_KEY);
            }
        }
        return -1;
    }

    /**
     * String getters return null for a null place, null extras or a missing key. Bundle.getString
     * also yields null when the key holds a value of another type.
     */
    public static String getCategory(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(CATEGORY_KEY);
            }
        }
        return null;
    }

    public static int getCheckins(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(CHECKINS_KEY)) {
                return bundle.getInt(CHECKINS_KEY);
            }
        }
        return -1;
    }

    public static String getDescription(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(DESCRIPTION_KEY);
            }
        }
        return null;
    }

    public static String getEvents(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(EVENTS_KEY);
            }
        }
        return null;
    }

    public static int getFriendsHere(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(FRIENDS_HERE_KEY)) {
                return bundle.getInt(FRIENDS_HERE_KEY);
            }
        }
        return -1;
    }

    /**
     * Unlike the other count getters, this defaults to 0 rather than -1. An unset here-now count
     * and a stored 0 both read as 0.
     */
    public static int getHereNow(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(HERE_NOW_KEY)) {
                return bundle.getInt(HERE_NOW_KEY);
            }
        }
        return 0;
    }

    public static String getIconUrl(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(ICON_URL_KEY);
            }
        }
        return null;
    }

    public static int getLikes(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(LIKES_KEY)) {
                return bundle.getInt(LIKES_KEY);
            }
        }
        return -1;
    }

    public static String getLink(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(LINK_KEY);
            }
        }
        return null;
    }

    /**
     * Returns null when the last value written under MAYOR_KEY was the String from setMayor.
     * Bundle.getBundle returns null on a type mismatch.
     */
    public static Bundle getMayorBundle(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getBundle(MAYOR_KEY);
            }
        }
        return null;
    }

    public static String getMenuUrl(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(MENU_URL_KEY);
            }
        }
        return null;
    }

    public static String getNetworkId(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(NETWORK_ID_KEY);
            }
        }
        return null;
    }

    public static String getRecommendation(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(RECOMMENDATION_KEY);
            }
        }
        return null;
    }

    public static String getSpecialMessage(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SPECIAL_MESSAGE_KEY);
            }
        }
        return null;
    }

    public static String getSpecialTitle(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SPECIAL_TITLE_KEY);
            }
        }
        return null;
    }

    public static String getTip(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(TIP_KEY);
            }
        }
        return null;
    }

    public static String getTwitter(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(TWITTER_KEY);
            }
        }
        return null;
    }

    /**
     * Twitter values stored as null or "" both give false. A null place also gives false.
     */
    public static boolean hasTwitter(Place place) {
        if (place != null) {
            return !TextUtils.isEmpty(place.getExtras().getString(PlaceSocialData.TWITTER_KEY));
        }
        return false;
    }

    public static String getUrl(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(URL_KEY);
            }
        }
        return null;
    }

    public static int getUsers(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null && bundle.containsKey(USERS_KEY)) {
                return bundle.getInt(USERS_KEY);
            }
        }
        return -1;
    }

    /**
     * Returns the list stored by setUsersHereNow, or null for a null place, null extras or a
     * missing key.
     */
    public static ArrayList<Bundle> getUsersHereNow(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getParcelableArrayList(USERS_HERE_NOW_KEY);
            }
        }
        return null;
    }

    /**
     * Same emptiness rule as the other has methods: a category of null or "" reports false.
     */
    public static boolean hasCategory(Place place) {
        if (place != null) {
            String category = place.getExtras().getString(CATEGORY_KEY);
            return !TextUtils.isEmpty(category);
        }
        return false;
    }

}
