/*
 * Draws a round progress indicator: a filled background disc with a ring on top. The ring's
 * foreground arc starts at twelve o'clock, turns clockwise and covers the fraction from the last
 * onChartValueUpdated call; the rest of the ring uses the background ring colour. Sizes and
 * colours come from the CircularIndicator styleable, with fallbacks. The ovals are recomputed in
 * onSizeChanged, and warn swaps both ring colours for the warning pair. An IndicatorAnimator feeds
 * values in through the Animatable interface.
 */
package com.velnenor.support.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velnenor.support.R;

public class CircularIndicator extends View implements IndicatorAnimator.Animatable {
    private static final float INDICATOR_WIDTH_DP = 6.0f;
    private static final float INDICATOR_MARGIN_DP = 4.0f;

    private float mIndicatorWidth;
    /**
     * The fraction of the ring filled in the foreground colour, where 0.25 draws a quarter. It
     * starts at 0, so nothing is filled until a value arrives.
     */
    private float mCircleValue;

    private float mIndicatorMargin;

    private final int mBackgroundColor;
    private final int mIndicatorBackgroundColor;
    private final int mIndicatorForegroundColor;
    private final int mIndicatorBackgroundWarningColor;
    private final int mIndicatorForegroundWarningColor;

    private int mCurrentIndicatorBgColor;
    private int mCurrentIndicatorFgColor;

    private final RectF mBaseOval = new RectF();
    private final RectF mOval = new RectF();

    /**
     * One Paint is shared by every instance. onDraw sets colour and style before each arc, and the
     * stroke width before the stroked arcs, so the last draw's settings do not carry over.
     */
    private static final Paint sPaint = new Paint();

    public CircularIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircularIndicator,
                0, 0);

        try {
            float density = context.getResources().getDisplayMetrics().density;
            mIndicatorWidth = attributesArray.getDimension(
                    6,
                    density * INDICATOR_WIDTH_DP);
            // The stroke is centred on the oval's edge, so the inset adds half the stroke width to
            // the margin. With the 6dp and 4dp defaults the oval sits 7dp in, and the stroke spans
            // 4dp to 10dp from the view edge.
            mIndicatorMargin = mIndicatorWidth / 2.0f
                    + attributesArray.getDimension(
                    5,
                    density * INDICATOR_MARGIN_DP);

            mBackgroundColor = attributesArray.getColor(
                    0,
                    context.getColor(R.color.light_grey_c));

            mIndicatorBackgroundColor = attributesArray.getColor(
                    1,
                    context.getColor(R.color.battery_circle_grey));
            mIndicatorForegroundColor = attributesArray.getColor(
                    3,
                    context.getColor(R.color.color_green));

            mIndicatorBackgroundWarningColor =
                    attributesArray.getColor(
                            2,
                            context.getColor(R.color.disabled_button_tint_color));
            mIndicatorForegroundWarningColor =
                    attributesArray.getColor(
                            4,
                            context.getColor(R.color.problems_title_color));

            // The ring starts in the normal colour pair until warn(true) is called.
            mCurrentIndicatorBgColor = mIndicatorBackgroundColor;
            mCurrentIndicatorFgColor = mIndicatorForegroundColor;

            sPaint.setAntiAlias(true);

        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            attributesArray.recycle();
        }
    }

    public CircularIndicator(Context context) {
        this(context, null);
    }

    public CircularIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void warn(boolean warn) {
        if (warn) {
            mCurrentIndicatorBgColor = mIndicatorBackgroundWarningColor;
            mCurrentIndicatorFgColor = mIndicatorForegroundWarningColor;
        } else {
            mCurrentIndicatorBgColor = mIndicatorBackgroundColor;
            mCurrentIndicatorFgColor = mIndicatorForegroundColor;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        mBaseOval.set(0.0f, 0.0f, getWidth(), getHeight());
        mOval.set(mIndicatorMargin,
                mIndicatorMargin,
                getWidth() - mIndicatorMargin,
                getHeight() - mIndicatorMargin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float angle = 360 * mCircleValue;

        sPaint.setColor(mBackgroundColor);
        sPaint.setStyle(Paint.Style.FILL);
        // A full disc under the ring, with the centre included in the fill.
        canvas.drawArc(mBaseOval, 0, 360, true, sPaint);

        sPaint.setColor(mCurrentIndicatorFgColor);
        sPaint.setStyle(Paint.Style.STROKE);
        sPaint.setStrokeWidth(mIndicatorWidth);
        canvas.drawArc(mOval, 270f, angle, false, sPaint);

        sPaint.setColor(mCurrentIndicatorBgColor);
        // The remaining arc starts where the foreground ends. For a value of 0.25, the foreground
        // sweeps 90 degrees from 270; this arc then starts at (270 + 90) % 360 = 0 and sweeps 270,
        // closing the ring.
        canvas.drawArc(mOval, (270f + angle) % 360, 360f - angle, false, sPaint);
    }

    @Override
    public void onChartValueUpdated(float chartValue) {
        mCircleValue = chartValue;
        invalidate();
    }
}
