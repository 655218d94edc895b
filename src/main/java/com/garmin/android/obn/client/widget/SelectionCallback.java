package com.garmin.android.obn.client.widget;

import android.view.View;

/**
 * Callback to dispatch when selection occurs.
 *
 */
public interface SelectionCallback {
	
	/**
	 * Dispatched when a position is selected.
	 * 
	 * @param position the selected position
	 */
	public void onPositionSelected(int position);
	
	/**
	 * Dispatched when a view is selected.
	 * @param view the view that was selected
	 */
	public void onViewSelected(View view);
}
