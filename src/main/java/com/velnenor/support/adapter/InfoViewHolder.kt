/*
 * Binds one DeviceOverviewInfoItem into a list row and hands that same item to the caller's
 * onClicked callback when the whole row is tapped. The child views are looked up once through the
 * constructor defaults, so bind only sets content and visibility and can run again when the holder
 * is reused.
 */
package com.velnenor.support.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.datamodel.DeviceOverviewInfoItem
import com.velnenor.support.datamodel.DeviceOverviewItem

class InfoViewHolder(
    view: View,
    val icon: ImageView = view.findViewById(R.id.list_item_icon_left),
    val title: TextView = view.findViewById(R.id.list_item_title),
    val body: TextView = view.findViewById(R.id.list_item_body),
    private val iconRightTouch: LinearLayout = view.findViewById(R.id.list_item_icon_right_touch)
) : RecyclerView.ViewHolder(view) {

    fun bind(onClicked: (DeviceOverviewItem) -> Unit, item: DeviceOverviewInfoItem) {
        icon.setImageResource(item.image)
        title.setText(item.title)
        body.setText(item.body)
        // An image value of 0 hides the icon with INVISIBLE, which still keeps its space in the
        // row, unlike GONE.
        if (item.image == 0) {
            icon.visibility = View.INVISIBLE
        } else {
            icon.visibility = View.VISIBLE
        }
        // Body and the right-side touch area are set on every bind, so a reused row always ends
        // with the body shown and the right area taken out of layout.
        body.visibility = View.VISIBLE
        iconRightTouch.visibility = View.GONE
        itemView.setOnClickListener {
            onClicked(item)
        }
    }
}
