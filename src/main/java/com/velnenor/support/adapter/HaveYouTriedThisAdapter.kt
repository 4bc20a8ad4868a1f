/*
 * Pages through "have you tried this" cards in a ViewPager. Each card shows a title and body from
 * string resources and an icon from a drawable resource. The list can be replaced through setData.
 * Because getItemPosition always reports POSITION_NONE, the notification that follows a
 * replacement makes the pager rebuild every page from the new list. A tap logs a click event
 * through FirebaseHelper and then pushes the item into a PublishSubject. That subject is
 * subscribed once, at construction, to the supplied observer, which receives items on the main
 * thread.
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
import com.velnenor.support.datamodel.HaveYouTriedThisItem
import com.velnenor.support.util.FirebaseHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.subjects.PublishSubject

class HaveYouTriedThisAdapter(
    context: Context,
    private var haveYouTriedThisList: List<HaveYouTriedThisItem>,
    cardClickObserver: DisposableObserver<HaveYouTriedThisItem>

) : PagerAdapter() {
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * One subject serves every card. It is subscribed in init, before any page can be tapped.
     */
    private val cardClick: PublishSubject<HaveYouTriedThisItem> = PublishSubject.create()

    init {
        cardClick
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cardClickObserver)
    }

    fun setData(data: List<HaveYouTriedThisItem>) {
        // The list reference is replaced as a whole. The notification takes effect for existing
        // pages only because of getItemPosition below.
        haveYouTriedThisList = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = haveYouTriedThisList.size

    /**
     * PagerAdapter's default, POSITION_UNCHANGED, would keep existing pages showing their old
     * items after setData. POSITION_NONE makes the pager destroy and recreate them.
     */
    override fun getItemPosition(viewObject: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = haveYouTriedThisList[position]

        val view = layoutInflater.inflate(R.layout.item_have_you_tried_this, container, false)

        // title and body hold string resource ids, which are resolved through the view's
        // resources.
        view.findViewById<TextView>(R.id.title)
            .text = view.resources.getString(item.title)
        view.findViewById<TextView>(R.id.body)
            .text = view.resources.getString(item.body)
        view.findViewById<ImageView>(R.id.icon)
            .setImageResource(item.imageDrawableRes)

        view
            .findViewById<RelativeLayout>(R.id.item_container)
            .setOnClickListener {
                // The event is logged first, and only then is the item emitted to the observer.
                val firebaseHelper = FirebaseHelper.getInstance()
                firebaseHelper.logEvent("Click", item.firebaseEventName)
                cardClick.onNext(item)
            }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        // The object received here is the view returned by instantiateItem, so the cast holds.
        container.removeView(viewObject as View)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // Identity comparison is enough because each page's key object is the page view itself.
        return view === viewObject
    }
}
