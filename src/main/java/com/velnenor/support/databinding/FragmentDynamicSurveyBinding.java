/*
 * Gives typed access to the views of the dynamic survey layout, whose root is a RelativeLayout.
 * Both inflate methods end in bind, and callers that already hold an inflated root can call bind
 * directly. bind looks up nine required descendants by resource id in a fixed order and stops at
 * the first one it cannot find. So an instance exists only when every field holds a view, and
 * getRoot returns the root for a fragment or activity to display.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.TestWizardView;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentDynamicSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnSurveyContainer;

  @NonNull
  public final NestedScrollView nestedSurveyQuestions;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final TestWizardView privacyPolicyCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSurveyContainer;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Private so that every instance comes from bind, which has already rejected any null argument
   * before calling this.
   */
  private FragmentDynamicSurveyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout btnSurveyContainer,
      @NonNull NestedScrollView nestedSurveyQuestions, @NonNull OfflineCardView offlineCard,
      @NonNull TestWizardView privacyPolicyCard, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSurveyContainer, @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnSurveyContainer = btnSurveyContainer;
    this.nestedSurveyQuestions = nestedSurveyQuestions;
    this.offlineCard = offlineCard;
    this.privacyPolicyCard = privacyPolicyCard;
    this.progressBar = progressBar;
    this.rlSurveyContainer = rlSurveyContainer;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and attaching is done separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_dynamic_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Breaking skips every later lookup and the constructor and lands on the exception at the
        // end, so only the first missing view in this order is reported.
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_survey_container;
      LinearLayout btnSurveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyContainer == null) {
        break missingId;
      }

      id = R.id.nestedSurveyQuestions;
      NestedScrollView nestedSurveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (nestedSurveyQuestions == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCard;
      TestWizardView privacyPolicyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_survey_container;
      RelativeLayout rlSurveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSurveyContainer == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentDynamicSurveyBinding((RelativeLayout) rootView, btnCancel, btnNext,
          btnSurveyContainer, nestedSurveyQuestions, offlineCard, privacyPolicyCard, progressBar,
          rlSurveyContainer, rvQuestions);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/btn_next,
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
