/*
 * Shows a short toast naming the provider whose sign-in failed, built from the activity and
 * provider held by an AccountCallback. AccountCallback.onError posts it with runOnUiThread.
 */
package com.garmin.android.apps.phonelink.bussiness.accounts;

import android.widget.Toast;

import com.garmin.android.apps.phonelink.R;

class ErrorToastRunnable implements Runnable
{
    final AccountCallback accountCallback;

    ErrorToastRunnable(final AccountCallback accountCallback)
    {
        this.accountCallback = accountCallback;
    }

    @Override
    public void run()
    {
        AccountCallback ac = accountCallback;
        // The provider's title, looked up with the activity as context, fills the
        // error_account_sync string.
        Toast.makeText(ac.activity, ac.activity.getString(R.string.error_account_sync, ac.provider.getTitle(ac.activity)), Toast.LENGTH_SHORT).show();
    }
}
