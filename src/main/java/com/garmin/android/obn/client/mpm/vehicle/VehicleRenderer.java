package com.garmin.android.obn.client.mpm.vehicle;

import android.content.Context;
import android.graphics.Canvas;

import java.io.IOException;

/**
 * A Vehicle Renderer is a baseline class for rendering GPS vehicle icons.  Rendering is done by selecting, or
 * {@link #create(Context, int, float)} a renderer and  calling {@link #draw(android.graphics.Canvas, int, int, int, int, int, boolean)}
 * with the current rotation.
 */
public abstract class VehicleRenderer {

	/**
	 * The scale is raised to at least 1. This method never returns null.
	 */
	public static VehicleRenderer create(final Context pContext, final int pType, final float pScale) {
		final float nScale;
		if (pScale < 1) {
			nScale = 1;
		} else {
			nScale = pScale;
		}
		VehicleRenderer pRenderer = null;
		try {
			pRenderer = new SrfVehicle(pContext, pType, nScale);
		} catch (final IOException e) {
			// Catch the exception and prepare a vector vehicle later
		}
		// Reached only when constructing SrfVehicle threw an IOException, for example when the SRF
		// file cannot be opened.
		if (pRenderer == null) {
			pRenderer = new VectorVehicle(pType, nScale);
		}
		return pRenderer;
	}

	/**
	 * Render the vehicle at the desired rotation.  Angles are in units where 32768 equals 180 degrees.
	 * @param canvas The canvas to draw on
	 * @param x The vehicle X
	 * @param y The vehicle Y
	 * @param angle The rotation angle
	 * @param offset The map rotation angle (which will be subtracted)
	 * @param frame The current frame
	 * @param draw {@code true} to draw the blinking "?" label
	 */
	public abstract void draw(Canvas canvas, int x, int y, int angle, int offset,
			int frame, boolean draw);
}
