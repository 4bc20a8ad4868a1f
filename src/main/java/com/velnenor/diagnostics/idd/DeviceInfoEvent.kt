/*
 * Turns a raw IDD event named DeviceInfo into a DeviceInfoEvent: createFrom checks the name, hands
 * the payload to the supplied parser, and copies the factory data reset timestamp and DDR info out
 * of the parsed result.
 */
package com.velnenor.diagnostics.idd

import com.google.protobuf.InvalidProtocolBufferException
import com.sonyericsson.idd.protos.Common

data class DeviceInfoEvent(private val eventTimestamp: Long,
                           val factoryDataResetTimestamp: Long,
                           val ramInfo: String?) : IddEvent(eventTimestamp) {
    companion object {
        private const val IDD_EVENT_NAME = "DeviceInfo"

        @Throws(InvalidProtocolBufferException::class)
        fun createFrom(event: Common.Event, parser: IddEventPayloadParser): DeviceInfoEvent? {
            if (event.name == IDD_EVENT_NAME) {
                val deviceInfo = parser.parseDeviceInfoEvent(event.payload)
                if (deviceInfo != null) {
                    return DeviceInfoEvent(event.timestamp, deviceInfo.factoryDataResetTimestamp, deviceInfo.ddrInfo)
                }
            }
            // Reached for any other event name or when the parser yields null.
            return null
        }
    }
}
