/*
 * Wraps the list_item_storage layout, a LinearLayout row with a title, a body text, a progress
 * bar, a warning icon and a chart frame. The row also contains an included chart whose own views
 * are wrapped by a nested StorageUsageChartBinding. bind resolves each child once, builds the
 * nested binding from the included view, and stores everything in final fields. A missing child
 * makes bind throw instead of returning a partial binding. Inflate creates the row and then
 * delegates to bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout chartLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progress;

  /**
   * This field holds the nested binding and not a raw view, so callers reach the chart's inner
   * views through it.
   */
  @NonNull
  public final StorageUsageChartBinding storageChartLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warning;

  private ListItemStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull FrameLayout chartLayout, @NonNull LinearLayout layout, @NonNull ProgressBar progress,
      @NonNull StorageUsageChartBinding storageChartLayout, @NonNull TextView title,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.body = body;
    this.chartLayout = chartLayout;
    this.layout = layout;
    this.progress = progress;
    this.storageChartLayout = storageChartLayout;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStorageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // layout is the root itself and not a child, so it is cast instead of looked up; it and
      // getRoot return the same object. A non-LinearLayout root throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The included chart is first located as a plain View; a missing include breaks out with
      // this id, like any other child.
      id = R.id.storage_chart_layout;
      View storageChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageChartLayout == null) {
        break missingId;
      }
      // The nested binding resolves the chart's own children from the included view, so the
      // storage row depends on the chart layout keeping the views that binding expects.
      StorageUsageChartBinding binding_storageChartLayout = StorageUsageChartBinding.bind(storageChartLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once through layout.
      return new ListItemStorageBinding((LinearLayout) rootView, body, chartLayout, layout, progress,
          binding_storageChartLayout, title, warning);
    }
    // Only a failed lookup at this level reaches here, with id naming the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
