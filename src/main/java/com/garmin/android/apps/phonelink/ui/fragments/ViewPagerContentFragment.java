/*
 * Shows one page of tiles in a list with pull-to-refresh. Tiles and the action listener can arrive
 * before the view exists: setTiles only stores them, and onViewCreated pushes the stored values
 * into the list through updateAdapter. After that, refreshTiles stores new values, updates the
 * existing adapter and ends any pull-to-refresh in progress.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.adapters.TileAdapter;
import com.garmin.android.apps.phonelink.model.TileModel;
import com.garmin.android.apps.phonelink.util.PullToRefreshDelegate;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerContentFragment extends Fragment {
    protected TileAdapter adapter;
    protected ListView listView;
    protected ArrayList<TileModel> tiles = new ArrayList<>();
    protected TileAdapter.TileActionListener listener;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tile_fragment_simple_layout, container, false);

        // A new view brings a new ListView, so the old adapter is dropped here and updateAdapter
        // builds one for it.
        adapter = null;
        listView = (ListView) view.findViewById(R.id.list_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateAdapter();
        PullToRefreshDelegate.INSTANCE.setup(refreshLayout, getActivity());
    }

    private void updateAdapter() {
        // With no view this does nothing, and the stored tiles are applied later in onViewCreated.
        if (listView != null) {
            if (adapter == null) {
                adapter = new TileAdapter(getActivity(), listView, tiles);
                listView.setAdapter(adapter);
                adapter.setTileActionListener(listener);
            } else {
                adapter.setTiles(tiles);
                adapter.setTileActionListener(listener);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTiles(List<TileModel> items, TileAdapter.TileActionListener l) {
        // Items are copied into this fragment's own list, the one handed to the adapter, so later
        // changes to the caller's list do not reach it. An empty list clears the page.
        tiles.clear();
        tiles.addAll(items);
        listener = l;
    }

    public void refreshTiles(List<TileModel> items, TileAdapter.TileActionListener l) {
        setTiles(items, l);
        updateAdapter();
        PullToRefreshDelegate.INSTANCE.onRefreshComplete(refreshLayout);
    }
}
