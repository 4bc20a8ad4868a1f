/*
 * Holds one action card's views, looked up by id once when the holder is built so each bind reuses
 * them; the inflated layout must contain all four ids.
 */
package com.velnenor.support.fragment.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R

class ActionCardViewHolder(
    val view: View,
    val cardView: CardView = view.findViewById(R.id.card_container),
    val title: TextView = view.findViewById(R.id.card_title),
    val body: TextView = view.findViewById(R.id.card_body),
    val backgroundImageView: ImageView = view.findViewById(R.id.image_background)
) : RecyclerView.ViewHolder(view)
