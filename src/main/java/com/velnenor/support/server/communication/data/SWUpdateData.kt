package com.velnenor.support.server.communication.data

/**
 * The data instance for sw update json response
 *
 * @property latestCableVersion Latest CABLE version object of [LatestVersion]
 * @property latestOtaVersion Latest OTA version object of [LatestVersion]
 */
data class SWUpdateData(
    val latestCableVersion: LatestVersion?,
    val latestOtaVersion: LatestVersion?
)
