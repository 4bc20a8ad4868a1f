/*
 * Pairs a title string resource with a content string resource for each of four dialog variants
 * and makes the constants Parcelable. Only the constant's name is written to the parcel, and the
 * CREATOR turns it back into the same constant with valueOf.
 */
package com.velnenor.support.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.velnenor.support.R

enum class HtmlAlertDialogData(
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int
) :
    Parcelable {

    PRIVACY_POLICY_DIALOG(
        R.string.privacy_policy_personal_title, R.string.privacy_policy_personal_data
    ),
    US_PRIVACY_POLICY_DIALOG(
        R.string.privacy_policy_personal_title, R.string.us_privacy_policy_personal_data
    ),
    ANONYMOUS_DATA_DIALOG(
        R.string.privacy_policy_anonymous_data_title, R.string.privacy_policy_anonymous_data_data
    ),
    US_ANONYMOUS_DATA_DIALOG(
        R.string.privacy_policy_anonymous_data_title, R.string.us_privacy_policy_anonymous_data_data
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name alone is enough because enum constants are singletons, so
        // createFromParcel gets back the same instance.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<HtmlAlertDialogData> {
        override fun createFromParcel(parcel: Parcel): HtmlAlertDialogData {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, and a
            // null string fails the !! check.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HtmlAlertDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
