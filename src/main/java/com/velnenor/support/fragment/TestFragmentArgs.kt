/*
 * Carries a test id, the screen the test was opened from and optional run-all progress into a
 * fragment by storing the whole object as one Parcelable in a Bundle; fromBundle reads it back.
 * writeToParcel and Creator.createFromParcel must stay in step, in this order: test id, enum
 * constant name, a 0/1 flag, then the two RunAllData ints only when the flag is nonzero.
 */
package com.velnenor.support.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.velnenor.diagnostics.tests.TestId

/**
 * Arguments passed to a test fragment through a Bundle
 */
data class TestFragmentArgs(
    val testId: TestId,
    val startedFrom: StartedFrom = StartedFrom.XPERIA_DIAGNOSTICS,
    val runAllData: RunAllData? = null
) : Parcelable {

    fun toBundle(): Bundle = Bundle().also { it.putParcelable(DATA_KEY, this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        testId.writeToParcel(dest, flags)
        // The constant name, not the display value, is written, because Creator restores it with
        // valueOf.
        dest.writeString(startedFrom.name)
        if (runAllData != null) {
            // Flag 1 means RunAllData follows; Creator treats any nonzero value as present.
            dest.writeInt(1)
            runAllData.writeToParcel(dest, flags)
        } else {
            // With 0, nothing more is written for this object.
            dest.writeInt(0)
        }
    }

    data class RunAllData(
            val totalTestCount: Int,
            val currentTestIndex: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(totalTestCount)
            dest.writeInt(currentTestIndex)
        }

        class Creator : Parcelable.Creator<RunAllData> {
            /**
             * Reads the two ints in the order writeToParcel wrote them: total count first, then
             * current index.
             */
            override fun createFromParcel(parcel: Parcel): RunAllData {
                return RunAllData(
                    totalTestCount = parcel.readInt(),
                    currentTestIndex = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RunAllData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RunAllData> = Creator()
        }
    }

    enum class StartedFrom(val value: String) {
        XPERIA_DIAGNOSTICS("Xperia Diagnostics"),
        TESTS("Tests"),
        SEARCH_RESULT("Search result"),
        RELATED_TESTS("Related tests")
    }

    class Creator : Parcelable.Creator<TestFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): TestFragmentArgs {
            return TestFragmentArgs(
                testId = TestId.CREATOR.createFromParcel(parcel),
                startedFrom = StartedFrom.valueOf(parcel.readString()!!),
                runAllData = if (parcel.readInt() == 0) null else RunAllData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TestFragmentArgs?> = arrayOfNulls(size)
    }

    companion object {
        private const val DATA_KEY = "TestFragmentArgs"

        @JvmField
        val CREATOR: Parcelable.Creator<TestFragmentArgs> = Creator()

        @JvmStatic
        fun fromBundle(bundle: Bundle): TestFragmentArgs? = bundle.getParcelable(DATA_KEY)
    }
}
