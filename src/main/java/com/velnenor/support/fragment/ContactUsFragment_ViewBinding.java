/*
 * Binds the contact-us screen's views into a ContactUsFragment. These are a contact list, tip
 * text, a device-facts list, good-to-know and offline contact containers, and an app update banner
 * with approve and deny buttons. Every lookup is required and runs after the base binding's
 * optional ones. unbind() clears this layer's fields before calling the base unbind().
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class ContactUsFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mContactUsView = Utils.findRequiredViewAsType(source, R.id.fragment_contact_us_recycler_view, "field 'mContactUsView'", RecyclerView.class);
    target.mTipBody = Utils.findRequiredViewAsType(source, R.id.tip_body, "field 'mTipBody'", TextView.class);
    // Same id as the base constructor's optional progress bar lookup; this required lookup runs
    // after it and throws if the view is absent.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mDeviceFacts = Utils.findRequiredViewAsType(source, R.id.device_facts, "field 'mDeviceFacts'", RecyclerView.class);
    target.mGoodToKnow = Utils.findRequiredViewAsType(source, R.id.good_to_know, "field 'mGoodToKnow'", LinearLayout.class);
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.contact_us_offline, "field 'mContactUs'", LinearLayout.class);
    // The banner is bound as a plain View with no type check, while the two buttons below are
    // looked up from the same root and cast to Button.
    target.mSupportAppUpdateBanner = Utils.findRequiredView(source, R.id.support_app_update_banner, "field 'mSupportAppUpdateBanner'");
    target.mUpdateApproveButton = Utils.findRequiredViewAsType(source, R.id.update_approve_button, "field 'mUpdateApproveButton'", Button.class);
    target.mUpdateDenyButton = Utils.findRequiredViewAsType(source, R.id.update_deny_button, "field 'mUpdateDenyButton'", Button.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Throws on a repeated call before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactUsView = null;
    target.mTipBody = null;
    target.mProgressBar = null;
    target.mDeviceFacts = null;
    target.mGoodToKnow = null;
    target.mContactUs = null;
    target.mSupportAppUpdateBanner = null;
    target.mUpdateApproveButton = null;
    target.mUpdateDenyButton = null;

    super.unbind();
  }
}
