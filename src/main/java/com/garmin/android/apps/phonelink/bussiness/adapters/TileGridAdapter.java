/*
 * Lays out tiles two per ListView row so the list works as a two-column grid. Each row is a
 * LinearLayout with a left and a right Tile, each half the list's height, and tile n sits in row
 * n/2. A tile's view tag holds its flat index. onClick maps that index back to the item's tile id
 * and passes it to the registered OnTileClickListener. setItems only swaps the list reference and
 * does not refresh the view by itself.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.model.TileData;
import com.garmin.android.apps.phonelink.ui.widget.Tile;

import java.util.ArrayList;

public class TileGridAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String TAG = BaseAdapter.class.getSimpleName();

    private ArrayList<TileData> items;
    private final Context context;
    private final ListView listView;
    /**
     * Must be set before any tile is clicked, since onClick calls it without a null check.
     */
    private OnTileClickListener listener;

    public TileGridAdapter(Context context, ListView listView, ArrayList<TileData> items) {
        this.context = context;
        this.listView = listView;
        this.items = items;
    }

    public void setOnTileClickListener(OnTileClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<TileData> items) {
        this.items = items;
    }

    /**
     * Rows are items rounded up to pairs: 5 tiles give 3 rows, 4 give 2.
     */
    @Override
    public int getCount() {
        if(items.size() % 2 == 0)
            return items.size() / 2;
        else {
            return items.size() / 2 + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TileHolder holder;
        LinearLayout parentRow = null;

        // The row is built in code once per recycled slot and made unfocusable and disabled; only
        // its tiles get click listeners.
        if (convertView == null) {
            parentRow = new LinearLayout(context);
            convertView = parentRow;
            convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
            parentRow.setWeightSum(2);
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            convertView.setEnabled(false);

            holder = new TileHolder();

            // Tile height is half the ListView's height when the row is created, so two rows fill
            // the list. A list not yet laid out reports height 0.
            holder.leftTile = new Tile(context, parentRow, listView.getHeight()/2, 1.0f);
            holder.rightTile = new Tile(context, parentRow, listView.getHeight()/2, 1.0f);

            convertView.setTag(holder);

        } else {
            holder = (TileHolder)convertView.getTag();
        }
        int tilePos = position * 2;

        // Only the last tile of an odd count is unpaired. With 5 items, row 2 has tilePos 4 =
        // size-1, so the right tile is hidden; INVISIBLE keeps the left tile at half width.
        if(tilePos != (items.size() - 1)) {
            holder.leftTile.setImage(items.get(tilePos).getZoom());
            holder.leftTile.setText(items.get(tilePos).getTileName());

            holder.rightTile.setText(items.get(tilePos+1).getTileName());
            holder.rightTile.setImage(items.get(tilePos+1).getZoom());
            holder.rightTile.setVisibility(View.VISIBLE);
        }
        else {
            holder.leftTile.setText(items.get(tilePos).getTileName());
            holder.leftTile.setImage(items.get(tilePos).getZoom());
            holder.rightTile.setVisibility(View.INVISIBLE);
        }

        // Tags carry the flat item index that onClick reads back; the right tile gets a tag even
        // when hidden.
        holder.leftTile.setTag(new Integer(tilePos));
        holder.rightTile.setTag(new Integer(tilePos+1));
        holder.leftTile.setOnClickListener(this);
        holder.rightTile.setOnClickListener(this);

        return convertView;
    }

    private class TileHolder {
        private Tile leftTile;
        private Tile rightTile;
    }

    @Override
    public void onClick(View v) {
        // Untagged views are ignored; a tagged tile's index selects the item whose tile id is
        // reported.
        if(v.getTag() != null) {
            int tilePos = ((Integer)v.getTag()).intValue();
            if(tilePos <= items.size()) {
                listener.onTileClick(items.get(tilePos).getTileId());
            }
            new StringBuilder().append("Clicked").append(v.getTag().toString());
        }
    }

    public interface OnTileClickListener {
        public void onTileClick(int tileId);
    }
}
