/*
 * Binds the LinearLayout-rooted layout R.layout.layout_local_vp and exposes its one VideoView.
 * inflate builds the tree and calls bind, which finds the VideoView once and stores it next to the
 * root; bind throws if the VideoView is absent.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class LayoutLocalVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView surfacevideoview;

  private LayoutLocalVpBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView surfacevideoview) {
    this.rootView = rootView;
    this.surfacevideoview = surfacevideoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalVpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the layout root rather than parent; adding it to
    // parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_local_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalVpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one required child, any failed lookup reports R.id.surfacevideoview.
    missingId: {
      id = R.id.surfacevideoview;
      VideoView surfacevideoview = ViewBindings.findChildViewById(rootView, id);
      if (surfacevideoview == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing VideoView is reported before a
      // non-LinearLayout root would throw ClassCastException.
      return new LayoutLocalVpBinding((LinearLayout) rootView, surfacevideoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
