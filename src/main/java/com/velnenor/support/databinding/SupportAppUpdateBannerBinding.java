/*
 * Binds the image, the divider and the approve and deny buttons of the support_app_update_banner
 * layout, rooted at a LinearLayout. The inflate without a parent delegates with a null parent and
 * no attachment. The other inflate passes the parent for layout params, adds the root itself when
 * asked and then calls bind. bind resolves all four children in sequence and either builds the
 * holder or throws a NullPointerException carrying the resource name of the first id it could not
 * find.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class SupportAppUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so no cast to a narrower class can fail for the divider.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final Button updateApproveButton;

  @NonNull
  public final Button updateDenyButton;

  private SupportAppUpdateBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull View lineDivider,
      @NonNull Button updateApproveButton, @NonNull Button updateDenyButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lineDivider = lineDivider;
    this.updateApproveButton = updateApproveButton;
    this.updateDenyButton = updateDenyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportAppUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportAppUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_app_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportAppUpdateBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block can report
    // it; if both buttons are absent, update_approve_button is the one named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.update_approve_button;
      Button updateApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (updateApproveButton == null) {
        break missingId;
      }

      id = R.id.update_deny_button;
      Button updateDenyButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDenyButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new SupportAppUpdateBannerBinding((LinearLayout) rootView, imageView, lineDivider,
          updateApproveButton, updateDenyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
