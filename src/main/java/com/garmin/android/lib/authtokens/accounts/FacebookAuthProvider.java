/*
 * Adapts the Facebook SDK login to the AuthProvider contract and reports results through
 * AuthCallback. A sign-in reuses the current unexpired token. Otherwise it starts a
 * publish-permission login whose result only arrives once the host activity forwards
 * onActivityResult here, for example through AuthManager.dispatchActivityResult, to the shared
 * callbackManager. A login that grants every requested permission then fetches the user's name
 * from the Graph "me" path before success is reported with the token under TOKEN_EXTRA_KEY.
 * getAccounts lists device accounts only when the Facebook app is installed, and needsRefresh with
 * refreshToken handles tokens close to expiry.
 */
package com.garmin.android.lib.authtokens.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link AuthProvider} for Facebook.
 */
public class FacebookAuthProvider extends AuthProvider {
	private static final String TAG = "d";
	public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
	/**
	 * Key under which the token string is placed in the extras map passed to onSuccess.
	 */
	public static final String TOKEN_EXTRA_KEY = "com.facebook.AccessToken";
	public static final String APP_ID_KEY = "app_id";

	public static final int REQUEST_CODE = 64206;
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String FACEBOOK_APP_ID_ALT = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Requested at login and checked afterwards by hasRequiredPermissions; setPermissions replaces
	 * it for later sign-ins.
	 */
	private String[] permissions = {"publish_actions"};
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; needsRefresh compares the token's remaining
	 * lifetime against it.
	 */
	private static final long TOKEN_REFRESH_WINDOW_MS = 24 * 60 * 60 * 1000L;
	/**
	 * Created once in the constructor and shared by registerCallback in signInWithAccount and by
	 * onActivityResult, which feeds login results into it.
	 */
	private CallbackManager callbackManager;
	/**
	 * Replaced on every sign-in attempt that has no valid token.
	 */
	private FacebookCallback<LoginResult> loginCallback;

	public FacebookAuthProvider(int titleRes, int descriptionRes) {
		super(titleRes, descriptionRes);
		callbackManager = CallbackManager.Factory.create();
	}

	/**
	 * Fails on the first requested permission the token lacks; an empty permissions array passes.
	 */
	private boolean hasRequiredPermissions(AccessToken accessToken) {
		for (final String p : permissions) {
			if (!accessToken.getPermissions().contains(p)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The NameNotFoundException thrown for a missing package is the "not installed" signal.
	 */
	private boolean isFacebookInstalled(Context ctx) {
		try {
			ctx.getPackageManager().getApplicationInfo(FACEBOOK_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException ignored) {}
		return false;
	}

	private boolean hasValidToken() {
		final AccessToken token = AccessToken.getCurrentAccessToken();
		return null != token && !token.isExpired();
	}

	/**
	 * Runs an async GET for graphPath and, on completion, reads "name", copies it onto the
	 * caller's account object and reports success with the account's type, or ACCOUNT_TYPE when
	 * account is null.
	 */
	private void fetchGraphUser(final AuthAccount account, String graphPath, final Bundle parameters, final Map<String, String> extras, final AuthCallback callback) {
		new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, parameters, HttpMethod.GET, new GraphRequest.Callback() {
			@Override
			public void onCompleted(@NonNull GraphResponse response) {
				try {
					// optString yields an empty string rather than null when "name" is absent, so
					// the account name can become empty.
					final String username = response.getJSONObject().optString("name");
					AuthLog.verbose(TAG, "username=" + username);
					if (null != account && null != username) {
						//update the account with the latest name
						account.setName(username);
					}
					String accountType = (null != account) ? account.getType() : ACCOUNT_TYPE;
					//finish flow by indicating success.
					callback.onSuccess(extras, accountType, username);
				} catch (Exception e) {
					AuthLog.errorWithThrowable(TAG, e.getMessage(), e);
					callback.onError(e);
				}
			}
		}).executeAsync();
	}

	@Override
	public void refreshToken(Context context, final AuthCallback callback) {
		// With a null callback the refresh still runs but reports nothing.
		AccessToken.refreshCurrentAccessTokenAsync(null == callback ? null : new AccessToken.AccessTokenRefreshCallback() {
			@Override
			public void OnTokenRefreshed(AccessToken accessToken) {
				final Map<String, String> extras = new HashMap<>();
				extras.put(TOKEN_EXTRA_KEY, accessToken.getToken());
				// The account name is empty because a refresh does not query the Graph user.
				callback.onSuccess(extras, ACCOUNT_TYPE, "");
			}

			@Override
			public void OnTokenRefreshFailed(FacebookException e) {
				callback.onError(e);
			}
		});
	}

	@Override
	public List<AuthAccount> getAccounts(Context ctx) {
		List<AuthAccount> list = new ArrayList<>();
		// Without the Facebook app the list stays empty, so AuthManager.getAllAccounts sees no
		// Facebook accounts.
		if (isFacebookInstalled(ctx)) {
			Context appCtx = ctx.getApplicationContext();
			for (final Account acct : AccountManager.get(appCtx).getAccountsByType(ACCOUNT_TYPE)) {
				list.add(new AuthAccount(acct));
			}
			// The null-named stub still matches AuthManager.findAccount, which compares only the
			// type when a name is null.
			if (list.isEmpty()) {
				//add a stub account without a name
				list.add(new AuthAccount(null, ACCOUNT_TYPE));
			}
		}
		return list;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//on result from launch
		if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
			// Only the SDK login request code is forwarded; all other results are ignored here.
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void signOut(Context context, AuthAccount account, String type) {
		//just clear the facebook tokens.
		LoginManager.getInstance().logOut();
	}

	@Override
	public void signIn(Activity a, int requestCode, AuthCallback callback) {
		// A null account makes results use ACCOUNT_TYPE, with an empty name on the cached-token
		// path.
		signInWithAccount(null, a, requestCode, callback);
	}

	@Override
	public void signInWithAccount(final AuthAccount account, Activity a, int requestCode, final AuthCallback callback) {
		final Map<String, String> extras = new HashMap<>();
		// The cached-token path calls back synchronously with no UI; for the stub account the
		// reported name is null.
		if (hasValidToken()) {
			//we are still logged in with a valid token, get the existing one.
			extras.put(TOKEN_EXTRA_KEY, AccessToken.getCurrentAccessToken().getToken());
			callback.onSuccess(extras, (account != null ? account.getType() : ACCOUNT_TYPE), (null != account ? account.getName() : ""));
		} else {
			//no valid token, log in again
			loginCallback = new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					AccessToken accessToken = loginResult.getAccessToken();
					if (hasRequiredPermissions(accessToken)) {
						extras.put(TOKEN_EXTRA_KEY, accessToken.getToken());
						//fetch the account's name from the graph api
						final Bundle params = new Bundle();
						params.putString("fields", "id,name,link");
						fetchGraphUser(account, "me", params, extras, callback);
					} else {
						//if the user did not accept a required permission.
						onError(new FacebookException("Failed to request required permissions."));
					}
				}

				@Override
				public void onCancel() {
					AuthLog.error(TAG, "onCancel()");
					callback.onCancel();
				}

				@Override
				public void onError(FacebookException e) {
					AuthLog.errorWithThrowable(TAG, "onError()", e);
					callback.onError(e);
				}
			};
			// The callback must be registered before the login starts, because the login result is
			// delivered through callbackManager.
			LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
			LoginManager.getInstance().logInWithPublishPermissions(a, Arrays.asList(permissions));
		}
	}

	@Override
	public boolean needsRefresh(Context context) {
		final AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Short-circuits to false when there is no token or it has expired, which also keeps
		// getExpires off a null token. A token expiring in 3 hours has 10,800,000 ms left, which
		// is under 86,400,000, so the result is true.
		return hasValidToken() && accessToken.getExpires().getTime() - System.currentTimeMillis() < TOKEN_REFRESH_WINDOW_MS;
	}

	public String[] getPermissions() {
		return permissions;
	}

	public void setPermissions(String... permissions) {
		this.permissions = permissions;
	}
}
