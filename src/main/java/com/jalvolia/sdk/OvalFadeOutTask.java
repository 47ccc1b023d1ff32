/*
 * Run as a Runnable, fades the oval's fill and stroke from their current alpha to fully
 * transparent over 400 ms, using two int animators that update the owner's paints.
 */
package com.jalvolia.sdk;

import android.animation.ValueAnimator;

final class OvalFadeOutTask implements ValueAnimator.AnimatorUpdateListener, Runnable {

    private int durationMs;
    final AnimatedOvalView owner;

    OvalFadeOutTask(AnimatedOvalView owner) {
        this.owner = owner;
        this.durationMs = 400;
    }

    public final void run() {
        // Reads both paints without a null check, so this must run after the view has created
        // them. Starting from the current alpha, for example 128 after an alpha transition, avoids
        // a jump back to opaque.
        ValueAnimator fillAnim = ValueAnimator.ofInt(new int[]{owner.fillPaint.getAlpha(), 0});
        fillAnim.setDuration(this.durationMs);
        fillAnim.addUpdateListener(this);

        ValueAnimator strokeAnim = ValueAnimator.ofInt(new int[]{owner.strokePaint.getAlpha(), 0});
        strokeAnim.setDuration(this.durationMs);
        strokeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                if (owner.strokePaint == null) {
                    return;
                }
                owner.strokePaint.setAlpha((int) animator.getAnimatedValue());
                owner.postInvalidateOnAnimation();
            }
        });

        fillAnim.start();
        strokeAnim.start();
    }

    /**
     * Only sets the fill alpha; redraws come from the stroke animator, which runs for the same
     * time on the same view.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (owner.fillPaint == null) {
            return;
        }
        owner.fillPaint.setAlpha((int) animation.getAnimatedValue());
    }
}
