/*
 * Binds the views of an AbstractTest's layout into that test's fields, and later releases them.
 * The constructor looks up each view by id in the given root and assigns it to its field. unbind
 * clears the same fields and can run only once for each binding.
 */
package com.velnenor.diagnostics.tests;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class AbstractTest_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the test. It is set to null by the first unbind, which is how a
   * second call is detected.
   */
  private AbstractTest target;

  public AbstractTest_ViewBinding(AbstractTest target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is absent from the source view or the view
    // is not of the named class. The quoted text names the field in that failure.
    target.mButtonBarHolder = Utils.findRequiredViewAsType(source, R.id.buttonBarHolder, "field 'mButtonBarHolder'", RelativeLayout.class);
    target.mEvaluationButtonBar = Utils.findRequiredViewAsType(source, R.id.testEvaluationButtonBar, "field 'mEvaluationButtonBar'", LinearLayout.class);
    target.mNextButtonBar = Utils.findRequiredViewAsType(source, R.id.testNextButtonBar, "field 'mNextButtonBar'", LinearLayout.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.buttonTestNext, "field 'mNextButton'", Button.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressText'", TextView.class);
    target.mPassButton = Utils.findRequiredViewAsType(source, R.id.buttonTestPassed, "field 'mPassButton'", Button.class);
    target.mFailButton = Utils.findRequiredViewAsType(source, R.id.buttonTestFailed, "field 'mFailButton'", Button.class);
    target.mDoneButtonBar = Utils.findRequiredViewAsType(source, R.id.testDoneButtonBar, "field 'mDoneButtonBar'", LinearLayout.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.buttonTestDone, "field 'mDoneButton'", Button.class);
    target.mLearnMoreButton = Utils.findRequiredViewAsType(source, R.id.button_learnmore, "field 'mLearnMoreButton'", Button.class);
    target.mTextHolder = Utils.findRequiredViewAsType(source, R.id.textHolder, "field 'mTextHolder'", LinearLayout.class);
    target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'mTextHeader'", TextView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.bodyText, "field 'mTextBody'", TextView.class);
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'mColorText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets it be cleared before the views are, so a repeated call
    // throws instead of clearing the views again.
    AbstractTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the test from holding on to the view tree after
    // unbinding. Any later use of these fields sees null.
    target.mButtonBarHolder = null;
    target.mEvaluationButtonBar = null;
    target.mNextButtonBar = null;
    target.mNextButton = null;
    target.mProgressText = null;
    target.mPassButton = null;
    target.mFailButton = null;
    target.mDoneButtonBar = null;
    target.mDoneButton = null;
    target.mLearnMoreButton = null;
    target.mTextHolder = null;
    target.mTextHeader = null;
    target.mTextBody = null;
    target.mColorText = null;
  }
}
