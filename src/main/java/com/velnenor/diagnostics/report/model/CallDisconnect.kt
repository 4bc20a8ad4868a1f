/*
 * Parcelable record of a call disconnect cause and timestamp; the write and read paths must both
 * keep the field order of int, then long.
 */
package com.velnenor.diagnostics.report.model

import android.os.Parcel
import android.os.Parcelable

data class CallDisconnect(val cause: Int, val datetime: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cause)
        dest.writeLong(datetime)
    }

    companion object {
        /**
         * The Parcelable framework finds this static CREATOR field by name.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CallDisconnect> = Creator()
    }

    class Creator : Parcelable.Creator<CallDisconnect> {
        /**
         * Reads the fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) =
            CallDisconnect(
                cause = parcel.readInt(),
                datetime = parcel.readLong())

        override fun newArray(size: Int): Array<CallDisconnect?> = arrayOfNulls(size)
    }
}
