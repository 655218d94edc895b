/*
 * Data-binding view model for a single text input whose submit button hands the entered text to
 * the listener.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;

public class TextInputViewModel extends BaseObservable {

    private TextInputListener listener;

    /**
     * Starts as an empty string, so submitting without typing takes the default-text branch.
     */
    public final ObservableField<String> inputText = new ObservableField<>("");

    @Bindable
    public View.OnClickListener getSubmitClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Empty or null input submits the default tracking text from resources
                    // instead, so the listener never receives an empty value.
                    if (TextUtils.isEmpty(inputText.get())) {
                        listener.onSubmit(PhoneLinkApp.getInstance().getString(R.string.gcm_text_tracking));
                    } else {
                        listener.onSubmit(inputText.get());
                    }
                }
            }
        };
    }

    public void setListener(TextInputListener listener) {
        this.listener = listener;
    }

    public interface TextInputListener {
        void onSubmit(String value);
    }
}
