package com.velnenor.diagnostics.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 *
 */
public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView (Context context) {
        this(context, null);
    }

    public AutoFitTextureView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the aspect ratio for this view. The aspect ratio is defined by the {@code width} and {@code height}
     * arguments. The size of the view will be calculated with respect to the defined aspect ratio
     * and the real size of the width and height of the view.
     *
     * @param width  relative horizontal size.
     * @param height relative vertical size.
     */
    public void setAspectRatio (int width, int height) {
        // Zero is allowed and means no ratio, so onMeasure then uses the offered size as is.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    /**
     * Sets the measurement of the size that the view want to be.
     * Respects the given aspect ratio found in {@code setAspectRatio} in case any is defined.
     */
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // The result covers the offered size at the set ratio by growing one side. Example,
            // 1080x1920 at ratio 3:4: 1080 * 4 / 3 = 1440 is under 1920, so width becomes 1920 * 3
            // / 4 = 1440, giving 1440x1920.
            if (width < height) {
                int tempHeight = (int) (width * (float) mRatioHeight / mRatioWidth);
                if (tempHeight < height) {
                    width = (int) (height * (float) mRatioWidth / mRatioHeight);
                } else {
                    height = tempHeight;
                }

            } else {
                // Example, 1920x1080 at ratio 4:3: 1080 * 4 / 3 = 1440 is under 1920, so height
                // becomes 1920 * 3 / 4 = 1440, giving 1920x1440.
                int tempHeight = (int) (height * (float) mRatioWidth / mRatioHeight);
                if (tempHeight < width) {
                    height = (int) (width * (float) mRatioHeight / mRatioWidth);
                } else {
                    width = tempHeight;
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
