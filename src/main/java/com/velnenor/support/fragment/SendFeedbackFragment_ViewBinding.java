/*
 * Looks up nine views in the inflated source layout, stores them in SendFeedbackFragment's fields,
 * and clears them again on unbind. The constructor hands both arguments to the parent binding
 * first, then keeps the target so that unbind can reach it later. unbind may run only once per
 * instance, because it nulls that reference before touching the fields, so a second call finds it
 * gone and throws.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class SendFeedbackFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here signals that the
   * bindings are already cleared.
   */
  private SendFeedbackFragment target;

  public SendFeedbackFragment_ViewBinding(SendFeedbackFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // id is absent from source or the view is not of the given class, so the layout must contain
    // every one of these ids.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_screenshot, "field 'mCheckBox'", CheckBox.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEditTextNo = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback_no, "field 'mEditTextNo'", EditText.class);
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    target.mScreenshotView = Utils.findRequiredViewAsType(source, R.id.send_feedback_screenshot, "field 'mScreenshotView'", ImageView.class);
    target.mSupportAppUpdateBanner = Utils.findRequiredView(source, R.id.support_app_update_banner, "field 'mSupportAppUpdateBanner'");
    target.mUpdateApproveButton = Utils.findRequiredViewAsType(source, R.id.update_approve_button, "field 'mUpdateApproveButton'", Button.class);
    target.mUpdateDenyButton = Utils.findRequiredViewAsType(source, R.id.update_deny_button, "field 'mUpdateDenyButton'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_helpful, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SendFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mEditText = null;
    target.mEditTextNo = null;
    target.mHeaderText = null;
    target.mScreenshotView = null;
    target.mSupportAppUpdateBanner = null;
    target.mUpdateApproveButton = null;
    target.mUpdateDenyButton = null;
    target.radioGroup = null;

    super.unbind();
  }
}
