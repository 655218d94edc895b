/*
 * Displays a ServerMessage passed in the intent extras under "server.message.key". The sender
 * becomes the title and the message code is rendered as HTML in a WebView. Each resume reports
 * this class to PhoneLinkApp.navigateTo.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.util.Xml;
import android.webkit.WebView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.obn.client.GarminActivity;

import java.net.URLEncoder;

/**
 * Activity with message from 'Server' - some place for important messages
 */
public class ServerMessagesActivity extends GarminActivity
{

	private ServerMessage message;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		mWebView = (WebView) findViewById(R.id.webView_web);

		if (getIntent() != null)
		{
			if(getIntent().getExtras() != null)
			{
				if (getIntent().getExtras().get("server.message.key") != null)
				{					
					// The extra must hold a ServerMessage; the cast would fail on any other type.
					message = (ServerMessage) getIntent().getExtras().get("server.message.key");
					setTitle(message.getSender());
					// loadData expects percent-encoded content, and URLEncoder writes spaces as
					// "+", so those are turned back into spaces: "<b>hi there</b>" becomes
					// "%3Cb%3Ehi there%3C%2Fb%3E".
					mWebView.loadData(URLEncoder.encode(message.getCode()).replaceAll("\\+"," "), "text/html",
						Xml.Encoding.US_ASCII.toString());
				}
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		PhoneLinkApp.navigateTo(getClass());
	}
}
