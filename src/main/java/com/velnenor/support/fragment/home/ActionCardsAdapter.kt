/*
 * Shows ActionCardItem entries as cards built from card_home_recommended_actions, filling title,
 * body and background image on bind. The list is replaced whole through createActionCards, and
 * taps go to the onItemClicked callback passed in.
 */
package com.velnenor.support.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.util.ClickDelayHelper

class ActionCardsAdapter (
    private val listItems: ArrayList<ActionCardItem>,
    private val onItemClicked: ((ActionCardItem) -> Unit)
) : RecyclerView.Adapter<ActionCardViewHolder>() {

    /**
     * One helper serves every card in this adapter, so the 500L gate covers them all; a tap is
     * forwarded only when click() returns true.
     */
    private val clickDelayHelper = ClickDelayHelper(500L)

    /**
     * Clears and refills the caller's own ArrayList in place, then redraws every row; passing
     * listItems itself would empty it before the copy.
     */
    fun createActionCards(homeItemList: List<ActionCardItem>) {
        listItems.clear()
        listItems.addAll(homeItemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionCardViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.card_home_recommended_actions, parent, false)
        return ActionCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActionCardViewHolder, position: Int) {
        bindHomeItems(holder, listItems[position])
    }

    private fun bindHomeItems(holder: ActionCardViewHolder, item: ActionCardItem) {
        with(holder) {
            val context = holder.itemView.context
            title.text = context.getString(item.titleRes)
            body.text = context.getString(item.bodyRes)
            // A new listener is set on each bind and captures this item, so a recycled holder
            // reports the item it now shows.
            cardView.setOnClickListener {
                if (clickDelayHelper.click()) {
                    onItemClicked.invoke(item)
                }
            }
            backgroundImageView.setImageResource(item.image)
        }
    }
}
