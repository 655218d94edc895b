/*
 * Adds a ListView to the serial-task activity. The list is looked up by the platform list id
 * whenever content is set. Item clicks are forwarded to onListItemClick, and an empty-text view is
 * used when present. If no layout was set, a default one is loaded on first access. When content
 * is replaced, the stored adapter is rebound to the new list view.
 */
package com.garmin.android.obn.client.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;

public abstract class SerialTasksListActivity<T>
extends SerialTasksActivity<T> {

    private ListView listView;
    private ListAdapter listAdapter;
    private boolean hasContent;
    /**
     * Created once in the constructor and attached to every list view found, so clicks always
     * reach onListItemClick with the current list.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    protected SerialTasksListActivity(TaskOrder order) {
        super(order);
        itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View listItem,
                    int position, long id) {
                SerialTasksListActivity.this.onListItemClick(
                        SerialTasksListActivity.this.listView,
                        listItem, position, id);
            }
        };
    }

    /**
     * setContentView triggers onContentChanged, which assigns listView. So the default layout must
     * contain the platform list id.
     */
    private void ensureListView() {
        if (listView != null) {
            return;
        }
        setContentView(AppResources.LayoutIds.serial_tasks_list);
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public ListView getListView() {
        ensureListView();
        return listView;
    }

    /**
     * These accessors don't call ensureListView, so they need content to be set first.
     */
    public long getSelectedItemId() {
        return listView.getSelectedItemId();
    }

    public int getSelectedItemPosition() {
        return listView.getSelectedItemPosition();
    }

    protected abstract void onListItemClick(ListView lv, View listItem,
            int position, long id);

    public void setListAdapter(ListAdapter adapter) {
        ensureListView();
        listAdapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The cast requires the view with the platform list id to be a ListView.
        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        TextView empty = (TextView) findViewById(android.R.id.empty);
        if (empty != null) {
            listView.setEmptyView(empty);
        }
        // The first call only records that content exists; later calls rebind the saved adapter to
        // the newly found list.
        if (hasContent) {
            listView.setAdapter(listAdapter);
        }
        hasContent = true;
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // The list must exist before the base restore, so its saved state has a view to restore
        // into.
        ensureListView();
        super.onRestoreInstanceState(state);
    }
}
