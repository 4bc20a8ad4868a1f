/*
 * Binds the card_title_body_icon_end_aligned layout, whose LinearLayoutCompat root holds single-
 * and dual-card holder layouts, left and right title-body-icon layouts, a CardView, a
 * RelativeLayout container, an image, a title and two body texts. Both inflate overloads produce a
 * detached root, add it to the parent only when asked, and pass it to bind. bind resolves the ten
 * child IDs in a fixed order and returns an instance only if all are found; otherwise it throws a
 * NullPointerException with the name of the first missing ID. cardView here is a child found by
 * ID, not the root.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardTitleBodyIconEndAlignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * body shown through a textview.
   */
  @NonNull
  public final TextView body;

  /**
   * second body shown through a textview.
   */
  @NonNull
  public final TextView body2;

  /**
   * A descendant located by ID in bind, distinct from the LinearLayoutCompat root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout dualCardHolderLayout;

  @NonNull
  public final ImageView image;

  /**
   * LinearLayout with left CardTitleBodyIcon UI element.
   */
  @NonNull
  public final LinearLayout leftCardTitleBodyIcon;

  /**
   * LinearLayout with right CardTitleBodyIcon UI element.
   */
  @NonNull
  public final LinearLayout rightCardTitleBodyIcon;

  @NonNull
  public final LinearLayout singleCardHolderLayout;

  /**
   * title shown through a textview.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private CardTitleBodyIconEndAlignedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView body, @NonNull TextView body2, @NonNull CardView cardView,
      @NonNull RelativeLayout container, @NonNull LinearLayout dualCardHolderLayout,
      @NonNull ImageView image, @NonNull LinearLayout leftCardTitleBodyIcon,
      @NonNull LinearLayout rightCardTitleBodyIcon,
      @NonNull LinearLayout singleCardHolderLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.cardView = cardView;
    this.container = container;
    this.dualCardHolderLayout = dualCardHolderLayout;
    this.image = image;
    this.leftCardTitleBodyIcon = leftCardTitleBodyIcon;
    this.rightCardTitleBodyIcon = rightCardTitleBodyIcon;
    this.singleCardHolderLayout = singleCardHolderLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleBodyIconEndAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTitleBodyIconEndAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is this layout's root, as bind
    // needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_title_body_icon_end_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTitleBodyIconEndAlignedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves the failing ID in it; if only
    // right_card_title_body_icon is absent, the seven earlier lookups pass and the error names it.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dual_card_holder_layout;
      LinearLayout dualCardHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualCardHolderLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_card_title_body_icon;
      LinearLayout leftCardTitleBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftCardTitleBodyIcon == null) {
        break missingId;
      }

      id = R.id.right_card_title_body_icon;
      LinearLayout rightCardTitleBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightCardTitleBodyIcon == null) {
        break missingId;
      }

      id = R.id.single_card_holder_layout;
      LinearLayout singleCardHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleCardHolderLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayoutCompat
      // throws ClassCastException rather than the missing-view error.
      return new CardTitleBodyIconEndAlignedBinding((LinearLayoutCompat) rootView, body, body2,
          cardView, container, dualCardHolderLayout, image, leftCardTitleBodyIcon,
          rightCardTitleBodyIcon, singleCardHolderLayout, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
