package com.garmin.android.obn.client.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;

/**
 * A simplified combination of ListActivity and {@link AbstractAsyncTaskActivity}. Instead of
 * setting a ListAdapter right after setContentView, methods are provided to set the ListAdapter
 * on demand at any time.
 */
public abstract class AsyncListActivity<T> extends AbstractAsyncTaskActivity<T> {

    private ListAdapter listAdapter;

    private ListView listView;

    /**
     * False until the first onContentChanged. Later calls mean the content view was replaced.
     */
    private boolean contentChanged;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @SuppressWarnings("synthetic-access")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads listView at click time, so it follows the current content view.
            onListItemSelected(listView, view, position, id);
        }
    };

    /**
     * Constructor.
     *
     * @param finishOnCancel
     *            true to finish the Activity upon progress display cancellation
     */
    protected AsyncListActivity(boolean finishOnCancel) {
        super(finishOnCancel);
    }

    /**
     * setContentView triggers onContentChanged, which assigns listView. The layout must contain a
     * ListView with id android.R.id.list.
     */
    private void ensureListView() {
        if (listView != null) {
            return;
        }

        setContentView(AppResources.LayoutIds.listLayout);
    }

    /**
     * Handler method for onListItemSelected.
     *
     * @param list
     *            the list
     * @param view
     *            the view
     * @param position
     *            the adapter position
     * @param id
     *            the adapter id
     */
    protected abstract void onListItemSelected(ListView list, View view, int position, long id);

    /**
     * Fetch the currently attached ListAdapter.
     *
     * @return the adapter
     */
    public ListAdapter currentAdapter() {
        return listAdapter;
    }

    /**
     * Fetch the list view for this screen.
     *
     * @return the list view with the id android.R.id.list.
     */
    public ListView requireListView() {
        ensureListView();
        return listView;
    }

    /**
     * Fetch the selected adapter row id.
     *
     * @return the id
     */
    public long getSelectedRowId() {
        // Requires the list view to exist. Call requireListView or bindAdapter first.
        return listView.getSelectedItemId();
    }

    /**
     * Fetch the selected row.
     *
     * @return the row
     */
    public int getSelectedRow() {
        return listView.getSelectedItemPosition();
    }

    /**
     * Set the current ListAdapter.
     *
     * @param adapter
     *            the ListAdapter.
     */
    public void bindAdapter(ListAdapter adapter) {
        // The list view must exist before the adapter is set on it.
        ensureListView();
        listAdapter = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * Select a specific row in the list.
     *
     * @param position
     *            the adapter position
     */
    public void selectRow(int position) {
        // Requires the list view to exist. Call requireListView or bindAdapter first.
        listView.setSelection(position);
    }

    /**
     * Override Activity callback to initialize the list view.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The cast and the listener call fail if the new content has no ListView with id
        // android.R.id.list.
        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        if (contentChanged) {
            // Reattach the adapter when the content view was replaced.
            listView.setAdapter(listAdapter);
        }

        // Set after the check, so the first content view is not given a stale or null adapter.
        contentChanged = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle icicle) {
        // Ensure the list view exists before the state is restored
        ensureListView();
        super.onRestoreInstanceState(icicle);
    }
}
