/*
 * Pairs optional software-update data with an optional release summary; either may be null.
 */
package com.velnenor.support.server.communication.data

import com.velnenor.cs.indevice.datamodel.protocol.swavailability.ReleaseInfoSummary

data class DataObject(
        val swUpdateData: SWUpdateData?,
        val releaseInfo: ReleaseInfoSummary?
)
