package com.velnenor.credentialmanager;

/**
 * The CredentialManager class provides access to credential manager API.
 * <p>
 * To access the credential manager API, the application must request permission
 * com.sonyericsson.permission.CREDENTIALMANAGER.
 * <p>
 * This is a stub; every method throws at runtime.
 */
public class CredentialManager {

    /**
     * Permission that is required to access the credential manager API.
     */
    public static final String PERMISSION_CREDENTIALMANAGER = "com.sonyericsson.permission.CREDENTIALMANAGER";

    /**
     * Private constructor to prevent instantiation
     */
    private CredentialManager() {
        // Do nothing
    }

    /**
     * Returns a credential generated from the supplied key and data.
     *
     * @param key Key input.
     * @param data Data input.
     * @return Unique credential generated
     * @throws IllegalArgumentException if the argument is invalid
     * @throws CredentialManagerException if the credential manager service reports an error
     * @throws SecurityException if the calling process dont have necessary permissions.
     */
    public static byte[] getCredential(byte[] key, byte[] data)
            throws IllegalArgumentException, SecurityException, CredentialManagerException {
        // Arguments and permissions are never examined, so every call ends here. RuntimeException
        // is unchecked, so a caller that catches only the declared exceptions will not catch it.
        throw new RuntimeException("Not an implementation");
    }

    /**
     * Returns a credential generated from the supplied key, data and attributes.
     *
     * @param key Key input.
     * @param data Data input.
     * @param attributes Set of custom defined attributes.
     * @return Unique credential generated
     * @throws IllegalArgumentException if the argument is invalid
     * @throws CredentialManagerException if the credential manager service reports an error.
     * @throws SecurityException if the calling process dont have necessary permissions.
     */
    public static byte[] getCredential(byte[] key, byte[] data, byte[] attributes)
            throws IllegalArgumentException, SecurityException, CredentialManagerException {
        // Same as the two-argument form: the attributes are never read, and a caller catching only
        // the declared exceptions will not catch this RuntimeException.
        throw new RuntimeException("Not an implementation");
    }
}
