/*
 * Wraps the list_item_search_test layout, whose root is a FrameLayout holding two linear
 * containers, a title, a body text and a left ImageView. Unlike the other search items, it has no
 * divider and no second body line. Inflate creates the view and passes it to bind, which resolves
 * the five children once into final fields. bind throws if any of them is missing, so a returned
 * binding is always complete.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * Holds the views resolved by bind; getRoot returns the FrameLayout root and not a LinearLayout.
 */
public final class ListItemSearchTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  @NonNull
  public final ImageView listItemIconLeft;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemSearchTestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull TextView listItemBody,
      @NonNull ImageView listItemIconLeft, @NonNull LinearLayout listItemTextContainer,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemIconLeft = listItemIconLeft;
    this.listItemTextContainer = listItemTextContainer;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root view itself, and attaching is done below. A
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.list_item_search_test, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchTestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block, and id keeps the missing view's id.
    // Checks run in this order, so if list_item_body and list_item_icon_left are both absent,
    // list_item_body is reported.
    missingId: {
      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_item_body;
      TextView listItemBody = ViewBindings.findChildViewById(rootView, id);
      if (listItemBody == null) {
        break missingId;
      }

      // The icon is bound as an ImageView, so the layout must declare a view of that type under
      // this id.
      id = R.id.list_item_icon_left;
      ImageView listItemIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconLeft == null) {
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

      // The root must be a FrameLayout; a layout whose root type changes fails here with
      // ClassCastException.
      return new ListItemSearchTestBinding((FrameLayout) rootView, listContainer, listItemBody,
          listItemIconLeft, listItemTextContainer, listItemTitle);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
