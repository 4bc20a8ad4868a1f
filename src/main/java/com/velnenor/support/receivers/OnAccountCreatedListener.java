/*
 * No-argument callback for when an account has been created.
 */
package com.velnenor.support.receivers;

public interface OnAccountCreatedListener {
    void onAccountCreated();
}
