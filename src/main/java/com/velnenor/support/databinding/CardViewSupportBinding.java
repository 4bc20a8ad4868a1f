/*
 * Binds the card_view_support layout, whose root is a CardView, to typed fields for an icon, a
 * title and body text. bind looks up body, icon and title by ID and throws naming the first
 * missing one; inflate only builds the tree and delegates to bind.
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

public final class CardViewSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  /**
   * The same CardView as the root. It is filled by a cast, not an ID lookup, so it never causes
   * the missing-view exception.
   */
  @NonNull
  public final CardView supportCardView;

  @NonNull
  public final TextView title;

  private CardViewSupportBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull ImageView icon, @NonNull CardView supportCardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.supportCardView = supportCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so that the layout root comes back.
    // attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.card_view_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If the root is not a CardView this throws ClassCastException, after body and icon have
      // already been found.
      CardView supportCardView = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardViewSupportBinding((CardView) rootView, body, icon, supportCardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
