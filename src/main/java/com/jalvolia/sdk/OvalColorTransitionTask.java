/*
 * Moves an AnimatedOvalView from its current paint colours to the ready-state colours that
 * ThemeStyler supplies. This object's own update method drives the fill, an anonymous listener
 * drives the stroke, and a third listener drives the background tint. Each listener checks its
 * target for null and asks for a redraw on every frame.
 */
package com.jalvolia.sdk;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Runs three 1000 ms animations together: fill colour, stroke colour and a white tint over the
 * background.
 */
final class OvalColorTransitionTask implements ValueAnimator.AnimatorUpdateListener, Runnable {

    final AnimatedOvalView owner;

    OvalColorTransitionTask(AnimatedOvalView owner) {
        this.owner = owner;
    }

    public final void run() {

        // anim fill color
        ValueAnimator fillColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{owner.fillPaint.getColor(), ThemeStyler.getReadyOvalFillColor(owner.context)});
        // The start colours are read from fillPaint and strokePaint when run is called, so both
        // paints must exist at that point; the null checks in the listeners guard only later
        // frames. ArgbEvaluator blends each channel separately, alpha included.
        fillColorAnimator.setDuration(1000);
        fillColorAnimator.addUpdateListener(this);
        fillColorAnimator.start();

        // anim stroke color
        ValueAnimator colorAnimationStrokeColor = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{owner.strokePaint.getColor(), ThemeStyler.getStrokeColorArgb(owner.context)});
        colorAnimationStrokeColor.setDuration(1000);
        colorAnimationStrokeColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                if (owner.strokePaint == null) {
                    return;
                }
                owner.strokePaint.setColor((int) animator.getAnimatedValue());
                owner.postInvalidateOnAnimation();
            }
        });
        colorAnimationStrokeColor.start();

        // anim background
        ValueAnimator backgroundAnim = ObjectAnimator.ofFloat(new float[]{0, 1});
        // ObjectAnimator.ofFloat called with values only resolves to the inherited
        // ValueAnimator.ofFloat, so this is a plain animator from 0 to 1 with no target object.
        // The listener below turns each fraction into a white tint of that alpha.
        backgroundAnim.setDuration(1000);
        backgroundAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator animation) {
                if (owner.background == null) {
                    return;
                }
                float alpha = (float) animation.getAnimatedValue();
                int color = ThemeStyler.withAlpha(Color.WHITE, alpha);
                // SRC_ATOP tints only the non-transparent pixels of the background drawable.
                owner.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                // The value is 0 only on the first frame, and there the filter is cleared instead.
                if (alpha == 0) {
                    owner.background.setColorFilter(null);
                }

                owner.postInvalidateOnAnimation();
            }
        });
        backgroundAnim.start();
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // Each frame's interpolated ARGB value arrives as an Integer and is written straight into
        // fillPaint.
        if (owner.fillPaint == null) {
            return;
        }
        owner.fillPaint.setColor((int) animation.getAnimatedValue());
        owner.postInvalidateOnAnimation();
    }
}
