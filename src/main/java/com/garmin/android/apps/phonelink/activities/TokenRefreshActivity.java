/*
 * Clears the notification with NOTIFICATION_ID and launches ExternalAccountsPromptActivity for a
 * result in token-refresh mode with request code 100. When that activity returns RESULT_OK for
 * code 100, the selected accounts are synced from the returned intent. The activity finishes on
 * every result, whether or not a sync happened.
 */
package com.garmin.android.apps.phonelink.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garmin.android.apps.phonelink.bussiness.accounts.AccountSyncHelper;

/**
 * Special activity to start {@link ExternalAccountsPromptActivity} not forgetting to call
 * {@link Activity#finish() finish()} in the end
 */

public class TokenRefreshActivity extends Activity
{
	/**
	 * Id of the notification that is cancelled as soon as this activity is created.
	 */
	public static final int NOTIFICATION_ID = 93297392;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Code 100 matches the startActivityForResult call in onCreate; a cancelled or other
		// result skips the sync but still finishes.
		if (resultCode == Activity.RESULT_OK && requestCode == 100)
		{
			AccountSyncHelper.syncSelectedAccounts(this, data);
		}
		finish();
		super.onActivityResult(requestCode, resultCode, data);
	}//onActivityResult

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		startActivityForResult(new Intent(this, ExternalAccountsPromptActivity.class)
			.putExtra("extra.initial.setup", false)
			.putExtra("extra.refresh.tokens", true), 100);
	}//onCreate
}
