/*
 * Gives typed access to the error panel of the test_camera_error layout, which has a done button,
 * hint and status texts and an image under a ConstraintLayout root. It can be inflated on its own
 * or bound to an existing subtree, which is how TestCameraBinding uses it for its included
 * cameraError view. bind checks the four ids in order and throws on the first one absent.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class TestCameraErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button errorButtonTestDone;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorStatus;

  private TestCameraErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button errorButtonTestDone, @NonNull TextView errorHint,
      @NonNull ImageView errorImage, @NonNull TextView errorStatus) {
    this.rootView = rootView;
    this.errorButtonTestDone = errorButtonTestDone;
    this.errorHint = errorHint;
    this.errorImage = errorImage;
    this.errorStatus = errorStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens through addView below, so a caller
    // passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.test_camera_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraErrorBinding bind(@NonNull View rootView) {
    // When TestCameraBinding creates this binding, a missing id here also aborts that outer bind,
    // because the exception is not caught there.
    int id;
    missingId: {
      id = R.id.errorButtonTestDone;
      Button errorButtonTestDone = ViewBindings.findChildViewById(rootView, id);
      if (errorButtonTestDone == null) {
        break missingId;
      }

      id = R.id.errorHint;
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorStatus;
      TextView errorStatus = ViewBindings.findChildViewById(rootView, id);
      if (errorStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; when bound from TestCameraBinding, the root is the
      // view found under the cameraError id.
      return new TestCameraErrorBinding((ConstraintLayout) rootView, errorButtonTestDone, errorHint,
          errorImage, errorStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
