/*
 * Finds views under a root view and stores them in fields of an AbstractTitleFragment, and
 * unbind() nulls those fields and the binding's own reference so the fragment no longer holds the
 * views. Every typed lookup here is optional, so an id absent from the layout leaves its field
 * null instead of throwing. Subclasses with different layouts can build on it for that reason.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public class AbstractTitleFragment_ViewBinding implements Unbinder {
  private AbstractTitleFragment target;

  public AbstractTitleFragment_ViewBinding(AbstractTitleFragment target, View source) {
    this.target = target;

    target.mBackupAndResetHint = Utils.findOptionalViewAsType(source, R.id.backup_and_reset_hint_text, "field 'mBackupAndResetHint'", TextView.class);
    // Plain findViewById, with no type check and no failure message, so the field is null when the
    // id is missing.
    target.mNewSoftware = source.findViewById(R.id.new_sw_layout);
    target.mApprovalButton = Utils.findOptionalViewAsType(source, R.id.approval_button, "field 'mApprovalButton'", Button.class);
    target.mDenyButton = Utils.findOptionalViewAsType(source, R.id.deny_button, "field 'mDenyButton'", Button.class);
    target.mOfflineCardView = Utils.findOptionalViewAsType(source, R.id.offline_card, "field 'mOfflineCardView'", OfflineCardView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AbstractTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackupAndResetHint = null;
    target.mNewSoftware = null;
    target.mApprovalButton = null;
    target.mDenyButton = null;
    target.mOfflineCardView = null;
    target.mProgressBar = null;
  }
}
