/*
 * Wraps one PopupWindow per instance. A subclass calls setContentView, then preShow before it
 * shows the window, and dismiss to close it. rootView is kept so that preShow can check that it
 * was set and attach it again.
 */
package com.garmin.android.obn.client.widget.popups;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the popups: a PopupWindow around a content view that closes on a touch outside it.
 */
public class PopupWindows {
    protected final PopupWindow window;
    protected final WindowManager windowManager;
    private View rootView;

    public PopupWindows(Context context) {
        window = new PopupWindow(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Prepares the window before it is shown. The content view must be set first.
     */
    protected void preShow() {
        // Throwing here stops a popup without content from being shown; the check looks only at
        // rootView, so a null passed to setContentView also fails here.
        if (rootView == null) {
            throw new IllegalStateException("setContentView was not called before show");
        }
        // a background lets touches outside the popup reach it, so they dismiss it
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Both sides wrap the content view, so the popup takes the size its layout measures.
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        // A focusable popup takes key input, so the back key reaches it and closes it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(rootView);
    }

    public void setContentView(View root) {
        rootView = root;
        window.setContentView(root);
    }

    public void dismiss() {
        window.dismiss();
    }
}
