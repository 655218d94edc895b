/*
 * Holds a thread-safe enabled flag and a zoom lookup keyed on map mode.
 */
package com.garmin.android.obn.client.mpm.vector;

public class MapZoomSettings
{
    /**
     * AtomicBoolean makes each get and set atomic across threads.
     */
    private final java.util.concurrent.atomic.AtomicBoolean enabled =
            new java.util.concurrent.atomic.AtomicBoolean( true );

    public boolean isEnabled()
    {
        return enabled.get();
    }

    public void setEnabled( boolean isEnabled )
    {
        this.enabled.set( isEnabled );
    }

    /**
     * Mode 1 gives MAP_PED_ZOOM_IDX, which is MAP_R250MU; any other mode gives MAP_R1000MU.
     */
    private static MapZoomIndex defaultZoomFor( int mode )
    {
        return ( mode == 1 )
                ? MapZoomIndex.MAP_PED_ZOOM_IDX : MapZoomIndex.MAP_DFLT_ZOOM_IDX;
    }

    private static MapZoomIndex fallbackZoomFor( int mode )
    {
        return ( mode == 1 )
                ? MapZoomIndex.MAP_PED_ZOOM_IDX : MapZoomIndex.MAP_R500MU;
    }

    /**
     * Returns the given index unchanged.
     */
    public MapZoomIndex resolveZoom( int mode, int roadType, MapZoomIndex current )
    {
        return current;
    }
}
