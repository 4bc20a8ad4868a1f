/*
 * Shared singleton error emitted when capture is requested for an unconfigured session.
 */
package com.velnenor.support.util.screencapture

object SessionNotConfiguredException: Exception("Session is not configured")
