// Stand-in for the reprint library (com.github.ajalt.reprint.core), which no Maven registry serves:
// the callback of Reprint.authenticate.
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage,
                   int moduleTag, int errorCode);
}
