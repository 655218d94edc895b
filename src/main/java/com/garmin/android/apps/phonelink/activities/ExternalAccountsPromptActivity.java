package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.bussiness.adapters.CheckableAccountAdapter;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;
import com.garmin.android.obn.client.GarminActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that shows the external accounts discovered on the user's phone.
 */
public class ExternalAccountsPromptActivity extends GarminActivity implements AdapterView.OnItemClickListener {

    // -------------------------------- CONSTANTS -------------------------------------------------
    //region Constants
    private static final String TAG = "ExternalAccountsPromptActivity";

    /** When True, it is assumed this dialog is showing during initial app setup */
    public static final String EXTRA_INITIAL_SETUP = "extra.initial.setup";

    /** When True, the heading text for refreshing tokens is shown */
    public static final String EXTRA_REFRESH_TOKENS = "extra.refresh.tokens";

    /** String[] of account data that was selected during activity use. 'accountType,accountName' format */
    public static final String EXTRA_ACCOUNT_SELECTIONS = "extra.account.selections";

    /** String[] of account data that was NOT selected during activity use. 'accountType,accountName' format */
    public static final String EXTRA_ACCOUNT_DESELECTIONS = "extra.account.deselections";
    //endregion

    // -------------------------------- MEMBER VARIABLES ------------------------------------------
    //region Members

    private CheckableAccountAdapter accountAdapter;

    private ListView accountList;

    /**
     * Read from EXTRA_INITIAL_SETUP in onCreate. It governs the save button state and whether the
     * click hint is visible.
     */
    private boolean initialSetup;


    /**
     * Called upon change in checked state of items in {@link ExternalAccountsPromptActivity#accountAdapter}.
     */
    private final CheckableAccountAdapter.OnCheckChangeListener adapterListener = new CheckableAccountAdapter.OnCheckChangeListener() {
        // During initial setup the save button is enabled only while at least one account is
        // checked.
        @Override
        public void onCheckChanged(int position, boolean isChecked) {

            // During initial setup, enable or disable the save button based on whether any
            // accounts are checked in the checkable adapter.
            if (initialSetup) {
                ExternalAccountsPromptActivity.this.findViewById(R.id.button_save).setEnabled(accountAdapter.hasCheckedItems());
            }
        }
    };
    //endregion

    // -------------------------------- METHODS ---------------------------------------------------
    //region Methods

    /**
     * Loads the list of accounts currently stored in the database and 'pre-checks' the adapter with
     * them.  They will be the populated items in the checkable list.
     *
     */
    private void selectStoredAccounts(final List<AuthAccount> accounts) {
        // Fetch the currently selected Accounts from the DB
        final AccountTokenTable table = (AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
        // Indices refer to positions in accounts, which must be the same list the adapter was
        // given.
        final int length = accounts.size();
        List<Integer> indexesToCheck = new ArrayList<>();

        int attempts = 0;
        List<Account2> storedAccounts = null;
        // Reads the stored rows up to 5 times, sleeping 1 s after each failure. From onCreate this
        // can block the UI thread for about 5 s. If every attempt fails, storedAccounts stays null
        // and the adapter's checks are left untouched.
        while (attempts < 5) {
            try {
                storedAccounts = table.findAll();
                break;
            }
            catch (Throwable e) {
                e.getMessage();
                try {
                    Thread.sleep(1000L);
                }
                catch (Exception e2) {
                    // ignored
                }
                attempts++;
            }
        }


        if (storedAccounts != null) {
            // Create a list of indexes that the adapter should 'pre-select' when the adapter's list
            // is initially populated
            for (final Account2 storedAccount : storedAccounts) {
                // Rows are matched by account type only, against the first device account of that
                // type. A stored type with no device account adds nothing.
                for (int x = 0; x < length; x++) {
                    if (accounts.get(x).getType().equals(storedAccount.getAccountType())) {
                        indexesToCheck.add(x);
                        break;
                    }
                }
            }

            // Clear previous checks before applying the stored selections
            accountAdapter.clearChecked();

            // Now fetch each account selection and 'pre-check' the item in the adapter
            for (final Integer index : indexesToCheck) {
                accountAdapter.setChecked(index, true);
            }
        }
    }

    private void initServices() {
        getSupportFragmentManager().executePendingTransactions();
    }

    //endregion

    // -------------------------------- EVENTS ----------------------------------------------------
    //region Events

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_accounts_activity);
        initServices();

        initialSetup = getIntent().getBooleanExtra(EXTRA_INITIAL_SETUP, false);

        if (getIntent().getBooleanExtra(EXTRA_REFRESH_TOKENS, false)) {
            ((TextView)findViewById(R.id.accountList_headingText)).setText(R.string.text_constant30);
        }

        // Add adapter to populate check-able list of accounts
        accountList = (ListView)findViewById(R.id.accountList);
        accountAdapter = new CheckableAccountAdapter(this, adapterListener);
        // The adapter and item click listener are attached before the items are set. Pre-checking
        // follows setItems so the indices are valid.
        accountList.setAdapter(accountAdapter);
        accountList.setOnItemClickListener(this);

        final List<AuthAccount> accounts = AuthManager.getAllAccounts(this);
        accountAdapter.setItems(accounts);
        selectStoredAccounts(accounts);

        // Outside initial setup the save button is enabled unconditionally. During setup it
        // changes only through adapterListener.
        if (!initialSetup) {
            // Outside initial setup the save button is always enabled
            findViewById(R.id.button_save).setEnabled(true);
        }
        // The click hint is shown only during initial setup.
        findViewById(R.id.accountList_clickHint).setVisibility(initialSetup ? View.VISIBLE : View.GONE);
    }



    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Toggle the Check-box of the item
        accountAdapter.toggleChecked(position);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Signs out every token of each stored account, deletes all stored rows, and then
            // finishes without setting a result, so the caller sees RESULT_CANCELED.
            case R.string.action_clear_external_accounts_m: {
                // Remove all external account data we have
                final AccountTokenTable table = (AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
                final ArrayList<Account2> accounts = table.findAll();
                for (final Account2 account : accounts) {
                    // Look up the matching account on the device
                    final AuthAccount authAccount = AuthManager.findAccountByType(this, account.getAccountType());
                    // Rows whose account is no longer on the device, or whose account has no
                    // provider, are not signed out, but their rows are still deleted below.
                    if (authAccount != null) {
                        // Get a provider
                        final AuthProvider provider = AuthManager.getProviderFor(authAccount);
                        if (provider != null) {
                            // Sign out each of the account's tokens
                            for (final String token : account.getAuthTokens().values()) {
                                provider.signOut(this, authAccount, token);
                            }
                        }
                    }
                }

                // Remove all stored account rows
                table.deleteAll();

                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Called when the save button is clicked.
     */
    public void onSaveClick(final android.view.View view) {
        // Every adapter item goes into exactly one of the two lists as "type,name". For example,
        // type "t" and name "n" give "t,n".
        final ArrayList<String> selectedAccountsList = new ArrayList<String>();
        final ArrayList<String> deselectedAccountsList = new ArrayList<String>();
        final int size = accountAdapter.getCount();
        for (int index = 0; index < size; index++) {
            final AuthAccount account = accountAdapter.getItem(index);

            String accountData = String.format("%s,%s", account.getType(), account.getName());
            if (accountAdapter.isChecked(index)) {
                selectedAccountsList.add(accountData);
            }
            else {
                deselectedAccountsList.add(accountData);
            }
        }

        final Intent intent = new Intent();
        intent.putExtra(EXTRA_ACCOUNT_SELECTIONS, selectedAccountsList.toArray(new String[selectedAccountsList.size()]));
        intent.putExtra(EXTRA_ACCOUNT_DESELECTIONS, deselectedAccountsList.toArray(new String[deselectedAccountsList.size()]));
        // Both arrays are always present in the result and may be empty.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Called when the skip button is clicked.
     */
    public void onSkipClick(final android.view.View view) {
        // Skipping returns no extras.
        setResult(RESULT_CANCELED);
        finish();
    }
    //endregion
}
