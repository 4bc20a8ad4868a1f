package com.velnenor.diagnostics.tests

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains necessary metadata for a test file.
 *
 * @property path the path to the file to send.
 * @property type the type of the file.
 */
data class TestFileMetadata(val path: String, val type: FileType) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The type is written by enum name, not ordinal, so reordering FileType keeps parcels
     * readable, while renaming an entry does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(type.name)
    }

    override fun toString(): String {
        return "TestFileMetadata(path=$path, type=$type)"
    }

    companion object CREATOR : Parcelable.Creator<TestFileMetadata> {
        override fun createFromParcel(parcel: Parcel): TestFileMetadata {
            // Reads follow write order; valueOf throws IllegalArgumentException on an unknown
            // name.
            return TestFileMetadata(
                parcel.readString()!!,
                FileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TestFileMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
