/*
 * Checked exception for the secure data call, with integer constants naming error kinds; it can be
 * built from either a code or a message.
 */
package com.velnenor.securedatamanager;

public class SecureDataManagerException extends Exception {
    /**
     * Kept at -1, apart from the positive native codes.
     */
    public static final int CUSTOM_MESSAGE = -1;

    public static final int NATIVE_ERROR_GENERIC = 1;

    public static final int NATIVE_ERROR_INVALID_PARAM = 2;

    public static final int NATIVE_ERROR_SECURITY_ERROR = 3;

    public static final int NATIVE_ERROR_SERVICE = 7;

    public SecureDataManagerException(int code) {
        super();
    }

    public SecureDataManagerException(String message) {
        super();
    }

    public int getErrorCode() {
        return NATIVE_ERROR_GENERIC;
    }
}
