/*
 * Binds a ProgressBar and two TextViews from the data_usage_view layout. Unlike the detached
 * inflate used elsewhere here, inflate puts the layout's views straight into the given parent and
 * then binds the parent itself. getRoot therefore returns that parent, and the binding never owns
 * a separate root view. bind looks up the three ids in order and throws, naming the first one that
 * is absent.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DataUsageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usageText;

  private DataUsageViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView usageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.usageText = usageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataUsageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null argument at run time, so this check fails early
    // with the name "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent when parent is non-null. Its return value is
    // ignored because bind works on parent directly.
    inflater.inflate(R.layout.data_usage_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DataUsageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.usage_text;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view that contains the three ids
      // can be bound.
      return new DataUsageViewBinding(rootView, progressBar, titleText, usageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
