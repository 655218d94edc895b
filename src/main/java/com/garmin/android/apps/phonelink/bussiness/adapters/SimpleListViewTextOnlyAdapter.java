/*
 * Shows plain strings in a list using a custom single-text row layout. The layout passed to the
 * ArrayAdapter base is not used for rows, because getView inflates its own layout and caches the
 * text view in a holder on the view tag. Helpers replace the whole contents from a list or an
 * array and check whether a string is present.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;

import java.util.List;

public class SimpleListViewTextOnlyAdapter extends ArrayAdapter<String> {
    private Context context;
    private LayoutInflater inflater;

    private class ItemHolder {
        TextView textView;
    }

    public SimpleListViewTextOnlyAdapter(Context ctx) {
        super(ctx, android.R.layout.simple_list_item_2);
        init(ctx);
    }

    public SimpleListViewTextOnlyAdapter(Context ctx, String[] objects) {
        super(ctx, android.R.layout.simple_list_item_2, objects);
        init(ctx);
    }

    private void init(Context ctx) {
        context = ctx;
        // The inflater is obtained once here and reused by getView for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public boolean containsItem(String item) {
        int i = 0;
        final int cnt = getCount();

        while (i < cnt) {
            String s = this.getItem(i);
            // Linear scan using equals on the given string, so the lookup cost grows with the list
            // size.
            if (item.equals(s)) {
                return true;
            }
            i++;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public void replaceItems(List<String> pointsOfInterest) {
        // Under ArrayAdapter's default setting, clear and addAll each notify observers, so the
        // list redraws after both steps.
        this.clear();
        this.addAll(pointsOfInterest);
    }

    @SuppressLint("NewApi")
    public void replaceItemsArray(String[] pointsOfInterest) {
        this.clear();
        this.addAll(pointsOfInterest);
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View view;
        SimpleListViewTextOnlyAdapter.ItemHolder itemHolder;

        if (convertView == null) {
            itemHolder = new SimpleListViewTextOnlyAdapter.ItemHolder();
            view = inflater.inflate(R.layout.simple_list_item_text_only,
                    parent, false);

            itemHolder.textView = (TextView) view.findViewById(R.id.tvItem);

            view.setTag(itemHolder);
        } else {
            view = convertView;
            itemHolder = (SimpleListViewTextOnlyAdapter.ItemHolder) view.getTag();
        }

        String item = this.getItem(position);

        itemHolder.textView.setText(item);

        return view;
    }
}
