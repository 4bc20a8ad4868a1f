/*
 * Binds the shared test screen of the test_default layout: two Lottie animations, band, gyroscope
 * and spectrogram views, a SurfaceView, a test-type icon and an included SD card usage chart, all
 * inside a RelativeLayout root. bind resolves each child by id in a fixed order, wraps the chart
 * subtree in a nested TestSdCardUsageChartBinding and exposes the root a second time. A single
 * missing view, at this level or inside the chart, ends binding with a NullPointerException naming
 * that id. Callers therefore get either every field set or no binding at all.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.diagnostics.views.BandView;
import com.velnenor.diagnostics.views.GyroscopeDrawView;
import com.velnenor.diagnostics.views.SpectrogramView;
import com.velnenor.support.R;

public final class TestDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationHalfScreenView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BandView bandView;

  @NonNull
  public final GyroscopeDrawView gyroscopeImage;

  @NonNull
  public final RelativeLayout part2Layout;

  /**
   * A nested binding rather than a view; its own fields cover the chart's children, and its
   * getRoot is the included chart view.
   */
  @NonNull
  public final TestSdCardUsageChartBinding sdCardUsageChart;

  @NonNull
  public final SpectrogramView spectrogramView;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final ImageView testTypeImage;

  private TestDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationHalfScreenView,
      @NonNull LottieAnimationView animationView, @NonNull BandView bandView,
      @NonNull GyroscopeDrawView gyroscopeImage, @NonNull RelativeLayout part2Layout,
      @NonNull TestSdCardUsageChartBinding sdCardUsageChart,
      @NonNull SpectrogramView spectrogramView, @NonNull SurfaceView surfaceview,
      @NonNull ImageView testTypeImage) {
    this.rootView = rootView;
    this.animationHalfScreenView = animationHalfScreenView;
    this.animationView = animationView;
    this.bandView = bandView;
    this.gyroscopeImage = gyroscopeImage;
    this.part2Layout = part2Layout;
    this.sdCardUsageChart = sdCardUsageChart;
    this.spectrogramView = spectrogramView;
    this.surfaceview = surfaceview;
    this.testTypeImage = testTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every id that bind checks must exist in the test_default layout, or binding the freshly
    // inflated tree fails at once.
    View root = inflater.inflate(R.layout.test_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_half_screen_view;
      LottieAnimationView animationHalfScreenView = ViewBindings.findChildViewById(rootView, id);
      if (animationHalfScreenView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bandView;
      BandView bandView = ViewBindings.findChildViewById(rootView, id);
      if (bandView == null) {
        break missingId;
      }

      id = R.id.gyroscopeImage;
      GyroscopeDrawView gyroscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (gyroscopeImage == null) {
        break missingId;
      }

      // The root layout itself is exposed as part2Layout.
      RelativeLayout part2Layout = (RelativeLayout) rootView;

      // Taking part2Layout from the root needs no lookup and leaves id unchanged, so the root can
      // never be the id reported on failure.
      id = R.id.sd_card_usage_chart;
      View sdCardUsageChart = ViewBindings.findChildViewById(rootView, id);
      if (sdCardUsageChart == null) {
        break missingId;
      }
      // The chart's contents are checked before spectrogramView, surfaceview and testTypeImage, so
      // an incomplete chart is reported by the nested bind even when those later views are missing
      // too.
      TestSdCardUsageChartBinding binding_sdCardUsageChart = TestSdCardUsageChartBinding.bind(sdCardUsageChart);

      id = R.id.spectrogramView;
      SpectrogramView spectrogramView = ViewBindings.findChildViewById(rootView, id);
      if (spectrogramView == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.testTypeImage;
      ImageView testTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (testTypeImage == null) {
        break missingId;
      }

      // rootView is cast again here although part2Layout already holds the cast result; both
      // arguments end up as the same object.
      return new TestDefaultBinding((RelativeLayout) rootView, animationHalfScreenView,
          animationView, bandView, gyroscopeImage, part2Layout, binding_sdCardUsageChart,
          spectrogramView, surfaceview, testTypeImage);
    }
    // Reached from any break in the block; id still holds the lookup that failed, so surfaceview
    // is named when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
