/*
 * Supplies the Bluetooth test with a debug config, the device's default adapter and a wait before
 * toggling. The default implementation builds these from the application.
 */
package com.velnenor.diagnostics.tests.bluetoothtest

import android.app.Application
import android.bluetooth.BluetoothAdapter

import com.velnenor.support.fragment.debug.DebugConfig

interface BluetoothTestConfig {
    fun getDebugConfig(): DebugConfig
    fun getBluetoothAdapter(): BluetoothAdapter?
    fun getEnableBluetoothDelay(): Long

    companion object {
        private const val DELAY_IN_MS = 2000L

        class DefaultImplementation(private val application: Application) : BluetoothTestConfig {
            /**
             * Read once at construction; getDefaultAdapter returns null on devices without
             * Bluetooth, so callers must handle a null adapter.
             */
            private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            /**
             * Fixed at 2000 ms; the view model skips the wait only when this is zero.
             */
            private val enableBluetoothDelay: Long = DELAY_IN_MS

            override fun getDebugConfig(): DebugConfig {
                // Creates a new DebugConfig from the application context on every call.
                return DebugConfig.create(application.applicationContext)
            }

            override fun getBluetoothAdapter(): BluetoothAdapter? {
                return bluetoothAdapter
            }

            override fun getEnableBluetoothDelay(): Long {
                return enableBluetoothDelay
            }
        }
    }
}
