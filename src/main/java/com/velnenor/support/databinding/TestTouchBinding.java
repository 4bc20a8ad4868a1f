/*
 * Binds the test_touch layout: a RelativeLayout root with a TextView under start and two custom
 * views, a TouchPathView and a TracingTouchPathView, from the diagnostics views package. inflate
 * builds the tree and bind fetches the three children in that order, building the binding only
 * when all are found, so callers get every view or an exception.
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

import com.velnenor.diagnostics.views.TouchPathView;
import com.velnenor.diagnostics.views.TracingTouchPathView;
import com.velnenor.support.R;

public final class TestTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView start;

  /**
   * TouchPathView and TracingTouchPathView are distinct declared types, each resolved from its own
   * id, touch_view and tracing_view.
   */
  @NonNull
  public final TouchPathView touchView;

  @NonNull
  public final TracingTouchPathView tracingView;

  private TestTouchBinding(@NonNull RelativeLayout rootView, @NonNull TextView start,
      @NonNull TouchPathView touchView, @NonNull TracingTouchPathView tracingView) {
    this.rootView = rootView;
    this.start = start;
    this.touchView = touchView;
    this.tracingView = tracingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTouchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.touch_view;
      // Lookup is by id under the root; the declared type only governs the cast, so the view under
      // touch_view must be a TouchPathView.
      TouchPathView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tracing_view;
      TracingTouchPathView tracingView = ViewBindings.findChildViewById(rootView, id);
      if (tracingView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new TestTouchBinding((RelativeLayout) rootView, start, touchView, tracingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
