/*
 * Holds a native tile-renderer handle built from a RenderedTileManager's native pointer, and
 * forwards each setting and stop to native code with that handle. destroy runs stop, then native
 * deletion, then the manager's destroy on a new thread, so it returns before that cleanup
 * finishes.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;

/**
 * This is a class holds the native interface pointer.
 */
public class MapTileRenderer {
	private final RenderedTileManager mRenderedTileManager;
	private final long mNativePointer;

	public MapTileRenderer(Context context,
						   RenderedTileManager renderedTileManager, MapTileCache mapTileCache) {
		super();
		mNativePointer = createNativeMapTileRenderer(
				renderedTileManager.getNativePointer());

		mRenderedTileManager = renderedTileManager;
	}

	/**
	 * Perform any cleanup logic.
	 */
	public void destroy() {
		// Stopping and cleanup run on another thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stop comes before delete so the renderer is halted before its native object is
				// freed.
				stop(mNativePointer);
				deleteNativeMapTileRenderer(mNativePointer);
				mRenderedTileManager.destroy();
			}
		}).start();
	}

	/**
	 * Fetch the native pointer for this object.
	 */
	public long getNativeRenderer() {
		return mNativePointer;
	}

	public void setColorMode(int nightColorMode) {
		setColorMode(mNativePointer, nightColorMode);
	}

	public void setModelsEnabled(boolean enabled) {
		setModelsEnabled(mNativePointer, enabled);
	}

	public void setTrafficEnabled(boolean enabled) {
		setTrafficEnabled(mNativePointer, enabled);
	}

	public void stop() {
		stop(mNativePointer);
	}

	private native long createNativeMapTileRenderer(long renderedTileManagerPointer);

	private native void deleteNativeMapTileRenderer(long mNativePointer);

	private native void setColorMode(long mNativePointer, int nightColorMode);

	private native void setModelsEnabled(long mNativePointer, boolean enabled);

	private native void setTrafficEnabled(long mNativePointer, boolean enabled);

	private native void stop(long mNativePointer);
}
