/*
 * Wraps the card-rooted layout R.layout.item_trouble_shooting and exposes its title, body, icon,
 * button and three containers as final fields. Callers either go through an inflate overload,
 * which builds the view tree and hands it to bind, or call bind on a view they already hold. bind
 * resolves every child once, so later reads are plain field accesses. A missing child or a root
 * that is not a CardView makes bind throw instead of returning a partial binding.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ItemTroubleShootingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button button;

  /**
   * Same object as rootView, not a nested card: bind fills both from the one cast of the root, so
   * getRoot() and this field return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout hyttButtonContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView title;

  private ItemTroubleShootingBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull Button button, @NonNull CardView cardView,
      @NonNull LinearLayout hyttButtonContainer, @NonNull ImageView icon,
      @NonNull LinearLayout item, @NonNull LinearLayout itemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.cardView = cardView;
    this.hyttButtonContainer = hyttButtonContainer;
    this.icon = icon;
    this.item = item;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroubleShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroubleShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's own root rather than parent, which
    // is the view bind must cast; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_trouble_shooting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroubleShootingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed;
    // for example, if body and button are found but icon is not, id equals R.id.icon when control
    // reaches the throw.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs only after body and button are found, so either of those missing is
      // reported first; a root of another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.hytt_button_container;
      LinearLayout hyttButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (hyttButtonContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTroubleShootingBinding((CardView) rootView, body, button, cardView,
          hyttButtonContainer, icon, item, itemContainer, title);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
