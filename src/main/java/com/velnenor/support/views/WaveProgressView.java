/*
 * Draws a progress gauge. onDraw clips to the largest centred circle, fills a wave path from the
 * progress level to the bottom, then centres the text over it. Setters clamp their inputs and
 * invalidate. While progress lies strictly between empty and full and the view is shown, each draw
 * moves the wave offset and schedules the next draw waveSpeed milliseconds later, which animates
 * the wave.
 */
package com.velnenor.support.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled up to current / max with a moving wave on top, and a text in the middle.
 * Wave sizes are given in dp; the wave moves one step every waveSpeed milliseconds.
 */
public class WaveProgressView extends View {

    /**
     * This is the horizontal shift per frame before density is applied; at density 2 the wave
     * moves 4 px per frame.
     */
    private static final float WAVE_STEP_DP = 2f;

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();
    private final float mDensity;

    private int mMaxProgress = 100;
    private int mCurrentProgress;
    private String mCurrentText = "";
    private float mWaveHeight;
    private float mWaveWidth;
    /**
     * Milliseconds between frames; 40 ms gives about 25 frames a second.
     */
    private int mWaveSpeed = 40;
    /**
     * The current horizontal shift in pixels, which onDraw keeps below one wavelength.
     */
    private float mWaveOffset;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mWaveHeight = 3 * mDensity;
        mWaveWidth = 40 * mDensity;
        mWavePaint.setColor(Color.GREEN);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The text size uses scaledDensity, so it follows the user's font scale, while the wave
        // sizes use plain density.
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxProgress(int maxProgress) {
        // A max of 0 or less becomes 1, which keeps the division in onDraw from dividing by zero.
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    /**
     * Values outside 0..max are drawn as empty or full.
     */
    public void setCurrent(int currentProgress, String currentText) {
        mCurrentProgress = currentProgress;
        mCurrentText = currentText != null ? currentText : "";
        invalidate();
    }

    /**
     * @param color a colour string as {@link Color#parseColor(String)} reads it, e.g. "#ff4caf50"
     */
    public void setWaveColor(String color) {
        mWavePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setWave(float waveHeight, float waveWidth) {
        mWaveHeight = waveHeight * mDensity;
        // The width is kept at 1 px or more, so the drawing loop, which steps by twice this width,
        // always moves forward.
        mWaveWidth = Math.max(1f, waveWidth * mDensity);
        invalidate();
    }

    public void setWaveSpeed(int waveSpeed) {
        // The new speed takes effect when the next frame is scheduled, so no invalidate is needed
        // here.
        mWaveSpeed = Math.max(1, waveSpeed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout gives a size, nothing is drawn and no frame is scheduled, so the animation
        // begins with a later draw.
        if (width == 0 || height == 0) {
            return;
        }
        mClipPath.reset();
        // The radius is half the shorter side, so a non-square view shows a circle centred inside
        // it.
        mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);

        // For example, 30 of a max of 120 gives 0.25, which places the level 150 px down in a 200
        // px tall view.
        float fraction = Math.max(0f, Math.min(1f, mCurrentProgress / (float) mMaxProgress));
        float level = height * (1f - fraction);
        // One full wave is a crest followed by a trough, each mWaveWidth wide.
        float waveLength = 2 * mWaveWidth;
        mWavePath.reset();
        // Starting one wavelength left of zero, plus the offset, keeps the left edge covered while
        // the offset grows toward a full wavelength.
        mWavePath.moveTo(-waveLength + mWaveOffset, level);
        for (float x = -waveLength + mWaveOffset; x < width; x += waveLength) {
            // rQuadTo works relative to the last point. Its control point lies mWaveHeight above
            // the level for the crest and the same distance below it for the trough.
            mWavePath.rQuadTo(mWaveWidth / 2, -mWaveHeight, mWaveWidth, 0);
            mWavePath.rQuadTo(mWaveWidth / 2, mWaveHeight, mWaveWidth, 0);
        }
        // The path runs down to the bottom right and back to the bottom left, so close() fills
        // everything under the wave.
        mWavePath.lineTo(width + waveLength, height);
        mWavePath.lineTo(-waveLength, height);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);
        // restore removes the clip, so the text is drawn without being cut to the circle.
        canvas.restore();

        if (!mCurrentText.isEmpty()) {
            // Shifting by half of ascent plus descent puts the middle of the text at the view's
            // centre.
            float textY = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mCurrentText, width / 2f, textY, mTextPaint);
        }

        // Moves the wave on while the view is shown; an empty or full circle has no wave to move.
        if (fraction > 0f && fraction < 1f && isShown()) {
            // The modulo wraps the offset after one wavelength, and since the wave repeats every
            // wavelength the jump cannot be seen. At density 2 and a width of 40 dp, the
            // wavelength is 160 px, so one cycle takes 40 steps of 4 px.
            mWaveOffset = (mWaveOffset + WAVE_STEP_DP * mDensity) % waveLength;
            postInvalidateDelayed(mWaveSpeed);
        }
    }
}
