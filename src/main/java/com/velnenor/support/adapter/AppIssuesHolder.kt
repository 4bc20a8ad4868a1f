/*
 * Holds the views of one app issue row and its expandable section, and exposes most of them for
 * AppIssueAdapter to fill. toggleExpanded shows or hides the instruction area, rotates the
 * chevrons and logs an analytics event. It ignores taps while either chevron is still animating.
 * setViewportOnChart loads chart data, pins both the maximum and current viewport to one fixed
 * range, and disables zoom.
 */
package com.velnenor.support.adapter

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.util.AnimationHelper
import com.velnenor.support.util.FirebaseHelper
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.Viewport
import lecho.lib.hellocharts.view.LineChartView

/**
 * A class representing a holder of apps having issues.
 */
class AppIssuesHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.icon)
    val title: TextView = itemView.findViewById(R.id.title)
    val body: TextView = itemView.findViewById(R.id.body)
    val layout: LinearLayout = itemView.findViewById(R.id.layout)
    val issue: LinearLayout = itemView.findViewById(R.id.issue)
    val item: RelativeLayout = itemView.findViewById(R.id.item)
    val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)

    //extended view
    val expand: ImageView = itemView.findViewById(R.id.get_more)
    private val collapse: ImageView = itemView.findViewById(R.id.get_less)
    private val appInfoView: LinearLayout = itemView.findViewById(R.id.instruction)
    val expandBody: TextView = itemView.findViewById(R.id.expand_body)
    val expandActionButton: Button = itemView.findViewById(R.id.expand_action)
    private val chart: LineChartView = itemView.findViewById(R.id.chart)
    val expandItem: LinearLayout = itemView.findViewById(R.id.expand_item)

    companion object {
        // Fixed right edge of the chart viewport, used whatever the data's x range.
        private const val EXTRA_VALUE_FOR_VIEWPORT_RIGHT = 11
    }
    /**
     * Switches the recyclerView item to have the expanded property when pressed.
     *
     */
    fun toggleExpanded() {
        // Both chevrons must have finished animating, so repeated taps cannot start overlapping
        // rotations.
        if (AnimationHelper.hasAnimationEnded(expand) && AnimationHelper.hasAnimationEnded(collapse)) {
            // The instruction area's visibility is the only expanded state, and each tap flips it.
            if (appInfoView.visibility == View.VISIBLE) {
                appInfoView.visibility = View.GONE
                AnimationHelper.rotateChevronClockwise(expand, collapse)
                FirebaseHelper.getInstance().logEvent("Click", "Collapse app issues")
            } else {
                appInfoView.visibility = View.VISIBLE
                AnimationHelper.rotateChevronCounterClockwise(expand, collapse)
                FirebaseHelper.getInstance().logEvent("Click", "Expand app issues")
            }
        }
    }

    /**
     * Configurate the time graph. Fits the issue occurrence against the timeline.
     *
     * @param lineChartData The data added to the timeline.
     * @param yMax The highest value on the y axis.
     */
    fun setViewportOnChart(
        lineChartData: LineChartData,
        yMax: Int,
    ) {
        with(chart) {
            setLineChartData(lineChartData)
            // Starts from the chart's computed maximum viewport, so left is kept as computed. Top
            // adds headroom: for example, yMax 5 gives top 7, with bottom 0 and right 11.
            val viewport = Viewport(maximumViewport)
            viewport.top = (yMax + AppIssueAdapter.EXTRA_VALUE_FOR_VIEWPORT_TOP).toFloat()
            viewport.bottom = 0f
            viewport.right = EXTRA_VALUE_FOR_VIEWPORT_RIGHT.toFloat()
            // Setting the current viewport to the same bounds shows the whole range at once, and
            // disabling zoom keeps it there.
            maximumViewport = viewport
            currentViewport = viewport
            isZoomEnabled = false
        }
    }
}
