/*
 * Shows recommended-action cards in a RecyclerView. The constructor list, refilled by
 * createActionCards, feeds onBindViewHolder, which fills each inflated card and forwards taps to
 * onItemClicked. The isOnline flag is fixed at construction and sets how many leading cards
 * appear.
 */
package com.velnenor.support.fragment.testfail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.fragment.home.ActionCardItem
import com.velnenor.support.fragment.home.ActionCardViewHolder
import com.velnenor.support.util.ClickDelayHelper

class XperiaTestFailAdapter(
    private val listItems: ArrayList<ActionCardItem>,
    private val isOnline: Boolean,
    private val onItemClicked: (ActionCardItem) -> Unit
) : RecyclerView.Adapter<ActionCardViewHolder>() {

    /**
     * One instance is shared by every card, so the click() gate applies across all bound cards,
     * not per card.
     */
    private val clickDelayHelper: ClickDelayHelper = ClickDelayHelper(500L)

    /**
     * Clears and refills the same ArrayList passed to the constructor, so the caller's list
     * changes too. The card count still comes from isOnline, not from the new list's size.
     */
    fun createActionCards(homeItemList: List<ActionCardItem>) {
        listItems.clear()
        listItems.addAll(homeItemList)
        notifyDataSetChanged()
    }

    // Two cards are shown when online, only the first one when offline
    override fun getItemCount(): Int {
        return if (isOnline) {
            2
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_xperia_test_recommended_actions, parent, false)
        return ActionCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActionCardViewHolder, position: Int) {
        // getItemCount keeps position at 0..1 when online or 0 when offline, so the list must hold
        // that many entries or this lookup throws.
        val item = listItems[position]
        bindHomeItems(holder, item)
    }

    private fun bindHomeItems(holder: ActionCardViewHolder, item: ActionCardItem) {
        val context = holder.itemView.context
        with(holder) {
            title.text = context.getString(item.titleRes)
            body.text = context.getString(item.bodyRes)
            // onItemClicked runs only when clickDelayHelper.click() returns true.
            cardView.setOnClickListener { if (clickDelayHelper.click()) onItemClicked(item) }
            backgroundImageView.setImageResource(item.image)
        }
    }
}
