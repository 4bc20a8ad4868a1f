/*
 * Builds a hellocharts line chart of crash counts per day for the eleven calendar days from ten
 * days ago through today, starting from a list of crash timestamps. All the work happens in the
 * init block. It turns the timestamps into day/month labels, counts them per label and keeps only
 * the labels in the chart window. It then fills the private axis and point lists, wraps the point
 * lists in two styled lines and attaches the axes to lineChartData. A second, dashed vertical line
 * marks the day the app's package was last updated, when that day falls in the window, and the
 * finished chart is exposed through chartData.
 */
package com.velnenor.support.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.DashPathEffect
import android.text.TextUtils
import com.velnenor.support.R
import com.velnenor.support.datamodel.AppIssue
import com.velnenor.support.datamodel.AppIssueData
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue

/**
 * This class creates the related ChartData for an App Issue
 */
class ChartDataCreator(
    context: Context,
    dates: List<Long>,
    issue: AppIssue
) {

    /**
     * These lists start empty for each instance, are filled once by the init steps and are then
     * read by the Line and Axis objects built from them.
     */
    private var xAxisValuesList = ArrayList<AxisValue>()
    private var yAxisValuesList = ArrayList<AxisValue>()
    private var crashesPointValues = ArrayList<PointValue>()
    /**
     * Stays empty unless the update date matches an x label; in that case it gets the two end
     * points of a vertical dashed line.
     */
    private var lastUpdatedPointValues = ArrayList<PointValue>()
    private var chartLinesList = ArrayList<Line>()
    private var lineChartData = LineChartData()
    /**
     * Assigned at the end of init from lineChartData and the y view-port maximum.
     */
    val chartData: ChartData

    /**
     * Returns eleven day/month labels, oldest first: the calendar moves back ten days, and the
     * inclusive loop 0..10 steps forward one day at a time, ending on today.
     */
    private fun getXAxisDates(): ArrayList<String> {
        val tenDaysDates = ArrayList<String>()
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(SHOW_DATE_AND_MONTH, Locale.getDefault())
        calendar.add(Calendar.DAY_OF_MONTH, -LAST_TEN_DAYS)

        // this loop will generate x axis dates for the last 10 days up to the current date
        for (i in 0..LAST_TEN_DAYS) {
            tenDaysDates.add(sdf.format(calendar.time))
            //move next date
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return tenDaysDates
    }

    /**
     * This method creates the app issue data list from the grouped dates and crashes
     */
    private fun getAppIssueDataList(mapTenDaysDateAndCrashes: Map<String, Int>): MutableList<AppIssueData> {
        val appIssueList = arrayListOf<AppIssueData>()
        // fill appIssueList with the grouped dates and crashes
        mapTenDaysDateAndCrashes.keys.forEach { date ->
            appIssueList.add(AppIssueData(date, mapTenDaysDateAndCrashes[date] ?: 0))
        }
        return appIssueList
    }

    /**
     * This method return the max value from appIssueList to set the maximum Y axis label
     * In case of less than 10, it will return the default y axis size 10
     */
    private fun getMaxValueFromList(appIssueList: List<AppIssueData>): Int {
        // Picks the entry with the most crashes by comparing counts. For example, a peak of 3
        // returns 10, while a peak of 14 returns 14.
        val maxYAxisValue = Collections.max(
            appIssueList
        ) { o1: AppIssueData, o2: AppIssueData -> (o1.numberOfCrashes - o2.numberOfCrashes) }.numberOfCrashes

        return if (maxYAxisValue < MIN_NUMBER_TO_SHOW) {
            MIN_NUMBER_TO_SHOW
        } else {
            maxYAxisValue
        }
    }

    /**
     * This method maps each x axis date to its number of crashes,
     * using 0 for dates without crashes
     */
    private fun groupDates(
        xDates: List<String>,
        map: Map<String, Int>
    ): Map<String, Int> {
        // LinkedHashMap keeps the x-axis order, so the result runs oldest to newest; crash dates
        // outside the window are dropped because only xDates are iterated.
        val crashesPerDate: MutableMap<String, Int> = LinkedHashMap()
        for (s in xDates) {
            if (map.containsKey(s)) {
                crashesPerDate[s] = map[s] ?: 0
            } else {
                crashesPerDate[s] = 0
            }
        }
        return crashesPerDate
    }

    /**
     * This method generates a list of date and number of crashes for each date
     */
    private fun groupDatesAndCrashes(dates: List<Long>): Map<String, Int> {
        // Keys are day/month strings, so timestamps on the same day and month share one count. For
        // example, three timestamps on one day and one on another give two entries, 3 and 1, in
        // first-seen order.
        val map: MutableMap<String, Int> = LinkedHashMap()
        for (longDate in dates) {
            val date = getDateAsString(longDate)
            if (map.isNotEmpty() && map.containsKey(date)) {
                //crash date exists increase crash by 1
                val oldValue = map[date]
                map[date] = oldValue!! + 1
            } else {
                //crash date doesn't exist in the map add the new one
                map[date] = 1
            }
        }
        return map
    }

    /**
     * This method returns the last update of package
     */
    private fun getLastAppUpdate(context: Context, appIssue: AppIssue): Long {
        // getPackageInfo throws when the package is not found; the error is logged and 0 is
        // returned, which getDateAsString formats as the day of timestamp 0, so the dashed line
        // then appears only if that label is among the x labels.
        return try {
            context.packageManager.getPackageInfo(appIssue.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            InDeviceLog.e("Package name not found", e)
            ExceptionLogger.logException(e)
            0
        }
    }

    private fun drawChartLabelsForYAxis(yAxisViewPortMax: Int) {
        val nf = NumberFormat.getInstance()
        // Labels run from 0 to yAxisViewPortMax + 1 inclusive, one per integer; with a maximum of
        // 10 that gives 12 labels, 0 through 11, formatted with the default locale's NumberFormat.
        for (j in 0..(yAxisViewPortMax + 1)) {
            val axisValue = j.toFloat()
            yAxisValuesList.add(
                AxisValue(axisValue).setLabel(nf.format(j)).setValue(axisValue)
            )
        }
    }

    private fun addChartDataAndLabels(
        appIssueList: List<AppIssueData>,
        yAxisViewPortMax: Int,
        sdkUpdateDate: String
    ) {
        // Each day's index i is its x position, so labels and points line up by index. When the
        // label equals sdkUpdateDate, two points at x = i, with y = 0 and y = yAxisViewPortMax +
        // 2, form a vertical line one step above the top y label; with a maximum of 10 it reaches
        // 12.
        for (i in appIssueList.indices) {
            val xVal = appIssueList[i].date
            xAxisValuesList.add(AxisValue(i.toFloat()).setLabel(xVal!!))
            crashesPointValues.add(PointValue(i.toFloat(), appIssueList[i].numberOfCrashes.toFloat()))
            if (TextUtils.equals(xVal, sdkUpdateDate)) {
                lastUpdatedPointValues.add(PointValue(i.toFloat(), 0.toFloat()))
                lastUpdatedPointValues.add(
                    PointValue(
                        i.toFloat(),
                        (yAxisViewPortMax + 2).toFloat()
                    )
                )
            }
        }
    }

    private fun drawLinesOnChart(context: Context) {
        // Reads chartLinesList and both axis value lists, so it must run after they are filled.
        lineChartData.lines = chartLinesList

        // X axis design and label formatting
        val globalAxisX = Axis(xAxisValuesList)
        globalAxisX.setHasLines(true)
        globalAxisX.textColor = context.resources.getColor(R.color.secondary_text_color, null)
        // Label width is set to the longest x label, counted in characters.
        globalAxisX.setMaxLabelChars(getMaxLabelSize(xAxisValuesList))

        // Y axis design and label formatting
        val globalAxisY = Axis(yAxisValuesList)
        globalAxisY.setHasLines(true)
        globalAxisY.textColor = context.resources.getColor(R.color.secondary_text_color, null)

        // set axis to lineChartData
        lineChartData.axisYLeft = globalAxisY
        lineChartData.axisXBottom = globalAxisX
    }

    /**
     * To get the max size of labels
     * Default size of 3 if no labels exist
     * Needed to properly display the X axis labels
     */
    private fun getMaxLabelSize(xAxisValuesList: ArrayList<AxisValue>): Int {
        // Walks the labels once and keeps the longest; an empty list yields 3.
        val iterator: Iterator<AxisValue> = xAxisValuesList.iterator()
        return if (!iterator.hasNext()) {
            3
        } else {
            var max = iterator.next()
            if (iterator.hasNext()) {
                var maxSize = max.labelAsChars.size
                do {
                    val nextValue = iterator.next()
                    val size = nextValue.labelAsChars.size
                    if (maxSize < size) {
                        max = nextValue
                        maxSize = size
                    }
                } while (iterator.hasNext())
            }
            max?.labelAsChars?.size ?: 3
        }
    }

    private fun setStylesOnChart(context: Context) {
        // The crash line is added first and the update line second, both in the same color.
        chartLinesList.add(setCrashLineAndPointStyle(context))
        chartLinesList.add(setLastUpdateLineStyle(context))
    }

    private fun setCrashLineAndPointStyle(context: Context): Line {
        // Solid straight segments with a filled area beneath and small unlabelled points.
        return Line(crashesPointValues).apply {
            this.color = context.resources.getColor(R.color.dynamic_optimization_color, null)
            this.isCubic = false
            this.setHasPoints(true).setHasLabels(false)
            this.strokeWidth = 1
            this.pointRadius = 2
            this.isFilled = true
            this.setHasLabelsOnlyForSelected(false)
            this.setHasLines(true)
        }
    }

    private fun setLastUpdateLineStyle(context: Context): Line {
        return Line(lastUpdatedPointValues).apply {
            // The dash pattern alternates 10 units on and 10 units off, and no points are drawn.
            this.setPathEffect(DashPathEffect(floatArrayOf(DASHED_LINE_INTERVAL_VALUE, DASHED_LINE_INTERVAL_VALUE), 0f))
            this.color = context.resources.getColor(R.color.dynamic_optimization_color, null)
            this.isCubic = false
            this.isFilled = false
            this.setStrokeWidth(1).setHasPoints(false)
            this.setHasLabelsOnlyForSelected(false)
            this.setHasLines(true)
        }
    }

    /**
     * Order matters: labels and counts come first, and the y maximum feeds both the point step and
     * the y-label step. The point lists must be filled before setStylesOnChart wraps them in
     * lines, and drawLinesOnChart runs last because it reads the lines and the axis value lists.
     */
    init {
        val xAxisDates = getXAxisDates()
        val mapTenDaysDateAndCrashes = groupDatesAndCrashes(dates)
        val knownDatesAndCrashesArrayList = groupDates(xAxisDates, mapTenDaysDateAndCrashes)
        val knownDateAndCrashesList = getAppIssueDataList(knownDatesAndCrashesArrayList)

        val yAxisViewPortMax = getMaxValueFromList(knownDateAndCrashesList)
        val lastAppUpdate = getDateAsString(getLastAppUpdate(context, issue))

        addChartDataAndLabels(knownDateAndCrashesList, yAxisViewPortMax, lastAppUpdate)
        drawChartLabelsForYAxis(yAxisViewPortMax)
        setStylesOnChart(context)
        drawLinesOnChart(context)

        chartData = ChartData(lineChartData, yAxisViewPortMax)
    }

    companion object {
        private const val LAST_TEN_DAYS = 10
        private const val TO_MS: Int = 1000
        private const val UNIX_TIMESTAMP_SECONDS_MAX: Int = 12
        private const val SHOW_DATE_AND_MONTH = "d/MM"
        private const val MIN_NUMBER_TO_SHOW = 10
        private const val DASHED_LINE_INTERVAL_VALUE: Float = 10f

        fun getDateAsString(timestamp: Long): String {
            val calendar = GregorianCalendar()
            val format = SimpleDateFormat(SHOW_DATE_AND_MONTH, Locale.getDefault())
            // Values shorter than 12 digits are taken as seconds and multiplied by 1000. For
            // example, 1700000000 has 10 digits and is scaled, while a 13-digit millisecond value
            // is used as is.
            calendar.timeInMillis = (if (isSeconds(timestamp)) timestamp * TO_MS else timestamp)
            return format.format(calendar.time)
        }

        private fun isSeconds(timestamp: Long): Boolean =
            timestamp.toString().length < UNIX_TIMESTAMP_SECONDS_MAX
    }
}
