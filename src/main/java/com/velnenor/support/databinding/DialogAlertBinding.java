/*
 * Binds three TextViews from dialog_alert under a NestedScrollView root. The inflate overloads
 * create the tree and call bind. bind searches for alert_dialog_body1, then alert_dialog_body2,
 * then alert_dialog_scrollable_body, and builds the binding only if all three resolve. Otherwise
 * control leaves the labelled block and a NullPointerException carries the resource name of the id
 * that failed.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView alertDialogBody1;

  @NonNull
  public final TextView alertDialogBody2;

  @NonNull
  public final TextView alertDialogScrollableBody;

  private DialogAlertBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView alertDialogBody1, @NonNull TextView alertDialogBody2,
      @NonNull TextView alertDialogScrollableBody) {
    this.rootView = rootView;
    this.alertDialogBody1 = alertDialogBody1;
    this.alertDialogBody2 = alertDialogBody2;
    this.alertDialogScrollableBody = alertDialogScrollableBody;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. With body1
      // present and body2 absent, for example, the message names alert_dialog_body2 and the
      // scrollable body is never searched.
      id = R.id.alert_dialog_body1;
      TextView alertDialogBody1 = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogBody1 == null) {
        break missingId;
      }

      id = R.id.alert_dialog_body2;
      TextView alertDialogBody2 = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogBody2 == null) {
        break missingId;
      }

      id = R.id.alert_dialog_scrollable_body;
      TextView alertDialogScrollableBody = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogScrollableBody == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only once all three lookups have succeeded.
      return new DialogAlertBinding((NestedScrollView) rootView, alertDialogBody1, alertDialogBody2,
          alertDialogScrollableBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
