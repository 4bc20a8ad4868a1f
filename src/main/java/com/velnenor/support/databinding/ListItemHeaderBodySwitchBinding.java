/*
 * Binds a LinearLayout row with a title, a body text, a SwitchCompat and a separate LinearLayout
 * touch area, exposing each as a field. inflate builds the row from its layout and passes it to
 * bind. bind resolves five descendants in a fixed order and throws a NullPointerException naming
 * the first one missing. The root is reused as listContainer, so that field and getRoot refer to
 * one object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemHeaderBodySwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  /**
   * This touch area is a view distinct from listItemSwitch, so a caller can give each its own
   * listener. bind attaches none.
   */
  @NonNull
  public final LinearLayout listItemIconRightTouch;

  @NonNull
  public final SwitchCompat listItemSwitch;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemHeaderBodySwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull TextView listItemBody,
      @NonNull LinearLayout listItemIconRightTouch, @NonNull SwitchCompat listItemSwitch,
      @NonNull LinearLayout listItemTextContainer, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemIconRightTouch = listItemIconRightTouch;
    this.listItemSwitch = listItemSwitch;
    this.listItemTextContainer = listItemTextContainer;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderBodySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderBodySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new row rather than parent because attachToRoot is false. That row is
    // what bind needs as its root, and attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.list_item_header_body_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderBodySwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup helper searches only children of the root, never the root itself, so the root
      // is cast directly to fill listContainer. A non-LinearLayout root throws ClassCastException
      // here, ahead of every id check.
      LinearLayout listContainer = (LinearLayout) rootView;
      id = R.id.list_item_body;
      TextView listItemBody = ViewBindings.findChildViewById(rootView, id);
      if (listItemBody == null) {
        break missingId;
      }

      id = R.id.list_item_icon_right_touch;
      LinearLayout listItemIconRightTouch = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconRightTouch == null) {
        break missingId;
      }

      id = R.id.list_item_switch;
      // findChildViewById infers its return type from this variable. If a view with this id exists
      // but is not a SwitchCompat, the assignment throws ClassCastException instead of reaching
      // the null check.
      SwitchCompat listItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitch == null) {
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

      return new ListItemHeaderBodySwitchBinding((LinearLayout) rootView, listContainer,
          listItemBody, listItemIconRightTouch, listItemSwitch, listItemTextContainer,
          listItemTitle);
    }
    // id still holds the last id attempted, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
