/*
 * Hosts four tabbed place lists (check-in, explore, trending, specials) whose pages live in a
 * ViewPager driven by TabPagerAdapter, with one search bar above them. onCreate either restores
 * the adapter's saved tab descriptors or creates four PlaceListFragment tabs with a
 * "foursquare.search.mode" of 0 to 3. setupTabs then adds the matching TabHost indicators and lets
 * the adapter finish its setup. onTabChanged picks the fragment that searches go to and shows the
 * search bar only on the first two tabs, each of which keeps its last query in tabQueries.
 * onSaveInstanceState stores the current tab tag and the adapter's tab list so a recreated
 * activity returns to the same tab.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceListFragment;
import com.garmin.android.apps.phonelink.ui.fragments.FoursquareSearchFragment;
import com.garmin.android.apps.phonelink.util.ConnectionErrorHandler;
import com.garmin.android.apps.phonelink.util.StartupHelper;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;

import java.util.ArrayList;
import java.util.List;

public class FoursquareTabFragmentActivity extends GarminActivity implements
        View.OnClickListener, TextView.OnEditorActionListener,
        TabHost.OnTabChangeListener {
    private static final String TAG = FoursquareTabFragmentActivity.class
            .getSimpleName();
    /**
     * Bundle key under which the adapter's TabInfo list is saved and restored.
     */
    private static final String TABS_KEY = "tabs";
    /**
     * Bundle key for the tag of the tab that was showing; setupTabs reads it back.
     */
    private static final String TAB_KEY = "tab";
    private TabHost tabHost;
    private ViewPager viewPager;
    private TabPagerAdapter tabsAdapter;
    /**
     * Fragment of the selected tab, set in onTabChanged; performSearch sends every query to it.
     */
    private FoursquareSearchFragment currentFragment;
    private ImageButton searchButton;
    private EditText searchInput;
    /**
     * Last query searched on each searchable tab, indexed by tab position; onCreate sizes it for
     * tabs 0 and 1.
     */
    private String[] tabQueries;

    // Builds the indicator view shown for a tab
    private View createTabIndicator(Context context, int textId) {
        View v = LayoutInflater.from(context).inflate(R.layout.tabs_background,
                null);
        TextView text = (TextView) v.findViewById(R.id.tabsText);

        text.setText(textId);
        return v;
    }

    /**
     * Reads the input text, hides the soft keyboard for the window behind binder, searches on the
     * current tab's fragment and records the text under the current tab index so onTabChanged can
     * show it again. currentFragment must already be set by onTabChanged.
     */
    private void performSearch(IBinder binder) {
        String queryHint = searchInput.getText().toString();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binder, 0);
        currentFragment.search(queryHint);
        int current = tabHost.getCurrentTab();
        tabQueries[current] = queryHint;
    }

    /**
     * Registers one TabSpec whose indicator is the custom view from createTabIndicator; the
     * content id passed in is used as given.
     */
    private void addTab(Context context, TabHost tabHost, String tag,
            int textId, int contentId) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        View indicator = createTabIndicator(context, textId);
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(contentId);
        tabHost.addTab(tabSpec);
    }

    /**
     * Tab tags and order here (checkin, explore, trending, specials) match the order in which
     * onCreate adds fragments, and onTabChanged relies on that when it maps positions 0 to 3 to
     * fragments.
     */
    private void setupTabs(Bundle icicle) {
        // add tabs
        addTab(this, tabHost, "checkin", R.string.check_in,
                android.R.id.tabcontent);
        addTab(this, tabHost, "explore", R.string.explore_tab,
                android.R.id.tabcontent);
        addTab(this, tabHost, "trending", R.string.trending_tab,
                android.R.id.tabcontent);
        addTab(this, tabHost, "specials", R.string.specials_tab,
                android.R.id.tabcontent);
        // After recreation the tab saved under TAB_KEY is selected again; otherwise the first tab
        // is shown.
        if (icicle != null) {
            tabHost.setCurrentTabByTag(icicle.getString(TAB_KEY));
        } else {
            tabHost.setCurrentTab(0);
        }
        // Called only after all four tabs are added and a current tab is chosen.
        tabsAdapter.finishSetup();
    }

    @Override
    public void setSearchText(String query) {
        // A null or empty query is ignored; any other query is shown in the input and searched at
        // once, as if the search button had been pressed.
        if (query != null && query.length() > 0) {
            searchInput.setText(query);
            performSearch(searchInput.getApplicationWindowToken());
        }
    }

    @Override
    public void onClick(View view) {
        // The search button searches with the current input text; the voice button starts the
        // inherited voice search helper.
        switch (view.getId()) {
        case R.id.button:
            performSearch(view.getApplicationWindowToken());
            break;
        case R.id.voice_search:
            voiceSearchHelper.startVoiceSearch();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries start as null, so the first visit to a searchable tab gives setText(null), which
        // leaves the input empty.
        tabQueries = new String[2];
        getTitleBar().hide();
        setContentView(R.layout.foursquare_tab_activity);
        searchButton = (ImageButton) findViewById(R.id.button);
        searchInput = (EditText) findViewById(R.id.input);
        searchButton.setOnClickListener(this);
        searchInput.setHint(R.string.search);
        searchInput.setOnEditorActionListener(this);
        voiceSearchHelper.setupVoiceButton(findViewById(R.id.voice_search), this);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found by id must be set up before tabs are added to it.
        tabHost.setup();
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabsAdapter = new TabPagerAdapter(this, tabHost, viewPager, this);
        // After recreation the saved tab descriptors are restored instead of new fragments being
        // created; otherwise each new tab's mode argument equals its position.
        if (savedInstanceState != null) {
            ArrayList<TabPagerAdapter.TabInfo> savedTabs = savedInstanceState
                    .getParcelableArrayList(TABS_KEY);
            tabsAdapter.restoreTabs(savedTabs);
        } else {
            // Each tab gets its own Bundle, so the fragments do not share one arguments object.
            Bundle args = new Bundle();
            args.putInt("foursquare.search.mode", 0);
            tabsAdapter.addFragmentTab("checkin", PlaceListFragment.class, args);

            args = new Bundle();
            args.putInt("foursquare.search.mode", 1);
            tabsAdapter.addFragmentTab("explore", PlaceListFragment.class, args);

            args = new Bundle();
            args.putInt("foursquare.search.mode", 2);
            tabsAdapter.addFragmentTab("trending", PlaceListFragment.class,
                    args);

            args = new Bundle();
            args.putInt("foursquare.search.mode", 3);
            tabsAdapter
                    .addFragmentTab("specials", PlaceListFragment.class, args);
        }

        setupTabs(savedInstanceState);

        // With no data connection an error is reported at once, using the state_no_data_connection
        // message and code 0; setup still continues to StartupHelper.run.
        if (!PhoneLinkApp.isConnected()) {
            new ConnectionErrorHandler().handleError(this,
                    new ConnectionException(
                            this.getString(R.string.state_no_data_connection),
                            0), true);
        }

        StartupHelper.run();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search and is consumed; any other action
        // returns false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(view.getApplicationWindowToken());
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAB_KEY, tabHost.getCurrentTabTag());

        List<TabPagerAdapter.TabInfo> tabs = tabsAdapter.getTabs();
        // Before saving, each descriptor takes the current tag of its live fragment; tabs with no
        // fragment, or a fragment without a tag, keep the tag they already had.
        for (TabPagerAdapter.TabInfo tab : tabs) {
            if (tab.fragment != null && tab.fragment.getTag() != null) {
                tab.tag = tab.fragment.getTag();
            }
        }
        outState.putParcelableArrayList(TABS_KEY, tabsAdapter.getTabs());
    }

    @Override
    public void onTabChanged(String tab) {
        int current = tabHost.getCurrentTab();
        // The cast expects the page at this position to be a FoursquareSearchFragment; positions
        // follow the order in which fragments were added.
        currentFragment = (FoursquareSearchFragment) tabsAdapter
                .getFragment(current);
        // Only the first two tabs offer a search field
        switch (current) {
        case 0:
        case 1:
            // Restores this tab's last query: searching "pizza" on tab 1 stores tabQueries[1] =
            // "pizza", and switching back to tab 1 puts "pizza" in the input again.
            searchInput.setText(tabQueries[current]);
            findViewById(R.id.search_plate).setVisibility(View.VISIBLE);
            break;
        case 2:
        case 3:
            findViewById(R.id.search_plate).setVisibility(View.GONE);
            break;
        }
    }

}
