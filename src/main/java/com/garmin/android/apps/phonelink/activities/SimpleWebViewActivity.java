/*
 * Opens the URL passed in HTTP_LINK_EXTRA in a WebView with JavaScript enabled. A swipe-to-refresh
 * gesture reloads the current page.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmin.android.apps.phonelink.R;

public class SimpleWebViewActivity extends AppCompatActivity
{
	public static final String HTTP_LINK_EXTRA = "http_link";

	private WebView webView;
	private SwipeRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_web_view_layout);

		refreshLayout = findViewById(R.id.swipeRefreshLayout);
		webView = findViewById(R.id.webView);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
		// to another app.
		webView.setWebViewClient(new WebViewClient());

		// Without the extra nothing is loaded and JavaScript keeps its default setting.
		if (getIntent().hasExtra(SimpleWebViewActivity.HTTP_LINK_EXTRA))
		{
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(getIntent().getStringExtra(SimpleWebViewActivity.HTTP_LINK_EXTRA));
		}
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				webView.reload();
				// The spinner is cleared as soon as the reload is requested, not when the page
				// finishes loading.
				refreshLayout.setRefreshing(false);
			}
		});

	}//onCreate
}//SimpleWebViewActivity
