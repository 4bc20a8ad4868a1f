/*
 * Binds the no-network fragment layout, whose single required child is the offline card. inflate
 * builds the hierarchy and passes it to bind. bind looks up that card by id and casts the root to
 * LinearLayout. If the card is missing, it throws a NullPointerException naming the card's
 * resource id.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfflineCardView offlineCard;

  private FragmentNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull OfflineCardView offlineCard) {
    this.rootView = rootView;
    this.offlineCard = offlineCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand after inflating, so bind always receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      // Reached only when the card was found. The cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentNoNetworkBinding((LinearLayout) rootView, offlineCard);
    }
    // Only one lookup exists, so on this path id always holds R.id.offline_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
