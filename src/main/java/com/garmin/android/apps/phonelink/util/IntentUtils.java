/*
 * Builds and launches Intents for the app's screens and related system features. These include a
 * share chooser that leaves out listed packages, per-action intents keyed by resource ids, speech
 * recognition, and several ways to open BasicLocationDetailsActivity with one place or an array of
 * places. The class also formats timestamps using the device's stored date pattern, filters
 * installed applications against a resource list, and orders places through NestedMap. All methods
 * are static. The only shared state is the two public static Place arrays, which any caller can
 * read or replace.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Parcelable;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.AdvancedWeatherMapActivity;
import com.garmin.android.apps.phonelink.activities.BasicLocationDetailsActivity;
import com.garmin.android.apps.phonelink.activities.BasicWeatherActivity;
import com.garmin.android.apps.phonelink.activities.ConnectIQSetupActivity;
import com.garmin.android.apps.phonelink.activities.ContactSelectorActivity;
import com.garmin.android.apps.phonelink.activities.DragPinMapActivity;
import com.garmin.android.apps.phonelink.activities.DynamicParkingListActivity;
import com.garmin.android.apps.phonelink.activities.DynamicParkingListTwActivity;
import com.garmin.android.apps.phonelink.activities.LiveTrackActivity;
import com.garmin.android.apps.phonelink.activities.LiveTrafficListActivity;
import com.garmin.android.apps.phonelink.activities.ParkingAndDestinationActivity;
import com.garmin.android.apps.phonelink.activities.PhotoLiveActivity;
import com.garmin.android.apps.phonelink.activities.PndLocationsListActivity;
import com.garmin.android.apps.phonelink.activities.PremiumServicesListActivity;
import com.garmin.android.apps.phonelink.activities.SafetyCamerasListActivity;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.obn.client.location.Place;

import app.place.attributes.PlaceDetailsIntent;
import app.place.attributes.PlaceTrafficData;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class IntentUtils
{
    public static final String EXTRA_SHOW_BOTTOM_BUTTONS = "SHOW_BOTTOM_BUTTONS";
    public static final String EXTRA_SELECTED_PLACE = "SELECTED_PLACE";
    /**
     * Process-wide static references; any code can replace them, and whoever stores an array here
     * shares that same array object with every reader.
     */
    public static Place[] pendingPlaces = null;
    public static Place[] cachedPlaces = null;

    public static final String EXTRA_CATEGORIZE = "com.garmin.intent.extra.categorize";
    /**
     * Equals AppConstants.MODE_DUAL, i.e. 2.
     */
    public static final int DEFAULT_MODE = AppConstants.MODE_DUAL;

    public static Intent createChooserExcludingPackages(Intent intent, String[] packageNames, Context context)
    {
        // The query intent copies only the action and MIME type, so apps are matched on those two
        // alone; the original's data URI and extras play no part in deciding which apps qualify.
        final String intentAction = intent.getAction();
        final String intentType = intent.getType();
        List<Intent> intents = new ArrayList<>();
        List<HashMap<String, String>> metaInfo = new ArrayList<>();
        Intent queryIntent = new Intent(intentAction);
        queryIntent.setType(intentType);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(queryIntent, 0);
        // Packages in this list are the ones skipped: an activity is kept only when its
        // activityInfo is present and its package is absent from the list.
        List<String> whiteListNames = Arrays.asList(packageNames);
        if (!resolveInfos.isEmpty())
        {
            for (ResolveInfo info : resolveInfos)
            {
                // Skip the excluded packages
                if (info.activityInfo != null && !whiteListNames.contains(info.activityInfo.packageName))
                {
                    // Each kept activity becomes a map of package name, activity class name and
                    // visible label under the AppConstants keys; the label is loaded now so the
                    // sort below can use it.
                    HashMap<String, String> applicationInfo = new HashMap<>();
                    applicationInfo.put(AppConstants.KEY_PACKAGE_NAME, info.activityInfo.packageName);
                    applicationInfo.put(AppConstants.KEY_CLASS_NAME, info.activityInfo.name);
                    applicationInfo.put(AppConstants.KEY_SIMPLE_NAME,
                            String.valueOf(info.activityInfo.loadLabel(context.getPackageManager())));
                    metaInfo.add(applicationInfo);
                }
            }
        }

        // Reached when the query found nothing or every match was excluded.
        if (metaInfo.isEmpty())
        {
            /*
             * Returns plain chooser which includes all matching apps and may include the applications
             * which should be not included.
             */
            return Intent.createChooser(intent, context.getString(R.string.share_title));
        }
        else
        {
            // Sort items alphabetical.
            Collections.sort(metaInfo, new Comparator<HashMap<String, String>>()
            {
                @Override
                public int compare(HashMap<String, String> map, HashMap<String, String> map2)
                {
                    // String.compareTo orders by UTF-16 code, so the sort is case-sensitive:
                    // "Zeta" sorts before "alpha" because upper-case letters come first.
                    return map.get(AppConstants.KEY_SIMPLE_NAME)
                            .compareTo(map2.get(AppConstants.KEY_SIMPLE_NAME));
                }
            });
            // Converting items to chooser intent.
            for (HashMap<String, String> item : metaInfo)
            {
                // Each target is a clone of the caller's intent, keeping its data and extras,
                // pinned by package and class name to exactly one activity.
                Intent targetIntent = (Intent) intent.clone();
                targetIntent.setPackage(item.get(AppConstants.KEY_PACKAGE_NAME));
                targetIntent
                        .setClassName(item.get(AppConstants.KEY_PACKAGE_NAME), item.get(AppConstants.KEY_CLASS_NAME));
                intents.add(targetIntent);
            }
            // Get last item to work as base intent.
            Intent chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1),
                    context.getString(R.string.share_title));
            // The last sorted entry, removed from the list just above, is the chooser's base
            // intent, and the rest go in as initial intents. With entries A, B, C, C becomes the
            // base and A, B the extra array; with a single entry the array is empty.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));

            return chooserIntent;
        }
    }

    public static String formatDateTime(long dateTime, Context context)
    {
        StringBuffer dateTimeBuffer = new StringBuffer();
        Format dateFormat = getDateFormat(context);
        Format timeFormat = DateFormat.getTimeFormat(context);
        // Long.MAX_VALUE serves as the marker for no time; every smaller value, zero and negatives
        // included, is formatted as given.
        if (dateTime < Long.MAX_VALUE)
        {
            // Date, then time, joined by one space. The date uses getDateFormat below, and the
            // time follows the device's 12/24-hour setting through DateFormat.getTimeFormat.
            dateTimeBuffer.append(dateFormat.format(dateTime)).append(" ").append(timeFormat.format(dateTime));
        }
        else
        {
            // No usable time given, show the current time.
            long now = System.currentTimeMillis();
            dateTimeBuffer.append(dateFormat.format(now)).append(" ")
                    .append(timeFormat.format(now));
        }
        return dateTimeBuffer.toString();
    }

    public static ArrayList<ApplicationInfo> getWhitelistedApplications(Context context)
    {
        // GET_META_DATA asks the package manager to fill in each entry's metaData bundle.
        final int flags = PackageManager.GET_META_DATA;
        ArrayList<ApplicationInfo> pkgInfos = (ArrayList<ApplicationInfo>) context.getPackageManager()
                .getInstalledApplications(flags); // Gets all
        // applications
        // in system.
        List<String> whitelistedPackageNames = Arrays
                .asList(context.getResources().getStringArray(R.array.wl_protbuf_validation_list));
        ArrayList<ApplicationInfo> whitelistedPkgInfos = new ArrayList<>();
        // Keeps the installed-list order and drops packages not named in the resource array; a
        // name in the array that is not installed simply produces nothing.
        for (ApplicationInfo pkgInfo : pkgInfos)
        {
            if (whitelistedPackageNames.contains(pkgInfo.packageName))
            {
                whitelistedPkgInfos.add(pkgInfo);
            }
        }
        return whitelistedPkgInfos;
    }

    public static java.text.DateFormat getDateFormat(Context context)
    {
        java.text.DateFormat dateFormat;
        String storedDateFormat = Settings.System.getString(context.getContentResolver(),
                Settings.System.DATE_FORMAT);
        // Null and empty both count as unset, since TextUtils.isEmpty accepts null.
        if (TextUtils.isEmpty(storedDateFormat))
        {
            // Using default format.
            dateFormat = DateFormat.getMediumDateFormat(context.getApplicationContext());
        }
        else
        {
            // Creating format from the stored pattern
            try
            {
                // SimpleDateFormat uses the default locale and throws IllegalArgumentException on
                // an invalid pattern, which the catch below answers with the medium format.
                dateFormat = new SimpleDateFormat(storedDateFormat);
            }
            catch (IllegalArgumentException ex)
            {
                // in case of issues - using default format
                dateFormat = DateFormat.getMediumDateFormat(context.getApplicationContext());
            }
        }
        return dateFormat;
    }

    // create intent for selected action
    public static Intent createIntentForAction(int actionId, Activity context)
    {

        // The last known location, when present, becomes a COORDINATE place that several targets
        // receive as their place extra; when it is null, those targets open with no place extra.
        final Location lastLocation = LocationHelper.getLastKnownLocation(context);
        // Place object!
        Place place = null;
        if (lastLocation != null)
        {
            // Get phone location!
            place = new Place(lastLocation, Place.PlaceType.COORDINATE);
        }
        final Intent intent;
        // Each case returns directly. Unlisted ids fall to default and return null, so callers
        // must check the result before starting it.
        switch (actionId)
        {
            case R.id.weather_tile_id:
            case R.id.feature_item_weather_forecast:
            case R.id.action_weather:
                intent = new Intent(context, BasicWeatherActivity.class);
                if (place != null)
                {
                    place.putPlaceExtra(intent);
                }
                return intent;

            case R.id.action_weather_map:
            {
                return new Intent(context, AdvancedWeatherMapActivity.class);
            }
            case R.id.action_safety_cameras:
                intent = new Intent(context, SafetyCamerasListActivity.class);
                if (place != null)
                {
                    place.putPlaceExtra(intent);
                }
                return intent;
            case R.id.map_tile_id:
            case R.id.action_share_location:
                intent = new Intent(context, DragPinMapActivity.class);
                intent.putExtra(AppConstants.EXTRA_DISPLAY_CURRENT_LOCATION, true);
                return intent;
            case R.id.action_recents:
                intent = new Intent(context, PndLocationsListActivity.class);
                // The receiver gets an enum ordinal, not a name, so reordering
                // FavoriteLocation.Type changes which list opens.
                intent.putExtra("extra.location.type",
                        FavoriteLocation.Type.LocalRecent.ordinal());
                return intent;
            case R.id.feature_item_favorite:
            case R.id.action_saved_locations:
                intent = new Intent(context, PndLocationsListActivity.class);
                intent.putExtra("extra.location.type",
                        FavoriteLocation.Type.LocalSavedLocation.ordinal());
                return intent;
            case R.id.category_tile_id:
            case R.id.action_models_of_service:
                return new Intent(context, PremiumServicesListActivity.class);
            case R.id.feature_item_phone_link_track:
            case R.id.action_livetrack:
                return new Intent(context, LiveTrackActivity.class);
            case R.id.action_send_to_device:
                return new Intent(context, ContactSelectorActivity.class);
            case R.id.action_parking_and_destination:
                // Unlike the other location-aware targets, this one wraps the location as a
                // DIRECT_RES place instead of reusing the COORDINATE place.
                intent = new Intent(context, ParkingAndDestinationActivity.class);
                if (lastLocation != null)
                {
                    new Place(lastLocation, Place.PlaceType.DIRECT_RES).putPlaceExtra(intent);
                }
                return intent;
            case R.id.action_live_traffic:
                return new Intent(context, LiveTrafficListActivity.class);
            case R.id.action_dynamicparkings:
                intent = new Intent(context, DynamicParkingListActivity.class);
                if (place != null)
                {
                    place.putPlaceExtra(intent);
                }
                return intent;
            case R.id.action_dynamicparkings_tw:
                intent = new Intent(context, DynamicParkingListTwActivity.class);
                if (place != null)
                {
                    place.putPlaceExtra(intent);
                }
                return intent;
            case R.id.action_photo_live:
                return new Intent(context, PhotoLiveActivity.class);
            case R.id.feature_item_connectiq:
            case R.id.action_request_connectiq:
                return new Intent(context, ConnectIQSetupActivity.class);
            default:
                return null; // return null for other actions
        }
    }

    // creates speech recognition intent
    public static Intent createSpeechRecognitionIntent(Context context)
    {
        // Free-form language model with a prompt string from resources; the caller starts the
        // intent, and the recognized phrases come back in the result's
        // RecognizerIntent.EXTRA_RESULTS list.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getResources().getString(R.string.speak_approach));
        return intent;
    }

    public static ArrayList<Place> sortPlaces(Place[] allPlaces)
    {
        // Each place is keyed first by its traffic description and then by its severity; the
        // returned list is whatever NestedMap.firstValues produces from those keys.
        NestedMap<String, Integer, Place> placesMap = new NestedMap<String, Integer, Place>();
        for (Place place : allPlaces)
        {
            String description = PlaceTrafficData.getDescription(place);
            placesMap.put2(description, PlaceTrafficData.getSeverity(place), place);
        }

        return placesMap.firstValues();
    }

    public static void openPlace(Place place, Activity context)
    {
        openPlaceWithAction(place, context, Intent.ACTION_VIEW, 0, 0);
    }

    public static void openPlaceWithAction(Place place, Activity context, String intentAction, int requestCode,
                                           int disableButtonMask)
    {
        PlaceDetailsIntent.openBasicDetails(place, context, intentAction, requestCode, disableButtonMask);
    }

    public static void startLocationDetailsForPlace(Place place, Activity context, String intentAction,
                                                    int requestCode, int disableButtonMask)
    {
        Intent intent = new Intent(intentAction);
        intent.setClass(context, BasicLocationDetailsActivity.class);
        // A single place goes in through putPlaceExtra, while the array variants below use
        // putPlaceArrayExtra plus a selected index; the mask travels under the "disabledActions"
        // extra.
        place.putPlaceExtra(intent);
        intent.putExtra("disabledActions", disableButtonMask);
        // startActivityForResult delivers a result for any non-negative request code, so 0 still
        // reaches onActivityResult.
        context.startActivityForResult(intent, requestCode);
    }

    public static void openPlaceDetails(Place[] placeArray, int selectedPosition, Activity context)
    {
        // Uses ACTION_VIEW and request code 0; no "disabledActions" extra is set.
        startPlaceDetailsActivity(placeArray, selectedPosition, context, Intent.ACTION_VIEW, 0);
    }

    public static void startPlaceDetailsActivity(Place[] placeArray, int selectedPosition, Activity context,
                                                 String intentAction, int requestCode)
    {
        Intent intent = new Intent(intentAction);
        intent.setClass(context, BasicLocationDetailsActivity.class);
        Place.putPlaceArrayExtra(intent, placeArray);
        // selectedPosition must be a valid index into placeArray, and nothing here checks it.
        intent.putExtra(EXTRA_SELECTED_PLACE, selectedPosition);

        context.startActivityForResult(intent, requestCode);
    }

    public static void startPlaceDetailsWithDisabledActions(Place[] placeArray, int selectedPosition, Activity context,
                                                            String intentAction, int requestCode, int disableButtonsMask)
    {
        Intent intent = new Intent(intentAction);
        intent.setClass(context, BasicLocationDetailsActivity.class);
        Place.putPlaceArrayExtra(intent, placeArray);
        intent.putExtra(EXTRA_SELECTED_PLACE, selectedPosition);
        // Same extras as startPlaceDetailsActivity plus the "disabledActions" mask.
        intent.putExtra("disabledActions", disableButtonsMask);

        context.startActivityForResult(intent, requestCode);
    }

    public static void startPlaceDetailsWithBottomButtons(Place[] placeArray, int selectedPosition, Activity context,
                                                          String intentAction, int requestCode, int disableButtonsMask)
    {
        Intent intent = new Intent(intentAction);
        intent.setClass(context, BasicLocationDetailsActivity.class);
        Place.putPlaceArrayExtra(intent, placeArray);
        intent.putExtra(EXTRA_SELECTED_PLACE, selectedPosition);
        intent.putExtra("disabledActions", disableButtonsMask);
        // Same extras as the disabled-actions variant plus EXTRA_SHOW_BOTTOM_BUTTONS set to true.
        intent.putExtra(EXTRA_SHOW_BOTTOM_BUTTONS, true);

        context.startActivityForResult(intent, requestCode);
    }
}
