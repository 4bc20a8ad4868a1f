/*
 * Binds a TextView and an ImageView from the dialog_qr layout under a NestedScrollView root.
 * inflate builds the tree detached, adds it to parent on request, then bind resolves both ids and
 * throws if either is missing.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DialogQrBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  private DialogQrBinding(@NonNull NestedScrollView rootView, @NonNull TextView body,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned for bind; parent, if non-null, only provides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is checked first. If it is absent, image is never searched and the exception names
      // body even if image is missing too.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogQrBinding((NestedScrollView) rootView, body, image);
    }
    // After a break, id holds the missing id, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
