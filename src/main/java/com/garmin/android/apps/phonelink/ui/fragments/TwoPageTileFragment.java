/*
 * Shows tiles across a two-page swiper beneath a fixed row of three header tiles. setTileItems is
 * the entry point: it adds the header row once, then either builds the inner page adapter from the
 * full tile list or hands a new list to the existing adapter. The adapter splits tiles by
 * isPrimary, with primary ones on page 0 and the rest on page 1, and sorts page 1 into a fixed
 * order of known titles. Each page is a ViewPagerContentFragment cached per position, so later
 * updates refresh the existing page fragments instead of replacing them. Views and adapter are
 * cleared in onDestroyView, so a recreated view gets a fresh adapter on the next setTileItems
 * call.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.aj;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.adapters.TileAdapter;
import com.garmin.android.apps.phonelink.model.TileModel;
import com.garmin.android.apps.phonelink.ui.widget.BadgeButton;
import com.garmin.android.apps.phonelink.ui.widget.CirclePageIndicator;
import com.garmin.android.apps.phonelink.ui.widget.HeaderTile;
import com.garmin.android.apps.phonelink.util.DialogFragmentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TwoPageTileFragment extends BaseTileFragment implements DialogFragmentUtil.DialogListener {

    private static final String TAG2 = TwoPageTileFragment.class.getSimpleName();

    protected LinearLayout tileContainer;
    protected CirclePageIndicator pageIndicator;

    private ViewPager viewPager;
    private TilePagerAdapter pagerAdapter;
    private SharedPreferences preferences;

    /**
     * Page fragments are cached in the fragments array keyed by position. tiles is the whole list,
     * not a per-page list, and each page's share is recomputed from it on every getItem or
     * updateTiles call.
     */
    class TilePagerAdapter extends aj {
        private static final int FIRST_PAGE = 0;
        private static final int SECOND_PAGE = 1;
        /**
         * THIRD_PAGE is not used as a page index here; it only seeds the first slot for unknown
         * tiles in orderTiles, 4 + 3 = 7, just past the fixed slots 0 to 6.
         */
        private static final int THIRD_PAGE = 4;
        /**
         * Fixed at two pages; getCount, updateTiles and the initial capacity of fragments all read
         * it.
         */
        private int pageCount = 2;
        private SparseArray<Fragment> fragments;
        private ArrayList<TileModel> tiles;
        private TileAdapter.TileActionListener listener;

        TilePagerAdapter(FragmentManager fm, ArrayList<TileModel> tiles, TileAdapter.TileActionListener listener) {
            super(fm);
            this.tiles = tiles;
            fragments = new SparseArray<Fragment>(pageCount);
            this.listener = listener;
        }

        /**
         * Pages whose fragment has not been created yet are skipped, and getItem builds them later
         * from the list stored here. Page 1 is ordered the same way as in getItem, so both paths
         * show the same order.
         */
        public void updateTiles(ArrayList<TileModel> tiles) {
            Log.i(TAG2, "mTiles.size() = " + this.tiles.size() + ", updateState " + tiles);
            this.tiles = tiles;
            ViewPagerContentFragment dlFragment = null;
            List<TileModel> pageTiles = null;
            for (int index = 0; index < pageCount; index++) {
                pageTiles = tilesForPage(index);
                dlFragment = (ViewPagerContentFragment) fragments.get(index);
                if(dlFragment != null) {
                    if(index == SECOND_PAGE) {
                        dlFragment.refreshTiles(orderTiles(pageTiles), listener);
                    } else {
                        dlFragment.refreshTiles(pageTiles, listener);
                    }
                }
            }
        }

        // Known tiles take fixed slots; any others follow in their original order.
        private List orderTiles(List<TileModel> orderTiles) {

            // A TreeMap iterates by ascending key, which turns the slot numbers below into the
            // final order.
            Map<Integer, TileModel> tileMap = new TreeMap<>();
            List<TileModel> safePageTiles = orderTiles;
            // Unknown tiles get keys 7, 8, 9 and so on in the order met. For example, input [X,
            // weather alerts, traffic conditions] maps X to 7, weather alerts to 4 and traffic
            // conditions to 0, giving [traffic conditions, weather alerts, X].
            int arbitraryPosition = THIRD_PAGE + 3;
            for (TileModel tile : safePageTiles) {
                // Titles are compared with localized strings through the outer fragment's
                // getString. If two tiles share a known title, the later one replaces the earlier
                // at that key, and the earlier one is left out of the result.
                if (tile.getTitle()
                        .equals(getString(R.string.traffic_conditions))) {
                    tileMap.put(0, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.nearby_parking))) {
                    tileMap.put(1, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.safety_camera))) {
                    tileMap.put(2, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.traffic_cameras))) {
                    tileMap.put(3, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.weather_alerts))) {
                    tileMap.put(4, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.my_account))) {
                    tileMap.put(5, tile);
                } else if (tile.getTitle()
                        .equals(getString(R.string.virb_app_name))) {
                    tileMap.put(6, tile);
                } else {
                    tileMap.put(arbitraryPosition, tile);
                    arbitraryPosition++;

                }
            }

            List<TileModel> tileList = new ArrayList<>();
            for (Map.Entry<Integer, TileModel> tile : tileMap.entrySet()) {
                tileList.add(tile.getValue());
            }

            return tileList;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG2, " getItem " + position);
            // A cached fragment is refreshed in place. A new one only stores its tiles, because
            // its list view does not exist until its own view is created.
            ViewPagerContentFragment dlFragment = (ViewPagerContentFragment) fragments.get(position);
            List<TileModel> tilesA = tilesForPage(position);

            if (position == SECOND_PAGE) {
                tilesA = orderTiles(tilesA);
            }
            Log.i(TAG2, " getItem adding tiles");
            Log.d(TAG2, " getItem tiles : " + tilesA);
            if (dlFragment == null) {
                dlFragment = new ViewPagerContentFragment();
                dlFragment.setTiles(tilesA, listener);
                fragments.put(position, dlFragment);
            } else {
                dlFragment.refreshTiles(tilesA, listener);
            }

            return dlFragment;
        }

        /**
         * Position 0 gets the primary tiles. Any other position, including 1, gets the non-primary
         * ones. Input order is kept, and an empty tile list gives an empty page.
         */
        private List<TileModel> tilesForPage(int position) {
            List<TileModel> pageTiles = new ArrayList<>();

            for (TileModel tile : tiles) {
                switch (position) {
                    case FIRST_PAGE:
                        if (tile.isPrimary()) {
                            pageTiles.add(tile);
                        }
                        break;
                    case SECOND_PAGE:
                    default:
                        if (!tile.isPrimary()) {
                            pageTiles.add(tile);
                        }
                }
            }

            return pageTiles;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.tile_fragment_two_page_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without viewPager, setTileItems still builds the adapter but does not attach it to a
        // pager or indicator.
        tileContainer = (LinearLayout) view.findViewById(R.id.topLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.page_indicator);
    }

    @Override
    public void onDestroyView() {
        // Clearing pagerAdapter along with the views means the next setTileItems after the view is
        // recreated builds and attaches a new adapter. Otherwise it would update one bound to the
        // old pager.
        tileContainer = null;
        viewPager = null;
        pagerAdapter = null;
        pageIndicator = null;

        super.onDestroyView();
    }

    @Override
    public void setTileItems(ArrayList<TileModel> items) {
        // Runs on every update, and addHeaderTiles skips the work once the header row has
        // children. The fragment serves both as the header click listener and as the tile action
        // listener passed to the adapter.
        addHeaderTiles(this);
        if (pagerAdapter == null) {
            pagerAdapter = new TilePagerAdapter(getChildFragmentManager(), items, this);
            if (viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
                pageIndicator.setViewPager(viewPager);
            }
        } else {
            pagerAdapter.updateTiles(items);
        }
    }

    @Override
    protected void addHeaderTiles(View.OnClickListener headerTileListener) {
        // Headers are added only when the container exists and is still empty, so a call made
        // after the row is filled adds nothing.
        if ((tileContainer != null) && (tileContainer.getChildCount() <= 0)) {
            HeaderTile headerTile = null;

            headerTile = new HeaderTile(activity, tileContainer, 1.0F);
            headerTile.setup(R.string.last_mile,
                    R.drawable.spl_mainmenu_icon_lastmile,
                    headerTileListener,
                    R.id.last_mile
            );

            headerTile = new HeaderTile(activity, tileContainer, 1.0F);
            headerTile.setup(R.string.dashboard_saved_locations,
                    R.drawable.spl_mainmenu_icon_saved,
                    headerTileListener,
                    R.id.saved
            );

            headerTile = new HeaderTile(activity, tileContainer, 1.0F);
            headerTile.setupWithBadge(R.string.dashboard_recently_found,
                    R.drawable.spl_mainmenu_icon_recent,
                    headerTileListener,
                    R.id.recents, true
            );
            // Only the third tile has a badge, and its badge button is kept in the inherited
            // badgeButton field.
            badgeButton = (BadgeButton) headerTile.findViewById(R.id.badge_button);
        }
    }
}
