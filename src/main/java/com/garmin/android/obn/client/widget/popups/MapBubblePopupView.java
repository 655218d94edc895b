/*
 * Shows one place in a popup bubble: name and address labels, a go button, a details button, a
 * more-places label and a menu button that opens a QuickAction of further actions. Callers pass
 * places through setPlace or setPlaces. updateViews then fills the labels and sets button
 * visibility from the enabled action set, and setPlaces also rebuilds the quick action menu,
 * recording which menu position stands for which action. Button and menu clicks go to the
 * MapBubbleListener with the current place and the matching action, so the listener must be set
 * before the go or details button is clicked. saveState and restoreState carry the place list,
 * current place first, and the pick flag through a Bundle.
 */
package com.garmin.android.obn.client.widget.popups;

import app.place.attributes.PlaceAddressAttributes;
import app.place.attributes.PlaceContact;
import app.place.attributes.PlaceTrafficData;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Map bubble showing a place's name and address, with buttons and a quick action menu for it.
 */
public class MapBubblePopupView extends FrameLayout implements View.OnClickListener,
        QuickAction.OnItemClickListener {
    
    /**
     * Receives the bubble's bounds and measured size after each layout pass, and the action chosen
     * for the current place.
     */
    public interface MapBubbleListener {
        void onLayoutChanged(int left, int top, int right, int bottom, int height, int width);
        void onAction(Place place, MapBubbleAction action);
    }
    
    /**
     * Each action owns one distinct bit, so a set of actions can be packed into an int and
     * unpacked with setFromBits.
     */
    public enum MapBubbleAction {
        ACTION_GO(1 << 0), // 00000001
        ACTION_MORE(1 << 1), // 00000010
        ACTION_CALL(1 << 2), // 00000100
        ACTION_DETAILS(1 << 3), // 00001000
        ACTION_SAVE(1 << 4), // 00010000
        ACTION_NEAR(1 << 5), // 00100000
        ACTION_WEATHER(1 << 6),
        ACTION_SOCIAL(1 << 7), // 10000000
        ACTION_START_LOCATION(1 << 8), // For simulator only 
        ;
        
        /**
         * Starts from every action and drops each one whose bit is clear in the argument; for
         * example bits 9 (1 | 8) leave ACTION_GO and ACTION_DETAILS. Bits that belong to no action
         * are ignored.
         */
        public static EnumSet<MapBubbleAction> setFromBits(int bits) {
            EnumSet<MapBubbleAction> set = EnumSet.allOf(MapBubbleAction.class);
            
            for (MapBubbleAction a : values()) {
                if ((a.getBits() & bits) == 0) {
                    set.remove(a);
                }
            }
            return set;
        }

        private final int mBit;

        private MapBubbleAction(int b) {
            mBit = b;
        }

        public int getBits() {
            return mBit;
        }
    }
    
    /**
     * Position of each optional item in the current quick action menu, or -1 when that item was
     * not added; setupQuickAction sets them and onItemClick matches the clicked position against
     * them.
     */
    private int callIndex = -1;
    private int nearIndex = -1;
    private int saveIndex = -1;
    private int socialIndex = -1;
    private int weatherIndex = -1;
    private int startLocationIndex = -1;

    private final Button goButton;
    private final TextView morePlacesButton;
    private final ImageButton menuButton;
    private final ImageButton detailsButton;
    /**
     * Upper bound for label width, computed once at construction from the display width.
     */
    private final int maxWidth;

    private TextView nameView;
    private TextView addressView;
    private Place place;
    private List<Place> places;

    private QuickAction quickAction;
    private MapBubbleListener listener;

    /**
     * When true, setupQuickAction leaves out the social, call, save, near and start-location
     * items, so weather is the only item that can appear.
     */
    private boolean pick;
    /**
     * Enabled actions; starts with every action and is changed through addAction, removeAction and
     * removeActions.
     */
    private final EnumSet<MapBubbleAction> actions = EnumSet.allOf(MapBubbleAction.class);

    private static final String PLACES_KEY = "map_bubble.places";
    private static final String PICK_KEY = "map_bubble.pick";

    public MapBubblePopupView(Context context) {
        this(context, null);
    }

    public MapBubblePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MapBubblePopupView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // For example a display 1080 pixels wide gives a maxWidth of 702.
        maxWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.65f);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view, so the findViewById calls below find its
        // children.
        inflater.inflate(AppResources.LayoutIds.map_bubble_popup, this, true);

        nameView = (TextView) findViewById(AppResources.ViewIds.place_name);
        addressView = (TextView) findViewById(AppResources.ViewIds.place_address);

        goButton = (Button) findViewById(AppResources.ViewIds.go_button);
        goButton.setOnClickListener(this);

        menuButton = (ImageButton) findViewById(AppResources.ViewIds.menu_button);
        menuButton.setOnClickListener(this);

        detailsButton = (ImageButton) findViewById(AppResources.ViewIds.details_button);
        detailsButton.setOnClickListener(this);

        morePlacesButton = (TextView) findViewById(AppResources.ViewIds.more_places_button);
        morePlacesButton.setOnClickListener(this);
    }

    /**
     * True when the place has a contact URI, or has an address whose phone is non-null and
     * non-empty; a phone of length zero counts as no phone.
     */
    private boolean canCall() {
        if (PlaceContact.hasContactUri(place)) {
            return true;
        }
        if (PlaceAddressAttributes.hasAddress(place)) {
            String phone = PlaceAddressAttributes.getAddress(place).getPhone();
            if (phone != null && phone.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing until a place is set. Traffic places show street and title together and the
     * traffic description; coordinate places always show the address row; other places hide the
     * address row when their label is empty.
     */
    private void updateViews() {
        if (place == null) {
            return;
        }

        // Update labels for POI/traffic
        if (place.getType() == Place.PlaceType.TRAFFIC) {
            nameView.setText(getContext().getString(AppResources.StringIds.traffic_name_format,
                    PlaceTrafficData.getStreet(place), place.getTitle()));
            final String description = PlaceTrafficData.getDescription(place);
            addressView.setText(description);
            addressView.setVisibility(View.VISIBLE);
        } else if (place.getType() == Place.PlaceType.COORDINATE) {
            nameView.setText(place.getTitle());

            final String label;
            // A label that is null or only whitespace falls back to getDescription2.
            if (place.getLabel() == null || TextUtils.isEmpty(place.getLabel().trim())) {
                label = place.getDescription2(getContext());
            }
            else {
                label = place.getLabel();
            }
            addressView.setText(label);
            addressView.setVisibility(View.VISIBLE);
        } else {
            nameView.setText(place.getTitle());

            final String label;
            if (place.getLabel() == null || TextUtils.isEmpty(place.getLabel().trim())) {
                label = place.getDescription2(getContext());
            }
            else {
                label = place.getLabel();
            }
            if (TextUtils.isEmpty(label)) {
                addressView.setVisibility(View.GONE);

            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(label);
            }
        }

     // Update button visibility
        final boolean makeGoVisible = place.getType() != Place.PlaceType.TRAFFIC; 
        final boolean makeDetailsVisible = actions.contains(MapBubbleAction.ACTION_DETAILS);
        
        // Update the maximum width based on button visibility
        int width = maxWidth;
        // Labels give up the details button's width plus its left padding; for example maxWidth
        // 702, a button 96 wide with padding 12 leaves 594. getWidth is 0 until the button has
        // been laid out, so before that nothing is subtracted.
        if (makeDetailsVisible) {
            width -= detailsButton.getWidth() + detailsButton.getPaddingLeft();
        }

        nameView.setMaxWidth(width);
        addressView.setMaxWidth(width);
        morePlacesButton.setMaxWidth(width);            

        goButton.setVisibility(actions.contains(MapBubbleAction.ACTION_GO) && makeGoVisible ? View.VISIBLE : View.GONE);
        // quickAction stays null until setPlaces has run setupQuickAction, so the menu button is
        // hidden until then.
        menuButton.setVisibility(quickAction != null && !quickAction.isEmpty() ? View.VISIBLE : View.GONE);
        detailsButton.setVisibility(makeDetailsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new QuickAction each call, adding items in the order social, call, weather, save,
     * near, start location. idx counts the items added, so each stored index equals the position
     * QuickAction later reports on click; for example with pick false, no social item, a phone,
     * and weather, save and near enabled, call is 0, weather 1, save 2, near 3. place must be
     * non-null.
     */
    private void setupQuickAction() {
        quickAction = new QuickAction(getContext());
        callIndex = -1;
        nearIndex = -1;
        saveIndex = -1;
        socialIndex = -1;
        weatherIndex = -1;
        int idx = 0;
        
        Resources res = getContext().getResources();
        
        // The social item is offered only for FOURSQUARE or FACEBOOK places.
        if (!pick && actions.contains(MapBubbleAction.ACTION_SOCIAL)) {
            if (place.getType() == Place.PlaceType.FOURSQUARE || 
                place.getType() == Place.PlaceType.FACEBOOK) {
                ActionItem socialItem = new ActionItem();
                socialItem.setDrawable(res.getDrawable(AppResources.AppIcons.ic_action_social));
                quickAction.addItem(socialItem);
                socialIndex = idx;
                idx++;
            }
        }

        if (!pick && actions.contains(MapBubbleAction.ACTION_CALL) && canCall()) {
            ActionItem callItem = new ActionItem();
            callItem.setDrawable(res.getDrawable(AppResources.AppIcons.ic_action_call));
            quickAction.addItem(callItem);
            callIndex = idx;
            idx++;
        }
        
        if(actions.contains(MapBubbleAction.ACTION_WEATHER)){
            ActionItem weatherItem = new ActionItem();
            weatherItem.setDrawable(res.getDrawable(AppResources.AppIcons.ic_action_weather));
            quickAction.addItem(weatherItem);
            weatherIndex = idx;
            idx++;
        }
        
        // The save item has neither drawable nor title, so QuickAction hides both its icon and its
        // text.
        if (!pick && actions.contains(MapBubbleAction.ACTION_SAVE)) {
            ActionItem saveMenuItem = new ActionItem();
            quickAction.addItem(saveMenuItem);
            saveIndex = idx;
            idx++;
        }

        if (!pick && actions.contains(MapBubbleAction.ACTION_NEAR)) {
            ActionItem nearMenuItem = new ActionItem();
            nearMenuItem.setDrawable(res.getDrawable(AppResources.AppIcons.ic_action_near));
            quickAction.addItem(nearMenuItem);
            nearIndex = idx;
            idx++;
        }

        // Set up menu item for starting simulator from this location only if the gps_simulator
        // preference is enabled.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The simulator item needs the "gps_simulator" preference, which is treated as false when
        // unset.
        boolean allowStartSim = prefs.getBoolean("gps_simulator", false);
        if (!pick && allowStartSim && actions.contains(MapBubbleAction.ACTION_START_LOCATION)) {
            ActionItem startLocationItem = new ActionItem();
            startLocationItem.setDrawable(res.getDrawable(AppResources.AppIcons.ic_action_start_location));
            quickAction.addItem(startLocationItem);
            startLocationIndex = idx;
        }

        // Update views based on whether we have at least one item
        if (quickAction.isEmpty()) {
            // The menu click listener is registered only when the menu has at least one item.
            menuButton.setVisibility(GONE);
        } else {
            menuButton.setVisibility(VISIBLE);
            quickAction.setOnItemClickListener(this);
        }
    }

    /**
     * Restores only when the saved list is non-empty. pick is set before setPlaces so the rebuilt
     * menu honours it.
     */
    public void restoreState(Bundle savedState) {
        ArrayList<Place> thePlaces = savedState.getParcelableArrayList(PLACES_KEY);
        if (thePlaces != null && thePlaces.size() > 0) {
            setPick(savedState.getBoolean(PICK_KEY));
            setPlaces(thePlaces);
        }
    }

    /**
     * Saves nothing when no place is shown. The current place goes first, the order setPlaces
     * expects: place A with others [B, C] saves [A, B, C], which restores as place A and others
     * [B, C].
     */
    public void saveState(Bundle state) {
        if (place != null) {
            final ArrayList<Place> thePlaces = new ArrayList<Place>(places);
            thePlaces.add(0, place);
            state.putParcelableArrayList(PLACES_KEY, thePlaces);
            state.putBoolean(PICK_KEY, pick);
        }
    }

    public Place getPlace() {
        return place;
    }

    // ---------------------------------------------------------------
    // View.OnClickListener Methods
    // ---------------------------------------------------------------

    @Override
    public void onClick(View view) {
        if (view == goButton) {
            listener.onAction(place, MapBubbleAction.ACTION_GO);

        } else if (view == menuButton) {
            quickAction.show(view);

        } else if (view == morePlacesButton) {
            final ArrayList<Place> thePlaces = new ArrayList<Place>(places);
            thePlaces.add(0, place);

        } else if (view == detailsButton) {
            listener.onAction(place, MapBubbleAction.ACTION_DETAILS);
        }
    }

    // ---------------------------------------------------------------
    // QuickAction.OnItemClickListener Methods
    // ---------------------------------------------------------------

    @Override
    public void onItemClick(int which) {
        // Positions are checked in this order; indexes left at -1 never match because QuickAction
        // positions start at 0.
        if (callIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_CALL);

        } else if (nearIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_NEAR);

        } else if (saveIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_SAVE);
            // The menu is rebuilt from the current place and actions after the listener handles
            // the save, which also refreshes the stored indexes.
            setupQuickAction();

        } else if (socialIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_SOCIAL);
            
        } else if (weatherIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_WEATHER);
        
        } else if (startLocationIndex == which) {
            listener.onAction(place, MapBubbleAction.ACTION_START_LOCATION);
        }
    }
    // ---------------------------------------------------------------
    // FrameLayout Methods
    // ---------------------------------------------------------------

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass lays out first so the measured height and width reported to the listener
        // are current.
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            listener.onLayoutChanged(left, top, right, bottom, getMeasuredHeight(),
                    getMeasuredWidth());
        }
    }

    // ---------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------

    public void addAction(MapBubbleAction action) {
        // Adding or removing actions refreshes labels and buttons but not the quick action menu,
        // whose items change only on the next setPlaces.
        actions.add(action);
        updateViews();
    }

    public void removeAction(MapBubbleAction action) {
        actions.remove(action);
        updateViews();
    }

    public void removeActions(EnumSet<MapBubbleAction> actionsToRemove) {
        actions.removeAll(actionsToRemove);
        updateViews();
    }

    public void setAddress(String address) {
        // The text set here lasts until the next updateViews, which rewrites the address row from
        // the place.
        if (addressView == null) {
            addressView = new TextView(getContext());
        }
        addressView.setText(address);
    }

    public void setMapBubbleListener(MapBubbleListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        if (nameView == null) {
            nameView = new TextView(getContext());
        }
        nameView.setText(name);
    }

    /**
     * Changing pick refreshes the views only; the menu keeps the items built with the previous
     * flag until setPlaces runs again.
     */
    public void setPick(boolean flag) {
        pick = flag;
        if (place != null) {
            updateViews();
        }
    }

    /**
     * Shows a single place with no others and hides the more-places label. The quick action menu
     * is not rebuilt, so any menu from an earlier setPlaces stays.
     */
    public void setPlace(Place thePlace) {
        place = thePlace;
        places = Collections.emptyList();

        morePlacesButton.setVisibility(GONE);
        updateViews();
    }

    public void setPlaces(List<Place> thePlaces) {
        // The list must be non-empty: its first element becomes the current place and the rest are
        // copied; a one-element list [A] shows A with the more-places label hidden.
        place = thePlaces.get(0);
        if (thePlaces.size() > 1) {
            places = new ArrayList<Place>(thePlaces.subList(1, thePlaces.size()));
            morePlacesButton.setVisibility(VISIBLE);
        } else {
            places = Collections.emptyList();
            morePlacesButton.setVisibility(GONE);
        }
        updateViews();
        setupQuickAction();

    }
}
