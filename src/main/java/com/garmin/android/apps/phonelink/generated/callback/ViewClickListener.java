/*
 * Turns a view click into a call on a shared handler: each listener keeps a fixed integer id and,
 * on every click, passes that id and the clicked view, so one handler can serve many views.
 */
package com.garmin.android.apps.phonelink.generated.callback;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final com.garmin.android.apps.phonelink.generated.callback.ViewClickListener.ClickHandler handler;
    final int viewId;


public  interface ClickHandler{


    void onViewClick(int id, android.view.View view);
}

    public ViewClickListener(com.garmin.android.apps.phonelink.generated.callback.ViewClickListener.ClickHandler handler,
                                int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        handler.onViewClick(this.viewId, view);
    }
}
