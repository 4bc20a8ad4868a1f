/*
 * Binds the upload-data privacy layout, rooted at a GlifLayout from the setup-design library, to
 * two AppCompatButtons and five text labels. Callers use either inflate overload, and both
 * delegate to bind. bind checks each of the seven children by id and returns an immutable holder,
 * or throws naming the first one missing. getRoot exposes the GlifLayout for use as the screen's
 * view.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.setupdesign.GlifLayout;
import com.velnenor.support.R;

public final class FragmentUploadDataPrivacyBinding implements ViewBinding {
  /**
   * Typed as GlifLayout, so the layout must have that class as its root; bind enforces this with a
   * cast.
   */
  @NonNull
  private final GlifLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final TextView lblDescriptionFour;

  @NonNull
  public final TextView lblDescriptionOne;

  @NonNull
  public final TextView lblDescriptionThree;

  @NonNull
  public final TextView lblDescriptionTwo;

  @NonNull
  public final TextView lblMainTitle;

  /**
   * Arguments arrive already null-checked by bind, which is the only caller.
   */
  private FragmentUploadDataPrivacyBinding(@NonNull GlifLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull TextView lblDescriptionFour, @NonNull TextView lblDescriptionOne,
      @NonNull TextView lblDescriptionThree, @NonNull TextView lblDescriptionTwo,
      @NonNull TextView lblMainTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.lblDescriptionFour = lblDescriptionFour;
    this.lblDescriptionOne = lblDescriptionOne;
    this.lblDescriptionThree = lblDescriptionThree;
    this.lblDescriptionTwo = lblDescriptionTwo;
    this.lblMainTitle = lblMainTitle;
  }

  @Override
  @NonNull
  public GlifLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDataPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root equal to the inflated
    // GlifLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_upload_data_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDataPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow field order, not the numbering in the label names: lblDescriptionFour is
      // checked before lblDescriptionOne, so it is the one reported when both are absent.
      id = R.id.btnAgree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.lblDescriptionFour;
      TextView lblDescriptionFour = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriptionFour == null) {
        break missingId;
      }

      id = R.id.lblDescriptionOne;
      TextView lblDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriptionOne == null) {
        break missingId;
      }

      id = R.id.lblDescriptionThree;
      TextView lblDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriptionThree == null) {
        break missingId;
      }

      id = R.id.lblDescriptionTwo;
      TextView lblDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (lblDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.lblMainTitle;
      TextView lblMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMainTitle == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, so a wrong root type is detected
      // only after any missing-id problem.
      return new FragmentUploadDataPrivacyBinding((GlifLayout) rootView, btnAgree, btnDisagree,
          lblDescriptionFour, lblDescriptionOne, lblDescriptionThree, lblDescriptionTwo,
          lblMainTitle);
    }
    // Builds the message from the resource name of the stored id; for example, a missing
    // btnDisagree yields a message ending in its qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
