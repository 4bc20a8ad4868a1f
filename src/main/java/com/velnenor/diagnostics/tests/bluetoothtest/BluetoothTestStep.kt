/*
 * Lists the Bluetooth test's states: toggle pending, failed, passed.
 */
package com.velnenor.diagnostics.tests.bluetoothtest

enum class BluetoothTestStep {
    ENABLE, ENABLE_ERROR, SUCCESS
}
