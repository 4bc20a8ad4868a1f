/*
 * Lists category items that start from a fixed initial list. Each row is bound by
 * DeviceOverviewViewHolder together with the click callback. setData accepts only a replacement
 * list of the same length, diffs it against the current one, swaps the contents and dispatches the
 * changes. The row count therefore stays constant after construction.
 */
package com.velnenor.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewCategoryItem
import com.velnenor.support.datamodel.DeviceOverviewItem

class DeviceOverviewCategoriesAdapter(
    initialItems: List<DeviceOverviewCategoryItem>,
    private val onItemClicked: (DeviceOverviewItem) -> Unit
) : RecyclerView.Adapter<DeviceOverviewViewHolder>() {

    private val items: MutableList<DeviceOverviewCategoryItem> = initialItems.toMutableList()

    fun setData(updatedItems: List<DeviceOverviewCategoryItem>) {
        // This throws IllegalArgumentException when the lengths differ. For example, 4 current
        // items and 5 new items fail here before anything changes.
        require(updatedItems.size == items.size)

        // Passing false turns off move detection, so a reordered entry is reported as changed
        // content rather than as a move.
        val diffResult =
            DiffUtil.calculateDiff(
                DeviceOverviewCategoryItemDiffCallback(items, updatedItems), false
            )
        items.clear()
        items.addAll(updatedItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DeviceOverviewViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_overview, viewGroup, false)

        return DeviceOverviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceOverviewViewHolder, position: Int) {
        holder.bind(items[position], onItemClicked)
    }

    override fun getItemCount(): Int = items.size
}
