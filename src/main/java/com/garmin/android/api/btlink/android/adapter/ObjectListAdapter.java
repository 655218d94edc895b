package com.garmin.android.api.btlink.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Inflates layoutResource only for new rows and keeps the subclass's ViewHolder in the row view's
 * tag, so recycled rows skip the lookup work.
 */
public abstract class ObjectListAdapter<T> extends BaseAdapter {

    protected static class ViewHolder {

    }

    private final ArrayList<T> items = new ArrayList<T>();

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected int layoutResource;


    public ObjectListAdapter(final Context context, final int layoutResource) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutResource = layoutResource;
    }

    /**
     * Binds an item to a view data holder.
     * @param viewHolder The data holder for a particular view.
     * @param position The position of the item in the adapter.
     * @param item The item to store in the viewHolder
     */
    protected abstract void bindViewHolder(ViewHolder viewHolder, final int position, final T item);

    /**
     * Creates the data holder for a newly inflated view.
     * @param convertView The inflated view.
     * @param position The position of the item in the adapter.
     */
    protected abstract ViewHolder createViewHolder(View convertView, final int position);

    /**
     * Takes a {@link java.lang.Iterable} of Objects T and adds them to the items {@link java.util.ArrayList}
     * @param items A set of items of type T.
     * @return An ObjectListAdapter<T> for chaining.
     */
    public ObjectListAdapter<T> setItems(final Iterable<T> items) {
        // Replaces the contents instead of appending. A null argument leaves the adapter empty.
        this.items.clear();
        if (items != null)
            for (final T item : items)
                this.items.add(item);
        // Notifies after the list is rebuilt so attached views query getCount and getView again.
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * Takes an array of objects of T and adds them to the items {@link java.util.ArrayList}
     * @param items
     * @return An ObjectListAdapter<T> for chaining.
     */
    public ObjectListAdapter<T> setItemsArray(final T[] items) {
        this.items.clear();
        if (items != null)
            for (final T item : items)
                this.items.add(item);
        this.notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the items are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled view already carries the holder it was given when it was inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layoutResource, null);
            viewHolder = createViewHolder(convertView, position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(viewHolder, position, getItem(position));

        return convertView;
    }


}
