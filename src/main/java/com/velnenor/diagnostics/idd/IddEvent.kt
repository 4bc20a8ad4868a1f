package com.velnenor.diagnostics.idd

import com.sonyericsson.idd.protos.Common

sealed class IddEvent(val timestamp: Long) {

    companion object {
        // Each event type returns null when the event is not its own, so the first match wins
        fun createFrom(event: Common.Event, parser: IddEventPayloadParser = IddEventPayloadParser.defaultInstance()): IddEvent? {
            return CrashInfoEvent.createFrom(event, parser) ?:
                    LogMessageEvent.createFrom(event, parser) ?:
                    DeviceInfoEvent.createFrom(event, parser) ?:
                    TimerStatsEvent.createFrom(event, parser) ?:
                    PowerEvent.createFrom(event, parser) ?:
                    FlashUpdateMessageEvent.createFrom(event)
        }
    }

}
