/*
 * Wraps the content-card layout, giving typed references to its divider, body and title text, the
 * action and list-item holders, and three image views. inflate builds the view tree and passes its
 * root to bind; bind can also be called alone on a view that is already inflated. bind looks up
 * every child by ID in a fixed order and throws at the first one that is absent, so any binding it
 * returns has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewContentBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts whatever view it receives to CardView, so a root of
   * another type raises ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout cardActionHolder;

  @NonNull
  public final LinearLayout cardListItemHolder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private CardViewContentBinding(@NonNull CardView rootView, @NonNull View actionDivider,
      @NonNull TextView body, @NonNull LinearLayout cardActionHolder,
      @NonNull LinearLayout cardListItemHolder, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull ImageView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.body = body;
    this.cardActionHolder = cardActionHolder;
    this.cardListItemHolder = cardListItemHolder;
    this.icon = icon;
    this.image = image;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it searched for,
    // which lets the code after the block name the missing view. Checks stop at the first miss, so
    // later views are not looked up.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_action_holder;
      LinearLayout cardActionHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardActionHolder == null) {
        break missingId;
      }

      id = R.id.card_list_item_holder;
      LinearLayout cardListItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardListItemHolder == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardViewContentBinding((CardView) rootView, actionDivider, body, cardActionHolder,
          cardListItemHolder, icon, image, play, title);
    }
    // Example: if the layout lacks the body view, the action_divider lookup passes and the body
    // lookup breaks out with id equal to R.id.body. The message then ends with that ID's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
