/*
 * Lists TrafficCamera entries by title, each row with an icon that asks for deletion. getView
 * binds the title, sends the icon's clicks to this adapter and records the row's position in the
 * holder kept in the row's tag. onClick climbs from the icon to that row, reads the position and
 * shows a yes/no options dialog that carries it. The dialog tag and the argument key are public
 * constants so other classes can refer to them.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.util.DialogUtils;

import java.util.List;

public class DeletableItemAdapter extends ArrayAdapter<TrafficCamera>  implements View.OnClickListener {

    /**
     * Argument key under which onClick stores the row position in the delete dialog.
     */
    public static final String POSITION_KEY = "position";
    /**
     * Fragment tag used when showing the delete dialog.
     */
    public static final String DELETE_ITEM_TAG = "delete_item";

    private final AppCompatActivity activity;

    public DeletableItemAdapter(AppCompatActivity activity, final int layout, final int resourceId, final List<TrafficCamera> objects) {

        super(activity, layout, resourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeletableViewHolder holder;

        if (convertView == null) {

            // Rows always use ct_list_item_2, whatever layout was passed to the constructor.
            convertView = LayoutInflater.from(activity).inflate(R.layout.ct_list_item_2, parent, false);

            holder = new DeletableViewHolder();
            holder.titleView = convertView.findViewById(R.id.traffic_edit_text_tv);
            holder.iconView = convertView.findViewById(R.id.traffic_edit_text_img);

            convertView.setTag(holder);
        } else {
            holder = (DeletableViewHolder) convertView.getTag();
        }

        TrafficCamera item = getItem(position);

        String title = item.getTitle();

        // The adapter itself handles icon clicks. The title and its parent get a null click
        // listener, so neither runs a listener of its own.
        holder.iconView.setOnClickListener(this);
        holder.titleView.setText(title);
        holder.titleView.setOnClickListener(null);

        RelativeLayout subParent = (RelativeLayout) holder.titleView.getParent();
        subParent.setOnClickListener(null);

        // Refreshed on every bind, so a recycled row reports the position it currently shows.
        holder.position = position;

        return convertView;
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.traffic_edit_text_img:

                // Relies on the icon sitting two levels below the row root, whose tag holds the
                // DeletableViewHolder set in getView.
                DeletableViewHolder holder = (DeletableViewHolder) ((View) v.getParent().getParent()).getTag();

                Bundle args = new Bundle();
                args.putInt(POSITION_KEY, holder.position);

                androidx.fragment.app.DialogFragment dialog = DialogUtils.newOptionsDialog(activity, DialogUtils.unsetValue, R.string.alert_delete_message, R.string.yes, R.string.no, true);
                // The position is copied into the dialog's own arguments.
                dialog.getArguments().putAll(args);

                DialogUtils.showDialog(activity.getSupportFragmentManager(), dialog, DELETE_ITEM_TAG);

                break;
        }
    }

    /**
     * Holds the views of one list row and its position.
     */
    private class DeletableViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public int position;
    }
}
