/*
 * Runs a content-resolver query over the e-mail data rows for each typed constraint and hands the
 * resulting cursor to the CursorAdapter. performFiltering runs the query and counts the rows, and
 * Filter runs it off the main thread. publishResults swaps the cursor into the adapter, and
 * convertResultToString turns a chosen row back into its address text for the input field.
 */
package com.garmin.android.apps.phonelink.bussiness.content;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.CursorAdapter;
import android.widget.Filter;

/**
 * Filters the phone's contacts by e-mail address or name for a contacts adapter: the rows carry
 * _id, display_name and data1 (the address). Without the contacts permission nothing matches.
 */
public class ContactsFilter extends Filter {

    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.ADDRESS
    };

    private final Context context;
    private final CursorAdapter adapter;

    public ContactsFilter(Context context, CursorAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty constraint, or a missing READ_CONTACTS grant, gives results with null
        // values and a count of 0, so publishResults hands the adapter a null cursor.
        if (constraint == null || constraint.length() == 0
                || context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return results;
        }
        // The % on both sides makes LIKE match the text anywhere: "ann" matches any address or
        // name that contains it. The same pattern is bound to both placeholders, and rows are
        // sorted by display name.
        String like = "%" + constraint + "%";
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION,
                ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ? OR "
                        + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ?",
                new String[] {like, like}, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
        results.values = cursor;
        results.count = cursor == null ? 0 : cursor.getCount();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // changeCursor closes the adapter's previous cursor, so each published cursor is owned by
        // the adapter from then on.
        adapter.changeCursor((Cursor) results.values);
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        // The cursor arrives positioned on the chosen row, and the address column is found by name
        // because PROJECTION includes it.
        return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
    }
}
