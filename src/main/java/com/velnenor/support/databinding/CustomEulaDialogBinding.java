/*
 * Binds the custom_eula_dialog layout, rooted at a NestedScrollView, to typed fields for an accept
 * button, a consent checkbox and three text labels. inflate builds the tree and passes it to bind,
 * which looks up the five children in field order. bind throws a NullPointerException naming the
 * first missing one. The root field is a second reference to the scroll view that getRoot returns.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CustomEulaDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Typed as AppCompatCheckBox, so a layout giving chkEula a view that is not an AppCompatCheckBox
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatCheckBox chkEula;

  @NonNull
  public final AppCompatTextView lblAcceptEula;

  @NonNull
  public final AppCompatTextView lblCheckTheFollowing;

  @NonNull
  public final AppCompatTextView lblEulaConsent;

  /**
   * Filled by casting the root, so it needs no ID and cannot cause the missing-view exception.
   */
  @NonNull
  public final NestedScrollView root;

  private CustomEulaDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAccept,
      @NonNull AppCompatCheckBox chkEula, @NonNull AppCompatTextView lblAcceptEula,
      @NonNull AppCompatTextView lblCheckTheFollowing, @NonNull AppCompatTextView lblEulaConsent,
      @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.chkEula = chkEula;
    this.lblAcceptEula = lblAcceptEula;
    this.lblCheckTheFollowing = lblCheckTheFollowing;
    this.lblEulaConsent = lblEulaConsent;
    this.root = root;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEulaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEulaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the scroll view root that bind casts; parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_eula_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEulaDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found, for example lblCheckTheFollowing if the first three lookups succeeded.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.chkEula;
      AppCompatCheckBox chkEula = ViewBindings.findChildViewById(rootView, id);
      if (chkEula == null) {
        break missingId;
      }

      id = R.id.lblAcceptEula;
      AppCompatTextView lblAcceptEula = ViewBindings.findChildViewById(rootView, id);
      if (lblAcceptEula == null) {
        break missingId;
      }

      id = R.id.lblCheckTheFollowing;
      AppCompatTextView lblCheckTheFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckTheFollowing == null) {
        break missingId;
      }

      id = R.id.lblEulaConsent;
      AppCompatTextView lblEulaConsent = ViewBindings.findChildViewById(rootView, id);
      if (lblEulaConsent == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded; a root that is not a NestedScrollView
      // fails here with ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;

      return new CustomEulaDialogBinding((NestedScrollView) rootView, btnAccept, chkEula,
          lblAcceptEula, lblCheckTheFollowing, lblEulaConsent, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
