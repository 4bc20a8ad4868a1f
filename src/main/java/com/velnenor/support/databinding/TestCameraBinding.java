/*
 * Binds the camera-test screen of the test_camera layout: a capture button, a preview texture, a
 * result image, a margin container, a test-type icon and an included error panel, all under a
 * RelativeLayout root. bind looks the children up in a fixed order and turns the error panel's
 * subtree into a nested TestCameraErrorBinding, so one call gives typed access to both layouts. If
 * any lookup at either level fails, the NullPointerException thrown names the missing id and no
 * binding is returned.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.diagnostics.views.AutoFitTextureView;
import com.velnenor.support.R;

public final class TestCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonTakePicture;

  /**
   * Unlike the other fields this is a binding, not a view; its getRoot is the included error
   * panel.
   */
  @NonNull
  public final TestCameraErrorBinding cameraError;

  @NonNull
  public final AutoFitTextureView cameraPreviewSurface;

  @NonNull
  public final AppCompatImageView imageResult;

  @NonNull
  public final LinearLayout margin;

  @NonNull
  public final ImageView testTypeImage;

  private TestCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonTakePicture, @NonNull TestCameraErrorBinding cameraError,
      @NonNull AutoFitTextureView cameraPreviewSurface, @NonNull AppCompatImageView imageResult,
      @NonNull LinearLayout margin, @NonNull ImageView testTypeImage) {
    this.rootView = rootView;
    this.buttonTakePicture = buttonTakePicture;
    this.cameraError = cameraError;
    this.cameraPreviewSurface = cameraPreviewSurface;
    this.imageResult = imageResult;
    this.margin = margin;
    this.testTypeImage = testTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_take_picture;
      ImageButton buttonTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePicture == null) {
        break missingId;
      }

      id = R.id.cameraError;
      // Found as a plain View because only its presence is checked here; its contents are resolved
      // by the nested bind call.
      View cameraError = ViewBindings.findChildViewById(rootView, id);
      if (cameraError == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a panel missing one of its own
      // children throws from TestCameraErrorBinding with that child's id, even if views later in
      // this list are also absent.
      TestCameraErrorBinding binding_cameraError = TestCameraErrorBinding.bind(cameraError);

      id = R.id.cameraPreviewSurface;
      AutoFitTextureView cameraPreviewSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewSurface == null) {
        break missingId;
      }

      id = R.id.imageResult;
      AppCompatImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.margin;
      LinearLayout margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.testTypeImage;
      ImageView testTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (testTypeImage == null) {
        break missingId;
      }

      // The error panel is passed as its binding, so callers reach its views through cameraError
      // rather than through fields of this class.
      return new TestCameraBinding((RelativeLayout) rootView, buttonTakePicture,
          binding_cameraError, cameraPreviewSurface, imageResult, margin, testTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
