/*
 * Data-binding view model for a setup screen with two buttons. The OK button forwards to the
 * registered listener, and the market button opens a store listing through an ACTION_VIEW intent
 * on a market URI.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class GCMSetupViewModel extends BaseObservable {
    
    private GcmSetupListener listener;
    private Context context;

    public GCMSetupViewModel(Context context) {
        this.context = context;
    }

    @Bindable
    public View.OnClickListener getOkClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener is called are ignored.
                if (listener != null) {
                    listener.onAction();
                }
            }
        };
    }

    @Bindable
    public View.OnClickListener getMarketClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the view intent from the stored context, so the app that handles market
                // links opens the listing.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.garmin.android.apps.connectmobile")));
            }
        };
    }

    public void setListener(GcmSetupListener listener) {
        this.listener = listener;
    }

    public interface GcmSetupListener {
        void onAction();
    }
}
