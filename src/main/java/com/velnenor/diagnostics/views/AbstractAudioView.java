/*
 * Base class for views that draw audio amplitudes: a subclass gets its data through setData and
 * sizes its own state from the FFTUtil passed to setFFTUtil, sharing lock with its drawing code.
 */
package com.velnenor.diagnostics.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velnenor.diagnostics.utilities.mediatest.FFTUtil;

public abstract class AbstractAudioView extends View {

    protected final Object lock = new Object();
    protected volatile FFTUtil mFFTUtil;

    protected final Paint mPaint = new Paint();
    
    public AbstractAudioView(Context context) {
        super(context);
    }

    public AbstractAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractAudioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void setData(double[] amplitude, int numFrames);

    /**
     * Assigning the FFTUtil and calling onFFTUtilSet under the same lock means a subclass never
     * sees the new FFTUtil before its buffers have been rebuilt for it.
     */
    public void setFFTUtil(FFTUtil fftUtil) {
        synchronized (lock) {
            mFFTUtil = fftUtil;
            onFFTUtilSet();
        }
    }

    protected abstract void onFFTUtilSet();
}
