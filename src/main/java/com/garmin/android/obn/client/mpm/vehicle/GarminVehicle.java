/*
 * Wraps a native vehicle object created from a file path and turns its frames into Android
 * bitmaps. Every method except the constructor passes the stored native handle to a native call,
 * so destroyVehicle belongs last, after all frame and flag queries. Frames come back as int pixel
 * arrays and become ARGB_8888 bitmaps sized by the native width and height.
 */
package com.garmin.android.obn.client.mpm.vehicle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class GarminVehicle {
	public static final int PREVIEW_FRAME = 22;

	private final String mFileName;
	/**
	 * Handle from createNativeVehicle; it is the only link to the native object and is final.
	 */
	private final long mNativePtr;

	private native long createNativeVehicle(final String pFileName);

	private native int getNumberOfFrames(final long pNativePtr);

	private native int[] getVehicleFrame(final long pNativePtr, final int pFrame);

	private native int getWidth(final long pNativePtr);

	private native int getHeight(final long pNativePtr);

	private native boolean getIsPedestrain(final long pNativePtr);

	private native void destroyNativeVehicle(final long pNativePtr);

	public GarminVehicle(final String pFileName) {
		mFileName = pFileName;

		mNativePtr = createNativeVehicle(pFileName);
	}

	public void destroyVehicle() {
		destroyNativeVehicle(mNativePtr);
	}

	public List<Bitmap> getAllFrames() {
		final int nFrameCount = getNumberOfFrames(mNativePtr);
		final List<Bitmap> aFrames = new ArrayList<Bitmap>();
		for (int nX = 0; nX < nFrameCount; ++nX) {
			// A frame the native side cannot supply adds a null entry, so the list length always
			// equals the native frame count.
			aFrames.add(getSingleFrame(nX));
		}
		return aFrames;
	}

	public String getFileName() {
		return mFileName;
	}

	public Bitmap getSingleFrame(final int pFrame) {
		final int[] aFrame = getVehicleFrame(mNativePtr, pFrame);
		if (aFrame == null || aFrame.length <= 0) {
			new StringBuilder()
					.append("Invalid vehicle at frame ").append(pFrame)
					.append(" : ").append(mFileName);

			return null;
		}
		final int nWidth = getWidth(mNativePtr);
		final int nHeight = getHeight(mNativePtr);
		// Row stride equals the width, so the array is read as height rows of width packed ARGB
		// values.
		return Bitmap.createBitmap(aFrame, 0, nWidth, nWidth, nHeight, Bitmap.Config.ARGB_8888);
	}

	public boolean isPedestrain() {
		return getIsPedestrain(mNativePtr);
	}
}
