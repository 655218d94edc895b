/*
 * Draws the vehicle as a filled and outlined path. The constructor builds the shape around the
 * origin at the clamped scale, and each draw rotates it about the origin, moves it to the target
 * point and paints it, reusing one Paint, Matrix and output Path. Type 1 gets a circle with a
 * pointer in blue; any other type gets a black triangle with a white hairline. The blinking "?" is
 * drawn on top.
 */
package com.garmin.android.obn.client.mpm.vehicle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A vector-based implementation of a vehicle, that allows for a blinking "?" label.
 */
public class VectorVehicle extends VehicleRenderer {
	private final int type;
	private final float scale;

	private long lastToggleTime;
	private boolean blinkOn;

	private final int textHeight;
	private final Path shape;
	private final Path textPath;
	private final Path transformedPath;
	private final Paint paint;
	private final Matrix matrix;

	/**
	 * The blink phase changes only on draw calls, at most once per call after 500 ms.
	 */
	private void drawBlink(final Canvas pCanvas, final boolean pBlink, final int pX, final int pY) {
		final long nTime = System.currentTimeMillis();
		if (nTime - lastToggleTime > 500) {
			blinkOn = !blinkOn;
			lastToggleTime = nTime;
		}

		if (pBlink && blinkOn) {
			final Paint aPaint = paint;

			final Path txtPath = transformedPath;

			// Moving the origin-built glyph so its baseline is half the text height below y
			// centres it on the vehicle.
			textPath.offset(pX, pY + textHeight / 2, txtPath);

			aPaint.setColor(0xFF3FD43C);
			aPaint.setStyle(Paint.Style.FILL);
			pCanvas.drawPath(txtPath, paint);

			aPaint.setColor(0xFFFFFFFF);
			aPaint.setStyle(Paint.Style.STROKE);
			aPaint.setStrokeWidth(0);
			pCanvas.drawPath(txtPath, paint);
		}
	}

	/**
	 * @param pType 1 for pedestrian, anything else for car
	 */
	public VectorVehicle(final int pType) {
		this(pType, 1);
	}

	/**
	 * @param pType 1 for pedestrian, anything else for car
	 * @param pScale drawing scale; values below 1 are treated as 1
	 */
	public VectorVehicle(final int pType, final float pScale) {
		final float scale;
		if (pScale < 1) {
			scale = 1;
		} else {
			scale = pScale;
		}
		type = pType;
		this.scale = scale;

		paint = new Paint();
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(15 * scale);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStrokeWidth(2);

		final Path pCarPtr;
		if (pType == 1) {
			final Path aCar = new Path();
			// Pedestrian: a circle of radius 6 with a triangle above it whose tip is at y = -20,
			// all multiplied by the scale; negative y is up on screen.
			aCar.addCircle(0, 0, 6 * scale, Path.Direction.CCW);

			aCar.moveTo(-5 * scale, -8 * scale);
			aCar.lineTo(5 * scale, -8 * scale);
			aCar.lineTo(0, -20 * scale);
			aCar.lineTo(-5 * scale, -8 * scale);
			aCar.lineTo(5 * scale, -8 * scale);
			aCar.moveTo(0, 0);
			aCar.close();

			pCarPtr = aCar;
		} else {
			final Path aCar = new Path();
			// Car: a triangle pointing toward negative y, with its tip at (0, -10) and a base 14
			// wide at y = 10, before scaling.
			aCar.moveTo(0, -10 * scale);
			aCar.lineTo(7 * scale, 10 * scale);
			aCar.lineTo(-7 * scale, 10 * scale);
			aCar.close();

			pCarPtr = aCar;
		}

		shape = pCarPtr;

		final Rect rText = new Rect();
		paint.getTextBounds("?", 0, 1, rText);
		textHeight = rText.height();
		textPath = new Path();
		paint.getTextPath("?", 0, 1, 0, 0, textPath);

		transformedPath = new Path();

		matrix = new Matrix();
	}

	@Override
	public void draw(final Canvas canvas, final int x, final int y, final int angle, final int offset, final int frame, final boolean draw) {
		if (canvas == null) {
			return;
		}
		final int nFillColor;
		final int nStrokeColor;
		final float nStrokeWidth;

		if (type == 1) {
			nStrokeWidth = 2 * scale;
			nFillColor = 0xFF1080B0;
			nStrokeColor = 0xFF153740;
		} else {
			nStrokeWidth = 0;
			nFillColor = 0xFF000000;
			nStrokeColor = 0xFFFFFFFF;
		}

		matrix.reset();

		// Rotation is skipped when both angles are zero; the int division truncates to whole
		// degrees, so 16384 gives 90 and 90 gives 0.
		if (angle != 0 || offset != 0) {
			final float nAngle = angle * 180 / 32768;
			final float nOffset = offset * 180 / 32768;
			matrix.postRotate(nAngle - nOffset, 0, 0);
		}

		// Translating after rotating spins the shape about its own origin before moving it to (x,
		// y).
		matrix.postTranslate(x, y);

		// Writes into transformedPath, which drawBlink then reuses for the glyph once the shape is
		// painted.
		shape.transform(matrix, transformedPath);

		final Path pPathPtr = transformedPath;

		paint.setColor(nFillColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(pPathPtr, paint);

		paint.setColor(nStrokeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(nStrokeWidth);
		canvas.drawPath(pPathPtr, paint);

		drawBlink(canvas, draw, x, y);
	}
}
