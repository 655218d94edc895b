/*
 * Hosts the notification settings screen as a list of sections: a fixed block of call, voicemail,
 * calendar and SMS entries followed by one section per notification type that PackageSettings
 * reports as enabled. Colour and icon resource IDs arrive as intent extras in onCreate, and the
 * list adapter is rebuilt from PackageSettings on every onResume, so changes made elsewhere show
 * when the screen comes back. The options menu switches between an add and edit pair and a done
 * item according to the adapter's editing flag, and back leaves editing mode before it closes the
 * screen.
 */
package com.garmin.android.gncs.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.ContactLookup;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationAppInfo;

import java.util.ArrayList;
import java.util.List;

public class GNCSSettingsActivity extends ListActivity {

    /**
     * Intent extra keys read in onCreate; the text and disabled colour extras hold colour resource
     * IDs, and the add, edit and done extras hold menu icon resource IDs.
     */
    public static final String ACTIVITY_TITLE_EXTRA =
            "activityTitle";
    public static final String TEXT_COLOR_EXTRA =
            "textColor";
    public static final String HEADER_TEXT_COLOR_EXTRA =
            "headerTextColor";
    public static final String HEADER_BG_COLOR_EXTRA =
            "headerBgColor";
    public static final String DISABLED_TEXT_COLOR_EXTRA =
            "disabledTextColor";
    public static final String DISABLED_BACKGROUND_COLOR_EXTRA =
            "disabledBackgroundColor";
    public static final String ADD_RES_ID_EXTRA =
            "addResId";
    public static final String EDIT_RES_ID_EXTRA =
            "editResId";
    public static final String DONE_RES_ID_EXTRA =
            "doneResId";

    private static List<GNCSNotificationInfo.NotificationType> notificationTypes = new ArrayList<>();
    static {
        notificationTypes.add(GNCSNotificationInfo.NotificationType.OTHER);
        notificationTypes.add(GNCSNotificationInfo.NotificationType.NEWS);
        notificationTypes.add(GNCSNotificationInfo.NotificationType.HEALTH_AND_FITNESS);
        notificationTypes.add(GNCSNotificationInfo.NotificationType.BUSINESS_AND_FINANCE);
        notificationTypes.add(GNCSNotificationInfo.NotificationType.LOCATION);
        notificationTypes.add(GNCSNotificationInfo.NotificationType.ENTERTAINMENT);
    }

    /**
     * Icon IDs fall back to the defaults when the extra is absent; colours use -1 for not set,
     * which the row adapters check before applying a colour.
     */
    private int addResId = AppResources.IntegerIds.DEFAULT_ADD_RES_ID;
    private int editResId = AppResources.IntegerIds.DEFAULT_EDIT_RES_ID;
    private int doneResId = AppResources.IntegerIds.DEFAULT_DONE_RES_ID;
    private int textColor = -1;
    private int headerTextColor = -1;
    private int headerBgColor = -1;
    private int disabledTextColor = -1;
    private int disabledBackgroundColor = -1;
    /**
     * Null until the first onResume, then replaced by a new instance on every resume.
     */
    private GNCSNotificationSettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Up navigation only finishes this activity; see onOptionsItemSelected.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra(ACTIVITY_TITLE_EXTRA);
        if (title != null) {
            setTitle(title);
        }
        addResId = intent.getIntExtra(ADD_RES_ID_EXTRA, AppResources.IntegerIds.DEFAULT_ADD_RES_ID);
        editResId = intent.getIntExtra(EDIT_RES_ID_EXTRA, AppResources.IntegerIds.DEFAULT_EDIT_RES_ID);
        doneResId = intent.getIntExtra(DONE_RES_ID_EXTRA, AppResources.IntegerIds.DEFAULT_DONE_RES_ID);
        textColor = intent.getIntExtra(TEXT_COLOR_EXTRA, -1);
        headerTextColor = intent.getIntExtra(HEADER_TEXT_COLOR_EXTRA, -1);
        headerBgColor = intent.getIntExtra(HEADER_BG_COLOR_EXTRA, -1);
        disabledTextColor = intent.getIntExtra(DISABLED_TEXT_COLOR_EXTRA, -1);
        disabledBackgroundColor = intent.getIntExtra(DISABLED_BACKGROUND_COLOR_EXTRA, -1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The adapter may still be null if the menu is built before the first onResume, and then
        // the default menu is used. Icons are applied by position: item 0 of the edit menu gets
        // the done icon, and items 0 and 1 of the default menu get the add and edit icons.
        if (adapter != null && adapter.isEditing()) {
            getMenuInflater().inflate(AppResources.MenuIds.EDIT_MENU, menu);
            menu.getItem(0).setIcon(doneResId);
        } else {
            getMenuInflater().inflate(AppResources.MenuIds.DEFAULT_MENU, menu);
            menu.getItem(0).setIcon(addResId);
            menu.getItem(1).setIcon(editResId);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == AppResources.ViewIds.APPLICATIONS_ITEM) {
            // Only the body text colour is passed on to the applications screen.
            Intent i = new Intent(GNCSSettingsActivity.this,
                    GNCSApplicationsActivity.class);
            i.putExtra(TEXT_COLOR_EXTRA, textColor);
            startActivity(i);
        } else if (id == AppResources.ViewIds.EDIT_ITEM) {
            adapter.setEditing(true);
            Toast.makeText(getApplicationContext(), getString(AppResources.StringIds.EDIT_HINT),
                    Toast.LENGTH_LONG).show();
        } else if (id == AppResources.ViewIds.DONE_ITEM) {
            adapter.setEditing(false);
        }
        // Rebuilds the menu so onCreateOptionsMenu can swap between the edit and default menus;
        // every item except home reaches this call.
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on each resume reloads every section from PackageSettings, so changes made
        // while the screen was hidden appear.
        setListAdapter(createAdapter());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves editing mode and keeps the screen open; only a press outside editing
        // mode closes it.
        if (adapter.isEditing()) {
            adapter.setEditing(false);
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds one section holding the apps PackageSettings lists for the type; it stays swipable,
     * saves on each toggle and has no change listener, since those are the adapter's defaults.
     */
    private void addSection(GNCSNotificationSettingsAdapter parentAdapter,
                            GNCSNotificationInfo.NotificationType type,
                            String title) {
        PackageSettings settings = PackageSettings.getInstance();
        GNCSAppNotificationAdapter sectionAdapter = new GNCSAppNotificationAdapter(
                this,
                parentAdapter,
                textColor,
                disabledTextColor,
                disabledBackgroundColor,
                null);
        sectionAdapter.addAll(settings.getApplicationsOfType(type));
        parentAdapter.addSection(title, sectionAdapter, type);
    }

    private GNCSNotificationSettingsAdapter createAdapter() {

        // Each section adapter keeps a reference to this parent so that a swipe can refresh the
        // whole list.
        adapter = new GNCSNotificationSettingsAdapter(this, headerTextColor, headerBgColor);
        PackageSettings settings = PackageSettings.getInstance();

        // System notification section; its items cannot be swiped away.
        GNCSAppNotificationAdapter sysAdapter = new GNCSAppNotificationAdapter(
                this,
                adapter,
                textColor,
                disabledTextColor,
                disabledBackgroundColor,
                null);
        // Besides blocking swipes, this makes the rows draw with the disabled colours in editing
        // mode.
        sysAdapter.setSwipable(false);

        // Predefined items will be populated in the following order.
        sysAdapter.add(new NotificationAppInfo("com.garmin.gncs.phone.incoming",
                Injector.getSingleton(ContactLookup.class).getAppName(this, "com.garmin.gncs.phone.incoming"),
                GNCSNotificationInfo.NotificationType.INCOMING_CALL,
                settings.isBlocked("com.garmin.gncs.phone.incoming")));
        sysAdapter.add(new NotificationAppInfo("com.garmin.gncs.phone.missed",
                Injector.getSingleton(ContactLookup.class).getAppName(this, "com.garmin.gncs.phone.missed"),
                GNCSNotificationInfo.NotificationType.MISSED_CALL,
                settings.isBlocked("com.garmin.gncs.phone.missed")));

        sysAdapter.add(new NotificationAppInfo("com.garmin.gncs.voicemail",
                Injector.getSingleton(ContactLookup.class).getAppName(this, "com.garmin.gncs.voicemail"),
                GNCSNotificationInfo.NotificationType.VOICEMAIL,
                settings.isBlocked("com.garmin.gncs.voicemail")));

        sysAdapter.add(new NotificationAppInfo("com.garmin.gncs.calendar",
                Injector.getSingleton(ContactLookup.class).getAppName(this, "com.garmin.gncs.calendar"),
                GNCSNotificationInfo.NotificationType.SCHEDULE,
                settings.isBlocked("com.garmin.gncs.calendar")));

            sysAdapter.add(new NotificationAppInfo("com.garmin.gncs.sms",
                    Injector.getSingleton(ContactLookup.class).getAppName(this, "com.garmin.gncs.sms"),
                    GNCSNotificationInfo.NotificationType.SMS,
                    settings.isBlocked("com.garmin.gncs.sms")));

        // The system section is added first, with no title and no type.
        adapter.addSection(null, sysAdapter, null);

        // Sections follow this fixed order. A type that is not enabled adds nothing, while an
        // enabled type with no apps is still added, and its adapter then draws the empty-list
        // message row.
        GNCSNotificationInfo.NotificationType type = GNCSNotificationInfo.NotificationType.BUSINESS_AND_FINANCE;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.BUSINESS_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.EMAIL;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.EMAIL_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.ENTERTAINMENT;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.ENTERTAINMENT_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.HEALTH_AND_FITNESS;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.HEALTH_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.LOCATION;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.LOCATION_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.NEWS;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.NEWS_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.SOCIAL;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.SOCIAL_TITLE));
        }
        type = GNCSNotificationInfo.NotificationType.OTHER;
        if (settings.isTypeEnabled(type)) {
            addSection(adapter, type, getString(AppResources.StringIds.OTHER_TITLE));
        }
        return adapter;
    }
}
