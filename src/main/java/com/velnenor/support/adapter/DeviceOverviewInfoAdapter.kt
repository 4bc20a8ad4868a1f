/*
 * Lists info items with InfoViewHolder rows and passes the click callback into each bind. Unlike
 * the other overview adapters, setData does no diffing. It replaces the whole list and asks for
 * every row to be rebound.
 */
package com.velnenor.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewInfoItem
import com.velnenor.support.datamodel.DeviceOverviewItem

class DeviceOverviewInfoAdapter(
    private val onItemClicked: (DeviceOverviewItem) -> Unit
) : RecyclerView.Adapter<InfoViewHolder>() {

    private val items: MutableList<DeviceOverviewInfoItem> = mutableListOf()

    fun setData(newItems: List<DeviceOverviewInfoItem>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh rebinds all visible rows and gives no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_icon_header_body_icon, viewGroup, false)

        return InfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(onItemClicked, items[position])
    }

    override fun getItemCount(): Int = items.size
}
