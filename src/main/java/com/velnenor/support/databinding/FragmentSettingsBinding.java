/*
 * Binds the settings layout, whose root scroll view wraps a single required list. inflate hands
 * the inflated root to bind. bind checks that the list is present and builds the holder, or throws
 * with the list's resource name if it is absent.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  /**
   * This refers to the same object as rootView and is exposed under its own name.
   */
  @NonNull
  public final NestedScrollView settingsScrollView;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView settingsRecyclerView, @NonNull NestedScrollView settingsScrollView) {
    this.rootView = rootView;
    this.settingsRecyclerView = settingsRecyclerView;
    this.settingsScrollView = settingsScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; the root is attached, if at all, by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.settings_recycler_view;
      // findChildViewById searches the root's descendants, not the root itself, so the list must
      // sit below the scroll view.
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than looked up. No id check runs
      // for it, and a root of another type fails here with ClassCastException.
      NestedScrollView settingsScrollView = (NestedScrollView) rootView;

      return new FragmentSettingsBinding((NestedScrollView) rootView, settingsRecyclerView,
          settingsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
