/*
 * Binds the RelativeLayout-rooted question layout R.layout.layout_singlechoice, holding a
 * RecyclerView of answers and two question TextViews. The inflate overloads build the tree and
 * pass it to bind, which resolves each child once into a final field; getRoot returns the same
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

public final class LayoutSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind stores the root here, so this and getRoot() are one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout radioContainer;

  /**
   * Only the RecyclerView is bound; it shows nothing until a caller sets an adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionId;

  private LayoutSinglechoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout radioContainer, @NonNull RecyclerView rvAnswerList,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionId) {
    this.rootView = rootView;
    this.radioContainer = radioContainer;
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
  public static LayoutSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root instead of parent, the view bind
    // casts.
    View root = inflater.inflate(R.layout.layout_singlechoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglechoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException before children
      // are checked.
      RelativeLayout radioContainer = (RelativeLayout) rootView;

      // The layout must give the RecyclerView the id rvAnswerList exactly; otherwise bind stops
      // here and reports that name.
      id = R.id.rvAnswerList;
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

      return new LayoutSinglechoiceBinding((RelativeLayout) rootView, radioContainer, rvAnswerList,
          tvQuestionDesc, tvQuestionId);
    }
    // id holds whichever lookup failed; with the list found but tv_question_desc absent, the
    // message names R.id.tv_question_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
