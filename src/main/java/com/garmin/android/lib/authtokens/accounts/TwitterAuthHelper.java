/*
 * Holds Twitter's OAuth 1.0a endpoints and keeps the token, token secret, user id and screen name
 * of a sign-in in one private preferences file. saveCredentials writes all four together,
 * getCredential reads one back by key, and clearCredentials empties the file. TwitterAuthenticator
 * uses the same keys both as preference keys and as intent extras, so a value has one name in both
 * places.
 */
package com.garmin.android.lib.authtokens.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import net.oauth.OAuthServiceProvider;

/**
 * Twitter's OAuth 1.0a endpoints, and the credentials a sign-in leaves behind.
 */
public final class TwitterAuthHelper {
	static final String ACCOUNT_TYPE = "com.twitter.android.auth.login";
	static final String TOKEN_KEY = "com.twitter.android.oauth.token";
	static final String TOKEN_SECRET_KEY = "com.twitter.android.oauth.token.secret";
	static final String USER_ID_KEY = "twitter_oauth_user_id";
	static final String SCREEN_NAME_KEY = "twitter_screen_name";

	private static final String PREFERENCES_NAME = "twitter_credentials";
	private static final String REQUEST_TOKEN_URL = "https://api.twitter.com/oauth/request_token";
	private static final String AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";
	private static final String ACCESS_TOKEN_URL = "https://api.twitter.com/oauth/access_token";

	private TwitterAuthHelper() {
	}

	public static OAuthServiceProvider createServiceProvider(Context context) {
		return new OAuthServiceProvider(REQUEST_TOKEN_URL, AUTHORIZE_URL, ACCESS_TOKEN_URL);
	}

	/**
	 * A null argument removes that key, as SharedPreferences.Editor defines putString with null,
	 * so a later getCredential for it returns null.
	 */
	public static void saveCredentials(Context context, String token, String tokenSecret, String userId, String screenName) {
		// commit writes synchronously, so a getCredential straight after this call already sees
		// the new values.
		preferences(context).edit()
				.putString(TOKEN_KEY, token)
				.putString(TOKEN_SECRET_KEY, tokenSecret)
				.putString(USER_ID_KEY, userId)
				.putString(SCREEN_NAME_KEY, screenName)
				.commit();
	}

	/**
	 * @return the saved value of one of the credential keys, or null before a sign-in
	 */
	static String getCredential(Context context, String key) {
		return preferences(context).getString(key, null);
	}

	static void clearCredentials(Context context) {
		// Clears every key in the file, the user id and screen name as well as the two token keys.
		preferences(context).edit().clear().commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
