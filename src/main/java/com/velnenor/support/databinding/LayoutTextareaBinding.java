/*
 * Binds the RelativeLayout-rooted question layout R.layout.layout_textarea, holding an EditText
 * for free text and two question TextViews. The inflate overloads build the tree and pass it to
 * bind, which resolves each child once into a final field; getRoot returns the same
 * RelativeLayout. bind throws when a child is absent or the root has another type.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class LayoutTextareaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTextArea;

  /**
   * Not a child: bind stores the root here, so this and getRoot() are one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTextareaContainer;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionId;

  private LayoutTextareaBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTextArea,
      @NonNull RelativeLayout rlTextareaContainer, @NonNull TextView tvQuestionDesc,
      @NonNull TextView tvQuestionId) {
    this.rootView = rootView;
    this.etTextArea = etTextArea;
    this.rlTextareaContainer = rlTextareaContainer;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionId = tvQuestionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.layout_textarea, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextareaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The EditText is checked before the root cast, so a missing et_text_area is reported even
      // when the root has the wrong type.
      id = R.id.et_text_area;
      EditText etTextArea = ViewBindings.findChildViewById(rootView, id);
      if (etTextArea == null) {
        break missingId;
      }

      // Reached only once the EditText is found; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rlTextareaContainer = (RelativeLayout) rootView;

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

      return new LayoutTextareaBinding((RelativeLayout) rootView, etTextArea, rlTextareaContainer,
          tvQuestionDesc, tvQuestionId);
    }
    // id holds the failing lookup; with the EditText found and tv_question_id absent, the message
    // names R.id.tv_question_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
