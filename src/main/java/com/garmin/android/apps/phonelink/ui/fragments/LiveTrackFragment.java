/*
 * Builds the screen where invitee email addresses for a live tracking session are kept and a
 * session is started, with a ContactSearchViewModel whose callbacks land in this fragment. Address
 * edits read the invite array from LiveTrackSettingsManager, change a copy and write the packed
 * result back, so the stored invites feed both the view model and the invite email. Starting
 * tracking shows a progress dialog tagged STARTING_TAG and asks LiveTrackManager to start. The
 * inner receiver, registered only between onStart and onStop, turns the outcome broadcasts into
 * dismissing that dialog and showing the next one. Dialog buttons come back through
 * onButtonClicked, told apart by the tag each dialog was shown with.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.LiveTrackSettingsActivity;
import com.garmin.android.apps.phonelink.activities.email.EmailMessage;
import com.garmin.android.apps.phonelink.activities.email.EmailSendActivity;
import com.garmin.android.apps.phonelink.bussiness.content.ContentHostActivity;
import com.garmin.android.apps.phonelink.databinding.DialogBinding;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSession;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;
import com.garmin.android.apps.phonelink.util.livetracking.LivetrackInitiatorEnum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both the view model's listener and the DialogUtils dialog listener, so view events
 * and dialog button presses are both dispatched to the methods below.
 */
public class LiveTrackFragment extends Fragment implements ContactSearchViewModel.ContactSearchListener, DialogUtils.DialogListener
{
    private static final String TAG = "k";

    private static final String DELETE_ADDRESS_TAG = "delete_address";
    private static final String START_FAILURE_TAG = "live_track_start_failure";
    private static final String STARTING_TAG = "live_track_starting";
    /**
     * The long-pressed address is stored under this key in the delete dialog's arguments and read
     * back from the parcel handed to onButtonClicked.
     */
    private static final String ADDRESS_KEY = "address";
    public static final String FIRST_TIME_SETUP_KEY = "first_time_setup";
    /**
     * Pieces of the viewer URL built on a start-success broadcast: base URL, "session/", first
     * session id, "/token/", invites token; e.g. session id 42 and token abc give
     * <base>session/42/token/abc.
     */
    private static final String SESSION_PREFIX = "session/";
    private static final String TOKEN_PATH = "/token/";
    private static final int PERMISSION_REQUEST_CODE = 1;

    private ContactSearchViewModel viewModel;

    private LiveTrackStatusReceiver receiver;

    private static final String CONSENT_TAG = "tag_livetrack_consent";

    private LiveTrackListener listener;

    @Override
    public void onCancelled2(String tag)
    {

    }

    @Override
    public void onDoneClicked()
    {
        startActivity(new Intent(getContext(), LiveTrackSettingsActivity.class));
    }

    @Override
    public void onButtonClicked(String tag, int id, Bundle parcel)
    {
        if (DELETE_ADDRESS_TAG.equals(tag))
        {
            if (id == DialogInterface.BUTTON_POSITIVE)
            {
                // Arrays.asList is fixed-size, so the stored invites are copied into an ArrayList
                // before removing; remove matches by EmailAddress.equals and drops only the first
                // equal entry, and an address no longer stored leaves the list unchanged when
                // written back.
                String address = parcel.getString(ADDRESS_KEY);
                EmailAddress[] addresses = LiveTrackSettingsManager.getInvites();
                List<EmailAddress> list = new ArrayList<>(Arrays.asList(addresses));
                list.remove(new EmailAddress(address));
                LiveTrackSettingsManager.setInvites(EmailAddress.packAddresses(list.toArray(new EmailAddress[list.size()])));
                // The view model gets the same list that was just stored, so the shown invites
                // match storage.
                viewModel.setTrackingItems(list);
            }
        }
        else if (START_FAILURE_TAG.equals(tag))
        {
            // Retry goes through onCancelClicked, which repeats the connection check and progress
            // dialog before asking LiveTrackManager to start again.
            if (id == DialogInterface.BUTTON_POSITIVE)
            {
                // Retry starting the session
                onCancelClicked();
            }
        }
        else if (CONSENT_TAG.equals(tag))
        {
            // The cast requires the hosting activity to be a ContentHostActivity, which is asked
            // to request updated consent.
            if (id == DialogInterface.BUTTON_POSITIVE)
            {
                ((ContentHostActivity)getActivity()).requestConsent();
            }
        }
    }

    @Override
    public void onSaveClicked()
    {
        // The view model's save action maps to emailing the stored invitees.
        sendAddressesByEmail();
    }

    @Override
    public void onDismissed(String tag)
    {

    }

    /**
     * Collects every stored invite address in lower case, reads the email body from a raw
     * resource, and passes both with the localized subject to EmailSendActivity as an EmailMessage
     * extra under "key_email".
     */
    private void sendAddressesByEmail()
    {
        // The array is sized from one getInvites call and filled from a second, so both calls must
        // return the same number of entries.
        String[] addresses = new String[LiveTrackSettingsManager.getInvites().length];
        String subject = getString(R.string.livetrack_invite_email_subject);
        int i = 0;
        for (EmailAddress addressKey : LiveTrackSettingsManager.getInvites())
        {
            addresses[i++] = addressKey.getAddress().toLowerCase();
        }
        String message = null;

        // Read text from file
        StringBuilder text = null;
        try
        {
            BufferedReader br
                    = new BufferedReader(new InputStreamReader(getActivity().getResources().openRawResource(R.raw.livetrack_email_info)));

            text = new StringBuilder();
            // Lines are appended without their line breaks, so a body file with the lines "Hello"
            // and "World" arrives as "HelloWorld".
            String line = br.readLine();

            while (line != null)
            {
                text.append(line);
                line = br.readLine();
            }
            br.close();
            message = text.toString();

        }
        catch (IOException e)
        {
            // Do nothing, the message stays null
        }

        // message is still null here when reading the resource failed, and EmailMessage receives
        // it as it is.
        EmailMessage email = new EmailMessage(addresses, message, subject);

        Intent i2 = new Intent(getActivity(), EmailSendActivity.class);
        i2.putExtra("key_email", email);
        startActivity(i2);
    }

    /**
     * Starts a tracking session from the UI; the soft keyboard is hidden first.
     */
    @Override
    public void onCancelClicked()
    {
        ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromInputMethod(getView().getWindowToken(), 0);
        // Without a connected device nothing is started: a dialog with a single OK button is shown
        // with a null tag, which none of the tag checks in onButtonClicked match.
        if(PhoneLinkApp.getInstance().getConnectedDevice() == null)
        {
            DialogFragment dialog = DialogUtils.newOptionsDialog(getContext(), DialogUtils.unsetValue, R.string.liveTrackStartNotConnected, R.string.ok, true);
            DialogUtils.showDialog(getFragmentManager(), dialog, null);
        }
        else
        {
            // The dispatch-and-track preference only changes the progress text; both variants
            // share STARTING_TAG so the receiver can dismiss either one by that tag.
            if (PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false))
            {
                DialogFragment dialog = DialogUtils.newProgressDialog(getContext(), R.string.liveTrackStartingDispatchTracking);
                DialogUtils.showDialog(getFragmentManager(), dialog, STARTING_TAG);
            }
            else
            {
                DialogFragment dialog = DialogUtils.newProgressDialog(getContext(), R.string.liveTrackStartingTracking);
                DialogUtils.showDialog(getFragmentManager(), dialog, STARTING_TAG);
            }
            // The progress dialog stays up until the receiver dismisses it on a success, failure
            // or consent broadcast.
            LiveTrackManager.getInstance().startTracking(LivetrackInitiatorEnum.UI);
        }
    }

    @Override
    public void onTextSubmitted(String filter)
    {
        // Any submitted text produces the invalid-address toast; the filter value is never
        // examined.
        Toast.makeText(getContext(), R.string.livetrack_invite_address_invalid, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // When READ_CONTACTS is not granted it is requested through the activity, so the result
        // goes to the activity's permission callback with PERMISSION_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.READ_CONTACTS},
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is set only when the host implements LiveTrackListener; otherwise it stays
        // null and the null checks below skip step notifications.
        if (context instanceof LiveTrackListener)
        {
            listener = (LiveTrackListener)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with a Bundle; a
        // missing first_time_setup flag reads as false.
        boolean isFirstTimeSetup = getArguments().getBoolean(FIRST_TIME_SETUP_KEY);
        viewModel = new ContactSearchViewModel(getContext(), isFirstTimeSetup);
        viewModel.setTrackingItems(Arrays.asList(LiveTrackSettingsManager.getInvites()));
        viewModel.setListener(this);
        // One receiver per fragment instance, registered in onStart and unregistered in onStop.
        receiver = new LiveTrackStatusReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Binds the view model created in onCreate to R.layout.dialog, so onCreate must have run
        // first.
        DialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume reloads the stored activity name from LiveTrackSettingsManager into the view
        // model's search value.
        String primaryContact = LiveTrackSettingsManager.getActivityName(getContext());
        viewModel.setSearchValue(primaryContact);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Only these three actions reach the receiver, and only while the fragment is started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("GCM_trackingSessionStartSuccess");
        filter.addAction("GCM_trackingSessionStartFail");
        filter.addAction("GCM_trackingSessionStoppingNeedConsent");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onItemLongPressed(EmailAddress item)
    {
        // The address goes into the dialog's arguments so the positive-button branch in
        // onButtonClicked knows which entry to delete; newOptionsDialog must return a fragment
        // whose arguments are non-null.
        DialogFragment newFragment = DialogUtils.newOptionsDialog(null, getString(R.string.livetrack_invite_address_delete_title, item.getAddress()), getString(R.string.ok), getString(R.string.cancel));
        newFragment.getArguments().putString(ADDRESS_KEY, item.getAddress());
        DialogUtils.showDialog(getFragmentManager(), newFragment, DELETE_ADDRESS_TAG);
    }

    @Override
    public void onItemAdded(EmailAddress item)
    {
        // Appends the new invite to the stored array and writes it back; there is no duplicate
        // check, so the same address can be stored twice, and the view model's list is not reset
        // here.
        List<EmailAddress> list = new ArrayList<EmailAddress>(Arrays.asList(LiveTrackSettingsManager.getInvites()));
        list.add(item);
        LiveTrackSettingsManager.setInvites(EmailAddress.packAddresses(list.toArray(new EmailAddress[list.size()])));
    }

    /**
     * Maps each start-outcome broadcast to dialog changes, and every handled case first dismisses
     * the STARTING_TAG progress dialog.
     */
    private class LiveTrackStatusReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            new StringBuilder().append("Received broadcast [").append(action).append("].");
            // A switch on a String throws NullPointerException if the intent carries no action.
            switch (action)
            {
                case "GCM_trackingSessionStartSuccess":
                    DialogUtils.dismissDialog(getFragmentManager(), STARTING_TAG);
                    LiveTrackSession session = LiveTrackManager.getInstance().getSession();
                    // The session URL is saved only when at least one session id exists, and only
                    // the first id is used; ids [7, 9] give <base>session/7/token/<token>.
                    if (!session.getSessionIds().isEmpty())
                    {
                        String url = new StringBuilder(LiveTrackSettingsManager.getLivetrackUrl()).append(SESSION_PREFIX).append(session.getSessionIds().get(0)).append(TOKEN_PATH).append(session.getInvitesToken()).toString();
                        LiveTrackSettingsManager.setLiveTrackSessionUrl(url);
                    }
                    if (listener != null)
                    {
                        // Tells the host that the INVITE step is finished.
                        listener.onStepFinished(LiveTrackListener.LiveTrackStep.INVITE);
                    }

                    break;
                case "GCM_trackingSessionStartFail":
                    // The two failure branches differ only in message text, chosen by the
                    // dispatch-and-track preference; both dialogs use START_FAILURE_TAG so their
                    // Retry button restarts through onCancelClicked.
                    if (!PreferenceManager.getDefaultSharedPreferences(context)
                            .getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false))
                    {
                        DialogUtils.dismissDialog(getFragmentManager(), STARTING_TAG);
                        DialogUtils.showDialog(getFragmentManager(), DialogUtils.newOptionsDialog(context, R.string.liveTrackStartFailedTitle, R.string.liveTrackStartFailedMessage, R.string.retry, R.string.cancel), START_FAILURE_TAG);
                    }
                    else
                    {
                        DialogUtils.dismissDialog(getFragmentManager(), STARTING_TAG);
                        DialogUtils.showDialog(getFragmentManager(), DialogUtils.newOptionsDialog(context, R.string.liveTrackStartFailedTitle, R.string.liveTrackStartFailedDispatchMessage, R.string.retry, R.string.cancel), START_FAILURE_TAG);
                    }
                    break;
                case "GCM_trackingSessionStoppingNeedConsent":
                    DialogUtils.dismissDialog(getFragmentManager(), STARTING_TAG);
                    // Unlike the other dialogs, this one uses the activity as context and the
                    // child fragment manager; its CONSENT_TAG matches the consent branch of
                    // onButtonClicked.
                    DialogFragment dialog = DialogUtils.newOptionsDialog(getActivity(), R.string.liveTrackUpdatedConsentTitle, R.string.liveTrackUpdatedConsentMessage, R.string.continue_button, R.string.cancel);
                    DialogUtils.showDialog(getChildFragmentManager(), dialog, CONSENT_TAG);
                    break;
                default:
                    new StringBuilder().append("Unhandled broadcast [").append(action).append("]!");
            }
        }
    }
}
