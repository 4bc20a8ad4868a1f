/*
 * Obtains a secret by binding to a separate credential manager service over IPC and blocking the
 * caller until the service answers. getSecret starts a blocking coroutine on the IO dispatcher,
 * suspends it, and binds the service with a connection object that holds the continuation.
 * onServiceConnected then queries the service, resumes or cancels that continuation, and unbinds.
 * The wait is limited to 20 seconds, and the catch in getSecret turns any throwable into
 * SecretProviderException.
 */
package com.velnenor.support.util.security

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.sonyericsson.credentialmanagerservice.CredentialManagerServiceTypes
import com.sonyericsson.credentialmanagerservice.ICredentialManagerIpcService
import com.velnenor.support.activities.InDeviceStartupActivity

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class CredentialManagerServiceSecretProvider(private val applicationContext: Context) : SecretProvider {
    companion object {
        private const val CREDENTIAL_MANAGER_PACKAGE = "com.sonyericsson.credentialmanagerservice"
        private const val KEY_CALLING_CLASS = "callingClass"
        private const val KEY_CALLING_PACKAGE = "callingPackage"
        /**
         * Milliseconds for withTimeout: 20 × 1000 = 20 000.
         */
        private const val TIMEOUT = 20L * 1000
    }

    @Throws(SecretProviderException::class)
    override fun getSecret(
        keyIdLive: String,
        keyIdTest: String,
        applicationId: String
    ): String =
        try {
            // runBlocking holds the calling thread until the secret arrives, the lookup fails or
            // the timeout fires.
            runBlocking(Dispatchers.IO) {
                withTimeout(TIMEOUT) {
                    // Only the two key ids reach the service, and applicationId is not sent. If
                    // bindService throws here, the suspended call fails and the outer catch wraps
                    // the error.
                    suspendCancellableCoroutine { continuation ->
                        bindService(
                            CredentialManagerServiceConnection(
                                keyIdLive,
                                keyIdTest,
                                applicationContext,
                                continuation
                            )
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            throw SecretProviderException(throwable)
        }

    private fun bindService(serviceConnection: ServiceConnection) {
        val intent = Intent(ICredentialManagerIpcService::class.java.name).apply {
            putExtra(KEY_CALLING_CLASS, InDeviceStartupActivity::class.java.name)
            putExtra(KEY_CALLING_PACKAGE, "com.velnenor.support")
            setPackage(CREDENTIAL_MANAGER_PACKAGE)
        }
        // Without this check, a missing service would leave the coroutine waiting until the
        // timeout expired.
        if (!applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            throw Throwable("CredentialManager service not found")
        }
    }

    /**
     * Turns the callback-based binding into a single coroutine result, delivered from the first
     * onServiceConnected.
     */
    private class CredentialManagerServiceConnection(
        private val keyIdLive: String,
        private val keyIdTest: String,
        private val applicationContext: Context,
        private val continuation: CancellableContinuation<String>
    ) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                val credential = ICredentialManagerIpcService.Stub.asInterface(service)
                // One-element array that is passed to getCredential and read afterwards as the
                // lookup's output.
                val secret = arrayOfNulls<String>(1)
                // Fall back to the test key when the live key lookup fails
                val result =
                    credential.getCredential(keyIdLive, secret).takeIf {
                        // A return code of 0 counts as success. Any other code is discarded, and
                        // the test-key lookup's code decides the outcome.
                        it == 0
                    } ?: credential.getCredential(keyIdTest, secret)

                if (result != 0) {
                    // CredentialManagerServiceTypes turns the nonzero code into the message text.
                    throw Throwable(CredentialManagerServiceTypes.toString(result))
                }
                // The !! throws if no secret was stored, and the catch below handles that case.
                continuation.resume(secret[0]!!)
            } catch (throwable: Throwable) {
                // Cancelling instead of resuming makes the suspended call in getSecret fail, so
                // that method reaches its catch.
                continuation.cancel(SecretProviderException(throwable))
            } finally {
                // Unbinding in finally releases the service after both success and failure.
                applicationContext.unbindService(this)
            }
        }

        /**
         * Left empty because the answer is delivered and the binding released inside
         * onServiceConnected.
         */
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
}
