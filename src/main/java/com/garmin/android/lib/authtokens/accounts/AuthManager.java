package com.garmin.android.lib.authtokens.accounts;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The entry point for working with {@link AuthProvider} instances, registered by account type.
 */
public class AuthManager {
	/**
	 * One provider per account type. Registering a type again replaces the earlier provider. The
	 * static map has no locking.
	 */
	private final static HashMap<String, AuthProvider> providers = new HashMap<>();
	public static final String EXTRA_ACCOUNT_TYPE = "accountType";
	public static final String EXTRA_ACCOUNT_NAME = "accountName";
	public static final String EXTRA_SAVE_TOKEN = "saveToken";

	/**
	 * Clears the extra values of the provider registered for the given type, if any.
	 */
	public static void clearProviderExtras(String type) {
		AuthProvider p = providers.get(type);
		if (null != p) {
			p.clearExtras();
		}
	}

	public static AuthAccount findAccountByType(Context context, String accountType) {
		List<AuthAccount> accounts = getAllAccounts(context);
		for (final AuthAccount a : accounts) {
			// Iterates in HashMap order, so with several accounts of one type, which one is
			// returned is not defined.
			if (a.getType().equals(accountType)) {
				//found it
				return a;
			}
		}
		return null;
	}

	public static AuthAccount findAccount(Context context, String accountType, String accountName) {
		List<AuthAccount> accounts = getAllAccounts(context);
		for (AuthAccount a : accounts) {
			String name = a.getName();
			String type = a.getType();
			// An account with a null name matches any accountName of the right type, so a nameless
			// stub counts as found.
			if (null != name) {
				if (name.equals(accountName) && type.equals(accountType)) {
					//found it
					return a;
				}
			} else if (type.equals(accountType)) { //name is null
				return a;
			}
		}
		return null;
	}

	public static AuthProvider getProviderFor(AuthAccount account) {
		return providers.get(account.getType());
	}

	public static AuthProvider getProvider(String type) {
		return providers.get(type);
	}

	public static List<AuthAccount> getAllAccounts(Context context) {
		List<AuthAccount> accounts = new ArrayList<>();
		for (AuthProvider p : providers.values()) {
			// Every provider is asked for its accounts on each call. Nothing is cached.
			accounts.addAll(p.getAccounts(context));
		}
		return accounts;
	}

	public static String getProviderExtra(String authTokenType, String extraKey) {
		AuthProvider p = providers.get(authTokenType);
		if (null != p) {
			return p.getExtra(extraKey);
		}
		return null;
	}

	public static int getProviderDescriptionRes(AuthAccount account) {
		AuthProvider p = providers.get(account.getType());
		if (null != p) {
			return p.getDescriptionRes();
		}
		// 0 means no provider is registered for the type. It is never a valid resource id.
		return 0;
	}

	/**
	 * Gets the title resource of the provider for the given account.
	 * @param account The account to be checked
	 * @return The title resource for the given account, or 0 if no provider is registered for its type
	 */
	public static int getProviderTitleRes(AuthAccount account) {
		AuthProvider p = providers.get(account.getType());
		if (null != p) {
			return p.getTitleRes();
		}
		return 0;
	}

	/**
	 * Dispatch the result to all registered providers. Apps should always call this in {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)}
	 */
	public static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		// Every provider receives every result and has to filter by request code itself.
		for (AuthProvider p : providers.values()) {
			p.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Register a new provider. <b>Note:</b> this method is not
	 * thread safe.
	 *
	 * @param authAccountType The account type handled by the provider.
	 * @param provider The provider to use.
	 */
	public static void registerProvider(String authAccountType, AuthProvider provider) {
		providers.put(authAccountType, provider);
	}

	/**
	 * Sets an extra value on a given provider. The provider must be registered with {@link #registerProvider(String, AuthProvider)}.
	 *
	 * @param authTokenType The auth token type.
	 * @param extraKey The key of the extra.
	 * @param extraValue The value of the extra.
	 * @return The auth provider the extra could be added to. This method returns null if no provider could be found.
	 */
	public static AuthProvider putProviderExtra(String authTokenType, String extraKey, String extraValue) {
		AuthProvider p = providers.get(authTokenType);
		if (null != p) {
			p.putExtra(extraKey, extraValue);
		}
		return p;
	}
}
