/*
 * Builds one pager page per advertisement, loads each image with Picasso and turns taps into a
 * stream of the tapped item. A page click pushes its Advertisementdata into a subject, which
 * delivers it to the caller's observer on the main thread; the adapter adds pages to the container
 * and removes them itself.
 */
package com.velnenor.support.fragment.advertisement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.velnenor.support.R
import com.squareup.picasso.Picasso

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.subjects.PublishSubject

@Suppress("ktlint")
class AdvertisementAdapter(
    context: Context,
    private val picasso: Picasso,
    private val advertisementItems: List<Advertisementdata>,
    clickObserver: DisposableObserver<Advertisementdata>
) : PagerAdapter() {
    private val layoutInflater = LayoutInflater.from(context)
    private val buttonClick: PublishSubject<Advertisementdata> = PublishSubject.create()

    /**
     * Subscribing at construction links the caller's observer to every later click, and observeOn
     * moves delivery to the main thread whatever thread calls onNext.
     */
    init {
        buttonClick.observeOn(AndroidSchedulers.mainThread())
            .subscribe(clickObserver)
    }

    override fun getCount(): Int = advertisementItems.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val advertisementdata = advertisementItems[position]
        // Inflated with attachToRoot false and added below, so the returned view itself is the
        // page key that isViewFromObject compares.
        val cardView = layoutInflater.inflate(R.layout.item_advertisement, container, false)
        val image = cardView.findViewById<ImageView>(R.id.image_advertise)
        picasso.load(advertisementdata.imageURL).into(image)
        cardView.setOnClickListener { buttonClick.onNext(advertisementdata) }
        container.addView(cardView)
        return cardView
    }

    override fun destroyItem(container: ViewGroup, position: Int, cardView: Any) {
        container.removeView(cardView as View)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

}
