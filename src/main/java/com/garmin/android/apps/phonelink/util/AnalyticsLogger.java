/*
 * Turns user actions and setting changes into event description strings of the form "Event: <name>
 * Params: <label> = <value>". Every public method first checks the LOGGING_ENABLED switch. App
 * start then formats its own text, and the other methods hand a fixed section name, label and
 * value to logEvent. Boolean settings become "On" or "Off". Share and send-to-device actions go
 * through logPlaceSelection, which picks the section name from the place's type and, for
 * PndLocationItem places, from its favorite or row type. All members are static and the class
 * keeps no mutable state.
 */
package com.garmin.android.apps.phonelink.util;

import android.os.Build;
import android.text.TextUtils;

import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.obn.client.location.Place;

public class AnalyticsLogger
{

    private static final String LOG_TAG = "b";
    /**
     * Compile-time constant; setting it to false makes every log method return at its first check.
     */
    public static final boolean LOGGING_ENABLED = true;

    private static final String LABEL_OS_VERSION = "OS Version";

    private static final String LABEL_COUNTRY = "Country";
    private static final String LABEL_LANGUAGE = "Language";

    private static final String LABEL_SMART_NOTIFICATIONS = "Smart Notifications";
    private static final String LABEL_BLUETOOTH_AUTO_CONNECT = "Bluetooth Auto-Connect";
    private static final String LABEL_LIVE_SERVICES_CHECK = "Live Services Check";
    private static final String LABEL_LIVETRACK_STARTED = "LiveTrack Started";

    private static final String LABEL_APP_STARTS = "App Starts";
    private static final String LABEL_CONTACTS = "Contacts";
    private static final String LABEL_FOURSQUARE = "Foursquare";
    private static final String LABEL_LOCAL_SEARCH = "Local search";
    private static final String LABEL_PARKING = "Parking";

    private static final String LABEL_FAVORITES = "Favorites";
    private static final String LABEL_RECENTS = "Recents";
    private static final String LABEL_PICK_LOCATION = "Pick Location";

    private static final String LABEL_VALUE = "Value";
    private static final String LABEL_OLD_VALUE = "Old value";
    private static final String VALUE_ON = "On";
    private static final String VALUE_OFF = "Off";
    private static final String LABEL_FACEBOOK_SHARING = "Facebook sharing";

    private static final String LABEL_TWITTER_SHARING = "Twitter Sharing";

    private static final String ACTION_CLICK = "Click";
    private static final String ACTION_SEARCH = "Search";
    private static final String LABEL_SEND_TO_PND = "Send to PND";
    private static final String LABEL_SHARE = "Share";
    private static final String LABEL_ACTION = "Action";
    private static final String LABEL_DEVICE = "Device";

    /**
     * Upper-cases only the first character, e.g. "acme" becomes "Acme" while "ACME" and "Acme"
     * come back unchanged; the input must hold at least one character, since charAt(0) throws on
     * an empty string.
     */
    private static String capitalize(String s)
    {
        final char firstCharacter = s.charAt(0);
        if (Character.isUpperCase(firstCharacter))
        {
            return s;
        }

        return Character.toUpperCase(firstCharacter) + s.substring(1);
    }

    private static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer "acme" with model "acme X1" yields "acme
        // X1", but with model "Acme X1" yields "Acme Acme X1". An empty manufacturer also returns
        // the bare model.
        if (model.startsWith(manufacturer) || TextUtils.isEmpty(manufacturer))
        {
            return model;
        }
        return capitalize(manufacturer) + " " + model;
    }

    public static void logAppStart()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        // Builds a single line such as "Device = Acme X1 OS Version = <release>", with the two
        // pairs joined by a plain space rather than a separator.
        String params = LABEL_DEVICE + " = " + getDeviceName() +
                " " + LABEL_OS_VERSION + " = " + Build.VERSION.RELEASE;
        // The event text is built but not reported anywhere.
        String event = "Event: " + LABEL_APP_STARTS + " Params: " + params;
    }

    public static void logSmartNotifications(boolean oldValue)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        // Unlike the other toggles, this records the value before the change, under the "Old
        // value" label.
        logEvent(LABEL_SMART_NOTIFICATIONS, LABEL_OLD_VALUE, oldValue ? VALUE_ON : VALUE_OFF);
    }

    public static void logBluetoothAutoConnect(boolean value)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        // Maps true to "On" and false to "Off" under the "Value" label.
        logEvent(LABEL_BLUETOOTH_AUTO_CONNECT, LABEL_VALUE, value ? VALUE_ON : VALUE_OFF);
    }

    public static void logLiveServicesCheck(boolean value)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_LIVE_SERVICES_CHECK, LABEL_VALUE, value ? VALUE_ON : VALUE_OFF);
    }

    public static void logLiveTrackStart()
    {
    }

    public static void logContacts()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_CONTACTS, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logFoursquare()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_FOURSQUARE, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logLocalSearch()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_LOCAL_SEARCH, LABEL_ACTION, ACTION_SEARCH);
    }

    public static void logParking()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_PARKING, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logFavorites()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_FAVORITES, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logRecents()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_RECENTS, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logPickLocation()
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logEvent(LABEL_PICK_LOCATION, LABEL_ACTION, ACTION_CLICK);
    }

    public static void logShare(Place place)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logPlaceSelection(place, LABEL_SHARE);
    }

    private static void logPlaceSelection(Place place, String label)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        String sectionLabel = null;
        // First pass: the place's own type picks the section. POI places count only when they are
        // ParkingPlace instances, and any other type leaves the label null.
        switch (place.getType())
        {
            case CONTACT:
                sectionLabel = LABEL_CONTACTS;
                break;
            case LOCAL_SEARCH:
                sectionLabel = LABEL_LOCAL_SEARCH;
                break;
            case POI:
                if (place instanceof ParkingPlace)
                {
                    sectionLabel = LABEL_PARKING;
                }
                break;
        }
        // Second pass, which overrides the first for PndLocationItem places: e.g. an item of type
        // CONTACT whose favorite type is Recent is logged under Recents, not Contacts.
        if (place instanceof PndLocationItem)
        {
            PndLocationItem pnd = (PndLocationItem) place;
            if (pnd.getFavoriteType() != null)
            {
                switch (pnd.getFavoriteType())
                {
                    case SavedLocation:
                    case LocalSavedLocation:
                        sectionLabel = LABEL_FAVORITES;
                        break;
                    case Recent:
                    case LocalRecent:
                        sectionLabel = LABEL_RECENTS;
                        break;
                }
            }
            else
            {
                // Without a favorite type, only a COORDINATE place with no row type counts as a
                // picked location; otherwise the first-pass label stands.
                if (pnd.getRowType() == null && place.getType() == Place.PlaceType.COORDINATE)
                {
                    sectionLabel = LABEL_PICK_LOCATION;
                }
            }
        }
        // Places that matched no section, such as a plain POI, produce no event at all.
        if (!TextUtils.isEmpty(sectionLabel))
        {
            logEvent(sectionLabel, LABEL_ACTION, label);
        }
    }

    public static void logSendToPnd(Place place)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        logPlaceSelection(place, LABEL_SEND_TO_PND);
    }

    /**
     * Formats e.g. logEvent("Parking", "Action", "Click") as "Event: Parking Params: Action =
     * Click".
     */
    private static void logEvent(String eventName, String eventLabelName, String eventLabelValue)
    {
        if (!LOGGING_ENABLED)
        {
            return;
        }
        // The event text is built but not reported anywhere.
        String event = "Event: " + eventName + " Params: " + eventLabelName + " = " + eventLabelValue;
    }
}
