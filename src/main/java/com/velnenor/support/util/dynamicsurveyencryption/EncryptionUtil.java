package com.velnenor.support.util.dynamicsurveyencryption;

import android.util.Base64;

import com.velnenor.support.util.InDeviceLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Utility used to encrypt json with an associated public key.
 */
public class EncryptionUtil {

    /**
     * Expects Base64 of an X.509-encoded RSA public key. An invalid key spec is logged and null is
     * returned. Malformed Base64 or a missing RSA provider throws instead.
     */
    public static PublicKey getPublicKeyFromString(String key) {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);

        KeyFactory kf;
        try {
            kf = KeyFactory.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        PublicKey pubKey = null;
        try {
            pubKey = kf.generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            InDeviceLog.v(e.getMessage());
        }
        return pubKey;
    }

    /**
     * Encrypts a plainText message with given keys
     *
     * @param plainText The plain text message
     * @param key       The Public key used to encrypt
     * @return The byte[] of encrypted string.
     */
    public static byte[] encryptWithPublicKey(String plainText, PublicKey key) {
        // Any failure is logged and null is returned, so callers must check the result.
        byte[] cipherText = null;
        try {
            // get a cipher object
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // encrypt the plain text using the public key
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // With PKCS#1 padding, plain text longer than the key size in bytes minus 11 fails and
            // yields null.
            cipherText = cipher.doFinal(plainText.getBytes());
        } catch (Exception e) {
            InDeviceLog.v(e.getMessage());
        }
        return cipherText;
    }

    public static String encodeByteToString(byte[] toByteToString) {
        return Base64.encodeToString(toByteToString,
                Base64.DEFAULT);
    }

    /**
     * URL_SAFE swaps + and / for - and _, unlike DEFAULT in encodeByteToString. Both still pad and
     * wrap lines.
     */
    public static String encodeJsonToString(String jsonString) {
        return Base64.encodeToString(jsonString.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE);
    }

    private static final String ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

}
