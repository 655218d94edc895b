/*
 * Receives sign-in results from an AuthProvider and saves them in the account token table, one row
 * per account type and name. On success it finds the stored row by type and reuses it if the name
 * matches. Otherwise it builds a new row, replaces its tokens, and inserts or updates depending on
 * whether the row has an id. On error it posts an ErrorToastRunnable, which reads this object's
 * activity and provider to build the message.
 */
package com.garmin.android.apps.phonelink.bussiness.accounts;

import android.app.Activity;

import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;

import java.util.Map;

class AccountCallback implements AuthProvider.AuthCallback
{
    /**
     * Also read by ErrorToastRunnable for the provider title in the error toast.
     */
    final AuthProvider provider;
    final Activity activity;
    final AccountTokenTable table;

    AccountCallback(Activity activity, AuthProvider provider, AccountTokenTable table)
    {
        this.activity = activity;
        this.provider = provider;
        this.table = table;
    }

    @Override
    public void onError(Throwable error)
    {
        String tag = AccountSyncHelper.TAG;
        error.getMessage();
        // Posted with runOnUiThread so the toast is shown on the main thread whichever thread
        // reports the error.
        activity.runOnUiThread(new ErrorToastRunnable(this));
    }

    @Override
    public void onSuccess(final Map<String, String> authTokens, final String accountType, final String accountName)
    {
        Account2 token = table.findFirstByAccountType(accountType);
        if (token != null)
        {
            // A different non-null name makes a fresh unsaved row, so the old row for this type is
            // left in the table alongside it.
            if (accountName != null && !accountName.equals(token.getAccountName()))
            {
                token = new Account2().setAccountType(accountType).setAccountName(accountName);
            }
        }
        else
        {
            token = new Account2().setAccountType(accountType).setAccountName(accountName);
        }

        // Stored tokens are fully replaced by the new set, not merged.
        token.clearAuthTokens().putAuthTokens(authTokens);
        // Id 0 marks a row never stored.
        if (token.getId() == 0)
        {
            if (token.getAccountName() == null)
            {
                // A null name is saved as ".", a single character that syncSelectedAccounts treats
                // as missing and replaces from the table.
                token.setAccountName(".");
            }
            table.insert(token);
        }
        else
        {
            table.update(token);
        }
    }

    /**
     * Cancelling leaves the stored tokens untouched.
     */
    @Override
    public void onCancel()
    {
        String tag = AccountSyncHelper.TAG;
    }
}
