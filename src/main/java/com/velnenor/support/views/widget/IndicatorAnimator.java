/*
 * Animates a single chart value and sends it to any attached Animatable views. chartIndicatorValue
 * starts a new animation from 0 up to the target, and each frame pushes the current value to every
 * attached view.
 */
package com.velnenor.support.views.widget;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import java.util.WeakHashMap;

public class IndicatorAnimator {

    private static final long ANIMATION_DURATION = 2000;
    private static final float ANIMATION_DECELERATION_FACTOR = 2.0f;

    /**
     * Used as a weak set: views are weak keys with no values, so an attached view no longer
     * referenced elsewhere drops out without a detach call.
     */
    private WeakHashMap<Animatable, Void> mAttachedIndicators = new WeakHashMap<>();

    private float mChartValue;

    ValueAnimator mChartValueAnimator;

    private float mTargetIndicator;

    public interface Animatable {
        void onChartValueUpdated(float chartValue);
    }

    public void attachAnimatable(Animatable animatable) {
        mAttachedIndicators.put(animatable, null);
        // A newly attached view gets the current value at once instead of waiting for the next
        // frame.
        notifyChartValue();
    }

    public void chartIndicatorValue(float chartValue) {
        mTargetIndicator = chartValue;
        startAnimation();
    }

    private void startAnimation() {

        // Each call runs from 0 rather than from the current value, over ANIMATION_DURATION on a
        // decelerating curve.
        mChartValueAnimator = ValueAnimator.ofFloat(0.0f, mTargetIndicator);
        mChartValueAnimator.addUpdateListener(animation -> {
            mChartValue = (Float) mChartValueAnimator.getAnimatedValue();
            notifyChartValue();
        });
        mChartValueAnimator.setDuration(ANIMATION_DURATION);
        mChartValueAnimator.setInterpolator(new DecelerateInterpolator(ANIMATION_DECELERATION_FACTOR));
        mChartValueAnimator.start();
    }

    private void notifyChartValue() {
        for (Animatable animatable : mAttachedIndicators.keySet()) {
            // WeakHashMap accepts a null key, which attachAnimatable(null) would store, so the
            // null is skipped here.
            if (animatable != null) {
                animatable.onChartValueUpdated(mChartValue);
            }
        }
    }
}
