/*
 * Binds the card_view_recycler layout, whose root is a LinearLayout, to typed fields for a
 * sub-header, a card and a RecyclerView. Both inflate overloads end in bind, which needs all three
 * looked-up children to exist. It checks them in the order sub-header, card, recycler and
 * otherwise throws naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardSubHeader;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as the root; bind fills it by casting rather than by looking up an ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private CardViewRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView cardSubHeader,
      @NonNull CardView cardView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardSubHeader = cardSubHeader;
    this.cardView = cardView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterwards when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_sub_header;
      TextView cardSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardSubHeader == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // before the recycler lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CardViewRecyclerBinding((LinearLayout) rootView, cardSubHeader, cardView,
          container, recyclerView);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
