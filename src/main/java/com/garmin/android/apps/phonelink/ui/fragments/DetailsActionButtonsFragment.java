/*
 * Backs the share, send-to-device and save-location buttons on a place details screen. The host
 * pushes a Place in with updatePlace and may start shortenLocationUrl, whose background task
 * stores a shortened geo URL and enables the share button. Tapping share opens an options dialog
 * of canned messages, and the choice comes back through onButtonClicked, which builds and launches
 * a plain-text share chooser. Tapping save opens a name-entry dialog whose confirmed text renames
 * the place and inserts it into the favorites table. The button fields are set only in
 * onViewCreated, and the short URL survives recreation through the saved instance state.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garmin.android.api.btlink.util.UrlShortener;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.bussiness.communication.IntentPlaceHandler;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.HtmlStringUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.location.Place;

/**
 * This fragment provides share, save and send to pnd functionality to the user.
 */
public class DetailsActionButtonsFragment extends Fragment implements View.OnClickListener, DialogUtils.DialogListener {

    private static final String TAG = DetailsActionButtonsFragment.class.getName();

    private static final String SHARE_MESSAGES_TAG = "share_messages";
    private static final String CREATE_LOCATION_TAG = "create_location_name";
    /**
     * Length cap for the shared text including the short URL; sendShareIntent truncates the text
     * to stay below it.
     */
    private static final int MAX_SHARE_LENGTH = 140;
    private static final String NEWLINE = "\n";

    /**
     * Bundle key under which shortUrl is written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String STATE_SHORT_URL = "state.shortUrl";

    /**
     * Current place, replaced by updatePlace and read by the share, send and save actions, so
     * those actions assume updatePlace has run first.
     */
    private Place place;
    private String shortUrlService;
    /**
     * When non-blank, used instead of the place's second description line as the location line of
     * the share text.
     */
    private String locationName;
    /**
     * Result of shortenLocationUrl, appended to the share text outside the China build scope; it
     * stays null until the task succeeds or saved state restores it.
     */
    private String shortUrl;

    private Button shareButton;
    private Button sendButton;
    private Button saveLocationButton;

    /**
     * Formats the given location text through the format_geo_location resource and returns null
     * for a null input, which tells the caller to skip shortening.
     */
    private String buildLocationQuery(String location) {
        String currentLocation = null;
        if (location != null) {
            currentLocation = getString(R.string.format_geo_location, location);
        }
        return currentLocation;
    }

    public void shortenLocationUrl(String ll) {
        new StringBuilder().append("generateShortLocationUrl(): ll=").append(ll).toString();
        if (ll != null) {
            final String query = buildLocationQuery(ll);
            // The service address is read here on the main thread because getString needs the
            // attached fragment's resources; the background task only reads the stored field.
            shortUrlService = getString(R.string.url_shortener_service);

            if (query != null) {
                // Runs the shortening off the main thread; any exception becomes a null result,
                // which leaves shortUrl and the share button unchanged.
                new AsyncTask<String, Void, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        UrlShortener shortener = new UrlShortener(shortUrlService, query);
                        String shortenedUrl;
                        try {
                            shortenedUrl = shortener.createShortUrl();
                        } catch (Exception e) {
                            return null;
                        }
                        return shortenedUrl;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // isAdded stops the result from being applied after the fragment has been
                        // detached while the request was in flight.
                        if (result != null && isAdded()) {
                            new StringBuilder().append("shortUrl=").append(result).toString();
                            shortUrl = result;

                            shareButton.setEnabled(true);
                        }
                    }

                }.execute(ll);
            }
        }
    }

    /**
     * Loads the share_messages array and formats each entry with the place title, so an entry
     * containing %s gets the title in its place. The filled entries are shown as options, and the
     * answer arrives in onButtonClicked under SHARE_MESSAGES_TAG.
     */
    public void showShareDialog() {
        String[] messages = getResources().getStringArray(R.array.share_messages);
        for (int i = 0; i < messages.length; i++) {
            messages[i] = String.format(messages[i], place.getTitle());
        }
        DialogUtils.showDialog(getFragmentManager(), DialogUtils.newOptionsDialog(
            getString(R.string.share_pick_message),
            null,
            getString(R.string.action_share_without_message),
            null,
            null,
            messages,
            true), SHARE_MESSAGES_TAG);
    }

    /**
     * The three setters ignore calls made before onViewCreated, while the button field is still
     * null.
     */
    public void setSaveButtonEnabled(boolean enabled) {
        if (saveLocationButton != null) {
            saveLocationButton.setEnabled(enabled);
        }
    }

    public void setSendButtonEnabled(boolean enabled) {
        if (sendButton != null) {
            sendButton.setEnabled(enabled);
        }
    }

    public void setShareButtonEnabled(boolean enabled) {
        if (shareButton != null) {
            shareButton.setEnabled(enabled);
        }
    }

    /**
     * Stores the place and, for PndLocationItem places, disables sending when the favorite type
     * maps to ordinal 1 and enables it otherwise; other Place types leave the send button as it
     * was. sendButton is used without a null check, so this must follow onViewCreated.
     */
    public void updatePlace(Place place) {
        this.place = place;
        if (place instanceof PndLocationItem) {
            if (FavoriteLocation.Type.toOrdinal(((PndLocationItem)place).getFavoriteType()) == 1) {
                sendButton.setEnabled(false);
            } else {
                sendButton.setEnabled(true);
            }
        }
    }

    /**
     * Builds the share text line by line: the chosen message or else the title, then locationName
     * or else the second description line, then the contact label. Each part is followed by a
     * newline and is added only when it is non-blank.
     */
    public void sendShareIntent(String messageText) {

        StringBuilder messageBuilder = new StringBuilder();
        String formattedCoordinates = place.getCoordinatesText(getActivity());

        if (!HtmlStringUtils.isBlank(messageText)) {
            messageBuilder.append(messageText);
            messageBuilder.append(NEWLINE);
        } else {
            // Might be the location's name
            String title = place.getTitle();
            if (!HtmlStringUtils.isBlank(title)) {
                messageBuilder.append(title);
                messageBuilder.append(NEWLINE);
            }
        }
        // Add short location
        if (!HtmlStringUtils.isBlank(locationName)) {
            messageBuilder.append(locationName);
            messageBuilder.append(NEWLINE);
        } else {
            String description2 = place.getDescription2(getActivity());
            if (!HtmlStringUtils.isBlank(description2)) {
                messageBuilder.append(description2);
                messageBuilder.append(NEWLINE);
            }
        }

        String phone = place.getContactLabel();
        if (!HtmlStringUtils.isBlank(phone)) {
            messageBuilder.append(phone);
            messageBuilder.append(NEWLINE);
        }

        // Outside the China build scope the coordinates and the short URL are appended; inside it
        // the text carries neither and is never truncated.
        if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA) {
            messageBuilder.append(formattedCoordinates);
            messageBuilder.append(NEWLINE);

            int shortUrlLength = 0;
            if (!HtmlStringUtils.isBlank(shortUrl)) {
                shortUrlLength = shortUrl.length();
            }

            // Truncate the text so that it still fits together with the short URL
            if (messageBuilder.length() + shortUrlLength >= MAX_SHARE_LENGTH) {
                String message = messageBuilder.toString();
                message = message.substring(0, MAX_SHARE_LENGTH - (shortUrlLength + 8));
                message += "...\n";
                messageBuilder = new StringBuilder(message);
            }

            if (!HtmlStringUtils.isBlank(shortUrl)) {
                messageBuilder.append(shortUrl);
            }
        }

        new StringBuilder().append("total length=").append(messageBuilder.length()).toString();
        
        // Plain-text ACTION_SEND with the share title as subject; the chooser excludes this app's
        // own package, so the app is not offered as a target.
        Intent shareIntent = new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title))
        .putExtra(Intent.EXTRA_TEXT, messageBuilder.toString());

        // A failure to start the chooser is shown to the user as a short toast with the exception
        // message and is not rethrown.
        try {
            startActivity(IntentUtils.createChooserExcludingPackages(shareIntent,
                new String[]{PhoneLinkApp.getInstance().getPackageName()},
                getActivity()));
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches dialog results by tag. For the share dialog, the positive button shares with an
     * empty message, so the title becomes the first line; any other value is used as an index into
     * the dialog's items, and only that path logs a share event. For the save dialog, only the
     * positive button renames the place to the entered text and inserts it as a saved location.
     */
    @Override
    public void onButtonClicked(String fragmentTag, int which, Bundle arguments) {
        if (SHARE_MESSAGES_TAG.equals(fragmentTag)) {
            CharSequence[] messages = arguments.getCharSequenceArray(DialogUtils.itemsKey);
            if (which != DialogInterface.BUTTON_POSITIVE) {
                String messageText = messages[which].toString();
                sendShareIntent(messageText);
                AnalyticsLogger.logShare(place);
            } else {
                sendShareIntent("");
            }

        } else if (CREATE_LOCATION_TAG.equals(fragmentTag)) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                String enteredTitle = arguments.getString("input_text");
                place.setName(enteredTitle);
                ((FavoriteLocationTable)PhoneLinkApp.getInstance().getDatabase().
                        getTable(FavoriteLocation.class)).insertSavedLocation(place);
                Toast.makeText(getActivity(), getResources().getString(R.string.message_location_saved),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDismissed(String tag) {
    }

    @Override
    public void onCancelled2(String ignored) {
        // No op.
    }

    /**
     * Routes the three buttons: save opens a name dialog prefilled with the title, send passes the
     * place to IntentPlaceHandler and logs it, and share opens the message picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.action_save_location:
            String suggestedName = place.getTitle();
            DialogUtils.showDialog(getFragmentManager(),
                    DialogUtils.newDialog(getString(R.string.create_location_prompt),
                    getString(R.string.create_location_clear_hint), suggestedName,
                    getString(R.string.create_location_button), getString(R.string.action_cancel), true),
                    CREATE_LOCATION_TAG);
            break;
        case R.id.action_send_to_pnd:
            IntentPlaceHandler.getInstance().sendPlace(null, place, false);
            AnalyticsLogger.logSendToPnd(place);
            break;
        case R.id.action_send_to_friends:
            showShareDialog();
            break;
        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_details_action_buttons, container, false);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SHORT_URL, shortUrl);
    }

    /**
     * The buttons are looked up here after the view exists, and all three send their clicks to
     * onClick. A restored shortUrl lets the share text include the link without shortening it
     * again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        shareButton = (Button)getView().findViewById(R.id.action_send_to_friends);
        shareButton.setOnClickListener(this);

        sendButton = (Button)getView().findViewById(R.id.action_send_to_pnd);
        sendButton.setOnClickListener(this);

        saveLocationButton = (Button)getView().findViewById(R.id.action_save_location);
        saveLocationButton.setOnClickListener(this);

        if (savedInstanceState != null) {
            shortUrl = savedInstanceState.getString(STATE_SHORT_URL);
        }
    }

}
