/*
 * Switches the session from face scanning to ID scanning. It hides the face-scan UI, shows the ID
 * scan layout, transition view and overlay, fades the overlay in and animates the dim view. With
 * showControls false, the face-scan layout is also removed, the transition view fades out and a
 * flash fades away. When the dim animation ends, the activity's onIDScanTransitionEnd is called.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class IdScanTransitionRunnable implements Runnable {
    final ZoomSessionActivityImpl impl;
    private boolean showControls;

    IdScanTransitionRunnable(ZoomSessionActivityImpl impl, boolean showControls) {
        this.impl = impl;
        this.showControls = showControls;
    }

    public final void run() {
        this.impl.setFaceScanVisible(false);
        this.impl.idScanLayout.setVisibility(View.VISIBLE);
        this.impl.transitionView.setVisibility(View.VISIBLE);
        this.impl.idScanOverlay.setVisibility(View.VISIBLE);
        if(!this.showControls) {
            this.impl.faceScanLayout.setVisibility(View.GONE);
            // The transition view fades over 300 ms after a 600 ms delay; the flash starts fully
            // opaque and fades from 900 ms to 1200 ms.
            this.impl.transitionView.animate().alpha(0F).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator());
            this.impl.flashView.setAlpha(1F);
            this.impl.flashView.animate().alpha(0F).setDuration(300).setStartDelay(900).setInterpolator(new DecelerateInterpolator());
            ZoomSessionActivityImpl.access$4100(this.impl, this.impl.idType);
        }

        this.impl.idScanOverlay.animate().alpha(1F).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator());
        // The brightness divided by 255 gives the dim target alpha; e.g. a brightness of 153 gives
        // 0.6.
        float dimAlpha = (float)BrightnessUtils.getBrightness(this.impl) / 255.0F;
        // onIDScanTransitionEnd therefore runs only after this fade, about 900 ms after run()
        // starts.
        this.impl.dimView.animate().alpha(dimAlpha).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                IdScanTransitionRunnable.this.impl.onIDScanTransitionEnd();
            }
        });
    }
}
