/*
 * Fades in the face-session UI unless the activity is closing. The oval, header, message,
 * feedback, progress and branding views, plus the logo when present, go to full opacity over 800
 * ms. The close button appears about 800 ms later, either animated or at once, depending on
 * animateCloseButton.
 */
package com.jalvolia.zoom.sdk;

import android.os.Handler;
import android.view.View;

final class SessionFadeInRunnable implements Runnable {
    private Handler handler;
    final ZoomSessionActivityImpl impl;

    SessionFadeInRunnable(ZoomSessionActivityImpl impl, Handler handler) {
        this.impl = impl;
        this.handler = handler;
    }

    public final void run() {
        if(!this.impl.isClosing()) {
            // When animated, the button becomes visible at once but fades from its current alpha
            // over 400 ms after an 800 ms delay, finishing at about 1200 ms.
            if(this.impl.animateCloseButton) {
                this.impl.closeButton.setVisibility(View.VISIBLE);
                this.impl.closeButton.animate().alpha(1F).setDuration(400).setStartDelay(800).start();
            } else {
                // Otherwise the passed handler shows the button fully opaque in one step after 800
                // ms.
                this.handler.postDelayed(new Runnable() {
                    public final void run() {
                        SessionFadeInRunnable.this.impl.closeButton.setVisibility(View.VISIBLE);
                        SessionFadeInRunnable.this.impl.closeButton.setAlpha(1F);
                    }
                }, 800L);
            }

            this.impl.ovalView.animate().alpha(1F).setDuration(800).start();
            this.impl.headerView.animate().alpha(1F).setDuration(800).start();
            this.impl.messageView.animate().alpha(1F).setDuration(800).start();
            this.impl.feedbackView.animate().alpha(1F).setDuration(800).start();
            this.impl.progressView.animate().alpha(1F).setDuration(800).start();
            this.impl.brandingView.animate().alpha(1F).setDuration(800).start();
            // logoView can be null, so it is checked before it is animated.
            if(this.impl.logoView != null) {
                this.impl.logoView.animate().alpha(1F).setDuration(800).start();
            }

        }
    }
}
