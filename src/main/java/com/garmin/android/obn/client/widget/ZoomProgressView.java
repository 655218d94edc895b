/*
 * Draws the zoom level as a row of filled segments inside a black box with a white border.
 * `zoomCount` sets how many slots the width is split into, `zoomCount - 1`, and `zoom` sets how
 * many of them are filled, clamped to that range.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ZoomProgressView extends View {

	private int zoom;
	private int zoomCount;

	/**
	 * Fixed fill colour of the segments, identical in every constructor.
	 */
	private final int color;
	private final Paint paint;
	
	public ZoomProgressView(Context context) {
		super(context);
		
		paint = new Paint();

		color = Color.rgb(0xF0, 0x55, 0x00);
	}

	public ZoomProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		paint = new Paint();

		color = Color.rgb(0xF0, 0x55, 0x00);
	}
	
	public ZoomProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		paint = new Paint();

		color = Color.rgb(0xF0, 0x55, 0x00);
	}
	
	public int getZoom() {
		return zoom;
	}

	public int getZoomCount() {
		return zoomCount;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {

		int n = zoom;

		final int zoomCount = this.zoomCount;

		// Clamped to the range 0 to `zoomCount - 1`. With `zoomCount` 5, a zoom of 7 fills 4
		// segments and a zoom of -2 fills none.
		if(n < 0) {
			n = 0;
		} else if (n > zoomCount -1) {
			n = zoomCount -1;
		}

		final int width = this.getWidth();
		final int heightP = this.getHeight();
		final int height = heightP - this.getPaddingBottom() - this.getPaddingTop();
		// Leaves 6 px of the inner height for the border.
		final int indicatorHeight = height - 6;   // extra space for border
		final int widthP = width - this.getPaddingLeft() - this.getPaddingRight();
		// Inner width is split into `zoomCount - 1` slots, and the box is 4 px wider than those
		// slots and centred. For a 200 px view with no padding and `zoomCount` 5, each slot is 50
		// px, the box is 204 px, and `outlineX` is -2.
		final int indicatorWidth = widthP / (zoomCount-1);
		final int totalWidth = indicatorWidth * (zoomCount-1) + 4;
		final int outlineX = (width - totalWidth) / 2;
		final int outlineY = getPaddingBottom();

		final Paint paint = this.paint;

		final Rect outline = new Rect(outlineX,
				outlineY + height,
				outlineX + totalWidth, outlineY);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(outline, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(outline, paint);

		// The first segment is inset 3 px, and each segment is 3 px narrower than its slot,
		// leaving a gap. The loop shifts by one slot width per filled segment.
		outline.left += 3;
		outline.bottom += 3;
		outline.right = outline.left + indicatorWidth - 3;
		outline.top = outline.bottom + indicatorHeight;

		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		for(int i = 0; i < n; i ++) {
			canvas.drawRect(outline, paint);
			outline.left += indicatorWidth;
			outline.right += indicatorWidth;
		}
	}

	/**
	 * Invalidates so the new level is drawn at once.
	 */
	public void setZoom(int zoom) {
		this.zoom = zoom;
		invalidate();
	}

	/**
	 * Does not invalidate, so a new count appears on the next redraw, for example the one
	 * triggered by `setZoom`.
	 */
	public void setZoomCount(int zoomCount) {
		this.zoomCount=zoomCount;
	}

}
