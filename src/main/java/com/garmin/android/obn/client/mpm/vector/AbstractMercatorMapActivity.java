/*
 * Turns gestures on an OpenGL map view into map moves for a Mercator map screen, following either
 * the device position or a position the user has panned to. The scroll, fling, zoom-scale and
 * heading callbacks each work out a new center and heading and pass them to panTo. panTo enters
 * panning mode, shows the recenter button and calls the subclass's moveMapTo. A fling runs as a
 * chain of Handler messages that each advance an Android Scroller by one step. getCenterPosition
 * and getHeading choose between the pan state, the reference place and the last location, and
 * onRecenterClick2, called by the recenter button, leaves panning mode.
 */
package com.garmin.android.obn.client.mpm.vector;

import app.math.GeoUtils;
import projection.TileProjection;
import app.settings.PreferenceUtils;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Scroller;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.R;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.mpm.ui.AbstractMapActivity;
import com.garmin.android.obn.client.nav.Point2;

public abstract class AbstractMercatorMapActivity
    extends AbstractMapActivity
    implements OpenGlMapView.MapGestureListener, Handler.Callback
{
    private static final float RAD_TO_DEG    = 57.29578F;
    /**
     * π/180, which converts the heading (kept in degrees) to radians in onScroll2.
     */
    private static final float DEG_TO_RAD    = 0.017453292F;

    /**
     * The what code of the message this class posts to itself for each fling step; stopFling
     * removes queued copies by this code.
     */
    private static final int SCROLL_MSG      = 526;
    /**
     * onRotateEnd turns a gesture into a zoomBy step only when its signed scale factor's magnitude
     * is above this; smaller gestures snap back to scale 1.
     */
    private static final float ZOOM_THRESHOLD = 1.25f;

    /**
     * Set by panTo and cleared only by onRecenterClick2 or a restored Bundle; while set,
     * getCenterPosition and getHeading use mPanPosition and mPanHeading.
     */
    private boolean mPanning;
    private float mPanHeading;
    private float mCurrentHeading;

    /**
     * Both points are final and changed in place through set and copyFrom; getCenterPosition and
     * getCurrentPosition return these same objects, so callers see later changes.
     */
    private final Point2 mPanPosition    = new Point2();
    private final Point2 mCurrentPosition = new Point2();

    /**
     * True from onFling2 until the Scroller runs out in handleMessage or stopFling ends the fling
     * early.
     */
    private boolean mFlinging;
    private Scroller mScroller;
    private Handler mHandler;

    /**
     * Last Scroller position seen, so each fling step can pass onScroll2 only the change since the
     * previous step rather than an absolute position.
     */
    private int mFlingX;
    private int mFlingY;

    protected boolean mUseAltHeading;
    private float mAltHeading;

    private Place mReferencePlace;

    /**
     * Reciprocal of the live gesture factor from onRotate; 1 means nothing is pending. Subclasses
     * read it through getZoomScale when onZoomChanged fires.
     */
    private float mZoomScale = 1.0f;
    /**
     * Mode 1 makes getHeading return 0 when not panning; onResume reloads this from preferences
     * unless mIgnoreZoomPref is set.
     */
    private int mMapMode;
    protected ImageButton mRecenterButton;
    /**
     * Display density; onScroll2 divides raw touch distances by it, so a drag moves the map the
     * same amount on screens of any density.
     */
    private float mDensity;
    /**
     * When true, onResume keeps whatever mode setMapMode stored and does not read the preference.
     */
    private final boolean mIgnoreZoomPref;

    public AbstractMercatorMapActivity( boolean isTouchMap, boolean isSpeedTouchMap,
        boolean ignoreZoomPref )
    {
        super( isTouchMap, isSpeedTouchMap );

        mIgnoreZoomPref = ignoreZoomPref;
    }

    /**
     * Sends clicks on the recenter button to onRecenterClick2 and ignores views with any other id.
     */
    private class RecenterClickListener implements View.OnClickListener
    {

        @Override
        public void onClick( View v )
        {
            int id = v.getId();
            if ( id == R.id.recenter_button )
            {
                onRecenterClick2();
            }
        }
    }

    protected abstract void onNoReferencePlace();

    /**
     * Ends a running fling at once. The Scroller is stopped and queued step messages are removed
     * so handleMessage does not keep moving the map.
     */
    private void stopFling()
    {

        mScroller.forceFinished( true );
        mFlinging = false;
        mHandler.removeMessages( SCROLL_MSG );
        onMoveSettled();
        // Repeats the last pan position without animation, so the map rests where the fling
        // stopped.
        panTo( mPanPosition.xPos, mPanPosition.yPos, mPanHeading, false );

    }

    protected void setMapMode( int mode )
    {
        mMapMode = mode;
    }

    protected void setUseAltHeading( boolean use )
    {
        mUseAltHeading = use;
    }

    /**
     * Returns the map to the reference place, or to subclass handling through onNoReferencePlace
     * when no place is set, and leaves panning mode.
     */
    protected void onRecenterClick2()
    {

        // Ordering matters: stopFling itself calls panTo, which sets mPanning again. It must run
        // before mPanning is cleared below, or the map would stay in panning mode after the
        // recenter.
        if ( mFlinging )
        {
            stopFling();
        }

        if ( mPanning )
        {
            hideRecenterButton();
        }

        mPanning = false;

        if ( mReferencePlace == null )
        {
            onNoReferencePlace();
        }
        else
        {

            // Heading 0 and an animated move. Latitude goes in the x slot, matching how Point2 is
            // filled elsewhere in this class.
            moveMapTo( mReferencePlace.getLatitude(),
                mReferencePlace.getLongitude(), 0, true );

        }

    }

    protected void setAltHeading( float heading )
    {
        mAltHeading = heading;
    }

    /**
     * Stores the fix as fixed-point latitude/longitude in the current-position point and keeps its
     * bearing as the heading used when not panning.
     */
    protected void updateLocation( Location location )
    {
        int lat = GeoUtils.degreesToFixed( location.getLatitude() );
        int lon = GeoUtils.degreesToFixed( location.getLongitude() );

        mCurrentPosition.set( lat, lon );
        mCurrentHeading = location.getBearing();

    }

    protected abstract void moveMapTo( int x, int y, float heading, boolean animate );

    protected abstract void onZoomChanged();

    protected Point2 getCurrentPosition()
    {
        return mCurrentPosition;
    }

    /**
     * Checks in priority order: a zoom index at MAP_R300 or later always gives 0; then the pan
     * heading while panning; then 0 in mode 1; otherwise the alternative heading or the location
     * bearing, depending on mUseAltHeading.
     */
    protected float getHeading()
    {

        // Enum compareTo follows declaration order, so this is true only for MAP_R300, MAP_R600
        // and MAP_R1200, the last three constants.
        if ( getZoomIndex().compareTo( MapZoomIndex.MAP_R300 ) >= 0 )
        {
            return 0;
        }

        if ( mPanning )
        {
            return mPanHeading;
        }

        if ( mMapMode == 1 )
        {
            return 0;
        }

        return mUseAltHeading ? mAltHeading : mCurrentHeading;
    }

    /**
     * Uses the pan position while panning, else the reference place (as a new Point2 each call),
     * else the last location.
     */
    protected Point2 getCenterPosition()
    {
        if ( mPanning )
        {
            return mPanPosition;
        }

        if ( mReferencePlace != null )
        {
            return new Point2( mReferencePlace.getLatitude(),
                mReferencePlace.getLongitude() );
        }

        return mCurrentPosition;
    }

    protected float getZoomScale()
    {
        return mZoomScale;
    }

    @Override
    public void onRotate( float angle )
    {
        // Stores the reciprocal, so a factor of 2 gives mZoomScale 0.5, then lets the subclass
        // redraw at that interim scale.
        mZoomScale = 1 / angle;
        onZoomChanged();
    }

    /**
     * Turns the final factor into whole zoomBy steps. Factor 3: scale 3, halved 1.5, ceil gives
     * zoomBy(2). Factor 0.25: scale below 1 becomes -4, halved -2, floor gives zoomBy(-2). Factor
     * 1.1 (or 0.9, giving -1.11) is within the threshold, so only the interim scale is reset.
     */
    @Override
    public void onRotateEnd()
    {
        float scale = 1 / mZoomScale;
        if ( scale < 1 )
        {
            scale = -1 / scale;
        }

        onMoveSettled();

        // The scale is reset to 1 in both branches, so no interim scale is left once the gesture
        // ends.
        if ( Math.abs( scale ) > ZOOM_THRESHOLD )
        {
            // reset scale before zoomBy()
            mZoomScale = 1;
            scale /= 2;
            int zoomLevel = (int) ( scale > 0 ? Math.ceil( scale ) : Math
                .floor( scale ) );
            zoomBy( zoomLevel );
        }
        else
        {
            mZoomScale = 1;
            onZoomChanged();
        }
    }

    /**
     * Despite its name, this turns the map: the value, in radians, is added to the current heading
     * and the map is panned in place with animation.
     */
    @Override
    public void onZoom( float value )
    {

        Point2 center = getCenterPosition();
        float heading = getHeading();

        // Wraps once into -180..180, for example heading 170 plus 0.349 rad (20°) gives 190, which
        // becomes -170.
        heading += Math.toDegrees( value );
        if ( heading > 180 )
        {
            heading -= 360;
        }
        else if ( heading < -180 )
        {
            heading += 360;
        }

        panTo( center.xPos, center.yPos, heading, true );
    }

    @Override
    public void onScaleEnd()
    {
        onMoveSettled();
    }

    /**
     * Starts a fling from the touch point at the given velocity and posts the first step message
     * at once.
     */
    @Override
    public void onFling2( int x, int y, float velocityX, float velocityY )
    {
        mFlinging = true;
        mFlingX = x;
        mFlingY = y;

        // The Scroller is given no limits; onScroll2 clamps each step to the pixel range of the
        // world instead.
        mScroller.fling( x, y, (int) velocityX, (int) velocityY,
            Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
            Integer.MAX_VALUE );
        mHandler.sendEmptyMessage( SCROLL_MSG );
    }

    /**
     * Each step message moves the map by the Scroller's change since the last step and posts the
     * next step 10 ms later. When the Scroller is done, or the map is not panning, it settles
     * instead.
     */
    @Override
    public boolean handleMessage( Message msg )
    {
        if ( msg.what == SCROLL_MSG )
        {
            if ( mPanning )
            {
                if ( mScroller.computeScrollOffset() )
                {
                    // The delta is previous minus current, matching the sign of a drag distance. A
                    // fling from x 100 to 140 gives distX -40.
                    onScroll2( mFlingX - mScroller.getCurrX(), mFlingY
                        - mScroller.getCurrY() );
                    mFlingX = mScroller.getCurrX();
                    mFlingY = mScroller.getCurrY();
                    mHandler.sendEmptyMessageDelayed( SCROLL_MSG, 10 );
                }
                else
                {
                    mFlinging = false;
                    onMoveSettled();
                    panTo( mPanPosition.xPos, mPanPosition.yPos, mPanHeading, false );
                }
            }
            else
            {
                onMoveSettled();
            }
        }
        // All messages, the step message included, are also passed to the superclass handler.
        return super.handleMessage( msg );
    }

    /**
     * A new touch stops any fling in progress before the subclass is told the view stopped.
     */
    @Override
    public void onDown2()
    {

        if ( mFlinging )
        {
            // stop flinging
            stopFling();
        }

        onViewStopped();

    }

    /**
     * Called on each touch-down after any fling is stopped; empty here.
     */
    protected void onViewStopped()
    {
        // stub
    }

    /**
     * Called when a gesture or fling comes to rest; empty here.
     */
    protected void onMoveSettled()
    {
        // stub
    }

    @Override
    public void onDoubleTap2( float x, float y )
    {
        zoomIn();
    }

    /**
     * While a fling runs, settling is left to handleMessage when the Scroller finishes.
     */
    @Override
    public void onTouchEnd()
    {
        if ( !mFlinging )
        {
            onMoveSettled();
        }
    }

    /**
     * Moves the center by a drag distance, turning the drag by the map heading so the map follows
     * the finger on a rotated map.
     */
    @Override
    public void onScroll2( float distX, float distY )
    {

        if ( distX != 0 || distY != 0 )
        {

            // Dividing by density converts pixels to density-independent units before they are
            // applied at the map resolution.
            float x = distX / mDensity;
            float y = distY / mDensity;

            int res = getResolution2();

            Point2 center = getCenterPosition();
            float heading = getHeading();

            int[] mt = new int[2];
            // Gets the center's pixel coordinates at resolution res, where the world spans 1 <<
            // res pixels on each axis.
            TileProjection.toPixel( center.xPos, center.yPos, res, mt, 0 );

            // Heading 0 with distX 10, distY 0 gives angle 0, dx 10, dy 0; with distY 10 instead,
            // atan2(-10,0) is -π/2, so angle π/2, dx 0, dy 10. A heading of 90° turns the first
            // case into dx 0, dy 10.
            float angle = DEG_TO_RAD * heading - (float) Math.atan2( -y, x );

            float h = (float) Math.sqrt( x * x + y * y );
            float dx = h * (float) Math.cos( angle );
            float dy = h * (float) Math.sin( angle );

            int newXPos = (int) ( mt[0] + dx );
            // Clamped to 0..(1 << res) - 1, so a drag past the world edge stops at the last pixel
            // instead of wrapping.
            if ( newXPos < 0 )
            {
                newXPos = 0;
            }
            else if ( newXPos >= 1 << res )
            {
                newXPos = ( 1 << res ) - 1;
            }

            int newYPos = (int) ( mt[1] + dy );
            if ( newYPos < 0 )
            {
                newYPos = 0;
            }
            else if ( newYPos >= 1 << res )
            {
                newYPos = ( 1 << res ) - 1;
            }

            // pixelYToLatitude comes first because Point2's x slot holds latitude in this class;
            // the pan is not animated, as drag steps are small.
            panTo( TileProjection.pixelYToLatitude( newYPos, res ),
                TileProjection.pixelXToLongitude( newXPos, res ), heading, false );

        }
    }

    protected void setReferencePlace( Place place )
    {
        mReferencePlace = place;
    }

    /**
     * Must run before any gesture arrives: it creates the Scroller and Handler that the fling
     * methods use, and brings back pan state saved by onSaveInstanceState.
     */
    @Override
    protected void setupMap( Bundle savedInstanceState, int resourceId )
    {
        super.setupMap( savedInstanceState, resourceId );

        mDensity = getResources().getDisplayMetrics().density;
        mScroller = new Scroller( this );
        // Handler(Callback) binds to the calling thread's Looper and sends every message to
        // handleMessage here.
        mHandler = new Handler( this );

        mRecenterButton = (ImageButton) findViewById( R.id.recenter_button );
        mRecenterButton.setOnClickListener( new RecenterClickListener() );

        // Reads back each key that onSaveInstanceState writes, so a recreated screen resumes in
        // the same pan state.
        if ( savedInstanceState != null )
        {
            mPanning = savedInstanceState.getBoolean( KEY_PANNING );
            Point2 point2 = savedInstanceState.getParcelable( KEY_PANNING_POSITION );
            mPanPosition.copyFrom( point2 );
            mPanHeading = savedInstanceState.getFloat( KEY_PANNING_HEADING );
            point2 = savedInstanceState.getParcelable( KEY_CURRENT_POSITION );
            mCurrentPosition.copyFrom( point2 );
            mCurrentHeading = savedInstanceState.getFloat( KEY_CURENT_HEADING );
            mReferencePlace = savedInstanceState.getParcelable( KEY_REFERENCE_PLACE );
        }

    }

    private static final String KEY_PANNING    = "panning";
    private static final String KEY_PANNING_POSITION =
                                                   "panning.position";
    private static final String KEY_PANNING_HEADING =
                                                   "panning.heading";
    private static final String KEY_CURRENT_POSITION =
                                                   "current.position";
    private static final String KEY_CURENT_HEADING =
                                                   "current.heading";
    private static final String KEY_REFERENCE_PLACE =
                                                   "reference_place";

    /**
     * Detaches this class as the gesture listener and ends any fling, so no step messages run
     * while paused.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        ( (OpenGlMapView) findViewById( R.id.map_view ) )
            .setGestureListener( null );

        if ( mFlinging )
        {
            // stop flinging
            stopFling();
        }

    }

    /**
     * Keys and values here must match the reads in setupMap.
     */
    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );

        outState.putBoolean( KEY_PANNING, mPanning );
        outState.putParcelable( KEY_PANNING_POSITION , mPanPosition );
        outState.putFloat( KEY_PANNING_HEADING, mPanHeading );
        outState.putParcelable( KEY_CURRENT_POSITION, mCurrentPosition );
        outState.putFloat( KEY_CURENT_HEADING, mCurrentHeading );
        outState.putParcelable( KEY_REFERENCE_PLACE, mReferencePlace );

    }

    protected Place getReferencePlace()
    {
        return mReferencePlace;
    }

    protected int getMapMode()
    {
        return mMapMode;
    }

    protected boolean isPanning()
    {
        return mPanning;
    }

    /**
     * Every gesture move goes through here. Only the first call after a recenter shows the button;
     * it always records position and heading before the subclass moves the map.
     */
    protected void panTo( int x, int y, float heading, boolean animate )
    {

        if ( !mPanning )
        {
            showRecenterButton();
        }

        mPanning = true;
        mPanPosition.set( x, y );
        mPanHeading = heading;

        moveMapTo( x, y, heading, animate );

    }

    protected void hideRecenterButton()
    {
        mRecenterButton.setVisibility( View.GONE );
    }

    protected void showRecenterButton()
    {
        mRecenterButton.setVisibility( View.VISIBLE );
    }

    @Override
    @SuppressWarnings("boxing")
    protected MapZoomIndex getDefaultZoomIndex()
    {
        return MapZoomIndex.MAP_R500MU;
    }

    /**
     * Maps each layer code to a zoom index; layers 2, 4, 8, 64, 256, 512 and 1024 share
     * MAP_R250MU, and any code not listed gives MAP_INV_ZOOM_IDX.
     */
    @Override
    protected MapZoomIndex getLayerZoomIndex( int layer )
    {

        switch ( layer )
        {

            case 1:
                return MapZoomIndex.MAP_R10;
            case 2:
            case 4:
            case 8:
                return MapZoomIndex.MAP_R250MU;
            case 16:
                return MapZoomIndex.MAP_R10;
            case 64:
                return MapZoomIndex.MAP_R250MU;
            case 128:
                return MapZoomIndex.MAP_R0_3;
            case 256:
            case 512:
            case 1024:
                return MapZoomIndex.MAP_R250MU;
            default:
                return MapZoomIndex.MAP_INV_ZOOM_IDX;
        }

    }

    /**
     * Reattaches the gesture listener removed in onPause, then refreshes mode, location and any
     * saved pan.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        ( (OpenGlMapView) findViewById( R.id.map_view ) )
            .setGestureListener( this );

        if ( !mIgnoreZoomPref )
        {
            // Without a paid subscription the mode is always 1; otherwise the stored "map_view"
            // value is used, defaulting to 2.
            mMapMode = PreferenceUtils.isPaidSubscription( this )
                ? PreferenceUtils.getIntPreference( this, "map_view", 2 )
                : 1;
        }

        Location currentLocation = GarminMobileApplication.getGarminLocationManager()
            .getLastLocation();
        if ( currentLocation != null )
        {
            updateLocation( currentLocation );
        }

        // A restored pan shows the recenter button again and redraws at the saved position without
        // animation.
        if ( mPanning )
        {
            showRecenterButton();
            moveMapTo( mPanPosition.xPos, mPanPosition.yPos, mPanHeading, false );
        }

    }

}
