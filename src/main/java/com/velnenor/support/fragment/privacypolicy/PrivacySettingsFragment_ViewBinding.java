/*
 * Binds the data-upload and notification labels, their two SwitchCompat toggles, two
 * ConstraintLayout containers and the offline card of PrivacySettingsFragment, then releases all
 * nine on unbind. Every lookup is optional, so a missing id leaves its field null, and the
 * fragment can run against a layout that omits some of these views.
 */
package com.velnenor.support.fragment.privacypolicy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.fragment.AbstractTitleFragment_ViewBinding;
import com.velnenor.support.views.card.OfflineCardView;

public final class PrivacySettingsFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private PrivacySettingsFragment target;

  public PrivacySettingsFragment_ViewBinding(PrivacySettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lblDataUploadTitle = Utils.findOptionalViewAsType(source, R.id.lblDataUploadTitle, "field 'lblDataUploadTitle'", AppCompatTextView.class);
    target.lblDataUploadMoreInfo = Utils.findOptionalViewAsType(source, R.id.lblDataUploadMoreInfo, "field 'lblDataUploadMoreInfo'", TextView.class);
    target.lblNotificationUploadTitle = Utils.findOptionalViewAsType(source, R.id.lblNotificationUploadTitle, "field 'lblNotificationUploadTitle'", AppCompatTextView.class);
    // The field is lblNotificationMoreInfo but the id is lblNotificationUploadMoreInfo; if the
    // layout id is renamed, the lookup silently returns null instead of failing.
    target.lblNotificationMoreInfo = Utils.findOptionalViewAsType(source, R.id.lblNotificationUploadMoreInfo, "field 'lblNotificationMoreInfo'", TextView.class);
    // Both switches are typed SwitchCompat; a view under these ids that is not a SwitchCompat
    // fails the type check with IllegalStateException.
    target.switchUploadData = Utils.findOptionalViewAsType(source, R.id.switchDataUpload, "field 'switchUploadData'", SwitchCompat.class);
    target.constraintPushNotification = Utils.findOptionalViewAsType(source, R.id.constraintPushNotification, "field 'constraintPushNotification'", ConstraintLayout.class);
    target.switchNotificationStatus = Utils.findOptionalViewAsType(source, R.id.switchNotificationStatus, "field 'switchNotificationStatus'", SwitchCompat.class);
    target.constraintUI = Utils.findOptionalViewAsType(source, R.id.constraintUI, "field 'constraintUI'", ConstraintLayout.class);
    target.mOfflineCardView = Utils.findOptionalViewAsType(source, R.id.offline_card, "field 'mOfflineCardView'", OfflineCardView.class);
  }

  @Override
  public void unbind() {
    PrivacySettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblDataUploadTitle = null;
    target.lblDataUploadMoreInfo = null;
    target.lblNotificationUploadTitle = null;
    target.lblNotificationMoreInfo = null;
    target.switchUploadData = null;
    target.constraintPushNotification = null;
    target.switchNotificationStatus = null;
    target.constraintUI = null;
    target.mOfflineCardView = null;

    // Reached only on the first unbind, after all nine fields are cleared.
    super.unbind();
  }
}
