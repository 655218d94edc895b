/*
 * Supplies a waiting view built from a single layout and exposes it through getWaitingView.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmin.android.apps.phonelink.R;

// Inflates its view once in onCreate and hands that same view out from every onCreateView call.
public class WaitingToSendFragment extends Fragment {

    private View waitingView;

    public View getWaitingView() {
        return waitingView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so no root layout params are applied. getWaitingView returns
        // null until onCreate has run.
        waitingView = LayoutInflater.from(getActivity()).inflate(R.layout.waiting_to_send_fragment_layout, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return waitingView;
    }
}
