/*
 * Holds the approval and deny buttons, the image and the divider of the survey_banner layout under
 * a LinearLayout root. Inflation and binding follow one path: inflate builds the tree and
 * optionally attaches it, then bind resolves the four children by id. The holder's fields are
 * final, so a binding always reflects the view tree it was created from.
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

public final class SurveyBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approvalButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineDivider;

  private SurveyBannerBinding(@NonNull LinearLayout rootView, @NonNull Button approvalButton,
      @NonNull Button denyButton, @NonNull ImageView imageView, @NonNull View lineDivider) {
    this.rootView = rootView;
    this.approvalButton = approvalButton;
    this.denyButton = denyButton;
    this.imageView = imageView;
    this.lineDivider = lineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params without attaching it twice when the flag is true.
    View root = inflater.inflate(R.layout.survey_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyBannerBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order approval_button, deny_button, imageView, line_divider; the
    // first null ends the search, and the later ids are never looked up.
    missingId: {
      id = R.id.approval_button;
      Button approvalButton = ViewBindings.findChildViewById(rootView, id);
      if (approvalButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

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

      return new SurveyBannerBinding((LinearLayout) rootView, approvalButton, denyButton, imageView,
          lineDivider);
    }
    // A missing view surfaces as an unchecked NullPointerException, so callers see it as a runtime
    // failure rather than a declared exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
