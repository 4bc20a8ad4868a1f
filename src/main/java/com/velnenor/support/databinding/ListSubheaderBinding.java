/*
 * Wraps the list_subheader layout, whose root is a single TextView. That root is exposed both
 * through getRoot and through textListSubheader, which are the same object. bind performs no child
 * lookups, so it fails only on a null or non-TextView root.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnenor.support.R;

public final class ListSubheaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textListSubheader;

  private ListSubheaderBinding(@NonNull TextView rootView,
      @NonNull TextView textListSubheader) {
    this.rootView = rootView;
    this.textListSubheader = textListSubheader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the TextView itself; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubheaderBinding bind(@NonNull View rootView) {
    // This check throws a named NullPointerException despite the non-null annotation on the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; the same object then fills
    // both constructor arguments.
    TextView textListSubheader = (TextView) rootView;

    return new ListSubheaderBinding((TextView) rootView, textListSubheader);
  }
}
