/*
 * Binds the title, body and three buttons of a TestWizardView and clears them on unbind; a
 * single-argument constructor lets the view bind itself.
 */
package com.velnenor.support.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class TestWizardView_ViewBinding implements Unbinder {
  private TestWizardView target;

  /**
   * The target serves as its own source, so the lookups search the view's own subtree; this
   * requires TestWizardView to be a View.
   */
  public TestWizardView_ViewBinding(TestWizardView target) {
    this(target, target);
  }

  public TestWizardView_ViewBinding(TestWizardView target, View source) {
    this.target = target;

    target.mBodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBodyView'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mButton'", Button.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mButton2'", Button.class);
    target.mButton3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'mButton3'", Button.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    // After the first call this.target is null, so calling unbind again throws instead of touching
    // a cleared target.
    TestWizardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyView = null;
    target.mButton = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mTitleView = null;
  }
}
