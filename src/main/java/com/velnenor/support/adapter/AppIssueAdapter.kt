/*
 * Lists apps with recorded issues in a RecyclerView. Each row shows an icon, a name, an issue
 * count, a chart of event times and an expandable list of instructions. onBindViewHolder calls
 * showAppItem, which rebuilds the instruction rows, fills the chart through ChartData and
 * AppIssuesHolder, and wires the clicks. The row toggles expansion, each instruction opens the
 * app's system details screen, and the action button removes the entry from the shared appIssues
 * list and calls both listeners. Context helpers at the end decide whether a package may be
 * force-closed and copy string-array resources into mutable lists.
 */
package com.velnenor.support.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.datamodel.AppIssue
import com.velnenor.support.util.ChartData
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import android.app.admin.DevicePolicyManager
import android.content.res.Resources

/**
 * An adapter listing applications having issues.
 *
 * @param context The application's context
 * @param appIssues The app issues to show
 * @param onClickedListener Called after an item has been removed.
 * @param onRemovedListener Called with the removed item and the state of its checkbox.
 */
class AppIssueAdapter(
    private val context: Context,
    private val appIssues: ArrayList<AppIssue>,
    private val onClickedListener: () -> Unit,
    private val onRemovedListener: (appIssue: AppIssue, checked: Boolean) -> Unit,
) : RecyclerView.Adapter<AppIssuesHolder>() {
    override fun getItemCount(): Int = appIssues.size

    override fun onBindViewHolder(
        holder: AppIssuesHolder,
        position: Int,
    ) {
        val appIssue = appIssues[position]
        showAppItem(holder, appIssue, position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): AppIssuesHolder {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.app_issue_list_item, viewGroup, false)
        return AppIssuesHolder(v)
    }

    @Suppress("MagicNumber")
    private fun addTextViews(
        holder: AppIssuesHolder,
        itemTitle: String,
        item: String,
        appIssue: AppIssue,
    ) {
        // Each instruction row is built in code as a clickable vertical pair of title and
        // description.
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.isClickable = true
        linearLayout.isFocusable = true

        // The dimension is read in pixels as a float and truncated to an int.
        val sixDp = context.resources.getDimension(R.dimen.list_padding).toInt()
        val textTitle = TextView(context).apply {
            text = itemTitle
            setTextAppearance(R.style.list_title)
            setPadding(sixDp, sixDp, sixDp, 0)
        }

        linearLayout.addView(textTitle)

        val textDescription = TextView(context).apply {
            text = item
            setTextAppearance(R.style.list_sub_avatar_three_sub)
            setPadding(sixDp, 0, sixDp, sixDp)
        }

        linearLayout.addView(textDescription)

        linearLayout.setOnClickListener {
            showApplicationDetails(appIssue)
        }

        holder.expandItem.addView(linearLayout)
    }

    private fun showApplicationDetails(appIssue: AppIssue) {
        FirebaseHelper
            .getInstance()
            .logEvent("Click", "application incident details")
        // Opens the system app info screen for the issue's package through a package: URI.
        val applicationDetails = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${appIssue.packageName}")
        }

        InDeviceUtils.launchIntent(context, applicationDetails)
    }

    private fun getApplicationIcon(
        context: Context,
        applicationPackage: String,
    ): Drawable? {
        // Returns null when the package is not installed, and showAppItem then hides the icon.
        return try {
            context.packageManager.getApplicationIcon(applicationPackage)
        } catch (nameNotFound: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Removes the [AppIssue] from the list and notifies the listeners.
     * @param appIssue the [AppIssue] to be removed.
     */
    private fun removeAppIssue(
        holder: AppIssuesHolder,
        appIssue: AppIssue,
        position: Int,
    ) {
        // the bound position is stale once earlier items have been removed
        val currentPosition = appIssues.indexOf(appIssue)
        // remove drops the first element equal to appIssue. The notification uses its current
        // index and falls back to the bound position only when the item was not found.
        appIssues.remove(appIssue)
        notifyItemRemoved(if (currentPosition >= 0) currentPosition else position)

        // The checkbox state is read at removal time. onClickedListener runs afterwards, when the
        // list has already shrunk.
        onRemovedListener(appIssue, holder.checkbox.isChecked)

        onClickedListener()
    }

    private fun setExpandedView(
        holder: AppIssuesHolder,
        appIssue: AppIssue,
    ) {
        // Fresh copies are made on every bind, so the edits below never touch the resources.
        // Titles and descriptions are paired by index.
        val textItems: MutableList<String> = context.xmlArrayToMutableList(R.array.app_issues_instruction_titles)
        val textItemsDescription: MutableList<String> = context.xmlArrayToMutableList(R.array.app_issues_instructions)

        holder.expandBody.text =
            if (appIssue.isPackageLaunchable) {
                context.getString(R.string.app_issues_performance_hint_disable)
            } else {
                context.getString(R.string.app_issues_performance_hint)
            }

        val forceCloseable = context.isPackageForceCloseable(appIssue.packageName)

        // the last instruction is replaced by the clear data hint
        val lastItemTitle = context.getString(R.string.app_issues_performance_hint_clear_data_title)
        // Both lists are indexed by the descriptions' last index, and the loop below reads
        // descriptions by title index, so the two arrays need equal length. For example, with four
        // entries each, index 3 receives the clear data title and subtitle.
        textItems.set(textItemsDescription.size - 1, lastItemTitle)

        val lastItem = context.getString(R.string.app_issues_performance_hint_clear_data_subtitle)
        textItemsDescription.set(textItemsDescription.size - 1, lastItem)

        // When the package cannot be force-closed, the first title and description are removed
        // together, which keeps the pair aligned.
        if (!forceCloseable) textItems.removeAt(0).also { textItemsDescription.removeAt(0) }

        // Recycled holders still contain rows from an earlier bind, so they are cleared before new
        // rows are added.
        holder.expandItem.removeAllViews()

        for (i in textItems.indices) {
            val textItem = textItems[i]
            val itemDescription = textItemsDescription[i]
            addTextViews(holder, textItem, itemDescription, appIssue)
        }
    }

    private fun setUpChart(
        issues: AppIssue,
        holder: AppIssuesHolder,
    ) {
        // the event times are shown in reverse order
        val timestampList = issues.timeStampList.eventTimeList
        // asReversed gives a reversed view over the same list rather than a copy.
        val sortedTimeStamps = timestampList.asReversed()

        // ChartData supplies the line data and the highest y value, and the holder uses that value
        // for the viewport top.
        val (data, yMax) = ChartData.create(context, sortedTimeStamps, issues)

        holder.setViewportOnChart(data, yMax)
    }

    private fun showAppItem(
        holder: AppIssuesHolder,
        appIssue: AppIssue,
        position: Int,
    ) {
        setExpandedView(holder, appIssue)
        setUpChart(appIssue, holder)

        holder.title.text = appIssue.name
        holder.body.text = getBodyForIssue(appIssue)

        // The captured position can be stale; removeAppIssue prefers the item's current index.
        holder.expandActionButton.setOnClickListener {
            removeAppIssue(holder, appIssue, position)
        }
        val icon = getApplicationIcon(context, appIssue.packageName)
        if (icon != null) {
            holder.image.apply {
                setImageDrawable(icon)
                visibility = View.VISIBLE
            }
        } else {
            holder.image.visibility = View.GONE
        }

        holder.expand.visibility = View.VISIBLE
        holder.item.setOnClickListener {
            holder.toggleExpanded()
        }
    }

    /**
     * The issue count selects the plural form and is also the number shown.
     */
    private fun getBodyForIssue(appIssue: AppIssue): CharSequence =
        context.resources.getQuantityString(R.plurals.app_issues_per_ten_days, appIssue.issues, appIssue.issues)

    companion object {
        // Headroom that AppIssuesHolder adds above the highest chart value.
        const val EXTRA_VALUE_FOR_VIEWPORT_TOP = 2
    }
}

/**
 * Looks up the framework string config_deviceProvisioningPackage by name in the system resources.
 * An id of 0 means the resource is absent and yields null, which never equals the package name.
 * Otherwise the package is protected only if it equals that name.
 */
private fun isProtectedPackage(applicationPackage: String): Boolean {
    fun getDeviceProvisioningPackage(resources: Resources): String? {
        val resourceId = resources.getIdentifier(
            /* name = */ "config_deviceProvisioningPackage",
            /* defType = */ "string",
            /* defPackage = */ "android"
        )

        return if (resourceId > 0) {
            resources.getString(resourceId)
        } else {
            null
        }
    }

    val deviceProvisioningPackage = getDeviceProvisioningPackage(Resources.getSystem())
    return deviceProvisioningPackage == applicationPackage
}

/**
 * A package is force-closeable only when DevicePolicyManager is available and the package is
 * neither device owner, profile owner nor the provisioning package. If the service is missing, the
 * answer is false.
 */
internal fun Context.isPackageForceCloseable(applicationPackage: String): Boolean {
    val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
    return dpm != null &&
        !dpm.isDeviceOwnerApp(applicationPackage) && !dpm.isProfileOwnerApp(applicationPackage) &&
        isProtectedPackage(applicationPackage).not()
}

/**
 * Returns an editable copy of the string array, which setExpandedView trims and overwrites.
 */
internal fun Context.xmlArrayToMutableList(arrayResourceId: Int): MutableList<String> {
    val resources = this.resources
    val arrayData = resources.getStringArray(arrayResourceId)
    return arrayData.toMutableList()
}
