/*
 * Exposes the header text, circular indicator and value text of the storage_usage_chart layout
 * under a RelativeLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or call bind on an existing tree. Both paths end in bind, which finds the three children
 * by id and fails on the first one missing.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.widget.CircularIndicator;

public final class StorageUsageChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircularIndicator indicator;

  @NonNull
  public final TextView storageUsageValue;

  private StorageUsageChartBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull CircularIndicator indicator, @NonNull TextView storageUsageValue) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.storageUsageValue = storageUsageValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageUsageChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageUsageChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_usage_chart, parent, false);
    // parent is dereferenced only when attaching, so passing null with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageUsageChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic, so the declared CircularIndicator type is the cast target; a
      // view with this id of another class raises ClassCastException rather than the missing-view
      // error.
      CircularIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.storage_usage_value;
      TextView storageUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (storageUsageValue == null) {
        break missingId;
      }

      return new StorageUsageChartBinding((RelativeLayout) rootView, header, indicator,
          storageUsageValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
