/*
 * Binds UploadDataPrivacyFragment's title, agree and disagree controls and four description
 * labels, all as TextView and all optional, and releases them on unbind, after which the parent
 * binding is unbound.
 */
package com.velnenor.support.fragment.privacypolicy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.fragment.AbstractTitleFragment_ViewBinding;

public final class UploadDataPrivacyFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  /**
   * Null after the first unbind; the check in unbind turns any second call into
   * IllegalStateException.
   */
  private UploadDataPrivacyFragment target;

  public UploadDataPrivacyFragment_ViewBinding(UploadDataPrivacyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lblUploadDataTitle = Utils.findOptionalViewAsType(source, R.id.lblMainTitle, "field 'lblUploadDataTitle'", TextView.class);
    target.btnAgree = Utils.findOptionalViewAsType(source, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    target.btnDisagree = Utils.findOptionalViewAsType(source, R.id.btnDisagree, "field 'btnDisagree'", TextView.class);
    // The four description labels are looked up independently, so a layout with only some of them
    // leaves the others null.
    target.lblDescriptionOne = Utils.findOptionalViewAsType(source, R.id.lblDescriptionOne, "field 'lblDescriptionOne'", TextView.class);
    target.lblDescriptionTwo = Utils.findOptionalViewAsType(source, R.id.lblDescriptionTwo, "field 'lblDescriptionTwo'", TextView.class);
    target.lblDescriptionThree = Utils.findOptionalViewAsType(source, R.id.lblDescriptionThree, "field 'lblDescriptionThree'", TextView.class);
    target.lblDescriptionFour = Utils.findOptionalViewAsType(source, R.id.lblDescriptionFour, "field 'lblDescriptionFour'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadDataPrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblUploadDataTitle = null;
    target.btnAgree = null;
    target.btnDisagree = null;
    target.lblDescriptionOne = null;
    target.lblDescriptionTwo = null;
    target.lblDescriptionThree = null;
    target.lblDescriptionFour = null;

    // The parent unbind runs last, after this class's seven fields are cleared.
    super.unbind();
  }
}
