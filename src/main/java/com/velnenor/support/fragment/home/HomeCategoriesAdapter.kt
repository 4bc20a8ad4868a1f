/*
 * Shows CategoriesItem entries using the card_home_categories layout, binding title, body and
 * image each time a row is bound. The list is swapped whole through createCategoriesCardsData, and
 * taps on a card's container reach onItemClicked.
 */
package com.velnenor.support.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnenor.support.R
import com.velnenor.support.util.ClickDelayHelper

class HomeCategoriesAdapter(
    private val listItems: ArrayList<CategoriesItem>,
    private val onItemClicked: ((CategoriesItem) -> Unit)
) : RecyclerView.Adapter<HomeCategoriesViewHolder>() {

    /**
     * Shared by every card here, so one 500L gate covers them all; only a true from click() lets
     * the tap through.
     */
    private val clickDelayHelper = ClickDelayHelper(500L)

    /**
     * Mutates the ArrayList given at construction; passing that same list would clear it before
     * the copy and leave it empty.
     */
    fun createCategoriesCardsData(itemList: List<CategoriesItem>) {
        listItems.clear()
        listItems.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoriesViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.card_home_categories, parent, false)
        return HomeCategoriesViewHolder(view)
    }

    override fun onBindViewHolder(holderCategories: HomeCategoriesViewHolder, position: Int) {
        bindHomeItems(holderCategories, listItems[position])
    }

    private fun bindHomeItems(holderCategories: HomeCategoriesViewHolder, item: CategoriesItem) {
        with(holderCategories) {
            val context = holderCategories.itemView.context
            title.text = context.getString(item.titleRes)
            body.text = context.getString(item.bodyRes)
            image.setImageResource(item.image)
            // Set again on each bind so the lambda holds the item now at this position.
            holderCategories.item.setOnClickListener {
                if (clickDelayHelper.click()) {
                    onItemClicked.invoke(item)
                }
            }
        }
    }
}
