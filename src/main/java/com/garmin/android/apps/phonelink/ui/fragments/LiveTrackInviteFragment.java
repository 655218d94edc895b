/*
 * Drives the LiveTrack invite screen. It binds a view model built from the stored invite addresses
 * and saves address additions and deletions through LiveTrackSettingsManager. It starts tracking
 * through LiveTrackManager while a progress dialog is shown. The view model calls back into the
 * Listener methods, and confirmation dialogs report back through onDialogResult, keyed by dialog
 * tag. Start outcomes arrive as local broadcasts that InviteResultReceiver handles only between
 * onStart and onStop: it dismisses the progress dialog, then stores the session URL, offers a
 * retry or asks for consent.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.LiveTrackSettingsActivity;
import com.garmin.android.apps.phonelink.activities.email.EmailData;
import com.garmin.android.apps.phonelink.activities.email.EmailSendActivity;
import com.garmin.android.apps.phonelink.bussiness.content.ConsentHandler;
import com.garmin.android.apps.phonelink.databinding.LiveTrackInviteBinding;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.ui.binding.LiveTrackInviteViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.DialogFragmentUtil;
import com.garmin.android.apps.phonelink.util.livetracking.InviteAddress;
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

public class LiveTrackInviteFragment extends Fragment implements LiveTrackInviteViewModel.Listener, DialogFragmentUtil.OnDialogResultListener {
    /**
     * Argument key read in onCreate; when the bundle lacks it, getBoolean yields false.
     */
    public static final String FIRST_TIME_SETUP_KEY = "first_time_setup";

    /**
     * Dialog tags. onDialogResult tells results apart by these, and STARTING_TAG lets the receiver
     * dismiss the progress dialog that onStartTracking shows.
     */
    private static final String DELETE_ADDRESS_TAG = "delete_address";
    private static final String START_FAILURE_TAG = "live_track_start_failure";
    private static final String STARTING_TAG = "live_track_starting";
    /**
     * Carries the address in the delete dialog's arguments, so onDialogResult knows which entry
     * was confirmed.
     */
    private static final String ADDRESS_KEY = "address";
    private static final String SESSION_PATH = "session/";
    private static final String TOKEN_PATH = "/token/";
    /**
     * Passed with the contacts permission request in onActivityCreated.
     */
    private static final int READ_CONTACTS_REQUEST_CODE = 1;
    private static final String CONSENT_TAG = "tag_livetrack_consent";

    private static final String LOG_TAG = LiveTrackInviteFragment.class.getSimpleName();

    private LiveTrackInviteViewModel inviteViewModel;
    private LiveTrackListener trackListener;
    /**
     * Created once in onCreate and registered only while the fragment is started, so onStop must
     * unregister this same instance.
     */
    private InviteResultReceiver resultReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        inviteViewModel = new LiveTrackInviteViewModel(getContext(), getArguments().getBoolean(FIRST_TIME_SETUP_KEY));
        // The view model starts from a copy of the stored addresses. Deletions in onDialogResult
        // pass the new list to it again, while onAddressAdded writes only to storage.
        inviteViewModel.setAddresses(Arrays.asList(LiveTrackSettingsManager.getInviteAddresses()));
        inviteViewModel.setListener(this);

        resultReceiver = new InviteResultReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        LiveTrackInviteBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_track_invite, container, false);
        binding.setViewModel(inviteViewModel);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Asks for contacts access each time the activity is created while access is not granted.
        // The request is made through the activity, so the result is delivered there.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.READ_CONTACTS }, READ_CONTACTS_REQUEST_CODE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Covers the three outcomes of a start request. Any other action reaching the receiver is
        // logged as unhandled.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GCM_trackingSessionStartSuccess");
        intentFilter.addAction("GCM_trackingSessionStartFail");
        intentFilter.addAction("GCM_trackingSessionStoppingNeedConsent");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resultReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume, so a name changed in the settings screen shows on return.
        inviteViewModel.setActivityName(LiveTrackSettingsManager.getActivityName(getContext()));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resultReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // trackListener stays null when the host does not implement LiveTrackListener, and the
        // success path checks for that.
        if (context instanceof LiveTrackListener) {
            trackListener = (LiveTrackListener) context;
        }
    }

    @Override
    public void onAddressAdded(InviteAddress address) {
        // Reads storage again rather than the view model's list, appends the new address and
        // writes the whole array back in serialized form. A duplicate address is appended like any
        // other.
        List<InviteAddress> addresses = new ArrayList<>(Arrays.asList(LiveTrackSettingsManager.getInviteAddresses()));
        addresses.add(address);
        LiveTrackSettingsManager.setInviteAddresses(InviteAddress.serialize(addresses.toArray(new InviteAddress[addresses.size()])));
    }

    @Override
    public void onInvalidAddress(String address) {
        Toast.makeText(getContext(), R.string.enter_valid_email, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteAddress(InviteAddress address) {
        // The confirm dialog has no title. The address goes into its arguments so the result
        // handler can tell which entry to remove.
        DialogFragment dialog = DialogFragmentUtil.createDialog(null, getString(R.string.connect_iq_confirm_delete, address.getAddress()), getString(R.string.lbl_ok), getString(R.string.lbl_cancel));
        dialog.getArguments().putString(ADDRESS_KEY, address.getAddress());
        DialogFragmentUtil.showDialog(getFragmentManager(), dialog, DELETE_ADDRESS_TAG);
    }

    @Override
    public void onStartTracking() {
        // Hides the keyboard first. getView() must be non-null, so this has to run while the view
        // exists.
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // With no connected device it shows an untagged notice and does not start. The failure
        // dialog's Try again button also comes here, so this check runs again on each retry.
        if (PhoneLinkApp.getInstance().getConnectedDevice() == null) {
            DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createDialog(getContext(), DialogFragmentUtil.NO_TITLE,
                    R.string.txt_no_device_connected, R.string.lbl_ok, true), null);
        } else {
            // The dispatch-and-track preference, false by default, only picks the progress message
            // wording. The dialog tag is the same in both branches.
            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false)) {
                DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createProgressDialog(getContext(), R.string.live_track_config_starting_live_track_msg_dispatch),
                        STARTING_TAG);
            } else {
                DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createProgressDialog(getContext(), R.string.live_track_config_starting_live_track_msg),
                        STARTING_TAG);
            }

            // The result comes back asynchronously as one of the broadcasts registered in onStart.
            LiveTrackManager.getInstance().startTracking(LivetrackInitiatorEnum.UI);
        }
    }

    @Override
    public void onSendInvitations() {
        sendInvitationEmail();
    }

    private void sendInvitationEmail() {
        // The array is sized from one read of the stored addresses and filled from a second read,
        // so both reads must return the same count.
        String email[] = new String[LiveTrackSettingsManager.getInviteAddresses().length];
        int i = 0;

        // Create subject line
        String sub = getString(R.string.dispatch_and_track_info_mail_subject_new);

        // Get email address
        for (InviteAddress address : LiveTrackSettingsManager.getInviteAddresses()) {
            // Addresses are lowercased before they go into the recipient list.
            email[i++] = address.getAddress().toLowerCase();
        }

        // Build email message string
        String msg = null;
        try {
            // readLine strips line endings and lines are appended without a separator, so the HTML
            // body comes out as one line.
            BufferedReader in = new BufferedReader(new InputStreamReader(getActivity().getResources().openRawResource(R.raw.html_email)));
            StringBuilder builder = new StringBuilder();
            String line = in.readLine();

            while (line != null) {
                builder.append(line);
                line = in.readLine();
            }

            in.close();
            msg = builder.toString();
        } catch (IOException e) {
            // If reading fails, msg stays null and the email activity is still launched with the
            // recipients and subject.
            e.printStackTrace();
        }

        // Launch email activity
        EmailData emailData = new EmailData(email, msg, sub);
        Intent intent = new Intent (getActivity(), EmailSendActivity.class);
        // EmailSendActivity receives the recipients, body and subject under the "key_email" extra.
        intent.putExtra("key_email", emailData);
        startActivity(intent);
    }

    @Override
    public void onSettingsClicked() {
        startActivity(new Intent(getContext(), LiveTrackSettingsActivity.class));
    }

    @Override
    public void onDialogResult(String tag, int buttonId, Bundle arguments) {
        // For each tag only the positive button acts. Other buttons and unknown tags do nothing.
        if (DELETE_ADDRESS_TAG.equals(tag)) {
            switch (buttonId) {
                case DialogInterface.BUTTON_POSITIVE:
                    String address = arguments.getString(ADDRESS_KEY);
                    InviteAddress[] addresses = LiveTrackSettingsManager.getInviteAddresses();
                    List<InviteAddress> validAddresses = new ArrayList<>(Arrays.asList(addresses));
                    // Removal depends on InviteAddress.equals matching a new instance built from
                    // the stored string. List.remove drops only the first match, so one duplicate
                    // remains.
                    validAddresses.remove(new InviteAddress(address));

                    LiveTrackSettingsManager.setInviteAddresses(InviteAddress.serialize(validAddresses.toArray(new InviteAddress[validAddresses.size()])));
                    // The updated list is also pushed to the view model, so the shown list follows
                    // storage.
                    inviteViewModel.setAddresses(validAddresses);
                    break;

                default:
                    break;
            }
        } else if (START_FAILURE_TAG.equals(tag)) {
            switch (buttonId) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Try again reruns the whole start path, including the device check and a new
                    // progress dialog.
                    this.onStartTracking();
                    break;

                default:
                    break;
            }
        } else if (CONSENT_TAG.equals(tag)) {
            switch (buttonId) {
                case  DialogInterface.BUTTON_POSITIVE:
                    ((ConsentHandler) getActivity()).startConsent();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onDialogDismissed(String tag) {

    }

    @Override
    public void onDialogCancelled(String tag) {

    }

    /**
     * An inner class, so it can reach the fragment's managers and trackListener.
     * LocalBroadcastManager delivers to it on the main thread.
     */
    private class InviteResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.d(LOG_TAG, "Received broadcast [" + action + "].");

            // A switch on a String throws NullPointerException for a null action, but the filter
            // only admits the three named actions.
            switch (action) {
                case "GCM_trackingSessionStartSuccess":
                    // The progress dialog is dismissed first on every outcome, so it never stays
                    // up behind the next dialog.
                    DialogFragmentUtil.dismissDialog(getFragmentManager(), STARTING_TAG);

                    // Tracking session started, store the session URL
                    LiveTrackSession session = LiveTrackManager.getInstance().getSession();
                    // The result is server URL + "session/" + first session id + "/token/" +
                    // token. With id "42" and token "abc", it ends in "session/42/token/abc".
                    // SESSION_PATH has no leading slash, so the server URL must end with one.
                    // A session holding no session id (invite error 103) stores no URL.
                    if (!session.getSessionIds().isEmpty()) {
                        StringBuilder builder = new StringBuilder(LiveTrackSettingsManager.getServerUrl());
                        builder.append(SESSION_PATH).append(session.getSessionIds().get(0));
                        builder.append(TOKEN_PATH).append(session.getToken());
                        LiveTrackSettingsManager.setSessionUrl(builder.toString());
                    }

                    // Reports the invite step as done to the host, when the host implements
                    // LiveTrackListener.
                    if (trackListener != null) {
                        trackListener.onStepCompleted(LiveTrackListener.LiveTrackStep.INVITE);
                    }
                    break;

                case "GCM_trackingSessionStartFail" :
                    // Both branches dismiss the progress dialog and show the same retry dialog
                    // under START_FAILURE_TAG; only the title changes with the dispatch-and-track
                    // preference.
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false)) {
                        DialogFragmentUtil.dismissDialog(getFragmentManager(), STARTING_TAG);

                        DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createDialog(context, R.string.live_track_dispatch,
                                R.string.live_track_config_manual_start_generic_failure, R.string.lbl_try_again, R.string.lbl_cancel),
                                START_FAILURE_TAG);
                    } else {
                        DialogFragmentUtil.dismissDialog(getFragmentManager(), STARTING_TAG);

                        DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createDialog(context, R.string.live_track,
                                R.string.live_track_config_manual_start_generic_failure, R.string.lbl_try_again, R.string.lbl_cancel),
                                START_FAILURE_TAG);
                    }
                    break;

                case "GCM_trackingSessionStoppingNeedConsent":
                    DialogFragmentUtil.dismissDialog(getFragmentManager(), STARTING_TAG);

                    // Ask consent
                    DialogFragment dialog = DialogFragmentUtil.createDialog(getActivity(), R.string.title_livetrack_consent_error,
                            R.string.message_livetrack_consent_error, R.string.button_lable_continue_to_consent, R.string.lbl_cancel);
                    // Shown through the child fragment manager, while the other dialogs here use
                    // getFragmentManager(). Its result is matched under CONSENT_TAG.
                    DialogFragmentUtil.showDialog(getChildFragmentManager(), dialog, CONSENT_TAG);
                    break;

                default:
                    Log.e(LOG_TAG, "Unhandled broadcast [" + action + "]!");
                    break;
            }
        }
    }
}
