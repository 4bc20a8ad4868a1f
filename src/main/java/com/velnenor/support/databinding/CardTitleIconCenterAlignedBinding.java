/*
 * Gives typed access to the card_title_icon_center_aligned layout: a CardView root around a
 * LinearLayout container with an image, a title and two body texts. inflate creates the views and
 * passes the root to bind, which can also be called directly on an existing root from this layout.
 * bind resolves five child IDs in order and throws a NullPointerException naming the first one
 * absent. The cardView field is the root itself.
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

public final class CardTitleIconCenterAlignedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
   * Same object as the root; bind fills it by casting rootView, never by ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  /**
   * title shown through a textview.
   */
  @NonNull
  public final TextView title;

  private CardTitleIconCenterAlignedBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull TextView body2, @NonNull CardView cardView, @NonNull LinearLayout container,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.cardView = cardView;
    this.container = container;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleIconCenterAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTitleIconCenterAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result the layout root. addView below attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_title_icon_center_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTitleIconCenterAlignedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the break exits with the missing one; with body and
    // body2 present but container missing, the message names container.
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

      // The cast comes before the container lookup, so a root that is not a CardView throws
      // ClassCastException after body and body2 are found.
      CardView cardView = (CardView) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardTitleIconCenterAlignedBinding((CardView) rootView, body, body2, cardView,
          container, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
