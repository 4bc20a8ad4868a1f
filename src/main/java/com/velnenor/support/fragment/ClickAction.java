/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.velnenor.support.fragment;

public interface ClickAction {
    void performAction();
}
