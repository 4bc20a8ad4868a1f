/*
 * Holds direct references to one AppCompatButton and three AppCompatTextViews from the
 * custom_eula_offline_dialog layout, under a ConstraintLayout root. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child id in a fixed order and constructs
 * the object only when all four are present; otherwise it throws. Callers reach the tree through
 * getRoot and the public fields.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CustomEulaOfflineDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to ConstraintLayout, so a layout with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView lblMessage;

  @NonNull
  public final AppCompatTextView lblOfflineSubTitle;

  @NonNull
  public final AppCompatTextView lblOfflineTitle;

  private CustomEulaOfflineDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatTextView lblMessage,
      @NonNull AppCompatTextView lblOfflineSubTitle,
      @NonNull AppCompatTextView lblOfflineTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lblMessage = lblMessage;
    this.lblOfflineSubTitle = lblOfflineSubTitle;
    this.lblOfflineTitle = lblOfflineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEulaOfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEulaOfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent. Parent,
    // when given, still supplies the layout params, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.custom_eula_offline_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEulaOfflineDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing for null, so leaving this block leaves id at the
    // first missing view. For example, if btnOk and lblMessage are found but lblOfflineSubTitle is
    // not, the message names lblOfflineSubTitle and lblOfflineTitle is never searched.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      AppCompatTextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblOfflineSubTitle;
      AppCompatTextView lblOfflineSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOfflineSubTitle == null) {
        break missingId;
      }

      id = R.id.lblOfflineTitle;
      AppCompatTextView lblOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOfflineTitle == null) {
        break missingId;
      }

      return new CustomEulaOfflineDialogBinding((ConstraintLayout) rootView, btnOk, lblMessage,
          lblOfflineSubTitle, lblOfflineTitle);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the exception
    // text shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
