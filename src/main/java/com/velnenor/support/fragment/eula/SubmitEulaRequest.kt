/*
 * Pairs a nullable device IMEI with an EULA-acceptance flag, which Gson maps to the JSON keys
 * "imei" and "isEulaAccepted".
 */
package com.velnenor.support.fragment.eula

import com.google.gson.annotations.SerializedName

data class SubmitEulaRequest(@SerializedName("imei")
                             var phoneImei: String?,
                             @SerializedName("isEulaAccepted")
                             var isEulaAccepted: Boolean) {
}
