/*
 * Signals a result-code combination with no mapped outcome; it carries no message.
 */
package com.velnenor.support.fragment

internal class UnexpectedTestResultException : IllegalArgumentException()
