/*
 * Wraps a list card whose CardView root holds a header, a description and a LinearLayout for list
 * items. inflate builds the view tree and passes its root to bind. bind finds the three children
 * by ID in order and throws with the resource name of the first one missing, so a returned binding
 * has all fields set.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewListBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to CardView, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardListDescription;

  @NonNull
  public final TextView cardListHeader;

  @NonNull
  public final LinearLayout cardListItemHolder;

  private CardViewListBinding(@NonNull CardView rootView,
      @NonNull TextView cardListDescription, @NonNull TextView cardListHeader,
      @NonNull LinearLayout cardListItemHolder) {
    this.rootView = rootView;
    this.cardListDescription = cardListDescription;
    this.cardListHeader = cardListHeader;
    this.cardListItemHolder = cardListItemHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done by hand, so
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.card_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the searched ID, and later lookups are
    // skipped.
    missingId: {
      id = R.id.card_list_description;
      TextView cardListDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardListDescription == null) {
        break missingId;
      }

      id = R.id.card_list_header;
      TextView cardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardListHeader == null) {
        break missingId;
      }

      id = R.id.card_list_item_holder;
      LinearLayout cardListItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardListItemHolder == null) {
        break missingId;
      }

      return new CardViewListBinding((CardView) rootView, cardListDescription, cardListHeader,
          cardListItemHolder);
    }
    // Example: if card_list_header is missing, the description lookup passes, id is left at
    // R.id.card_list_header, and the item-holder lookup never runs. The message names
    // card_list_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
