/*
 * Lists the event kinds whose counts the device keeps and reports as pings.
 */
package com.velnenor.support.service.ping

/**
 * Events counted on the device and reported by [PingJob]; the name is sent as the ping type and
 * is part of the stored count key.
 */
enum class PingType {
    /**
     * Names are used as text exactly as written, including the differing SDcard and SDCard
     * spellings. Renaming an entry therefore changes both the type that is sent and the key its
     * stored count is kept under.
     */
    AppStart,
    SoftwareUpdate,
    Restart,
    CameraXperiaTestRestart,
    FrontCameraXperiaTestRestart,
    DisplayXperiaTestRestart,
    TouchscreenXperiaTestRestart,
    ChargerXperiaTestRestart,
    SDcardXperiaTestRestart,
    CameraXperiaTestSoftwareUpdate,
    FrontCameraXperiaTestSoftwareUpdate,
    DisplayXperiaTestSoftwareUpdate,
    TouchscreenXperiaTestSoftwareUpdate,
    ChargerXperiaTestSoftwareUpdate,
    SDCardXperiaTestSoftwareUpdate,
    FingerprintXperiaTestSoftwareUpdate,
    BluetoothXperiaTestSoftwareUpdate,
    WifiXperiaTestSoftwareUpdate,
    MediaXperiaTestSoftwareUpdate;

    companion object {
        /** Every type whose stored count PingJob sends. */
        val availablePingTypes: List<PingType> = entries
    }
}
