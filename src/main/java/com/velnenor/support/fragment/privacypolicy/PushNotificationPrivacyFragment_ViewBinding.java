/*
 * Binds the title, agree and disagree controls and four description labels of
 * PushNotificationPrivacyFragment, all typed as TextView, and clears them on unbind. The ids and
 * fields match UploadDataPrivacyFragment_ViewBinding one for one, so any layout with these ids
 * serves both fragments.
 */
package com.velnenor.support.fragment.privacypolicy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.fragment.AbstractTitleFragment_ViewBinding;

public final class PushNotificationPrivacyFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private PushNotificationPrivacyFragment target;

  public PushNotificationPrivacyFragment_ViewBinding(PushNotificationPrivacyFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The field lblUploadDataTitle is read from id lblMainTitle; a missing id leaves it null
    // instead of throwing.
    target.lblUploadDataTitle = Utils.findOptionalViewAsType(source, R.id.lblMainTitle, "field 'lblUploadDataTitle'", TextView.class);
    // btnAgree and btnDisagree are bound as TextView, so any TextView subclass, Button included,
    // passes the type check.
    target.btnAgree = Utils.findOptionalViewAsType(source, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    target.btnDisagree = Utils.findOptionalViewAsType(source, R.id.btnDisagree, "field 'btnDisagree'", TextView.class);
    target.lblDescriptionOne = Utils.findOptionalViewAsType(source, R.id.lblDescriptionOne, "field 'lblDescriptionOne'", TextView.class);
    target.lblDescriptionTwo = Utils.findOptionalViewAsType(source, R.id.lblDescriptionTwo, "field 'lblDescriptionTwo'", TextView.class);
    target.lblDescriptionThree = Utils.findOptionalViewAsType(source, R.id.lblDescriptionThree, "field 'lblDescriptionThree'", TextView.class);
    target.lblDescriptionFour = Utils.findOptionalViewAsType(source, R.id.lblDescriptionFour, "field 'lblDescriptionFour'", TextView.class);
  }

  @Override
  public void unbind() {
    PushNotificationPrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblUploadDataTitle = null;
    target.btnAgree = null;
    target.btnDisagree = null;
    target.lblDescriptionOne = null;
    target.lblDescriptionTwo = null;
    target.lblDescriptionThree = null;
    target.lblDescriptionFour = null;

    super.unbind();
  }
}
