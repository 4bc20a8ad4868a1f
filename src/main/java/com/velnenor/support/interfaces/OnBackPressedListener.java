/*
 * Back-press handling hook; both methods report their outcome as a boolean.
 */
package com.velnenor.support.interfaces;

public interface OnBackPressedListener {
    boolean onBackPressed();
    boolean canGoBack();
}
