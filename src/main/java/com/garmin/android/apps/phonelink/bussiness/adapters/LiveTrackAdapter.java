/*
 * Shows email addresses in a list that starts empty and is filled through the ArrayAdapter
 * methods. getView inflates a two-line row with a holder in its tag when no view is recycled, and
 * bindView then fills in the name and address. With showDelete, each row's icon removes its
 * address, writes the remaining addresses back through LiveTrackSettingsManager and refreshes the
 * list.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of [EmailAddress] items, optionally with a delete button on each item.
 */
public class LiveTrackAdapter extends ArrayAdapter<EmailAddress> {

    /**
     * When true, View used in [LiveTrackAdapter] shows
     * a delete icon button of [EmailAddress].
     */
    private boolean showDelete;

    public LiveTrackAdapter(final Context context, final boolean showDelete) {
        // The -1 resource is not used for rows, because getView inflates its own layout through
        // createView.
        super(context, -1);

        this.showDelete = showDelete;
    }

    private void bindView(final View view, final int position) {
        final EmailAddress emailAddress = getItem(position);

        LiveTrackViewHolder holder = (LiveTrackViewHolder) view.getTag();

        holder.titleText.setText(emailAddress.getName());
        // Rows with an empty name show only the address line.
        holder.titleText.setVisibility(TextUtils.isEmpty(emailAddress.getName()) ? View.GONE : View.VISIBLE);
        holder.subtitleText.setText(emailAddress.getAddress());

        // iconView is null in rows built while showDelete was false, so the check skips wiring it.
        if (this.showDelete && holder.iconView != null) {
            // A new listener is set on each bind and captures this bind's address, so a recycled
            // row deletes the address it currently shows.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    remove(emailAddress);
                    // The remaining items are copied in order; for example, deleting the second of
                    // three addresses stores the first and the third.
                    List<EmailAddress> invites = new ArrayList<>();

                    for (int i = 0; i < getCount(); ++i) {
                        invites.add(getItem(i));
                    }

                    // The stored invites are replaced by the packed form of what remains in the
                    // adapter.
                    LiveTrackSettingsManager.setInvites(EmailAddress.packAddresses(invites.toArray(new EmailAddress[invites.size()])));

                    notifyDataSetChanged();
                }
            });
        }
    }

    private View createView(final ViewGroup parent) {

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.check_list_item_two_line_2, parent, false);
        LiveTrackViewHolder holder = new LiveTrackViewHolder();
        holder.titleText = (TextView) convertView.findViewById(android.R.id.text1);
        holder.subtitleText = (TextView) convertView.findViewById(android.R.id.text2);

        if (this.showDelete) {
            // Fetched only when deletion is enabled; otherwise the holder's iconView stays null.
            holder.iconView = (ImageView) convertView.findViewById(android.R.id.icon);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_delete_btn_white);
        }

        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public @NonNull View getView(final int position, final View convertView, final @NonNull ViewGroup parent) {

        View view = convertView == null ? createView(parent) : convertView;
        bindView(view, position);

        return view;
    }

    private static class LiveTrackViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public ImageView iconView;
    }
}
