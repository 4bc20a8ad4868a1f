/*
 * Checked exception that HiddenApis throws when a reflective call fails.
 */
package com.velnenor.support.util;

public class HiddenApiException extends Exception {
    public HiddenApiException(String error) {
        super(error);
    }

    public HiddenApiException(String error, Throwable thrown) {
        super(error, thrown);
    }
}
