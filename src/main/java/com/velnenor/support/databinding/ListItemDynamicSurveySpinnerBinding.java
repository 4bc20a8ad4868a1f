/*
 * Wraps a ConstraintLayout row holding two text views, lblMessage and lblTitle, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. A binding is built only when every required view is
 * found; otherwise bind throws a NullPointerException naming the missing id.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemDynamicSurveySpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lblMessage;

  @NonNull
  public final AppCompatTextView lblTitle;

  private ListItemDynamicSurveySpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lblMessage, @NonNull AppCompatTextView lblTitle) {
    this.rootView = rootView;
    this.lblMessage = lblMessage;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDynamicSurveySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDynamicSurveySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the row itself rather than parent,
    // which is what bind must receive. Parent only supplies layout parameters here, and attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.list_item_dynamic_survey_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDynamicSurveySpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return with id still holding the id being
    // searched. For example, a missing lblTitle leaves id equal to R.id.lblTitle, and the message
    // names that resource.
    missingId: {
      id = R.id.lblMessage;
      AppCompatTextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed, so a root of another
      // class gets past the id checks and then throws ClassCastException here.
      return new ListItemDynamicSurveySpinnerBinding((ConstraintLayout) rootView, lblMessage,lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
