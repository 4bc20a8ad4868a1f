/*
 * Carries one test's result, with automatic and manual result codes, details, step count, feedback
 * id, free text and optional misc data and file metadata, across Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the same order.
 * Each nullable field is preceded by an int flag, 0 for absent and 1 for present, and the misc
 * list also carries its size. isFinalResult and isFeedback classify the record by fixed
 * subTestName values.
 */
package com.velnenor.diagnostics.content

import android.os.Parcel
import android.os.Parcelable

import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestFileMetadata
import com.velnenor.diagnostics.tests.TestResultCode

data class TestParams @JvmOverloads constructor(
    val uniqueID: String,
    val subTestName: String,
    val autoResult: TestResultCode,
    val resultDetails: String,
    val manualResult: TestResultCode,
    val steps: Int,
    val feedbackId: String,
    val freeText: String = "",
    val miscData: List<Misc>? = null,
    val testFileMetadata: TestFileMetadata? = null,
) : Parcelable {
    fun isFinalResult() = subTestName == "FINALRESULT"

    fun isFeedback() = subTestName == "FEEDBACK"

    fun hasFileToUpload() = testFileMetadata != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueID)
        dest.writeString(subTestName)
        // Enums are written by constant name and read back with valueOf, so renaming a
        // TestResultCode constant makes older parcels throw on read.
        dest.writeString(autoResult.name)
        dest.writeString(resultDetails)
        dest.writeString(manualResult.name)
        dest.writeInt(steps)
        dest.writeString(feedbackId)
        dest.writeString(freeText)
        // For example, a list of two Misc writes 1, 2 and then two Misc records, while null writes
        // only 0.
        if (miscData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(miscData.size)
            miscData.forEach { misc -> misc.writeToParcel(dest, flags) }
        }
        if (testFileMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            testFileMetadata.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TestParams> {
        /**
         * Reads must mirror writeToParcel exactly. The !! calls rely on the writer never writing
         * null for these non-null String properties.
         */
        override fun createFromParcel(parcel: Parcel): TestParams = TestParams(
            uniqueID = parcel.readString()!!,
            subTestName = parcel.readString()!!,
            autoResult = TestResultCode.valueOf(parcel.readString()!!),
            resultDetails = parcel.readString()!!,
            manualResult = TestResultCode.valueOf(parcel.readString()!!),
            steps = parcel.readInt(),
            feedbackId = parcel.readString()!!,
            freeText = parcel.readString()!!,
            miscData = when (parcel.readInt() != 0) {
                true -> {
                    val size = parcel.readInt()
                    // The list is created with room for size entries, because the count is known
                    // before the Misc records are read.
                    val list = ArrayList<Misc>(size)
                    repeat(size) {
                        list.add(Misc.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                false -> null
            },
            testFileMetadata = when (parcel.readInt() != 0) {
                // The presence flag decides whether metadata follows. A 1 with no record after it
                // would misalign all later reads.
                true -> TestFileMetadata.CREATOR.createFromParcel(parcel)
                false -> null
            }
        )

        override fun newArray(size: Int): Array<TestParams?> = arrayOfNulls(size)
    }
}
