/*
 * Lists the diagnostic tests and makes each constant Parcelable by writing its name as a string
 * and restoring it with valueOf.
 */
package com.velnenor.diagnostics.tests

import android.os.Parcel
import android.os.Parcelable

enum class TestId : Parcelable {
    CAMERA,
    FRONT_CAMERA,
    FLASH,
    CAMERA_BUTTON,
    SD_CARD,
    TOUCH_SCREEN,
    DISPLAY,
    MEDIA,
    VOLUME_UP_BUTTON,
    VOLUME_DOWN_BUTTON,
    VIBRATOR,
    WIFI,
    BLUETOOTH,
    GPS,
    SIM_CARD,
    SIM_CARD_2,
    CHARGER,
    LIGHT_SENSOR,
    PROXIMITY,
    ACCELEROMETER,
    GYROSCOPE,
    NFC,
    FINGERPRINT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<TestId> {
        override fun createFromParcel(parcel: Parcel): TestId {
            // A name matching no constant makes valueOf throw, and a null string makes the !!
            // throw.
            return TestId.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TestId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestId> = Creator()
    }
}
