/*
 * Wraps the search_fragment layout, whose root is itself a SearchCardView, so the binding holds
 * that single view under two names and makes no child lookups.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnenor.support.R;
import com.velnenor.support.views.card.SearchCardView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final SearchCardView rootView;

  @NonNull
  public final SearchCardView searchCard;

  /**
   * searchCard and rootView always refer to the same object, because bind passes one view for
   * both.
   */
  private SearchFragmentBinding(@NonNull SearchCardView rootView, @NonNull SearchCardView searchCard
      ) {
    this.rootView = rootView;
    this.searchCard = searchCard;
  }

  @Override
  @NonNull
  public SearchCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just "rootView"; a
    // non-null root of another type fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    SearchCardView searchCard = (SearchCardView) rootView;
    return new SearchFragmentBinding((SearchCardView) rootView, searchCard);
  }
}
