/*
 * Holds a category card's views, found once at construction; here card_container is a
 * RelativeLayout and takes the click listener, while card_image carries the picture.
 */
package com.velnenor.support.fragment.home

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R

class HomeCategoriesViewHolder(
    val view: View,
    val item: RelativeLayout = view.findViewById(R.id.card_container),
    val title: TextView = view.findViewById(R.id.card_title),
    val body: TextView = view.findViewById(R.id.card_body),
    val image: ImageView = view.findViewById(R.id.card_image)

) : RecyclerView.ViewHolder(view)
