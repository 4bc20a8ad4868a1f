package com.velnenor.diagnostics.event

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable class containing timing statistics.
 * @param uptimeSinceFlash Uptime since previous flash.
 * @param uptimeSinceBoot Uptime since boot.
 * @param elapsedRealtime The real passage of time.
 * @param elapsedRealtimeSinceReset The real passage of time since it was reset.
 * @param screenOnTimeSinceBoot The time the screen was on since the last boot.
 * @param screenOnTimeSinceFlash The time the screen was on since the last flash.
 * @param timeStamp The time stamp of these statistics.
 */
data class TimerStats(
    val uptimeSinceFlash: Long,
    val uptimeSinceBoot: Long,
    val elapsedRealtime: Long,
    val elapsedRealtimeSinceReset: Long,
    val screenOnTimeSinceBoot: Long,
    val screenOnTimeSinceFlash: Long,
    val timeStamp: Long) : Parcelable {

    companion object {
        /**
         * Creator for sending and restoring TimerStats instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimerStats> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(uptimeSinceFlash)
            writeLong(uptimeSinceBoot)
            writeLong(elapsedRealtime)
            writeLong(elapsedRealtimeSinceReset)
            writeLong(screenOnTimeSinceBoot)
            writeLong(screenOnTimeSinceFlash)
            writeLong(timeStamp)
        }
    }

    class Creator : Parcelable.Creator<TimerStats> {
        /**
         * Reads the seven longs in the same order writeToParcel wrote them. Reordering either side
         * swaps fields silently.
         */
        override fun createFromParcel(parcel: Parcel) = TimerStats(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<TimerStats>(size)
    }
}
