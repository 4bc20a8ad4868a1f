/*
 * Holds typed references to the views of the send-feedback layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout into a view tree and passes
 * its root to bind. bind finds each required child by id, wraps the update-banner child in its own
 * binding and builds the immutable holder. Any missing child ends in an exception naming that id.
 * The root must be a NestedScrollView, and getRoot returns that same view for the caller to attach
 * or display.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkBoxScreenshot;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextFeedbackNo;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioGroup radioGroupHelpful;

  @NonNull
  public final RadioButton radioHelpfulNo;

  @NonNull
  public final RadioButton radioHelpfulYes;

  @NonNull
  public final ImageView sendFeedbackScreenshot;

  /**
   * This is a nested binding for the included banner layout, not a raw view, so the banner's
   * children are reached through its own fields.
   */
  @NonNull
  public final SupportAppUpdateBannerBinding supportAppUpdateBanner;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private FragmentSendFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBoxScreenshot, @NonNull EditText editText,
      @NonNull EditText editTextFeedbackNo, @NonNull TextView headerText,
      @NonNull RadioGroup radioGroupHelpful, @NonNull RadioButton radioHelpfulNo,
      @NonNull RadioButton radioHelpfulYes, @NonNull ImageView sendFeedbackScreenshot,
      @NonNull SupportAppUpdateBannerBinding supportAppUpdateBanner) {
    this.rootView = rootView;
    this.checkBoxScreenshot = checkBoxScreenshot;
    this.editText = editText;
    this.editTextFeedbackNo = editTextFeedbackNo;
    this.headerText = headerText;
    this.radioGroupHelpful = radioGroupHelpful;
    this.radioHelpfulNo = radioHelpfulNo;
    this.radioHelpfulYes = radioHelpfulYes;
    this.sendFeedbackScreenshot = sendFeedbackScreenshot;
    this.supportAppUpdateBanner = supportAppUpdateBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachment
    // always waits for the next step. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a lookup returns null and the block breaks,
      // id still holds the one that was missing. The checks run in a fixed order and only the
      // first missing view is reported.
      id = R.id.check_box_screenshot;
      CheckBox checkBoxScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxScreenshot == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_feedback_no;
      EditText editTextFeedbackNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedbackNo == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.radio_group_helpful;
      RadioGroup radioGroupHelpful = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHelpful == null) {
        break missingId;
      }

      id = R.id.radio_helpful_no;
      RadioButton radioHelpfulNo = ViewBindings.findChildViewById(rootView, id);
      if (radioHelpfulNo == null) {
        break missingId;
      }

      id = R.id.radio_helpful_yes;
      RadioButton radioHelpfulYes = ViewBindings.findChildViewById(rootView, id);
      if (radioHelpfulYes == null) {
        break missingId;
      }

      id = R.id.send_feedback_screenshot;
      ImageView sendFeedbackScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackScreenshot == null) {
        break missingId;
      }

      id = R.id.support_app_update_banner;
      // This child is looked up as a plain View because it goes straight to the banner binding.
      // That binding's own bind checks the banner's children and can throw for them too.
      View supportAppUpdateBanner = ViewBindings.findChildViewById(rootView, id);
      if (supportAppUpdateBanner == null) {
        break missingId;
      }
      SupportAppUpdateBannerBinding binding_supportAppUpdateBanner = SupportAppUpdateBannerBinding.bind(supportAppUpdateBanner);

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView, even
      // after every lookup has succeeded.
      return new FragmentSendFeedbackBinding((NestedScrollView) rootView, checkBoxScreenshot,
          editText, editTextFeedbackNo, headerText, radioGroupHelpful, radioHelpfulNo,
          radioHelpfulYes, sendFeedbackScreenshot, binding_supportAppUpdateBanner);
    }
    // This is reached only through a break. For example, if every view up to radio_helpful_yes is
    // found but send_feedback_screenshot is not, id holds R.id.send_feedback_screenshot and the
    // message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
