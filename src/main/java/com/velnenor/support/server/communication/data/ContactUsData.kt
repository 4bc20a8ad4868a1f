/*
 * Wraps an optional ContactUsInfo, so callers must handle null.
 */
package com.velnenor.support.server.communication.data

data class ContactUsData(val contactUsInfo: ContactUsInfo?)
