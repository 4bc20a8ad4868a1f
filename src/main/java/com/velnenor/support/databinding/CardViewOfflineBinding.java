/*
 * Binds the card_view_offline layout to typed fields. The inflate overloads build the view tree
 * and pass it to bind, which looks up each required child by ID and throws if one is missing. The
 * result holds the root CardView, the header and body text, the header image and a nested binding
 * for the button bar.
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

public final class CardViewOfflineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ButtonBarLayoutBinding buttonBarLayout;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final TextView cardHeader;

  @NonNull
  public final ImageView headerImage;

  private CardViewOfflineBinding(@NonNull CardView rootView,
      @NonNull ButtonBarLayoutBinding buttonBarLayout, @NonNull TextView cardBody,
      @NonNull TextView cardHeader, @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.buttonBarLayout = buttonBarLayout;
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
  public static CardViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflate returns the layout root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewOfflineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing view's ID, for example card_body when only that one is absent.
    missingId: {
      id = R.id.button_bar_layout;
      View buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout == null) {
        break missingId;
      }
      // The button bar's own binding is built here, before card_body and the other views are
      // looked up.
      ButtonBarLayoutBinding binding_buttonBarLayout = ButtonBarLayoutBinding.bind(buttonBarLayout);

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

      return new CardViewOfflineBinding((CardView) rootView, binding_buttonBarLayout, cardBody,
          cardHeader, headerImage);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
