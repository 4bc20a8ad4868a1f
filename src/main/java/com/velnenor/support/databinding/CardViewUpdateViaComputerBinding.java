/*
 * Binds the card_view_update_via_computer layout, rooted at a CardView, to typed fields for a
 * title, body text and a new software version text. bind checks body, new_software_version and
 * title in that order and throws naming the first missing one. inflate builds the tree, then calls
 * bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewUpdateViaComputerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  /**
   * Refers to the root CardView itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView newSoftwareVersion;

  @NonNull
  public final TextView title;

  private CardViewUpdateViaComputerBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull CardView cardView, @NonNull TextView newSoftwareVersion, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cardView = cardView;
    this.newSoftwareVersion = newSoftwareVersion;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewUpdateViaComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewUpdateViaComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the view is added by hand below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_view_update_via_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewUpdateViaComputerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-view path; it throws
      // ClassCastException for a non-CardView root.
      CardView cardView = (CardView) rootView;

      id = R.id.new_software_version;
      TextView newSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (newSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardViewUpdateViaComputerBinding((CardView) rootView, body, cardView,
          newSoftwareVersion, title);
    }
    // id holds whichever of the three IDs was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
