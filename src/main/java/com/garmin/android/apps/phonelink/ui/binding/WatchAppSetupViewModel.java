/*
 * Data-binding view model for a watch app setup step: the next button forwards to the listener,
 * and the message is built from the stored context.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.R;

public class WatchAppSetupViewModel extends BaseObservable {

    private WatchAppListener listener;
    private Context context;

    public WatchAppSetupViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public View.OnClickListener getNextClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNext();
                }
            }
        };
    }

    /**
     * Not marked Bindable, so nothing raises a change for it; it formats the setup message with
     * the default title bar string as its argument.
     */
    public String getWatchAppMessage() {
        return context.getString(R.string.setup_watch_app_message,
                context.getString(R.string.title_bar_default));
    }

    public void setListener(WatchAppListener listener) {
        this.listener = listener;
    }

    public interface WatchAppListener {
        void onNext();
    }
}
