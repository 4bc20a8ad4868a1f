/*
 * Binds the test-result layout, whose root is a RelativeLayout rather than a scroll view. The
 * layout holds a title, a scroll view and a list, plus a button row with done and skip buttons.
 * bind looks up all six children by id in a fixed order and returns the holder only when every one
 * is found; otherwise it throws with the first missing id. Both inflate overloads route through
 * bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velnenor.support.R;

public final class FragmentTestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * This scroll view is a child found by id, unlike screens whose scroll view is the root, and it
   * is a separate object from rootView.
   */
  @NonNull
  public final NestedScrollView testResultScrollView;

  @NonNull
  public final TextView testResultTitle;

  private FragmentTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialButton doneButton,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton skipButton,
      @NonNull NestedScrollView testResultScrollView, @NonNull TextView testResultTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
    this.testResultScrollView = testResultScrollView;
    this.testResultTitle = testResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while the root stays
    // detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      // The buttons are checked on their own, separately from buttonLayout. The binding does not
      // verify that they sit inside it, since every lookup searches all of the root's descendants.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.test_result_scroll_view;
      // This sits below the RelativeLayout root, so it is found by id like any other child.
      NestedScrollView testResultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (testResultScrollView == null) {
        break missingId;
      }

      id = R.id.test_result_title;
      TextView testResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (testResultTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of another type, after all
      // the lookups have succeeded.
      return new FragmentTestResultBinding((RelativeLayout) rootView, buttonLayout, doneButton,
          recyclerView, skipButton, testResultScrollView, testResultTitle);
    }
    // For example, a missing skip_button leaves id equal to R.id.skip_button, because the later
    // ids are never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
