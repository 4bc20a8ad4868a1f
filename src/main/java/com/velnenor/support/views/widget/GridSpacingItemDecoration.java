/*
 * Adds even gaps between grid cells in a RecyclerView. Columns are taken from the adapter
 * position, so each item is assumed to fill one span.
 */
package com.velnenor.support.views.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        mSpanCount = spanCount;
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            // Each item gets spacing*(spanCount-1)/spanCount in side insets. With 3 columns and
            // spacing 30, left/right come out as 0/20, 10/10 and 20/0. Each gap between neighbours
            // then adds up to 30, and the outer edges get none.
            outRect.left = mSpacing * column / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
        } else {
            outRect.right = mSpacing * column / mSpanCount;
            outRect.left = mSpacing - (column + 1) * mSpacing / mSpanCount;
        }

        // Only rows after the first get a top gap, and no row gets a bottom gap.
        if (position >= mSpanCount) {
            outRect.top = mSpacing;
        }
    }
}
