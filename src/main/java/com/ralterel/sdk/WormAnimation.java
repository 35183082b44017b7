/*
 * Drives a worm-style indicator animation by animating three integers (width, height and radius)
 * into one shared AnimationValue and passing that value to the listener after each update.
 * setSizes rebuilds the AnimatorSet only when one of its five inputs has changed. The width
 * animates over the full duration, while height and radius move toward their targets in the first
 * half and back in the second half. setProgress does not play the set: it seeks each child
 * animator by a fraction. The animators therefore take whichever duration was in effect when
 * setSizes last rebuilt them.
 */
package com.ralterel.sdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class WormAnimation extends AnimationBuilder<AnimatorSet> {

    /**
     * A single instance is mutated and re-sent on every update, so a listener that keeps it sees
     * later changes.
     */
    private AnimationValue animationValue;

    /**
     * The size fields start at 0, so a first setSizes call whose five inputs are all 0 counts as
     * unchanged and builds nothing.
     */
    private int startWidth;
    private int endWidth;
    private int startHeight;
    private int endHeight;
    private int radius;

    public WormAnimation(ValueController.Listener listener) {
        super(listener);
        animationValue = new AnimationValue();
    }

    public WormAnimation applyDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * Does nothing until setSizes has created animatorSet.
     */
    public WormAnimation seekToFraction(float fraction) {
        if (animatorSet != null) {

            // For example, totalDuration 400 and fraction 0.75 give 300 ms.
            long totalPlayTime = (long) (totalDuration * fraction);
            boolean isMiddle = false;

            for (Animator animator : animatorSet.getChildAnimations()) {
                ValueAnimator valueAnimator = ((ValueAnimator) animator);
                long duration = valueAnimator.getDuration();

                // Animators seen before a full-length one are seeked from the start, and those
                // after it are offset by their own duration. With 300 ms, a 200 ms first-half
                // animator is clamped to 200, the 400 ms width seeks to 300, and a 200 ms later
                // animator seeks to 100.
                long playTime = isMiddle ? totalPlayTime - duration : totalPlayTime;
                // A later animator whose offset is still negative has not started yet; at 100 ms a
                // 200 ms one gives -100 and is skipped.
                if (playTime < 0) {
                    continue;
                }
                playTime = playTime >= duration ? duration : playTime;

                // Only animators that have values set are moved.
                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(playTime);
                }

                if (!isMiddle) {
                    // Flips after the first animator whose duration covers the whole
                    // totalDuration, and stays set for the rest of the loop.
                    isMiddle = duration >= totalDuration;
                }
            }
        }

        return this;
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public WormAnimation setSizes(
            int startWidth,
            int endWidth,
            int startHeight,
            int endHeight,
            int radius
    ) {
        if (hasChanged(startWidth, endWidth, startHeight, endHeight, radius)) {
            animatorSet = createAnimatorSet();

            this.startWidth = startWidth;
            this.endWidth = endWidth;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            this.radius = radius;
            // The radius shrinks to two thirds, truncated: 12 becomes 8 and 10 becomes 6.
            int minRadius = (int) (radius / 1.5);

            // Integer division, so a 401 ms total gives 200 ms halves.
            long halfDuration = totalDuration / 2;

            ValueAnimator widthAnimation = createAnimator(startWidth, endWidth, totalDuration, AnimationType.Width);
            ValueAnimator heightProgress = createAnimator(startHeight, endHeight, halfDuration, AnimationType.Height);
            ValueAnimator radiusProgress = createAnimator(radius, minRadius, halfDuration, AnimationType.Radius);
            ValueAnimator heightReverse = createAnimator(endHeight, startHeight, halfDuration, AnimationType.Height);
            ValueAnimator radiusReverse = createAnimator(minRadius, radius, halfDuration, AnimationType.Radius);

            // The first-half height and radius animators start together with the width animator;
            // before() is relative to heightProgress, so both reverse animators start once it ends
            // and finish together with the width.
            animatorSet.play(heightProgress).with(radiusProgress).with(widthAnimation).before(heightReverse).before(radiusReverse);
        }

        return this;
    }

    @Override
    public AnimationBuilder setProgress(float progress) {
        seekToFraction(progress);
        return this;
    }

    @Override
    public AnimationBuilder setDuration(long duration) {
        applyDuration(duration);
        return this;
    }

    private boolean hasChanged(int startWidth, int endWidth, int startHeight, int endHeight, int radius) {
        // The fields are compared one by one against the last built sizes; any single difference
        // triggers a rebuild.
        if (this.startWidth != startWidth) {
            return true;
        }

        if (this.endWidth != endWidth) {
            return true;
        }

        if (this.startHeight != startHeight) {
            return true;
        }

        if (this.endHeight != endHeight) {
            return true;
        }

        return this.radius != radius;
    }

    private ValueAnimator createAnimator(int startValue, int endValue, long duration, AnimationType type) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        // Each listener is bound to its own AnimationType, so updateValue knows which field to
        // write.
        valueAnimator.addUpdateListener(animation -> updateValue(animation, type));
        return valueAnimator;
    }

    private void updateValue(ValueAnimator valueAnimator, AnimationType type) {
        // ofInt produces Integer values, so the cast is safe here.
        int value = (int) valueAnimator.getAnimatedValue();

        switch (type) {
            case Width:
                animationValue.setWidth(value);
                break;
            case Height:
                animationValue.setHeight(value);
                break;
            case Radius:
                animationValue.setRadius(value);
                break;
        }

        // The listener may be null, in which case updates only change animationValue.
        if (listener != null) {
            listener.onValueUpdated(animationValue);
        }
    }

    private enum AnimationType {
        Width,
        Height,
        Radius
    }
}
