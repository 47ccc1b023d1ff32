/*
 * Switches the session screen to the current theme with animated colors. run applies the theme and
 * swaps in the alternate branding image when one is set. It animates the background from the
 * default overlay color to white, and the frame border from the default to the active border
 * color, each over one second. It then restyles any feedback and retry fragments and calls
 * onAnimationsComplete when a session activity instance exists. The class also serves as the
 * update listener for the background animation.
 */
package com.jalvolia.sdk;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

final class ThemeTransitionTask implements ValueAnimator.AnimatorUpdateListener, Runnable {
    final JalvoLiaSessionActivityImpl impl;

    ThemeTransitionTask(JalvoLiaSessionActivityImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        this.impl.applyTheme();
        // A zero resource id leaves the current branding image in place.
        if (JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.overlayCustomization.brandingImage != 0) {
            this.impl.brandingImageView.setImageDrawable(ContextCompat.getDrawable(this.impl, JalvoLiaSDK.alternateCustomization.overlayCustomization.brandingImage));
        }
        Integer colorFrom = ThemeStyler.resolveColor(this.impl, JalvoLiaSDK.customization.overlayCustomization.backgroundColor);
        // The background always ends at white, whichever customization is active.
        Integer colorTo = Color.WHITE;
        ValueAnimator bgAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        bgAnim.setDuration(1000L);
        bgAnim.addUpdateListener(this);
        bgAnim.start();
        // One GradientDrawable is shared by all three frame views, so a single stroke change
        // recolors them together; the cast requires the center frame's background to be a
        // GradientDrawable.
        final GradientDrawable frameDrawable = (GradientDrawable) this.impl.centerFrameView.getBackground();
        Integer fromFrameColor = ThemeStyler.resolveColor(this.impl, JalvoLiaSDK.customization.frameCustomization.borderColor);
        // When the alternate customization is inactive, the from and to colors are equal, so the
        // animation keeps redrawing the same border.
        Integer toFrameColor = ThemeStyler.resolveColor(this.impl, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.frameCustomization.borderColor : JalvoLiaSDK.customization.frameCustomization.borderColor);
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromFrameColor, toFrameColor);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator2) {
                // The stroke width is the border width converted by ImageUtils.dpToPx, times the
                // screen scale, truncated to an int; e.g. a product of 4.6 gives 4.
                frameDrawable.setStroke((int) (ImageUtils.dpToPx(ThemeStyler.getBorderWidth()) * ThemeStyler.getScreenScale()), ((Integer) animator2.getAnimatedValue()).intValue());
                ThemeTransitionTask.this.impl.centerFrameView.setBackground(frameDrawable);
                ThemeTransitionTask.this.impl.leftFrameView.setBackground(frameDrawable);
                ThemeTransitionTask.this.impl.rightFrameView.setBackground(frameDrawable);
                ThemeTransitionTask.this.impl.centerFrameView.invalidate();
                ThemeTransitionTask.this.impl.leftFrameView.invalidate();
                ThemeTransitionTask.this.impl.rightFrameView.invalidate();
            }
        });
        animator.start();
        if (this.impl.feedbackFragment != null) {
            this.impl.feedbackFragment.applyCustomization();
        }
        if (this.impl.retryFragment != null) {
            this.impl.retryFragment.applyCustomization();
        }
        // This runs right after both animations start, not when they end.
        if (JalvoLiaSessionActivity.instance != null) {
            this.impl.onAnimationsComplete();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Each ARGB value produced by the background animator is applied to backgroundView and
        // redrawn.
        this.impl.backgroundView.setBackgroundColor(((Integer) animator.getAnimatedValue()).intValue());
        this.impl.backgroundView.invalidate();
    }
}
