/*
 * Maps data binding layout resource ids and view tags to binding classes for eleven layouts.
 * getDataBinder turns a resource id into a local constant through layoutIdsBySparseId. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" text and builds the
 * matching binding, throwing if the tag is missing or differs. getLayoutId goes the other way,
 * from a tag to a resource id through LayoutIdMap, and getPropertyName turns a property id into
 * its name through PropertyNames. All three tables are filled in static initializers and are only
 * read afterwards.
 */
package com.garmin.android.apps.phonelink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.databinding.GcmSetupBindingImpl;
import com.garmin.android.apps.phonelink.databinding.ActionRowBinding;
import com.garmin.android.apps.phonelink.databinding.LiveTrackRunningBindingImpl;
import com.garmin.android.apps.phonelink.databinding.LiveTrackRunningBinding2;
import com.garmin.android.apps.phonelink.databinding.SettingsItemBinding;
import com.garmin.android.apps.phonelink.databinding.EditTextBinding;
import com.garmin.android.apps.phonelink.databinding.InputBarBinding;
import com.garmin.android.apps.phonelink.databinding.WatchAppSetupBinding2;
import com.garmin.android.apps.phonelink.databinding.MainScreenBindingImpl;
import com.garmin.android.apps.phonelink.databinding.ListPanelBinding2;
import com.garmin.android.apps.phonelink.databinding.ToggleButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get gives 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_DEVICESELECTION = 1;

  private static final int LAYOUT_GCMSETUP = 2;

  private static final int LAYOUT_LIVETRACKENDED = 3;

  private static final int LAYOUT_LIVETRACKINVITE = 4;

  private static final int LAYOUT_LIVETRACKRUNNING = 5;

  private static final int LAYOUT_LIVETRACKSTATUS = 6;

  private static final int LAYOUT_LIVETRACKUSERNAME = 7;

  private static final int LAYOUT_MAINSCREEN = 8;

  private static final int LAYOUT_MAINSCREENNOTIFICATION = 9;

  private static final int LAYOUT_UNIFIEDSEARCH = 10;

  private static final int LAYOUT_WATCHAPPSETUP = 11;

  /**
   * Keyed by resource id, with values 1 to 11 from the constants above; the capacity of 11 holds
   * one entry per layout.
   */
  private static final SparseIntArray layoutIdsBySparseId = new SparseIntArray(11);

  static {
    // For example, R.layout.gcm_setup maps to 2, which getDataBinder later pairs with the tag
    // "layout/gcm_setup_0".
    layoutIdsBySparseId.put(R.layout.device_selection, LAYOUT_DEVICESELECTION);
    layoutIdsBySparseId.put(R.layout.gcm_setup, LAYOUT_GCMSETUP);
    layoutIdsBySparseId.put(R.layout.live_track_ended, LAYOUT_LIVETRACKENDED);
    layoutIdsBySparseId.put(R.layout.live_track_invite, LAYOUT_LIVETRACKINVITE);
    layoutIdsBySparseId.put(R.layout.live_track_running, LAYOUT_LIVETRACKRUNNING);
    layoutIdsBySparseId.put(R.layout.live_track_status, LAYOUT_LIVETRACKSTATUS);
    layoutIdsBySparseId.put(R.layout.live_track_username, LAYOUT_LIVETRACKUSERNAME);
    layoutIdsBySparseId.put(R.layout.main_screen, LAYOUT_MAINSCREEN);
    layoutIdsBySparseId.put(R.layout.main_screen_notification_layout, LAYOUT_MAINSCREENNOTIFICATION);
    layoutIdsBySparseId.put(R.layout.unified_search_layout, LAYOUT_UNIFIEDSEARCH);
    layoutIdsBySparseId.put(R.layout.watch_app_setup, LAYOUT_WATCHAPPSETUP);
  }

  @Override
  public List<DataBinderMapper> getDataBinderMappers() {
    // Returns a list holding one further mapper, from the androidx base adapters library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String getPropertyName(int id) {
    // SparseArray.get returns null for an id that is not in the table, such as 39 or any negative
    // id.
    return PropertyNames.propertyNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.live_track_status gives 6, and a view tagged "layout/live_track_status_0"
    // then yields a SettingsItemBinding. A resource id not in the table gives 0 and falls through
    // to the null return.
    int localizedLayoutId = layoutIdsBySparseId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICESELECTION: {
          // Binding class names do not follow the layout names, so check this switch for which
          // class serves each layout.
          if("layout/device_selection_0".equals(tag)) {
            return new ListPanelBinding2(bindingComponent, view);
          }
          // Only the exact text is accepted; a tag with a different suffix, such as
          // "layout/device_selection_1", throws here.
          throw new IllegalArgumentException("The tag for device_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_GCMSETUP: {
          if("layout/gcm_setup_0".equals(tag)) {
            return new GcmSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gcm_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETRACKENDED: {
          if("layout/live_track_ended_0".equals(tag)) {
            return new ActionRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_track_ended is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETRACKINVITE: {
          if("layout/live_track_invite_0".equals(tag)) {
            return new LiveTrackRunningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_track_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETRACKRUNNING: {
          if("layout/live_track_running_0".equals(tag)) {
            return new LiveTrackRunningBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_track_running is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETRACKSTATUS: {
          if("layout/live_track_status_0".equals(tag)) {
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_track_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETRACKUSERNAME: {
          if("layout/live_track_username_0".equals(tag)) {
            return new EditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_track_username is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSCREEN: {
          if("layout/main_screen_0".equals(tag)) {
            return new MainScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSCREENNOTIFICATION: {
          if("layout/main_screen_notification_layout_0".equals(tag)) {
            return new ToggleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_screen_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSEARCH: {
          if("layout/unified_search_layout_0".equals(tag)) {
            return new InputBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unified_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHAPPSETUP: {
          if("layout/watch_app_setup_0".equals(tag)) {
            return new WatchAppSetupBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for watch_app_setup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutIdsBySparseId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsBySparseId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding, so every call that
      // does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same value as an unknown tag.
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Unboxes the stored resource id; a tag that is not in the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table of the eleven tag-to-layout pairs. Being a nested class, it is only loaded on
   * first use, in getLayoutId.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/device_selection_0", R.layout.device_selection);
      layoutIds.put("layout/gcm_setup_0", R.layout.gcm_setup);
      layoutIds.put("layout/live_track_ended_0", R.layout.live_track_ended);
      layoutIds.put("layout/live_track_invite_0", R.layout.live_track_invite);
      layoutIds.put("layout/live_track_running_0", R.layout.live_track_running);
      layoutIds.put("layout/live_track_status_0", R.layout.live_track_status);
      layoutIds.put("layout/live_track_username_0", R.layout.live_track_username);
      layoutIds.put("layout/main_screen_0", R.layout.main_screen);
      layoutIds.put("layout/main_screen_notification_layout_0", R.layout.main_screen_notification_layout);
      layoutIds.put("layout/unified_search_layout_0", R.layout.unified_search_layout);
      layoutIds.put("layout/watch_app_setup_0", R.layout.watch_app_setup);
    }
  }

  /**
   * Property ids run from 0 to 38 with no gaps, 39 entries in all. Like LayoutIdMap, this table is
   * loaded on first use, in getPropertyName.
   */
  private static class PropertyNames {
    static final SparseArray<String> propertyNames = new SparseArray<String>(39);

    static {
      // Id 0 is the "_all" entry, separate from the 38 named properties.
      propertyNames.put(0, "_all");
      propertyNames.put(1, "adapter");
      propertyNames.put(2, "addEmailClickListener");
      propertyNames.put(3, "addEmailEnabled");
      propertyNames.put(4, "cancelClickListener");
      propertyNames.put(5, "contactClickListener");
      propertyNames.put(6, "contactsAdapter");
      propertyNames.put(7, "continueClickListener");
      propertyNames.put(8, "continueEnabled");
      propertyNames.put(9, "deviceConnected");
      propertyNames.put(10, "dispatch");
      propertyNames.put(11, "doneClickListener");
      propertyNames.put(12, "email");
      propertyNames.put(13, "emailEditorActionListener");
      propertyNames.put(14, "emptyView");
      propertyNames.put(15, "firstTimeSetup");
      propertyNames.put(16, "handler");
      propertyNames.put(17, "installAppClickListener");
      propertyNames.put(18, "inviteesCount");
      propertyNames.put(19, "inviteesLongClickListener");
      propertyNames.put(20, "inviteesVisible");
      propertyNames.put(21, "inviteesVisibleClickListener");
      propertyNames.put(22, "invitesAdapter");
      propertyNames.put(23, "itemClickListener");
      propertyNames.put(24, "liveTrackPaused");
      propertyNames.put(25, "liveTrackRunning");
      propertyNames.put(26, "liveTrackStatus");
      propertyNames.put(27, "nextClickListener");
      propertyNames.put(28, "openLiveTrackClickListener");
      propertyNames.put(29, "sendEmailClickListener");
      propertyNames.put(30, "sessionName");
      propertyNames.put(31, "sessionUrl");
      propertyNames.put(32, "settingsClickListener");
      propertyNames.put(33, "shareLiveTrackClickListener");
      propertyNames.put(34, "startLiveTrackClickListener");
      propertyNames.put(35, "startLiveTrackEnabled");
      propertyNames.put(36, "stopLiveTrack");
      propertyNames.put(37, "stopLiveTrackClickListener");
      propertyNames.put(38, "viewModel");
    }
  }
}
