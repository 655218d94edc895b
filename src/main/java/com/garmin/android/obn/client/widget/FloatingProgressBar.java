/*
 * A progress bar that places itself in its own application window through `WindowManager` instead
 * of living inside a layout. Every constructor adds it to the window at once. Hiding it removes it
 * from the window, and showing it again re-adds it. The window flags keep it from taking focus or
 * touches, so input reaches whatever lies beneath.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class FloatingProgressBar extends ProgressBar {

	/**
	 * Each constructor assigns this before calling `addToWindow`, which needs it.
	 */
	private final WindowManager windowManager;
	
	public FloatingProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		addToWindow();
	}
	
	public FloatingProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		addToWindow();
	}
	
	public FloatingProgressBar(Context context) {
		super(context);
		
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		addToWindow();
	}
	
	private void addToWindow() {
		// A null parent means the view is not attached yet. Checking first keeps the same view
		// from being added to the window twice.
		if(getParent() == null) {
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
	                WindowManager.LayoutParams.WRAP_CONTENT,
	                WindowManager.LayoutParams.WRAP_CONTENT,
	                WindowManager.LayoutParams.TYPE_APPLICATION,
	                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
	                		| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
	                		| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
	                PixelFormat.TRANSLUCENT);
			windowManager.addView(this, params);
		}
	}
	
	public void removeFromWindow() {
		if(getParent() != null) {
			windowManager.removeView(this);
		}
	}
	
	/**
	 * Only two transitions act. `VISIBLE` while detached re-adds the view and then shows it;
	 * `INVISIBLE` or `GONE` while attached hides it and then removes it. Any other call, such as
	 * `VISIBLE` while already attached, changes nothing and never reaches `super`.
	 */
	@Override
	public void setVisibility(int visibility) {
		
		ViewParent parent = getParent();
		
		if(visibility == View.VISIBLE && parent == null) {
			addToWindow();
			super.setVisibility(visibility);
		} else if((visibility == View.INVISIBLE || visibility == View.GONE) && parent != null) {
			super.setVisibility(visibility);
			removeFromWindow();
		}
	}

}
