/*
 * Binds the card_home_categories layout to typed fields: a CardView root containing a
 * RelativeLayout container, an image, a title and two body texts. Callers get an instance either
 * through inflate, which forwards to bind, or by calling bind on a view already inflated from this
 * layout. bind checks the five children in a fixed order and stops at the first one missing,
 * reporting its resource name in a NullPointerException. cardView and getRoot return the same
 * CardView.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardHomeCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * body shown through a textview.
   */
  @NonNull
  public final TextView cardBody;

  /**
   * second body shown through a textview.
   */
  @NonNull
  public final TextView cardBody2;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView cardImage;

  /**
   * title shown through a textview.
   */
  @NonNull
  public final TextView cardTitle;

  /**
   * Refers to the root itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final CardView cardView;

  private CardHomeCategoriesBinding(@NonNull CardView rootView, @NonNull TextView cardBody,
      @NonNull TextView cardBody2, @NonNull RelativeLayout cardContainer,
      @NonNull ImageView cardImage, @NonNull TextView cardTitle, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.cardBody2 = cardBody2;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true. The parent only lends layout
    // parameters and addView below does the attaching, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.card_home_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out of this block leaves id at the
    // view that was null; a layout lacking card_image but holding the three earlier views reports
    // card_image.
    missingId: {
      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.card_body2;
      TextView cardBody2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBody2 == null) {
        break missingId;
      }

      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      return new CardHomeCategoriesBinding((CardView) rootView, cardBody, cardBody2,
          cardContainer, cardImage, cardTitle, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
