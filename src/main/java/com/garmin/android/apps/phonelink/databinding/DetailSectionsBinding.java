/*
 * Gives typed access to 28 views of the detail_sections layout. Its inflate attaches the inflated
 * views to a caller-supplied parent and then binds against that parent. bind looks up each id
 * beneath the given root in a fixed order. It stops at the first view it cannot find and throws an
 * exception that names that id. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding holds no null view. getRoot returns whatever view was passed
 * to bind, which after inflate is the parent itself.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.RecyclingImageView;

public final class DetailSectionsBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, not necessarily the layout's own top view. After inflate
   * this is the caller's parent, which may also hold views that do not belong to this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.title. Several fields come from ids whose names differ from the field names:
   * section2Subtitle from label_section2, dividerView from divider_text_image and section1WebView
   * from web_description1. When editing the layout, search by id rather than by field name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RecyclingImageView photoView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final WebView helpWebView;

  @NonNull
  public final TextView helpLabel;

  /**
   * Sections 2 and 3 each have a container, web view, title and subtitle. Section 1 has only a
   * container and web view, section 4 a container and divider, and section 5 a container, divider
   * and web view.
   */
  @NonNull
  public final LinearLayout section1Container;

  @NonNull
  public final WebView section1WebView;

  @NonNull
  public final LinearLayout section2Container;

  @NonNull
  public final WebView section2WebView;

  @NonNull
  public final TextView section2Title;

  @NonNull
  public final TextView section2Subtitle;

  @NonNull
  public final LinearLayout section3Container;

  @NonNull
  public final WebView section3WebView;

  @NonNull
  public final TextView section3Title;

  @NonNull
  public final TextView section3Subtitle;

  @NonNull
  public final LinearLayout section4Container;

  @NonNull
  public final View section4Divider;

  @NonNull
  public final LinearLayout section5Container;

  @NonNull
  public final View section5Divider;

  @NonNull
  public final WebView section5WebView;

  /**
   * Private, and called only from bind after all 28 lookups have succeeded, so none of the public
   * fields can be null. Because the fields are final, a binding keeps referring to the views it
   * was built with.
   */
  private DetailSectionsBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull WebView descriptionWebView, @NonNull LinearLayout detailsContainer,
      @NonNull TextView detailsLabel, @NonNull LinearLayout imageContainer, @NonNull RecyclingImageView photoView,
      @NonNull View dividerView, @NonNull LinearLayout actionContainer, @NonNull TextView actionLabel,
      @NonNull ImageView iconView, @NonNull WebView helpWebView, @NonNull TextView helpLabel,
      @NonNull LinearLayout section1Container, @NonNull WebView section1WebView,
      @NonNull LinearLayout section2Container, @NonNull WebView section2WebView, @NonNull TextView section2Title,
      @NonNull TextView section2Subtitle, @NonNull LinearLayout section3Container,
      @NonNull WebView section3WebView, @NonNull TextView section3Title, @NonNull TextView section3Subtitle,
      @NonNull LinearLayout section4Container, @NonNull View section4Divider,
      @NonNull LinearLayout section5Container, @NonNull View section5Divider,
      @NonNull WebView section5WebView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionWebView = descriptionWebView;
    this.detailsContainer = detailsContainer;
    this.detailsLabel = detailsLabel;
    this.imageContainer = imageContainer;
    this.photoView = photoView;
    this.dividerView = dividerView;
    this.actionContainer = actionContainer;
    this.actionLabel = actionLabel;
    this.iconView = iconView;
    this.helpWebView = helpWebView;
    this.helpLabel = helpLabel;
    this.section1Container = section1Container;
    this.section1WebView = section1WebView;
    this.section2Container = section2Container;
    this.section2WebView = section2WebView;
    this.section2Title = section2Title;
    this.section2Subtitle = section2Subtitle;
    this.section3Container = section3Container;
    this.section3WebView = section3WebView;
    this.section3Title = section3Title;
    this.section3Subtitle = section3Subtitle;
    this.section4Container = section4Container;
    this.section4Divider = section4Divider;
    this.section5Container = section5Container;
    this.section5Divider = section5Divider;
    this.section5WebView = section5WebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind. After inflate this is the caller's parent, so removing it
    // from its own parent would take the caller's other children with it.
    return rootView;
  }

  @NonNull
  public static DetailSectionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime. A null parent would make
    // LayoutInflater.inflate return the new views unattached, and bind(null) would then fail with
    // a less clear error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent,
    // and its return value is ignored here. If parent already holds a view with one of these ids,
    // for example from an earlier call, bind returns the first match it finds, which can be that
    // earlier view.
    inflater.inflate(R.layout.detail_sections, parent);
    return bind(parent);
  }

  /**
   * bind can also be called on any view that already contains these ids, not only on a parent
   * filled by inflate; it adds no views itself.
   */
  @NonNull
  public static DetailSectionsBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was not found. The return inside the block is the only path that skips the throw below.
    // Lookups run in field order, so if both web_help and label_help are absent, the message names
    // web_help.
    missingId: {
      id = R.id.title;
      // ViewBindings.findChildViewById is generic, so a view found under the right id but of a
      // different class throws ClassCastException at this assignment. It does not reach the
      // missing-view path; the same holds for every typed lookup below.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.web_description;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.container_details;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.label_details;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.container_image;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_photo;
      RecyclingImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.divider_text_image;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.container_action;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.label_action;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.web_help;
      WebView helpWebView = ViewBindings.findChildViewById(rootView, id);
      if (helpWebView == null) {
        break missingId;
      }

      id = R.id.label_help;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.container_section1;
      LinearLayout section1Container = ViewBindings.findChildViewById(rootView, id);
      if (section1Container == null) {
        break missingId;
      }

      id = R.id.web_description1;
      WebView section1WebView = ViewBindings.findChildViewById(rootView, id);
      if (section1WebView == null) {
        break missingId;
      }

      id = R.id.container_section2;
      LinearLayout section2Container = ViewBindings.findChildViewById(rootView, id);
      if (section2Container == null) {
        break missingId;
      }

      id = R.id.web_description2;
      WebView section2WebView = ViewBindings.findChildViewById(rootView, id);
      if (section2WebView == null) {
        break missingId;
      }

      id = R.id.title_section2;
      TextView section2Title = ViewBindings.findChildViewById(rootView, id);
      if (section2Title == null) {
        break missingId;
      }

      id = R.id.label_section2;
      TextView section2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section2Subtitle == null) {
        break missingId;
      }

      id = R.id.container_section3;
      LinearLayout section3Container = ViewBindings.findChildViewById(rootView, id);
      if (section3Container == null) {
        break missingId;
      }

      id = R.id.web_description3;
      WebView section3WebView = ViewBindings.findChildViewById(rootView, id);
      if (section3WebView == null) {
        break missingId;
      }

      id = R.id.title_section3;
      TextView section3Title = ViewBindings.findChildViewById(rootView, id);
      if (section3Title == null) {
        break missingId;
      }

      id = R.id.label_section3;
      TextView section3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section3Subtitle == null) {
        break missingId;
      }

      id = R.id.container_section4;
      LinearLayout section4Container = ViewBindings.findChildViewById(rootView, id);
      if (section4Container == null) {
        break missingId;
      }

      id = R.id.divider_section4;
      View section4Divider = ViewBindings.findChildViewById(rootView, id);
      if (section4Divider == null) {
        break missingId;
      }

      id = R.id.container_section5;
      LinearLayout section5Container = ViewBindings.findChildViewById(rootView, id);
      if (section5Container == null) {
        break missingId;
      }

      id = R.id.divider_section5;
      View section5Divider = ViewBindings.findChildViewById(rootView, id);
      if (section5Divider == null) {
        break missingId;
      }

      id = R.id.web_description5;
      WebView section5WebView = ViewBindings.findChildViewById(rootView, id);
      if (section5WebView == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block. The compiler checks argument
      // order only by type, so swapping two TextViews such as section2Title and section2Subtitle
      // would compile and bind them crosswise.
      return new DetailSectionsBinding(rootView, titleText, subtitleText, descriptionWebView,
          detailsContainer, detailsLabel, imageContainer, photoView, dividerView, actionContainer,
          actionLabel, iconView, helpWebView, helpLabel, section1Container, section1WebView,
          section2Container, section2WebView, section2Title, section2Subtitle, section3Container,
          section3WebView, section3Title, section3Subtitle, section4Container, section4Divider,
          section5Container, section5Divider, section5WebView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/web_help, so the message shows which layout id is absent. If the id is unknown
    // to these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
