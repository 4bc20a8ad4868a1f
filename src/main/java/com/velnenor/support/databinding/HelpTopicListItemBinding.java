/*
 * Binds one help topic row to typed fields. inflate builds the row and hands it to bind, which
 * finds the chevrons, icon, title, expand area and its padding view by id. If any of them is
 * missing, bind throws instead of returning a partial binding. The root must be a LinearLayout,
 * and callers reach each view through the public fields.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * Views of R.layout.help_topic_list_item: a topic row with chevrons and an area that sub items are
 * added to.
 */
public final class HelpTopicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final View expandAreaBottomPadding;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final LinearLayout llExpandArea;

  private HelpTopicListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView collapse,
      @NonNull ImageView expand, @NonNull View expandAreaBottomPadding,
      @NonNull ImageView listItemIcon, @NonNull TextView listItemTitle,
      @NonNull LinearLayout llExpandArea) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.expand = expand;
    this.expandAreaBottomPadding = expandAreaBottomPadding;
    this.listItemIcon = listItemIcon;
    this.listItemTitle = listItemTitle;
    this.llExpandArea = llExpandArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root while taking layout params
    // from parent, and attaching is done by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.help_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTopicListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so after a break, id names the first missing
    // view, in the order collapse, expand, padding, icon, title, expand area.
    missingId: {
      id = R.id.collapse;
      ImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expand_area_bottom_padding;
      View expandAreaBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (expandAreaBottomPadding == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_expand_area;
      LinearLayout llExpandArea = ViewBindings.findChildViewById(rootView, id);
      if (llExpandArea == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new HelpTopicListItemBinding((LinearLayout) rootView, collapse, expand,
          expandAreaBottomPadding, listItemIcon, listItemTitle, llExpandArea);
    }
    // Example: a row layout without list_item_title fails with a message ending in the resource
    // name com.velnenor.support:id/list_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
