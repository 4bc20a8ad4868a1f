/*
 * Lists action items in a RecyclerView and delegates each row's content and click handling to
 * ActionViewHolder. setData compares the old and new lists with DiffUtil, swaps the contents, and
 * then sends only the computed changes to the adapter. This avoids a full refresh.
 */
package com.velnenor.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewActionItem
import com.velnenor.support.datamodel.DeviceOverviewItem

class DeviceOverviewActionsAdapter(
    private val onItemClicked: (DeviceOverviewItem) -> Unit
) : RecyclerView.Adapter<ActionViewHolder>() {

    private val items: MutableList<DeviceOverviewActionItem> = mutableListOf()

    fun setData(newItems: List<DeviceOverviewActionItem>) {
        // The diff must be computed before items is cleared, because the callback receives that
        // same list as the old side. dispatchUpdatesTo runs only after the swap, so getItemCount
        // already reports the new size when notifications arrive.
        val diffResult = DiffUtil.calculateDiff(DeviceOverviewActionItemDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.action_overview, viewGroup, false)

        return ActionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(onItemClicked, items[position])
    }

    override fun getItemCount(): Int = items.size
}
