/*
 * Describes each simple dialog as string resource ids, a cancelable flag and optional analytics
 * event names. toDialogData turns one entry into DialogData for a given Context. Every id goes
 * through textOrNull, so an id of 0 becomes null text instead of a resource lookup. The three
 * battery temperature entries share their title and button and differ only in the body. They take
 * the defaults: no negative button, cancelable, and no event names.
 */
package com.velnenor.support.fragment

import android.content.Context
import androidx.annotation.StringRes
import com.velnenor.support.R

/**
 * Resources of the simple dialogs; 0 leaves that part out.
 */
enum class DialogResources(
    @StringRes private val title: Int,
    @StringRes private val message: Int,
    @StringRes private val positiveButton: Int,
    @StringRes private val negativeButton: Int = 0,
    private val cancelable: Boolean = true,
    private val firebaseEventName: String? = null,
    private val firebasePositiveClickEventName: String? = null,
    private val firebaseNegativeClickEventName: String? = null,
) {
    BATTERY_TEMPERATURE_NORMAL(R.string.battery_temperature, R.string.battery_temperature_normal_body, R.string.ok),
    BATTERY_TEMPERATURE_HOT(R.string.battery_temperature, R.string.battery_temperature_hot_body, R.string.ok),
    BATTERY_TEMPERATURE_COLD(R.string.battery_temperature, R.string.battery_temperature_cold_body, R.string.ok),

    /**
     * Not cancelable: the caller learns the user's answer only from the two buttons.
     */
    APPLICATION_UPDATE(
        R.string.app_update_dialog_title,
        R.string.app_update_dialog_body,
        R.string.ok,
        R.string.app_update_dialog_later,
        cancelable = false,
        firebaseEventName = "uc_update_dialog_shown",
        firebasePositiveClickEventName = "uc_update_dialog_accept",
        firebaseNegativeClickEventName = "uc_update_dialog_reject",
    );

    fun toDialogData(context: Context) = DialogData(
        titleId = context.textOrNull(title),
        messageId = context.textOrNull(message),
        positiveButtonText = context.textOrNull(positiveButton),
        negativeButtonText = context.textOrNull(negativeButton),
        cancelable = cancelable,
        firebaseEventName = firebaseEventName,
        firebasePositiveClickEventName = firebasePositiveClickEventName,
        firebaseNegativeClickEventName = firebaseNegativeClickEventName,
    )

    /**
     * 0 is never a valid resource id, so getText is skipped for it. For example, the battery
     * entries leave negativeButton at 0 and get negativeButtonText null.
     */
    private fun Context.textOrNull(@StringRes id: Int): CharSequence? = if (id == 0) null else getText(id)
}
