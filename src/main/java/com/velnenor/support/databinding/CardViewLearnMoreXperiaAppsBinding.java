/*
 * Wraps a "learn more" card for apps, with an image, a title and a description inside a CardView
 * root. inflate builds the view tree and passes its root to bind. bind finds the three children by
 * ID and throws with the first missing one's resource name; otherwise it returns a binding whose
 * container field is the root itself.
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

public final class CardViewLearnMoreXperiaAppsBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as learnMoreCardViewXperiaAppsContainer,
   * since bind casts the root once for each.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLearnMoreXperiaApps;

  /**
   * Assigned by casting the root in bind, not found by ID, so it is the whole card.
   */
  @NonNull
  public final CardView learnMoreCardViewXperiaAppsContainer;

  @NonNull
  public final TextView tvLearnMoreCardViewXperiaAppsDescription;

  @NonNull
  public final TextView tvLearnMoreCardViewXperiaAppsTitle;

  private CardViewLearnMoreXperiaAppsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivLearnMoreXperiaApps,
      @NonNull CardView learnMoreCardViewXperiaAppsContainer,
      @NonNull TextView tvLearnMoreCardViewXperiaAppsDescription,
      @NonNull TextView tvLearnMoreCardViewXperiaAppsTitle) {
    this.rootView = rootView;
    this.ivLearnMoreXperiaApps = ivLearnMoreXperiaApps;
    this.learnMoreCardViewXperiaAppsContainer = learnMoreCardViewXperiaAppsContainer;
    this.tvLearnMoreCardViewXperiaAppsDescription = tvLearnMoreCardViewXperiaAppsDescription;
    this.tvLearnMoreCardViewXperiaAppsTitle = tvLearnMoreCardViewXperiaAppsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewLearnMoreXperiaAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewLearnMoreXperiaAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_learn_more_xperia_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewLearnMoreXperiaAppsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the ID just searched, and the code after the block reports that ID
    // as missing.
    missingId: {
      id = R.id.iv_learn_more_xperia_apps;
      ImageView ivLearnMoreXperiaApps = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMoreXperiaApps == null) {
        break missingId;
      }

      // Placed after the image lookup, so a root that is not a CardView throws ClassCastException
      // only once the image has been found.
      CardView learnMoreCardViewXperiaAppsContainer = (CardView) rootView;

      id = R.id.tv_learn_more_card_view_xperia_apps_description;
      TextView tvLearnMoreCardViewXperiaAppsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreCardViewXperiaAppsDescription == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_card_view_xperia_apps_title;
      TextView tvLearnMoreCardViewXperiaAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreCardViewXperiaAppsTitle == null) {
        break missingId;
      }

      return new CardViewLearnMoreXperiaAppsBinding((CardView) rootView, ivLearnMoreXperiaApps,
          learnMoreCardViewXperiaAppsContainer, tvLearnMoreCardViewXperiaAppsDescription,
          tvLearnMoreCardViewXperiaAppsTitle);
    }
    // Example: with the title view absent, the image and description lookups pass and id ends at
    // R.id.tv_learn_more_card_view_apps_title's counterpart in this layout, the title ID, which
    // the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
