/*
 * Shows a screen that lists the debug options and runs the one the user picks. onStart binds the
 * list to a DebugOptionsAdapter fed by a WriteableDebugConfig, and each click goes through
 * onOptionClicked. Options that carry a values list open a single-choice dialog, whose pick is
 * stored in that config or cleared from it. The other options run at once: a crash, notifications,
 * dialogs, job scheduling or navigation. jobScheduler must be injected in onAttach before the app
 * config option is used, and the top-level helpers log the FCM token, open the showroom list and
 * wipe app data after confirmation.
 */
package com.velnenor.support.fragment.debug

import android.app.job.JobScheduler
import android.content.Context
import android.content.DialogInterface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.diagnostics.report.DeviceFactsOrigin
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.HtmlAlertDialog
import com.velnenor.support.fragment.showApplicationUpdateDialog
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.DeviceFactsJob
import com.velnenor.support.service.PeriodicAnalyseJob
import com.velnenor.support.service.scheduleAppConfigJob
import com.velnenor.support.util.showAppNamesRequestNotification
import com.velnenor.support.util.showRestartNotification

import javax.inject.Inject
import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import com.velnenor.support.fragment.list.ShowroomListFragment
import com.velnenor.support.service.cloudMessaging.getFcmTokenAsync
import com.velnenor.support.util.InDeviceLog

class DebugFragment : AbstractTitleFragment(), FragmentManager.OnBackStackChangedListener {

    /**
     * Filled by inject(this) in onAttach and used only by the SCHEDULE_APP_CONFIG_JOB option.
     */
    @Inject
    lateinit var jobScheduler: JobScheduler

    /**
     * Lazy because requireContext works only once the fragment is attached. The same instance
     * backs the adapter and the selection dialogs, so a saved pick shows once the list refreshes.
     */
    private val debugConfig: WriteableDebugConfig by lazy {
        WriteableDebugConfig(requireContext())
    }

    private lateinit var list: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so no layout params from container are applied to the root
        // view.
        val view = LayoutInflater.from(inflater.context).inflate(R.layout.debug_options, null)
        list = view.findViewById(R.id.list)
        return view
    }

    override fun onStart() {
        super.onStart()
        list.layoutManager = LinearLayoutManager(context)
        // Rebuilt on every start, so the adapter reads the current config values each time the
        // screen comes back.
        list.adapter = DebugOptionsAdapter(debugConfig, onOptionClicked())
    }

    override fun onBackStackChanged() {
        // Skips the call after detach, when parentFragmentManager would throw.
        if (isAdded) {
            val hasBackStack = parentFragmentManager.backStackEntryCount > 0
            activity?.actionBar?.setDisplayHomeAsUpEnabled(hasBackStack)
        }
    }

    private fun onOptionClicked(): (DebugOption) -> Unit = { option ->
        when (option) {
            // Crashes the app on purpose; the message marks it as a test.
            DebugOption.TRIGGER_CRASH -> throw RuntimeException("This is a crash test! Ignore me.")
            DebugOption.PRINT_FCM_TOKEN_TO_LOGCAT -> printFcmToken()
            // Casts the host activity, which fails if the fragment is hosted by any other activity
            // type.
            DebugOption.LIST -> startListFragment(activity as AbstractNavigateActivity)
            // These are exactly the options with a non-empty values list, so each can be shown as
            // a single-choice dialog.
            DebugOption.FAIL_BLUETOOTH_TEST,
            DebugOption.FAIL_GPS_TEST,
            DebugOption.RESTART_REMINDER_INTERVAL,
            DebugOption.SD_CARD_TEST_TIMEOUT,
            DebugOption.FORCE_SIM_TEST_STATE,
            DebugOption.APP_NAMES_NOTIFICATION_TIMEOUT,
            DebugOption.APP_UPDATE -> showSelectionDialog(option)
            DebugOption.CLEAR_APP_DATA -> clearAppData(context)
            DebugOption.SHOW_UPDATE_DIALOG -> showUpdateDialog()
            DebugOption.SHOW_PRIVACY_DIALOG -> showPrivacyDialog()
            DebugOption.SHOW_VIEW_APP_NAMES_NOTIFICATION -> showAthenaAppNamesNotification()
            DebugOption.SHOW_RESTART_REMINDER_NOW -> {
                val context = requireContext()
                showRestartNotification(context)
            }
            DebugOption.SCHEDULE_PERIODIC_ANALYSIS_IN_15_MIN -> {
                showToast("Job will be triggered in 15 minutes")
                PeriodicAnalyseJob.scheduleJob(context, true)
            }
            DebugOption.SCHEDULE_ONE_SHOT_ANALYSIS -> DeviceFactsJob.scheduleDeviceFacts(
                context,
                DeviceFactsOrigin.Athena
            )
            DebugOption.SCHEDULE_BATTERY_FACTS -> BatteryJob.scheduleBatteryStats(context)
            DebugOption.SCHEDULE_APP_CONFIG_JOB -> jobScheduler.scheduleAppConfigJob(true)
        }
    }

    private fun showAthenaAppNamesNotification() {
        val context = requireContext()
        showAppNamesRequestNotification(context, "TEST_IGNORE")
    }

    private fun showUpdateDialog() {
        showApplicationUpdateDialog(
            activity,
            { showToast("Update clicked") },
            { showToast("Later clicked") }
        )
    }

    private fun showPrivacyDialog() {
        val context = requireContext()
        HtmlAlertDialog.showPrivacyPolicyDialog(
            context,
            childFragmentManager
        )
    }

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun getTitle(): CharSequence {
        return "Debug Config"
    }

    private fun onClickListener(option: DebugOption): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, which ->
            // The first entry is the default, so picking it removes the stored override
            if (which == 0) {
                debugConfig.clearOptionValue(option)
            } else {
                // Stores the label string itself. For example, picking "5 min" (index 2) for
                // RESTART_REMINDER_INTERVAL saves "5 min".
                debugConfig.saveOptionValue(option, option.values[which])
            }
            // A full refresh, so the row shows the new value text.
            list.adapter?.notifyDataSetChanged()
        }

    private fun showSelectionDialog(option: DebugOption) {
        // Returns quietly if the fragment is already detached.
        val context = this.context ?: return

        val onClickListener = onClickListener(option)
        // Preselects the stored choice in the radio list.
        val selectedIndex = debugConfig.getSelectedValueIndex(option)
        // Uses Material dialogs from API level S up and AppCompat dialogs below it.
        val alertBuilder = when {
            SDK_INT >= S -> MaterialAlertDialogBuilder(context)
            else -> AlertDialog.Builder(context)
        }
        val alertDialog = alertBuilder
            .setTitle(option.visibleName)
            .setSingleChoiceItems(
                option.values.toTypedArray(),
                selectedIndex
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                onClickListener.onClick(dialog, which)
            }
            .setNeutralButton("Dismiss", null)
            .create()

        when {
            // At API level S and below, the neutral button text is tinted with the app color. This
            // happens in the show listener because dialog buttons exist only after show.
            SDK_INT <= S -> alertDialog.setOnShowListener {
                val color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(color)
            }
        }

        alertDialog.show()
    }

    companion object {
        /**
         * JvmField exposes a plain static field to Java callers; the value is the class's fully
         * qualified name.
         */
        @JvmField
        val FRAGMENT_ID = DebugFragment::class.java.name
    }
}

/**
 * Works asynchronously: the token is logged when getFcmTokenAsync calls back, not when this
 * returns.
 */
internal fun printFcmToken() = getFcmTokenAsync {
    InDeviceLog.d("FCM Token: $it")
}

internal fun startListFragment(activity: AbstractNavigateActivity) {
    // Opens the showroom list with no arguments.
    activity.navigateToFragment(
        ShowroomListFragment.FRAGMENT_ID,
        null
    )
}

private fun activityManager(context: Context): ActivityManager {
    return context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
}

/**
 * A null context makes this a no-op; otherwise the user must confirm before anything is wiped.
 */
internal fun clearAppData(context: Context?) {
    context ?: return

    val alertBuilder = when {
        SDK_INT >= S -> MaterialAlertDialogBuilder(context)
        else -> AlertDialog.Builder(context)
    }

    val alertDialog = alertBuilder
        .setTitle(DebugOption.CLEAR_APP_DATA.visibleName)
        .setMessage("Are you sure you want to delete all the app data?")
        .setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // The platform call removes all of the app's data, and the system then kills the app
            // process.
            activityManager(context).clearApplicationUserData()
        }
        .setNeutralButton("No", null)
        .create()


    when {
        // Same tint as the selection dialog, applied here to both the No and Yes buttons.
        SDK_INT <= S -> alertDialog.setOnShowListener {
            val color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(color)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
        }
    }

    alertDialog.show()
}
