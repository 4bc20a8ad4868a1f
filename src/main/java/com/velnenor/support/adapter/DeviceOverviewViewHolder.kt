/*
 * Binds one category row: a circular progress indicator, an icon, a title and a subtitle, with a
 * click that reports the bound item. Child views are looked up once when the holder is
 * constructed. An IndicatorAnimator is kept per holder and attached to the indicator on each bind.
 */
package com.velnenor.support.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewCategoryItem
import com.velnenor.support.datamodel.DeviceOverviewItem
import com.velnenor.support.views.widget.CircularIndicator
import com.velnenor.support.views.widget.IndicatorAnimator

/**
 * The default arguments look up each child in the passed view at construction. A caller may supply
 * its own instances instead.
 */
class DeviceOverviewViewHolder constructor(
    view: View,
    private val indicator: CircularIndicator = view.findViewById(R.id.progress_indicator),
    private val icon: ImageView = view.findViewById(R.id.icon),
    private val title: TextView = view.findViewById(R.id.title),
    private val subtitle: TextView = view.findViewById(R.id.subtitle),
    private val animator: IndicatorAnimator = IndicatorAnimator()
) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: DeviceOverviewCategoryItem,
        onClicked: (item: DeviceOverviewItem) -> Unit
    ) {
        // The percentage is scaled into the range 0 to 1. For example, 75 becomes 0.75f and 100
        // becomes 1f.
        animator.chartIndicatorValue(item.progressAsPercent / 100f)
        animator.attachAnimatable(indicator)

        icon.setImageResource(item.image)

        title.setText(item.title)

        subtitle.setText(item.body)

        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            onClicked(item)
        }
    }
}
