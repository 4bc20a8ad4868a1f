package com.velnenor.support.views

import android.content.Context

import androidx.viewpager.widget.ViewPager

/**
 * Sets the selected page in the view pager.
 *
 * The selection is posted to the view pager; the last page is selected for RTL layouts,
 * the first page otherwise.
 */
fun setViewPagerStartIndex(context: Context?, viewPager: ViewPager?, isRtl: Boolean) {
    if (context == null || viewPager == null) {
        return
    }
    viewPager.adapter?.let {
        // The count is read when the posted action runs, after pending layout, not at call time.
        viewPager.post {
            val selectedIndex = if (isRtl) it.count - 1 else 0
            viewPager.setCurrentItem(selectedIndex, false)
        }
    }
}
