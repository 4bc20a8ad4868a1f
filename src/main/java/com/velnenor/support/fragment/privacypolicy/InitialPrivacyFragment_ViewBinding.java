/*
 * Binds the next button, EULA container, label, checkbox and heading of InitialPrivacyFragment
 * from source and clears them on unbind. Every lookup goes through findOptionalViewAsType, so a
 * layout lacking an id leaves that field null instead of throwing.
 */
package com.velnenor.support.fragment.privacypolicy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.fragment.AbstractTitleFragment_ViewBinding;

public final class InitialPrivacyFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private InitialPrivacyFragment target;

  public InitialPrivacyFragment_ViewBinding(InitialPrivacyFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id yields null, but a view found with the wrong class still throws
    // IllegalStateException, so code reading these fields must null-check them.
    target.btnNext = Utils.findOptionalViewAsType(source, R.id.btnPrivacyNext, "field 'btnNext'", Button.class);
    target.constraintEula = Utils.findOptionalViewAsType(source, R.id.constraintEula, "field 'constraintEula'", ConstraintLayout.class);
    target.lblEula = Utils.findOptionalViewAsType(source, R.id.lblEula, "field 'lblEula'", TextView.class);
    target.chkEula = Utils.findOptionalViewAsType(source, R.id.chkEula, "field 'chkEula'", AppCompatCheckBox.class);
    target.lblCheckTheFollowing = Utils.findOptionalViewAsType(source, R.id.lblCheckTheFollowing, "field 'lblCheckTheFollowing'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InitialPrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.constraintEula = null;
    target.lblEula = null;
    target.chkEula = null;
    target.lblCheckTheFollowing = null;

    // Runs only on the first unbind, after all five fields are nulled.
    super.unbind();
  }
}
