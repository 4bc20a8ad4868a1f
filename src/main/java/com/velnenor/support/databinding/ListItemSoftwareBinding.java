/*
 * Wraps the list_item_software layout, a LinearLayout entry with a header, a title, two subtitles,
 * a body, a bottom button, two SquareImageView icons and two inner containers. Callers use
 * inflate, which hands the new view to bind, or call bind on a view they already have. bind
 * resolves all ten children once, in a fixed order, into final fields. If any child is absent, it
 * throws and no binding is built. A layout change that removes, renames or retypes one of these
 * views therefore fails at bind and not later at use.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.SquareImageView;

/**
 * Instances come only from bind through the private constructor, so every one of the ten view
 * fields is non-null.
 */
public final class ListItemSoftwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyHolder;

  @NonNull
  public final TextView itemBody;

  @NonNull
  public final Button itemBottomButton;

  @NonNull
  public final TextView itemHeader;

  @NonNull
  public final LinearLayout itemHolder;

  /**
   * Both icon fields are typed as SquareImageView, a view class from this app, so the layout must
   * use that class for item_icon and item_icon_right.
   */
  @NonNull
  public final SquareImageView itemIcon;

  @NonNull
  public final SquareImageView itemIconRight;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemSubtitleClickable;

  @NonNull
  public final TextView itemTitle;

  private ListItemSoftwareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyHolder, @NonNull TextView itemBody,
      @NonNull Button itemBottomButton, @NonNull TextView itemHeader,
      @NonNull LinearLayout itemHolder, @NonNull SquareImageView itemIcon,
      @NonNull SquareImageView itemIconRight, @NonNull TextView itemSubtitle,
      @NonNull TextView itemSubtitleClickable, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.bodyHolder = bodyHolder;
    this.itemBody = itemBody;
    this.itemBottomButton = itemBottomButton;
    this.itemHeader = itemHeader;
    this.itemHolder = itemHolder;
    this.itemIcon = itemIcon;
    this.itemIconRight = itemIconRight;
    this.itemSubtitle = itemSubtitle;
    this.itemSubtitleClickable = itemSubtitleClickable;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so inflate returns the new entry itself instead of the parent. A
    // non-null parent still supplies layout parameters; attaching is handled below.
    View root = inflater.inflate(R.layout.list_item_software, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSoftwareBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block, leaving id set to the
    // failing view. Because the ten lookups run in the order below, only the first gap is
    // reported: a layout missing both item_header and item_title names item_header.
    missingId: {
      id = R.id.body_holder;
      LinearLayout bodyHolder = ViewBindings.findChildViewById(rootView, id);
      if (bodyHolder == null) {
        break missingId;
      }

      id = R.id.item_body;
      TextView itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.item_bottom_button;
      Button itemBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomButton == null) {
        break missingId;
      }

      id = R.id.item_header;
      TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_holder;
      LinearLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      // The lookup result is assigned to a SquareImageView, so a view with this id but a different
      // class fails here instead of returning null.
      id = R.id.item_icon;
      SquareImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_right;
      SquareImageView itemIconRight = ViewBindings.findChildViewById(rootView, id);
      if (itemIconRight == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_subtitle_clickable;
      TextView itemSubtitleClickable = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleClickable == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even though every child lookup
      // has already passed.
      return new ListItemSoftwareBinding((LinearLayout) rootView, bodyHolder, itemBody,
          itemBottomButton, itemHeader, itemHolder, itemIcon, itemIconRight, itemSubtitle,
          itemSubtitleClickable, itemTitle);
    }
    // Reached only through a break; getResourceName converts the first missing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
