/*
 * ButterKnife view binding for PrivacyPolicyFragment. The constructor first lets
 * AbstractTitleFragment_ViewBinding bind the inherited views, then looks up five views by id and
 * stores them in the fragment's fields. unbind nulls those fields and then calls the parent's
 * unbind.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class PrivacyPolicyFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private PrivacyPolicyFragment target;

  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when an id is absent from the given view, so the inflated layout
    // must contain all five ids.
    target.mAgreeView = Utils.findRequiredView(source, R.id.personal_data_agree, "field 'mAgreeView'");
    target.mDeclineView = Utils.findRequiredView(source, R.id.personal_data_decline, "field 'mDeclineView'");
    target.mPersonalDataCurrentAgreementTextView = Utils.findRequiredViewAsType(source, R.id.personal_data_current_agreement_text_view, "field 'mPersonalDataCurrentAgreementTextView'", TextView.class);
    target.mPersonalDataTextView = Utils.findRequiredViewAsType(source, R.id.personal_data_text_view, "field 'mPersonalDataTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview1, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreeView = null;
    target.mDeclineView = null;
    target.mPersonalDataCurrentAgreementTextView = null;
    target.mPersonalDataTextView = null;
    target.mScrollView = null;

    // The parent's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
