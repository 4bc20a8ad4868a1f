/*
 * Gives typed access to the action_overview card: a CardView root with title, body and progress
 * texts, a background image and a CircularIndicator. The inflate methods only create a detached
 * root and delegate to bind. bind resolves the children in the order card_body, card_title,
 * image_background, progress_indicator, progress_text, and throws a NullPointerException naming
 * the first absent one. cardContainer and getRoot refer to the same CardView.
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
import com.velnenor.support.views.widget.CircularIndicator;

public final class ActionOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final CircularIndicator progressIndicator;

  @NonNull
  public final TextView progressText;

  private ActionOverviewBinding(@NonNull CardView rootView, @NonNull TextView cardBody,
      @NonNull CardView cardContainer, @NonNull TextView cardTitle,
      @NonNull ImageView imageBackground, @NonNull CircularIndicator progressIndicator,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.imageBackground = imageBackground;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is created with no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the CardView itself; when attachToParent is true the
    // card is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.action_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      // This cast runs only after card_body is found. With card_body missing, the
      // NullPointerException comes first; otherwise a root that is not a CardView throws
      // ClassCastException here.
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

      id = R.id.progress_indicator;
      CircularIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ActionOverviewBinding((CardView) rootView, cardBody, cardContainer, cardTitle,
          imageBackground, progressIndicator, progressText);
    }
    // Because each id is assigned just before its check, id holds the missing one. If only
    // progress_indicator is absent, the message names progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
