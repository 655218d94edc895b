package com.garmin.android.apps.phonelink.activities.email;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;

/**
 * This class displays a preview WebView containing content for the user to preview and possibly send as an email.
 */
public class EmailPreviewFragment extends Fragment {

    /**
     * Set in onActivityCreated, when the inflated view exists.
     */
    private WebView webView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_preview, container, false);
    }

    public static final String KEY_HTML = "key_html";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Load the web-view with the given html.
        webView = getView().findViewById(R.id.web_view);
        // Missing arguments or HTML leave the WebView blank, but the send button still works.
        if (getArguments() != null) {
            String html = getArguments().getString(KEY_HTML ,null);
            if (html != null) {
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);}
        }
        //set the event of email send to the send button.
        getView().findViewById(R.id.send_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Send request to the main activity.
                ((EmailSendListener)getActivity()).onSendRequested();
            }
        });
    }
}
