/*
 * Produces one encoded secret by trying each provider in list order and encoding the first secret
 * returned. The lazy delegate computes the value once under a lock and caches it, including the
 * empty result when every provider fails.
 */
package com.velnenor.support.util.security

import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog

class SecretManager(
    private val secretProviders: List<SecretProvider>,
    private val encoder: (ByteArray) -> String
) {
    companion object {
        private const val APP_ID = "YOUR_APP_ID"
        private val KEY_LIVE = String(charArrayOf())
        private val KEY_TEST = String(charArrayOf())
    }

    val encodedSecret: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val throwables =
            arrayListOf<SecretProviderException>()
        secretProviders.forEach { secretProvider ->
            try {
                val secret =
                    secretProvider.getSecret(
                        KEY_LIVE,
                        KEY_TEST,
                        APP_ID
                    )
                // return@lazy stops at the first success, so the later providers are not called.
                return@lazy encodeSecret(secret)
            } catch (exception: SecretProviderException) {
                throwables.add(exception)
            }
        }

        // Failures are logged only when no provider succeeded, each one to both the debug log and
        // the exception logger.
        throwables.forEach {
            InDeviceLog.d("Error while getting secret.", it)
            ExceptionLogger.logException(it)
        }
        ""
    }

    /**
     * Each char of the secret becomes one ISO-8859-1 byte before the encoder runs.
     */
    private fun encodeSecret(secret: String) =
        encoder.invoke(secret.toByteArray(Charsets.ISO_8859_1))
}
