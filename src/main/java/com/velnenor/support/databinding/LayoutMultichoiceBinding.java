/*
 * Binds the RelativeLayout-rooted question layout R.layout.layout_multichoice, holding a
 * RecyclerView of answers and two question TextViews. The inflate overloads build the view tree
 * and pass it to bind, which resolves each child once into a final field; getRoot returns the same
 * RelativeLayout. bind throws when a child is absent or the root has another type.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class LayoutMultichoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind stores the root here, so this field and getRoot() refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout checkContainer;

  /**
   * Only the RecyclerView itself is bound; it shows no rows until a caller gives it an adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionId;

  private LayoutMultichoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkContainer, @NonNull RecyclerView rvAnswerList,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionId) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.rvAnswerList = rvAnswerList;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionId = tvQuestionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultichoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultichoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is returned for bind to cast; parent
    // supplies layout params only.
    View root = inflater.inflate(R.layout.layout_multichoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultichoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException before any
      // child is checked.
      RelativeLayout checkContainer = (RelativeLayout) rootView;

      id = R.id.rv_answer_list;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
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

      return new LayoutMultichoiceBinding((RelativeLayout) rootView, checkContainer, rvAnswerList,
          tvQuestionDesc, tvQuestionId);
    }
    // id holds the failing lookup; with rv_answer_list and tv_question_desc found but
    // tv_question_id absent, the message names R.id.tv_question_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
