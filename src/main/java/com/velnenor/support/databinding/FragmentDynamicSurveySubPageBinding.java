/*
 * Binds the survey sub-page layout, which has a RelativeLayout root and seven required
 * descendants, including a submit button and a question list. inflate creates the layout and hands
 * the root to bind. bind checks each view in a fixed order and builds an instance only when all
 * seven are present; otherwise it throws with the name of the first absent id. Fields are final
 * and public, so a bound instance keeps pointing at the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentDynamicSurveySubPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout btnSurveyContainer;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSurveyContainer;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Reached only from bind after all seven lookups succeed, so none of the stored references is
   * null.
   */
  private FragmentDynamicSurveySubPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull LinearLayout btnSurveyContainer, @NonNull OfflineCardView offlineCard,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlSurveyContainer,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnSurveyContainer = btnSurveyContainer;
    this.offlineCard = offlineCard;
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
  public static FragmentDynamicSurveySubPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will add the root to a container themselves, or set it as
    // content directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSurveySubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; the inflater never attaches, so
    // attaching happens at most once, through addView below.
    View root = inflater.inflate(R.layout.fragment_dynamic_survey_sub_page, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null, because the call is made on the
      // nullable argument without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSurveySubPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id first, so that the shared exception at the end can name whichever
      // lookup broke out.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_survey_container;
      LinearLayout btnSurveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyContainer == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // missing-view exception.
      return new FragmentDynamicSurveySubPageBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          btnSurveyContainer, offlineCard, progressBar, rlSurveyContainer, rvQuestions);
    }
    // Reached only through a break. id then holds the id of the failed lookup, and getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
