/*
 * Binds a LinearLayout root and two TextViews from the debug_option_item layout. inflate builds
 * the tree without attaching it, optionally adds it to parent, then passes it to bind. bind
 * resolves both text views by id and throws if either is missing. The container field and getRoot
 * refer to the same LinearLayout object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DebugOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView debugOptionName;

  @NonNull
  public final TextView debugOptionValue;

  private DebugOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView debugOptionName,
      @NonNull TextView debugOptionValue) {
    this.rootView = rootView;
    this.container = container;
    this.debugOptionName = debugOptionName;
    this.debugOptionValue = debugOptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated layout root is returned; parent, if any, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.debug_option_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself cast to LinearLayout, not a looked-up child. A root of
      // another type therefore fails with ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // debug_option_value is searched only after this view is found. If debug_option_name is
      // missing, id keeps its value and the exception names it.
      id = R.id.debug_option_name;
      TextView debugOptionName = ViewBindings.findChildViewById(rootView, id);
      if (debugOptionName == null) {
        break missingId;
      }

      id = R.id.debug_option_value;
      TextView debugOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (debugOptionValue == null) {
        break missingId;
      }

      return new DebugOptionItemBinding((LinearLayout) rootView, container, debugOptionName,
          debugOptionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
