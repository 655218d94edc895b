/*
 * Adds a LocationPropagator to the async list activity. It is created in onPrepareRestore, stopped
 * in onResume after the list adapter is told to refresh, started in onPause and reset in
 * onDestroy. A hint view is looked up and hidden once creation finishes.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.app.AsyncListActivity;
import com.garmin.android.obn.client.location.LocationPropagator;

public abstract class AsyncLocationListActivity<T> extends AsyncListActivity<T> {
	protected LocationPropagator locationPropagator;
	public TextView hintView;
	
	protected AsyncLocationListActivity(boolean enableGifHeader) {
		super(enableGifHeader);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        locationPropagator.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationPropagator.start();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
    	super.onPostCreate(savedInstanceState);
    	    	
    	hintView = (TextView)findViewById(R.id.hint);
        hintView.setVisibility(View.GONE);
    }
    
    /**
     * A HeaderViewListAdapter wraps the real adapter when headers or footers are added, so it is
     * unwrapped before notifyDataSetChanged is called.
     */
    @Override
    protected void onResume() {
    	ListView listView = requireListView();
    	
 
    	// notify adapter to apply any relevant locations (assuming the adapter has any locations to resolve)
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            
            if (adapter != null && adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }

        super.onResume();
        locationPropagator.stop();
    }

    @Override
    public void onPrepareRestore(Bundle b, AbstractAsyncTaskActivity.TaskState task) {
        super.onPrepareRestore(b, task);
        // This must run before the lifecycle callbacks above, which use locationPropagator without
        // a null check.
        locationPropagator = new LocationPropagator(this);
    }
}
