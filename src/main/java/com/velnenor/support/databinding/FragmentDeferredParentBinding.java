/*
 * Binds the fragment_deferred_parent layout, a RelativeLayout root holding one required
 * FrameLayout, deferred_container. Either inflate overload builds the layout detached, adds it to
 * the parent only when asked, and passes it to bind, which finds the container or throws with its
 * resource name.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentDeferredParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout deferredContainer;

  private FragmentDeferredParentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout deferredContainer) {
    this.rootView = rootView;
    this.deferredContainer = deferredContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeferredParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deferred_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeferredParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deferred_container;
      FrameLayout deferredContainer = ViewBindings.findChildViewById(rootView, id);
      if (deferredContainer == null) {
        break missingId;
      }

      // deferred_container is the only lookup, so it is the only view a failure can be reported
      // against; the RelativeLayout cast here throws ClassCastException for a root of any other
      // type.
      return new FragmentDeferredParentBinding((RelativeLayout) rootView, deferredContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
