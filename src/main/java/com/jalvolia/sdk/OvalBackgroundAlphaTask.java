/*
 * Fades the owner view's background drawable from alpha 255 to targetAlpha over the duration given
 * at construction, asking for a redraw on each frame.
 */
package com.jalvolia.sdk;

import android.animation.ValueAnimator;

final class OvalBackgroundAlphaTask implements ValueAnimator.AnimatorUpdateListener, Runnable {

    private int targetAlpha;
    private AnimatedOvalView owner;
    private int durationMs;

    OvalBackgroundAlphaTask(AnimatedOvalView owner, int durationMs) {
        this.owner = owner;
        this.targetAlpha = 255;
        this.durationMs = durationMs;
    }

    public final void run() {

        // anim background
        ValueAnimator backgroundAnim = ValueAnimator.ofInt(new int[]{255, this.targetAlpha});
        backgroundAnim.setDuration(durationMs);
        backgroundAnim.addUpdateListener(this);
        backgroundAnim.start();
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // Frames that arrive while the owner has no background drawable are skipped rather than
        // failing, so run may start before one is set.
        if (owner.background == null) {
            return;
        }
        owner.background.setAlpha((int) animation.getAnimatedValue());
        owner.postInvalidateOnAnimation();
    }
}
