/*
 * Holds typed references to the views of the about_fragment layout, whose root is a
 * NestedScrollView. Both inflate methods produce a detached root and hand it to bind. A caller
 * with an already inflated view can call bind directly. bind resolves five required children by id
 * and builds the instance only when every one is found, so the public fields and getRoot need no
 * further lookups.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutSubHeadline;

  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final TextView accessibilityComplianceLabel;

  @NonNull
  public final FrameLayout accessibilityOverlay;

  @NonNull
  public final TextView productIncludes;

  private AboutFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutSubHeadline, @NonNull WebView aboutWebView,
      @NonNull TextView accessibilityComplianceLabel, @NonNull FrameLayout accessibilityOverlay,
      @NonNull TextView productIncludes) {
    this.rootView = rootView;
    this.aboutSubHeadline = aboutSubHeadline;
    this.aboutWebView = aboutWebView;
    this.accessibilityComplianceLabel = accessibilityComplianceLabel;
    this.accessibilityOverlay = accessibilityOverlay;
    this.productIncludes = productIncludes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and no parent-derived layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view. If about_web_view and
    // product_includes are both missing, only about_web_view is named.
    missingId: {
      id = R.id.about_sub_headline;
      TextView aboutSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (aboutSubHeadline == null) {
        break missingId;
      }

      id = R.id.about_web_view;
      WebView aboutWebView = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebView == null) {
        break missingId;
      }

      id = R.id.accessibility_compliance_label;
      TextView accessibilityComplianceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityComplianceLabel == null) {
        break missingId;
      }

      id = R.id.accessibility_overlay;
      FrameLayout accessibilityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityOverlay == null) {
        break missingId;
      }

      id = R.id.product_includes;
      TextView productIncludes = ViewBindings.findChildViewById(rootView, id);
      if (productIncludes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, for
      // example when bind is handed a root of another layout.
      return new AboutFragmentBinding((NestedScrollView) rootView, aboutSubHeadline, aboutWebView,
          accessibilityComplianceLabel, accessibilityOverlay, productIncludes);
    }
    // id still holds the last id tried, because each assignment comes before its check. If
    // about_web_view is absent, the message names it in the package:id/about_web_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
