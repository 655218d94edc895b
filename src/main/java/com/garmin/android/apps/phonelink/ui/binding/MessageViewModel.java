/*
 * Data-binding view model for a message with primary and secondary buttons. The message is fixed
 * at construction, and each button forwards to the matching listener method when one is set. It
 * also exposes whether live tracking dispatch is enabled.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.PhoneLinkApp;

public class MessageViewModel extends BaseObservable {

    private MessageListener listener;

    private String message;
    @Bindable
    public String getMessage() {
        return message;
    }

    public MessageViewModel(String message) {
        this.message = message;
    }

    @Bindable
    public View.OnClickListener getPrimaryClickListener() {
        // A new listener object is built on each call, and the listener field is read when
        // clicked, so setListener may come after binding.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrimary();
                }
            }
        };
    }

    @Bindable
    public View.OnClickListener getSecondaryClickListener() {
        // Does nothing until a listener is registered.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondary();
                }
            }
        };
    }

    @Bindable
    public boolean isFeatureEnabled() {
        return PhoneLinkApp.getInstance().isLiveTrackDispatchEnabled();
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public interface MessageListener {
        void onPrimary();
        void onSecondary();
    }
}
