/*
 * Exposes the views of the push notification privacy screen: agree and disagree buttons, a main
 * title and four description labels. The root is a GlifLayout from the setup design library.
 * inflate builds the hierarchy and passes the root to bind. bind resolves the seven children by id
 * in alphabetical order of their ids and constructs the binding only when all are present.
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

public final class FragmentPushNotificationPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to GlifLayout, so the layout's root element
   * must be of that type.
   */
  @NonNull
  private final GlifLayout rootView;

  /**
   * Typed as AppCompatButton, so the view found under this id must be assignable to that class, or
   * the assignment in bind throws ClassCastException.
   */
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

  private FragmentPushNotificationPrivacyBinding(@NonNull GlifLayout rootView,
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
  public static FragmentPushNotificationPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand after inflating, so bind receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_notification_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationPrivacyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it names the first absent view.
    int id;
    missingId: {
      // The order of checks follows the id names, not the screen: lblDescriptionFour is checked
      // before lblDescriptionOne. A layout missing both reports lblDescriptionFour.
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

      // Reached only when all seven lookups returned non-null. The constructor then stores each
      // reference unchanged.
      return new FragmentPushNotificationPrivacyBinding((GlifLayout) rootView, btnAgree,
          btnDisagree, lblDescriptionFour, lblDescriptionOne, lblDescriptionThree, lblDescriptionTwo,
          lblMainTitle);
    }
    // Converts the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
