/*
 * Shows a place's venue details and lets the user start a check-in there. onCreateView reads the
 * place from the arguments, wires the widgets and sharing check boxes, and fills every section
 * through bindPlace. onResume then starts a loader whose PlaceLoader fetches fresh venue JSON in
 * the background, and onLoadFinished swaps in the parsed place and binds again while the fragment
 * is resumed. The check-in itself runs in a separate activity; any result that carries data marks
 * the place checked in and rebinds, and a successful login result retries the check-in. Facebook
 * and Twitter share choices persist in default shared preferences under "fs_share_fb" and
 * "fs_share_tw".
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.StyleResources;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.access.image.RecyclingImageView;
import com.garmin.android.apps.phonelink.access.image.TrafficCameraImageCache;
import com.garmin.android.apps.phonelink.activities.SocialCheckinFragmentActivity;
import com.garmin.android.apps.phonelink.activities.SocialLoginActivity;
import com.garmin.android.apps.phonelink.util.FoursquareUtil;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.attributes.FoursquareAttributes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Displays detailed information about Foursquare locations. This fragment itself handles check-ins if the user chooses
 * to do so.
 */
public class SocialCheckinDetailFragment extends Fragment implements DialogInterface.OnClickListener,
        LoaderManager.LoaderCallbacks<Place>, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        TextView.OnEditorActionListener {
    private static final String TAG = SocialCheckinDetailFragment.class.getSimpleName();

    /**
     * The same id is matched in onCreateLoader to build the PlaceLoader.
     */
    private static final int LOADER_ID = 1;
    /**
     * Request codes that onActivityResult uses to tell a login result from a check-in result.
     */
    private static final int REQUEST_LOGIN = 16;
    private static final int REQUEST_CHECKIN = 17;
    /**
     * Argument key; when its value is true the Facebook and Twitter check boxes are hidden and
     * disabled.
     */
    public static final String IN_CHINA_EXTRA = "IsInChina";

    /**
     * Replaced by the loader's result in onLoadFinished, so each later bindPlace and checkin call
     * reads the refreshed copy.
     */
    private Place place;
    private TextView checkinsText;
    private TextView peopleText;
    private RecyclingImageView descriptionIcon;
    private Button checkinButton;
    private EditText statusInput;

    private CheckBox publicCheck;
    private CheckBox facebookCheck;
    private CheckBox twitterCheck;

    private WebView friendsContainer;
    private ImageView expandArrow;
    private TextView friendsText;

    /**
     * The arrow shows expandDrawable while the friends list is hidden and collapseDrawable while
     * it is shown; onClick swaps them.
     */
    private Drawable expandDrawable;
    private Drawable collapseDrawable;

    /**
     * Stays false unless the arguments carry a true IN_CHINA_EXTRA.
     */
    private boolean inChina = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The place must be supplied in the arguments, because the type checks below dereference
        // it before bindPlace's null check is reached.
        place = getArguments().getParcelable("com.garmin.android.location.Place");

        // The flag is copied only when true, so an absent or false argument leaves the default
        // false.
        if (getArguments().getBoolean(IN_CHINA_EXTRA)) {
            inChina = getArguments().getBoolean(IN_CHINA_EXTRA);
        }

        View view = inflater.inflate(R.layout.checkin_foursquare_details, null);

        // Reads the two arrow drawables from the themed attribute array; recycle releases the
        // array once both drawables are held.
        TypedArray attrs = getActivity().obtainStyledAttributes(StyleResources.Styleable.Garmin);
        collapseDrawable = attrs.getDrawable(1);
        expandDrawable = attrs.getDrawable(2);
        attrs.recycle();

        checkinButton = (Button) view.findViewById(R.id.checkin_button);
        checkinButton.setOnClickListener(this);

        statusInput = (EditText) view.findViewById(R.id.checkin_status);
        statusInput.setHint(R.string.status_hint);
        statusInput.setOnEditorActionListener(this);

        friendsText = (TextView) view.findViewById(R.id.friends_text);
        friendsText.setOnClickListener(this);

        expandArrow = (ImageView) view.findViewById(R.id.expand_arrow);

        friendsContainer = (WebView) view.findViewById(R.id.friends_container);

        // The share check boxes are looked up and wired only for FOURSQUARE places; for other
        // types the three fields stay null, and the hiding block below and checkin repeat the same
        // type test before touching them.
        if (place.getPlaceType() == Place.PlaceType.FOURSQUARE) {
            publicCheck = (CheckBox) view.findViewById(R.id.share_public_check);
            facebookCheck = (CheckBox) view.findViewById(R.id.share_facebook_check);
            twitterCheck = (CheckBox) view.findViewById(R.id.share_twitter_check);

            publicCheck.setOnCheckedChangeListener(this);
            facebookCheck.setOnCheckedChangeListener(this);
            twitterCheck.setOnCheckedChangeListener(this);

            // Listeners are attached before setChecked, so a saved value that differs from the
            // current state fires onCheckedChanged, which writes the same value back and hides the
            // keyboard.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            facebookCheck.setChecked(prefs.getBoolean("fs_share_fb", false));
            twitterCheck.setChecked(prefs.getBoolean("fs_share_tw", false));
        }

        // Facebook and Twitter sharing are not offered in China.
        if (inChina && place.getPlaceType() == Place.PlaceType.FOURSQUARE) {
            facebookCheck.setEnabled(false);
            facebookCheck.setVisibility(View.GONE);
            twitterCheck.setEnabled(false);
            twitterCheck.setVisibility(View.GONE);
        }

        checkinsText = (TextView) view.findViewById(R.id.checkins);
        peopleText = (TextView) view.findViewById(R.id.people);

        bindPlace(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps place, including a copy refreshed by the loader, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checked on every resume so a check-in recorded while the fragment was paused disables
        // the button.
        if (place != null) {
            if (FoursquareUtil.isCheckedIn(place)) {
                checkinButton.setText(R.string.checked_in);
                checkinButton.setEnabled(false);
            }
        }

        getLoaderManager().b(LOADER_ID, null, this);
    }

    /**
     * Fills the detail view from place and is called from onCreateView, after a check-in result
     * and after the loader delivers. Sections are made visible only when their data is present and
     * are never hidden again, so a later bind leaves earlier sections showing. When place is null
     * only the address view is hidden.
     */
    private void bindPlace(View parentView) {
        TextView descriptionView = (TextView) parentView.findViewById(R.id.address);
        descriptionView.setVisibility(View.GONE);

        // descriptionView is reused: first the hidden address, now the description, and later the
        // popular tip.
        descriptionView = (TextView) parentView.findViewById(R.id.description);

        if (place != null) {
            // The phone label and number appear only for a non-null, non-empty number.
            if (place.getPhoneNumber() != null && !place.getPhoneNumber().equals("")) {
                parentView.findViewById(R.id.phone_label).setVisibility(View.VISIBLE);

                TextView phoneView = (TextView) parentView.findViewById(R.id.phone_number);
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(place.getPhoneNumber());
            }

            int hereNow = FoursquareAttributes.getHereNowCount(place);
            String peopleStr;
            // Only a count of exactly one uses the singular string; zero uses the plural form,
            // e.g. 0 formats muiltiple_people with 0.
            if (hereNow == 1) {
                peopleStr = getString(R.string.one_person, hereNow);
            } else {
                peopleStr = getString(R.string.muiltiple_people, hereNow);
            }
            int friendsHereNow = FoursquareAttributes.getFriendsHereCount(place);
            // The friend clause wraps the people string by passing it as the first format
            // argument; e.g. 5 here and 2 friends formats muiltiple_people with 5, then
            // muiltiple_friends with that text and 2.
            if (friendsHereNow > 0) {
                if (friendsHereNow == 1) {
                    peopleStr = getString(R.string.one_friend, peopleStr, friendsHereNow);
                } else {
                    peopleStr = getString(R.string.muiltiple_friends, peopleStr, friendsHereNow);
                }
            }

            // The "here now" row is shown only for FOURSQUARE places.
            if (place.getPlaceType() == Place.PlaceType.FOURSQUARE) {
                parentView.findViewById(R.id.here_now).setVisibility(View.VISIBLE);
                friendsText.setText(peopleStr);
            }

            ArrayList<Bundle> friendsHere = FoursquareAttributes.getFriendsHere(place);
            // A non-empty friends list makes the header clickable with an arrow; onClick then
            // toggles friendsContainer. Otherwise the arrow becomes invisible and clicks are
            // disabled.
            if (friendsHere != null && !friendsHere.isEmpty()) {
                expandArrow.setVisibility(View.VISIBLE);
                friendsText.setClickable(true);

                // Fully transparent background lets the layout behind the web view show through.
                friendsContainer.setBackgroundColor(0x00000000);

                StringBuilder sb = new StringBuilder();
                Iterator<Bundle> iter = friendsHere.iterator();
                while (iter.hasNext()) {
                    Bundle userInfo = iter.next();

                    //Build the user links.
                    sb.append("<a style=\"font-size:20px;margin-top:10px;margin-bottom:10px\" href=\"");
                    sb.append("http://m.foursquare.com/user?uid=");
                    // Each id and name goes through escapeHtml before landing in the href or link
                    // text, so markup in user data shows as text; a missing value becomes the text
                    // "null".
                    sb.append(escapeHtml(userInfo.getString("user.id")));
                    sb.append("\">");
                    sb.append(escapeHtml(userInfo.getString("user.Name")));
                    sb.append("</a></br>");
                }

                // The charset rides in the MIME type, so the encoding argument is null.
                friendsContainer.loadData(sb.toString(), "text/html; charset=utf-8", null);
            } else {
                expandArrow.setVisibility(View.INVISIBLE);
                friendsText.setClickable(false);
            }

            place.resolve(getActivity());

            WebView contactLinkView = (WebView) parentView.findViewById(R.id.contact);

            contactLinkView.setBackgroundColor(0x00000000);

            StringBuilder contactBuilder = new StringBuilder();
            // The website link is added only when the attribute exists and its value is non-empty.
            if (FoursquareAttributes.hasUrl(place)) {
                String url = FoursquareAttributes.getUrl(place);
                if (!TextUtils.isEmpty(url)) {

                    contactBuilder.append("<a style=\"font-size:20px;margin-top:10px;margin-bottom:10px\" href=\"");
                    contactBuilder.append(escapeHtml(url));
                    contactBuilder.append("\">");
                    contactBuilder.append(getString(R.string.website));
                    contactBuilder.append("</a></br>");
                }
            }

            if (FoursquareAttributes.hasTwitter(place)) {
                String twitterHandle = FoursquareAttributes.getTwitter(place);
                if (!TextUtils.isEmpty(twitterHandle)) {
                    contactBuilder.append("<a style=\"font-size:20px;margin-top:10px;margin-bottom:10px\" href=\"");
                    // The handle is appended to the mobile profile URL and the whole URL is
                    // encoded; the visible label formatted with the handle is encoded as well.
                    contactBuilder.append(escapeHtml("http://mobile.twitter.com/" + twitterHandle));
                    contactBuilder.append("\">");
                    contactBuilder.append(escapeHtml(getString(R.string.twitter, twitterHandle)));
                    contactBuilder.append("</a></br>");
                }
            }

            // The contact container is shown even when neither link was added, in which case the
            // web view loads an empty page.
            parentView.findViewById(R.id.contact_container).setVisibility(View.VISIBLE);
            contactLinkView.loadData(contactBuilder.toString(), "text/html; charset=utf-8", null);

            if (FoursquareAttributes.hasSpecial(place)) {
                TextView specialTitle = (TextView) parentView.findViewById(R.id.special_title);
                specialTitle.setText(FoursquareAttributes.getSpecialTitle(place));

                TextView specialMessage = (TextView) parentView.findViewById(R.id.special_message);
                specialMessage.setText(FoursquareAttributes.getSpecialMessage(place));

                WebView specialLink = (WebView) parentView.findViewById(R.id.special_link);
                specialLink.setBackgroundColor(0x00000000);

                // The venue id is concatenated raw here; escapeHtml encodes the complete URL when
                // it is written into the href.
                String specialUrl = "http://m.foursquare.com/venue/" + FoursquareAttributes.getVenueId(place);

                String linkTitle = getString(R.string.special_details);
                StringBuilder sb = new StringBuilder();

                parentView.findViewById(R.id.special_container).setVisibility(View.VISIBLE);

                sb.append("<a style=\"font-size:20px;margin-top:10px;margin-bottom:10px\" href=\"");
                sb.append(escapeHtml(specialUrl));
                sb.append("\">");
                sb.append(linkTitle);
                sb.append("</a>");

                specialLink.loadData(sb.toString(), "text/html; charset=utf-8", null);
            }

            // Set when any of the three counts is non-negative; the stats block appears only then,
            // so negative counts are treated as absent.
            boolean foundStat = false;

            if (FoursquareAttributes.getCheckinCount(place) >= 0) {
                checkinsText.setText(getString(R.string.total_checkins) + " "
                        + FoursquareAttributes.getCheckinCount(place));
                foundStat = true;
            }

            if (FoursquareAttributes.getUserCount(place) >= 0) {
                peopleText.setText(getString(R.string.total_people) + " " + FoursquareAttributes.getUserCount(place));
                foundStat = true;
            }

            if (FoursquareAttributes.getLikeCount(place) >= 0) {
                peopleText.setText(getString(R.string.likes) + " " + FoursquareAttributes.getLikeCount(place));
                foundStat = true;
            }

            if (foundStat) {
                parentView.findViewById(R.id.stats).setVisibility(View.VISIBLE);
            }

            descriptionIcon = (RecyclingImageView) parentView.findViewById(R.id.description_icon);

            // A new cache builder and fetcher are created on every bind; the placeholder's
            // intrinsic height is passed to the fetcher, and the same drawable shows while the
            // venue icon loads.
            TrafficCameraImageCache.Builder cacheParams =
                    new TrafficCameraImageCache.Builder(getActivity(), "images");
            cacheParams.setMemoryCacheFraction(0.25f);

            Drawable defaultDrawable = getResources().getDrawable(R.drawable.foursqaure_default_place);
            ImageFetcher cameraFetcher = new ImageFetcher(getActivity(), defaultDrawable.getIntrinsicHeight());
            cameraFetcher.setLoadingImage(R.drawable.foursqaure_default_place);
            cameraFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
            cameraFetcher.loadImage(FoursquareAttributes.getIconUrl(place), descriptionIcon);

            TextView descriptionType = (TextView) parentView.findViewById(R.id.description_type);
            descriptionType.setText(FoursquareAttributes.getCategoryName(place));

            // The description and the separator above it appear only when the place has one.
            if (FoursquareAttributes.hasDescription(place)) {
                parentView.findViewById(R.id.topgroup_separator).setVisibility(View.VISIBLE);

                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(FoursquareAttributes.getDescription(place));
            }

            String tips = FoursquareAttributes.getTopTip(place);
            // The tips section appears only for a non-empty top tip; its "more tips" link uses the
            // encoded tips URL.
            if (tips != null && tips.length() > 0) {
                parentView.findViewById(R.id.tips).setVisibility(View.VISIBLE);
                descriptionView = (TextView) parentView.findViewById(R.id.popular_tip);
                descriptionView.setText(tips);

                WebView webLink = (WebView) parentView.findViewById(R.id.more_tips);
                StringBuilder sb = new StringBuilder();
                sb.append("<a href=\"");
                sb.append(escapeHtml(FoursquareAttributes.getTipsUrl(place))).append("\">");
                sb.append(getString(R.string.view_more_tips)).append("</a>");
                webLink.loadData(sb.toString(), "text/html; charset=utf-8", null);
            }

            Bundle mayorInfo = FoursquareAttributes.getMayor(place);
            // The mayor row appears when a first name, last name or photo exists; the photo image
            // comes first, then the name, linked to the profile only when an id is present.
            if (mayorInfo != null) {
                boolean hasFirstName = mayorInfo.containsKey("firstName");
                boolean hasLastName = mayorInfo.containsKey("lastName");

                boolean hasTextName = hasFirstName || hasLastName;
                boolean hasPhoto = mayorInfo.containsKey("photo");

                boolean hasId = mayorInfo.containsKey("id");

                if (hasTextName || hasPhoto) {
                    parentView.findViewById(R.id.mayor_container).setVisibility(View.VISIBLE);

                    WebView mayorView = (WebView) parentView.findViewById(R.id.mayor);
                    StringBuilder sb = new StringBuilder();

                    if (hasPhoto) {
                        sb.append("<img src = \"");
                        sb.append(escapeHtml(mayorInfo.getString("photo")));
                        sb
                                .append("\" alt = \"\" style = \"vertical-align: middle; padding-right: 10px;\" height = \"30px\"/>");
                    }

                    if (hasTextName) {
                        String name = "";

                        if (hasFirstName) {
                            name += mayorInfo.getString("firstName");

                            // The space is inserted only when both parts exist: first "A" and last
                            // "B" give "A B", a last name alone gives "B" with no leading space.
                            if (hasLastName) {
                                name += " ";
                            }
                        }

                        if (hasLastName) {
                            name += mayorInfo.getString("lastName");
                        }

                        if (hasId) {
                            sb.append("<a href = \"");
                            sb.append(escapeHtml("http://m.foursquare.com/user/" + mayorInfo.getString("id")));
                            sb.append("\">");
                        }

                        sb.append(escapeHtml(name));

                        if (hasId) {
                            sb.append("</a>");
                        }
                    }

                    mayorView.loadData(sb.toString(), "text/html; charset=utf-8", null);
                }
            }

            String menu = FoursquareAttributes.getMenuUrl(place);
            // The menu link and its separator appear only for a non-empty menu URL.
            if (menu != null && menu.length() > 0) {
                parentView.findViewById(R.id.description_separator).setVisibility(View.VISIBLE);

                WebView webView = (WebView) parentView.findViewById(R.id.view_menu);
                String menuText = getString(R.string.view_menu);

                webView.setVisibility(View.VISIBLE);
                webView.loadData("<a href = \"" + escapeHtml(menu) + "\">" + menuText + "</a>", "text/html; charset=utf-8", null);
            }

            // Checked-in places get a disabled "checked in" button; otherwise only FOURSQUARE
            // places get an enabled "check in" button, and other types keep the layout's default
            // button state.
            if (FoursquareUtil.isCheckedIn(place)) {
                checkinButton.setEnabled(false);
                checkinButton.setText(R.string.checked_in);
            } else if (this.place.getPlaceType() == Place.PlaceType.FOURSQUARE) {
                checkinButton.setEnabled(true);
                checkinButton.setText(R.string.check_in);
            }
        }
    }

    /**
     * String.valueOf turns null into "null", then htmlEncode escapes characters such as <, >, &
     * and quotes so the value can sit inside HTML attributes and text.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /*
     * (non-Javadoc)
     * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int,
     * android.view.KeyEvent)
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The GO action is consumed even when the button is disabled, so the key is swallowed
        // without a check-in; any other action returns false and is left to the default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                if (checkinButton.isEnabled()) {
                    checkin();
                }
                return true;
        }

        return false;
    }

    /**
     * Starts the check-in activity with the place's extras, the typed status and the public flag;
     * nothing happens for other place types. publicCheck exists here because it is wired under the
     * same FOURSQUARE test in onCreateView.
     */
    public void checkin() {
        if (place.getPlaceType() == Place.PlaceType.FOURSQUARE) {

            Intent checkinIntent = new Intent(getActivity(), SocialCheckinFragmentActivity.class);
            place.writeToIntent(checkinIntent);

            checkinIntent.putExtra("CHECKIN_TYPE", 1);

            checkinIntent.putExtra("checkin.status_message", statusInput.getText()
                    .toString());
            checkinIntent.putExtra("checkin.share_public", publicCheck.isChecked());
            startActivityForResult(checkinIntent, REQUEST_CHECKIN);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of a dialog using this listener starts login; which is ignored.
        startLogin();
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login retries the check-in. A check-in result counts whenever it carries
        // data, whatever its result code.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            checkin();
        } else if (requestCode == REQUEST_CHECKIN && data != null) {
            FoursquareUtil.markCheckedIn(place);

            // Rebinds the existing view so the button switches to the checked-in state.
            bindPlace(getView());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The result returns to onActivityResult under REQUEST_LOGIN.
     */
    public void startLogin() {
        Intent nextIntent = new Intent(getActivity(), SocialLoginActivity.class);

        startActivityForResult(nextIntent, REQUEST_LOGIN);
    }

    @Override
    public void onClick(View v) {
        // The button hides the keyboard before checking in; the keyboard GO path in onEditorAction
        // calls checkin directly.
        if (v == checkinButton) {
            hideKeyboard();
            checkin();
        } else if (v == friendsText) {

            // The list's current visibility decides the toggle direction, and the arrow image is
            // swapped to match.
            if (friendsContainer.getVisibility() == View.GONE) {
                expandArrow.setImageDrawable(collapseDrawable);
                friendsContainer.setVisibility(View.VISIBLE);
            } else {
                expandArrow.setImageDrawable(expandDrawable);
                friendsContainer.setVisibility(View.GONE);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the status field's window token so the keyboard that was opened for typing the
        // status is closed.
        inputManager.hideSoftInputFromWindow(statusInput.getApplicationWindowToken(), 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        hideKeyboard();

        // Unchecking public only disables the Facebook and Twitter boxes; their checked state and
        // saved preferences are kept, and the public choice itself is not persisted.
        if (buttonView == publicCheck) {
            facebookCheck.setEnabled(isChecked);
            twitterCheck.setEnabled(isChecked);
        } else if (buttonView == facebookCheck) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("fs_share_fb", isChecked);
            editor.apply();
        } else if (buttonView == twitterCheck) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("fs_share_tw", isChecked);
            editor.apply();
        }
    }

    /**
     * Background loader that fetches the current venue record for the place it was created with,
     * keyed by that place's venue id.
     */
    private static class PlaceLoader extends AsyncTaskLoader<Place> {
        private final Place place;

        public PlaceLoader(Context context, Place place) {
            super(context);
            this.place = place;
        }

        /*
         * (non-Javadoc)
         * @see android.support.v4.content.AsyncTaskLoader#loadInBackground()
         */
        @Override
        public Place loadInBackground() {
            return loadPlace();
        }

        public Place loadPlace() {
            Place returnVal = null;

            try {

                String responseString = FoursquareUtil.readResponse(
                        FoursquareUtil.requestVenue(s(), FoursquareAttributes.getVenueId(place)));

                // Expects a top-level object whose "response" member holds a "venue" object; that
                // inner object is what gets parsed.
                JSONObject venueInfo =
                        ((JSONObject) new JSONTokener(responseString).nextValue()).getJSONObject("response")
                                .getJSONObject("venue");

                // Builds a new Place from the venue JSON; the original place is left untouched.
                returnVal = FoursquareUtil.parseVenue(s(), venueInfo);
            } catch (IOException e) {
            }  catch (JSONException e) {
                returnVal = null;

                e.printStackTrace();
            } catch (HttpResponseCodeException e) {
            }

            return returnVal;
        }
    }

    @Override
    public android.support.v4.content.Loader<Place> onCreateLoader(int id, Bundle args) {
        // Only LOADER_ID is handled.
        Loader<Place> loader = null;

        switch (id) {
        case LOADER_ID:
            loader = new PlaceLoader(getActivity(), place);
            break;
        }

        loader.z();

        return loader;
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Place> loader, Place data) {
        // A null result changes nothing. A non-null result always replaces place, but the view is
        // rebound only while the fragment is resumed.
        if (data != null) {
            place = data;

            if (isResumed()) {
                bindPlace(getView());
            }
        }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Place> loader) {
    }
}
