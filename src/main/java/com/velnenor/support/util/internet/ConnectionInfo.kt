/*
 * Immutable value pairing a connection name with its connected state.
 */
package com.velnenor.support.util.internet

data class ConnectionInfo(val name: String, val isConnected: Boolean)
