/*
 * Holds a mutable name and type pair that converts to and from an Android Account; the setters
 * return this instance so calls can be chained.
 */
package com.garmin.android.lib.authtokens.accounts;

import android.accounts.Account;

/**
 * A name and type pair representing an {@link android.accounts.Account}.
 */
public class AuthAccount {
	private String name;
	private String type;

	public AuthAccount(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public AuthAccount setName(String name) {
		this.name = name;
		return this;
	}

	public AuthAccount setType(String type) {
		this.type = type;
		return this;
	}

	/**
	 * Builds a new Account on each call, so later setter calls don't change Accounts already
	 * returned.
	 */
	public Account toAccount() {
		return new Account(name, type);
	}


	public AuthAccount(Account account) {
		this(account.name, account.type);
	}

}
