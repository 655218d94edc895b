/*
 * Lists the map zoom levels, each with an integer resolution that falls from 27 to 10 in
 * declaration order after two entries marked -1. Code such as getHeading compares levels with
 * compareTo, which follows this order, so reordering the constants changes those results.
 */
package com.garmin.android.obn.client.mpm.vector;

public enum MapZoomIndex 
{

    /**
     * Both use -1 as their resolution.
     */
    MAP_INV_ZOOM_IDX(-1),
    MAP_AUTO_ZOOM_IDX(-1),
    MAP_R50MU(27),
    MAP_R100MU(26),
    MAP_R250MU(25),
    MAP_R500MU(24),
    MAP_R1000MU(23),
    MAP_R0_3(22),
    MAP_R0_6(21),
    MAP_R1_2(20),
    MAP_R2_5(19),
    MAP_R5(18),
    MAP_R10(17),
    MAP_R25(16),
    MAP_R50(15),
    MAP_R100(14),
    MAP_R200(13),
    MAP_R300(12),
    MAP_R600(11),
    MAP_R1200(10);
    
    /**
     * Aliases to existing constants, not new levels, so == against the aliased constant is true.
     */
    public static final MapZoomIndex MAP_MAX_AUTO_ZOOM_IDX = MAP_R0_6;
    public static final MapZoomIndex MAP_DFLT_LCL_SPD_ZOOM_IDX = MAP_R250MU;
    public static final MapZoomIndex MAP_DFLT_HWY_SPD_ZOOM_IDX = MAP_R0_3;
    public static final MapZoomIndex MAP_DFLT_ZOOM_IDX = MAP_R1000MU;
    public static final MapZoomIndex MAP_PED_ZOOM_IDX = MAP_DFLT_LCL_SPD_ZOOM_IDX;
    public static final MapZoomIndex MAP_BICYCLE_ZOOM_IDX = MAP_R100MU;

    public static final MapZoomIndex MAP_MIN_ZOOM_IDX = MAP_R50MU;
    public static final MapZoomIndex MAP_MAX_ZOOM_IDX = MAP_R1200;

    private final int mResolution;
    
    MapZoomIndex( int resolution )
    {
        mResolution = resolution;
    }
    
    public int getResolution()
    {
        return mResolution;
    }

}
