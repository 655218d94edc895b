/*
 * Shared base for the tracking view models. It owns a LiveTrackAdapter of email addresses, a
 * parallel list of their address strings and a search value. setTrackingItems replaces both lists
 * together and notifies the adapter and the bindings. Subclasses add their own click listeners and
 * must supply the done listener.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.bussiness.adapters.LiveTrackAdapter;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveTrackBaseViewModel extends BaseObservable {

    /**
     * Package-private, so subclasses in this package add entries to it directly.
     */
    LiveTrackAdapter adapter;

    @Bindable
    public int getItemCount() {
        return adapter.getCount();
    }

    @Bindable
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Holds the address of each adapter entry in the same order and is used for duplicate checks.
     */
    final List<String> selectedKeys;
    String searchValue;
    @Bindable
    public String getSearchValue() {
        return searchValue;
    }

    LiveTrackBaseViewModel(Context context, boolean showDeleteColumn) {
        adapter = new LiveTrackAdapter(context, showDeleteColumn);
        selectedKeys = new ArrayList<>();
    }

    @Bindable
    public abstract View.OnClickListener getDoneClickListener();

    /**
     * The list must not be null or hold null entries, since each item's address is read.
     */
    public void setTrackingItems(List<EmailAddress> list) {
        selectedKeys.clear();
        for (EmailAddress item : list) {
            selectedKeys.add(item.getAddress());
        }

        // The adapter is rebuilt from the same list, so both stores end with identical contents.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
        // The row count changed: 18 is the item count, 35 whether any item is listed.
        notifyPropertyChanged(18);
        notifyPropertyChanged(35);
    }

    public void setSearchValue(String value) {
        searchValue = value;
        // Stores the value and notifies bindings of property id 30.
        notifyPropertyChanged(30);
    }
}
