/*
 * Binds a LinearLayout row that combines a title, two body texts and a SeekBar, giving a typed
 * field for each. inflate creates the row from its layout and hands it to bind. bind checks five
 * descendants in a fixed order and stops at the first absent one with a NullPointerException
 * naming its id. The root itself doubles as listContainer, so getRoot and listContainer return the
 * same object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemHeaderBodySliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  @NonNull
  public final TextView listItemBodySecond;

  /**
   * The slider is only located here. bind attaches no listener and sets no progress, so callers
   * read or change it directly.
   */
  @NonNull
  public final SeekBar listItemSlider;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemHeaderBodySliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull TextView listItemBody,
      @NonNull TextView listItemBodySecond, @NonNull SeekBar listItemSlider,
      @NonNull LinearLayout listItemTextContainer, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemBodySecond = listItemBodySecond;
    this.listItemSlider = listItemSlider;
    this.listItemTextContainer = listItemTextContainer;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderBodySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderBodySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new row rather than parent, so bind always
    // receives the row's own root. parent, when given, only lends its layout parameters.
    View root = inflater.inflate(R.layout.list_item_header_body_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderBodySliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries the list container role. ViewBindings.findChildViewById searches only the
      // root's descendants, so the root is taken by cast rather than by lookup. A root that is not
      // a LinearLayout fails here with ClassCastException before any id is checked.
      LinearLayout listContainer = (LinearLayout) rootView;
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

      id = R.id.list_item_slider;
      SeekBar listItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (listItemSlider == null) {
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

      return new ListItemHeaderBodySliderBinding((LinearLayout) rootView, listContainer,
          listItemBody, listItemBodySecond, listItemSlider, listItemTextContainer, listItemTitle);
    }
    // getResourceName returns the full "package:type/entry" form. For example, an absent slider
    // yields a message ending in "id/list_item_slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
