/*
 * Shows a two-button message view for a live tracking session and routes each button press. The
 * view model is built in onCreateView from the session URL held by LiveTrackSettingsManager, with
 * this fragment as its listener. The primary button reports the ENDED step to the host activity,
 * and the secondary button starts a share intent. The host is remembered in onAttach, so the
 * primary press has an effect only after attachment to a host that implements LiveTrackListener.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.databinding.ButtonDataBinding;
import com.garmin.android.apps.phonelink.ui.binding.MessageViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

public class LiveTrackFragment extends Fragment implements MessageViewModel.MessageListener

{
	public static final String SESSION_URL_EXTRA = "session_url";

	private LiveTrackListener listener;

	@Override
	public void onPrimary()
	{
		// The listener stays null when the host does not implement LiveTrackListener, and then the
		// primary press is ignored.
		if (listener != null)
		{
			listener.onStepFinished(LiveTrackListener.LiveTrackStep.ENDED);
		}
	}

	@Override
	public void onSecondary()
	{
		Intent intent = LiveTrackSettingsManager.createShareIntent(getActivity());

		// A null share intent is skipped rather than passed to startActivity.
		if (intent != null)
		{
			startActivity(intent);
		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		// Any other host context is silently accepted, leaving the listener null.
		if (context instanceof LiveTrackListener)
		{
			listener = (LiveTrackListener) context;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// A new view model is created each time the view is created, so it carries whatever
		// session URL is current at that moment.
		MessageViewModel binding = new MessageViewModel(LiveTrackSettingsManager.getLiveTrackSessionUrl());
		binding.setListener(this);

		// attachToRoot is false because the fragment manager adds the returned root view to the
		// container itself.
		ButtonDataBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_livetrack_btns, container, false);
		b.setBinding(binding);

		return b.getRoot();
	}
}
