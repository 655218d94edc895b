/*
 * Applies the user's social-account choices and supplies stored tokens on request.
 * syncSelectedAccounts first signs out and deletes each deselected account, then signs in each
 * selected one through its AuthProvider. Twitter first fetches consumer credentials with
 * ConsumerCredentialsTask. Each sign-in uses an AccountCallback that writes the resulting tokens
 * to the account token table. requestAccount returns stored tokens directly when the provider
 * needs no refresh, and otherwise starts the same sign-in flow.
 */
package com.garmin.android.apps.phonelink.bussiness.accounts;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.apps.phonelink.util.livetracking.ConsumerCredentialsTask;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;

public class AccountSyncHelper extends AuthManager
{
    static final String TAG = "a";

    /**
     * Called when the user selects which social media accounts to use
     *
     * @param intent - returned from account selection
     */
    public static void syncSelectedAccounts(final Activity activity, final Intent intent)
    {
        // All table lookups and writes go through the app-wide database's Account2 table.
        final AccountTokenTable table = (AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);

        String[] accountTypes = intent.getStringArrayExtra("extra.account.selections");
        // Deselections are handled before selections, so an account in both lists is removed and
        // then signed in again.
        String[] removedTypes = intent.getStringArrayExtra("extra.account.deselections");
        if (removedTypes != null)
        {
            for (String removedName : removedTypes)
            {
                new StringBuilder().append("removedName=").append(removedName);
                // Entries are "type,name"; any entry that does not split into exactly two parts,
                // for example a name containing a comma, is skipped.
                final String[] accountNameType = removedName.split(",");
                if (accountNameType.length == 2)
                {
                    final AuthAccount account = findAccount(activity, accountNameType[0], accountNameType[1]);
                    final AuthProvider provider = getProviderFor(account);
                    if (provider != null)
                    {
                        Account2 accountToken = table.findFirstByAccountType(account.getType());
                        if (accountToken != null)
                        {
                            // Every stored token is signed out with the provider before the row is
                            // deleted, so the provider and the table stay in step.
                            for (String authToken : accountToken.getAuthTokens().values())
                            {
                                provider.signOut(activity, account, authToken);
                            }
                            table.delete(accountToken);
                        }
                    }
                }
            }
        }

        if (accountTypes != null)
        {
            for (String savedName : accountTypes)
            {
                new StringBuilder().append("savedName=").append(savedName);
                final String[] accountNameType = savedName.split(",");
                if (accountNameType.length == 2)
                {
                    final String type = accountNameType[0];
                    final AuthAccount account = findAccount(activity, type, accountNameType[1]);
                    if (account != null)
                    {
                        final String name = account.getName();
                        // A null name, or one of at most one character after trimming (such as the
                        // "." AccountCallback saves), is replaced with the name stored for this
                        // type.
                        if (name == null || name.trim().length() <= 1)
                        {
                            Account2 accountToken = ((AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class)).findFirstByAccountType(account.getType());
                            if (accountToken != null)
                            {
                                account.setName(accountToken.getAccountName());
                            }
                        }
                    }

                    // Looked up even when findAccount returned null; a missing provider skips
                    // sign-in for this entry.
                    final AuthProvider provider = getProviderFor(account);

                    if (provider != null)
                    {
                        // The Twitter type needs API consumer credentials fetched before it can
                        // sign in.
                        if ("com.twitter.android.auth.login".equals(type))
                        {
                            loginWithTwitter(activity, account, provider, table);
                        }
                        else
                        {
                            loginWithAccount(activity, account, provider, table);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts an asynchronous credential fetch; only its success leads to loginWithAccount. Failure
     * shows a long toast on the UI thread, and cancel does nothing.
     */
    private static void loginWithTwitter( final Activity activity, final AuthAccount account, final AuthProvider provider, final AccountTokenTable table)
    {
        final ConsumerCredentialsTask.Listener consumerCredentialsTaskListener = new ConsumerCredentialsTask.Listener()
        {
            @Override
            public void onSuccess()
            {
                String tag = TAG;
                loginWithAccount(activity, account, provider, table);
            }

            @Override
            public void onFailure()
            {
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(activity, R.string.error_onboard_fetch_api_credentials, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onCancel()
            {

            }
        };

        final ConsumerCredentialsTask fetchCredentialsTask = new ConsumerCredentialsTask(activity, consumerCredentialsTaskListener);
        fetchCredentialsTask.fetchCredentials();
    }

    private static void loginWithAccount(final Activity activity, final AuthAccount account, final AuthProvider provider, final AccountTokenTable table)
    {
        // Passes the fixed request code 110, and an AccountCallback that stores whatever tokens
        // the provider returns.
        provider.signInWithAccount(account, activity, 110, new AccountCallback(activity, provider, table));
    }

    /**
     * Stored tokens for the type go straight to the callback when the provider needs no refresh.
     * Otherwise sign-in starts, and its result is saved by AccountCallback instead of being passed
     * to this callback.
     */
    public static void requestAccount(final Activity activity, final String accountType, final AuthProvider.AuthCallback callback)
    {
        final AccountTokenTable table = (AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
        Account2 account = table.findFirstByAccountType(accountType);

        AuthProvider libProvider = getProvider(accountType);

        if (account != null && !libProvider.needsRefresh(activity))
        {
            callback.onSuccess(account.getAuthTokens(), account.getAccountType(), account.getAccountName());
        }
        else
        {
            // A null name lets findAccount match on type alone.
            final AuthAccount libAccount = findAccount(activity, accountType, null);

            if (libProvider == null)
            {
                // An unknown account type is reported through the callback's onError rather than
                // thrown.
                callback.onError(new RuntimeException("Invalid accountType: " + accountType));
                return;
            }

            if ("com.twitter.android.auth.login".equals(accountType))
            {
                loginWithTwitter(activity, libAccount, libProvider, table);
            }
            else
            {
                loginWithAccount(activity, libAccount, libProvider, table);
            }

        }

    }


}
