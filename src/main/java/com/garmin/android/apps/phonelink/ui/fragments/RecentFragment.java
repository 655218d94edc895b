/*
 * Lists one kind of stored location as rows, optionally grouped into categories, and opens a
 * details screen when a row is tapped; the kind comes from the fragment arguments. Data flows from
 * the favorite-location table through loadLocations into the adapters, and reloadCategories is the
 * main refresh path, called on creation, resume, dialog confirmation, activity result and custom
 * broadcasts. setMode swaps the main list between locations and categories, and refreshMode
 * decides which to show. The adapters are created in onActivityCreated, so loads must run after
 * it; long-press removal exists only for the two local types.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.activities.BasicLocationDetailsActivity;
import com.garmin.android.apps.phonelink.activities.PndLocationsListActivity;
import com.garmin.android.apps.phonelink.bussiness.adapters.LocationCategoryAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.LocationSearchAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.PndLocationAdapter;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.IdNamePair;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * As its own long-click listener it opens removal prompts, and as the dialog listener it receives
 * the answer, matched by removeDialogTag.
 */
public class RecentFragment extends Fragment implements AdapterView.OnItemLongClickListener, DialogUtils.DialogListener {
    
    private static final String TAG = PndLocationsListActivity.class.getSimpleName();
    /**
     * Prefix for the per-type dialog tag (this text plus the type's string form), so each instance
     * answers only its own removal dialog.
     */
    private static final String REMOVE_PREFIX = "remove_";
    /**
     * Argument key holding the type's ordinal; onCreate reads it with getInt, so a missing key
     * yields 0.
     */
    public final static String TYPE_KEY = "type";
    private static final String POSITION_KEY = "position";
    /**
     * refreshMode switches saved locations to the category list only when there are more than this
     * many rows.
     */
    private static final int MAX_VISIBLE_ITEMS = 12;
    
    private List<FavoriteLocation> locations;
    private List<IdNamePair> categories;
    private PndLocationAdapter locationAdapter;
    private LocationSearchAdapter localAdapter;
    private LocationCategoryAdapter categoryAdapter;
    
    private FavoriteLocationTable favoriteTable;
    private ListView listView;
    private ListView localListView;
    
    private enum AdapterMode {
        Locations,
        Categories
    }
    
    /**
     * Counts category drill-downs: selectCategory increments it and showCategories resets it to 0.
     */
    private int navigationDepth = 0;
    /**
     * Last known position, captured once in onActivityCreated; it may be null.
     */
    private Location currentLocation;
    
    /**
     * Orders by distance from currentLocation, nearest first; at 45 m versus 120 m it returns -1.
     * When the current position or either location is null it returns 0, and since
     * Collections.sort is stable those entries keep their earlier relative order.
     */
    private final Comparator<FavoriteLocation> distanceComparator = new Comparator<FavoriteLocation>() {
        @Override
        public int compare(FavoriteLocation first, FavoriteLocation second) {
            if (currentLocation != null) {
                Location firstLocation = first.toLocation();
                Location secondLocation = second.toLocation();
                if (firstLocation != null && secondLocation != null) {
                    float firstDistance = currentLocation.distanceTo(firstLocation); 
                    float secondDistance = currentLocation.distanceTo(secondLocation);
                    if (firstDistance > secondDistance) {
                        return 1;
                    } else if (firstDistance < secondDistance) {
                        return -1;
                    }
                }
            }
            return 0;
        }
    };
    
    private FavoriteLocation.Type type;
    private AdapterMode mode;
    /**
     * Name of the category the user drilled into, or null at the top level; refreshMode uses it to
     * reopen the same category after a reload.
     */
    private String selectedCategory;
    /**
     * Built in onCreate from the type and compared in onButtonClicked to recognise this fragment's
     * dialog.
     */
    private String removeDialogTag;

    /**
     * Handles taps on the main list in Locations mode; the position indexes locationAdapter, which
     * setMode always pairs with this listener.
     */
    private final AdapterView.OnItemClickListener recentClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final FavoriteLocation favoriteLocation = (FavoriteLocation) locationAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), BasicLocationDetailsActivity.class);
            intent.putExtra("extra.loc.id", favoriteLocation.getTimestamp());
            intent.putExtra("extra.loc.type", BasicLocationDetailsActivity.LocationType.Selected.ordinal());
            // Coordinates also travel as one "lat,lon" string, for example "47.6,-122.3", next to
            // the place extra built below.
            intent.putExtra("extra.ll", String.format("%s,%s", favoriteLocation.getLatitude(),
                    favoriteLocation.getLongitude()));
            intent.putExtra("extra.addr", favoriteLocation.getAddress());
            intent.putExtra("extra.phone", favoriteLocation.getPhone());
            intent.putExtra("extra.title", favoriteLocation.getName());
            
            // The same location is packed as a place item, so the details screen also receives its
            // favorite type and timestamp.
            PndLocationItem pndLocationItem = new PndLocationItem(Place.PlaceType.COORDINATE, Double.valueOf(favoriteLocation.getLatitude()), Double
                    .valueOf(favoriteLocation.getLongitude()));
            pndLocationItem.setFavoriteType(type);
            pndLocationItem.setTimestamp(favoriteLocation.getTimestamp());
            pndLocationItem.setName(favoriteLocation.getName());
            pndLocationItem.setAddress(favoriteLocation.getAddress());
            pndLocationItem.setPhone(favoriteLocation.getPhone());
            pndLocationItem.putPlaceExtra(intent);
            
            startActivity(intent);
        }
    };
    
    /**
     * Handles taps on the pending-route list, which is wired up only for LocalRecent; its items
     * are place items, not favorites.
     */
    private final AdapterView.OnItemClickListener localClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final PndLocationItem pendingRoute = (PndLocationItem) localAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), BasicLocationDetailsActivity.class);
            intent.putExtra("extra.loc.id", pendingRoute.getTimestamp());
            intent.putExtra("extra.loc.type", BasicLocationDetailsActivity.LocationType.Selected.ordinal());
            intent.putExtra("extra.ll", String.format("%s,%s", pendingRoute.getLatitude(),
                    pendingRoute.getLongitude()));
            intent.putExtra("extra.addr", pendingRoute.getAddress());
            intent.putExtra("extra.phone", pendingRoute.getPhone());
            intent.putExtra("extra.title", pendingRoute.getTitle());
            intent.putExtra("extra.cancelable", true);
            // The Go action is disabled on the details screen for these entries.
            intent.putExtra("disabledActions", MapBubblePopupView.MapBubbleAction.ACTION_GO.getBits());

            PndLocationItem pndLocationItem = new PndLocationItem(Place.PlaceType.COORDINATE, pendingRoute.getLatitudeDegrees(), pendingRoute.getLongitudeDegrees());
            pndLocationItem.setTimestamp(pendingRoute.getTimestamp());
            pndLocationItem.setName(pendingRoute.getTitle());
            pndLocationItem.setAddress(pendingRoute.getAddress());
            pndLocationItem.setPhone(pendingRoute.getPhone());
            pndLocationItem.setFavoriteType(type);
            pndLocationItem.putPlaceExtra(intent);

            // Request code 40 is matched in onActivityResult, which reloads everything when the
            // details screen returns RESULT_OK.
            startActivityForResult(intent, 40);
        }
    };
    
    /**
     * Remembers the tapped category's name, then loads that category and switches back to the
     * location list.
     */
    private final AdapterView.OnItemClickListener categoryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final IdNamePair category = (IdNamePair) categoryAdapter.getItem(position);
            selectedCategory = category.getName();
            selectCategory(category);
        }
    };

    private Criteria createCriteria() {
        final Criteria criteria = new Criteria();
        criteria.setBearingRequired(true);
        return criteria;
    }

    /**
     * Re-fetches the table, loads all locations of the type (null means unfiltered), then rebuilds
     * the categories. It touches every adapter, so it must not run before onActivityCreated
     * creates them.
     */
    private void reloadCategories() {
        final PhoneLinkApp app = PhoneLinkApp.getInstance();
        favoriteTable = (FavoriteLocationTable) app.getDatabase().getTable(FavoriteLocation.class);
        loadLocations(null);
        categories = favoriteTable.getCategories(type);
        // A synthetic first entry with id 0 and the all-locations label; selectCategory treats id
        // 0 as unfiltered, and refreshMode needs more than this one entry before it groups.
        categories.add(0, new IdNamePair(0, getAllCategoryName()));
        categoryAdapter.setItems(categories);
        new StringBuilder().append("categories.size=").append(categories.size());
    }
    
    /**
     * Takes a pre-filtered list, or null to read every location of the current type. Sorting and
     * filtering depend on the type. The result feeds the main adapter and, for the two recent
     * types, the pending-route adapter too.
     */
    private void loadLocations(List<FavoriteLocation> locations) {
        if (locations == null) {
            locations = favoriteTable.getLocationsByType(type);
        }
        this.locations = locations;
        
        // LocalRecent rows are put in natural order and then reversed, giving descending order.
        if (type == FavoriteLocation.Type.LocalRecent) {
            Collections.sort(this.locations);
            Collections.reverse(this.locations);
        }
        
        if (type == FavoriteLocation.Type.SavedLocation) {
            // Saved locations are sorted nearest first, and the pending hint is hidden for this
            // type.
            Collections.sort(this.locations, distanceComparator);
            setHintVisible(false);
        } else if (type == FavoriteLocation.Type.Recent) {
            // For Recent the passed list is replaced by a fresh read of all Recent rows, so a
            // category filter has no effect for this type.
            this.locations = favoriteTable.getLocationsByType(type);
        } else if (type == FavoriteLocation.Type.LocalRecent) {
            // Iterates over a copy, because removing from the list being iterated would throw
            // ConcurrentModificationException; LocalRecent rows with rank 1 are dropped.
            for (FavoriteLocation location : new ArrayList<FavoriteLocation>(this.locations)) {
                if (location.getRank() == 1) {
                    this.locations.remove(location);
                }
            }
        }
        
        if (type == FavoriteLocation.Type.LocalRecent) {
            List<PndLocationItem> items = new ArrayList<PndLocationItem>();

            // Pending routes come from their own query, separate from the rows loaded above; the
            // hint shows only when at least one exists.
            final List<FavoriteLocation> pendingRoutes = favoriteTable.findByPendingRoute(true);
            if (pendingRoutes.size() > 0) {
                items.addAll(PndLocationItem.fromRoutes(pendingRoutes));
            }

            localAdapter.setItemsArray(items.toArray(new PndLocationItem[items.size()]));
            setHintVisible(pendingRoutes.size() > 0);
        } else if (type == FavoriteLocation.Type.Recent) {
            List<PndLocationItem> items = new ArrayList<PndLocationItem>();
            // For Recent the pending adapter is filled from the Recent rows themselves.
            items.addAll(PndLocationItem.fromRoutes(this.locations));
            localAdapter.setItemsArray(items.toArray(new PndLocationItem[items.size()]));
        }

        // The main adapter always gets the final list, after any sorting and removal.
        locationAdapter.setItems(this.locations);
        locationAdapter.notifyDataSetChanged();
    }
    
    /**
     * The adapter and the click listener are swapped together, so a click position always indexes
     * the adapter it came from.
     */
    private void setMode(AdapterMode mode) {
        this.mode = mode;
        switch (mode) {
            case Locations:
                listView.setAdapter(locationAdapter);
                listView.setOnItemClickListener(recentClickListener);
                break;
            case Categories:
                listView.setAdapter(categoryAdapter);
                listView.setOnItemClickListener(categoryClickListener);
                break;
        }
    }
    
    /**
     * Id 0 means the synthetic all-locations entry, and any other id filters by category name; the
     * method always ends in Locations mode.
     */
    private void selectCategory(IdNamePair category) {
        if (category.getId() == 0) {
            loadLocations(favoriteTable.getLocationsByType(type));
        } else {
            loadLocations(favoriteTable.findByTypeAndCategory(type, category.getName()));
        }
        setMode(AdapterMode.Locations);
        navigationDepth++;
    }
    
    /**
     * Needs the fragment's view to exist; layouts without the hint view are simply skipped.
     */
    private void setHintVisible(boolean visible) {
        if (getView().findViewById(R.id.pendingHint) != null) {
            getView().findViewById(R.id.pendingHint).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    
    private void showRemoveDialog(int position) {
        // The position indexes the locations list behind the main adapter; it is stored in the
        // dialog arguments and read back in onButtonClicked.
        String message = getString(R.string.delete_location_message, locations.get(position).getName());
        DialogFragment dialog = DialogUtils.newOptionsDialog(null, message, getString(R.string.yes), getString(R.string.no));
        dialog.getArguments().putInt(POSITION_KEY, position);
        DialogUtils.showDialog(getFragmentManager(), dialog, removeDialogTag);
    }

    public String getAllCategoryName() {
        // This label doubles as the name of the synthetic first category, which showCategory
        // compares against.
        return type == FavoriteLocation.Type.Recent ? getString(R.string.dashboard_recently_found) : getString(R.string.dashboard_saved_locations);
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Returns to the top-level category list and clears the drill-down state.
     */
    public void showCategories() {
        setMode(AdapterMode.Categories);

        navigationDepth = 0;
        selectedCategory = null;
    }

    /**
     * Reopens a category by name and fetches the table itself, so it does not depend on a prior
     * reload. The name must be non-null. Matching the all-locations label maps to id 0 and any
     * other name maps to 1, which selectCategory only checks for being non-zero.
     */
    public void showCategory(String category) {
        final PhoneLinkApp app = PhoneLinkApp.getInstance();
        favoriteTable = (FavoriteLocationTable) app.getDatabase().getTable(FavoriteLocation.class);
        mode = AdapterMode.Categories;
        if (category.equals(getAllCategoryName())) {
            selectCategory(new IdNamePair(0, category));
        } else {
            selectCategory(new IdNamePair(1, category));
        }
    }

    // custom broadcasts
    private final BroadcastReceiver routeAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED".equals(action)) {
                reloadCategories();
            }
        }
    };

    private final BroadcastReceiver routesSentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT".equals(action)) {
                reloadCategories();
            }
        }
    };

    /**
     * Unlike the other receivers, a saved-locations event also re-evaluates the list mode, since
     * the row and category counts may have crossed the grouping threshold.
     */
    private final BroadcastReceiver locationsSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.garmin.android.private.EVENT_LOCATIONS_SAVED".equals(action)) {
                FavoriteLocation.Type.fromOrdinal(intent.getIntExtra("extra.location.type", -1));

                reloadCategories();
                refreshMode();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 40 is the request code used by the pending-route click handler.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 40) {
            reloadCategories();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapters are created before any load, since loadLocations and the click listeners
        // use them.
        locationAdapter = new PndLocationAdapter(getActivity());
        categoryAdapter = new LocationCategoryAdapter(getActivity());
        localAdapter = new LocationSearchAdapter(getActivity(), new LocationPropagator(getActivity()));

        if (type == FavoriteLocation.Type.LocalRecent) {
            // Only the dual-list layout has the pending list, and it is wired up only for
            // LocalRecent.
            localListView = (ListView) getView().findViewById(R.id.pendingList);

            localListView.setOnItemClickListener(localClickListener);
            localListView.setAdapter(localAdapter);
        }
        
        listView = (ListView) getView().findViewById(R.id.list);
        // The placeholder, whose text onCreateView set per type, appears when the list is empty.
        listView.setEmptyView(getView().findViewById(R.id.placeholder));
        listView.setOnItemLongClickListener(this);
        
        currentLocation = LocationHelper.getLastKnownLocation(getActivity());

        IntentFilter routeAddedFilter = new IntentFilter();
        routeAddedFilter.addAction("com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED");
        Context context = getActivity();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        int flags = Context.RECEIVER_NOT_EXPORTED;
        context.registerReceiver(routeAddedReceiver, routeAddedFilter, flags);

        // Load first, then pick the mode, because refreshMode decides from the adapter counts.
        reloadCategories();
        refreshMode();
    }

    private void refreshMode() {
        // Example: with 13 saved locations and categories [all, Home], the category view is shown,
        // or the remembered category is reopened. With 12 locations, only the all entry, or any
        // other type, the flat list is shown.
        if (locationAdapter.getCount() > MAX_VISIBLE_ITEMS && categoryAdapter.getCount() > 1 && type == FavoriteLocation.Type.SavedLocation) {

            if (selectedCategory != null) {
                showCategory(selectedCategory);
            } else {
                showCategories();
            }
        } else {
            setMode(AdapterMode.Locations);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything else keys off this value; the arguments must be present, and a missing
        // TYPE_KEY yields ordinal 0.
        type = FavoriteLocation.Type.fromOrdinal(getArguments().getInt(TYPE_KEY));
        removeDialogTag = REMOVE_PREFIX + type;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps fields such as type and selectedCategory across
        // configuration changes.
        setRetainInstance(true);

        View rootView;
        // The three listed types use the single-list layout; LocalRecent and any other type fall
        // to the dual-list layout, which has the pending list.
        if (type == FavoriteLocation.Type.LocalSavedLocation) {
            rootView = inflater.inflate(R.layout.recent_list, null);
            final TextView emptyView1 = (TextView) rootView.findViewById(R.id.placeholder);
            emptyView1.setText(getResources().getString(R.string.text_empty_saved_local));
        } else if (type == FavoriteLocation.Type.SavedLocation) {
            rootView = inflater.inflate(R.layout.recent_list, null);
            final TextView emptyView2 = (TextView) rootView.findViewById(R.id.placeholder);
            emptyView2.setText(getResources().getString(R.string.text_empty_saved));
        } else if (type == FavoriteLocation.Type.Recent) {
            rootView = inflater.inflate(R.layout.recent_list, null);
            final TextView emptyView = (TextView) rootView.findViewById(R.id.placeholder);
            emptyView.setText(getResources().getString(R.string.text_empty_recent));
        } else {
            rootView = inflater.inflate(R.layout.dual_list, null);
            final TextView emptyView3 = (TextView) rootView.findViewById(R.id.placeholder);
            emptyView3.setText(getResources().getString(R.string.text_empty_recent_local));
        }
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and that is swallowed here.
            getActivity().unregisterReceiver(routeAddedReceiver);
        } catch (IllegalArgumentException ex) {
            // ignore "receiver not registered" events
        }
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Only the local types support removal; returning true consumes the long press, and false
        // leaves it unhandled.
        if (type == FavoriteLocation.Type.LocalSavedLocation || type == FavoriteLocation.Type.LocalRecent) {
            showRemoveDialog(position);
            return true;
        }
        return false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(locationsSavedReceiver);
        } catch (IllegalArgumentException ex) {
            // ignore "receiver not registered" events
        }
        try {
            getActivity().unregisterReceiver(routesSentReceiver);
        } catch (IllegalArgumentException ex) {
            // ignore "receiver not registered" events
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume because it may have changed while paused. The
        // saved-locations and routes-sent receivers are registered here and unregistered in onPause.
        locationAdapter.updateCurrentLocation(getActivity());
        reloadCategories();
        refreshMode();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garmin.android.private.EVENT_LOCATIONS_SAVED");
        Context context = getActivity();
        int flags = Context.RECEIVER_NOT_EXPORTED;
        context.registerReceiver(locationsSavedReceiver, filter, flags);

        IntentFilter routesSentFilter = new IntentFilter();
        routesSentFilter.addAction("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT");
        context.registerReceiver(routesSentReceiver, routesSentFilter, flags);

        PhoneLinkApp.navigateTo(getClass());
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("test", true);
    }
    
    @Override
    public void onDismissed(String tag) {
    }
    
    @Override
    public void onCancelled2(String tag) {
    }
    
    @Override
    public void onButtonClicked(String tag, int which, Bundle data) {
        // Only this fragment's removal dialog is handled, and only its Yes button; dismiss and
        // cancel do nothing.
        if (removeDialogTag.equals(tag)) {
            if (which == Dialog.BUTTON_POSITIVE) {
                final int position = data.getInt(POSITION_KEY);
                // Deletes the row at the stored position; the returned list is then superseded by
                // the full reload below.
                locations = favoriteTable.deleteAndFindByName(locations.get(position));
                reloadCategories();
            }
        }
    }
}
