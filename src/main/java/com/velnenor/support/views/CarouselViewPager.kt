/*
 * Shows paged cards whose neighbours stay visible in the padding, and sizes itself to its tallest
 * page when the height is not fixed. Inflation turns off padding clipping and sets the gap between
 * cards. Setting an adapter keeps every page attached offscreen and installs a transformer that
 * shifts all pages when the first or last card is selected. onMeasure depends on that offscreen
 * limit, because it only sizes pages that are currently children.
 */
package com.velnenor.support.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.velnenor.support.R

class CarouselViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewPager(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Without this, pages would be clipped at the padding edge and adjacent cards could not
        // peek in.
        clipToPadding = false
        pageMargin = context.resources.getDimension(R.dimen.indevice_card_to_card_carousel_margin).toInt()
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        adapter?.let {
            // Making the limit equal to the page count keeps every page as a child, so onMeasure
            // sees all of them.
            offscreenPageLimit = it.count
        }
        // With a null adapter this does nothing, so any earlier transformer stays in place.
        updatePagesTranslationX()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec

        val mode = View.MeasureSpec.getMode(heightSpec)
        // An EXACTLY height is used as given. Otherwise the height is derived from the pages.
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
            var height = 0
            // This first pass lets ViewPager create and attach its pages before the loop reads
            // childCount.
            super.onMeasure(widthMeasureSpec, heightSpec)

            (0 until childCount).forEach { i ->
                getChildAt(i).let { child ->
                    child.measure(widthMeasureSpec,
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val childMeasuredHeight = child.measuredHeight

                    if (childMeasuredHeight > height) {
                        height = childMeasuredHeight
                    }
                }
            }
            // For example, pages measuring 200 and 340 px give an exact 340. With no children the
            // height is 0.
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Shifts the pages by a fixed padding: to the left while the first card is selected, to the
     * right while the last card is selected, and not at all otherwise.
     */
    private fun updatePagesTranslationX(){
        adapter?.let {
            val pageCount = it.count
            val lastCardPaddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                PADDING_LAST_CARD_DIP,
                context.resources.displayMetrics)

            // currentItem is read each time a page is transformed, so the shift follows the
            // selection. pageCount is fixed when the adapter is set.
            setPageTransformer(false) { page, position ->
                page.translationX = when(currentItem) {
                    // If there is one page, index 0 takes this branch, so the page moves left. At
                    // density 2 the shift is 32 px.
                    0 -> -1 * lastCardPaddingPx
                    pageCount - 1 -> lastCardPaddingPx
                    else -> 0f
                }
            }
        }
    }

    companion object {
        private const val PADDING_LAST_CARD_DIP = 16f
    }
}
