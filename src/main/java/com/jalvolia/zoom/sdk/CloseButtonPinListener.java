package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * On phones, pins the close button when the animation ends by keeping its size and turning its
 * current left and top edges into margins. Tablets are left unchanged.
 */
final class CloseButtonPinListener extends AnimatorListenerAdapter {
    private Activity activity;
    private ZoomSessionActivityImpl impl;

    CloseButtonPinListener(ZoomSessionActivityImpl impl, Activity activity) {
        this.impl = impl;
        this.activity = activity;
    }

    public final void onAnimationEnd(Animator animation) {
        try {
            if(!DeviceUtils.isTablet(this.activity)) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.impl.closeButton.getWidth(), this.impl.closeButton.getHeight());
                params.setMargins(this.impl.closeButton.getLeft(), this.impl.closeButton.getTop(), 0, 0);
                this.impl.closeButton.setLayoutParams(params);
            }
        } catch (Exception e) {
            // Failures are logged, not thrown, out of the animation callback.
            ErrorLogger.log(e);
        }

    }
}
