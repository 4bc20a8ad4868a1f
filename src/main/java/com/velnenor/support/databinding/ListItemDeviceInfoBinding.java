/*
 * Binds one device-information row from R.layout.list_item_device_info: a LinearLayout root with a
 * title, a body and a loading ProgressBar. inflate builds the row and calls bind, which resolves
 * each child once into a final field; getRoot returns the same LinearLayout. bind throws when a
 * child is absent or the root has another type.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root here, so this field and getRoot() are one LinearLayout.
   */
  @NonNull
  public final LinearLayout dataItem;

  @NonNull
  public final TextView dataItemBody;

  /**
   * Only bound here; showing or hiding it while data loads is left to callers.
   */
  @NonNull
  public final ProgressBar dataItemProgressLoading;

  @NonNull
  public final TextView dataItemTitle;

  private ListItemDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataItem, @NonNull TextView dataItemBody,
      @NonNull ProgressBar dataItemProgressLoading, @NonNull TextView dataItemTitle) {
    this.rootView = rootView;
    this.dataItem = dataItem;
    this.dataItemBody = dataItemBody;
    this.dataItemProgressLoading = dataItemProgressLoading;
    this.dataItemTitle = dataItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row keeps no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.list_item_device_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException before any child
      // is checked.
      LinearLayout dataItem = (LinearLayout) rootView;

      id = R.id.data_item_body;
      TextView dataItemBody = ViewBindings.findChildViewById(rootView, id);
      if (dataItemBody == null) {
        break missingId;
      }

      // Lookups run body, progress bar, title; with the body found and the progress bar absent, id
      // becomes R.id.data_item_progress_loading and the title is never searched.
      id = R.id.data_item_progress_loading;
      ProgressBar dataItemProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (dataItemProgressLoading == null) {
        break missingId;
      }

      id = R.id.data_item_title;
      TextView dataItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemTitle == null) {
        break missingId;
      }

      return new ListItemDeviceInfoBinding((LinearLayout) rootView, dataItem, dataItemBody,
          dataItemProgressLoading, dataItemTitle);
    }
    // getResourceName maps the failing id back to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
