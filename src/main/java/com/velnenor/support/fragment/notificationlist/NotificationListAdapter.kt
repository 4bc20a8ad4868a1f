/*
 * Binds notification documents to expandable cards in a RecyclerView. The adapter works directly
 * on the list it receives, and dataList swaps that list's contents. Each bind resets the card to
 * collapsed, fills the text and loads images with Picasso when a small image URL exists. A tap
 * does one of three things: it opens a survey fragment through the activity, toggles an animated
 * expanded section, or passes the item to onItemClicked when it carries a URL. One
 * ClickDelayHelper decides whether onItemClicked and the logging callback run.
 */
package com.velnenor.support.fragment.notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment
import com.velnenor.support.server.communication.data.NotificationListDocument
import com.velnenor.support.util.ClickDelayHelper
import com.squareup.picasso.Picasso

class NotificationListAdapter(
    private val picasso: Picasso,
    private val listItems: ArrayList<NotificationListDocument>,
    private val activity: AbstractNavigateActivity?,
    private val onItemClicked: (notificationItem: NotificationListDocument) -> Unit,
    private val onListItemEventLogging: (notificationItem: NotificationListDocument) -> Unit
) :
    RecyclerView.Adapter<NotificationListViewHolder>() {

    private var expanded = false
    /**
     * A single instance serves every row, so its state is shared by taps on all cards.
     */
    private val clickDelayHelper =
        ClickDelayHelper(500)

    /**
     * Clears and refills listItems in place, which also changes the ArrayList the caller passed
     * in; notifyDataSetChanged then rebinds every visible row.
     */
    fun dataList(itemList: List<NotificationListDocument>) {
        listItems.clear()
        listItems.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListViewHolder {
        return NotificationListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_notification_list, parent, false)
        )
    }

    override fun onBindViewHolder(holderNotificationList: NotificationListViewHolder, position: Int) {
        val notificationItems: NotificationListDocument = listItems[position]
        bindNotificationItems(holderNotificationList, notificationItems)
    }

    private fun bindNotificationItems(holderNotificationList: NotificationListViewHolder, item: NotificationListDocument) {
        // Holders are recycled, so each bind hides the expanded section; otherwise a reused holder
        // could show a stale open card.
        holderNotificationList.constraintExpanded.visibility = View.GONE
        holderNotificationList.title.text = item.notificationName
        holderNotificationList.body.text = item.notificationBody

        // The small image URL alone decides whether the image row shows; the big image is loaded
        // only in this branch.
        if (item.notificationSmallImageUrl.isEmpty()) {
            holderNotificationList.image.visibility = View.GONE
        } else {
            holderNotificationList.image.visibility = View.VISIBLE
            picasso.load(item.notificationSmallImageUrl).into(holderNotificationList.itemView.findViewById<ImageView>(
                R.id.card_image))
            picasso.load(item.notificationBigImageUrl).into(holderNotificationList.itemView.findViewById<ImageView>(
                R.id.card_big_image))
        }
        holderNotificationList.item.setOnClickListener{
            // A surveyId of 0 means no survey. For example, surveyId 42 puts "42" under "surveyId"
            // in the bundle and navigates; with a null activity the safe call skips navigation.
            if (item.surveyId!=0) {
                val bundle = Bundle()
                bundle.putString("surveyId", item.surveyId.toString())
                activity?.navigateToFragment(DynamicSurveyFragment.fragmentId,bundle)
            } else {
                notifyListExpandCollapse(holderNotificationList, item)
            }
            // Logging runs after navigation or toggling, and only when click() returns true.
            if (clickDelayHelper.click()){
                onListItemEventLogging(item)
            }

        }
    }

    private fun notifyListExpandCollapse(
        holderNotificationList: NotificationListViewHolder, item: NotificationListDocument
    ) {
        val context = holderNotificationList.itemView.context

        // Items without a URL expand or collapse. Items with a URL skip the animation and go to
        // onItemClicked instead.
        if (item.notificationUrl.isEmpty()){
            // The current visibility of the expanded section is what decides between opening and
            // closing.
            if (holderNotificationList.constraintExpanded.visibility != View.VISIBLE) {
                expanded = true
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Shown at animation start so slide_down is visible as it plays, while the
                        // small image is hidden straight away.
                        holderNotificationList.constraintExpanded.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                holderNotificationList.constraintExpanded.startAnimation(animation)
                holderNotificationList.image.visibility = View.GONE
            } else {
                expanded = false
                var animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        // Hidden only at animation end so slide_up finishes before the section
                        // disappears; the small image returns immediately.
                        holderNotificationList.constraintExpanded.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationStart(animation: Animation) {}
                })
                holderNotificationList.constraintExpanded.startAnimation(animation)
                holderNotificationList.image.visibility = View.VISIBLE
            }
        }else{
            // onItemClicked fires only when the shared helper's click() returns true.
            if (clickDelayHelper.click()) {
                onItemClicked(item)
            }
        }
    }
}
