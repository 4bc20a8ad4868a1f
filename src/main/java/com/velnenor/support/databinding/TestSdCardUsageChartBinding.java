/*
 * Binds the test_sd_card_usage_chart layout, a RelativeLayout with a TextView under header, a
 * CircularIndicator and a TextView under subheader. bind resolves the three ids in that order and
 * passes them to the private constructor; both inflate overloads create the root first and then
 * call bind, so every instance is checked the same way.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.widget.CircularIndicator;

public final class TestSdCardUsageChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Typed as the custom CircularIndicator, so the view under indicator must be that class or a
   * subclass.
   */
  @NonNull
  public final CircularIndicator indicator;

  @NonNull
  public final TextView subheader;

  private TestSdCardUsageChartBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull CircularIndicator indicator, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSdCardUsageChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSdCardUsageChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit parent while the caller
    // decides on attachment.
    View root = inflater.inflate(R.layout.test_sd_card_usage_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSdCardUsageChartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup takes CircularIndicator from the variable type; a plain View under this
      // id passes the null check path but throws ClassCastException on assignment.
      CircularIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      return new TestSdCardUsageChartBinding((RelativeLayout) rootView, header, indicator,
          subheader);
    }
    // Only the first missing id is reported; for example, with header missing the lookups of
    // indicator and subheader never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
