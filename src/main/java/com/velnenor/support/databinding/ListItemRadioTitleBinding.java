/*
 * Binds a LinearLayout row that pairs a question TextView with a RadioButton, plus two divider
 * views. The root doubles as testResultLayout, so that field equals getRoot. inflate builds the
 * row and delegates to bind. bind checks ids in the order divider, show_more_articles_divider,
 * test_result_question, test_result_radio_button and throws a NullPointerException naming the
 * first missing one.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemRadioTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider is required as a LinearLayout, while showMoreArticlesDivider is accepted as any View.
   * Both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final View showMoreArticlesDivider;

  @NonNull
  public final LinearLayout testResultLayout;

  @NonNull
  public final TextView testResultQuestion;

  @NonNull
  public final RadioButton testResultRadioButton;

  private ListItemRadioTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull View showMoreArticlesDivider,
      @NonNull LinearLayout testResultLayout, @NonNull TextView testResultQuestion,
      @NonNull RadioButton testResultRadioButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.showMoreArticlesDivider = showMoreArticlesDivider;
    this.testResultLayout = testResultLayout;
    this.testResultQuestion = testResultQuestion;
    this.testResultRadioButton = testResultRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row rather than parent because attachToRoot is false. That matters
    // because bind expects the row's own root.
    View root = inflater.inflate(R.layout.list_item_radio_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.show_more_articles_divider;
      View showMoreArticlesDivider = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArticlesDivider == null) {
        break missingId;
      }

      // The lookup helper only searches the root's descendants, so the root is cast to fill
      // testResultLayout. id is not changed and still names show_more_articles_divider. A
      // non-LinearLayout root throws ClassCastException here, after the two divider lookups have
      // succeeded.
      LinearLayout testResultLayout = (LinearLayout) rootView;

      id = R.id.test_result_question;
      TextView testResultQuestion = ViewBindings.findChildViewById(rootView, id);
      if (testResultQuestion == null) {
        break missingId;
      }

      id = R.id.test_result_radio_button;
      // If the view with this id is not a RadioButton, the assignment throws ClassCastException
      // before the null check runs. bind does not touch the button's checked state.
      RadioButton testResultRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (testResultRadioButton == null) {
        break missingId;
      }

      return new ListItemRadioTitleBinding((LinearLayout) rootView, divider,
          showMoreArticlesDivider, testResultLayout, testResultQuestion, testResultRadioButton);
    }
    // getResourceName converts the last attempted id into its "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
