/*
 * Runs one Foursquare check-in for the Place passed in the arguments and shows what comes back:
 * the check-in page button, message, mayorship, leaderboard, score, badge and insights
 * notifications, and the venue special. onActivityCreated reads the arguments and starts the
 * check-in only once, because the instance is retained. CheckinLoader gets a single-shot location
 * and posts the check-in on a worker thread, returning parsed JSON or null with an error code.
 * onLoadFinished either stores the response and renders it, or sends the error code through the
 * Handler to a SocialErrorFragment dialog; the code waits in pendingError while the fragment is
 * not resumed. renderResults runs in two passes: the first collects image URLs and starts
 * ImageDownloadTask, which fills drawableCache and calls renderResults again after each image so
 * later passes can attach the cached icons.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.SocialLoginActivity;
import com.garmin.android.apps.phonelink.util.FoursquareUtil;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.SingleShotLocationProvider;
import com.garmin.android.obn.client.location.attributes.FoursquareAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Perform a Foursquare checkin, retrieve the results and display them to
 * the user. The checkin happens once, when the fragment is created.
 */
public class FoursquareCheckinResultsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<JSONObject>, DialogInterface.OnClickListener, Handler.Callback {

    /**
     * Request code for the login activity. onActivityResult matches only this code and retries the
     * check-in whatever the result code is.
     */
    private static final int REQUEST_LOGIN = 16;

    /**
     * Handler message id for showing the error dialog; handleMessage casts msg.obj to
     * SocialErrorFragment.SocialErrorCode, so every sender must put one there.
     */
    private static final int MSG_SHOW_ERROR = 1;

    /**
     * Argument key for the optional status text, which CheckinLoader sends along with the
     * check-in.
     */
    public static final String STATUS_MESSAGE_EXTRA = "checkin.status_message";

    /**
     * Argument key for the sharing choice; when it is absent, onActivityCreated treats the
     * check-in as public.
     */
    public static final String SHARE_PUBLIC_EXTRA = "checkin.share_public";

    /**
     * Images keyed by their URL. ImageDownloadTask writes entries from its background thread and
     * renderResults reads them on the main thread, so both lock on the map itself. It is created
     * only when null, so the retained instance keeps it across activity recreation.
     */
    private HashMap<String, Drawable> drawableCache;

    private Place place;

    private String statusMessage;

    private boolean sharePublic;

    /**
     * Parsed check-in reply. It stays null until a load succeeds, and renderResults does nothing
     * while it is null.
     */
    private JSONObject response;

    /**
     * Moves error dialogs onto the main thread through handleMessage. It is rebuilt on each
     * onActivityCreated so it refers to the current callback instance.
     */
    private Handler handler;

    private ProgressBar progressBar;

    /**
     * Error code held back while the fragment is not resumed, because the dialog is shown only
     * from resumed state. onResume sends it and clears it.
     */
    private Object pendingError;

    /**
     * Makes sure onActivityCreated starts the check-in only the first time. Because the instance
     * is retained, the flag survives rotation, so a recreated activity does not post a second
     * check-in.
     */
    private boolean loaderStarted;

    /**
     * Switches renderResults from collecting image URLs to reading drawableCache. It becomes true
     * when the single download task is started, so images are fetched at most once for each
     * fragment instance.
     */
    private boolean imagesRequested;

    /**
     * Inflates the results layout and shows the progress bar until the checkin is done.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // A progress bar is shown every time the view is built, including after recreation.
        // renderResults hides it only once a response exists and the fragment is resumed.
        final View root = inflater.inflate(R.layout.checkin_results, null);
        progressBar = (ProgressBar) root.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance keeps place, response, drawableCache, the flags and imageTask when
        // the activity is recreated, which the loaderStarted guard below depends on.
        setRetainInstance(true);
        if (drawableCache == null) {
            drawableCache = new HashMap<String, Drawable>();
        }

        // Grab the place arguments
        final Bundle args = getArguments();
        // Arguments must be set and must carry the Place under this exact key; startCheckin and
        // onCreateLoader both use place without a null check.
        place = args.getParcelable("com.garmin.android.location.Place");
        statusMessage = args.getString(STATUS_MESSAGE_EXTRA);
        // With no extra, sharing defaults to public, and CheckinLoader then adds networks from the
        // preferences.
        sharePublic = args.getBoolean(SHARE_PUBLIC_EXTRA, true);

        // Set up Handler for error callback
        handler = new Handler(this);

        // On later calls (after rotation) the check-in is not started again; the response or the
        // pending error kept by the retained instance is rendered or shown instead.
        if (!loaderStarted) {
            startCheckin();
            loaderStarted = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // renderResults returns early unless the fragment is resumed, so a response that arrived
        // while paused is drawn here.
        renderResults();

        // Flushes an error code that onLoadFinished or startCheckin stored while the fragment was
        // not resumed; clearing it stops the dialog from showing again on the next resume.
        if (pendingError != null) {
            handler.obtainMessage(MSG_SHOW_ERROR, pendingError).sendToTarget();
            pendingError = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the download with interruption so it stops calling renderResults after the
        // fragment is gone. Because the instance is retained, this runs only when the fragment is
        // really destroyed, not on rotation.
        if (imageTask != null) {
            imageTask.cancel(true);
        }

    }

    // region - Loader Callbacks

    @Override
    public Loader<JSONObject> onCreateLoader(int loaderId, Bundle plaformDataBundle) {
        // The loader is built from fields set in onActivityCreated, so it must be created after
        // them. The loader id and bundle are not used.
        final AsyncTaskLoader<JSONObject> loader = new CheckinLoader(getActivity(), place,
                statusMessage, sharePublic);
        loader.z();
        return loader;
    }

    /**
     * A null result means the check-in failed and the loader holds the reason. A result that is
     * not null is stored, and the activity gets RESULT_OK with the place written into the result
     * intent.
     */
    @Override
    public void onLoadFinished(Loader<JSONObject> jsonObjectLoader, JSONObject jsonObject) {
        if (jsonObject == null && jsonObjectLoader instanceof CheckinLoader) {
            SocialErrorFragment.SocialErrorCode code = ((CheckinLoader) jsonObjectLoader).getErrorCode();
            // Dialogs can be shown only while resumed; otherwise the code waits in pendingError
            // until onResume.
            if (isResumed()) {
                handler.obtainMessage(MSG_SHOW_ERROR, code).sendToTarget();
            } else {
                pendingError = code;
            }
        } else {
            response = jsonObject;

            final Intent data = new Intent();
            place.writeToIntent(data);
            getActivity().setResult(Activity.RESULT_OK, data);
            renderResults();
        }
    }

    @Override
    public void onLoaderReset(Loader<JSONObject> jsonObjectLoader) {
        // empty
    }

    // endregion -- end of Loader Callbacks

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // Clicks on the error dialog, whatever the button, dismiss it and open the login screen
        // for Foursquare places. Its result comes back through onActivityResult with
        // REQUEST_LOGIN.
        final Place.PlaceType placeType = place.getPlaceType();
        if (placeType == Place.PlaceType.FOURSQUARE) {
            dialog.dismiss();
            startActivityForResult(
                    new Intent(getActivity(), SocialLoginActivity.class), REQUEST_LOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN) {
            // startCheckin checks the login again, so a cancelled login leads back to the AUTH
            // dialog rather than a failed request.
            startCheckin();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // region - Handler Callback

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_ERROR: {
                // The message object must be a SocialErrorCode; any other type fails here with a
                // cast exception.
                final SocialErrorFragment.SocialErrorCode code =
                        (SocialErrorFragment.SocialErrorCode) msg.obj;

                final SocialErrorFragment fragment = new SocialErrorFragment();
                final Bundle b = new Bundle();
                // The code travels as its ordinal, so the dialog fragment must map it back by
                // position; reordering the enum changes which message is shown.
                b.putInt("error_code", code.ordinal());
                fragment.setArguments(b);
                // This fragment is the dialog's listener, so a click on the dialog leads to
                // onClick and from there to the login flow.
                fragment.setDialogClickListener(this);
                fragment.show(getFragmentManager(), "errorDialog");
                return true;
            }
        }

        return false;
    }

    // endregion --end of Handler.Callback functions

    /**
     * Starts the checkin loader, or shows an auth error if the user isn't logged in to Foursquare.
     * Closing that error dialog starts the login, after which this is called again.
     */
    private void startCheckin() {
        // Only Foursquare places are checked in; for any other place type nothing starts and no
        // dialog is shown.
        final Place.PlaceType placeType = place.getPlaceType();
        if (placeType == Place.PlaceType.FOURSQUARE) {
            // A user who is not logged in gets the AUTH dialog at once, or on the next resume,
            // instead of a request that would fail.
            if (!FoursquareUtil.isLoggedIn(getActivity())) {
                if (isResumed()) {
                    handler.obtainMessage(MSG_SHOW_ERROR, SocialErrorFragment.SocialErrorCode.AUTH).sendToTarget();
                } else {
                    pendingError = SocialErrorFragment.SocialErrorCode.AUTH;
                }
            } else {
                // Hands loader id 0 and this fragment's callbacks to the loader manager;
                // onCreateLoader builds the CheckinLoader for that id.
                getLoaderManager().a(0, null, this);
            }
        }
    }

    /**
     * Fills the view with the loaded checkin response and requests the images it needs.
     */

    private void renderResults() {

        // Called from onResume, onLoadFinished and after each downloaded image, so it must cope
        // with running many times over the same response. Views that are built each time are
        // cleared first, except the leaderboard, which is built once.
        if (!isResumed() || response == null) {
            return;
        }

        // Filled only on the first pass (imagesRequested false) and then handed to
        // ImageDownloadTask.
        final List<String> imagesToRequest = new ArrayList<String>();
        progressBar.setVisibility(View.GONE);
        // Converts dp to pixels; for example, with density 2.0 the 8 dp row padding becomes 16 px
        // and the 4 dp icon gap becomes 8 px.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        getActivity().setTitle(R.string.checked_in);
        final View v = getView();

        // The expected shape is a top-level "response" object that holds a "notifications" array
        // and a "checkin" object; either may be missing.
        final JSONObject meta = response.optJSONObject("response");
        final JSONArray notifications = meta.optJSONArray("notifications");
        final JSONObject checkin = meta.optJSONObject("checkin");

        if (checkin != null) {
            final Button pageButton = (Button) v.findViewById(R.id.foursquare_page_button);
            pageButton.setVisibility(View.VISIBLE);
            final String id = checkin.optString("id");
            pageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Looks for an installed activity whose package name contains "foursquare"
                    // that can open this check-in page. If several match, the last one wins. If
                    // none does, a general check-ins page is opened by whatever handles the link.
                    final PackageManager pm = getActivity().getPackageManager();
                    final Intent fs = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://m.foursquare.com/checkins/" + id));
                    final List<ResolveInfo> launchables = pm.queryIntentActivities(fs, 0);
                    boolean found = false;

                    for (final ResolveInfo r : launchables) {
                        final String p = r.activityInfo.packageName;
                        if (p != null && p.contains("foursquare")) {
                            fs.setPackage(p);
                            found = true;
                        }
                    }

                    final Intent i = found ? fs : new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://m.foursquare.com/checkins")
                    );
                    startActivity(i);
                }
            });
        }

        // Each notification is handled by its "type"; types not listed below are skipped.
        if (notifications != null) {
            for (int i = 0; i < notifications.length(); i++) {
                final JSONObject notification = notifications.optJSONObject(i);
                if ("message".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");
                    final TextView messageView = (TextView) v.findViewById(R.id.message);
                    messageView.setText(item.optString("message"));
                    messageView.setVisibility(View.VISIBLE);
                } else if ("mayorship".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");

                    if (!item.has("user")) {   // User became the mayor

                        v.findViewById(R.id.mayorship_header).setVisibility(View.VISIBLE);

                        final TextView mayor = (TextView) getView().findViewById(R.id.mayor);
                        mayor.setText(item.optString("message"));
                        mayor.setVisibility(View.VISIBLE);

                        // First pass: the image URL is queued. Later passes: the cached drawable,
                        // if it has arrived, is scaled to 50x50 px and set left of the text. A URL
                        // whose download failed has no cache entry, so the text stays without an
                        // icon.
                        if (imagesRequested) {
                            final Drawable d;
                            synchronized (drawableCache) {
                                d = drawableCache.get(item.optString("image"));
                            }
                            if (d != null) {
                                final Bitmap b = ((BitmapDrawable) d).getBitmap();
                                final BitmapDrawable fileDraw
                                        = new BitmapDrawable(getResources(),
                                        Bitmap.createScaledBitmap(
                                                b, 50, 50, true));
                                mayor.setCompoundDrawablePadding((int) (4 * scale));
                                mayor.setCompoundDrawablesWithIntrinsicBounds(
                                        fileDraw, null, null, null
                                );
                            }
                        } else {
                            imagesToRequest.add(item.optString("image"));
                        }
                    }
                } else if ("leaderboard".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");
                    final JSONArray leaderboard = item.optJSONArray("leaderboard");

                    // An empty leaderboard leaves the section hidden. If rows already exist from
                    // an earlier pass they are kept, since leaderboard rows carry no downloaded
                    // images and need no rebuild.
                    if (leaderboard.length() > 0) {
                        v.findViewById(R.id.leader_header).setVisibility(View.VISIBLE);
                        final LinearLayout leaderLayout = (LinearLayout) v.findViewById(R.id.leader_layout);
                        leaderLayout.setVisibility(View.VISIBLE);
                        if (leaderLayout.getChildCount() != 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }

                    final LinearLayout leaderLayout = (LinearLayout) v.findViewById(R.id.leader_layout);
                    // Each entry becomes a row holding a hidden image view, a title with weight 1
                    // that takes the free width, and the points pushed to the right end.
                    for (int j = 0; j < leaderboard.length(); j++) {
                        final JSONObject score = leaderboard.optJSONObject(j);
                        if (score != null) {
                            final LinearLayout scoreRow = new LinearLayout(getActivity());
                            scoreRow.setOrientation(LinearLayout.HORIZONTAL);
                            scoreRow.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                            scoreRow.setPadding(
                                    (int) (8 * scale), (int) (8 * scale), 0, (int) (8 * scale));
                            leaderLayout.addView(scoreRow);

                            final ImageView userImage = new ImageView(getActivity());
                            final LinearLayout.LayoutParams imageParams
                                    = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            userImage.setLayoutParams(imageParams);
                            userImage.setVisibility(View.GONE);
                            scoreRow.addView(userImage);

                            final TextView title = new TextView(getActivity());
                            final LinearLayout.LayoutParams fsLayout
                                    = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            fsLayout.weight = 1;
                            title.setLayoutParams(fsLayout);
                            title.setPadding(0, 0, 0, (int) (4 * scale));
                            scoreRow.addView(title);

                            final TextView points = new TextView(getActivity());
                            points.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                            points.setVisibility(View.GONE);
                            scoreRow.addView(points);

                            final JSONObject userJson = score.optJSONObject("user");

                            // Name rules: both parts give "first last"; an empty first name gives
                            // the last name alone; an empty last name leaves the first name. For
                            // example, rank 2 with firstName "A" and lastName "B" shows "#2 A B".
                            String name = userJson.optString("firstName");
                            final String lastName = userJson.optString("lastName");

                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(lastName)) {
                                name += " " + lastName;
                            } else if (TextUtils.isEmpty(name)) {
                                name = lastName;
                            }

                            // optInt gives 0 when "rank" is missing, so such an entry shows "#0".
                            title.setText("#" + score.optInt("rank") + " " + name);
                            title.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Default);

                            final String id = userJson.optString("id");
                            title.setClickable(true);
                            // Tapping a leader opens that user's mobile profile page by the user
                            // id.
                            title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Intent fs = new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://m.foursquare.com/user/" + id));
                                    startActivity(fs);
                                }
                            });

                            final JSONObject scores = score.optJSONObject("scores");
                            // The points column shows the user's "recent" score.
                            points.setText(String.valueOf(scores.optInt("recent")));
                            points.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Medium_Bold);
                            points.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("score".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");
                    final JSONArray scores = item.optJSONArray("scores");
                    // Unlike the leaderboard, the score rows are cleared and rebuilt on every
                    // pass, so a later pass can attach icons that have arrived since. Score and
                    // insights notifications share this layout, so whichever comes later in the
                    // array replaces the other's rows.
                    if (scores.length() > 0) {
                        v.findViewById(R.id.scores_header).setVisibility(View.VISIBLE);
                        final LinearLayout scoresLayout = (LinearLayout) v.findViewById(R.id.scores_layout);
                        scoresLayout.setVisibility(View.VISIBLE);

                        if (scoresLayout.getChildCount() > 0) {
                            scoresLayout.removeAllViews();
                        }
                    } else {
                        continue;
                    }

                    final LinearLayout scoresLayout = (LinearLayout) v.findViewById(R.id.scores_layout);
                    for (int j = 0; j < scores.length(); j++) {
                        final JSONObject score = scores.optJSONObject(j);
                        final LinearLayout scoreRow = new LinearLayout(getActivity());
                        scoreRow.setOrientation(LinearLayout.HORIZONTAL);
                        final LinearLayout.LayoutParams scoreRowParams
                                = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        scoreRowParams.gravity = Gravity.CENTER_VERTICAL;
                        scoreRow.setLayoutParams(scoreRowParams);
                        scoreRow.setPadding((int) (8 * scale), (int) (8 * scale), 0, (int) (8 * scale));
                        scoresLayout.addView(scoreRow);
                        final TextView title = new TextView(getActivity());
                        final LinearLayout.LayoutParams fsLayout
                                = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        fsLayout.weight = 1;
                        title.setPadding(0, 0, 0, (int) (4 * scale));
                        title.setLayoutParams(fsLayout);
                        scoreRow.addView(title);

                        final TextView points = new TextView(getActivity());
                        points.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        points.setVisibility(View.GONE);
                        scoreRow.addView(points);

                        // The icon string is used as it stands, both as the download URL and as
                        // the cache key.
                        final String image = score.optString("icon");
                        if (imagesRequested) {
                            final Drawable d;
                            synchronized (drawableCache) {
                                d = drawableCache.get(image);
                            }
                            if (d != null) {
                                final Bitmap b = ((BitmapDrawable) d).getBitmap();
                                final BitmapDrawable fileDraw
                                        = new BitmapDrawable(getResources(),
                                        Bitmap.createScaledBitmap(
                                                b, 50, 50, true));
                                title.setCompoundDrawablePadding((int) (4 * scale));
                                title.setCompoundDrawablesWithIntrinsicBounds(
                                        fileDraw, null, null, null
                                );
                            }
                        } else {
                            imagesToRequest.add(image);
                        }

                        title.setText(score.optString("message"));
                        title.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Default);

                        // Points are shown with a plus sign; for example, 5 becomes "+5", and a
                        // missing value becomes "+0".
                        points.setText("+" + score.optInt("points"));
                        points.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Medium_Bold);
                        points.setVisibility(View.VISIBLE);
                    }
                } else if ("badge".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");
                    final JSONObject badge = item.optJSONObject("badge");

                    if (badge != null) {
                        v.findViewById(R.id.badge_header).setVisibility(View.VISIBLE);
                        final TextView badgeText = (TextView) getView().findViewById(R.id.badge);
                        badgeText.setText(badge.optString("name"));
                        badgeText.setVisibility(View.VISIBLE);

                        final JSONObject image = badge.optJSONObject("image");
                        if (image != null) {
                            // The badge image URL is prefix + first listed size + name. For
                            // example, prefix "p/", sizes ["57"] and name "/x.png" give
                            // "p/57/x.png", and this string is both the download URL and the cache
                            // key.
                            final StringBuilder url = new StringBuilder(image.optString("prefix"));
                            url.append(image.optJSONArray("sizes").optString(0));
                            url.append(image.optString("name"));

                            if (imagesRequested) {
                                final Drawable d;
                                synchronized (drawableCache) {
                                    d = drawableCache.get(url.toString());
                                }
                                if (d != null) {
                                    final Bitmap b = ((BitmapDrawable) d).getBitmap();
                                    final BitmapDrawable fileDraw
                                            = new BitmapDrawable(getResources(),
                                            Bitmap.createScaledBitmap(
                                                    b, 50, 50, true));
                                    badgeText.setCompoundDrawablePadding((int) (4 * scale));
                                    badgeText.setCompoundDrawablesWithIntrinsicBounds(
                                            fileDraw, null, null, null
                                    );
                                }
                            } else {
                                imagesToRequest.add(url.toString());
                            }
                        }
                    }
                } else if ("insights".equals(notification.optString("type"))) {
                    final JSONObject item = notification.optJSONObject("item");
                    final JSONObject insightsJson = item.optJSONObject("insights");
                    final JSONArray insightsItems = insightsJson.optJSONArray("items");

                    final List<JSONObject> scores = new ArrayList<JSONObject>();

                    // Each insight item adds its "points" object, which may be null; nulls stay in
                    // the list, so the size check below counts items, while count counts rows
                    // actually drawn.
                    for (int k = 0; k < insightsItems.length(); k++) {
                        JSONObject insightJson = insightsItems.optJSONObject(k);
                        scores.add(insightJson.optJSONObject("points"));
                    }

                    if (scores.size() > 0) {
                        v.findViewById(R.id.scores_header).setVisibility(View.VISIBLE);
                        final LinearLayout scoresLayout = (LinearLayout) v.findViewById(R.id.scores_layout);
                        scoresLayout.setVisibility(View.VISIBLE);

                        if (scoresLayout.getChildCount() > 0) {
                            scoresLayout.removeAllViews();
                        }
                    } else {
                        continue;
                    }

                    final LinearLayout scoresLayout = (LinearLayout) v.findViewById(R.id.scores_layout);
                    int count = 0;
                    for (int j = 0; j < scores.size(); j++) {
                        final JSONObject score = scores.get(j);
                        if (score != null) {
                            final LinearLayout scoreRow = new LinearLayout(getActivity());
                            scoreRow.setOrientation(LinearLayout.HORIZONTAL);
                            final LinearLayout.LayoutParams scoreRowParams
                                    = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            scoreRowParams.gravity = Gravity.CENTER_VERTICAL;
                            scoreRow.setLayoutParams(scoreRowParams);
                            scoreRow.setPadding((int) (8 * scale), (int) (8 * scale), 0, (int) (8 * scale));
                            scoresLayout.addView(scoreRow);
                            final TextView title = new TextView(getActivity());
                            final LinearLayout.LayoutParams fsLayout
                                    = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            fsLayout.weight = 1;
                            title.setPadding(0, 0, 0, (int) (4 * scale));
                            title.setLayoutParams(fsLayout);
                            scoreRow.addView(title);

                            final TextView points = new TextView(getActivity());
                            points.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                            points.setVisibility(View.GONE);
                            scoreRow.addView(points);

                            final JSONObject icon = score.optJSONObject("image");
                            // The URL is built from the icon's prefix, first size and name. The
                            // same string is queued for download and used for the cache lookup, so
                            // both must come from this one call.
                            final String size = icon.optJSONArray("sizes").optString(0);
                            final String imageUrl = FoursquareUtil.buildImageUrl(
                                    icon.optString("prefix"), icon.optString("name"), size, false
                            );

                            if (imagesRequested) {
                                final Drawable d;
                                synchronized (drawableCache) {
                                    d = drawableCache.get(imageUrl);
                                }
                                if (d != null) {
                                    final Bitmap b = ((BitmapDrawable) d).getBitmap();
                                    final BitmapDrawable fileDraw
                                            = new BitmapDrawable(getResources(),
                                            Bitmap.createScaledBitmap(
                                                    b, 50, 50, true));
                                    title.setCompoundDrawablePadding((int) (4 * scale));
                                    title.setCompoundDrawablesWithIntrinsicBounds(
                                            fileDraw, null, null, null
                                    );
                                }
                            } else {
                                imagesToRequest.add(imageUrl);
                            }

                            title.setText(score.optString("message"));
                            title.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Default);

                            points.setText("+" + score.optInt("points"));
                            points.setTextAppearance(getActivity(), R.style.TextAppearance_Garmin_Medium_Bold);
                            points.setVisibility(View.VISIBLE);
                            count++;
                        }
                    }

                    // If every insight item lacked points, the section shown above is hidden
                    // again. For example, two items with null points give size 2 but count 0.
                    if (count == 0) {
                        v.findViewById(R.id.scores_header).setVisibility(View.GONE);
                        v.findViewById(R.id.scores_layout).setVisibility(View.GONE);
                    }
                }
            }

            // The special comes from the place's own attributes, not from the check-in response,
            // and is filled again on each pass.
            if (FoursquareAttributes.hasSpecial(place)) {
                v.findViewById(R.id.special_header).setVisibility(View.VISIBLE);
                final TextView title = (TextView) v.findViewById(R.id.special_title);
                title.setText(FoursquareAttributes.getSpecialTitle(place));

                final TextView message = (TextView) v.findViewById(R.id.special_message);
                message.setText(FoursquareAttributes.getSpecialMessage(place));

                final WebView webView = (WebView) v.findViewById(R.id.special_link);
                // 0 is a fully transparent color, so the page behind the link shows through the
                // WebView.
                webView.setBackgroundColor(0);

                final String id = FoursquareAttributes.getVenueId(place);
                final String link = "http://m.foursquare.com/venue/" + id;
                final String text = getString(R.string.special_details);
                v.findViewById(R.id.special_container).setVisibility(View.VISIBLE);
                // The link is shown as a styled HTML anchor pointing to the venue's mobile page,
                // built from the venue id.
                webView.loadData("<a style=\"font-size:20px;margin-top:10px;margin-bottom:10px\" href=\"" + link + "\">" + text + "</a>", "text/html", "utf-8");
            }


            // On the first pass one task downloads every URL collected above, in order; if nothing
            // was collected it finishes at once. Later passes only read the cache.
            if (!imagesRequested) {
                imageTask = new ImageDownloadTask();
                imagesRequested = true;
                //noinspection ToArrayCallWithZeroLengthArrayArgument
                imageTask.execute(imagesToRequest.toArray(new String[imagesToRequest.size()]));
            }

        }

    }

    /**
     * Static, so the worker thread keeps no reference to the fragment; it keeps the application
     * context, not the activity. Share targets are fixed in the constructor, so preference changes
     * after that do not affect this check-in.
     */
    private static class CheckinLoader extends AsyncTaskLoader<JSONObject> {

        /**
         * Ten minutes, 1000 × 60 × 10 = 600000 ms: the oldest cached location accepted for the
         * check-in.
         */
        private static final long MAX_LOCATION_AGE_MS = 1000 /*s/ms*/ * 60 /*m/s*/ * 10; // 10 minutes
        /**
         * How long to wait for a location fix: 1000 × 6 = 6000 ms.
         */
        private static final long LOCATION_TIMEOUT_MS = 1000 /*s/ms*/ * 6 /*wait seconds*/;

        private final Place place;
        private final String message;
        private final Context context;
        /**
         * Comma-separated audience: "private", or "public" followed by any networks switched on in
         * the preferences.
         */
        private String shareTargets;
        /**
         * Set only on a failed fetch, on the worker thread; onLoadFinished reads it only when the
         * result is null.
         */
        private SocialErrorFragment.SocialErrorCode errorCode;

        public CheckinLoader(final Context context, final Place place,
                             final String message, final boolean shareOpen) {
            super(context);

            this.context = context.getApplicationContext();
            this.place = place;
            this.message = message;
            // With both share preferences on this gives "public" followed by the two network
            // names, comma-separated; with neither it is just "public". The preference keys
            // default to false.
            if (shareOpen) {
                final StringBuilder shareNetworks = new StringBuilder("public");
                final SharedPreferences prefs
                        = PreferenceManager.getDefaultSharedPreferences(this.context);

                if (prefs.getBoolean("fs_share_fb", false)) {
                    shareNetworks.append(",");
                    shareNetworks.append("facebook");
                }
                if (prefs.getBoolean("fs_share_tw", false)) {
                    shareNetworks.append(",");
                    shareNetworks.append("twitter");
                }
                shareTargets = shareNetworks.toString();
            } else {
                shareTargets = "private";
            }
        }

        @Override
        public JSONObject loadInBackground() {
            // Runs on the loader's worker thread, so the blocking location wait and the network
            // call inside fetchCheckin are off the main thread.
            return fetchCheckin();
        }

        public SocialErrorFragment.SocialErrorCode getErrorCode() {
            return errorCode;
        }

        /**
         * Sends the check in request to Foursquare.
         *
         * @return The parsed response, or null with the error code set if the check in failed.
         */

        public JSONObject fetchCheckin() {
            // Works in two stages: first a location, then the request. A failed location lookup
            // does not stop the check-in; it is sent with a null location.
            Location location;

            try {
                final Callable<?> locationTask = SingleShotLocationProvider.createLocationTask(context,
                        LOCATION_TIMEOUT_MS, MAX_LOCATION_AGE_MS);
                location = (Location) locationTask.call();
            } catch (ExecutionException e) {
                Log.w("DefaultQueryParams", "Unable to get single shot location");
                location = null;
            } catch (Exception e) {
                Log.w("DefaultQueryParams", "Unable to get single shot location");
                location = null;
            }

            try {
                final String fsVenueId = FoursquareAttributes.getVenueId(place);
                // The raw reply is parsed with a JSONTokener. A parsed object marks the place as
                // checked in, and any failure leaves null with errorCode set for onLoadFinished.
                final String response = FoursquareUtil.checkIn(s(), fsVenueId, location, message, shareTargets);
                final JSONTokener tokener = new JSONTokener(response);
                final JSONObject jsonResponse = (JSONObject) tokener.nextValue();
                if (jsonResponse != null) {
                    FoursquareUtil.markCheckedIn(place);
                } else {
                    errorCode = SocialErrorFragment.SocialErrorCode.NETWORK;
                    return null;
                }
                return jsonResponse;
            } catch (IOException e) {
                errorCode = SocialErrorFragment.SocialErrorCode.NETWORK;
            } catch (JSONException e) {
                e.printStackTrace();
                errorCode = SocialErrorFragment.SocialErrorCode.NETWORK;
            } catch (HttpResponseCodeException e) {
                // Responses 401 to 403 count as a login problem and bring the AUTH dialog that
                // leads to login. 400 and every other code count as a network error; for example,
                // 401 gives AUTH and 500 gives NETWORK.
                if (e.getResponseCode() > 400 && e.getResponseCode() <= 403) {   // Authorization codes
                    errorCode = SocialErrorFragment.SocialErrorCode.AUTH;
                } else {
                    errorCode = SocialErrorFragment.SocialErrorCode.NETWORK;
                }
            }
            return null;
        }

    }

    /**
     * Inner, non-static task, so it can fill the fragment's cache and call renderResults. URLs are
     * fetched one after another; a failed fetch is logged and skipped, so no cache entry is stored
     * for it.
     */
    private class ImageDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return downloadImages(params);
        }

        protected Void downloadImages(String... params) {
            Drawable d;

            for (final String url : params) {
                try {
                    // Opens the URL and decodes the stream into a Drawable, which renderResults
                    // later casts to BitmapDrawable to scale it.
                    InputStream source = (InputStream) new URL(url).getContent();
                    d = Drawable.createFromStream(source, url);
                    // Locking on the map matches the reads in renderResults on the main thread.
                    synchronized (drawableCache) {
                        drawableCache.put(url, d);
                    }
                    // Each stored image triggers onProgressUpdate on the main thread, so the
                    // results are re-rendered once per image that arrives.
                    publishProgress();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            refreshResults(values);
        }

        protected void refreshResults(Void... values) {
            renderResults();
        }
    }

    // region - private instance variables

    private ImageDownloadTask imageTask;

    // endregion

}
