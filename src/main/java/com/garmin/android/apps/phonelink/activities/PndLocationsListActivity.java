/*
 * Shows recent or saved locations in two tabs, each a RecentFragment told which
 * FavoriteLocation.Type to list. The first tab gets a local type and the second the matching
 * non-local type. The type from the intent picks the screen title, the analytics event and the tab
 * types. onCreate also records whether the table holds any rows of that type. The delete-all item
 * shows only on the first tab while hasItems is true. A confirmed delete removes the rows of the
 * intent's type and rebuilds the pager adapter so the pages reload.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.FavoriteLocation.Type;
import com.garmin.android.apps.phonelink.ui.fragments.RecentFragment;
import com.garmin.android.apps.phonelink.ui.widget.TitlePageIndicator;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.obn.client.GarminActivity;

import java.util.List;

public class PndLocationsListActivity extends GarminActivity implements ViewPager.OnPageChangeListener, DialogUtils.DialogListener {

    /**
     * Holds the Type ordinal as an Integer; onCreate turns it back with Type.fromOrdinal.
     */
    public static final String EXTRA_LOCATION_TYPE = "extra.location.type";

    /**
     * Bundle key under which the fragment manager saves and restores recentFragment.
     */
    private static final String SAVED_FRAGMENT_STATE_KEY = "extra.save.fragment.state";
    private static final String DELETE_CONFIRMATION_TAG = "delete_confirmation";

    private ViewPager pager;
    private Type locationType;
    /**
     * Set from the row count in onCreate and cleared after delete-all; it controls whether the
     * delete item shows.
     */
    private boolean hasItems;
    private TabPagerAdapter adapter;
    /**
     * Set to whichever page getItem built last, or restored from saved state; it is not
     * necessarily the visible page.
     */
    private RecentFragment recentFragment;

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Assigned by the activity right after construction and before setAdapter; getPageTitle
         * indexes it for positions 0 and 1.
         */
        private String[] titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always two tabs, so titles needs at least two entries.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and overwrites recentFragment.
            recentFragment = new RecentFragment();
            Bundle args = new Bundle();

            // Example: Recent gives LocalRecent on tab 0 and Recent on tab 1, and SavedLocation
            // gives LocalSavedLocation and SavedLocation. Any type other than the two recent ones
            // takes the saved branch.
            if(locationType.ordinal() == Type.LocalRecent.ordinal() || locationType.ordinal() == Type.Recent.ordinal()){
                if (position == 0) {
                    args.putInt("type", Type.LocalRecent.ordinal());
                } else {
                    args.putInt("type", Type.Recent.ordinal());
                }
            }else {
                if (position == 0) {
                    args.putInt("type", Type.LocalSavedLocation.ordinal());
                } else {
                    args.putInt("type", Type.SavedLocation.ordinal());
                }
            }

            recentFragment.setArguments(args);
            return recentFragment;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position) {
        // Re-runs onPrepareOptionsMenu so the delete item's visibility follows the selected tab.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onButtonClicked(String tag, int button, Bundle extras) {
        // deleteByType removes only rows of the intent's type, not the type shown on the other
        // tab.
        if (DELETE_CONFIRMATION_TAG.equals(tag) && button == DialogInterface.BUTTON_POSITIVE) {
            ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class)).deleteByType(locationType);
            hasItems = false;

            // A new adapter instance makes the pager request fresh fragments, which then read the
            // emptied table. It gets the same titles as in onCreate.
            adapter = new TabPagerAdapter(getSupportFragmentManager());
            if(locationType == Type.LocalRecent){
                adapter.titles = new String[]{
                        getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_device),
                        getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_drive)
                };
            }else {
                adapter.titles = new String[]{
                        getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_device),
                        getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_drive)
                };
            }
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void onCancelled2(String tag) {

    }

    @Override
    public void onDismissed(String tag) {

    }

    @Override
    public void onBackPressed() {

        // Default back handling is used when no page exists, when on the first tab, or when the
        // selected category is null or empty. Only a non-empty category on the second tab shows
        // the category list instead of leaving.
        if (recentFragment == null) {
            super.onBackPressed();
        } else {
            if (pager.getCurrentItem() == 0) {
                super.onBackPressed();
            } else {
               if(recentFragment.getSelectedCategory() == null){
                   super.onBackPressed();
               }else {
                   if (recentFragment.getSelectedCategory().length() > 0) {
                       recentFragment.showCategories();
                   } else {
                       super.onBackPressed();
                   }
               }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setContentView(R.layout.activity_pnd_locations_list);
        // Unboxing throws if the extra is absent, so callers must always pass the type.
        locationType = Type.fromOrdinal((Integer) getIntent().getExtras().get(EXTRA_LOCATION_TYPE));
        // Both saved types get the saved-locations title; every other type gets the recent title.
        getSupportActionBar().setTitle(locationType == Type.LocalSavedLocation || locationType == Type.SavedLocation ? R.string.saved_locations_title : R.string.recent_locations_title);
        switch (locationType)
        {
            case LocalSavedLocation:
            case SavedLocation:
                AnalyticsLogger.logFavorites();
                break;
            case LocalRecent:
            case Recent:
                AnalyticsLogger.logRecents();
                break;
            default: 
            	break;
        }
        List<FavoriteLocation> items = ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class)).getLocationsByType(locationType);
        // Counts only rows of the intent's type.
        hasItems = items.size() > 0;

        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new TabPagerAdapter(getSupportFragmentManager());

        if(savedInstanceState != null)
        {
            // Restores the field after recreation, because the state adapter restores existing
            // pages without calling getItem again.
            recentFragment = (RecentFragment)getSupportFragmentManager().getFragment(savedInstanceState, SAVED_FRAGMENT_STATE_KEY);
        }

        // Both branches assign the same two tab titles.
        if(locationType == Type.LocalRecent){
            adapter.titles = new String[]{
                    getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_device),
                    getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_drive)
            };
        }else {
            adapter.titles = new String[]{
                    getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_device),
                    getResources().getString(com.garmin.android.apps.phonelink.R.string.tab_on_drive)
            };
        }

        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        // With only two tabs, a limit of 2 keeps both pages alive.
        pager.setOffscreenPageLimit(2);

        TitlePageIndicator titlePageIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        // Page changes reach this activity through the listener set on the indicator.
        titlePageIndicator.setViewPager(pager, 0);
        titlePageIndicator.setOnPageChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final int MENU_ITEM_DELETE = 10;

        // getCount() always returns 2, so the item is always added; onPrepareOptionsMenu controls whether
        // it shows.
        if (adapter.getCount() > 0) {
            menu.add(0, MENU_ITEM_DELETE, 0, R.string.delete_all);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int MENU_ITEM_DELETE = 10;

        switch (item.getItemId()) {
            case MENU_ITEM_DELETE:
                // The answer arrives in onButtonClicked under DELETE_CONFIRMATION_TAG.
                DialogUtils.showDialog(getSupportFragmentManager(), DialogUtils.newOptionsDialog(this, DialogUtils.unsetValue, R.string.confirm_remove, R.string.confirm_remove_message, R.string.cancel), DELETE_CONFIRMATION_TAG);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final int MENU_ITEM_DELETE = 10;

        super.onPrepareOptionsMenu(menu);
        // Example: with hasItems true on tab 1, the item is hidden. findItem needs the item added
        // in onCreateOptionsMenu.
        menu.findItem(MENU_ITEM_DELETE).setVisible(hasItems && pager.getCurrentItem() == 0);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved only once a page has been created or restored.
        if(recentFragment != null) {
            getSupportFragmentManager().putFragment(outState, SAVED_FRAGMENT_STATE_KEY, recentFragment);
        }
    }
}
