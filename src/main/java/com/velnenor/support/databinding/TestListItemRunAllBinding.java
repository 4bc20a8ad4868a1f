/*
 * Gives typed access to the test_list_item_run_all layout: a RelativeLayout root with an ImageView
 * under test_icon and a TextView under test_name. Every instance comes from bind, reached directly
 * or through the inflate overloads, and bind hands the two views to the private constructor only
 * after finding both.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class TestListItemRunAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from bind and never reassigned; the final public fields let callers read the views
   * without further lookups.
   */
  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final TextView testName;

  private TestListItemRunAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView testIcon,
      @NonNull TextView testName) {
    this.rootView = rootView;
    this.testIcon = testIcon;
    this.testName = testName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestListItemRunAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestListItemRunAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_list_item_run_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestListItemRunAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.test_icon;
      // The lookup searches below the root, and the result is cast to ImageView on assignment, so
      // a view of another class under test_icon throws ClassCastException.
      ImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      return new TestListItemRunAllBinding((RelativeLayout) rootView, testIcon, testName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
