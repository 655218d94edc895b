/*
 * Rebuilds list-activity behaviour on top of AppCompatActivity. On each content change,
 * onContentChanged looks up the ListView with id android.R.id.list and an optional empty view, and
 * routes item clicks to onListItemClick. On later changes it also reattaches the stored adapter.
 * Methods that need the list inflate a default layout through ensureListView if no list is bound
 * yet.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;

public class AppCompatListActivity extends AppCompatActivity {
    private Handler handler = new Handler();
    private boolean initialized = false;
    protected ListAdapter adapter;
    protected ListView listView;
    /**
     * Posted after each content change and run after the current message; it is removed in
     * onDestroy.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            ViewGroup container = listView;
            listView.focusableViewAvailable(container);
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick((ListView) parent, view, position, id);
        }
    };

    /**
     * setContentView triggers onContentChanged, which fills listView; without it listView would
     * stay null.
     */
    private void ensureListView() {
        if (listView != null) {
            return;
        }
        setContentView(R.layout.garmin_phone_list_activity);
    }

    public ListAdapter getListAdapter() {
        return adapter;
    }

    public ListView getListView() {
        ensureListView();
        return listView;
    }

    /**
     * Unlike getListView, this method and the selection methods below assume the list already
     * exists.
     */
    public long getSelectedItemId() {
        return listView.getSelectedItemId();
    }

    public int getSelectedItemPosition() {
        return listView.getSelectedItemPosition();
    }

    protected void onListItemClick(ListView listView, View view, int position, long id) {
    }

    /**
     * Inflates the default layout first if needed, so an adapter can be set before any content
     * view.
     */
    public void setListAdapter(ListAdapter adapter) {
        synchronized (this) {
            ensureListView();
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }


    public void onContentChanged() {
        super.onContentChanged();
        View emptyView = findViewById(android.R.id.empty);
        listView = (ListView) findViewById(android.R.id.list);
        if (listView == null) {
            throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
        }

        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        listView.setOnItemClickListener(itemClickListener);
        // On later content changes, the new ListView receives the previously stored adapter; the
        // first call has none to reattach.
        if (initialized) {
            setListAdapter(adapter);
        }

        handler.post(focusRunnable);
        initialized = true;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(focusRunnable);
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Makes sure the list exists before the superclass restores view state into it.
        ensureListView();
        super.onRestoreInstanceState(savedInstanceState);
    }
}
