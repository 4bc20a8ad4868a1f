/*
 * Tells DiffUtil how two lists of category items differ, so only changed rows are redrawn or
 * moved. Identity is the type field, and content uses the items' equals.
 */
package com.velnenor.support.adapter

import androidx.recyclerview.widget.DiffUtil

import com.velnenor.support.datamodel.DeviceOverviewCategoryItem

/**
 * Items of one type are the same entry; any changed value redraws it.
 */
class DeviceOverviewCategoryItemDiffCallback(
    private val oldItems: List<DeviceOverviewCategoryItem>,
    private val newItems: List<DeviceOverviewCategoryItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Example: old [A, B] and new [B, A], where A and B have different types, count as a move, not
     * as two changes.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].type == newItems[newItemPosition].type

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
