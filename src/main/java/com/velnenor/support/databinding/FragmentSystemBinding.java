/*
 * Binds the system screen: a scroll view root containing a linear container and two SystemCardView
 * cards. bind resolves the container and the two cards by id, reuses the root as scrollView, and
 * returns the holder. The first missing view makes it throw with that view's resource name.
 * getRoot and scrollView return the same object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.SystemCardView;

public final class FragmentSystemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SystemCardView factoryDataReset;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SystemCardView timeSinceLastRestart;

  private FragmentSystemBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container, @NonNull SystemCardView factoryDataReset,
      @NonNull NestedScrollView scrollView, @NonNull SystemCardView timeSinceLastRestart) {
    this.rootView = rootView;
    this.container = container;
    this.factoryDataReset = factoryDataReset;
    this.scrollView = scrollView;
    this.timeSinceLastRestart = timeSinceLastRestart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The result is typed by the variable, so a view of another class carrying this id fails
      // with ClassCastException, not with the missing-view exception.
      id = R.id.factory_data_reset;
      SystemCardView factoryDataReset = ViewBindings.findChildViewById(rootView, id);
      if (factoryDataReset == null) {
        break missingId;
      }

      // Both casts of rootView assume a NestedScrollView; any other root type fails with
      // ClassCastException before the holder is built.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.time_since_last_restart;
      SystemCardView timeSinceLastRestart = ViewBindings.findChildViewById(rootView, id);
      if (timeSinceLastRestart == null) {
        break missingId;
      }

      return new FragmentSystemBinding((NestedScrollView) rootView, container, factoryDataReset,
          scrollView, timeSinceLastRestart);
    }
    // This is reached only by a break. For example, when time_since_last_restart is absent, id was
    // reassigned after the root cast, so the message names that entry and not an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
