/*
 * Binds the storage layout's three required children, a button, an info text and a list, under a
 * scroll view root. bind finds them in that order and builds the holder, or throws naming the
 * first id it could not find. inflate only turns the layout into views and delegates to bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView storageInfo;

  @NonNull
  public final RecyclerView storageList;

  private FragmentStorageBinding(@NonNull NestedScrollView rootView, @NonNull Button button1,
      @NonNull TextView storageInfo, @NonNull RecyclerView storageList) {
    this.rootView = rootView;
    this.button1 = button1;
    this.storageInfo = storageInfo;
    this.storageList = storageList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied; the caller sets them
    // when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.storage_info;
      TextView storageInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageInfo == null) {
        break missingId;
      }

      id = R.id.storage_list;
      RecyclerView storageList = ViewBindings.findChildViewById(rootView, id);
      if (storageList == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentStorageBinding((NestedScrollView) rootView, button1, storageInfo,
          storageList);
    }
    // For example, with button1 and storage_info present but storage_list absent, getResourceName
    // turns R.id.storage_list into its package:id/storage_list name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
