/*
 * Run as a Runnable, fades the oval's fill and stroke over one second from fully opaque to the
 * alpha of the configured ready-screen fill color and oval stroke color. Two int animators do
 * this, and their updates set each paint's alpha and request a redraw.
 */
package com.jalvolia.sdk;

import android.animation.ValueAnimator;

final class OvalAlphaTransitionTask implements ValueAnimator.AnimatorUpdateListener, Runnable {

    private int durationMs;
    final AnimatedOvalView owner;

    OvalAlphaTransitionTask(AnimatedOvalView owner) {
        this.owner = owner;
        this.durationMs = 1000;
    }

    public final void run() {

        // Both animators start at 255, so the paints are reset to opaque on the first frame
        // whatever alpha they had before.
        ValueAnimator fillAnim = ValueAnimator.ofInt(new int[]{255, ThemeStyler.resolveAlpha(owner.context, JalvoLiaSDK.customization.guidanceCustomization.readyScreenOvalFillColor)});
        fillAnim.setDuration(this.durationMs);
        fillAnim.addUpdateListener(this);

        ValueAnimator strokeAnim = ValueAnimator.ofInt(new int[]{255, ThemeStyler.resolveAlpha(owner.context, JalvoLiaSDK.customization.ovalCustomization.strokeColor)});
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

    public final void onAnimationUpdate(ValueAnimator animation) {
        // AnimatedOvalView creates fillPaint in a runnable posted from its constructor, so updates
        // that arrive before then are skipped.
        if (owner.fillPaint == null) {
            return;
        }
        owner.fillPaint.setAlpha((int) animation.getAnimatedValue());
        owner.postInvalidateOnAnimation();
    }
}
