/*
 * Binds the test_list_item_test layout, a RelativeLayout holding an ImageView under test_icon, two
 * more ImageViews under test_last_run_fail and test_last_run_success, and a TextView under
 * test_name. bind looks the four children up in a fixed order and stops at the first absent one,
 * so the error names the earliest missing view rather than all of them; inflate only creates the
 * root and defers to bind.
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

public final class TestListItemTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView testIcon;

  /**
   * Read from the id test_last_run_fail; this and testLastRunSuccess are separate views, each
   * required by bind.
   */
  @NonNull
  public final ImageView testLastRunFail;

  @NonNull
  public final ImageView testLastRunSuccess;

  @NonNull
  public final TextView testName;

  private TestListItemTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView testIcon,
      @NonNull ImageView testLastRunFail, @NonNull ImageView testLastRunSuccess,
      @NonNull TextView testName) {
    this.rootView = rootView;
    this.testIcon = testIcon;
    this.testLastRunFail = testLastRunFail;
    this.testLastRunSuccess = testLastRunSuccess;
    this.testName = testName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestListItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestListItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes be resolved against the parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.test_list_item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestListItemTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.test_icon;
      ImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.test_last_run_fail;
      ImageView testLastRunFail = ViewBindings.findChildViewById(rootView, id);
      if (testLastRunFail == null) {
        break missingId;
      }

      id = R.id.test_last_run_success;
      ImageView testLastRunSuccess = ViewBindings.findChildViewById(rootView, id);
      if (testLastRunSuccess == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, which is the sole way the private
      // constructor is called.
      return new TestListItemTestBinding((RelativeLayout) rootView, testIcon, testLastRunFail,
          testLastRunSuccess, testName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for any missing child, so callers catching it can tell which
    // view failed only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
