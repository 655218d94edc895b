/*
 * Home screen built as a ListView. It has a header row of three fixed tiles (messages, weather,
 * and map with a badge) and grid rows from a TileGridAdapter. populateList adds the header once
 * and then creates or updates the adapter. Clicks on both the grid and the header go to
 * onTileClick. That method shows a dialog for the messages tile when authentication failed and for
 * the VIRB tile. Otherwise it builds an intent from the tile id and the stored subscription status
 * of the tile's category. The host activity and its optional ServerMessageProvider are kept from
 * onAttach until onDetach, and the view fields are cleared in onDestroyView.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.activities.ServerMessagesActivity;
import com.garmin.android.apps.phonelink.bussiness.adapters.TileGridAdapter;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServerMessage;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.apps.phonelink.model.TileData;
import com.garmin.android.apps.phonelink.ui.widget.BadgeButton;
import com.garmin.android.apps.phonelink.ui.widget.Tile;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;

import java.util.ArrayList;

public class TileFragment extends Fragment implements TileGridAdapter.OnTileClickListener, View.OnClickListener, DialogUtils.DialogListener {

    private static final String TAG = "b";

    /**
     * Dialog tag that onButtonClicked matches to know a positive click came from the VIRB install
     * prompt.
     */
    private static final String VIRB_DIALOG_TAG = "dialog_garmin_virb";


    protected ListView listView;
    protected BadgeButton badgeButton;

    protected TileGridAdapter adapter;

    protected Activity activity;
    /**
     * Null when the host activity does not implement ServerMessageProvider.
     */
    protected ServerMessageProvider callbacks;

    public interface ServerMessageProvider {
        ServerMessage getServerMessage();
    }

    protected void addHeaderTiles(View.OnClickListener handler) {
        // populateList calls this every time, and the header count check adds the header only once
        // per list view.
        if (listView.getHeaderViewsCount() == 0) {
            LinearLayout tileContainer = new LinearLayout(activity);
            tileContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // A weight sum of 3 for the three tiles added below.
            tileContainer.setWeightSum(3);

            new Tile(activity, tileContainer, 1).bind(R.string.home_tile_title_messages, R.drawable.ic_tile_message, handler, R.id.messages_tile_id);
            new Tile(activity, tileContainer, 1).bind(R.string.home_tile_title_weather, R.drawable.ic_tile_weather, handler, R.id.weather_tile_id);
            Tile mapTile = new Tile(activity, tileContainer, 1);
            mapTile.bindWithVisibility(R.string.home_tile_title_map, R.drawable.ic_tile_map, handler, R.id.map_tile_id, true);
            // Only the map tile's badge is kept; setBadgeText writes to it.
            badgeButton = (BadgeButton) mapTile.findViewById(R.id.badge_button_id);
            listView.addHeaderView(tileContainer);
        }
    }

    public void setBadgeText(String badgeText) {
        // The badge is null before the header is built and after onDestroyView, so calls made then
        // are ignored.
        if (badgeButton != null) {
            badgeButton.setText(badgeText);
        }

    }

    public void populateList(ArrayList<TileData> items) {
        // Passing this routes header tile clicks through onClick.
        addHeaderTiles(this);

        // The adapter is null on the first call and again after onDestroyView, so a recreated list
        // view gets a new adapter.
        if (adapter == null) {
            adapter = new TileGridAdapter(activity, listView, items);
            listView.setAdapter(adapter);
            adapter.setOnTileClickListener(this);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled2(String dialogTag) {

    }

    @Override
    public void onButtonClicked(String dialogTag, int button, Bundle payload) {
        // Only the positive button of the VIRB dialog opens the store page; other dialogs and
        // buttons do nothing.
        if (VIRB_DIALOG_TAG.equals(dialogTag) && button == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData((Uri.parse("market://details?id=com.garmin.android.apps.virb")));
            startActivity(intent);
        }
    }

    // DialogUtils.DialogListener
    @Override
    public void onDismissed(String dialogTag) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keep the host activity; a host that does not implement the callback
        // interface is tolerated and leaves the callbacks unset
        this.activity = activity;
        try {
            callbacks = (ServerMessageProvider) activity;
        } catch (ClassCastException e) {
            String message = " onAttach() Activities using BaseTileFragment should implement the FragmentCallbackListener interface " + e.getLocalizedMessage();
        }
    }

    @Override
    public void onClick(View v) {
        // Only views with the itemContainer id are handled, and their tag must hold the tile id as
        // an Integer.
        if (v.getId() == R.id.itemContainer) {
            onTileClick((int) v.getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.grid_view, container, false);
        // The root of the grid_view layout is itself the ListView.
        listView = (ListView) rootView;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing these makes the next populateList after view recreation build a new header and
        // adapter.
        adapter = null;
        listView = null;
        badgeButton = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        activity = null;
        callbacks = null;
        super.onDetach();
    }

    @Override
    public void onTileClick(int tileId) {
        final Intent intent;
        LiveServiceCategory category = LiveServiceCategory.fromTileId(tileId);
        // The messages tiles need a successful authentication. Without it, a lost-subscription
        // dialog is shown with a null tag, so onButtonClicked ignores its buttons.
        if ((tileId == R.id.messages_tile_id || tileId == R.id.feature_item_messages) && !MobileAppAuthService.authSucceeded) {
            DialogUtils.showDialog(getActivity().getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(getActivity(), DialogUtils.unsetValue, R.string.dialog_auth_lost_subscription_line1, R.string.ok, true), null);
            return;
        } else if (tileId == R.id.feature_item_virb) {
            DialogUtils.showDialog(getActivity().getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(getActivity(), R.string.virb_tile_subtitle, R.string.virb_install_prompt,
                            R.string.install, R.string.cancel, true), VIRB_DIALOG_TAG);
            return;
        } else if (activity == null) {
            return;
        }

        // Tiles with no live service category open their own action directly.
        if (category == LiveServiceCategory.UNKNOWN) {
            intent = IntentUtils.createIntentForAction(tileId, activity);
        } else {
            ServiceSubscriptionTable serviceSubscriptionTable = (ServiceSubscriptionTable) PhoneLinkApp.getInstance().getDatabase().getTable(LiveService.class);
            // The service row is looked up by the enum ordinal, so reordering LiveServiceCategory
            // changes which row each tile reads.
            LiveService liveService = serviceSubscriptionTable.getServiceByCategory(category.ordinal());

            // The tile's own screen opens only for a Free service, or a Subscribed one with an
            // expiration date (stored as its last update time) above 0. Otherwise the category screen
            // opens with the category id as an extra.
            if ((liveService.getStatus() == SubscriptionStatus.Subscribed && liveService.getLastUpdateTime() > 0) || liveService.getStatus() == SubscriptionStatus.Free) {
                intent = IntentUtils.createIntentForAction(tileId, activity);
            } else {
                // For example, a Subscribed service whose last update time is 0 lands here and
                // opens the category screen.
                intent = IntentUtils.createIntentForAction(R.id.category_tile_id, activity);
                intent.putExtra("extra.category.id", category.getId());
            }
        }

        // The messages feature item also starts ServerMessagesActivity with the provider's
        // message, or null when there is no provider. It is started before the tile's own intent,
        // so two activities start.
        if (tileId == R.id.feature_item_messages) {
            Intent serverIntent = new Intent(activity, ServerMessagesActivity.class);
            ServerMessage extra = null;
            if (callbacks != null) {
                extra = callbacks.getServerMessage();
            }
            serverIntent.putExtra("server.message.key", extra);
            startActivity(serverIntent);
        }

        // A null intent from IntentUtils is skipped.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
