package com.velnenor.support.views.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    /**
     * Create spacing item decoration
     *
     * @param spacing Spacing between items
     */
    public SpacingItemDecoration(int spacing) {
        // Offsets are applied in pixels.
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // the last element only gets spacing at the bottom
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            // Gaps between neighbours add up. With spacing 8, two items sit 16 apart, and the list
            // ends with 8 below the last item.
            outRect.top = mSpacing;
            outRect.bottom = mSpacing;
        } else {
            outRect.bottom = mSpacing;
        }
    }
}
