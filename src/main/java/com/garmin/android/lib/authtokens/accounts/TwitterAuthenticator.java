/*
 * Signs a user in to Twitter by starting TwitterSignInActivity and reports the outcome through an
 * AuthCallback. Consumer credentials reach the provider first, as the result of request 1111, and
 * are kept with putExtra. signInWithAccount then copies them into the sign-in intent and records
 * the request code and callback that onActivityResult later matches. A matched result becomes a
 * map of the four token keys passed to onSuccess, or else onCancel, while refreshToken and
 * getAccounts read what TwitterAuthHelper has saved instead of any result.
 */
package com.garmin.android.lib.authtokens.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link AuthProvider} for Twitter. Signing in opens {@link TwitterSignInActivity} with the
 * consumer key and secret that the app fetched (delivered as the result of request 1111); its
 * result carries the user's OAuth token and secret.
 */
public class TwitterAuthenticator extends AuthProvider {
	private static final String TAG = "TwitterAuthenticator";
	/**
	 * The request code under which the fetched consumer credentials arrive.
	 */
	static final int CONSUMER_CREDENTIALS_REQUEST = 1111;
	static final String CONSUMER_KEY = "consumer_key";
	static final String CONSUMER_SECRET = "consumer_secret";
	private static final String[] TOKEN_KEYS = {TwitterAuthHelper.TOKEN_KEY, TwitterAuthHelper.TOKEN_SECRET_KEY,
			TwitterAuthHelper.USER_ID_KEY, TwitterAuthHelper.SCREEN_NAME_KEY};

	/**
	 * -1 until a sign-in starts; onActivityResult also requires a pending callback, so a result
	 * with this code arriving without one is ignored.
	 */
	private int signInRequestCode = -1;
	private AuthCallback signInCallback;

	public TwitterAuthenticator(int titleRes, int descriptionRes) {
		super(titleRes, descriptionRes);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Tested before the sign-in code, so a sign-in started with request code 1111 would have
		// its result read as consumer credentials instead.
		if (requestCode == CONSUMER_CREDENTIALS_REQUEST) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				putExtra(CONSUMER_KEY, data.getStringExtra(CONSUMER_KEY));
				putExtra(CONSUMER_SECRET, data.getStringExtra(CONSUMER_SECRET));
			}
		} else if (requestCode == signInRequestCode && signInCallback != null) {
			// The callback is taken and cleared before it runs, so each sign-in is answered once,
			// and a callback that starts another sign-in keeps the new callback it just set.
			final AuthCallback callback = signInCallback;
			signInCallback = null;
			// RESULT_OK without a token extra also ends in onCancel, not onSuccess.
			if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(TwitterAuthHelper.TOKEN_KEY) != null) {
				final Map<String, String> tokens = new HashMap<>();
				for (String key : TOKEN_KEYS) {
					// Keys missing from the result map to null.
					tokens.put(key, data.getStringExtra(key));
				}
				callback.onSuccess(tokens, TwitterAuthHelper.ACCOUNT_TYPE, data.getStringExtra(TwitterAuthHelper.SCREEN_NAME_KEY));
			} else {
				AuthLog.info(TAG, "sign-in cancelled");
				callback.onCancel();
			}
		}
	}

	@Override
	public void signIn(Activity activity, int requestCode, AuthCallback callback) {
		signInWithAccount(null, activity, requestCode, callback);
	}

	@Override
	public void signInWithAccount(AuthAccount account, Activity activity, int requestCode, AuthCallback callback) {
		signInRequestCode = requestCode;
		signInCallback = callback;
		final Intent intent = new Intent(activity, TwitterSignInActivity.class);
		// Only the key is checked; the secret is copied as stored, even if it is absent.
		if (hasExtra(CONSUMER_KEY)) {
			intent.putExtra(CONSUMER_KEY, getExtra(CONSUMER_KEY)).putExtra(CONSUMER_SECRET, getExtra(CONSUMER_SECRET));
		}
		// An account without a name adds no extra, which makes this the same as signIn.
		if (account != null && account.getName() != null) {
			intent.putExtra(AuthManager.EXTRA_ACCOUNT_NAME, account.getName());
		}
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void signOut(Context context, AuthAccount account, String accountName) {
		// Removes the saved credentials whatever account or name is passed.
		TwitterAuthHelper.clearCredentials(context);
	}

	/**
	 * The signed-in account by its screen name; before any sign-in, a nameless one so that the
	 * provider can be chosen.
	 */
	@Override
	public List<AuthAccount> getAccounts(Context context) {
		final List<AuthAccount> accounts = new ArrayList<>();
		accounts.add(new AuthAccount(TwitterAuthHelper.getCredential(context, TwitterAuthHelper.SCREEN_NAME_KEY),
				TwitterAuthHelper.ACCOUNT_TYPE));
		return accounts;
	}

	/**
	 * OAuth 1.0a tokens do not expire: the saved ones are handed back.
	 */
	@Override
	public void refreshToken(Context context, AuthCallback callback) {
		if (callback == null) {
			return;
		}
		// The token alone decides whether a user counts as signed in; the other three values may
		// still be null.
		final String token = TwitterAuthHelper.getCredential(context, TwitterAuthHelper.TOKEN_KEY);
		if (token == null) {
			callback.onError(new IllegalStateException("not signed in to Twitter"));
			return;
		}
		final Map<String, String> tokens = new HashMap<>();
		for (String key : TOKEN_KEYS) {
			tokens.put(key, TwitterAuthHelper.getCredential(context, key));
		}
		callback.onSuccess(tokens, TwitterAuthHelper.ACCOUNT_TYPE, TwitterAuthHelper.getCredential(context, TwitterAuthHelper.SCREEN_NAME_KEY));
	}

	@Override
	public boolean needsRefresh(Context context) {
		return false;
	}
}
