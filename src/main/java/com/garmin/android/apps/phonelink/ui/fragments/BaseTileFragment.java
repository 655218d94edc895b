/*
 * Shows a list of tiles under a fixed header row of three tiles and turns tile clicks into dialogs
 * or activity launches. The host activity is kept from onAttach and, if it implements
 * ServerMessageProvider, supplies the message handed to ServerMessagesActivity. setTileItems needs
 * tileList from onCreateView: it adds the header once, creates the TileAdapter on first use and
 * later only swaps its items. Header tiles use this fragment as their click listener, and onClick
 * passes views with id tile_content, together with the Integer in their tag, to onTileClicked,
 * which TileAdapter also calls.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.dao.SubscriptionInfoRepository;
import com.garmin.android.apps.phonelink.activities.ServerMessagesActivity;
import com.garmin.android.apps.phonelink.bussiness.adapters.TileAdapter;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.apps.phonelink.model.SubscriptionInfo;
import com.garmin.android.apps.phonelink.model.TileModel;
import com.garmin.android.apps.phonelink.ui.widget.BadgeButton;
import com.garmin.android.apps.phonelink.ui.widget.Tile;
import com.garmin.android.apps.phonelink.util.DialogFragmentUtil;
import com.garmin.android.apps.phonelink.util.PackageIntentHelper;

import java.util.ArrayList;

/**
 * Base tile fragment
 */
public class BaseTileFragment extends Fragment implements View.OnClickListener, TileAdapter.TileActionListener, DialogFragmentUtil.DialogListener {
    private static final String TAG = BaseTileFragment.class.getSimpleName();
    /**
     * Tag that ties the store dialog to its result in onDialogResult; dialogs shown with a null
     * tag never match it.
     */
    private static final String virbDialogTag = "dialog_garmin_virb";
    protected Activity activity;
    protected TileAdapter tileAdapter;
    protected ListView tileList;
    protected BadgeButton badgeButton; // badge of the "recently found" tile
    protected ServerMessageProvider callback;

    /**
     * Fragment apis
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        try {
            // If the host does not implement ServerMessageProvider, the exception is only logged
            // and callback stays null, so the server message screen is started with a null message
            // extra.
            callback = (ServerMessageProvider) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, " onAttach() Activities using BaseTileFragment should implement the FragmentCallbackListener interface " + e.getLocalizedMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tile_fragment_simple_layout, container, false);
        // The layout's root view must be a ListView, or this cast throws.
        this.tileList = (ListView) view;

        return view;
    }

    @Override
    public void onDestroyView() {
        // After a new onCreateView, the next setTileItems builds a fresh adapter and header,
        // because the new ListView starts with no header views.
        tileAdapter = null;
        tileList = null;
        badgeButton = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After detach, onTileClicked skips its launch branch, which checks activity for null.
        activity = null;
        callback = null;
        super.onDetach();
    }

    /**
     * public apis
     */

    /**
     * Instantiates or initialize the tile list adapter
     *
     * @param items the tile items to setup
     */
    public void setTileItems(ArrayList<TileModel> items) {

        // The header is added before setAdapter because ListView before Android 4.4 rejects
        // addHeaderView once an adapter is set.
        addHeaderTiles(this);
        if (this.tileAdapter == null) {
            this.tileAdapter = new TileAdapter(activity, tileList, items);
            tileList.setAdapter(tileAdapter);
            this.tileAdapter.setActionListener(this);
        } else {
            // Reuses the existing adapter, so scroll position and header stay in place while the
            // rows change.
            this.tileAdapter.setItems(items);
            this.tileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * DialogFragmentUtil.DialogListener callbacks
     */
    @Override
    public void onDialogDismiss(String tag) {
        // Do nothing
    }

    @Override
    public void onDialogCancel(String tag) {
        // Do nothing
    }

    @Override
    public void onDialogResult(String tag, int which, Bundle extras) {
        if (virbDialogTag.equals(tag)) {
            switch (which) {
                // Only the positive button acts; it opens the store page given by the market URI,
                // and other buttons do nothing.
                case DialogInterface.BUTTON_POSITIVE:
                    Intent virbMarketIntent = new Intent(Intent.ACTION_VIEW);
                    virbMarketIntent.setData(Uri.parse("market://details?id=com.garmin.android.apps.virb"));
                    startActivity(virbMarketIntent);
                    break;
            }
        }
    }

    /**
     * tile helpers & callbacks
     */

    /**
     * Adds the header row with the last mile, saved locations and recently found tiles
     */
    protected void addHeaderTiles(View.OnClickListener onClickListener) {
        // The header-count check means repeated setTileItems calls on the same list add the row
        // only once.
        if (tileList.getHeaderViewsCount() == 0) {
            LinearLayout header = new LinearLayout(activity);

            header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // The three tiles below share this row, against a weight sum of 3.
            header.setWeightSum(3);

            Tile mile = new Tile(activity, header, 1);
            mile.setup(R.string.last_mile, R.drawable.spl_mainmenu_icon_lastmile, onClickListener, R.id.last_mile);

            Tile savedLocations = new Tile(activity, header, 1);
            savedLocations.setup(R.string.dashboard_saved_locations, R.drawable.spl_mainmenu_icon_saved, onClickListener, R.id.saved);

            Tile encounters = new Tile(activity, header, 1);
            // Only this tile gets the extra true argument, and its badge_button is kept in
            // badgeButton for setBadgeText.
            encounters.setup(R.string.dashboard_recently_found, R.drawable.spl_mainmenu_icon_recent, onClickListener, R.id.recents, true);

            badgeButton = (BadgeButton) encounters.findViewById(R.id.badge_button);
            tileList.addHeaderView(header);
        }
    }

    /**
     * Sets the text of the "recently found" badge
     */
    public void setBadgeText(String txt) {
        // Before the header exists, or after onDestroyView, badgeButton is null and the text is
        // dropped.
        if (badgeButton != null) {
            badgeButton.setText(txt);
        }
    }

    /**
     * TileAdapter callback
     */

    @Override
    public void onTileClicked(int tileId) {

        LiveServiceCategory category = LiveServiceCategory.fromTileId(tileId);
        Intent intent = null;
        // Checked first, so last_mile and server_message tiles show only an error dialog while not
        // authenticated, and nothing is started.
        if ((tileId == R.id.last_mile || tileId == R.id.server_message) && !MobileAppAuthService.authenticated) {
            DialogFragmentUtil.showDialog(getActivity().getSupportFragmentManager(),
                    DialogFragmentUtil.createAlertDialog(getActivity(),
                            DialogFragmentUtil.unsetValue, R.string.authentication_error, R.string.lbl_ok, true),
                    null);
        } else if (tileId == R.id.garmin_virb) {
            DialogFragmentUtil.showDialog(getActivity().getSupportFragmentManager(),
                    DialogFragmentUtil.createAlertDialog(getActivity(),
                            R.string.virb_app_name,
                            R.string.spl_main_menu_get_garmin_virb_alert_message,
                            R.string.spl_main_menu_get_garmin_virb_alert_action,
                            R.string.lbl_cancel, true),
                    virbDialogTag);
        } else if (activity != null) {

            // UNKNOWN means the tile has no live service, so it opens its own intent with no
            // subscription check.
            if (category == LiveServiceCategory.UNKNOWN) {
                // no category so no live service
                intent = PackageIntentHelper.createIntent(tileId, activity);
            } else {
                SubscriptionInfoRepository repository = (SubscriptionInfoRepository) PhoneLinkApp.getInstance().getDataManager().getRepository(SubscriptionInfo.class);
                // The subscription is looked up by the category's ordinal, so the repository's
                // keys depend on the enum's declaration order.
                SubscriptionInfo info = repository.getSubscriptionInfo(category.ordinal());
                // Example: Subscribed with expiration 0 counts as not activated and goes to the
                // account screen; Free opens the service whatever the expiration.
                if ((info.getStatus() == SubscriptionStatus.Subscribed && info.getExpirationTime() > 0) || info.getStatus() == SubscriptionStatus.Free) {
                    // User is activated - send them to their Live Service
                    intent = PackageIntentHelper.createIntent(tileId, activity);
                } else {
                    // Send them to their account
                    intent = PackageIntentHelper.createIntent(R.id.my_account, activity);
                    // The account screen gets the category id, so it can open on the service that
                    // was tapped.
                    intent.putExtra("extra.category.id", category.getId());
                }
            }

            // The message screen is started in addition to any intent built above, so one click
            // can start two activities.
            if (tileId == R.id.server_message) {
                Intent messageIntent = new Intent(activity, ServerMessagesActivity.class);
                messageIntent.putExtra("server.message.key", (callback != null) ? callback.getServerMessage() : null);
                startActivity(messageIntent);
            }

            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * View.OnClickListener
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tile_content: {
                // The tag must hold an Integer tile id; any other tag makes this cast throw.
                onTileClicked((Integer) v.getTag());
            }
            break;

        }
    }

    /**
     * Interface that provides access to the latest server message
     */
    public static interface ServerMessageProvider {
        /**
         * Its result, null included, is put unchanged into the server.message.key extra when the
         * server message tile is clicked.
         */
        ServerMessage getServerMessage();
    }
}
