/*
 * Expands and collapses views by changing their layout height, and swaps a pair of chevron images
 * with a half-turn rotation. expand and collapse each start an anonymous Animation whose
 * applyTransformation rewrites the height and requests a layout on every frame. Both take their
 * duration from computeDurationFromHeight, so taller views animate longer, and hasAnimationEnded
 * reports whether a view's attached animation is still running.
 */
package com.velnenor.support.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Helper methods for creating View animations
 */
public class AnimationHelper {

    /**
     * Animation to expand layout that is hidden.
     *
     * @param view the layout which should be expanded.
     */
    public static void expand(final View view) {
        // The view is measured against its parent's size with UNSPECIFIED modes, so the measured
        // height is the full height its content wants and is not capped by the parent.
        final View parent = (View) view.getParent();
        final int width = parent.getWidth();
        final int height = parent.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Setting the height to 1 pixel before making the view visible keeps it from appearing at
        // full size before the first animation frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows in proportion to time, so a targetHeight of 400 at 0.5 gives
                // 200. On the final frame it becomes WRAP_CONTENT, so the view can later follow
                // changes in its content.
                view.getLayoutParams().height = interpolatedTime == 1? ViewGroup.LayoutParams.WRAP_CONTENT :
                        (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new FastOutSlowInInterpolator());
        a.setDuration(computeDurationFromHeight(view));
        // With fill-after set, the final transformation stays applied after the animation ends.
        a.setFillAfter(true);
        view.startAnimation(a);
    }

    /**
     * Computes the animation duration depending on the measured height of the given view and
     * screen density.
     *
     * @param view The view that's being animated.
     * @return Animation duration.
     */
    private static int computeDurationFromHeight(View view) {
        // Converts pixels to density-independent units and uses that number as milliseconds, so a
        // 600 px view at density 3.0 animates for 200 ms, and an unmeasured view of height 0 gets
        // a duration of 0.
        return (int) (view.getMeasuredHeight() / view.getContext().getResources().getDisplayMetrics()
                .density);
    }

    /**
     * Animation to collapse layout that is shown.
     *
     * @param view the layout which should be hidden.
     */
    public static void collapse(final View view) {
        // The start height is the last measured height, so the view must already have been laid
        // out, because unlike expand no new measure is done.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden with GONE instead of being set to height
                // 0. Earlier frames shrink it, so 300 at 0.25 gives 300 - 75 = 225.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight -
                            (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new FastOutSlowInInterpolator());
        a.setDuration(computeDurationFromHeight(view));
        view.startAnimation(a);
    }

    /**
     * Returns true if the view's animation has ended, otherwise false.
     */
    public static boolean hasAnimationEnded(View view) {
        // A view with no animation attached counts as ended.
        return view.getAnimation() == null || view.getAnimation().hasEnded();
    }

    /**
     * Rotate Chevron from Up position to Down position clockwise
     */
    public static void rotateChevronClockwise(ImageView expandImageView,
                                            ImageView collapseImageView){
        rotateChevron(expandImageView, collapseImageView, -180.0f, 0);
    }

    /**
     * Rotate Chevron from Down position to Up position counter clockwise
     */
    public static void rotateChevronCounterClockwise(ImageView expandImageView,
                                                       ImageView collapseImageView){
        rotateChevron(expandImageView, collapseImageView, 180.0f, 1);
    }

    private static void rotateChevron(ImageView expandImageView,
                                      ImageView collapseImageView, float toDegrees,
                                      final int toggleV) {
        // Rotates from 0 to toDegrees about the image's centre, over 300 ms.
        final RotateAnimation rotateAnimation = new RotateAnimation(
                0, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(300);
        // A toggleV of 1 animates expandImageView and at the end shows collapseImageView in its
        // place, and any other value does the reverse.
        if (toggleV == 1) {
            expandImageView.startAnimation(rotateAnimation);
        } else {
            collapseImageView.startAnimation(rotateAnimation);
        }
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (toggleV == 1) {
                    expandImageView.animate().rotation(0.5f);
                } else {
                    collapseImageView.animate().rotation(0.5f);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (toggleV == 1) {
                    expandImageView.setVisibility(View.GONE);
                    collapseImageView.setVisibility(View.VISIBLE);
                } else {
                    collapseImageView.setVisibility(View.GONE);
                    expandImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //nothing to do
            }
        });
    }
}
