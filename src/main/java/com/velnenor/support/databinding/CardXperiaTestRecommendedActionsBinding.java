/*
 * Binds a recommended-actions card layout, rooted at a CardView, to typed fields for a title, body
 * text and a background image. inflate builds the tree and delegates to bind. bind requires
 * card_body, card_title and image_background to exist below the root and throws naming the first
 * one missing.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardXperiaTestRecommendedActionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardBody;

  /**
   * Set from the root by cast, so it and getRoot refer to the same CardView.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView imageBackground;

  private CardXperiaTestRecommendedActionsBinding(@NonNull CardView rootView,
      @NonNull TextView cardBody, @NonNull CardView cardContainer, @NonNull TextView cardTitle,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardXperiaTestRecommendedActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardXperiaTestRecommendedActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. When attachToParent is
    // true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.card_xperia_test_recommended_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardXperiaTestRecommendedActionsBinding bind(@NonNull View rootView) {
    int id;
    // The break target gathers all three missing-view cases into one exception path below the
    // block.
    missingId: {
      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      CardView cardContainer = (CardView) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      return new CardXperiaTestRecommendedActionsBinding((CardView) rootView, cardBody,
          cardContainer, cardTitle, imageBackground);
    }
    // The message uses the resource name, for example the entry name for image_background if that
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
