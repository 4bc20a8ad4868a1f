/*
 * Wraps any underlying throwable as the checked exception that providers declare.
 */
package com.velnenor.support.util.security

class SecretProviderException(throwable: Throwable) : Exception(throwable)
