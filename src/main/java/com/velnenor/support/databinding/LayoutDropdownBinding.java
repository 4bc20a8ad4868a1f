/*
 * Binds the RelativeLayout-rooted question layout R.layout.layout_dropdown, keeping its answer
 * Spinner and two question TextViews. The inflate overloads build the tree and pass it to bind,
 * which looks each child up once and stores it in a final field. bind throws when a child is
 * absent or the root is not a RelativeLayout.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class LayoutDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so this and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout editTextContainer;

  @NonNull
  public final Spinner spnAnswerList;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionId;

  private LayoutDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editTextContainer, @NonNull Spinner spnAnswerList,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionId) {
    this.rootView = rootView;
    this.editTextContainer = editTextContainer;
    this.spnAnswerList = spnAnswerList;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionId = tvQuestionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // casts; parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_dropdown, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      RelativeLayout editTextContainer = (RelativeLayout) rootView;

      id = R.id.spn_answer_list;
      Spinner spnAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (spnAnswerList == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_id;
      TextView tvQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionId == null) {
        break missingId;
      }

      return new LayoutDropdownBinding((RelativeLayout) rootView, editTextContainer, spnAnswerList,
          tvQuestionDesc, tvQuestionId);
    }
    // id still holds the lookup that failed: with the spinner found and tv_question_desc absent,
    // the name resolved here is that of R.id.tv_question_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
