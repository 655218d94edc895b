package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Class for managing rendered map tiles.
 * 
 */
public class RenderedTileManager {

    private final long mNativePointer;

    public RenderedTileManager(Context context) {
        // Calculate the maximum number of previously rendered tiles that can be stored
        // in memory.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Whole 512-pixel tiles per axis, plus two, times three. For example, 1080x1920 gives
        // (1920/512+2)*(1080/512+2)*3 = 5*4*3 = 60. A screen under 512 pixels both ways still gets
        // 12.
        int maxNumTiles = (displayMetrics.heightPixels / 512 + 2) * (displayMetrics.widthPixels / 512 + 2) * 3;
        mNativePointer = createNativeRenderedTileManager(maxNumTiles);
    }

    public void destroy() {
        destroyNativeRenderedTileManager(mNativePointer);
    }

    long getNativePointer() {
        return mNativePointer;
    }

    private native long createNativeRenderedTileManager(int maxTileCount);

    private native void destroyNativeRenderedTileManager(long handle);
}
