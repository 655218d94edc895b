package com.garmin.android.obn.client.widget.popups;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Action item, displayed as menu with icon and text.
 * 
 */
public class ActionItem {
    /**
     * QuickAction.addItem reads the title and drawable once, when the item is added. Setting them
     * afterwards does not change the item already shown.
     */
    private Bitmap bitmap;
    private Drawable drawable;
    private boolean selected;
    /**
     * A null title hides the text view of the popup item.
     */
    private String title;

    /**
     * Constructor
     */
    public ActionItem() {
    }

    /**
     * Constructor
     * 
     * @param icon {@link Drawable} action icon
     */
    public ActionItem(Drawable icon) {
        this.drawable = icon;
    }

    /**
     * Get action drawable.
     * 
     * @return {@link Drawable}
     */
    public Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * Get action bitmap.
     * 
     * @return {@link Bitmap}
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Get action title.
     * 
     * @return action title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Is action selected.
     * 
     * @return true if selected, otherwise false
     */
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Set action drawable.
     * 
     * @param drawable {@link Drawable}
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Set selected flag; Indicate if this action is selected.
     * 
     * @param selected true if selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Set action bitmap.
     * 
     * @param bitmap {@link Bitmap}
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Set action title
     * 
     * @param title action title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
