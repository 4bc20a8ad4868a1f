/*
 * Defines how a secret is fetched from two key ids and an application id, with
 * SecretProviderException as the declared failure. It also builds the default set of providers.
 */
package com.velnenor.support.util.security

import android.content.Context

interface SecretProvider {
    @Throws(SecretProviderException::class)
    fun getSecret(
        keyIdLive: String,
        keyIdTest: String,
        applicationId: String
    ): String

    companion object {
        /**
         * SecretManager tries providers in list order, so the service-based provider, which can
         * block for up to 20 seconds, is tried last.
         */
        fun getDefaultProviders(applicationContext: Context): List<SecretProvider> =
            listOf(
                secureDataManagerInstance(),
                credentialManagerInstance(),
                credentialManagerServerInstance(applicationContext)
            )

        private fun secureDataManagerInstance(): SecretProvider = SecureDataManagerSecretProvider()

        private fun credentialManagerInstance(): SecretProvider = CredentialManagerSecretProvider()

        private fun credentialManagerServerInstance(applicationContext: Context): SecretProvider = CredentialManagerServiceSecretProvider(applicationContext)
    }
}
