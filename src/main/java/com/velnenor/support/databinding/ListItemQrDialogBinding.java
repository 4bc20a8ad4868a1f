/*
 * Binds a NestedScrollView whose content holds a body text and two buttons, cancelAction and
 * openQrDialogButton. inflate creates the view tree and passes it to bind. bind finds the three
 * views by id in the order body, cancel_action, open_qr_dialog_button and throws a
 * NullPointerException naming the first one absent. No listeners are attached here, so click
 * handling rests with callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemQrDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button openQrDialogButton;

  private ListItemQrDialogBinding(@NonNull NestedScrollView rootView, @NonNull TextView body,
      @NonNull Button cancelAction, @NonNull Button openQrDialogButton) {
    this.rootView = rootView;
    this.body = body;
    this.cancelAction = cancelAction;
    this.openQrDialogButton = openQrDialogButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the scroll view itself, which bind requires as
    // root. parent only shapes its layout parameters until addView runs.
    View root = inflater.inflate(R.layout.list_item_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      // Both buttons are typed as Button. A view with this id of an unrelated class throws
      // ClassCastException on assignment rather than reaching the null check.
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.open_qr_dialog_button;
      Button openQrDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (openQrDialogButton == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes only after all three lookups. A root of another class
      // is therefore reported as ClassCastException here, not as a missing id.
      return new ListItemQrDialogBinding((NestedScrollView) rootView, body, cancelAction,
          openQrDialogButton);
    }
    // id holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
