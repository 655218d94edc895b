/*
 * Displays an HTML email preview passed in the fragment arguments and forwards the send button's
 * click to the host activity. The layout is inflated in onCreateView, and the web view and click
 * handler are wired in onActivityCreated, when getView() already returns the inflated layout.
 */
package com.garmin.android.apps.phonelink.activities.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;

public class PreviewEmail extends Fragment {

    private WebView webView;
    public static final String htmlKey = "key_html";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.email_preview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView = (WebView)getView().findViewById(R.id.webview);
        if (getArguments() != null) {
            // With no arguments, or no string under htmlKey, the web view stays empty; a null base
            // URL makes loadDataWithBaseURL treat the string as a standalone UTF-8 HTML document.
            String html = getArguments().getString(htmlKey, null);
            if (html != null) {
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }

        // The host activity must implement EmailSendListener, because the click handler casts
        // getActivity() to it.
        getView().findViewById(R.id.button_send_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EmailSendListener)getActivity()).onSendRequested();
            }
        });
    }
}
