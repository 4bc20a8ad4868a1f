/*
 * Maps the card_home_recommended_actions layout onto typed fields: a CardView root with a
 * background image and a LinearLayout holding a title and body text. The inflate overloads create
 * the view hierarchy and hand the root to bind. bind resolves each child by ID and fails fast with
 * a NullPointerException on the first ID it cannot find. The field named cardContainer is the root
 * CardView itself.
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

public final class CardHomeRecommendedActionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardBody;

  /**
   * Holds the same object as the private root; bind sets both from one cast of rootView.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout linearTextViews;

  private CardHomeRecommendedActionsBinding(@NonNull CardView rootView, @NonNull TextView cardBody,
      @NonNull CardView cardContainer, @NonNull TextView cardTitle,
      @NonNull ImageView imageBackground, @NonNull LinearLayout linearTextViews) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.imageBackground = imageBackground;
    this.linearTextViews = linearTextViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeRecommendedActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeRecommendedActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind requires. Attachment is
    // done separately, so the binding still wraps the root rather than the parent.
    View root = inflater.inflate(R.layout.card_home_recommended_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeRecommendedActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another type throws ClassCastException
      // before card_title is searched.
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

      id = R.id.linearTextViews;
      LinearLayout linearTextViews = ViewBindings.findChildViewById(rootView, id);
      if (linearTextViews == null) {
        break missingId;
      }

      return new CardHomeRecommendedActionsBinding((CardView) rootView, cardBody, cardContainer,
          cardTitle, imageBackground, linearTextViews);
    }
    // Reached only when a lookup broke out; id still holds the failed ID, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
