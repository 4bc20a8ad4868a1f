/*
 * Identifies dialog content and is parcelled by its name, so it can travel in fragment arguments.
 */
package com.velnenor.support.fragment.eula

import android.os.Parcel
import android.os.Parcelable

enum class HtmlOnlineAlertDialogData(val titleResId: Int, val contentResId: Int) :
    Parcelable {
    EULA_DIALOG(
        titleResId = 10,
        contentResId = 10
    ),;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written. createFromParcel reads it back with valueOf, which
        // throws if the name matches no constant.
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HtmlOnlineAlertDialogData> {
            override fun createFromParcel(source: Parcel) =
                HtmlOnlineAlertDialogData.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<HtmlOnlineAlertDialogData?> = arrayOfNulls(size)
        }
    }
}
