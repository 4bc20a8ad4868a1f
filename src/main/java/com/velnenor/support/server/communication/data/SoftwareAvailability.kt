package com.velnenor.support.server.communication.data

/**
 * Data object class for Software Availability data
 *
 * @property dataObject [DataObject] object with the data needed
 */
data class SoftwareAvailability(
    val dataObject: DataObject?
)
