/*
 * Offers a permission name and one static, class-locked call that takes input, key and IV byte
 * arrays; the private constructor prevents instances.
 */
package com.velnenor.securedatamanager;

public class SecureDataManager {
    public static final String PERMISSION_SECUREDATAMANAGER = "com.velnenor.permission.SECURE_DATA_MANAGER";

    private SecureDataManager() {
    }

    public static synchronized byte[] getSecureData(byte[] input, byte[] aes_key, byte[] aes_iv) throws
            IllegalArgumentException, SecurityException, SecureDataManagerException {
        throw new RuntimeException("Not an implementation");
    }
}
