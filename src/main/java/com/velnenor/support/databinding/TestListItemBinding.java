/*
 * Wraps the test_list_item layout, a RelativeLayout holding two ImageViews and one TextView, in
 * typed fields. Both inflate overloads end in bind, which resolves every child by id before
 * calling the private constructor, so an instance exists only when all three views were found and
 * every public field is non-null.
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

public final class TestListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final ImageView testItemImage;

  @NonNull
  public final TextView testItemNameText;

  private TestListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView resultImageView,
      @NonNull ImageView testItemImage, @NonNull TextView testItemNameText) {
    this.rootView = rootView;
    this.resultImageView = resultImageView;
    this.testItemImage = testItemImage;
    this.testItemNameText = testItemNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Exposes the private root typed as RelativeLayout, narrower than the View the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added in the next step, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.test_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.testItemImage;
      ImageView testItemImage = ViewBindings.findChildViewById(rootView, id);
      if (testItemImage == null) {
        break missingId;
      }

      id = R.id.testItemNameText;
      TextView testItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (testItemNameText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new TestListItemBinding((RelativeLayout) rootView, resultImageView, testItemImage,
          testItemNameText);
    }
    // Only reached through a break, so id holds the first id that failed; if resultImageView is
    // found and testItemImage is not, the message names testItemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
