/*
 * Binds the card_view_action layout to typed fields: a CardView root with a RelativeLayout
 * background, a header image, a header text and a body text. inflate builds the detached root,
 * attaches it only when asked, and hands it to bind. bind looks up the four children by ID and
 * throws a NullPointerException naming the first missing one.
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

public final class CardViewActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final TextView cardHeader;

  @NonNull
  public final ImageView headerImage;

  private CardViewActionBinding(@NonNull CardView rootView, @NonNull RelativeLayout background,
      @NonNull TextView cardBody, @NonNull TextView cardHeader, @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.background = background;
    this.cardBody = cardBody;
    this.cardHeader = cardHeader;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns this layout's root for bind. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup so a break carries the failed ID out; with background found
    // but card_body missing, the error reports card_body.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.card_header;
      TextView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The root is cast only when the instance is built, so a root that is not a CardView throws
      // ClassCastException after all lookups pass.
      return new CardViewActionBinding((CardView) rootView, background, cardBody, cardHeader,
          headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
