package com.garmin.android.lib.authtokens.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for an authentication provider. Instances are registered with and obtained from {@link AuthManager}.
 * Results of signing in are reported through an {@link AuthProvider.AuthCallback}.
 */
public abstract class AuthProvider {
	/**
	 * Free-form string extras. HashMap accepts null keys and values.
	 */
	private final HashMap<String, String> extras = new HashMap<>();
	/**
	 * Resource ids are stored as given and only resolved in getTitle.
	 */
	private final int titleRes;
	private final int descriptionRes;

	/**
	 * Creates a new {@link AuthProvider} with the given resource ids.
	 *
	 * @param titleRes The resource id for the title of the provider.
	 * @param descriptionRes The resource id for the description of the provider.
	 */
	public AuthProvider(int titleRes, int descriptionRes) {
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
	}

	/**
	 * Clears the extra values on this provider.
	 */
	public void clearExtras() {
		extras.clear();
	}

	/**
	 * Gets the title of the provider in text.
	 * @param context The context to use for localization.
	 *
	 * @return The title of the provider.
	 */
	public String getTitle(Context context) {
		// Throws if titleRes is not a string resource of this context.
		return context.getString(titleRes);
	}

	/**
	 * @return The string resource id of the description of the provider.
	 */
	public int getDescriptionRes() {
		return descriptionRes;
	}

	/**
	 * @return Gets the extra info from the provider, or null if it does not exist.
	 */
	public String getExtra(String key) {
		return extras.get(key);
	}

	/**
	 * Gets all the extra keys currently associated with this provider.  Modifying the returned collection
	 * will modify the collection held within this object.
	 *
	 * @return A non-null, but possibly empty, collection of {@link String} objects corresponding to each extra key that has been set on this provider.
	 */
	public Collection<String> getExtraKeys() {
		// This is the live key set. Removing a key removes its extra, and adding through it throws
		// UnsupportedOperationException.
		return extras.keySet();
	}

	/**
	 * @return The string resource id of the title of the provider.
	 */
	public int getTitleRes() {
		return titleRes;
	}


	/**
	 * A callback that indicates completion of authentication.
	 */
	public interface AuthCallback {

		/**
		 * @param extras The extra information from signing in.
		 * @param accountType The type of account that was signed in.
		 * @param accountName The name of the account that was signed in.
		 */
		void onSuccess(Map<String, String> extras, String accountType, String accountName);

		/**
		 * Indicates that the sign in was cancelled.
		 */
		void onCancel();
		/**
		 * Indicates that an error happened during sign in
		 * @param error The error.
		 */
		void onError(Throwable error);
	}

	/**
	 * Optional hook for the result of an activity.
	 *
	 * @param requestCode The request code the activity was started with.
	 * @param resultCode The result code returned by the activity.
	 * @param data An Intent, which can return result data to the caller
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//default is do nothing
	}

	/**
	 * Checks if the given key is associated with any extras.
	 *
	 * @param key The key.
	 * @return true if the given key is associated with some extra, false otherwise.
	 */
	public boolean hasExtra(String key) {
		// Uses containsKey, so a key stored with a null value counts as present while getExtra
		// returns null for it.
		return extras.containsKey(key);
	}


	/**
	 * Gets the subtitle if any.
	 * @param context The context to use for localization.
	 * @return The subtitle, or null if there is none.
	 */
	@Nullable
	public String getSubtitle(Context context) {
		// The default is no subtitle. Subclasses override to supply one.
		return null;
	}

	/**
	 * Optional hook for a new intent delivered to the activity.
	 * @param intent The new intent that was started for activity.
	 */
	public void onNewIntent(Intent intent) {
		//default is do nothing
	}

	/**
	 * Sets extra information to be associated with this provider.
	 * @param key The key.
	 * @param value The value of the extra.
	 */
	public void putExtra(String key, String value) {
		// An existing key is overwritten.
		extras.put(key, value);
	}

	/**
	 * Sign in with a specific account.
	 * @param account The account to sign in with.
	 * @param activity The current activity.
	 * @param requestCode If an activity is required to be launched with the result, then it should be launched with this code.
	 * @param callback The callback that is used to propagate the result of signing in.
	 */
	public abstract void signInWithAccount(AuthAccount account, Activity activity, int requestCode, AuthCallback callback);


	/**
	 * Begin sign in without a specific account.
	 *
	 * @param activity The current activity.
	 * @param requestCode If an activity is required to be launched with the result, then it should be launched with this code.
	 * @param callback The callback that is used to propagate the result of signing in.
	 */
	public abstract void signIn(Activity activity, int requestCode, AuthCallback callback);

	/**
	 * Signs out.
	 *
	 * @param context represents the application context
	 */
	public abstract void signOut(Context context, AuthAccount account, String accountName);

	/**
	 * Gets all accounts for this provider.
	 * @param context The context to use.
	 * @return A list of known accounts that are registered with this provider.
	 */
	public abstract List<AuthAccount> getAccounts(Context context);

	/**
	 * Refreshes the auth tokens of the current logged in user.
	 * @param context represents the application context
	 * @param callback A callback that indicates the result.
	 */
	public abstract void refreshToken(Context context, AuthCallback callback);


	/**
	 * Determines if the auth tokens managed by this {@link AuthProvider} require a call to {@link #refreshToken(android.content.Context, AuthCallback)}
	 * @param context The context to use.
	 * @return true if {@link #refreshToken(android.content.Context, AuthCallback)} needs to be called
	 */
	public abstract boolean needsRefresh(Context context);

}
