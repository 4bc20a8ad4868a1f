/*
 * Builds a spectrogram image, one column per audio frame and one row per half of the FFT bins:
 * onFFTUtilSet sizes a transparent bitmap, setData fills column currentFrame, and onDraw stretches
 * the bitmap over the view. onFFTUtilSet must run before setData, which writes into the bitmap
 * without a null check. Writing, drawing and PNG export share one lock, so none of them reads a
 * half-written column.
 */
package com.velnenor.diagnostics.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.velnenor.diagnostics.utilities.mediatest.ColorMap;
import com.velnenor.support.R;

import java.io.OutputStream;

public class SpectrogramView extends AbstractAudioView {

    private volatile Bitmap mBitmap;
    private volatile Rect mSrcRect;
    private volatile Rect mDstRect;

    public SpectrogramView(Context context) {
        this(context, null);
    }

    public SpectrogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SpectrogramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint.setStrokeWidth(1f);
        // SRC_IN keeps each pixel's alpha and replaces its color with this tint, so amplitude
        // shows as opacity.
        mPaint.setColorFilter(new PorterDuffColorFilter(context.getColor(R.color.dynamic_optimization_color), PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setData(double[] data, int currentFrame) {
        synchronized (lock) {
            int end = mFFTUtil.getFFTSize() / 2;
            int[] processed = new int[end];
            for (int pixel = 0; pixel < end; pixel++) {
                // Rows fill in reverse, putting the highest bin at the top; with FFT size 1024,
                // row 0 takes data[511].
                processed[pixel] = ColorMap.getAlphaColor(mFFTUtil.getNormalizedAmplitudeOrFloor(data[end - pixel - 1]));
            }
            // Width 1 and stride 1 write one column at x = currentFrame, which must be below the
            // frame count.
            mBitmap.setPixels(processed, 0, 1, currentFrame, 0, 1, end);
        }
        postInvalidate();
    }

    public void writeDataAsPng(OutputStream os) {
        synchronized (lock) {
            if (mBitmap != null) {
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (lock) {
            if (mBitmap != null) {
                // The bitmap is stretched to the view's current size on every draw.
                mDstRect.right = getWidth();
                mDstRect.bottom = getHeight();
                canvas.drawBitmap(mBitmap, mSrcRect, mDstRect, mPaint);
            }
        }
    }

    @Override
    protected void onFFTUtilSet() {
        mBitmap = Bitmap.createBitmap(mFFTUtil.getNumFrames(), mFFTUtil.getFFTSize() / 2,
                Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.TRANSPARENT);
        mSrcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mDstRect = new Rect(mSrcRect);
    }

}
