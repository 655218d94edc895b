/*
 * Draws one map tile into an RGB_565 bitmap with the Android Canvas API and hands the pixels back
 * as bytes. startTile creates the bitmap, canvas and one shared Paint; drawArea, drawLine,
 * drawTraffic and drawDebug then paint onto that canvas, and endTile copies the pixels into a
 * ByteBuffer and releases the bitmap, so drawing needs a startTile first. The Paint is reused by
 * every draw call, so each method sets the paint state it relies on before drawing. drawTraffic
 * fetches traffic places in a lat/lon box, projects their points relative to the map center,
 * shifts them sideways and strokes a white casing under a severity color.
 */
package com.garmin.android.obn.client.mpm.opengl;

import projection.TileProjection;
import app.place.attributes.PlaceTrafficData;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.nav.Point2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * This task is responsible for rendering a map tile.
 */
public class MapTileRenderTask {
	/**
	 * Railroads are dashed 3 px on, 15 px off.
	 */
	private static final DashPathEffect RAILROAD_DASH_EFFECT =
			new DashPathEffect(new float[] { 3.0f, 15.0f }, 0);
	/**
	 * Major political borders are dashed 3 px on, 6 px off, drawn over a solid black line in
	 * drawLine.
	 */
	private static final DashPathEffect MAJOR_POLITICAL_DASH =
			new DashPathEffect(new float[] { 3.0f, 6.0f }, 0);
	private static final int            LINE_TYPE_RAILROAD        = 20;
	private static final int            LINE_TYPE_MAJOR_POLITICAL = 28;
	/**
	 * Angles in radians (2π, π/2, 3π/2) used to sort the turn between two traffic segments into a
	 * sharp or a gentle join.
	 */
	private static final float          THREE_60                  = (float) Math.PI * 2.0f;
	private static final float          NINETY                    = (float) Math.PI * 0.5f;
	private static final float          TWO_70                    = (float) Math.PI * 1.5f;
	private static final int            X                         = 0;
	private static final int            Y                         = 1;

	/**
	 * Created in startTile and changed by every draw method, so any setting a method does not
	 * reset carries over from the previous call.
	 */
	private Paint                       mPaint;
	private Canvas                      mCanvas;
	private Bitmap                      mBitmap;

	/**
	 * Shifts atan2's result from -π..π into 0..2π so angles compare against the turn thresholds;
	 * for example atan2(-1, 0) = -π/2 becomes 3π/2.
	 */
	private float atan2Normalized(double y,double x)
	{
		float angle = (float) Math.atan2(y,x);
		if (angle<0) angle+= Math.PI*2;
		return angle;
	}
	/**
	 * Projects the map point to pixels at zoomIndex, then subtracts the map center so the result
	 * in outPosition[0..1] is relative to the center.
	 */
	private void calcCoord(Point2 pos, int zoomIndex, int mapCenterX, int mapCenterY,
			int[] outPosition) {
		TileProjection.project(pos.xPos, pos.yPos, zoomIndex, outPosition, 0);
		outPosition[X] -= mapCenterX;
		outPosition[Y] -= mapCenterY;
	}

	/**
	 * Crossing point of the infinite lines AB (previous offset segment) and CD (current one), with
	 * t the position along AB; for A(0,0), B(2,0), C(1,1), D(1,-1): det = -4, t = 0.5, result
	 * (1,0).
	 */
	private static boolean intersection(float Ax, float Ay, float Bx, float By, float Cx, float Cy, float Dx, float Dy,
								 float[] result) {

		// Direction of line AB
		float abX = Bx - Ax;
		float abY = By - Ay;

		// Direction of line DC
		float dcX = Cx - Dx;
		float dcY = Cy - Dy;

		// Two-dimensional cross product of the directions; it is zero exactly when the lines are
		// parallel.
		float det = dcX*abY - dcY*abX;

		// Parallel lines
		if (det == 0) {
			result[0] = (Ax+Dx)/2;
			result[1] = (Ay+Dy)/2;
			return true;
		}
		// Position of the cross point along AB
		float t = ((Dy - Ay)*dcX - (Dx - Ax)*dcY)/det;
		result[0] = Ax + abX*t;
		result[1] = Ay + abY*t;
		return true;
	}

	/**
	 * A place is drawn only with nonzero severity, line data, and at least two points.
	 */
	private boolean isValidTraffic(Place traffic) {
		if (PlaceTrafficData.getSeverity(traffic) == 0) {
			return false;
		}

		if (!PlaceTrafficData.hasLines(traffic)) {
			return false;
		}

		ArrayList<Point2> lines = PlaceTrafficData.getLines(traffic);

		// One line data is invalid, this line no need to draw it.
		if (lines.size() < 2) {
			return false;
		}
		return true;
	}
	/**
	 * Maps the speed code to a line type (1–2 → 6, 5–7 → 1, anything else → 2) and asks native
	 * code for widths only when the type changes, so optionalLineWidth keeps the widths of the
	 * returned type between calls.
	 */
	private int setupLine(Place traffic, float[] optionalLineWidth,
			int lineType, long tiledMap) {
		int newLineType;
		switch (PlaceTrafficData.getSpeed(traffic)) {
		case 1:
		case 2:
			newLineType = 6;
			break;
		case 5:
		case 6:
		case 7:
			newLineType = 1;
			break;
		default:
			newLineType = 2;
		}

		if (newLineType != lineType) {
			getLineWidth(tiledMap, newLineType, optionalLineWidth);
		}
		return newLineType;
	}

	/**
	 * Draw a filled area.
	 */
	public void drawArea(int[] xPoints, int[] yPoints, int outlineWidth, int outlineColor,
			int fillColor) {
		// yPoints is read at each index of xPoints, so it must be at least as long.
		if (xPoints.length < 2 || yPoints.length < 2) {
			return;
		}
		Paint paint = mPaint;
		paint.setPathEffect(null);
		paint.setStrokeCap(Cap.ROUND);
		// The outline is at least 2 px wide.
		paint.setStrokeWidth(Math.max(outlineWidth, 2));

		Path p = new Path();
		p.moveTo(xPoints[0], yPoints[0]);
		for (int i = 1; i < xPoints.length; i++) {
			p.lineTo(xPoints[i], yPoints[i]);
		}
		p.close();

		Canvas canvas = mCanvas;

		// The stroke is drawn before the fill, and since a stroke is centered on the path the fill
		// covers its inner half.
		paint.setStyle(Style.STROKE);
		paint.setColor(outlineColor);
		canvas.drawPath(p, paint);

		paint.setStyle(Style.FILL);
		paint.setColor(fillColor);
		canvas.drawPath(p, paint);
	}

	/**
	 * Leaves the paint in FILL style with text size 20; drawLine and drawArea set the style again
	 * before drawing.
	 */
	public void drawDebug(int groundResolution, int totalLines, int insideCount, int drawnCount) {
		mPaint.setColor(Color.RED);
		mPaint.setStrokeWidth(5);
		mCanvas.drawRect(0, drawnCount, insideCount, 0, mPaint);

		mPaint.setTextSize(20f);
		mPaint.setStyle(Paint.Style.FILL);
		mCanvas.drawText(groundResolution + "", 30, 30, mPaint);

		mCanvas.drawText(totalLines + "", 30, 70, mPaint);
	}

	public void drawLine(int lineType, int[] xPoints, int[] yPoints, float lineWidth, int lineColor) {
		if (xPoints.length < 2 || yPoints.length < 2) {
			return;
		}
		Paint paint = mPaint;
		paint.setStrokeWidth(lineWidth);
		paint.setStrokeJoin(Join.ROUND);
		Path p = new Path();
		p.moveTo(xPoints[0], yPoints[0]);
		for (int i = 1; i < xPoints.length; i++) {
			p.lineTo(xPoints[i], yPoints[i]);
		}
		Canvas canvas = mCanvas;

		if (lineType == LINE_TYPE_RAILROAD) {
			paint.setPathEffect(RAILROAD_DASH_EFFECT);
			paint.setStrokeCap(Cap.SQUARE);
		} else if (lineType == LINE_TYPE_MAJOR_POLITICAL) {
			// true black
			paint.setPathEffect(null);
			paint.setStyle(Style.STROKE);
			paint.setStrokeCap(Cap.SQUARE);
			paint.setColor(0xff000000);
			canvas.drawPath(p, paint);

			paint.setPathEffect(MAJOR_POLITICAL_DASH);
		} else {
			paint.setPathEffect(null);
			paint.setStrokeCap(Cap.ROUND);
		}

		// Style is set here because drawDebug or drawArea may have left the paint in FILL.
		paint.setStyle(Style.STROKE);
		paint.setColor(lineColor);
		canvas.drawPath(p, paint);
	}

	/**
	 * Draw the traffic of the tile. Doing nothing when there is no traffic to draw.
	 *
	 * @return false if there was no valid traffic
	 */
	public boolean drawTraffic(int zoomIndex, int mapCenterX, int mapCenterY, int minLat,
			int minLon, int maxLat, int maxLon, long tiledMap) {
		boolean isNightMode = !GarminMobileApplication.getDayNightManager().isDayMode();

		// Category 1 places in the bounding box; with none, the method returns before changing the
		// paint.
		List<Place> traffics = GarminMobileApplication.getMapLayerManager().getPlaces(
				1, minLat, minLon, maxLat, maxLon);
		if (traffics.isEmpty()) {
			return false;
		}
		final int NumberOfAxis = 2;
		float[] optionalLineWidth = new float[NumberOfAxis];
		float[] endPoint = new float[NumberOfAxis];

		Path path = new Path();
		// -1 matches no line type, so the first setupLine call always fetches widths.
		int lineType = -1;

		Canvas canvas = mCanvas;
		Paint trafficPaint = mPaint;
		trafficPaint.setPathEffect(null);
		trafficPaint.setAntiAlias(true);
		trafficPaint.setStrokeCap(Cap.BUTT);
		trafficPaint.setStrokeJoin(Join.ROUND);
		trafficPaint.setStyle(Style.STROKE);
		Paint trafficOutLinePaint = new Paint();
		trafficOutLinePaint.setColor(0xff000000);
		Paint trafficNightDayPaint = new Paint();
		trafficNightDayPaint.setColor(0xffff0000);
		Paint trackingDebugPaint = new Paint();
		trackingDebugPaint.setColor(0xff00ff00);
		int[] coord = new int[2];
		int[] coordNext = new int[2];

		int trafficCount = traffics.size();

		boolean needDraw = false;
		for (int j = 0; j < trafficCount; j++) {
			Place traffic = traffics.get(j);
			if (!isValidTraffic(traffic)) {
				continue;
			}
			needDraw = true;
			path.reset();
			// Setup the line width
			lineType = setupLine(traffic, optionalLineWidth, lineType, tiledMap);
			boolean isLeft = PlaceTrafficData.isLeft(traffic);
			// The band is offset by 0.75 of its main width, on the side chosen by isLeft.
			float lineWidth = optionalLineWidth[0] * 0.75f;
			float lx0 = 0, ly0 = 0, lx1 = 0, ly1 = 0;
			float last_angle = 0;
			boolean firstPoint = true;

			ArrayList<Point2> lines = PlaceTrafficData.getLines(traffic);
			int size = lines.size();
			calcCoord(lines.get(0), zoomIndex, mapCenterX, mapCenterY, coord);
			for (int index = 1; index < size; index++) {
				Point2 line = lines.get(index);
				calcCoord(line, zoomIndex, mapCenterX, mapCenterY, coordNext);
				// A zero-length segment has no direction, so repeated pixels are skipped and coord
				// stays on the earlier point.
				if (coord[X] == coordNext[X] && coord[Y] == coordNext[Y]) {
					continue;
				}
				float angle = atan2Normalized(coordNext[Y]-coord[Y], coordNext[X]-coord[X]);

				float x0, y0, x1, y1;
				// (tx, -ty) is the segment direction turned a quarter turn; for angle 0 with width
				// w, the left side moves y by -w, which is up on screen.
				float ty = (float) Math.cos(angle)*lineWidth;
				float tx = (float) Math.sin(angle)*lineWidth;

				if (isLeft) {
					x0 = coord[X]+tx ;
					y0 = coord[Y]-ty ;
					x1 = coordNext[X]+tx;
					y1 = coordNext[Y]-ty ;
				} else {
					x0 = coord[X]-tx ;
					y0 = coord[Y]+ty ;
					x1 = coordNext[X]-tx;
					y1 = coordNext[Y]+ty ;
				}

				if (firstPoint) {
					path.moveTo(x0, y0);
					firstPoint = false;
				} else {
					// Unwraps the angle so the delta lies in 0..2π; e.g. last 3π/2 and angle 0.1
					// give 6.38 - 4.71 ≈ 1.67 > π/2, the sharp case. Turns strictly between 90°
					// and 270° join through the previous end and the current start; others meet at
					// the crossing of the two offset lines.
					float turnAngle = angle;
					while (turnAngle <last_angle){
						turnAngle+=THREE_60;
					}
					float delta_angle = turnAngle-last_angle;
					if (delta_angle>NINETY &&delta_angle<TWO_70){
						//concave
						path.lineTo(lx1, ly1);
						path.lineTo(x0, y0);
					}
					else {
						// Find cross point
						if (intersection(lx0, ly0, lx1, ly1, x0, y0, x1, y1,endPoint))
							path.lineTo(endPoint[X], endPoint[Y]);
					}
				}
				// The current offset segment is kept for the next join and for the final end
				// point.
				lx0 = x0;
				ly0 = y0;
				lx1 = x1;
				ly1 = y1;
				coord[X] = coordNext[X];
				coord[Y] = coordNext[Y];
				last_angle = angle;

			}
			// firstPoint stays true when every point projects to the same pixel, and then nothing
			// is drawn.
			if (!firstPoint) {
				path.lineTo(lx1, ly1);

				// The casing at width [1] is drawn first so the colored stroke at width [0] lies
				// on top.
				trafficPaint.setStrokeWidth(optionalLineWidth[1]);
				trafficPaint.setColor(0xffffffff);
				canvas.drawPath(path, trafficPaint);

				// Severity 2 is red and other severities yellow, at full intensity at night and
				// 230 by day.
				int trafficColor = isNightMode ?
						(PlaceTrafficData.getSeverity(traffic) == 2 ?
								Color.rgb(0xff,0,0) : Color.rgb(0xff,0xff,0)) :
						(PlaceTrafficData.getSeverity(traffic) == 2 ?
								Color.rgb(230,0,0) : Color.rgb(230, 230,0));
				trafficPaint.setStrokeWidth(optionalLineWidth[0]);
				trafficPaint.setColor(trafficColor);
				canvas.drawPath(path, trafficPaint);
			}
		}
		// True when any place passed isValidTraffic, even if its path ended up empty.
		return needDraw;
	}

	/**
	 * RGB_565 uses 2 bytes per pixel, so the buffer needs width × height × 2 bytes remaining.
	 * Afterwards the bitmap and canvas are gone and a new startTile is required, while the paint
	 * stays.
	 */
	public void endTile(ByteBuffer buffer) {
		Bitmap bitmap = mBitmap;
		bitmap.copyPixelsToBuffer(buffer);
		bitmap.recycle();
		mBitmap = null;
		mCanvas = null;
	}

	public void startTile(int width, int height, int backgroundColor) {
		// RGB_565 has no alpha channel.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(backgroundColor);
		canvas.clipRect(new Rect(0, 0, width, height));
		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		mBitmap = bitmap;
		mCanvas = canvas;
		mPaint = paint;
	}

	/**
	 * Native code fills outLineWidth: drawTraffic uses index 0 for the colored stroke and index 1
	 * for the casing.
	 */
	private native void getLineWidth(long tiledMap, int lineType, float[] outLineWidth);
}
