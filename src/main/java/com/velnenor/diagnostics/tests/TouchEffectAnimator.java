/*
 * A helper that a View owns and feeds. The view passes its touch events to onTouchEvent and calls
 * onDraw from its own drawing. The animator's updates invalidate that view, so each frame redraws
 * the ripple. Colour and radius are read on every draw, while the duration is set on the animator.
 */
package com.velnenor.diagnostics.tests;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a ripple under the finger of a touch test view: each touch starts a circle at the touch
 * point that grows to the radius and fades out within the animation duration.
 */
public class TouchEffectAnimator {

    private static final int MAX_ALPHA = 160;

    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int mEffectColor = Color.WHITE;
    private float mRadius;
    private float mX;
    private float mY;
    /**
     * Starting at 1 means nothing is drawn until the first touch.
     */
    private float mProgress = 1f;

    public TouchEffectAnimator(View view) {
        mView = view;
        mPaint.setStyle(Paint.Style.FILL);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            mView.invalidate();
        });
    }

    public void setEffectColor(int color) {
        mEffectColor = color;
    }

    public void setAnimDuration(int duration) {
        mAnimator.setDuration(duration);
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    /**
     * Restarts the ripple at the touch point on down and move events.
     */
    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            mX = event.getX();
            mY = event.getY();
            // A move event cancels and restarts the animation, so during a drag the ripple follows
            // the finger at a small size and only grows out fully after the last move.
            mAnimator.cancel();
            mProgress = 0f;
            mAnimator.start();
        }
    }

    public void onDraw(Canvas canvas) {
        if (mProgress >= 1f) {
            return;
        }
        mPaint.setColor(mEffectColor);
        // Alpha falls linearly with progress: at 0.25 it is 160 × 0.75 = 120, and the circle has a
        // quarter of mRadius.
        mPaint.setAlpha((int) (MAX_ALPHA * (1f - mProgress)));
        canvas.drawCircle(mX, mY, mRadius * mProgress, mPaint);
    }
}
