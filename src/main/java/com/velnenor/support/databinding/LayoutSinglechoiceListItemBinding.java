/*
 * Binds one answer row from R.layout.layout_singlechoice_list_item: a RelativeLayout root holding
 * a single RadioButton. inflate builds the row and calls bind, which finds the RadioButton once
 * and keeps it with the root; bind throws if the RadioButton is absent.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class LayoutSinglechoiceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root; its checked state is left entirely to callers.
   */
  @NonNull
  public final RadioButton rbAnswerValue;

  private LayoutSinglechoiceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbAnswerValue) {
    this.rootView = rootView;
    this.rbAnswerValue = rbAnswerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglechoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglechoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row root, not parent, for bind to cast; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_singlechoice_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglechoiceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rb_answer_value;
      RadioButton rbAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswerValue == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing RadioButton is reported before a
      // non-RelativeLayout root throws ClassCastException.
      return new LayoutSinglechoiceListItemBinding((RelativeLayout) rootView, rbAnswerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
