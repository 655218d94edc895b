/*
 * Shows a list of dates as single-line text rows. The constructor formats each date once into
 * labels, which share indices with the dates list, and getView just looks up the prepared label by
 * position.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * An adapter that displays a list of dates.
 */
public class DateListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Date> dates;
    /**
     * Index i holds the text for dates.get(i), built by formatDates.
     */
    private ArrayList<String> labels = new ArrayList<String>();

    public DateListAdapter(final Activity activity, final ArrayList<Date> dates) {

        this.dates = dates;

        inflater = activity.getLayoutInflater();

        formatDates();
    }

    private void formatDates() {

        int size = dates.size();
        // The pattern gives the abbreviated weekday, abbreviated month name, day of month and
        // four-digit year, in the default locale.
        DateFormat df = new SimpleDateFormat("EEE, MMM d, yyyy");

        for (int i = 0; i < size; ++i) {
            labels.add(df.format(dates.get(i)));
        }
    }

    @Override
    public Date getItem(int position) {

        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getCount() {

        return dates.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        if (convertView == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
        } else {
            view = convertView;
        }

        // The framework's simple_list_item_1 layout has a TextView as its root, so the row itself
        // is the label.
        TextView label = (TextView) view;

        label.setText(labels.get(position));

        return view;
    }
}
