/*
 * Builds an HTTP header for HMAC authentication, in which getHeader pairs X-APP-Authentication
 * with a token "nonce timestamp hex", where hex is the HmacSHA256 of nonce and timestamp keyed
 * with the envelope string. The Mac object is kept in a static field and reused, and getHeader is
 * synchronized, so calls through it use that shared object one at a time.
 */
package com.velnenor.support.util;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class generates the authentication token that is used for the HMAC authentication.
 */
public class AuthTokenUtil {
    private static final SecureRandom RAND = new SecureRandom();
    private static Mac sMac;
    private static final String ALGORITHM = "HmacSHA256";
    public static final String AUTH_TOKEN_HTTP_HEADER = "X-APP-Authentication";

    /**
     * Generates the authentication header: a nonce, the current timestamp in seconds and
     * the HMAC of both, keyed with the given envelope.
     */
    public static synchronized Pair<String, String> getHeader(
            String cryptoEnvelope) {
        String nounce = getTheAuthToken(cryptoEnvelope);
        return new Pair<>(AUTH_TOKEN_HTTP_HEADER, nounce);
    }

    private static String getTheAuthToken(String authTokenEnvelope) {
        // This is whole seconds, truncated, so 5999 ms gives "5".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nounce = generateNonce();

        // The token stays empty when the envelope is null or empty or when hashing failed, and
        // getHeader then returns the header name with an empty value.
        String token = "";
        if (!TextUtils.isEmpty(authTokenEnvelope)) {
            // The signed message is the nonce and timestamp joined with no separator, so "-42" and
            // "5" give "-425", since a random long can be negative, while the token separates them
            // with spaces.
            byte[] hash = hashTheValue(authTokenEnvelope, String.format("%s%s"
                    , nounce, timeStamp.trim()));
            if (hash != null) {
                token = String.format("%s %s %s", nounce, timeStamp, toHexString(hash));
            }
        }
        return token;
    }

    private static String generateNonce() {
        long nounce = RAND.nextLong();
        return String.valueOf(nounce).trim();
    }

    private static byte[] hashTheValue(String authTokenEnvelope, String value) {
        byte[] res = null;
        try {
            if (sMac == null) {
                sMac = javax.crypto.Mac.getInstance(ALGORITHM);
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(authTokenEnvelope.trim().getBytes(
                    "UTF-8"),
                    ALGORITHM);
            sMac.init(secretKeySpec);
            res = sMac.doFinal(value.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | UnsupportedEncodingException e) {
            Log.e(AuthTokenUtil.class.getName(), "hashTheValue", e);
        }
        return res;
    }

    private static final String HEXDIGITS = "0123456789abcdef";

    public static String toHexString(byte[] block) {
        StringBuilder buf = new StringBuilder();
        if (block == null) {
            return "";
        }
        int len = block.length;

        for (int i = 0; i < len; i++) {
            // Each byte becomes two lowercase hex digits, high nibble first, so 0xA3 gives 10 and
            // 3, written "a3". The masks stop negative bytes from sign-extending.
            int high = (block[i] & 0xf0) >> 4;
            int low = block[i] & 0x0f;

            buf.append(HEXDIGITS.charAt(high));
            buf.append(HEXDIGITS.charAt(low));
        }

        return buf.toString();
    }
}
