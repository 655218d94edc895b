/*
 * Lists premium services in subscribed, available and pending sections and opens a details screen
 * for a tapped one. Each reload builds fresh adapters and a ServiceListCallback, then asks the
 * purchase manager for owned subscriptions; the callback sorts them into the sections and attaches
 * the section adapter to the list. Reloads follow resume, purchase and auth broadcasts, OK results
 * from the details screen, and configuration changes. The resumed, loading and pendingRefresh
 * flags tie the asynchronous answer to the life cycle: dialog cleanup runs only while resumed, and
 * a rebuild requested during a load waits for it to end.
 */
package com.garmin.android.apps.phonelink.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.SubscriptionTable;
import com.garmin.android.apps.phonelink.bussiness.adapters.PremiumServiceAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.SeparatedListAdapter;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscription;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.obn.client.GarminActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity used to provide a list of Premium Services to the user
 * 
 */
public class PremiumServicesListActivity
    extends GarminActivity
    implements AdapterView.OnItemClickListener
{

    /**
     * Base callback for a services load: every outcome ends the load through loadEnded, and a
     * completed load hands its list to the given adapter. ServiceListCallback extends it and adds
     * to the completion handling.
     */
    class LoadCallback
        implements PremiumServiceManager.Callback<List<ServiceSubscriptionDetails>>
    {
        private final PremiumServiceAdapter adapter;


        LoadCallback (final PremiumServiceAdapter adapterToUse)
        {
            super ();

            adapter = adapterToUse;
        }


        @Override
        public void onCancel ()
        {
            // A cancel clears loading like onComplete, so a configuration change after it rebuilds
            // the view directly.
            loadEnded ();
        }


        @Override
        public void
            onComplete (final List<ServiceSubscriptionDetails> result)
        {
            loadEnded ();

            adapter.setItems (result);
        }


        /**
         * Clears the loading flag under a lock on this callback object. Then, only if the activity
         * is resumed, it posts UI work: remove the please-wait dialog, drop the dialog reference
         * so onSaveInstanceState records no progress, hide the title-bar spinner, and run any
         * rebuild that onConfigurationChanged deferred. While paused, none of this UI work happens
         * for this load.
         */
        private void loadEnded ()
        {
            synchronized (this)
            {
                loading = false;
            }
            if (resumed)
            {
                runOnUiThread (new Runnable () {
                    @Override
                    public void run()
                    {
                        removeDialog (PLEASE_WAIT);
                        progressDialog = null;
                        setProgressBarIndeterminateVisibility (false);

                        // initView re-inflates the layout for the new configuration, and
                        // reloadServices must follow because the new list view gets no adapter
                        // until a load completes.
                        if (pendingRefresh)
                        {
                            pendingRefresh = false;
                            initView ();
                            reloadServices ();
                        } // end if
                    }
                }); // Runnable ()
            } // end if
        }


        @Override
        public void onError (final Throwable t)
        {
            // An error only ends the load and is printed; the list keeps whatever adapter it
            // already had.
            loadEnded ();

            t.printStackTrace ();
        }
    }

    private static final String TAG = "PremiumServicesListActivity";
    /**
     * Bundle key under which onSaveInstanceState records whether the please-wait dialog exists.
     */
    private static final String STATE_PROGRESS = "state.progress";
    /**
     * Dialog id passed to removeDialog and matched in onCreateDialog.
     */
    private static final int PLEASE_WAIT = 160;

    /**
     * True between onResume and onPause; loadEnded touches the UI only while it is set.
     */
    private boolean resumed;
    private boolean loading = false;
    /**
     * Set when a configuration change arrives while loading is true; loadEnded then rebuilds the
     * view and reloads.
     */
    private boolean pendingRefresh = false;



    /**
     * Optional category id; when it differs from the UNKNOWN id, ServiceListCallback keeps only
     * active services of that category.
     */
    public static final String EXTRA_CATEGORY_ID = "extra.category.id";
    /**
     * Optional notification id; initView cancels that notification when the extra is present, that
     * is, not -1.
     */
    public static final String EXTRA_NOTIFICATION_ID = "extra.notification.id";

    /**
     * Read by ServiceListCallback to filter the load; reset to UNKNOWN after the single-match
     * details screen returns OK.
     */
    int categoryId;

    ListView listView;

    /**
     * Holds the three sections; it is replaced on every reload and attached to the list only when
     * a load completes.
     */
    SeparatedListAdapter sectionAdapter;

    PremiumServiceAdapter activeAdapter;

    PremiumServiceAdapter inactiveAdapter;

    PremiumServiceAdapter pendingAdapter;

    private ProgressDialog progressDialog;

    /**
     * Registered only between onResume and onPause; both purchase-completed and auth-response
     * events trigger a full reload.
     */
    private final BroadcastReceiver eventReceiver =
        new BroadcastReceiver ()
        {
            @Override
            public void onReceive (final Context context, final Intent intent)
            {
                final String action = intent.getAction ();

                if ("com.garmin.android.private.EVENT_PURCHASE_COMPLETED".equals (action))
                {
                    reloadServices ();
                }
                else if ("com.garmin.android.private.EVENT_AUTH_RESPONSE".equals (action))
                {
                    reloadServices ();
                } // end if
            }
        }; // BroadcastReceiver


    /**
     * Inflates the list layout and rebinds listView, its empty view and its click listener. It
     * leaves the list without an adapter, so callers follow it with reloadServices or rely on
     * onResume to load.
     */
    private void
        initView ()
    {
        setContentView (R.layout.list);

        final int notificationId =
            getIntent ().getIntExtra (EXTRA_NOTIFICATION_ID, -1);

        if (notificationId != -1)
        {
            ((NotificationManager)
                getSystemService (Context.NOTIFICATION_SERVICE))
                    .cancel (notificationId)
                        ;
        } // end if

        listView = (ListView)findViewById (android.R.id.list);
        listView.setEmptyView (findViewById (android.R.id.empty));

        listView.setOnItemClickListener (this);
    }

    /**
     * Deletes every stored premium service row, then reloads. Called from the options menu once
     * authenticated, and by ServiceListCallback when a category filter leaves no service.
     */
    final void
        restorePurchases ()
    {

        ((PremiumServiceTable)
             PhoneLinkApp.getInstance ().getDatabase ().getTable
                 (ServiceSubscriptionDetails.class))
                     .deleteAll ()
                     ;

        reloadServices ();
    }

    /**
     * Starts one asynchronous load. It reads all expiring values, creates new lists and adapters
     * with sections in the order subscribed, available, pending, and passes the lists to a
     * ServiceListCallback that fills them. The list on screen keeps its old section adapter until
     * that callback's onComplete sets the new one.
     */
    private void
        reloadServices ()
    {
        final SubscriptionTable activeTable = (SubscriptionTable)
            PhoneLinkApp
                .getInstance ()
                    .getDatabase ()
                        .getTable (ExpiringValue.class)
                            ;
        final List<ExpiringValue> ev = activeTable.findAll ();

        final List<ServiceSubscriptionDetails> inactive =
            new ArrayList<ServiceSubscriptionDetails> ();

        final List<ServiceSubscriptionDetails> pending =
            new ArrayList<ServiceSubscriptionDetails> ();

        final List<ServiceSubscriptionDetails> active =
            new ArrayList<ServiceSubscriptionDetails> ();

        inactiveAdapter = new PremiumServiceAdapter (this);
        pendingAdapter = new PremiumServiceAdapter (this);
        activeAdapter = new PremiumServiceAdapter (this);

        sectionAdapter = new SeparatedListAdapter (this);

        sectionAdapter.addSection
            (getString (R.string.service_section_subscribed),
                 activeAdapter)
                 ;
        sectionAdapter.addSection
            (getString (R.string.service_section_available), inactiveAdapter)
                ;
        sectionAdapter.addSection
            (getString (R.string.service_section_pending), pendingAdapter)
                ;


        // Declared as the base type, but it is the ServiceListCallback subclass whose onComplete
        // runs.
        final LoadCallback cb =
            new ServiceListCallback
                    (this, activeAdapter, active, inactive, ev, pending)
                        ;

        final PremiumServiceManager serviceMgr =
            PhoneLinkApp.getInstance ().getPurchaseManager ();

        activeAdapter.setItemsArray (new ServiceSubscriptionDetails[0]);
        inactive.clear ();

        serviceMgr.getOwnedSubscriptions (cb);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch(requestCode)
            {
                // The details screen opened from a tapped row returned OK, so a subscription may
                // have changed.
                case 40:
                    reloadServices();
                    break;

                // The details screen opened automatically for the only service of a category
                // returned OK. The category filter is dropped from both the intent and the field,
                // so the reload lists every service and does not reopen that screen.
                case 41:
                    getIntent().removeExtra(PremiumServicesListActivity.EXTRA_CATEGORY_ID);
                    categoryId = LiveServiceCategory.UNKNOWN.getId();
                    reloadServices();
                    break;

                default:
                    break;
            }
        }
        else
        {
            switch(requestCode)
            {
                // Leaving the automatically opened details screen without OK also closes this
                // list.
                case 41:
                    super.onActivityResult(requestCode, resultCode, data);
                    finish();
                default:
                    break;
            }
        }
        super.onActivityResult (requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged (final Configuration newConfig)
    {
        super.onConfigurationChanged (newConfig);

        new StringBuilder ()
            .append ("onConfigurationChanged(): config=")
                .append (newConfig)
                    ;

        //
        // If we have a request in progress if can't dump the display and
        // reload from the new layout so we flag for a reload and reinit the
        // display when the request is done.  If we don't have a load in
        // progress we can reinit.
        //
        if (loading)
        {
            pendingRefresh = true;
        }
        else
        {
            initView ();
            reloadServices ();
        } // end if
    }

    @Override
    protected void onCreate (final Bundle savedBundle)
    {
        super.onCreate (savedBundle);

        // Without the extra, the UNKNOWN id means no category filter. No load starts here;
        // onResume starts it.
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, LiveServiceCategory.UNKNOWN.getId());

        initView ();
    }


    @Override
    protected Dialog onCreateDialog (final int id)
    {
        switch (id)
        {
            case PLEASE_WAIT:

                // When this activity is embedded in parent activities, the dialog is built on the
                // outermost one, found by following getParent until it returns null.
                Activity toolKit = this;

                while (toolKit.getParent () != null)
                    toolKit = toolKit.getParent ();

                progressDialog = new ProgressDialog (toolKit);
                progressDialog.setMessage (getString (R.string.loading_noellipsis));

                return progressDialog;
        } // end switch

        return super.onCreateDialog (id);
    }

    @Override
    public boolean onCreateOptionsMenu (final Menu menu)
    {
        // Item id 0x01 is matched in onOptionsItemSelected to restore purchases.
        menu.add
            (Menu.NONE, 0x01, Menu.NONE, R.string.restore_purchases)
                .setIcon (R.drawable.main_refresh)
                    ;

        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public void onItemClick
        (final AdapterView<?> parent, final View view, final int pos, final long id)
    {

        // The tapped item is cast to ServiceSubscriptionDetails and its id is sent as extra.id;
        // request code 40 makes an OK result reload the list.
        final ServiceSubscription sub = (ServiceSubscriptionDetails)
            parent.getAdapter ().getItem (pos);

        final Intent detailsIntent =
            new Intent
                (this, PremiumServiceDetailsActivity.class)
                    ;
        detailsIntent.putExtra ("extra.id", sub.getId());
        startActivityForResult(detailsIntent, 40);
    }

    @Override
    public boolean onOptionsItemSelected (final MenuItem item)
    {
        switch (item.getItemId ())
        {
            case 0x01:
                // Without a successful authentication, restoring is replaced by starting
                // authentication. The auth-response broadcast then only reloads, so the user must
                // choose restore again.
                if (! MobileAppAuthService.authSucceeded)
                {
                    MobileAppAuthService.startAuth (this);

                    break;
                } // end if

                restorePurchases ();

                break;
        } // end switch

        return super.onOptionsItemSelected (item);
    }

    @Override
    protected void onPause ()
    {
        super.onPause ();
        resumed = false;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any failure here is ignored.
        try
        {
            unregisterReceiver (eventReceiver);
        }
        catch (final Throwable t) { }
    }

    @Override
    protected void onResume ()
    {
        super.onResume ();

        resumed = true;

        final IntentFilter filter =  new IntentFilter ();

        filter.addAction ("com.garmin.android.private.EVENT_PURCHASE_COMPLETED");
        filter.addAction ("com.garmin.android.private.EVENT_AUTH_RESPONSE");

        // Registered as not exported, so other apps cannot send these actions to the receiver.
        registerReceiver (eventReceiver, filter, RECEIVER_NOT_EXPORTED);

        // Loads only after authentication has succeeded; otherwise authentication starts and the
        // auth-response broadcast triggers the load.
        if (MobileAppAuthService.authSucceeded)
        {
            reloadServices ();
        }
        else
        {
            MobileAppAuthService.startAuth (this);
        } // end if

        PhoneLinkApp.navigateTo (getClass ());
    }

    @Override
    protected void onSaveInstanceState (final Bundle bundle)
    {
        super.onSaveInstanceState (bundle);
        // Records whether a please-wait dialog was created and not yet cleared by loadEnded.
        bundle.putBoolean (STATE_PROGRESS, progressDialog != null);
    }

}
