/*
 * Applies the same pan, fling, heading and zoom-gesture logic as the activity version, but reports
 * entering and leaving panning mode through the onPanStarted and onPanEnded hooks instead of a
 * recenter button. setupMap must run first, since it creates the Scroller and Handler and restores
 * saved state. pauseMap stops a running fling, and resumeMap reloads the map mode and last
 * location. saveZoomState writes the keys setupMap reads. The host activity is held only through a
 * WeakReference; Scroller creation and the preference read test it for null, and the fling code
 * allows for a missing Scroller.
 */
package com.garmin.android.obn.client.mpm.vector;

import app.math.GeoUtils;
import projection.TileProjection;
import app.settings.PreferenceUtils;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.mpm.ui.AbstractMapView;
import com.garmin.android.obn.client.nav.Point2;

import java.lang.ref.WeakReference;

/**
 * Counterpart of {@link AbstractMercatorMapActivity} for a map hosted in a
 * view group: owns the pan/fling scroller, heading/center bookkeeping, and the
 * gesture callbacks. Extends {@link AbstractMapView} and implements the
 * gesture callbacks itself.
 */
public abstract class AbstractMercatorMapFragment extends AbstractMapView
    implements OpenGlMapView.MapGestureListener, Handler.Callback
{
    private static final float RAD_TO_DEG    = 57.29578F;
    /**
     * π/180, used in onScroll2 to turn the degree heading into radians.
     */
    private static final float DEG_TO_RAD    = 0.017453292F;

    /**
     * The what code of each fling-step message; stopFling removes queued ones by this code.
     */
    private static final int SCROLL_MSG      = 526;
    /**
     * onRotateEnd zooms only when its signed scale factor's magnitude is above this.
     */
    private static final float ZOOM_THRESHOLD = 1.25f;

    /**
     * Set by panTo; cleared only by recenter or a restored Bundle. While set, the center and
     * heading come from the pan fields.
     */
    private boolean mPanning;
    private float mPanHeading;
    private float mCurrentHeading;

    /**
     * Final and changed in place; getCenterPosition and getCurrentPosition return these same
     * objects.
     */
    private final Point2 mPanPosition     = new Point2();
    private final Point2 mCurrentPosition = new Point2();

    private boolean mFlinging;
    private Scroller mScroller;
    private Handler mHandler;

    /**
     * Previous Scroller position, used to turn absolute positions into per-step deltas.
     */
    private int mFlingX;
    private int mFlingY;

    protected boolean mUseAltHeading;
    private float mAltHeading;

    private Place mReferencePlace;

    /**
     * Reciprocal of the live gesture factor; 1 means nothing is pending.
     */
    private float mZoomScale = 1.0f;
    /**
     * Mode 1 forces heading 0 when not panning; resumeMap reloads it unless mIgnoreZoomPref is
     * set.
     */
    private int mMapMode;

    private float mDensity;
    private final boolean mIgnoreZoomPref;
    /**
     * Weak, so this object does not keep the host activity alive; get() may return null after the
     * activity is gone.
     */
    private WeakReference<Activity> mActivityRef;

    public AbstractMercatorMapFragment( boolean isTouchMap, boolean isSpeedTouchMap,
        boolean ignoreZoomPref )
    {
        super( isTouchMap, isSpeedTouchMap );
        mIgnoreZoomPref = ignoreZoomPref;
    }

    /**
     * Ends a fling early: stops the Scroller if one exists, drops queued steps, settles, and
     * repeats the last pan position without animation.
     */
    private void stopFling()
    {
        if ( mScroller != null )
        {
            mScroller.forceFinished( true );
        }
        mFlinging = false;
        mHandler.removeMessages( SCROLL_MSG );
        onMoveSettled();
        panTo( mPanPosition.xPos, mPanPosition.yPos, mPanHeading, false );
    }

    // ------------------------------------------------------------------
    // State-model accessors
    // ------------------------------------------------------------------

    protected Point2 getCurrentPosition()
    {
        // Returns the live object that updateLocation overwrites, not a copy.
        return mCurrentPosition;
    }

    /**
     * Priority: a zoom index at MAP_R300 or later in declaration order gives 0; then the pan
     * heading while panning; then 0 in mode 1; then the alternative heading or the location
     * bearing.
     */
    protected float getHeading()
    {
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
     * Pan position while panning, else a new point from the reference place, else the last
     * location; x is latitude and y longitude.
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
     * The only way into panning mode. onPanStarted fires only on the change from not panning, then
     * position and heading are recorded before the subclass draws.
     */
    protected void panTo( int x, int y, float heading, boolean animate )
    {
        if ( !mPanning )
        {
            onPanStarted();
        }

        mPanning = true;
        mPanPosition.set( x, y );
        mPanHeading = heading;

        moveMapTo( x, y, heading, animate );
    }

    /**
     * Stands in for the activity's recenter button; also called again from resumeMap when a pan is
     * restored.
     */
    protected void onPanStarted()
    {
        // hook for subclasses, called when panning begins
    }

    protected void onPanEnded()
    {
        // hook for subclasses, called when the map is recentered
    }

    /**
     * Called by recenter when there is no reference place to return to.
     */
    protected abstract void onNoReferencePlace();

    // ------------------------------------------------------------------
    // Subclass hooks
    // ------------------------------------------------------------------

    protected void onViewStopped()
    {
    }

    protected void onMoveSettled()
    {
    }

    protected abstract void moveMapTo( int x, int y, float heading, boolean animate );

    protected abstract void onZoomChanged();

    // ------------------------------------------------------------------
    // Programmatic controls
    // ------------------------------------------------------------------

    protected void setReferencePlace( Place place )
    {
        mReferencePlace = place;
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
     * Leaves panning mode and moves back to the reference place with heading 0, animated.
     */
    protected void recenter()
    {
        // stopFling calls panTo, which sets mPanning; doing it first means the flag is cleared
        // afterwards and not left set.
        if ( mFlinging )
        {
            stopFling();
        }

        if ( mPanning )
        {
            onPanEnded();
        }

        mPanning = false;

        if ( mReferencePlace == null )
        {
            onNoReferencePlace();
        }
        else
        {
            moveMapTo( mReferencePlace.getLatitude(),
                mReferencePlace.getLongitude(), 0, true );
        }
    }

    protected void setAltHeading( float heading )
    {
        mAltHeading = heading;
    }

    /**
     * Stores the fix as fixed-point latitude/longitude and keeps its bearing for getHeading.
     */
    protected void updateLocation( Location location )
    {
        int lat = GeoUtils.degreesToFixed( location.getLatitude() );
        int lon = GeoUtils.degreesToFixed( location.getLongitude() );

        mCurrentPosition.set( lat, lon );
        mCurrentHeading = location.getBearing();
    }

    // ------------------------------------------------------------------
    // MapGestureListener + Handler.Callback
    // ------------------------------------------------------------------

    @Override
    public void onRotate( float angle )
    {
        // Factor 2 gives mZoomScale 0.5; the subclass redraws at this interim scale through
        // onZoomChanged.
        mZoomScale = 1 / angle;
        onZoomChanged();
    }

    /**
     * Factor 3: scale 3, halved 1.5, ceil gives zoomBy(2). Factor 0.25: -1/0.25 is -4, halved -2,
     * floor gives zoomBy(-2). A factor between about 0.8 and 1.25 only resets the scale.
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
     * The angle is in radians and is added to the heading; the center stays put and the turn is
     * animated.
     */
    @Override
    public void onZoom( float value )
    {
        // Rotate the map heading by the gesture's angle.
        Point2 center = getCenterPosition();
        float heading = getHeading();

        // One wrap into -180..180: 170 plus 20° gives 190, stored as -170.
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
    protected MapZoomIndex getDefaultZoomIndex()
    {
        return MapZoomIndex.MAP_R500MU;
    }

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

    @Override
    public void onScaleEnd()
    {
        onMoveSettled();
    }

    /**
     * Records the start point and starts the Scroller when one exists; the step loop in
     * handleMessage runs either way.
     */
    @Override
    public void onFling2( int x, int y, float velocityX, float velocityY )
    {
        mFlinging = true;
        mFlingX = x;
        mFlingY = y;

        if ( mScroller != null )
        {
            mScroller.fling( x, y, (int) velocityX, (int) velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
                Integer.MAX_VALUE );
        }
        mHandler.sendEmptyMessage( SCROLL_MSG );
    }

    /**
     * While panning with a running Scroller, each step applies the change since the last step and
     * posts the next step after 10 ms. Otherwise it settles; a panning map is also repositioned
     * without animation.
     */
    @Override
    public boolean handleMessage( Message msg )
    {
        if ( msg.what == SCROLL_MSG )
        {
            if ( mPanning )
            {
                if ( mScroller != null && mScroller.computeScrollOffset() )
                {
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
        // Every message also goes to the superclass handler.
        return super.handleMessage( msg );
    }

    /**
     * Touch-down cancels any fling before onViewStopped.
     */
    @Override
    public void onDown2()
    {
        if ( mFlinging )
        {
            stopFling();
        }

        onViewStopped();
    }

    @Override
    public void onDoubleTap2( float x, float y )
    {
        zoomIn();
    }

    /**
     * If a fling is running, handleMessage settles when it ends instead.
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
     * Turns the density-scaled drag vector by the heading, adds it to the center's pixel position
     * at resolution res, clamps it to 0..(1 << res) - 1 on each axis and pans without animation.
     * At heading 0 a drag of (10, 0) moves dx 10, dy 0.
     */
    @Override
    public void onScroll2( float distX, float distY )
    {
        if ( distX != 0 || distY != 0 )
        {

            float x = distX / mDensity;
            float y = distY / mDensity;

            int res = getResolution3();

            Point2 center = getCenterPosition();
            float heading = getHeading();

            int[] mt = new int[2];
            TileProjection.toPixel( center.xPos, center.yPos, res, mt, 0 );

            // Angle between the heading and the drag direction; atan2 takes -y because screen y
            // grows downward.
            float angle = DEG_TO_RAD * heading - (float) Math.atan2( -y, x );

            float h = (float) Math.sqrt( x * x + y * y );
            float dx = h * (float) Math.cos( angle );
            float dy = h * (float) Math.sin( angle );

            int newXPos = (int) ( mt[0] + dx );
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

            // Latitude first, because the x slot of Point2 holds latitude here.
            panTo( TileProjection.pixelYToLatitude( newYPos, res ),
                TileProjection.pixelXToLongitude( newXPos, res ), heading, false );
        }
    }

    // ------------------------------------------------------------------
    // Fragment lifecycle
    // ------------------------------------------------------------------

    @Override
    protected void setupMap( Bundle savedInstanceState, int resourceId,
        final ViewGroup root )
    {
        super.setupMap( savedInstanceState, resourceId, root );

        // The root view's context is cast to Activity, so the map must sit in a view whose context
        // is an Activity.
        mActivityRef = new WeakReference<Activity>( (Activity) root.getContext() );
        mDensity = mActivityRef.get().getResources().getDisplayMetrics().density;
        if ( mActivityRef.get() != null )
        {
            mScroller = new Scroller( mActivityRef.get() );
        }
        // Binds to the calling thread's Looper; all step messages come back to handleMessage.
        mHandler = new Handler( this );

        // Restores the fields saveZoomState wrote, under the same keys.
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

    /**
     * Stops any fling so no step messages keep moving a paused map.
     */
    @Override
    protected void pauseMap()
    {
        super.pauseMap();
        if ( mFlinging )
        {
            stopFling();
        }
    }

    @Override
    protected void resumeMap()
    {
        super.resumeMap();

        if ( !mIgnoreZoomPref )
        {
            // Mode 1 unless the activity is still alive and the subscription is paid; then the
            // stored "map_view" preference, defaulting to 2.
            mMapMode = ( mActivityRef.get() != null && PreferenceUtils
                    .isPaidSubscription( mActivityRef.get() ) ) ? PreferenceUtils
                .getIntPreference( mActivityRef.get(),
                    "map_view", 2 ) : 1;
        }

        Location currentLocation = GarminMobileApplication.getGarminLocationManager()
            .getLastLocation();
        if ( currentLocation != null )
        {
            updateLocation( currentLocation );
        }

        // A restored pan fires onPanStarted again so the subclass can show its pan state, then
        // redraws there without animation.
        if ( mPanning )
        {
            onPanStarted();
            moveMapTo( mPanPosition.xPos, mPanPosition.yPos, mPanHeading, false );
        }
    }

    /**
     * Must write the same keys setupMap reads back.
     */
    @Override
    protected void saveZoomState( Bundle outState )
    {
        super.saveZoomState( outState );

        outState.putBoolean( KEY_PANNING, mPanning );
        outState.putParcelable( KEY_PANNING_POSITION, mPanPosition );
        outState.putFloat( KEY_PANNING_HEADING, mPanHeading );
        outState.putParcelable( KEY_CURRENT_POSITION, mCurrentPosition );
        outState.putFloat( KEY_CURENT_HEADING, mCurrentHeading );
        outState.putParcelable( KEY_REFERENCE_PLACE, mReferencePlace );
    }

    // ------------------------------------------------------------------
    // State bundle keys
    // ------------------------------------------------------------------

    private static final String KEY_PANNING = "panning";
    /**
     * Shared by saveZoomState and setupMap; changing one breaks restoring.
     */
    private static final String KEY_PANNING_POSITION = "panning.position";
    private static final String KEY_PANNING_HEADING = "panning.heading";
    private static final String KEY_CURRENT_POSITION = "current.position";
    private static final String KEY_CURENT_HEADING = "current.heading";
    private static final String KEY_REFERENCE_PLACE = "reference_place";
}
