package com.velnenor.support.datamodel

import android.os.Parcel
import android.os.Parcelable

data class FeedbackQuestion(
        val title: String,
        val header: String,
        val text: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(header)
            writeString(text)
        }
    }

    class Creator : Parcelable.Creator<FeedbackQuestion> {
        override fun createFromParcel(source: Parcel): FeedbackQuestion {
            // Note: can be null if the source has been tampered or otherwise corrupted
            // In that case, a null pointer exception will be thrown immediately and not
            // signal that something is wrong with the consumer.

            return FeedbackQuestion(source.readString()!!,
                    source.readString()!!,
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbackQuestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<FeedbackQuestion> = Creator()
    }
}
