/*
 * Wires SwipeRefreshLayout views so a pull starts MobileAppAuthService authentication, sharing one
 * busy flag across every view.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;

/**
 * Sets up new SwipeRefreshLayout (PullToRefresh) used in the app.
 */
public enum PullToRefreshDelegate {
	INSTANCE;

	/**
	 * Set when a pull starts authentication and cleared by onRefreshComplete. While it is set,
	 * further pulls are ignored, so onRefreshComplete must be called when the work ends or
	 * refreshing stays blocked.
	 */
	private boolean mIsRefereshing = false;

	public void onRefreshComplete(SwipeRefreshLayout swipeRefreshLayout) {
		synchronized (this) {
			mIsRefereshing = false;
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	public void setup(SwipeRefreshLayout pulLToRefreshView, final Context context) {
		if (pulLToRefreshView == null) {
			return;
		}

		pulLToRefreshView.setColorScheme(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
		pulLToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				synchronized (PullToRefreshDelegate.this) {
					if (mIsRefereshing) {
						return;
					}

					mIsRefereshing = true;
					MobileAppAuthService.startAuth(context);
				}
			}
		});
	}
}
