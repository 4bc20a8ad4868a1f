/*
 * Reports whether the active network advertises internet capability, returning false when there is
 * no active network or its capabilities cannot be read.
 */
package com.velnenor.support

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectableImpl(private val connectivityManager: ConnectivityManager) : Connectable {

    override fun isConnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        activeNetwork?.let {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            val networkConnected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            networkConnected?.let {
                // The flag itself is returned, so a network without internet capability also gives
                // false.
                return@isConnected networkConnected
            }
        }
        return false
    }

    override fun cleanup() {
    }
}
