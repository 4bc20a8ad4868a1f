/*
 * Binds the search screen of a SearchFragment after the base title-fragment binding has filled its
 * optional fields. It covers the search view, the result list and the no-results view. The lookups
 * are required and type-checked, so a missing id fails at construction. unbind() nulls these three
 * fields and then calls the base unbind().
 */
package com.velnenor.support.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.card.SearchNoResultsView;
import com.velnenor.support.views.widget.MaterialSearchView;

public class SearchFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'mSearchList'", RecyclerView.class);
    target.mNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_found, "field 'mNoResults'", SearchNoResultsView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Throwing here on a repeated call keeps super.unbind() from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mSearchList = null;
    target.mNoResults = null;

    super.unbind();
  }
}
