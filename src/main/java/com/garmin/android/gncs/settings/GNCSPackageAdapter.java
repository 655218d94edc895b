/*
 * Shows installed-app entries as rows with the package's icon and display name, inflating a row
 * layout only when the list offers no view to recycle. An optional colour resource overrides the
 * title colour.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.gncs.AppResources;

public class GNCSPackageAdapter extends ArrayAdapter<AppEntry> {

    private Context context;
    private int textColor = -1;

    public GNCSPackageAdapter(Context ctx) {
        super(ctx, AppResources.LayoutIds.PACKAGE_ROW_LAYOUT);
        context = ctx;
    }

    /**
     * @param ctx Context
     * @param textColor resource ID to be used for the text color, in {@link TextView}s
     */
    public GNCSPackageAdapter(Context ctx, int textColor) {
        super(ctx, AppResources.LayoutIds.PACKAGE_ROW_LAYOUT);
        context = ctx;
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(AppResources.LayoutIds.PACKAGE_ROW_LAYOUT, null);
        }

        AppEntry app = getItem(position);
        PackageManager packageManager = context.getPackageManager();

        // The icon is loaded through the PackageManager; if the resource is missing, the exception
        // is swallowed, the icon view is left as it was, and the title is still set.
        try {
            ((ImageView) v.findViewById(AppResources.ViewIds.ICON_VIEW))
                    .setImageDrawable(app.packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (Resources.NotFoundException ex) {
        }

        ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW)).setText(app.displayName);
        // -1 is the value left by the single-argument constructor and means no colour override.
        if (textColor != -1) {
            ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW)).setTextColor(context.getResources().getColor(textColor));
        }

        return v;
    }
}
