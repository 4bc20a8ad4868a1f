/*
 * Wraps the dropdown_list_item layout, whose root is itself a TextView. bind therefore does no
 * child lookups and has no missing-id path.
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

public final class DropdownListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listItem;

  private DropdownListItemBinding(@NonNull TextView rootView, @NonNull TextView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TextView root is returned, and it is attached by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail here. Otherwise casting null would succeed
    // silently and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listItem and the root are the same TextView object. A root of any other type throws
    // ClassCastException here.
    TextView listItem = (TextView) rootView;

    return new DropdownListItemBinding((TextView) rootView, listItem);
  }
}
