/*
 * Binds a LinearLayout row with a square icon, a title, a subtitle and a body, plus a header that
 * is itself a nested binding. inflate builds the row and hands it to bind, which looks up each
 * child by id. For the header, bind passes the found view to ListSubheaderBinding.bind, so
 * itemHeader is a binding object rather than a plain view. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.SquareImageView;

public final class ListItemIconHeaderSubBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBody;

  /**
   * Holds the nested binding produced in bind, not the header view itself.
   */
  @NonNull
  public final ListSubheaderBinding itemHeader;

  @NonNull
  public final SquareImageView itemIcon;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  private ListItemIconHeaderSubBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBody, @NonNull ListSubheaderBinding itemHeader,
      @NonNull SquareImageView itemIcon, @NonNull TextView itemSubtitle,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBody = itemBody;
    this.itemHeader = itemHeader;
    this.itemIcon = itemIcon;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIconHeaderSubBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIconHeaderSubBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_icon_header_sub_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIconHeaderSubBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_body;
      TextView itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.item_header;
      // The header is fetched as plain View, and only its presence is checked here; its inner
      // structure is left to the nested binding.
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The nested bind runs before item_icon and the later ids are checked. Any exception it
      // throws therefore escapes ahead of a missing-view report for those later ids.
      ListSubheaderBinding binditemHeader = ListSubheaderBinding.bind(itemHeader);

      id = R.id.item_icon;
      SquareImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // binditemHeader is stored in place of the raw header view, and the root is cast to
      // LinearLayout only after every lookup has succeeded.
      return new ListItemIconHeaderSubBodyBinding((LinearLayout) rootView, itemBody, binditemHeader,
          itemIcon, itemSubtitle, itemTitle);
    }
    // id still holds the id of the lookup that returned null, which the message turns into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
