/*
 * Describes a troubleshooting suggestion card as Android string and drawable resource IDs, plus an
 * optional action type and an analytics event name. Factory functions in the companion build fixed
 * items, and the software update item's content depends on an AvailableUpdate. Items are passed
 * between components through a hand-written Parcelable, so writeToParcel and createFromParcel must
 * keep the same field order. performHaveYouTriedThisAction maps an item's action type either to a
 * HaveYouTriedThisUtils call or to a callback supplied by the caller.
 */
package com.velnenor.support.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.velnenor.support.R
import com.velnenor.support.util.AvailableUpdate
import android.app.Activity
import com.velnenor.support.datamodel.HaveYouTriedThisItem.ActionType.*
import com.velnenor.support.util.HaveYouTriedThisUtils

/**
 * Every Int field holds a resource ID rather than text. checkmarkText, insideButtonActionName and
 * insideButtonText may be null, and description is an ordered list of string resources shown as
 * paragraphs.
 */
data class HaveYouTriedThisItem(val title: Int,
                                val body: Int,
                                val imageDrawableRes: Int,
                                val imageDrawableResDetailPage: Int,
                                val checkmarkText: Int?,
                                val description: List<Int>,
                                val insideButtonActionName: ActionType?,
                                val insideButtonText: Int?,
                                val firebaseEventName: String) : Parcelable {

    /**
     * An action type tells performHaveYouTriedThisAction what the item's button does.
     * HYTT_SAFE_MODE_ACTION reaches that function's else branch, so nothing happens for it there.
     */
    enum class ActionType {
        HYTT_RESTART_ACTION,
        HYTT_SOFTWARE_UPDATE_ACTION,
        HYTT_SOFTWARE_UPDATE_CABLE_ACTION,
        HYTT_SOFTWARE_UPDATE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_UPDATE_MANUAL_CHECK_ACTION,
        HYTT_SAFE_MODE_ACTION,
        HYTT_SAFE_MODE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_REPAIR_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_REPAIR_GO_TO_SUPPORT_SITE_ACTION,
        HYTT_BACKUP_AND_RESET_ACTION
    }

    override fun describeContents() = 0

    /**
     * The layout is four ints, then a 0/1 flag with an optional int, then the list count followed
     * by that many ints, then a flag with an optional enum name, then a flag with an optional int,
     * then the event name string. For example, the restart item writes its four IDs, then 0, 2,
     * two IDs, 1, "HYTT_RESTART_ACTION", 1, an ID and the event string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(title)
            writeInt(body)
            writeInt(imageDrawableRes)
            writeInt(imageDrawableResDetailPage)

            // The 0/1 flag goes first so the reader knows whether a value follows, because a
            // Parcel has no null marker for a plain int.
            if (checkmarkText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(checkmarkText)
            }

            // The count is written before the elements because createFromParcel loops that many
            // times. An empty list writes only 0.
            val descListSize = description.size;
            writeInt(descListSize)
            description.forEach { writeInt(it) }

            if (insideButtonActionName == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by name, and the reader rebuilds it with valueOf. A name that
                // matches no constant therefore throws IllegalArgumentException on read.
                writeString(insideButtonActionName.name)
            }

            if (insideButtonText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(insideButtonText)
            }

            writeString(firebaseEventName)
        }
    }

    companion object {
        private const val FIREBASE_HYTT_SOFTWARE_UPDATE = "Have you tried this, Software update"

        @JvmField
        val CREATOR: Parcelable.Creator<HaveYouTriedThisItem> =
            object : Parcelable.Creator<HaveYouTriedThisItem> {
                // The reads must mirror writeToParcel one for one. A skipped or reordered read
                // shifts every later value.
                override fun createFromParcel(parcel: Parcel): HaveYouTriedThisItem {
                    with(parcel) {
                        val title = readInt()
                        val body = readInt()
                        val imageDrawableRes = readInt()
                        val imageDrawableResDetailPage = readInt()
                        var checkmarkText: Int? = null
                        // A nonzero flag means an int follows. A zero flag leaves checkmarkText
                        // null.
                        if (readInt() != 0) {
                            checkmarkText = readInt()
                        }
                        // If listSize is 0, the loop does not run and description stays empty.
                        val listSize = readInt()
                        val description = arrayListOf<Int>()
                        (0 until listSize).forEach {
                            description += readInt()
                        }

                        // If the flag is set, a non-null string must follow. The !! throws
                        // NullPointerException otherwise.
                        val insideButtonActionName: ActionType? =
                            if (readInt() == 0) null else ActionType.valueOf(readString()!!)
                        val insideButtonText: Int? =
                            if (readInt() == 0) null else readInt()
                        // The event name is always written last and must not be null.
                        val firebaseEventName = readString()!!

                        return HaveYouTriedThisItem(title,
                            body,
                            imageDrawableRes,
                            imageDrawableResDetailPage,
                            checkmarkText,
                            description,
                            insideButtonActionName,
                            insideButtonText,
                            firebaseEventName)
                    }
                }

                // Returns an array with every slot null, as the Parcelable.Creator contract
                // expects.
                override fun newArray(size: Int): Array<HaveYouTriedThisItem?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * The restart item has no checkmark text. Its button triggers HYTT_RESTART_ACTION, which
         * opens the reboot dialog.
         */
        @JvmStatic
        fun createRestartItem(): HaveYouTriedThisItem {
            return HaveYouTriedThisItem(
                R.string.hytt_restart_your_device,
                R.string.hytt_restart_your_xperia_info,
                R.drawable.ic_restart_your_device,
                R.drawable.ic_hytt_restart_device,
                null,
                listOf(
                    R.string.hytt_restarting_your_xperia_will_close_apps,
                    R.string.hytt_we_recommend_restarting_your_device,
                ),
                ActionType.HYTT_RESTART_ACTION,
                R.string.hytt_restart_text,
                firebaseEventName = "Have you tried this, Restart"
            )
        }

        /**
         * Delegates to the top-level builder, which always returns the item built with
         * SAFE_MODE_TEXT_DEFAULT.
         */
        @JvmStatic
        fun createSafeModeItem(): HaveYouTriedThisItem {
            return createSafeModeItemByAndroidVersion()
        }

        /**
         * The branches are checked in order, so the first match wins. If isOtaUpdate and
         * isCableUpdate are both true, the OTA item is returned. All four items share the same
         * title, body, images and event name, and differ only in checkmark, description, action
         * and button text.
         */
        @JvmStatic
        fun createUpdateSoftwareItem(availableUpdate: AvailableUpdate): HaveYouTriedThisItem {
            return when {
                availableUpdate.isOtaUpdate -> {
                    HaveYouTriedThisItem(
                        R.string.hytt_update_your_software,
                        R.string.hytt_solve_performance_issues,
                        R.drawable.ic_update_your_software,
                        R.drawable.ic_hytt_update_software,
                        null,
                        listOf(
                            R.string.hytt_you_have_a_new_software_update
                        ),
                        ActionType.HYTT_SOFTWARE_UPDATE_ACTION,
                        R.string.hytt_update_text,
                        firebaseEventName = FIREBASE_HYTT_SOFTWARE_UPDATE
                    )
                }
                // The cable item adds a second paragraph, and its button text comes from a
                // notification string resource.
                availableUpdate.isCableUpdate -> {
                    HaveYouTriedThisItem(
                        R.string.hytt_update_your_software,
                        R.string.hytt_solve_performance_issues,
                        R.drawable.ic_update_your_software,
                        R.drawable.ic_hytt_update_software,
                        null,
                        listOf(
                            R.string.hytt_you_have_a_new_software_update,
                            R.string.hytt_update_cable
                        ),
                        ActionType.HYTT_SOFTWARE_UPDATE_CABLE_ACTION,
                        R.string.notification_restart_learn_more_action,
                        firebaseEventName = FIREBASE_HYTT_SOFTWARE_UPDATE
                    )
                }
                // This branch runs only when neither flag is set and status equals 2. Its action
                // is handled the same way as HYTT_SOFTWARE_UPDATE_ACTION.
                availableUpdate.status == 2 -> {
                    HaveYouTriedThisItem(
                        R.string.hytt_update_your_software,
                        R.string.hytt_solve_performance_issues,
                        R.drawable.ic_update_your_software,
                        R.drawable.ic_hytt_update_software,
                        null,
                        listOf(
                            R.string.software_help_text,
                            R.string.hytt_update_information_not_available,
                        ),
                        ActionType.HYTT_SOFTWARE_UPDATE_MANUAL_CHECK_ACTION,
                        R.string.hytt_button_manual_update,
                        firebaseEventName = FIREBASE_HYTT_SOFTWARE_UPDATE
                    )
                }
                else -> {
                    // Of the four update items, only this fallback has checkmark text. It has no
                    // action and no button text, so nothing can be dispatched from it.
                    HaveYouTriedThisItem(
                        R.string.hytt_update_your_software,
                        R.string.hytt_solve_performance_issues,
                        R.drawable.ic_update_your_software,
                        R.drawable.ic_hytt_update_software,
                        R.string.hytt_update_checkmark_text,
                        listOf(
                            R.string.software_help_text,
                        ),
                        null,
                        null,
                        firebaseEventName = FIREBASE_HYTT_SOFTWARE_UPDATE
                    )
                }
            }
        }

        /**
         * The repair item's action only runs the caller's navigateCallback, so without a callback
         * the button does nothing.
         */
        @JvmStatic
        fun createSoftwareRepairItem(): HaveYouTriedThisItem {
            return HaveYouTriedThisItem(
                R.string.hytt_do_software_repair,
                R.string.hytt_solve_issues_screen_lock,
                R.drawable.ic_software_repair,
                R.drawable.ic_hytt_software_repair,
                null,
                listOf(
                    R.string.hytt_sofware_repair_part1,
                    R.string.hytt_software_repair_part2,
                ),
                ActionType.HYTT_SOFTWARE_REPAIR_GO_TO_SUPPORT_SITE_ACTION,
                R.string.hytt_button_software_repair,
                firebaseEventName = "Have you tried this, Software repair"
            )
        }

        /**
         * The backup item's action opens the backup-and-reset screen through
         * HaveYouTriedThisUtils.
         */
        @JvmStatic
        fun createBackUpAndResetItem(): HaveYouTriedThisItem {
            return HaveYouTriedThisItem(
                R.string.hytt_title_backup_and_reset,
                R.string.hytt_reset_your_device_and_software_version,
                R.drawable.ic_back_up_and_reset,
                R.drawable.ic_hytt_backup_reset,
                null,
                listOf(
                    R.string.hytt_backup_factory_reset_part1,
                    R.string.backup_and_reset_step_one_part_two,
                ),
                ActionType.HYTT_BACKUP_AND_RESET_ACTION,
                R.string.hytt_factory_reset_uppercase,
                firebaseEventName = "Have you tried this, Backup and reset"
            )
        }
    }
}

/**
 * These three paragraphs are the description used by createSafeModeItemByAndroidVersion.
 */
private val SAFE_MODE_TEXT_DEFAULT = listOf(
    R.string.hytt_about_safe_mode_part1,
    R.string.hytt_about_safe_mode_part2,
    R.string.hytt_about_safe_mode_part3
)

/**
 * Holds the same three paragraphs followed by five step-by-step strings, eight entries in all.
 */
private val SAFE_MODE_TEXT_MARSHMALLOW = listOf(
    R.string.hytt_about_safe_mode_part1,
    R.string.hytt_about_safe_mode_part2,
    R.string.hytt_about_safe_mode_part3,
    R.string.hytt_enable_safe_mode,
    R.string.hytt_long_press_power_key,
    R.string.hytt_pop_up_touch_and_hold_power,
    R.string.hytt_tap_ok_restart_in_safe_mode,
    R.string.hytt_exit_safe_mode_restart_device
)

/**
 * navigateCallback defaults to null. Every action that relies on it then does nothing, because it
 * is invoked with a safe call.
 */
fun performHaveYouTriedThisAction(
    action: HaveYouTriedThisItem.ActionType,
    activity: Activity,
    navigateCallback: Runnable? = null
) {
    when (action) {
        HYTT_RESTART_ACTION -> {
            // The string passed here is a fixed tag handed to showRebootDialog along with the
            // activity.
            HaveYouTriedThisUtils.showRebootDialog(activity, "HYTT_RESTART_OK_ACTION")
        }
        HYTT_SOFTWARE_UPDATE_ACTION -> {
            HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
        }
        // A manual check opens the same software update flow as the OTA case.
        HYTT_SOFTWARE_UPDATE_MANUAL_CHECK_ACTION -> {
            HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
        }
        HYTT_SOFTWARE_REPAIR_GO_TO_SUPPORT_SITE_ACTION -> {
            navigateCallback?.run()
        }
        HYTT_BACKUP_AND_RESET_ACTION -> {
            HaveYouTriedThisUtils.navigateToBackUpAndReset(activity)
        }
        // Card and cable actions carry no behavior here and leave navigation entirely to the
        // caller's callback.
        HYTT_SAFE_MODE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_UPDATE_CABLE_ACTION,
        HYTT_SOFTWARE_UPDATE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_REPAIR_GO_TO_CARD_ACTION -> {
            navigateCallback?.run()
        }
        else -> {
            // Remaining action types have no handler
        }
    }
}

/**
 * The action type is null but button text is set, so the item shows a button label while its
 * action is absent.
 */
internal fun createSafeModeItemByAndroidVersion(): HaveYouTriedThisItem {
    return HaveYouTriedThisItem(
        R.string.hytt_safe_mode,
        R.string.hytt_third_party_app_problem,
        R.drawable.ic_enable_safe_mode,
        R.drawable.ic_hytt_safe_mode,
        null,
        SAFE_MODE_TEXT_DEFAULT,
        null,
        R.string.hytt_button_safe_mode_uppercase,
        "Have you tried this, Safe Mode"
    )
}
