/*
 * Fills one device overview card from a DeviceOverviewActionItem: background image, title and body
 * text, plus a circular progress indicator and percent label for optimization items. bind sets the
 * indicator's visibility in both branches, so a recycled holder does not keep the previous item's
 * indicator. Each bind also replaces the click listener, so the callback receives the item
 * currently shown.
 */
package com.velnenor.support.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewActionItem
import com.velnenor.support.datamodel.DeviceOverviewItem
import com.velnenor.support.datamodel.Type
import com.velnenor.support.views.widget.CircularIndicator
import java.text.NumberFormat

/**
 * A view holder for displaying device overview action items.
 */
class ActionViewHolder(
    view: View,
    private val background: ImageView = view.findViewById(R.id.image_background),
    private val title: TextView = view.findViewById(R.id.card_title),
    private val body: TextView = view.findViewById(R.id.card_body),
    private val indicator: CircularIndicator = view.findViewById(R.id.progress_indicator),
    private val indicatorText: TextView = view.findViewById(R.id.progress_text),
) : RecyclerView.ViewHolder(view) {

    /**
     * Binds an item to the view holder.
     *
     * @param onClicked the listener that is triggered when the item is clicked.
     * @param item the item to bind.
     */
    fun bind(
        onClicked: (DeviceOverviewItem) -> Unit,
        item: DeviceOverviewActionItem,
    ) {
        val res = itemView.resources
        background.setImageResource(item.image)
        title.setText(item.title)
        // A plural resource, when present, gets progress as both the quantity and the format
        // argument. For example, progress 3 picks the form for 3 and inserts 3. Otherwise the
        // fixed body string is used.
        body.text = item.pluralBody?.let { res.getQuantityString(it, item.progress, item.progress) } ?: res.getString(item.body)
        if (item.type == Type.ACTION_OPTIMIZATION) {
            // Scales the whole-number percent to a 0–1 fraction. For example, 45 becomes 0.45,
            // which drives the indicator and is formatted back as a percentage.
            val percentValue = item.progressAsPercent.toFloat() / 100
            indicator.visibility = View.VISIBLE
            indicator.onChartValueUpdated(percentValue)
            indicatorText.visibility = View.VISIBLE
            indicatorText.text = NumberFormat.getPercentInstance().format(percentValue)
        } else {
            indicator.visibility = View.GONE
            indicatorText.visibility = View.GONE
        }
        // The lambda captures this bind's item, so a later bind on the same holder replaces it.
        itemView.setOnClickListener { onClicked(item) }
    }
}
