/*
 * Shows one card per SkipperItem in a ViewPager, with the item's title, body and a Picasso-loaded
 * image from its imageUrl. A tap on a card pushes that card's item into a single PublishSubject.
 * The subject is subscribed once, at construction, to the observer the caller supplies, and items
 * reach that observer on the main thread. Each page's key object is the inflated view itself, so
 * the add, remove and identity check all work on that same view.
 */
package com.velnenor.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.velnenor.support.R
import com.velnenor.support.datamodel.SkipperItem
import com.squareup.picasso.Picasso

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.subjects.PublishSubject

class CarouselAdapter(
    context: Context,
    private val picasso: Picasso,
    private val skipperItems: List<SkipperItem>,
    clickObserver: DisposableObserver<SkipperItem>
) : PagerAdapter() {
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * One subject serves every page, so only one subscription is needed. A PublishSubject reaches
     * only its current subscribers, and init subscribes before any page exists, so no tap is
     * missed.
     */
    private val buttonClick: PublishSubject<SkipperItem> = PublishSubject.create()

    init {
        buttonClick
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(clickObserver)
    }

    override fun getCount(): Int = skipperItems.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val skipperItem = skipperItems[position]
        // attachToRoot is false because the view is added to the container further down. The
        // container is used here only for layout params.
        val view = layoutInflater.inflate(R.layout.item_carousel, container, false)
        view.findViewById<TextView>(R.id.title).text = skipperItem.title
        view.findViewById<TextView>(R.id.body).text = skipperItem.body

        picasso
            .load(skipperItem.imageUrl)
            .into(view.findViewById<ImageView>(R.id.icon))

        // The lambda captures this page's item, so a tap always emits the item the card was built
        // from.
        view.setOnClickListener {
            buttonClick.onNext(skipperItem)
        }

        container.addView(view)
        // This view is what the pager later hands back to isViewFromObject and destroyItem.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, cardView: Any) {
        container.removeView(cardView as View)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view === viewObject
    }
}
