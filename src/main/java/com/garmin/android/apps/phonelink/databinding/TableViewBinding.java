/*
 * Holds typed references to the rows of the table_view layout: numbered text views, layouts, value
 * texts and icons, all required, plus an optional footer text and button. bind looks each one up
 * in a fixed order and throws NullPointerException naming the first missing required view. inflate
 * builds the hierarchy and delegates to bind. ScreenContentBinding calls bind on the view it finds
 * at device_card, so the same checks apply when the table is nested in that screen.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableViewBinding implements ViewBinding {
  /**
   * The root is a TableLayout; bind casts the given view to it.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Rows are not uniform. The first has a layout, text and icon, and the second to fourth also
   * have a value text. The fifth has text and layout, the sixth and eighth text and icon, the
   * seventh text and layout, and the ninth text alone.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final TextView ninthText;

  /**
   * footerText and footerButton come from the optional_text and optional_button ids and are null
   * when the layout lacks them.
   */
  @Nullable
  public final TextView footerText;

  @Nullable
  public final Button footerButton;

  private TableViewBinding(@NonNull TableLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull ImageView firstIcon, @NonNull TextView secondText,
      @NonNull LinearLayout secondLayout, @NonNull TextView secondValue,
      @NonNull ImageView secondIcon, @NonNull TextView thirdText,
      @NonNull LinearLayout thirdLayout, @NonNull TextView thirdValue,
      @NonNull ImageView thirdIcon, @NonNull TextView fourthText,
      @NonNull LinearLayout fourthLayout, @NonNull TextView fourthValue,
      @NonNull ImageView fourthIcon, @NonNull TextView fifthText,
      @NonNull LinearLayout fifthLayout, @NonNull TextView sixthText,
      @NonNull ImageView sixthIcon, @NonNull TextView seventhText,
      @NonNull LinearLayout seventhLayout, @NonNull TextView eighthText,
      @NonNull ImageView eighthIcon, @NonNull TextView ninthText, @Nullable TextView footerText,
      @Nullable Button footerButton) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
    this.secondValue = secondValue;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.thirdLayout = thirdLayout;
    this.thirdValue = thirdValue;
    this.thirdIcon = thirdIcon;
    this.fourthText = fourthText;
    this.fourthLayout = fourthLayout;
    this.fourthValue = fourthValue;
    this.fourthIcon = fourthIcon;
    this.fifthText = fifthText;
    this.fifthLayout = fifthLayout;
    this.sixthText = sixthText;
    this.sixthIcon = sixthIcon;
    this.seventhText = seventhText;
    this.seventhLayout = seventhLayout;
    this.eighthText = eighthText;
    this.eighthIcon = eighthIcon;
    this.ninthText = ninthText;
    this.footerText = footerText;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the table with no parent, so its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. The manual addView
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Each step stores its id before the lookup, so a break leaves the id of the first missing
    // view. For instance, if every view through third_icon exists but fourth_text does not, id is
    // R.id.fourth_text and the message names that resource.
    missingId: {
      id = R.id.first_layout;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // Lookups follow the field order, so the second row checks its text before its layout,
      // unlike the first row. When several views are absent, this order decides which one is
      // reported.
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_value;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fourth_value;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.seventh_layout;
      LinearLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.eighth_icon;
      ImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.optional_text;
      // No null check for these two: an absent footer text or button is passed on as null instead
      // of failing the bind.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.optional_button;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);

      // The TableLayout cast throws ClassCastException if the bound view is some other type, for
      // example when the view ScreenContentBinding finds at device_card is not a table.
      return new TableViewBinding((TableLayout) rootView, firstLayout, firstText, firstIcon,
          secondText, secondLayout, secondValue, secondIcon, thirdText, thirdLayout, thirdValue,
          thirdIcon, fourthText, fourthLayout, fourthValue, fourthIcon, fifthText, fifthLayout,
          sixthText, sixthIcon, seventhText, seventhLayout, eighthText, eighthIcon, ninthText,
          footerText, footerButton);
    }
    // Reached only by a break; getResourceName converts the numeric id saved above into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
