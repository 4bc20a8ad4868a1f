/*
 * Binds backup_your_data_view_title, a LinearLayout block that BackupYourDataBinding wraps for
 * each included step and that can also be inflated on its own. bind resolves six children in the
 * order body, button, image, stepper_divider, title, title_row, and throws on the first one
 * missing. Each lookup searches only beneath the given root, which lets two copies of this block
 * share the same ids in one screen.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class BackupYourDataViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button button;

  /**
   * image is declared as a TextView, so the view under R.id.image must be a TextView or its lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView image;

  /**
   * Typed as plain View, so any view class is accepted under stepper_divider.
   */
  @NonNull
  public final View stepperDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRow;

  private BackupYourDataViewTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull Button button, @NonNull TextView image, @NonNull View stepperDivider,
      @NonNull TextView title, @NonNull LinearLayout titleRow) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.image = image;
    this.stepperDivider = stepperDivider;
    this.title = title;
    this.titleRow = titleRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupYourDataViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupYourDataViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is this block's LinearLayout rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.backup_your_data_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupYourDataViewTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If both button and title_row are missing, only button is named, since lookups stop at the
    // first failure.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.stepper_divider;
      View stepperDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepperDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_row;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when called from BackupYourDataBinding, it is the
      // included block's top view.
      return new BackupYourDataViewTitleBinding((LinearLayout) rootView, body, button, image,
          stepperDivider, title, titleRow);
    }
    // The message uses the resource name, such as package:id/stepper_divider, rather than the bare
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
