/*
 * Binds the three navigation-item LinearLayouts of the remote_bottom_navigation_tests layout to
 * typed fields, either by inflating the layout or by wrapping a root that is already inflated.
 * Both inflate overloads lead into bind, which looks up each child id in a fixed order and builds
 * the immutable holder only when all three are found.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class RemoteBottomNavigationTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContactUs;

  @NonNull
  public final LinearLayout actionMain;

  @NonNull
  public final LinearLayout actionTests;

  private RemoteBottomNavigationTestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContactUs, @NonNull LinearLayout actionMain,
      @NonNull LinearLayout actionTests) {
    this.rootView = rootView;
    this.actionContactUs = actionContactUs;
    this.actionMain = actionMain;
    this.actionTests = actionTests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteBottomNavigationTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteBottomNavigationTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.remote_bottom_navigation_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteBottomNavigationTestsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id still holds the
    // id that failed, which names the missing view in the message.
    missingId: {
      id = R.id.action_contact_us;
      LinearLayout actionContactUs = ViewBindings.findChildViewById(rootView, id);
      if (actionContactUs == null) {
        break missingId;
      }

      id = R.id.action_main;
      LinearLayout actionMain = ViewBindings.findChildViewById(rootView, id);
      if (actionMain == null) {
        break missingId;
      }

      id = R.id.action_tests;
      LinearLayout actionTests = ViewBindings.findChildViewById(rootView, id);
      if (actionTests == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new RemoteBottomNavigationTestsBinding((LinearLayout) rootView, actionContactUs,
          actionMain, actionTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
