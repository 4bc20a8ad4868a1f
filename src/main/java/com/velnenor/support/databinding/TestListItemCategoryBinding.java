/*
 * Binds the test_list_item_category layout, whose root is a LinearLayout, to an ImageView under
 * divider and a TextView under test_category_name. Callers inflate through either inflate overload
 * or hand an existing view to bind; bind checks both children in turn and builds the instance only
 * when both are present.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class TestListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView testCategoryName;

  private TestListItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull TextView testCategoryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.testCategoryName = testCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_list_item_category, parent, false);
    if (attachToParent) {
      // Attaching through addView instead of inflate's own flag keeps root pointing at the
      // inflated view; with that flag set, inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestListItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field name testCategoryName differs from the id test_category_name it is read from.
      id = R.id.test_category_name;
      TextView testCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (testCategoryName == null) {
        break missingId;
      }

      return new TestListItemCategoryBinding((LinearLayout) rootView, divider, testCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
