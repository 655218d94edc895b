package com.garmin.android.obn.client.app;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.IdleTimer;

/**
 * List base class for custom activities.
 *
 */
public class GarminListActivity extends ListActivity implements DayNightHelper.DayNightListener {
    
    // DayNight related variables
    private static Object retainedInstance;

    private DayNightHelper delegate = new DayNightHelper(this, this);
    
    /**
     * Static and separate from the field in GarminFragmentActivity. It holds one hand-over for
     * this class at a time.
     */
    @Override
    public void onBeforeRecreate() {
        // Dark to light or vice versa
        retainedInstance = onRetainNonConfigurationInstance();
    }
    
    @Override
    public void onVoiceResult(String audioText) {
        // optional. Should be overridden.
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }
    
    @Override
    public Object getLastNonConfigurationInstance() {
        // Returns the day/night hand-over once, then clears the extra and the field, so later
        // calls get the framework value.
        if (getIntent().getBooleanExtra("daynightactivity.DAYNIGHTCHANGE", false)) {
            // This instance comes from day/night change.
            // Clean up intent extra and retainedInstance after use.
            Object ret = retainedInstance;
            retainedInstance = null;
            getIntent().removeExtra("daynightactivity.DAYNIGHTCHANGE");
            return ret;
        }
        else {
            return super.getLastNonConfigurationInstance();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!delegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(delegate.restoreState(savedState));

        // ListActivity needs a ListView with id android.R.id.list in this layout.
        setContentView(AppResources.LayoutIds.listLayout);
    }
    
    /**
     * Override to pass through to delegate
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d = delegate.createDialog(id);
        if(d != null) {
            return d;
        }

        return super.onCreateDialog(id);
    }
    
    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onPause() {
        // The idle timeout runs while paused and is cancelled again in onResume.
        IdleTimer.getInstance().scheduleTimeout();
        super.onPause();
        delegate.release();
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onResume() {
        IdleTimer.getInstance().cancelTimeout();

        // Refresh the data of the list adapter, unwrapping a header view adapter.
        ListAdapter listAdapter = getListView().getAdapter();
        if (listAdapter != null) {
            // HeaderViewListAdapter is not a BaseAdapter, so it is unwrapped to reach the adapter
            // that can be notified. Adapters of other types are not refreshed.
            if (listAdapter instanceof HeaderViewListAdapter) {
                listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
            }
            if (listAdapter != null && listAdapter instanceof BaseAdapter) {
                ((BaseAdapter) listAdapter).notifyDataSetChanged();
            }
        }

        // The data is refreshed before super.onResume, so the list is current when the Activity
        // resumes.
        super.onResume();
        delegate.onResume();
    }
}
