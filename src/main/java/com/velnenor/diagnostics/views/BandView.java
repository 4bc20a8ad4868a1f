/*
 * Draws an FFT amplitude spectrum as vertical lines, one per band, spaced evenly across the view
 * width.
 */
package com.velnenor.diagnostics.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.velnenor.support.R;

public class BandView extends AbstractAudioView {
    
    private volatile float[] mBands = new float[0];

    public BandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(context.getColor(R.color.dynamic_optimization_color));
    }

    public BandView(Context context) {
        this(context, null);
    }

    public BandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BandView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void setData(double[] data, int numSamples) {
        // The loop runs over mBands.length, so data must hold at least that many values; until
        // setFFTUtil is called mBands is empty, so nothing is copied and mFFTUtil is not touched.
        synchronized (lock) {
            for (int i = 0; i < mBands.length; i++) {
                mBands[i] = (float)mFFTUtil.getNormalizedAmplitudeOrFloor(data[i]);
            }
        }
        // postInvalidate can be called from any thread, so setData can run off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onFFTUtilSet() {
        // Half the FFT size matches the bins calculateAmplitude fills, e.g. 1024 samples give 512
        // bands.
        mBands = new float[mFFTUtil.getFFTSize() / 2];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (lock) {
            float rangeF = mBands.length;
            float h = getHeight();

            for (int i = 0; i < mBands.length; ++i) {
                float x = ((float) i / rangeF) * getWidth();
                // Values lie between REFERENCE_AMPLITUDE and 1.0, so with h = 200 a value of 0.25
                // gives h2 = 150, a 50 px line up from the bottom.
                float h2 = h - mBands[i] * h;

                canvas.drawLine(x, h, x, h2, mPaint);
            }
        }
    }
}
