/*
 * Lets an anonymous subclass implement Animator.AnimatorListener by writing only onAnimationEnd. A
 * cancelled animation still reaches the subclass, because Animator sends the end callback after
 * the cancel callback.
 */
package com.velnenor.support.fragment.topic;

import android.animation.Animator;

/**
 * An AnimatorListener for callers that only react when the animation ends: the other callbacks do
 * nothing.
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        // Not needed
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Not needed
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Not needed
    }

    @Override
    public abstract void onAnimationEnd(Animator animation);
}
