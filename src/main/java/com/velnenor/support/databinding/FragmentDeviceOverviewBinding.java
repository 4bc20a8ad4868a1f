/*
 * Binds the fragment_device_overview layout: three RecyclerViews and a LinearLayout, found by id
 * below a NestedScrollView root. Either inflate overload inflates the layout detached, attaches it
 * to a parent on request, and passes it to bind. bind runs the four lookups in order and throws
 * with the resource name of the first missing id. The root is stored both as rootView, returned by
 * getRoot, and as deviceOverviewScrollView.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentDeviceOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView deviceOverviewCategories;

  @NonNull
  public final RecyclerView deviceOverviewFacts;

  @NonNull
  public final RecyclerView deviceOverviewRecommendations;

  @NonNull
  public final LinearLayout deviceOverviewRecommendedActions;

  /**
   * The same instance as rootView: bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView deviceOverviewScrollView;

  private FragmentDeviceOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView deviceOverviewCategories, @NonNull RecyclerView deviceOverviewFacts,
      @NonNull RecyclerView deviceOverviewRecommendations,
      @NonNull LinearLayout deviceOverviewRecommendedActions,
      @NonNull NestedScrollView deviceOverviewScrollView) {
    this.rootView = rootView;
    this.deviceOverviewCategories = deviceOverviewCategories;
    this.deviceOverviewFacts = deviceOverviewFacts;
    this.deviceOverviewRecommendations = deviceOverviewRecommendations;
    this.deviceOverviewRecommendedActions = deviceOverviewRecommendedActions;
    this.deviceOverviewScrollView = deviceOverviewScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root comes back; the parent only lends
    // layout params, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_overview_categories;
      RecyclerView deviceOverviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewCategories == null) {
        break missingId;
      }

      id = R.id.device_overview_facts;
      RecyclerView deviceOverviewFacts = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewFacts == null) {
        break missingId;
      }

      id = R.id.device_overview_recommendations;
      RecyclerView deviceOverviewRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewRecommendations == null) {
        break missingId;
      }

      id = R.id.device_overview_recommended_actions;
      LinearLayout deviceOverviewRecommendedActions = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewRecommendedActions == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById only searches below the root; the root
      // must therefore be this NestedScrollView itself, and a root of another type throws
      // ClassCastException after all four lookups have passed.
      NestedScrollView deviceOverviewScrollView = (NestedScrollView) rootView;

      return new FragmentDeviceOverviewBinding((NestedScrollView) rootView,
          deviceOverviewCategories, deviceOverviewFacts, deviceOverviewRecommendations,
          deviceOverviewRecommendedActions, deviceOverviewScrollView);
    }
    // Reached only through a break, with id left at the first missing view, for example
    // R.id.device_overview_facts when the categories list was found but the facts list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
