/*
 * Fetches a secret from the CredentialManager library by passing the live key id, test key id and
 * application id as ISO-8859-1 bytes and decoding the returned bytes the same way.
 */
package com.velnenor.support.util.security

import com.velnenor.credentialmanager.CredentialManager

import kotlin.text.Charsets

class CredentialManagerSecretProvider : SecretProvider {
    @Throws(SecretProviderException::class)
    override fun getSecret(
        keyIdLive: String,
        keyIdTest: String,
        applicationId: String
    ): String =
        try {
            CredentialManager
                .getCredential(
                    keyIdLive.toByteArray(Charsets.ISO_8859_1),
                    keyIdTest.toByteArray(Charsets.ISO_8859_1),
                    applicationId.toByteArray(Charsets.ISO_8859_1)
                ).toString(Charsets.ISO_8859_1)
        } catch (throwable: Throwable) {
            // Catching Throwable means that errors as well as exceptions reach callers as
            // SecretProviderException.
            throw SecretProviderException(throwable)
        }
}
