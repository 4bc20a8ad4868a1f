/*
 * Extends ViewPager with timed automatic paging, and replaces the pager's internal scroller by
 * reflection so that scroll speed can be adjusted. A handler holds the pager only weakly and
 * handles delayed messages. Each message, while the pager is marked foreground, advances one page
 * and schedules the next one after the interval plus the scroller's duration. startAutoScroll
 * begins the cycle, and after setIsAppForeground(false) the next message neither pages nor
 * reschedules.
 */
package com.velnenor.support.fragment.advertisement

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.animation.Interpolator

import androidx.viewpager.widget.ViewPager

import java.lang.ref.WeakReference

class CustomSlideViewPager : androidx.viewpager.widget.ViewPager {
    companion object {
        private const val TAG = "CustomSlideViewPager"
        const val SCROLL_WHAT = 0
        const val LEFT = 0
        const val RIGHT = 1
        const val DEFAULT_INTERVAL = 2000
    }
    private var handler: Handler? = null
    // cycle or not
    private var isCycle = true
    // swiping left or right
    private val direction = RIGHT
    // scroll interval time
    var interval: Long = DEFAULT_INTERVAL.toLong()
    // whether animation while scroll the boundary
    private val isBorderAnimation = true
    // scroll duration factor used while auto scrolling
    private val autoScrollFactor = 7.0
    // scroll duration factor restored after an auto scroll
    private val swipeScrollFactor = 7.0
    private var scroller: CustomScroller? = null
    private var isAppForeground = false

    constructor(context: Context?) : super(context!!){
        init()
    }
    constructor(context: Context?, attributeSet: AttributeSet?) :
            super(context!!, attributeSet){
        init()
    }


    override fun getHandler(): Handler = super.getHandler()

    /**
     * Runs from both constructors, so the handler and the replaced scroller exist before any
     * scroll call; the handler binds to the looper of the constructing thread.
     */
    private fun init() {
        handler = MyHandler(this)
        setViewPagerScroller()
    }

    /**
     * Clears any pending message of what 0, which equals SCROLL_WHAT, before posting a new one, so
     * at most one scroll is ever queued.
     */
    private fun sendScrollMessage(delayTimeInMills: Long) {
        handler!!.removeMessages(0)
        handler!!.sendEmptyMessageDelayed(0, delayTimeInMills)
    }

    /**
     * If either private field is missing or inaccessible, the error is only logged and scroller
     * stays null, which keeps auto scrolling off because startAutoScroll and the handler both
     * check it.
     */
    private fun setViewPagerScroller() {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            scroller = CustomScroller(context,
                interpolatorField[null] as Interpolator
            )
            scrollerField[this] = scroller
        } catch (illegalAccessException: IllegalAccessException) {
            Log.e(TAG, "setViewPagerScroll: ", illegalAccessException)
        } catch (noSuchFieldException: NoSuchFieldException) {
            Log.e(TAG, "setViewPagerScroll: ", noSuchFieldException)
        }
    }

    fun scrollOnce() {
        val adapter = this.adapter
        val currentItem = this.currentItem

        val totalCount = adapter?.count ?: -100

        if (adapter == null || totalCount <= 1) {
            return
        }

        // Example with three pages moving right: from item 2 the next index is 3, which equals
        // totalCount, so the pager wraps to item 0 when cycling is on and stays put otherwise.
        val nextItem = if (direction == LEFT) currentItem - 1 else currentItem + 1
        if (nextItem < 0) {
            if (isCycle)
                this.setCurrentItem(totalCount - 1, isBorderAnimation)
        } else if (nextItem == totalCount) {
            if (isCycle)
                this.setCurrentItem(0, isBorderAnimation)
        } else {
            this.setCurrentItem(nextItem, true)
        }
    }

    private class MyHandler(viewPager: CustomSlideViewPager) : Handler() {
        private val autoScrollViewPager: WeakReference<CustomSlideViewPager> = WeakReference(viewPager)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SCROLL_WHAT -> {
                    val viewPager = this.autoScrollViewPager.get()
                    // A collected pager, a missing scroller or a background state drops the
                    // message without rescheduling, which ends the chain.
                    if (viewPager != null && viewPager.scroller != null && viewPager.isAppForeground) {
                        viewPager.scroller!!.setScrollDurationFactor(viewPager.autoScrollFactor)
                        viewPager.scrollOnce()
                        viewPager.scroller!!.setScrollDurationFactor(viewPager.swipeScrollFactor)
                        viewPager.sendScrollMessage(viewPager.interval + viewPager.scroller!!.duration)
                    }
                }
                else -> {}
            }
        }
    }

    fun setIntervals(interval: Long) {
        this.interval = interval
    }

    fun setIsAppForeground(isAppForeground: Boolean) {
        this.isAppForeground = isAppForeground
    }

    fun startAutoScroll() {
        this.isAppForeground = true
        if (scroller != null) {
            // With both factors at 7.0 the delay reduces to interval plus the scroller's duration,
            // for example 2000 + 250 = 2250 ms; the sum is truncated to Long.
            sendScrollMessage((this.interval + scroller!!.duration / autoScrollFactor * swipeScrollFactor).toLong())
        }
    }

    fun setCycle(isCycle: Boolean) {
        this.isCycle = isCycle
    }

}
