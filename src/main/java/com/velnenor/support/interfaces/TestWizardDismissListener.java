/*
 * Single no-argument callback for when the test wizard is dismissed.
 */
package com.velnenor.support.interfaces;

public interface TestWizardDismissListener {
    void onTestWizardDismissed();
}
