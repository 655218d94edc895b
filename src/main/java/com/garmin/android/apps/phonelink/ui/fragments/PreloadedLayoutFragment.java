/*
 * Inflates the pairing-instructions layout once in onCreate, with no parent, so the host can reach
 * its views through getRootView before the fragment's view exists; onCreateView then returns that
 * same instance.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;

public class PreloadedLayoutFragment extends Fragment {

    private View rootView;

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pair_device_instructions, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }
}
