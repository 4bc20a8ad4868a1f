/*
 * Shows styled Material snackbars for an activity: a permission hint with a settings action, an
 * offline hint, an update-ready prompt and a retry prompt. Every helper builds its snackbar
 * through a private createSnackbar. That function picks the anchor view, sets a long duration,
 * limits the text to five lines, colours the action and lifts the bar above the bottom navigation.
 * Action callbacks navigate with AbstractNavigateActivity.navigateToFragment or run a caller
 * callback, then log a "Click" event.
 */
package com.velnenor.support.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.cta.CTA
import com.velnenor.support.cta.CTAActivity
import com.velnenor.support.fragment.ClickAction
import com.velnenor.support.fragment.NoNetworkFragment
import com.velnenor.support.fragment.settings.SettingsFragment

private const val MAX_SNACKBAR_LINES = 5

internal fun showSnackbar(activity: FragmentActivity, @StringRes resId: Int) {
    createSnackbar(activity, resId).show()
}

/**
 * The activity must also implement CTAActivity, because the cast is unchecked and throws
 * otherwise. Tapping the action opens the settings fragment.
 */
internal fun showCtaSnackbar(activity: AbstractNavigateActivity, permission: String) =
        createSnackbar(activity, activity.getString(R.string.snackbar_go_to_cta_settings,
                CTA.getInstance(activity).getPermissionName(activity as CTAActivity, permission)))
                .setAction(R.string.settings) {
                    activity.navigateToFragment(SettingsFragment.fragmentId, null)
                }
                .show()

/**
 * Variant anchored on a caller-supplied view. The activity must be a FragmentActivity and a
 * CTAActivity, and it is cast to AbstractNavigateActivity only when the action is tapped.
 */
internal fun showCtaSnackbar(view: View, activity: Activity, permission: String) =
        createSnackbar(view, activity as FragmentActivity, activity.getString(R.string.snackbar_go_to_cta_settings,
                CTA.getInstance(activity).getPermissionName(activity as CTAActivity, permission)))
                .setAction(R.string.settings) {
                    (activity as AbstractNavigateActivity).navigateToFragment(
                            SettingsFragment.fragmentId, null)
                }
                .show()

/**
 * The given bundle is passed unchanged to the no-network fragment. Navigation happens before the
 * click is logged.
 */
internal fun showOfflineSnackbar(activity: AbstractNavigateActivity, bundle: Bundle?) {
    createSnackbar(activity,
            activity.getString(R.string.no_network_hint_enable)
    )
            .setAction(activity.getString(R.string.snackbar_enable_button)) {
                activity.navigateToFragment(NoNetworkFragment.FRAGMENT_ID, bundle)
                FirebaseHelper.getInstance().logEvent("Click",
                        "Enable network")
            }
            .show()
}

/**
 * An indefinite duration keeps the prompt visible until the user taps reload or the snackbar is
 * dismissed or replaced.
 */
internal fun showUpdateReadySnackbar(activity: AbstractNavigateActivity, onActionClicked: () -> Unit) {
    createSnackbar(activity, activity.getString(R.string.snackbar_in_app_update_complete))
            .setDuration(Snackbar.LENGTH_INDEFINITE)
            .setAction(activity.getString(R.string.snackbar_in_app_update_reload)) {
                onActionClicked()
                FirebaseHelper.getInstance().logEvent("Click",
                        "App update completed")
            }
            .show()
}

internal fun showRetrySnackbar(activity: AbstractNavigateActivity, action: ClickAction?) {
    // With an action, a generic error text appears with a Retry button. With null, a "not
    // available" text appears and no button is added.
    @StringRes val messageResId = action?.let { R.string.error_toast_text }
            ?: R.string.toast_action_not_available
    with(createSnackbar(activity, messageResId)) {
        action?.let {
            setAction(activity.getString(R.string.retry)) {
                action.performAction()
                FirebaseHelper.getInstance().logEvent("Click",
                        "Snackbar retry")
            }
        }
        show()
    }
}

private fun createSnackbar(activity: FragmentActivity,
                           @StringRes message: Int): Snackbar = createSnackbar(activity, activity.resources.getText(message))


/**
 * Inside InDeviceMainActivity the anchor is R.id.root; in any other activity it is R.id.content.
 */
private fun createSnackbar(activity: FragmentActivity,
                           text: CharSequence): Snackbar = Snackbar.make(activity.findViewById(if (activity is InDeviceMainActivity) R.id.root else R.id.content),
        text,
        Snackbar.LENGTH_LONG).also { snackbar: Snackbar ->
    val snackbarView = snackbar.view
    val snackbarText: TextView = snackbarView.findViewById(R.id.snackbar_text)
    val snackbarAction: View = snackbarView.findViewById(R.id.snackbar_action)
    snackbarText.maxLines = MAX_SNACKBAR_LINES
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.dynamic_optimization_color))
    // The action button takes the snackbar's own solid colour as its background, so only its
    // coloured text stands out.
    snackbarAction.setBackgroundColor(snackbarView.solidColor)
    // A negative translation moves the bar up. For example, a bottom navigation height of 168 px
    // gives a translationY of -168.
    snackbarView.translationY = -activity.resources.getDimension(R.dimen.bottom_navigation_height)
}

/**
 * Same styling as the activity-anchored version, but the snackbar is attached to the given view
 * instead of a root view looked up by id.
 */
private fun createSnackbar(view: View,
                           activity: FragmentActivity,
                           text: CharSequence): Snackbar = Snackbar.make(view,
        text,
        Snackbar.LENGTH_LONG).also { snackbar: Snackbar ->
    val snackbarView = snackbar.view
    val snackbarText: TextView = snackbarView.findViewById(R.id.snackbar_text)
    val snackbarAction: View = snackbarView.findViewById(R.id.snackbar_action)
    snackbarText.maxLines = MAX_SNACKBAR_LINES
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.dynamic_optimization_color))
    snackbarAction.setBackgroundColor(snackbarView.solidColor)
    snackbarView.translationY = -activity.resources.getDimension(R.dimen.bottom_navigation_height)
}
