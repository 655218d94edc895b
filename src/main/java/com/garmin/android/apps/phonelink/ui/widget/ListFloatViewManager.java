/*
 * Supplies the list's float view during a drag. onCreateFloatView snapshots the dragged row into a
 * bitmap shown by a reused ImageView, and onDestroyFloatView releases that bitmap. onDragFloatView
 * is empty here, for subclasses such as DragSortController to override.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class ListFloatViewManager implements DragSortListView.FloatViewManager {
    /**
     * Opaque black in ARGB, painted behind the snapshot; change it with setFloatBackgroundColor
     * before a drag.
     */
    private int floatBackgroundColor = -16777216;
    private Bitmap floatBitmap;
    private ImageView floatImageView;
    private ListView listView;


    public ListFloatViewManager(ListView listView) {
        this.listView = listView;
    }

    /**
     * Must follow onCreateFloatView for the same drag, since it recycles the bitmap that call
     * made. The image is detached first so the view never draws a recycled bitmap.
     */
    @Override
    public void onDestroyFloatView(View floatView) {
        ((ImageView) floatView).setImageDrawable(null);
        this.floatBitmap.recycle();
        this.floatBitmap = null;
    }

    @Override
    public View onCreateFloatView(int position) {
        // position excludes header rows, so the header count is added and the first visible
        // position subtracted to find the child. A row off screen gives null and no float view.
        View item = this.listView.getChildAt((this.listView.getHeaderViewsCount() + position) - this.listView.getFirstVisiblePosition());
        if (item == null) {
            return null;
        }

        // Cleared so the snapshot does not show the pressed highlight.
        item.setPressed(false);
        item.setDrawingCacheEnabled(true);
        // The drawing cache is copied into floatBitmap before caching is turned off again.
        this.floatBitmap = Bitmap.createBitmap(item.getDrawingCache());
        item.setDrawingCacheEnabled(false);
        // One ImageView is created lazily and reused for every drag.
        if (this.floatImageView == null) {
            this.floatImageView = new ImageView(this.listView.getContext());
        }
        this.floatImageView.setBackgroundColor(this.floatBackgroundColor);
        this.floatImageView.setPadding(0, 0, 0, 0);
        this.floatImageView.setImageBitmap(this.floatBitmap);
        this.floatImageView.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
        return this.floatImageView;
    }

    public void setFloatBackgroundColor(int color) {
        this.floatBackgroundColor = color;
    }

    @Override
    public void onDragFloatView(View floatView, Point position, Point touch) {

    }
}
