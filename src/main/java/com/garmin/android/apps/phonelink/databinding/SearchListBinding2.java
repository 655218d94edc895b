/*
 * Holds typed references to the six views of the search_list layout, all of them required. inflate
 * builds the hierarchy and hands it to bind. bind looks up each view in turn and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from the layout ids: titleText comes from list_title and bottomLayout from
   * search_bar.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  private SearchListBinding2(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ListView resultList, @NonNull TextView emptyText,
      @NonNull LinearLayout bottomLayout, @NonNull EditText searchInput,
      @NonNull ImageButton clearButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.resultList = resultList;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Builds the list with no parent, so its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the missing view's id
    // for the message built after the block.
    missingId: {
      id = R.id.list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list rather than an app id, so a missing list
      // is reported with a name in the android package.
      id = android.R.id.list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new SearchListBinding2((RelativeLayout) rootView, titleText, resultList, emptyText,
          bottomLayout, searchInput, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
