/*
 * Binds the card_view_search layout to typed fields for a search box, a results list, a progress
 * bar, a no-results view and an offline card. inflate creates the tree from the layout, and bind
 * resolves the five children in a fixed order. bind throws a NullPointerException with the
 * resource name of the first one not found. Because the fields are typed to the project's own view
 * classes, a layout that gives one of these IDs a view of another class fails in bind with
 * ClassCastException at the assignment.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;
import com.velnenor.support.views.card.SearchNoResultsView;
import com.velnenor.support.views.widget.MaterialSearchView;

public final class CardViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchNoResultsView noResultsFound;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final MaterialSearchView searchView;

  private CardViewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchNoResultsView noResultsFound, @NonNull OfflineCardView offlineCard,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView searchResults,
      @NonNull MaterialSearchView searchView) {
    this.rootView = rootView;
    this.noResultsFound = noResultsFound;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.searchResults = searchResults;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; inflate never attaches here, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.card_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup, so only a complete set of five
    // views reaches the constructor.
    missingId: {
      id = R.id.no_results_found;
      SearchNoResultsView noResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFound == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast is the only check that the layout starts with a LinearLayout.
      return new CardViewSearchBinding((LinearLayout) rootView, noResultsFound, offlineCard,
          progressBar, searchResults, searchView);
    }
    // Reached only by a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
