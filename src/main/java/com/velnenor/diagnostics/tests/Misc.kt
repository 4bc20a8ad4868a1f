package com.velnenor.diagnostics.tests

import android.os.Parcel
import android.os.Parcelable

/**
 * Typed constructors store value.toString(), so Misc(k, 1) equals Misc(k, "1") but not Misc(k,
 * 1.0), whose value is "1.0".
 */
data class Misc(val key: String, val value: String) : Parcelable {
    /**
     * Constructor which accepts an int.
     * @param key The key associated with a misc value.
     * @param value The int value which will be stored as a string.
     */
    constructor(
        key: String,
        value: Int
    ) : this(key, value.toString())

    /**
     * Constructor which accepts an long.
     * @param key The key associated with a misc value.
     * @param value The long value which will be stored as a string.
     */
    constructor(
        key: String,
        value: Long
    ) : this(key, value.toString())

    /**
     * Constructor which accepts an float.
     * @param key The key associated with a misc value.
     * @param value The float value which will be stored as a string.
     */
    constructor(
        key: String,
        value: Float
    ) : this(key, value.toString())

    /**
     * Constructor which accepts an boolean.
     * @param key The key associated with a misc value.
     * @param value The boolean value which will be stored as a string.
     */
    constructor(
        key: String,
        value: Boolean
    ) : this(key, value.toString())

    /**
     * Constructor which accepts an double.
     * @param key The key associated with a misc value.
     * @param value The double value which will be stored as a string.
     */
    constructor(
        key: String,
        value: Double
    ) : this(key, value.toString())

    override fun describeContents() = 0

    override fun toString() = "key: $key value: $value"

    /**
     * Equality uses exactly key and value; hashCode below must use the same pair to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Misc) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Write order must match the private parcel constructor's read order: key first, then value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Misc> {
        override fun createFromParcel(parcel: Parcel): Misc {
            return Misc(parcel)
        }

        override fun newArray(size: Int): Array<Misc?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both strings are always written non-null, so the !! can only fail on a parcel from another
     * writer.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)
}
