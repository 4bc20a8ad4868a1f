/*
 * Serves action cards as pages of a PagerAdapter. instantiateItem inflates a card layout for a
 * position, fills it from listItems and adds it to the container. It returns the view itself as
 * the page key, which isViewFromObject checks by identity and destroyItem removes.
 * createActionCards swaps the card data and tells the pager that the data changed.
 */
package com.velnenor.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.velnenor.support.R
import com.velnenor.support.fragment.home.ActionCardItem

class TestFailHorizontalScrollAdapter(
    context: Context?,
    private val isOnline: Boolean,
    private val onItemClicked: (item: ActionCardItem) -> Unit,
    private val listItems: ArrayList<ActionCardItem>
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Clears and refills the very ArrayList passed to the constructor, so the caller's list
     * changes too.
     */
    fun createActionCards(homeItemList: List<ActionCardItem>) {
        listItems.clear()
        listItems.addAll(homeItemList)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // The page count comes from isOnline, not from listItems: 2 pages when online and 1 when
        // offline.
        return if (isOnline) 2 else 1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = listItems[position]
        val layout = layoutInflater.inflate(R.layout.item_have_you_tried_this, container, false)
        layout.findViewById<TextView>(R.id.title).text = layout.resources.getString(item.titleRes)
        layout.findViewById<TextView>(R.id.body).text = layout.resources.getString(item.bodyRes)
        layout.findViewById<ImageView>(R.id.icon).setImageResource(item.image)
        layout.findViewById<RelativeLayout>(R.id.item_container).setOnClickListener { onItemClicked(item) }
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean = view === viewObject
}
