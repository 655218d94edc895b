/*
 * Forwards GLSurfaceView callbacks to a native renderer on the GL thread: surface creation calls
 * init, size changes call resize, and each frame calls render. The native handle is created from a
 * RenderedTileManager's native pointer and held in an AtomicReference, which onDestroy swaps to
 * null before deleting the native object. viewCoordsToGeoBounds turns two view corners into
 * lat/lon bounds, written into the caller's array.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.opengl.GLSurfaceView;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the map through the native renderer.
 */
public class OpenGlMapRenderer implements GLSurfaceView.Renderer {
	/**
	 * getAndSet lets onDestroy read and clear the handle in one atomic step that other threads
	 * see.
	 */
	private final AtomicReference<Long> mNativePtr;
	private final Lock      			mDrawLock  = new ReentrantLock();
	private final Condition 			mCondition = mDrawLock.newCondition();

	public OpenGlMapRenderer(RenderedTileManager renderedTileManager) {
		super();
		long nativePtr = createNativeRenderer(renderedTileManager.getNativePointer());
		mNativePtr = new AtomicReference<>(nativePtr);

	}

	/**
	 * @return The native pointer for this object.
	 */
	public long getNativeRenderer() {
		// Unboxes the stored Long, so the handle is read at call time.
		return mNativePtr.get();
	}

	public void onDestroy() {
		deleteNativeRenderer(mNativePtr.getAndSet(null));
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		render(mNativePtr.get());
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		resize(mNativePtr.get(), width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(mNativePtr.get());
	}

	/**
	 * Convert view coordinates to lat/lon bounds.
	 */
	public void viewCoordsToGeoBounds(int x1, int y1, int x2, int y2, int[] outLatLonBounds) {
		viewCoordsToGeoBounds(mNativePtr.get(), x1, y1, x2, y2, outLatLonBounds);
	}

	private native long createNativeRenderer(long renderedTileManagePointer);
	private native void deleteNativeRenderer(long renderedTileManagePointer);
	private native void init(long renderNativePtr);
	private native void render(long renderNativePtr);
	private native void resize(long renderNativePtr, int width, int height);
	private native void viewCoordsToGeoBounds(long renderNativePtr, int x1, int y1, int x2, int y2, int[] outLatLonBounds);
}
