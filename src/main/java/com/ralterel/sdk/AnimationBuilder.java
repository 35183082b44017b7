package com.ralterel.sdk;

import android.animation.Animator;

/**
 * An indicator animation that tells its listener each new value.
 */
public abstract class AnimationBuilder<T extends Animator> {
    public static final long DEFAULT_ANIMATION_TIME = 350;

    protected ValueController.Listener listener;
    protected T animatorSet;
    protected long totalDuration = DEFAULT_ANIMATION_TIME;

    public AnimationBuilder(ValueController.Listener listener) {
        this.listener = listener;
        // This runs inside the constructor, before any subclass field is set, so createAnimatorSet
        // must not read subclass fields.
        this.animatorSet = createAnimatorSet();
    }

    public AnimationBuilder setDuration(long duration) {
        totalDuration = duration;
        return this;
    }

    public abstract T createAnimatorSet();

    /** Shows the animation at a fraction of its duration, from 0 to 1. */
    public abstract AnimationBuilder setProgress(float progress);
}
