/*
 * Shows installed applications as rows of icon and label. The constructor copies the given
 * ApplicationInfo entries into the adapter's own list, and getCount, getItem and getView all work
 * from that copy. getView reuses rows through an AppViewHolder kept in each row's tag and asks the
 * PackageManager for the icon and label on every bind.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;

import java.util.ArrayList;

/**
 * An adapter that displays a list of apps with their icons and labels.
 */
public class AppListAdapter extends BaseAdapter {

    /**
     * Filled once by the constructor; no code here adds or removes entries afterwards.
     */
    private ArrayList<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
    private LayoutInflater inflater;
    private Context context;

    public AppListAdapter(final Context context, final ArrayList<ApplicationInfo> apps) {

        this.apps.addAll(apps);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return apps.size();
    }

    @Override
    public Object getItem(int position) {

        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AppViewHolder holder;

        if (convertView == null) {

            // A row is inflated only when there is no recycled row to reuse; recycled rows carry
            // the holder set below in their tag.
            convertView = inflater.inflate(R.layout.simple_list_item_1_with_icon, null);

            holder = new AppViewHolder();
            // These ids must match the views in simple_list_item_1_with_icon, or the
            // lookups return null.
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_view);
            holder.labelView = (TextView) convertView.findViewById(R.id.label_view);

            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        // Icon and label are looked up through the PackageManager on every bind rather than
        // cached, so scrolling repeats these lookups.
        holder.iconView.setImageDrawable(apps.get(position).loadIcon(context.getPackageManager()));
        holder.labelView.setText(context.getPackageManager().getApplicationLabel(apps.get(position)));

        return convertView;
    }

    /**
     * Keeps a row's two child views so getView can skip findViewById when a row is reused.
     */
    private class AppViewHolder {
        private ImageView iconView;
        private TextView labelView;
    }
}
