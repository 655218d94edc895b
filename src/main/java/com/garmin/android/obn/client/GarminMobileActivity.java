/*
 * Entry activity that routes each incoming intent by its action. An exit action finishes it, main
 * menu just brings it forward, and authenticate starts the subscription flow. Any other intent is
 * forwarded only if it carries launch data and the user is authenticated; otherwise it too goes to
 * subscription. Static launch helpers target this class with FLAG_ACTIVITY_CLEAR_TOP, so the
 * activities above it in the task are removed. onActivityResult then closes the activity after a
 * failed subscription, or builds and broadcasts a launcher shortcut for a chosen place.
 */
package com.garmin.android.obn.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.obn.client.garminonline.query.DeviceInfo;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;
import com.garmin.android.obn.client.location.AddressFormatter;
import com.garmin.android.obn.client.location.Place;

/**
 * Initial subscription activity for the mobile client.
 */
public class GarminMobileActivity extends GarminActivity {
    /** Action to create and exit any intents that are on the stack. */
    private static final String ACTION_EXIT = "garmin.exit";

    /** Action to invoke the subscription/registration process. */
    private static final String ACTION_AUTHENTICATE = "garmin.authenticate";

    /** Action to return to the main menu. */
    private static final String ACTION_MAIN_MENU = "garmin.main_menu";

    /** Extra to save the calling intent. */
    public static final String EXTRA_STARTING_INTENT = "starting_intent";

    /** Unused request code. */
    private static final int REQUEST_CODE_14 = 14;

    /**
     * @see android.app.Activity#startActivityForResult
     */
    private static final int REQUEST_SUBSCRIPTION = 15;

    /** Unused request code. */
    private static final int REQUEST_CODE_16 = 16;

    /** Unused request code. */
    private static final int REQUEST_CODE_17 = 17;

    /**
     * @see android.app.Activity#startActivityForResult
     */
    private static final int REQUEST_SHORTCUT = 18;

    /**
     * Indicates successful completion of an activity by the user.
     */
    public static final int RESULT_SUCCESS = 1;

    /**
     * Indicates that the user did not complete the activity.
     */
    public static final int RESULT_FAILURE = 2;

    /**
     * Handles the result from starting the subscription process.
     * @param resultCode The result code.
     */
    private void handleSubscriptionResult(int resultCode) {
        // Any code other than RESULT_SUCCESS (1) finishes the activity, including RESULT_FAILURE
        // (2) and the platform's cancel code 0.
        if (resultCode != RESULT_SUCCESS) {
            finish();
        }
    }

    /**
     * Start the registration and subscription process.
     */
    private void startSubscriptionActivity() {
        Intent activityIntent =
            SubscriptionManager.getInstance(this).getSubscriptionActivityIntent();

        // The result comes back to onActivityResult under REQUEST_SUBSCRIPTION and is handled by
        // handleSubscriptionResult.
        startActivityForResult(activityIntent, REQUEST_SUBSCRIPTION);
    }

    /**
     * Starts the main menu for a specific activity.
     *
     * @param activity The activity which should return to the main menu.
     */
    public static void startMainMenu(Activity activity) {
        Intent resultIntent = new Intent(activity, GarminMobileActivity.class);
        resultIntent.setAction(ACTION_MAIN_MENU);

        // CLEAR_TOP removes every activity above an existing instance of this class in the task,
        // returning the user to it.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(resultIntent);
    }

    /**
     * Creates the intent data to be passed when re-launching the client from
     * another application.
     *
     * @param place The selected place.
     * @return The intent data.
     */
    private Uri createPlaceUri(Place place) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("gnav");
        uriBuilder.encodedAuthority("gm");

        uriBuilder.appendQueryParameter("action", "map");

        // Place title.
        uriBuilder.appendQueryParameter("name", place.getTitle());

        // Coordinates in semicircles.
        uriBuilder.appendQueryParameter("semi_lat", String.valueOf(place.getLatitude()));
        uriBuilder.appendQueryParameter("semi_lon", String.valueOf(place.getLongitude()));

        // Address fields are added only when the place has an address. fillAddressLines runs first
        // so the Address read next is filled in.
        if (PlaceAddressAttributes.hasAddress(place)) {
            // Make sure the address is formatted.
            AddressFormatter.fillAddressLines(place);
            Address address = PlaceAddressAttributes.getAddress(place);

            // Street.
            String streetName = address.getThoroughfare();
            // Null or empty fields are skipped, so a place with only a city adds just a city
            // parameter.
            if (!TextUtils.isEmpty(streetName)) {
                uriBuilder.appendQueryParameter("address", streetName);
            }

            // City.
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                uriBuilder.appendQueryParameter("city", city);
            }

            // Region or state.
            String state = address.getAdminArea();
            if (!TextUtils.isEmpty(state)) {
                uriBuilder.appendQueryParameter("state", state);
            }

            // Country.
            String country = address.getCountryName();
            if (!TextUtils.isEmpty(country)) {
                uriBuilder.appendQueryParameter("country", country);
            }

            String phone = address.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                uriBuilder.appendQueryParameter("phone", phone);
            }
        }

        // phone_display is read from the place itself, separately from the address phone, so both
        // parameters can appear together.
        if (PlaceAddressAttributes.hasDisplayPhone(place)) {
            uriBuilder.appendQueryParameter("phone_display", PlaceAddressAttributes
                .getDisplayPhone(place));
        }

        return uriBuilder.build();
    }

    /**
     * Sets up the intent to exit any intents on the stack.
     *
     * @param activity The current activity.
     */
    public static void launchExit(Activity activity) {
        // The exit action reaches handleIntent, which finishes this activity; with CLEAR_TOP,
        // activities above it have already been removed.
        Intent exitIntent = new Intent(activity, GarminMobileActivity.class);
        exitIntent.setAction(ACTION_EXIT);
        exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(exitIntent);
    }

    /**
     * Launch the registration and subscription processing based on supporting
     * data for the activity.
     *
     * @param activity The activity which should request the registration process.
     */
    public static void launchAuthenticate(Activity activity) {
        Intent activateIntent = new Intent(activity, GarminMobileActivity.class);
        activateIntent.setAction(ACTION_AUTHENTICATE);
        activateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(activateIntent);
    }

    /**
     * Process the intent passed to launch this activity.
     *
     * @param intent The calling intent.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        // On exit the intent is not stored with setIntent, so getIntent keeps returning the
        // earlier one.
        if (ACTION_EXIT.equals(action)) {
            // Remove this one from the stack!
            finish();
        } else {
            // Save the new intent.
            setIntent(intent);

            // Main menu needs no further work; setIntent and bringing this activity forward are
            // enough.
            if (ACTION_MAIN_MENU.equals(action)) {
                // Main menu is being launched.
            } else if (ACTION_AUTHENTICATE.equals(action)) {
                // Start the subscription process.
                startSubscriptionActivity();
            } else {
                // Try launching the data using default behavior.
                DeviceInfo.setDebugEnabled(false);

                // Both conditions must hold to forward the intent. An authenticated user with a
                // bare launch intent, or an unauthenticated one with data, goes to subscription
                // instead.
                if (hasLaunchData(getIntent()) &&
                    SubscriptionManager.getInstance(this).isAuthenticated()) {
                    // Forward the intent or data.
                    launchStartingIntent();
                } else {
                    startSubscriptionActivity();
                }
            }
        }
    }

    /**
     * Checks whether the intent has data that would imply an activation could be
     * bypassed.
     *
     * @param intent The current intent.
     * @return True if the calling intent provides enough data to bypass
     *         activation in some cases.
     */
    private boolean hasLaunchData(Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();

        // Any one of these is enough to count as launch data: a saved starting-intent extra, a
        // data URI, a create-shortcut action or a search action.
        if (intent.hasExtra(EXTRA_STARTING_INTENT)) {
            // A previous intent was saved that can be launched.
            return true;
        } else if (data != null) {
            // Data was passed to the intent.
            return true;
        } else if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
            // A shortcut is being created.
            return true;
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // A search was launched.
            return true;
        }
        // A plain launcher intent with none of these gives false.
        return false;
    }

    /**
     * Installs the current place to the launcher as a shortcut.
     *
     * @param resultCode The result code from creating the shortcut.
     * @param resultData The result data from creating the shortcut.
     */
    private void installShortcut(int resultCode, Intent resultData) {
        // With no place extra no shortcut is sent, but the activity still finishes.
        if (Place.hasPlaceExtra(resultData)) {
            Place place = Place.getPlaceExtra(resultData);

            // Create the intent with data.
            Intent intent = new Intent(this, GarminMobileActivity.class);
            // The shortcut reopens this activity with the place URI as data. Such an intent has
            // launch data, so an authenticated user is sent straight to launchStartingIntent.
            intent.setData(createPlaceUri(place));

            // Set the shortcut information.
            Intent shortcutIntent = new Intent();
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                    intent);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, place.getTitle());
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this,
                    AppResources.Drawables.SHORTCUT_ICON);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            // Add it to the launcher.
            shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT"); //$NON-NLS-1$
            // The shortcut is requested through the launcher's install-shortcut broadcast rather
            // than added directly.
            sendBroadcast(shortcutIntent);
        }

        // Remove this activity.
        finish();
    }

    /**
     * Launch the saved intent or data passed in the starting intent.
     *
     */
    private void launchStartingIntent() {
        Intent startingIntent = getIntent();
        Intent launchIntent = null;

        // The extra must name an exported activity in this package; any other value is ignored and
        // nothing is launched.
        if (startingIntent.hasExtra(EXTRA_STARTING_INTENT)
                && isExportedActivity(startingIntent.getStringExtra(EXTRA_STARTING_INTENT))) {
            // Launch the activity specified in the intent.
            String activity = startingIntent.getStringExtra(EXTRA_STARTING_INTENT);

            launchIntent = new Intent();
            launchIntent.setClassName(this, activity);

            Bundle extras = startingIntent.getExtras();
            if (extras != null) {
                // The class-name key is removed from the bundle before it goes on the launch
                // intent, so the target activity receives only the remaining extras.
                extras.remove(EXTRA_STARTING_INTENT);
                launchIntent.putExtras(extras);
            }
        } else if (startingIntent.getData() != null) {
        }

        // Launch the intent created.
        if (launchIntent != null) {
            // Nothing starts when neither branch built an intent, for example when the starting
            // intent has only data.
            startActivity(launchIntent);
        }
    }

    /**
     * Checks whether the named activity of this package is exported.
     *
     * @param className The activity class name.
     * @return True if the activity exists in this package and is exported.
     */
    private boolean isExportedActivity(String className) {
        // A missing extra value gives false rather than a failed lookup.
        if (className == null) {
            return false;
        }
        try {
            // The component is built against this package, so only activities declared in this
            // app's manifest can match.
            ActivityInfo info = getPackageManager().getActivityInfo(
                new ComponentName(this, className), 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown class name counts as not exported.
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The superclass call above runs first, so the day/night helper has already seen the
        // result before this switch.
        switch (requestCode) {
            case REQUEST_SUBSCRIPTION:
                handleSubscriptionResult(resultCode);
                break;
            case REQUEST_SHORTCUT:
                installShortcut(resultCode, data);
                break;
            default:
                new StringBuilder()
                    .append("Unknown activity result: ")
                    .append(requestCode)
                    .append(", ")
                    .append(resultCode);
                // Any unexpected request code closes this activity.
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is called before any content view is set, as the framework requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Ignore if the activity was restored.
        if (savedInstanceState == null) {
                // A restored activity does not handle its intent again, so subscription and
                // forwarding are not repeated after recreation.
                handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents delivered to an existing instance go through the same routing as the first
        // launch.
        handleIntent(intent);
    }
}
