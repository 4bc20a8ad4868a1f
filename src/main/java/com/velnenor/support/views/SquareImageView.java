/*
 * Image view that measures normally and then forces a square, using the larger of the two measured
 * sides.
 */
package com.velnenor.support.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The larger side wins, so a 100x60 measurement becomes 100x100 and the view can grow past
        // the space offered instead of shrinking to fit.
        int size = Math.max(width, height);
        setMeasuredDimension(size, size);
    }
}
