/*
 * Pairs line chart data with a viewport's maximum Y value; create builds both through
 * ChartDataCreator from the given dates and issue.
 */
package com.velnenor.support.util

import android.content.Context
import com.velnenor.support.datamodel.AppIssue
import lecho.lib.hellocharts.model.LineChartData

data class ChartData(val lineChartData: LineChartData, val viewportYMaxValue: Int) {
    companion object {
        @JvmStatic
        fun create(context: Context, dates: List<Long>, issue: AppIssue): ChartData =
                ChartDataCreator(context, dates, issue).chartData
    }
}
