/*
 * Gives typed access to the holder layout and the two text views of the search_no_results_found
 * card, whose root is a CardView. inflate creates the view tree and hands it to bind, which
 * resolves each child id in turn. It returns the binding only when all three exist; otherwise it
 * throws, naming the first absent id.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class SearchNoResultsFoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardListItemHolder;

  @NonNull
  public final TextView noResultsBody;

  @NonNull
  public final TextView noResultsTitle;

  private SearchNoResultsFoundBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardListItemHolder, @NonNull TextView noResultsBody,
      @NonNull TextView noResultsTitle) {
    this.rootView = rootView;
    this.cardListItemHolder = cardListItemHolder;
    this.noResultsBody = noResultsBody;
    this.noResultsTitle = noResultsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root the parent's
    // layout params, while the caller's flag alone decides whether it is attached.
    View root = inflater.inflate(R.layout.search_no_results_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultsFoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order holder, body, title; when several views are missing, the exception
    // names the first in that order, so a layout lacking both texts reports no_results_body.
    missingId: {
      id = R.id.card_list_item_holder;
      LinearLayout cardListItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardListItemHolder == null) {
        break missingId;
      }

      id = R.id.no_results_body;
      TextView noResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (noResultsBody == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type throws ClassCastException.
      return new SearchNoResultsFoundBinding((CardView) rootView, cardListItemHolder, noResultsBody,
          noResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
