package com.velnenor.credentialmanager;

/**
 * CredentialManagerException is thrown when the credential manager service reports an error.
 */
@SuppressWarnings("serial")
public class CredentialManagerException extends Exception {

    // Error codes.

    /** Use this error code to get the application-defined error description. */
    public static final int CUSTOM_MESSAGE = -1;

    /** Generic error. */
    public static final int NATIVE_ERROR_GENERIC = 1;

    /** An invalid parameter was specified in the call. */
    public static final int NATIVE_ERROR_INVALID_PARAM = 2;

    /** Security error. */
    public static final int NATIVE_ERROR_SECURITY_ERROR = 3;

    /** Service error. */
    public static final int NATIVE_ERROR_SERVICE = 7;

    /**
     * @param message
     */
    public CredentialManagerException(String message) {
    }

    /**
     * @param errorCode
     */
    public CredentialManagerException(int errorCode) {
    }

    /**
     * Returns the error code associated with this exception.
     * <p>
     * The following can be error codes:
     * <ul>
     * <li>NATIVE_ERROR_GENERIC
     * <li>NATIVE_ERROR_INVALID_PARAM
     * <li>NATIVE_ERROR_SECURITY_ERROR
     * <li>NATIVE_ERROR_SERVICE
     * </ul>
     *
     * @return The error code associated with this exception.
     */
    public int getErrorCode() {
        // Always reports the generic error code.
        return NATIVE_ERROR_GENERIC;
    }
}
