/*
 * Binds a LinearLayout row with left and right icons, a right-side text, a title, two body texts,
 * a divider and two inner LinearLayouts. inflate creates the row and delegates to bind. bind finds
 * all ten children by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. Here listContainer is an inner view found by id, not the root, so getRoot and
 * listContainer are different objects.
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

public final class ListItemIconHeaderBodyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id as long as one exists.
   */
  @NonNull
  public final View dividerWithInset;

  /**
   * This container is found among the root's descendants, so it differs from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  @NonNull
  public final TextView listItemBodySecond;

  @NonNull
  public final ImageView listItemIconLeft;

  @NonNull
  public final ImageView listItemIconRight;

  @NonNull
  public final LinearLayout listItemIconRightTouch;

  @NonNull
  public final TextView listItemIconTextRight;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemIconHeaderBodyIconBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerWithInset, @NonNull LinearLayout listContainer,
      @NonNull TextView listItemBody, @NonNull TextView listItemBodySecond,
      @NonNull ImageView listItemIconLeft, @NonNull ImageView listItemIconRight,
      @NonNull LinearLayout listItemIconRightTouch, @NonNull TextView listItemIconTextRight,
      @NonNull LinearLayout listItemTextContainer, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.dividerWithInset = dividerWithInset;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemBodySecond = listItemBodySecond;
    this.listItemIconLeft = listItemIconLeft;
    this.listItemIconRight = listItemIconRight;
    this.listItemIconRightTouch = listItemIconRightTouch;
    this.listItemIconTextRight = listItemIconTextRight;
    this.listItemTextContainer = listItemTextContainer;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIconHeaderBodyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIconHeaderBodyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the row itself, which bind needs. parent
    // then only provides layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_icon_header_body_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIconHeaderBodyIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups run in alphabetical order of id name, and the first missing one ends the
      // block. So when several views are absent, only the earliest in this order is reported. For
      // example, if both list_item_body and list_item_title are missing, the message names
      // list_item_body.
      id = R.id.divider_with_inset;
      View dividerWithInset = ViewBindings.findChildViewById(rootView, id);
      if (dividerWithInset == null) {
        break missingId;
      }

      id = R.id.list_container;
      // findChildViewById does not examine the root itself. A root that carried list_container but
      // had no descendant with that id would therefore fail this check.
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_item_body;
      TextView listItemBody = ViewBindings.findChildViewById(rootView, id);
      if (listItemBody == null) {
        break missingId;
      }

      id = R.id.list_item_body_second;
      TextView listItemBodySecond = ViewBindings.findChildViewById(rootView, id);
      if (listItemBodySecond == null) {
        break missingId;
      }

      id = R.id.list_item_icon_left;
      ImageView listItemIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconLeft == null) {
        break missingId;
      }

      id = R.id.list_item_icon_right;
      ImageView listItemIconRight = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconRight == null) {
        break missingId;
      }

      id = R.id.list_item_icon_right_touch;
      LinearLayout listItemIconRightTouch = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconRightTouch == null) {
        break missingId;
      }

      id = R.id.list_item_icon_text_right;
      TextView listItemIconTextRight = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconTextRight == null) {
        break missingId;
      }

      id = R.id.list_item_text_container;
      LinearLayout listItemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextContainer == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a LinearLayout
      // passes every lookup and then throws ClassCastException at this line.
      return new ListItemIconHeaderBodyIconBinding((LinearLayout) rootView, dividerWithInset,
          listContainer, listItemBody, listItemBodySecond, listItemIconLeft, listItemIconRight,
          listItemIconRightTouch, listItemIconTextRight, listItemTextContainer, listItemTitle);
    }
    // getResourceName turns the stored int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
