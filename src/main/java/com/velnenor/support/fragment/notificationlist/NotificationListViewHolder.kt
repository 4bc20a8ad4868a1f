/*
 * Holds the views of one notification card, found once by ID when the holder is built, so that
 * binding a row does not search the layout again.
 */
package com.velnenor.support.fragment.notificationlist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R

/**
 * Each default argument runs findViewById on the inflated view, so the layout must contain every
 * referenced ID or that field will not hold a view.
 */
class NotificationListViewHolder(
    val view: View,
    val item: LinearLayout = view.findViewById(R.id.card_container),
    val title: TextView = view.findViewById(R.id.card_title),
    val body: TextView = view.findViewById(R.id.card_body),
    val image: ImageView = view.findViewById(R.id.card_image),
    var constraintExpanded: LinearLayout = view.findViewById(
        R.id.constraint_expanded
    )
) : RecyclerView.ViewHolder(view)
