/*
 * Scroller that multiplies every scroll duration by a settable factor. The factor starts at 1.0,
 * so durations stay unchanged until setScrollDurationFactor is called.
 */
package com.velnenor.support.fragment.advertisement

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller whose scroll durations are stretched by a factor, e.g. 250 ms by 7.0 gives 1750 ms.
 */
class CustomScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollDurationFactor = 1.0

    fun setScrollDurationFactor(scrollDurationFactor: Double) {
        this.scrollDurationFactor = scrollDurationFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // toInt truncates the product, e.g. 100 by 0.333 gives 33.
        super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
    }
}
