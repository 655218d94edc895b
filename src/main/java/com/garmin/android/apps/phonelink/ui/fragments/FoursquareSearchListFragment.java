/*
 * Shows a list of Foursquare places around a point, loaded by mode (plain search, nearby, trending
 * or specials) and sorted by distance, and lets the user open or check in at a chosen place. A
 * LoaderManager loader does the location lookup, HTTP request and JSON parsing off the main
 * thread. It hands the list to onLoadFinished, which builds the adapter and starts one background
 * task that fetches venue images. The image task and the adapter share drawableCache, keyed by
 * image URL and locked on the map itself, and the task tells the adapter to redraw as each image
 * lands. Failures come back as a SocialErrorCode and are shown as a dialog through the Handler,
 * either at once or on the next onResume.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.SocialErrorFragment.SocialErrorCode;
import com.garmin.android.apps.phonelink.util.FoursquareUtil;
import com.garmin.android.apps.phonelink.util.PackageIntentHelper;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.StorageManager;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.attributes.PlaceAttributes;
import com.garmin.android.obn.client.util.SortType;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.android.obn.client.util.io.StreamUtils;
import com.garmin.android.obn.client.widget.AbstractPlaceAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FoursquareSearchListFragment extends ListFragment implements Handler.Callback, LoaderManager.LoaderCallbacks<List<Place>>, SearchTextListener {

    /**
     * Argument key read in onActivityCreated; its int value must be one of the MODE_ constants and
     * also serves as the loader id.
     */
    public static final String SEARCH_MODE_KEY = "foursquare.search.mode";
    private static final String TAG = FoursquareSearchListFragment.class.getSimpleName();

    /**
     * 1000 * 60 * 10 = 600000 ms, ten minutes; passed with LOCATION_TIMEOUT_MS to the single-shot
     * location request.
     */
    private static final long LOCATION_MAX_AGE_MS = 1000 * 60 * 10;
    private static final long LOCATION_TIMEOUT_MS = 6000;

    /**
     * Only message code that handleMessage acts on; msg.obj must carry a SocialErrorCode.
     */
    private static final int MSG_SHOW_ERROR = 1;
    /**
     * Both the check-in and place activities are started with this code, so onActivityResult
     * handles their results together.
     */
    private static final int REQUEST_CODE_CHECKIN = 1;
    private static final int BUFFER_SIZE = 4096;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_NEARBY = 1;
    public static final int MODE_TRENDING = 2;
    public static final int MODE_SPECIALS = 3;

    private LocationPropagator locationPropagator;

    /**
     * Chosen once in onActivityCreated and never changed later, so the loader id and the URL and
     * parsing branch stay fixed for the fragment's life.
     */
    private int searchMode;
    private String searchText;
    /**
     * Optional search centre from the launching intent; when null the loader asks for the device
     * location instead.
     */
    private Place place;
    private PlaceSearchLoader loader;

    private boolean expressCheckin;

    private PlaceListAdapter adapter;

    /**
     * Image URL to decoded drawable, written by the background image task and read on the UI
     * thread by getIcon, so every access locks on the map.
     */
    private HashMap<String, Drawable> drawableCache;
    private PlaceImageLoaderTask imageLoaderTask;
    /**
     * Set on the first successful load, so later loads such as restartSearch reuse the images
     * already cached and start no new task.
     */
    private boolean imageTaskStarted;

    private Handler handler;
    /**
     * Error held while the fragment is not resumed or the app is in the background, and posted by
     * onResume.
     */
    private SocialErrorCode pendingError;

    /**
     * {@inheritDoc}
     *
     * @see com.garmin.android.apps.phonelink.ui.fragments.SearchTextListener#setSearchText(java.lang.String)
     */
    @Override
    public void setSearchText ( String query ) {
        // Only stores the text; the running loader keeps the query it was built with until
        // restartSearch makes a new one.
        this.searchText = query;
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.ListFragment#onListItemClick(android.widget.ListView, android.view.View, int, long)
     */
    @Override
    public void onListItemClick ( ListView l, View v, int position, long id ) {
        // The adapter exists only after a successful load, so clicks before that do nothing.
        if ( this.adapter != null ) {
            if ( this.expressCheckin ) {
                Place place = this.adapter.getPlace( position );
                // Express mode skips the place details screen and opens check-in for the one
                // tapped place, passing the host intent's action through.
                PackageIntentHelper.startCheckinActivity( place, this.getActivity(), this.getActivity().getIntent().getAction(), REQUEST_CODE_CHECKIN, 0 );
            } else {
                // The whole list goes as an array with the tapped index, so the details screen can
                // page through the same places in the same sorted order.
                Place[] data = this.adapter.getPlaces().toArray( new Place[this.adapter.getCount()] );
                PackageIntentHelper.startPlaceActivity( data, position, this.getActivity(), this.getActivity().getIntent().getAction(), REQUEST_CODE_CHECKIN );
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.LoaderManager.LoaderCallbacks#onCreateLoader(int, android.os.Bundle)
     */
    @Override
    public android.support.v4.content.Loader<List<Place>> onCreateLoader ( int id, Bundle args ) {
        // searchText and place are captured now; later changes reach the loader only through
        // restartLoader, which calls this method again.
        loader = new PlaceSearchLoader( getActivity(), this.searchMode, searchText, place );
        return loader;
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.LoaderManager.LoaderCallbacks#onLoadFinished(android.support.v4.content.Loader, java.lang.Object)
     */
    @Override
    public void onLoadFinished ( android.support.v4.content.Loader<List<Place>> loader, List<Place> data ) {

        // Check for an error
        if ( data == null ) {
            // A null list is how the loader signals failure; it kept the reason in lastError.
            SocialErrorCode code = ( ( PlaceSearchLoader ) loader ).getError();
            if ( this.isResumed() && PhoneLinkApp.isForeground() ) {
                // Posting through the handler shows the dialog on a later main-thread turn instead
                // of inside the loader callback.
                handler.obtainMessage( MSG_SHOW_ERROR, code ).sendToTarget();
            } else {
                // When hidden, only the latest error is kept; a second failure before onResume
                // overwrites the first.
                this.pendingError = code;
            }
        } else {

            // Load up the list adapter
            this.adapter = new PlaceListAdapter( getActivity(), locationPropagator );
            // The reference place is the intent's place and may be null; the loader's own fallback
            // centre is not shared back here.
            this.adapter.setReferencePlace( place );
            this.adapter.setPlaces( data );
            this.adapter.sort( SortType.DISTANCE );

            // Set the adapter on the list
            setListAdapter( this.adapter );

            // Images are fetched for this first result set only; getIcon gives placeholders for
            // any place not in the cache.
            if ( !imageTaskStarted ) {
                imageLoaderTask = new PlaceImageLoaderTask( getActivity() );
                imageTaskStarted = true;
                imageLoaderTask.execute( data.toArray( new Place[data.size()] ) );
            }
        }

        // Animate the list in only when the fragment is visible, which also covers the error case
        // where the empty text is shown.
        if ( this.isResumed() ) {
            setListShown( true );
        } else {
            setListShownNoAnimation( true );
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.LoaderManager.LoaderCallbacks#onLoaderReset(android.support.v4.content.Loader)
     */
    @Override
    public void onLoaderReset ( android.support.v4.content.Loader<List<Place>> loader ) {
        // Empties the adapter so it no longer holds the list that the loader is dropping.
        if ( this.adapter != null ) {
            this.adapter.sort( SortType.DISTANCE );
            this.adapter.setPlaces( null );
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {

        if ( requestCode == REQUEST_CODE_CHECKIN ) {
            if ( resultCode == Activity.RESULT_OK ) {
                // A finished check-in only closes this screen when the result carries a place;
                // that result goes up unchanged to the caller of the hosting activity.
                if ( Place.hasPlace( data ) ) {
                    this.getActivity().setResult( resultCode, data );
                    this.getActivity().finish();
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.ListFragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        // Runs once the host activity exists, since the location helper, the intent and the loader
        // all need it.
        super.onActivityCreated( savedInstanceState );

        // Get our location updates
        this.locationPropagator = new LocationPropagator( getActivity() );

        // Setup the Handler
        this.handler = new Handler( this );

        // Get our search place
        Intent intent = this.getActivity().getIntent();
        // A place in the launching intent becomes the search centre, for example for searches near
        // a chosen destination.
        if ( Place.hasPlace( intent ) ) {
            place = Place.fromIntent( intent );
        }

        // Are they doing express check-in?
        expressCheckin = intent.getBooleanExtra( "foursquare.express.checkin", false );

        // Check for arguments
        Bundle args = this.getArguments();
        if ( args != null ) {
            // With no arguments, or no mode key in them, searchMode stays MODE_DEFAULT.
            this.searchMode = args.getInt( SEARCH_MODE_KEY, MODE_DEFAULT );
        }

        // Setup the empty list text
        if ( searchMode == MODE_TRENDING ) {
            // Trending gets its own empty message; every other mode shares the generic "no
            // locations" text.
            setEmptyText( getString( R.string.no_trending ) );
        } else {
            setEmptyText( getString( R.string.no_locations_found ) );
        }

        // While loading hide the list
        setListShown( false );

        // Begin loading
        this.getLoaderManager().initLoader( searchMode, null, this );

        // If we need to make a new cache then do so now
        if ( this.drawableCache == null ) {
            // Created only when absent, so images already loaded are kept if this runs again on
            // the same instance.
            this.drawableCache = new HashMap<String, Drawable>();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume () {
        super.onResume();
        if ( this.locationPropagator != null ) {
            this.locationPropagator.stop();
        }

        // Shows an error that arrived while the fragment was paused, then clears it so it is shown
        // only once.
        if ( pendingError != null ) {
            handler.obtainMessage( MSG_SHOW_ERROR, pendingError ).sendToTarget();
            pendingError = null;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause () {
        super.onPause();
        if ( this.locationPropagator != null ) {
            this.locationPropagator.start();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy () {
        super.onDestroy();
        if ( this.locationPropagator != null ) {
            this.locationPropagator.destroy();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.garmin.android.apps.phonelink.ui.fragments.SearchTextListener#restartSearch(java.lang.String)
     */
    @Override
    public void restartSearch ( String query ) {
        // The query must be stored before restartLoader, because onCreateLoader reads searchText
        // when it builds the new loader.
        this.searchText = query;
        // Hides the list while the new search runs; onLoadFinished shows it again.
        this.setListShown( false );
        this.getLoaderManager().restartLoader( searchMode, null, this );
    }

    /**
     * {@inheritDoc}
     *
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public boolean handleMessage ( Message msg ) {
        switch ( msg.what ) {
            case MSG_SHOW_ERROR:
                // The error code is sent to the dialog as its ordinal, so the order of
                // SocialErrorCode's constants decides what the dialog gets.
                SocialErrorCode code = ( SocialErrorCode ) msg.obj;

                SocialErrorFragment fragment = new SocialErrorFragment();
                Bundle arguments = new Bundle();
                arguments.putInt( "error_code", code.ordinal() );
                fragment.setArguments( arguments );
                fragment.show( getFragmentManager(), "errorDialog" );
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * An adapter that holds the current places
     */
    private class PlaceListAdapter extends AbstractPlaceAdapter {

        /**
         * Loaded on first use and then reused for every row with no cached image.
         */
        private Drawable placeholderDrawable;
        private Drawable badgeDrawable;

        // Constructor
        public PlaceListAdapter ( Context context, LocationPropagator locationPropagator ) {
            super( context, locationPropagator );
        }

        @Override
        protected Drawable getBadge ( Object object ) {
            return this.getBadgeDrawable( ( Place ) object );
        }

        @Override
        protected String getSubtitle ( Object object ) {
            return this.buildSubtitle( ( Place ) object );
        }

        /**
         * Builds the row's second line from the outer fragment's searchMode; in MODE_DEFAULT no
         * case matches and the subtitle is null.
         */
        protected String buildSubtitle ( Place place ) {

            String subtitle = null;

            switch ( searchMode ) {
                case MODE_NEARBY:
                    subtitle = PlaceAttributes.getReasonText( place );
                    break;
                case MODE_TRENDING:
                    // Any count other than exactly one, zero included, uses the plural string.
                    int count = PlaceAttributes.getPeopleCount( place );
                    if ( count == 1 ) {
                        subtitle = context.getString( R.string.one_person, count );
                    } else {
                        subtitle = context.getString( R.string.muiltiple_people, count );
                    }

                    // The friend strings take the people text as their first argument, so with 5
                    // people and 1 friend the result is one_friend formatted with the 5-people
                    // text and 1.
                    count = PlaceAttributes.getFriendCount( place );
                    if ( count > 0 ) {
                        if ( count == 1 ) {
                            subtitle = context.getString( R.string.one_friend, subtitle, count );
                        } else {
                            subtitle = context.getString( R.string.muiltiple_friends, subtitle, count );
                        }
                    }
                    break;
                case MODE_SPECIALS:
                    subtitle = PlaceAttributes.getSpecialText( place );
                    break;
            }

            return subtitle;
        }

        @Override
        protected void styleSubtitle ( TextView view ) {
            // MODE_NEARBY and MODE_TRENDING share one opaque color and MODE_SPECIALS uses another;
            // MODE_DEFAULT leaves the view's color as it is.
            switch ( searchMode ) {
                case MODE_NEARBY:
                case MODE_TRENDING:
                    view.setTextColor( 0xFF00AAD2 );
                    break;
                case MODE_SPECIALS:
                    view.setTextColor( 0xFFFF7900 );
                    break;
            }
        }

        @Override
        protected Drawable getIcon ( Place value ) {
            // Looks up the image by URL in the shared cache; a place whose URL is null or not yet
            // loaded gets the placeholder, and the row changes once the image task calls
            // notifyDataSetChanged.
            String key = PlaceAttributes.getImageUrl( value );
            synchronized ( drawableCache ) {
                if ( drawableCache.containsKey( key ) ) {
                    return drawableCache.get( key );
                }
            }

            if ( this.placeholderDrawable == null ) {
                this.placeholderDrawable = context.getResources().getDrawable( R.drawable.foursqaure_default_place );
            }
            return this.placeholderDrawable;
        }

        protected Drawable getBadgeDrawable ( Place place ) {
            Drawable badge = null;

            // Only places flagged with a special get a badge; every other row gets null.
            if ( PlaceAttributes.hasSpecial( place ) ) {
                if ( this.badgeDrawable == null ) {
                    this.badgeDrawable = context.getResources().getDrawable( R.drawable.foursquare_special_badge );
                }

                badge = this.badgeDrawable;
            }

            return badge;
        }
    }

    /**
     * A Loader for Foursquare place searches.
     *
     */
    private static class PlaceSearchLoader extends AsyncTaskLoader<List<Place>> {

        private final FragmentActivity activity;
        private final String query;
        /**
         * Last list delivered, kept so onStartLoading can hand it out again without a new request.
         */
        private List<Place> results;
        private final int searchMode;
        /**
         * Reason for the last failed load, read by onLoadFinished when the list is null.
         */
        private SocialErrorCode lastError;
        /**
         * Starts as the fragment's place; when that is null, loadInBackground replaces it with a
         * coordinate place at the found location.
         */
        private Place place;

        public PlaceSearchLoader ( FragmentActivity activity, int mode, String query, Place place ) {
            super( activity );
            this.activity = activity;
            this.query = query;
            this.place = place;
            this.searchMode = mode;
        }

        public SocialErrorCode getError () {
            return this.lastError;
        }

        @Override
        /**
         * This is where the bulk of our work is done.  This function is called in a background thread
         * and should generate a new set of data to be published by the loader.
         *
         * @return A list of Places
         */ public List<Place> loadInBackground () {
            Location location = null;
            List<Place> places = null;

            // Without a given place the device location is requested synchronously on this
            // background thread; any failure leaves location null.
            if ( this.place == null ) {
                try {
                    location = ( Location ) com.garmin.android.obn.client.location.SingleShotLocation.request( getContext(), LOCATION_TIMEOUT_MS, LOCATION_MAX_AGE_MS ).call();
                } catch ( ExecutionException e ) {
                    Log.w( "DefaultQueryParams", "Unable to get single shot location" );
                } catch ( Exception e ) {
                    Log.w( "DefaultQueryParams", "Unable to get single shot location" );
                }
            } else {
                // A given place's stored coordinates go through CoordinateConverter.toDegrees
                // before use, and accuracy and altitude get fixed values.
                location = new Location( "near" );
                location.setLatitude( CoordinateConverter.toDegrees( this.place.getLatitude() ) );
                location.setLongitude( CoordinateConverter.toDegrees( this.place.getLongitude() ) );
                location.setAccuracy( 100 );
                location.setAltitude( 1000 );
            }

            // A missing location, or one at exactly 0,0 latitude and longitude, is reported as a
            // location error with a null list.
            if ( location == null || ( location.getLatitude() == 0 && location.getLongitude() == 0 ) ) {
                this.lastError = SocialErrorCode.LOCATION;
                return places;
            }

            try {
                String url = null;
                // Each mode picks its URL builder; MODE_SPECIALS uses the nearby builder with the
                // last flag true, since searchMode equals MODE_SPECIALS there.
                switch ( searchMode ) {
                    case MODE_DEFAULT:
                        url = FoursquareUtil.buildSearchUrl( this.getContext(), location, query );
                        break;
                    case MODE_NEARBY:
                        url = FoursquareUtil.buildNearbyUrl( this.getContext(), location, query, false );
                        break;
                    case MODE_TRENDING:
                        url = FoursquareUtil.buildTrendingUrl( this.getContext(), location );
                        break;
                    case MODE_SPECIALS:
                        url = FoursquareUtil.buildNearbyUrl( this.getContext(), location, query, searchMode == MODE_SPECIALS );
                        break;
                }

                // Parsing expects a top-level JSON object holding a "response" object; anything
                // else throws JSONException and is reported as a network error.
                String response = FoursquareUtil.fetchResponse( url );
                JSONTokener tokener = new JSONTokener( response );
                JSONObject object = ( JSONObject ) tokener.nextValue();
                object = object.getJSONObject( "response" );

                if ( object != null ) {

                    // Nearby responses hold "groups", each with an "items" array whose entries
                    // wrap a venue plus optional reasons.
                    if ( searchMode == MODE_NEARBY ) {
                        places = new ArrayList<Place>();

                        JSONArray groups = object.getJSONArray( "groups" );

                        for ( int x = 0; x < groups.length(); x++ ) {
                            JSONArray venues = groups.getJSONObject( x ).getJSONArray( "items" );

                            for ( int y = 0; y < venues.length(); y++ ) {
                                JSONObject venue = venues.getJSONObject( y );

                                JSONObject reasons = venue.optJSONObject( "reasons" );
                                String reason = null;
                                if ( reasons != null ) {
                                    JSONArray items = reasons.optJSONArray( "items" );

                                    if ( items.length() > 0 ) {
                                        // Only the first reason's message is kept; it is stored on
                                        // the place as its message.
                                        reason = items.getJSONObject( 0 ).optString( "message" );
                                    }
                                }

                                venue = venue.optJSONObject( "venue" );

                                Place place = FoursquareUtil.parseVenue( this.getContext(), venue );
                                // Venues that parseVenue turns into null are skipped, so the list
                                // can be shorter than the response.
                                if ( place != null ) {
                                    PlaceAttributes.setMessage( place, reason );
                                    places.add( place );
                                }
                            }
                        }
                    } else if ( searchMode == MODE_SPECIALS ) {
                        places = new ArrayList<Place>();

                        // Specials come as response.specials.items, each with its own message and
                        // venue.
                        JSONArray ja = object.getJSONObject( "specials" ).getJSONArray( "items" );

                        for ( int x = 0; x < ja.length(); x++ ) {
                            JSONObject jo = ja.getJSONObject( x );
                            String message = jo.optString( "message" );
                            jo = jo.optJSONObject( "venue" );

                            Place place = FoursquareUtil.parseVenue( this.getContext(), jo );
                            if ( place != null ) {
                                PlaceAttributes.setMessage( place, message );
                                places.add( place );
                            }
                        }
                    } else {
                        // Default and trending responses hold a flat "venues" array, parsed in one
                        // call.
                        JSONArray jsonPlaces = object.getJSONArray( "venues" );
                        places = FoursquareUtil.parseVenues( this.getContext(), jsonPlaces );
                    }
                } else {
                    this.lastError = SocialErrorCode.NETWORK;
                    return null;
                }
            } catch ( IOException e ) {
                this.lastError = SocialErrorCode.NETWORK;
                return null;
            } catch ( JSONException e ) {
                e.printStackTrace();
                this.lastError = SocialErrorCode.NETWORK;
                return null;
            } catch ( HttpResponseCodeException e ) {
                int x = e.getResponseCode();
                // Response codes 401, 402 and 403 mean an authorization error; every other HTTP
                // code, such as 404 or 500, is reported as a network error.
                if ( x > 400 && x <= 403 ) {
                    this.lastError = SocialErrorCode.AUTH;
                } else {
                    this.lastError = SocialErrorCode.NETWORK;
                }
                return null;
            }

            // Sort the places considering where we searched
            if ( this.place == null ) {
                // This keeps the search point on the loader, so later loads by this same loader
                // sort around the same point.
                this.place = new Place( location, Place.PlaceType.COORDINATE );
            }

            if ( places != null && this.place != null ) {
                // Sorts nearest first, measured from the given place or from the found location.
                Collections.sort( places, new Place.DistanceComparator( this.place ) );
            }

            return places;
        }

        /**
         * Called when there is new data to deliver to the client.  The super class will take care of
         * delivering it; the implementation here just adds a little more logic.
         *
         * @param results
         *            The Places to deliver
         */
        @Override
        public void deliverResult ( List<Place> results ) {
            // Stored before any checks, so a later onStartLoading can deliver this list again.
            this.results = results;

            // A null list is passed on at once, so the fragment always hears about failures.
            if ( results == null ) {
                super.deliverResult( results );
            } else if ( activity == null ) {
                this.B();
            } else if ( this.isStarted() && this.results != null ) {
                if ( this.getContext() != null ) {
                    super.deliverResult( results );
                }
            }
        }

        /**
         * Called when the activity reports that it has started.
         */
        @Override
        protected void onStartLoading () {
            // Returns cached results at once when there are any; only when there are none does it
            // start a new background load.
            if ( results != null ) {
                this.deliverResult( results );
            } else {
                this.forceLoad();
            }
        }

        /**
         * Called when the activity reports that it has stopped. Here we'll
         * cancel any in progress updates so that we don't get results delivered.
         */
        @Override
        protected void onStopLoading () {
            // Cancels any load in progress so its result is not delivered while stopped.
            this.cancelLoad();
        }

        /**
         * Called when the activity reports that it is being reset. The loader
         * needs to clear its existing data here so to prevent the delivery of
         * results and make sure the application has no reference.
         */
        @Override
        protected void onReset () {
            super.onReset();

            Log.e( TAG, "on reset" );

            // Be sure to be in a stopped state
            onStopLoading();

            // Clear the data set
            if ( results != null ) {
                results = null;
            }
        }
    }

    /**
     * Loads place images and caches them in memory and on storage.
     *
     */
    private class PlaceImageLoaderTask extends AsyncTask<Place, Void, Void> {

        private final Context context;

        public PlaceImageLoaderTask ( Context context ) {
            super();
            this.context = context;
        }

        @Override
        protected Void doInBackground ( Place... values ) {

            // Each place is handled on its own, so a bad URL or a failed download skips that image
            // and the loop goes on.
            for ( Place place : values ) {
                try {
                    BitmapDrawable drawable = null;
                    String key = PlaceAttributes.getImageUrl( place );
                    // A place with no image URL keeps the placeholder for good.
                    if ( key == null ) {
                        continue;
                    }

                    // Are we already in the cache?
                    synchronized ( drawableCache ) {
                        // Skips URLs already in memory, for example places that share the same
                        // image.
                        if ( FoursquareSearchListFragment.this.drawableCache.containsKey( key ) ) {
                            continue;
                        }
                    }

                    FileInputStream fin = null;
                    FileOutputStream fos = null;

                    // Search for the actual file
                    StorageManager m = GarminMobileApplication.getStorageManager();
                    // Images go to disk in a "FoursquareCache" folder under the storage manager's
                    // cache directory, created on first use.
                    File dir = new File( m.getCacheDirectory( this.context ), "FoursquareCache" );
                    if ( !dir.exists() ) {
                        dir.mkdirs();
                    }

                    String fileName = null;
                    // The file name joins the last two URL segments with an underscore, so
                    // ".../food/cafe.png" gives "food_cafe.png".
                    String[] paths = key.split( "/" );
                    if ( paths.length > 2 ) {
                        int len = paths.length;
                        fileName = paths[len - 2] + "_" + paths[len - 1];
                    }

                    File f = new File( dir, fileName );
                    // A disk hit is decoded and cached with no network access; even when decoding
                    // fails the loop moves on without a download.
                    if ( f.exists() ) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        BufferedOutputStream bout = new BufferedOutputStream( out, BUFFER_SIZE );
                        try {
                            fin = new FileInputStream( f );
                            StreamUtils.copy( fin, bout );
                            bout.flush();
                            byte[] buffer = out.toByteArray();
                            Bitmap bmp = BitmapFactory.decodeByteArray( buffer, 0, buffer.length );
                            drawable = new BitmapDrawable( this.context.getResources(), bmp );
                        } catch ( Exception e ) {
                            Log.d( "FoursqaureSearchlist", "Caught exception in ImageLoaderTask* " + e );
                        } finally {
                            if ( fin != null ) {
                                StreamUtils.closeQuietly( fin );
                            }
                            if ( bout != null ) {
                                StreamUtils.closeQuietly( bout );
                            }
                        }

                        if ( drawable != null ) {
                            synchronized ( drawableCache ) {
                                FoursquareSearchListFragment.this.drawableCache.put( key, drawable );
                            }

                            // Each image added wakes onProgressUpdate on the UI thread, so rows
                            // redraw one image at a time.
                            this.publishProgress( ( Void[] ) null );
                        }

                        continue;
                    }

                    // Opening the URL can throw MalformedURLException or IOException; the outer
                    // catch blocks handle both, and that place is skipped.
                    BufferedInputStream stream = new BufferedInputStream( new URL( key ).openStream(), BUFFER_SIZE );

                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        BufferedOutputStream bout = new BufferedOutputStream( bos, BUFFER_SIZE );
                        try {
                            StreamUtils.copy( stream, bout );

                            bout.flush();
                            byte[] buffer = bos.toByteArray();
                            Bitmap bmp = BitmapFactory.decodeByteArray( buffer, 0, buffer.length );
                            drawable = new BitmapDrawable( this.context.getResources(), bmp );

                            // The raw downloaded bytes are written to disk only when storage
                            // reports AVAILABLE; the image is still cached in memory either way.
                            if ( m.getState() == StorageManager.StorageState.AVAILABLE ) {
                                fos = new FileOutputStream( f );
                                fos.write( buffer );
                                fos.flush();
                            }
                        } finally {
                            if ( fos != null ) {
                                StreamUtils.closeQuietly( fos );
                            }

                            if ( bout != null ) {
                                StreamUtils.closeQuietly( bout );
                            }
                        }
                    } catch ( IOException e ) {
                        Log.d( "FoursqaureSearchlist", "Caught exception in ImageLoaderTask " + e );
                    } finally {
                        // The network stream is closed whether or not the copy, decode or file
                        // write worked.
                        StreamUtils.closeQuietly( stream );
                    }

                    if ( drawable != null ) {
                        synchronized ( drawableCache ) {
                            FoursquareSearchListFragment.this.drawableCache.put( key, drawable );
                        }

                        this.publishProgress( ( Void[] ) null );
                    }
                } catch ( MalformedURLException e ) {
                    e.printStackTrace();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate ( Void... values ) {
            // Rebinding makes getIcon run again, so rows whose image is now cached show it in
            // place of the placeholder.
            FoursquareSearchListFragment.this.adapter.notifyDataSetChanged();
        }
    }
}
