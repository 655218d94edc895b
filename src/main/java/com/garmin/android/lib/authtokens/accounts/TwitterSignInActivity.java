package com.garmin.android.lib.authtokens.accounts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import net.oauth.OAuth;
import net.oauth.OAuthAccessor;
import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;
import net.oauth.OAuthServiceProvider;
import net.oauth.ParameterStyle;
import net.oauth.client.OAuthClient;
import net.oauth.client.URLConnectionClient;

import com.garmin.android.apps.phonelink.R;

/**
 *<h1>Sign in Twitter with OAuth workflow.</h1>
 *
 * Launch this activity to open a web-view that will allow user to login to Twitter using
 * their credentials. If the user authenticates successfully an intent will be sent with the
 * {@link #ACTION_AUTH_COMPLETE} action, the required Twitter Oauth token will be added to the intent
 * as an extra.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TwitterSignInActivity extends Activity {
	public final static String ACTION_AUTH_COMPLETE = "com.garmin.private.phonelink.event.auth.complete";
	/**
	 * Static, so shared by every instance and kept after the activity ends. RequestTokenTask
	 * creates them, and onResume and AccessTokenTask read them later.
	 */
	private static OAuthConsumer oauthConsumer;
	private static OAuthServiceProvider serviceProvider;
	private static OAuthAccessor oauthAccessor;
	private static OAuthClient oauthClient;
	private static final boolean DEBUG = false;
	private static final String TAG = TwitterSignInActivity.class.getSimpleName();
	private static final String CALLBACK_URL_KEY = "callback_url";
	private static final String USER_ID_KEY = "_uid";
	private static final String SCREEN_NAME_KEY = "screen_name";

	private String callbackUrl;
	private WebView webView;
	/**
	 * Set once the request-token task is started, so the next onResume takes the finishing branch
	 * instead of starting a second flow.
	 */
	private boolean authStarted = false;
	private ProgressDialog progressDialog = null;
	private String consumerKey;
	private String consumerSecret;
	private String accountName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_sign_in);

		// Values come from this activity's manifest meta-data. Intent extras below override the
		// consumer key and secret.
		callbackUrl = null;
		try {
			// grab the callback url for intercepting OAuth response into our app.
			ComponentName currentActivityComponent = new ComponentName(getPackageName(), getClass().getName());
			ActivityInfo activityInfo = getPackageManager().getActivityInfo(currentActivityComponent, PackageManager.GET_META_DATA);
			Bundle bundle = activityInfo.metaData;
			if (null != bundle) {
				callbackUrl = bundle.getString(CALLBACK_URL_KEY);
				consumerKey = bundle.getString("consumer_key");
				consumerSecret = bundle.getString("consumer_secret");
			}
		} catch (Exception e) {
			// Any failure reading the manifest ends the activity before the dialog or web view is
			// set up.
			AuthLog.errorWithThrowable(TAG, e.getMessage(), e);
			finish();
			return;
		}

		Intent intent = getIntent();
		//pull values out of the intent extras if provided, otherwise use values from XML manifest
		if (null != intent.getStringExtra("consumer_key")) {
			consumerKey = intent.getStringExtra("consumer_key");
		}
		if (null != intent.getStringExtra("consumer_secret")) {
			consumerSecret = intent.getStringExtra("consumer_secret");
		}

		progressDialog = new ProgressDialog(this, R.style.progress_dialog);
		progressDialog.setMessage(getText(R.string.progress_message));
		// Back or an outside touch only hides the dialog. No listener stops the token tasks.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();

		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new OAuthWebViewClient());

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A name from the intent is stored under USER_ID_KEY so a later launch without the extra
		// can still use it. AccessTokenTask removes it once credentials are saved.
		accountName = getIntent().getStringExtra(AuthManager.EXTRA_ACCOUNT_NAME);
		if (null == accountName) {
			//try the shared preferences
			accountName = preferences.getString(USER_ID_KEY, null);
		} else {
			//save it away so we can read it again later
			preferences.edit().putString(USER_ID_KEY, accountName).commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		AuthLog.debug(TAG, "onResume()");
		//if authentication has already been started, resuming means we are done.
		if (!authStarted) {
			serviceProvider = TwitterAuthHelper.createServiceProvider(this);
			// Runs on the thread pool so the network call stays off the main thread. The auth URL
			// is loaded only if it comes back non-empty.
			new RequestTokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
			authStarted = true;
		} else {
			// A second onResume ends the flow. The result is OK only if the shared accessor
			// already holds an access token.
			if (null == oauthAccessor.accessToken) {
				setResult(RESULT_CANCELED);
			} else {
				setResult(RESULT_OK);
			}
			if (null != progressDialog) {
				progressDialog.dismiss();
			}
			finish();
		}
	}

	private class OAuthWebViewClient extends WebViewClient {
		/**
		 * Starts true so a navigation before any page has loaded goes straight to loadUrl.
		 */
		private boolean pageFinished = true;
		private boolean redirecting = false;

		@Override
		public void onPageFinished(WebView view, String url) {
			AuthLog.debug(TAG, "onPageFinished: " + url);
			// determine if this callback is a redirect (set by shouldOverrideUrlLoading). If not then we can assume that we have completed the redirection and rendering, and can remove our loading view.
			if (!redirecting) {
				// The load started by shouldOverrideUrlLoading produces one onPageFinished that
				// only clears the redirecting flag. The dialog stays up until the next real
				// finish.
				pageFinished = true;
			}
			if (pageFinished && !redirecting) {
				progressDialog.dismiss();
			} else {
				redirecting = false;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			AuthLog.debug(TAG, "onPageStarted: " + url);
			pageFinished = false;
			if (!isFinishing()) {
				progressDialog.show();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			AuthLog.debug(TAG, "shouldOverrideUrlLoading: " + url);
			// Any URL that starts with the callback URL, query included, is handled here and never
			// loaded.
			if (null != url && url.startsWith(callbackUrl)) {
				// the oauth server has redirected to our callback url.
				if (!url.contains("denied")) {
					// we have not been denied, we have been approved. so lets start our access token retrieval from the oauth server.
					new AccessTokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Uri.parse(url));
					progressDialog.dismiss();
					pageFinished = true;
					return true;
				} else {
					// we have been denied access, the web page has informed us of this.
					// lets get out.
					setResult(RESULT_CANCELED);
					finish();
					return true;
				}
			} else if (!pageFinished) {
				// we land here if we are loading a page other than the callback url
				// while the current page is still loading: load the new url.
				redirecting = true;
				// While a page is still loading, a navigation elsewhere is loaded in place of the
				// current page. The redirecting flag makes the matching onPageFinished be
				// ignored.
				view.loadUrl(url);
				pageFinished = false;
				// we have handled the loading of this url
				return true;
			} else {
				// load the url in this webview
				view.loadUrl(url);
				// Returning true after loadUrl keeps every non-callback navigation inside this
				// WebView.
				return true;
			}
		}
	}

	//BG threads for comms with the auth server
	private class RequestTokenTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... unused) {
			String authUrl = null;
			try {
				// Acquire our request token.
				oauthClient = new OAuthClient(new URLConnectionClient());
				oauthConsumer = new OAuthConsumer(callbackUrl, consumerKey, consumerSecret, serviceProvider);
				oauthAccessor = new OAuthAccessor(oauthConsumer);
				// The callback goes with the request-token call. OAuth 1.0a servers confirm it
				// with oauth_callback_confirmed.
				final List<OAuth.Parameter> requestParameters = OAuth.newList("oauth_callback", callbackUrl);
				final OAuthMessage requestTokenMessage = oauthClient.getRequestTokenResponse(oauthAccessor, null, requestParameters);

				// For example, userAuthorizationURL plus oauth_token=<request token>.
				// oauth_callback is appended as well only when the server did not confirm it.
				authUrl = OAuth.addParameters(oauthAccessor.consumer.serviceProvider.userAuthorizationURL, "oauth_token", oauthAccessor.requestToken);
				// Check if this is 1.0 or 1.0a
				if (requestTokenMessage.getParameter("oauth_callback_confirmed") == null) {
					// If this is 1.0, then we need to append the callback directly onto the authUrl
					authUrl = OAuth.addParameters(authUrl, requestParameters);
				}
			} catch (Exception e) {
				AuthLog.errorWithThrowable(TAG, e.getMessage(), e);
			}
			// Null on any failure. onPostExecute then loads nothing and the progress dialog stays
			// shown.
			return authUrl;
		}

		@Override
		protected void onPostExecute(String authUrl) {
			if (!TextUtils.isEmpty(authUrl)) {
				webView.loadUrl(authUrl);
			}
		}
	}

	/**
	 * Redirected from the auth server, get the access token bail with an intent
	 * for success RESULT_OK or RESULT_CANCELED for error.
	 */
	private class AccessTokenTask extends AsyncTask<Uri, Void, Intent> {
		@Override
		protected Intent doInBackground(Uri... values) {
			Intent intent = null;
			final Uri uri = values[0];
			final String verifier = uri.getQueryParameter("oauth_verifier");
			// The user_id query parameter from the callback wins. Otherwise the name from the
			// intent or preferences is used.
			final String twitterUserId = uri.getQueryParameter("user_id") != null ? uri.getQueryParameter("user_id") : accountName;
			try {
				// An access token already on the shared accessor is reused instead of exchanging
				// the verifier again.
				if (null == oauthAccessor.accessToken) {
					//get our access token; the response also names the user
					final OAuthMessage accessTokenMessage = oauthClient.getAccessToken(oauthAccessor, null, (null == verifier) ? null : OAuth.newList("oauth_verifier", verifier));
					oauthAccessor.setProperty(SCREEN_NAME_KEY, accessTokenMessage.getParameter(SCREEN_NAME_KEY));
				}
				final String screenName = (String) oauthAccessor.getProperty(SCREEN_NAME_KEY);
				// Later requests signed with this consumer carry the OAuth parameters in the
				// Authorization header.
				oauthAccessor.consumer.setProperty("parameterStyle", ParameterStyle.AUTHORIZATION_HEADER);
				// Persist for later.
				PreferenceManager.getDefaultSharedPreferences(TwitterSignInActivity.this).edit().remove(USER_ID_KEY).commit();
				// The stored account name was just cleared, so it only carries over one sign-in
				// attempt.
				TwitterAuthHelper.saveCredentials(TwitterSignInActivity.this, oauthAccessor.accessToken, oauthAccessor.tokenSecret, twitterUserId, screenName);
				//we have an access token, create the result intent
				//and let the delegate app know about it via a broadcast intent.
				Intent result = new Intent(ACTION_AUTH_COMPLETE);
				result.putExtra(AuthManager.EXTRA_ACCOUNT_TYPE, "com.twitter.android.auth.login")
						.putExtra("com.twitter.android.oauth.token", oauthAccessor.accessToken)
						.putExtra("com.twitter.android.oauth.token.secret", oauthAccessor.tokenSecret)
						.putExtra("twitter_oauth_user_id", twitterUserId)
						.putExtra("twitter_screen_name", screenName);

				// The launching intent's extras are copied last, so any of its keys overwrite
				// Twitter values with the same name.
				Bundle extras = getIntent().getExtras();
				if (null != extras) {
					result.putExtras(extras);
				}
				intent = result;
			} catch (Exception e) {
				AuthLog.errorWithThrowable(TAG, e.getMessage(), e);
			}
			// Null means failure, and onPostExecute turns it into RESULT_CANCELED.
			return intent;
		}

		@Override
		protected void onPostExecute(Intent intent) {
			if (null != intent) {
				setResult(RESULT_OK, intent);
				AuthLog.info(TAG, "Twitter signin RESULT_OK");
				// The broadcast is a copy limited to this app's package, so only receivers in this
				// app get the token.
				sendBroadcast(new Intent(intent).setPackage(getPackageName()));
			} else {
				setResult(RESULT_CANCELED);
				AuthLog.info(TAG, "Twitter signin: error or RESULT_CANCELED");
			}
			if (null != progressDialog) {
				progressDialog.dismiss();
			}
			finish();
		}
	}
}
