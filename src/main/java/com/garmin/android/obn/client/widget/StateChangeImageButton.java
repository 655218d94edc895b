/*
 * An `ImageButton` that passes each drawable-state change, such as pressed or focused, to one
 * optional listener.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class StateChangeImageButton extends ImageButton {

    public interface DrawableStateListener {
        public void onDrawableStateChanged(int[] drawableState);
    }
    
    private DrawableStateListener stateListener;
    
    public StateChangeImageButton(Context context) {
        super(context);
    }

    public StateChangeImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateChangeImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        
        // `super` runs first so that the drawable state is already updated when the listener reads
        // `getDrawableState`.
        super.drawableStateChanged();

        // The field is read once so the null check and the call use the same listener.
        DrawableStateListener listener = stateListener;
        
        if(listener != null) {
            listener.onDrawableStateChanged(getDrawableState());
        }
    }
    
    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setStateChangedListener(DrawableStateListener listener) {
        stateListener = listener;
    }
}
