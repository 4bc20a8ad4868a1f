/*
 * Holds typed references to the views of the thank-you layout so callers do not need manual view
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind looks up ten
 * required children by id in a fixed order and fails fast on the first one that is absent.
 * Instances can only be built by bind, through the private constructor, and cannot change
 * afterwards.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentThankYouBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming view to that class, so a layout with
   * any other root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView lblNewSurvey;

  @NonNull
  public final TextView lblThankYou;

  @NonNull
  public final TextView lblYesBody;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout thankYouContainer;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull TextView lblNewSurvey, @NonNull TextView lblThankYou, @NonNull TextView lblYesBody,
      @NonNull LinearLayout linearLayout, @NonNull OfflineCardView offlineCard,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout thankYouContainer) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.lblNewSurvey = lblNewSurvey;
    this.lblThankYou = lblThankYou;
    this.lblYesBody = lblYesBody;
    this.linearLayout = linearLayout;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.thankYouContainer = thankYouContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: a non-null parent still lets the inflater build matching
    // layout params, and attaching by hand afterwards keeps root pointing at the inflated layout
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup misses and control breaks out of the
    // labelled block, id still holds the identifier that was not found.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      // Lookups follow field order and only the first miss is reported: if both btn_No and
      // progress_bar are absent, the message names btn_No.
      ImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_No;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.lblNewSurvey;
      TextView lblNewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (lblNewSurvey == null) {
        break missingId;
      }

      id = R.id.lblThankYou;
      TextView lblThankYou = ViewBindings.findChildViewById(rootView, id);
      if (lblThankYou == null) {
        break missingId;
      }

      id = R.id.lblYesBody;
      TextView lblYesBody = ViewBindings.findChildViewById(rootView, id);
      if (lblYesBody == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thank_you_container;
      ConstraintLayout thankYouContainer = ViewBindings.findChildViewById(rootView, id);
      if (thankYouContainer == null) {
        break missingId;
      }

      return new FragmentThankYouBinding((ConstraintLayout) rootView, appCompatImageView, btnNo,
          btnYes, lblNewSurvey, lblThankYou, lblYesBody, linearLayout, offlineCard, progressBar,
          thankYouContainer);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; an id
    // without a resource name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
