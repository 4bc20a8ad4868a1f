/*
 * Wraps a user-guide "learn more" card made of an image, a title and a description inside a
 * CardView root. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by ID, throws with the resource name of the first one missing, and otherwise returns a
 * binding whose container field and getRoot refer to the same CardView.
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

public final class CardViewLearnMoreUserGuideBinding implements ViewBinding {
  /**
   * Same object as learnMoreCardViewUserGuideContainer; both come from casting the root in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLearnMoreUserGuide;

  /**
   * Set by casting the root rather than by an ID lookup, so it is the card itself, not a child of
   * it.
   */
  @NonNull
  public final CardView learnMoreCardViewUserGuideContainer;

  @NonNull
  public final TextView tvLearnMoreCardViewUserGuideDescription;

  @NonNull
  public final TextView tvLearnMoreCardViewUserGuideTitle;

  private CardViewLearnMoreUserGuideBinding(@NonNull CardView rootView,
      @NonNull ImageView ivLearnMoreUserGuide,
      @NonNull CardView learnMoreCardViewUserGuideContainer,
      @NonNull TextView tvLearnMoreCardViewUserGuideDescription,
      @NonNull TextView tvLearnMoreCardViewUserGuideTitle) {
    this.rootView = rootView;
    this.ivLearnMoreUserGuide = ivLearnMoreUserGuide;
    this.learnMoreCardViewUserGuideContainer = learnMoreCardViewUserGuideContainer;
    this.tvLearnMoreCardViewUserGuideDescription = tvLearnMoreCardViewUserGuideDescription;
    this.tvLearnMoreCardViewUserGuideTitle = tvLearnMoreCardViewUserGuideTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewLearnMoreUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewLearnMoreUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is manual, so a null parent with
    // attachToParent true ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.card_view_learn_more_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewLearnMoreUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the searched ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.iv_learn_more_user_guide;
      ImageView ivLearnMoreUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMoreUserGuide == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported before a root that
      // is not a CardView raises ClassCastException.
      CardView learnMoreCardViewUserGuideContainer = (CardView) rootView;

      id = R.id.tv_learn_more_card_view_user_guide_description;
      TextView tvLearnMoreCardViewUserGuideDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreCardViewUserGuideDescription == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_card_view_user_guide_title;
      TextView tvLearnMoreCardViewUserGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreCardViewUserGuideTitle == null) {
        break missingId;
      }

      return new CardViewLearnMoreUserGuideBinding((CardView) rootView, ivLearnMoreUserGuide,
          learnMoreCardViewUserGuideContainer, tvLearnMoreCardViewUserGuideDescription,
          tvLearnMoreCardViewUserGuideTitle);
    }
    // Example: if the description view is missing, id is
    // R.id.tv_learn_more_card_view_user_guide_description when the block is left. The title lookup
    // is skipped, and the message names the description view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
