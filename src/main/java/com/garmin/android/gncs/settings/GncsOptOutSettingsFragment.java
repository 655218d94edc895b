/*
 * Lists every launcher app with a switch to enable or disable its notifications, plus an all-apps
 * switch kept in step with the list. onCreateView binds the views, and onActivityCreated applies
 * styling arguments and the visibility of the instructions. Each onResume reloads the list on an
 * io thread into the shared entries list, then on the main thread builds a fresh adapter and sets
 * the all-apps switch. Changes are saved through PackageSettings, and the suppressToggle flag
 * stops programmatic updates of the all-apps switch from rewriting every app; onPause disposes any
 * load still running.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationAppInfo;
import com.garmin.android.gncs.R;

import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GncsOptOutSettingsFragment extends Fragment implements GNCSAppNotificationAdapter.ItemChangeListener {
    private static final String TAG = "GNCSOptOutSettingsFrag";

    /**
     * Bundle keys read in onActivityCreated; newInstance writes only the hide-instructions and
     * progress indicator keys, and never the colour keys.
     */
    public static final String ARG_TEXT_COLOR = "textColor";
    public static final String ARG_DISABLED_TEXT_COLOR = "disabledTextColor";
    public static final String ARG_DISABLED_BACKGROUND_COLOR = "disabledBackgroundColor";
    public static final String ARG_PROGRESS_INDICATOR_RESOURCE_ID = "progressIndicatorResourceId";
    public static final String ARG_HIDE_INSTRUCTIONS = "hideInstructions";

    private Context appContext;
    private ListView appList;
    private ProgressBar progressBar;
    private TextView instructionsView;
    /**
     * -1 means no colour was supplied; the values go unchanged to the adapter built after loading.
     */
    private int textColor = -1;
    private int disabledTextColor = -1;
    private int disabledBackgroundColor = -1;

    /**
     * Filled on an io thread by onLoadApplications and read on the main thread in onComplete and
     * the toggle handlers; each load clears and rebuilds it.
     */
    private List<NotificationAppInfo> entries = new ArrayList<NotificationAppInfo>();
    /**
     * One-shot flag: when set, the next onAllToggled call clears it and returns without changing
     * any app, so a programmatic setChecked does not enable or disable everything.
     */
    private boolean suppressToggle = false;
    /**
     * Subscriptions of the running application loading task.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Switch/checkbox to enable or disable all the apps.
     */
    private Switch allSwitch;
    /**
     * Checked listener for the all checkbox.  Assuming the user wants it to be "all or nothing".
     */
    private CompoundButton.OnCheckedChangeListener checkedListener =
            (buttonView, isChecked) -> onAllToggled(buttonView, isChecked);
    /**
     * Label that changes all the apps between on and off. Assuming the user wants it to be "all or nothing".
     */
    private TextView toggleLabel;

    /**
     * Encapsulates the loading function delegate.
     */
    private Action allAppLoader = () -> onLoadApplications();

    /**
     * Iterate over all the search for all apps.
     * @return true if all apps have notifications enabled. False if one is not enabled.
     */
    private boolean areAllEnabled() {
        for(NotificationAppInfo info : entries) {
            if(!info.enabled) {
                return false;
            }
        }
        // An empty list counts as all enabled, so the all-apps switch ends up checked when no apps
        // were found.
        return true;
    }

    /**
     * Toggle all apps.
     */
    private void onAllToggled(CompoundButton buttonView, boolean isChecked) {
        if (suppressToggle) {
            suppressToggle = false;
            return;
        }

        GNCSAppNotificationAdapter adapter = (GNCSAppNotificationAdapter) appList.getAdapter();
        // No adapter exists until the first load completes, so toggling before then changes no
        // stored setting while the switch itself still flips.
        if(adapter == null) {
            return;
        }

        // Each entry is saved here directly through PackageSettings, with adapter saving switched
        // off for the duration of the loop and back on afterwards.
        adapter.setSaveOnToggle(false);
        for(NotificationAppInfo info : entries) {
            info.enabled = isChecked;
            PackageSettings.getInstance().saveApplication(info);
        }
        adapter.setSaveOnToggle(true);

        // Redraws rows from the changed entries, then broadcasts the state change only while the
        // activity is alive.
        adapter.notifyDataSetChanged();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().sendBroadcast(new Intent("com.garmin.android.gncs.ACTION_NOTIFICATIONS_ENABLE_STATE_CHANGED"));
        }
    }

    /**
     * Loads any application information for the settings display.
     * @throws Exception
     */
    private void onLoadApplications() throws Exception {
        // Runs on an io thread; clearing first stops repeated resumes from appending a second copy
        // of every app.
        entries.clear();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> entryList = new ArrayList<String>();

        // Either list may be null, meaning no remote config or an unreadable payload, and the
        // filter below treats null as no restriction.
        List<String> onlyDisabled = GncsConfig.getInstance().getPackageOverrides(false);
        List<String> onlyEnabled = GncsConfig.getInstance().getPackageOverrides(true);
        PackageManager pm = appContext.getPackageManager();

        // Matches activities for a launcher main intent, so an app with several launcher
        // activities comes through this loop more than once.
        for (ResolveInfo info : pm.queryIntentActivities(mainIntent, 0)) {
            String packageName = info.activityInfo.packageName;

            // A package is skipped only when the enabled-override list exists and does not name
            // it, and it is either already added or named in the disabled-override list; with
            // enabled [a] and disabled [b], b and a second c are skipped while a and the first c
            // are kept.
            if (onlyEnabled != null && !onlyEnabled.contains(packageName)) {
                if (entryList.contains(packageName) ||
                        (onlyDisabled != null && onlyDisabled.contains(packageName))) {
                    continue;
                }
            }

            // Name, notification type and current enabled state are looked up per package at load
            // time.
            NotificationAppInfo newEntry = new NotificationAppInfo(
                    packageName,
                    Injector.getSingleton(ActionUtils.class).getApplicationName(appContext, packageName),
                    PackageSettings.getInstance().resolveNotificationType(appContext, packageName,""),
                    PackageSettings.getInstance().isEnabled(packageName));
            entries.add(newEntry);
            entryList.add(packageName);
        }
        // Sorted before the call entries are inserted, so those three stay at positions 0 to 2
        // whatever the sort order.
        Collections.sort(entries);

        // The incoming call, missed call and voicemail rows are added at the top only when this
        // config flag is on.
        if(GncsConfig.getInstance().isDisplayCallSettings()) {

            // These synthetic package names act as settings keys and must match the names passed
            // to isEnabled.
            NotificationAppInfo newEntry = new NotificationAppInfo(
                    "com.garmin.gncs.phone.incoming",
                    appContext.getString(R.string.call_incoming_call_name),
                    GNCSNotificationInfo.NotificationType.INCOMING_CALL,
                    PackageSettings.getInstance().isEnabled("com.garmin.gncs.phone.incoming"));
            entries.add(0, newEntry);

            newEntry = new NotificationAppInfo(
                    "com.garmin.gncs.phone.missed",
                    appContext.getString(R.string.call_missed_call_name),
                    GNCSNotificationInfo.NotificationType.MISSED_CALL,
                    PackageSettings.getInstance().isEnabled("com.garmin.gncs.phone.missed"));
            entries.add(1, newEntry);

            newEntry = new NotificationAppInfo(
                    "com.garmin.gncs.voicemail",
                    appContext.getString(R.string.call_voicemail_name),
                    GNCSNotificationInfo.NotificationType.VOICEMAIL,
                    PackageSettings.getInstance().isEnabled("com.garmin.gncs.voicemail"));
            entries.add(2, newEntry);
        }
    }

    public GncsOptOutSettingsFragment() {
    }

    /**
     * Toggle the all apps switch.
     *
     * @param v Calling view.
     */
    private void toggleSwitch(View v) {
        // Flipping the switch fires checkedListener, so tapping the label has the same effect as
        // tapping the switch.
        allSwitch.setChecked(!allSwitch.isChecked());
    }

    /**
     * @return A new instance of the fragment.
     */
    public static Fragment newInstance() {
        // When instructions are not hidden, newInstance sets no arguments at all, so this -1 is
        // never stored.
        return newInstance(false, -1);
    }

    /**
     * Create a new fragment with arguments.
     *
     * @param hideInstructions True to hide the instruction text.
     * @param progressIndicatorResourceID The resource of the progress indicator to replace the standard load spinner.
     *
     * @return A new instance of the fragment.
     */
    public static Fragment newInstance(boolean hideInstructions, @DrawableRes int progressIndicatorResourceID) {
        if (hideInstructions) {
            Bundle args = new Bundle(2);
            // Only the presence of this key is checked in onActivityCreated; the byte value itself
            // is never read.
            args.putByte(ARG_HIDE_INSTRUCTIONS, (byte) 0);
            args.putInt(ARG_PROGRESS_INDICATOR_RESOURCE_ID, progressIndicatorResourceID);

            GncsOptOutSettingsFragment frag = new GncsOptOutSettingsFragment();
            frag.setArguments(args);
            return frag;
        } else {
            return new GncsOptOutSettingsFragment();
        }
    }

    /**
     * Handler when an application notification info entry changes.
     * This will keep the allSwitch in sync to the state of all items on the list.
     * @param appInfo Updated information.
     */
    @Override
    public void onItemChanged(NotificationAppInfo appInfo) {
        // setChecked is called only when the state differs, because CompoundButton notifies its
        // listener only on a real change, so the flag is raised only when it will be consumed.
        boolean wasChecked = allSwitch.isChecked();
        boolean allChecked = areAllEnabled();
        if(wasChecked != allChecked) {
            suppressToggle = true;
            allSwitch.setChecked(allChecked);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views used below are already bound.
        appContext = getContext().getApplicationContext();

        Bundle args = getArguments();
        if (args != null) {
            // Presence of the key hides the instructions; with no arguments at all, the layout's
            // own visibility is kept.
            boolean hideInstructions = args.containsKey(ARG_HIDE_INSTRUCTIONS);
            instructionsView.setVisibility(hideInstructions ? View.GONE : View.VISIBLE);
            // Absent colour keys leave -1.
            textColor = args.getInt(ARG_TEXT_COLOR, -1);
            disabledTextColor = args.getInt(ARG_DISABLED_TEXT_COLOR, -1);
            disabledBackgroundColor = args.getInt(ARG_DISABLED_BACKGROUND_COLOR, -1);
            int progressIndicatorResourceID = args.getInt(ARG_PROGRESS_INDICATOR_RESOURCE_ID, -1);
            // -1 keeps the layout's own spinner drawable.
            if (progressIndicatorResourceID != -1) {
                Drawable d = getResources().getDrawable(progressIndicatorResourceID, null);
                progressBar.setIndeterminateDrawable(d);
            }
        }
        Injector.getSingleton(ActionUtils.class).checkNotificationAccess(getActivity(), true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gncs_list, container, false);
        instructionsView = (TextView) v.findViewById(R.id.instruction);
        appList = (ListView) v.findViewById(android.R.id.list);
        progressBar = (ProgressBar) v.findViewById(android.R.id.progress);
        allSwitch = (Switch) v.findViewById(R.id.allAppSwitch);
        // The listener is attached here, so every later setChecked call, including those from
        // onItemChanged and onComplete, reaches onAllToggled.
        allSwitch.setOnCheckedChangeListener(checkedListener);

        toggleLabel = (TextView) v.findViewById(R.id.EnableDisableAllLabel);
        toggleLabel.setOnClickListener(
                (view) -> toggleSwitch(view)
        );

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing stops onComplete from being delivered for a load still in progress, so the
        // views are not touched after pausing; the next onResume starts a new load.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner shows until onComplete hides it, and every resume reloads the whole list.
        progressBar.setVisibility(View.VISIBLE);

        Action blockingLoader = allAppLoader;

        try {
            // The loader runs on an io thread and its completion is observed on the main thread,
            // where views may be changed.
            Completable.fromAction(blockingLoader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onComplete() {
                            // Skips the view updates if the activity is gone or finishing by the
                            // time loading ends.
                            if (GncsOptOutSettingsFragment.this.getActivity() != null && !GncsOptOutSettingsFragment.this.getActivity().isFinishing()) {
                                toggleLabel.setVisibility(View.VISIBLE);
                                allSwitch.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                // A new adapter is built on each load, replacing the previous one
                                // and its rows.
                                GNCSAppNotificationAdapter adapter = new GNCSAppNotificationAdapter(
                                        GncsOptOutSettingsFragment.this.getActivity(),
                                        null,
                                        textColor, disabledTextColor, disabledBackgroundColor,
                                        GncsOptOutSettingsFragment.this);
                                adapter.addAll(entries);
                                appList.setAdapter(adapter);

                                //  Set the status of the all button to reflect whether any apps are still unchecked.
                                boolean wasChecked = allSwitch.isChecked();
                                boolean noneAreDisabled = areAllEnabled();
                                // The flag is raised only when the state changes, because only
                                // then does setChecked below fire the callback.
                                suppressToggle = noneAreDisabled != wasChecked;
                                allSwitch.setChecked(noneAreDisabled);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registered so that onPause can dispose this subscription.
                            GncsOptOutSettingsFragment.this.disposables.add(disposable);
                        }
                    });
        } catch (Exception e) {
        }
    }
}
