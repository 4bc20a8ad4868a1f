/*
 * Binds two TextViews, two LinearLayouts and a RecyclerView from the fragment_app_issues layout
 * under a NestedScrollView root. The inflate overloads create the tree and pass it to bind. bind
 * checks the five ids in a fixed order and stops at the first one that does not resolve.
 * issues_found and no_issues_found are both required, so the layout must contain both at once.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentAppIssuesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView body;

  /**
   * Held together with noIssuesFound. This class keeps both references and does not decide which
   * one is visible.
   */
  @NonNull
  public final LinearLayout issuesFound;

  @NonNull
  public final LinearLayout noIssuesFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  private FragmentAppIssuesBinding(@NonNull NestedScrollView rootView, @NonNull TextView body,
      @NonNull LinearLayout issuesFound, @NonNull LinearLayout noIssuesFound,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.body = body;
    this.issuesFound = issuesFound;
    this.noIssuesFound = noIssuesFound;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the NestedScrollView root is returned for bind; parent, when non-null,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_app_issues, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is body, issues_found, no_issues_found, recycler_view, subtitle. For example,
      // a layout lacking both recycler_view and subtitle fails on recycler_view, and subtitle is
      // never reached.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.issues_found;
      LinearLayout issuesFound = ViewBindings.findChildViewById(rootView, id);
      if (issuesFound == null) {
        break missingId;
      }

      id = R.id.no_issues_found;
      LinearLayout noIssuesFound = ViewBindings.findChildViewById(rootView, id);
      if (noIssuesFound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all five lookups succeed.
      return new FragmentAppIssuesBinding((NestedScrollView) rootView, body, issuesFound,
          noIssuesFound, recyclerView, subtitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName renders it as a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
