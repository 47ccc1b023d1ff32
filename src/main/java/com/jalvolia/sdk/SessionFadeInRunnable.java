/*
 * Fades in the session screen unless the activity is stopped. The background, header, footer,
 * left, right and center frames, and the optional view if present, go to full opacity over 800 ms.
 * The camera preview fades in as well only when isPreviewReady is set. Otherwise the preview is
 * shown at full opacity, without animation, 800 ms later on the supplied handler.
 */
package com.jalvolia.sdk;

import android.os.Handler;
import android.view.View;

final class SessionFadeInRunnable implements Runnable {
    private Handler handler;
    final JalvoLiaSessionActivityImpl impl;

    SessionFadeInRunnable(JalvoLiaSessionActivityImpl impl, Handler handler) {
        this.impl = impl;
        this.handler = handler;
    }

    public final void run() {
        if (this.impl.isStopped()) {
            return;
        }
        if (this.impl.isPreviewReady) {
            this.impl.previewView.setVisibility(View.VISIBLE);
            // The preview waits 800 ms and then fades over 400 ms, so it is fully visible about
            // 1200 ms after the frames start.
            this.impl.previewView.animate().alpha(1.0F).setDuration(400).setStartDelay(800).start();
        } else {
            this.handler.postDelayed(new Runnable() {
                public final void run() {
                    impl.previewView.setVisibility(View.VISIBLE);
                    impl.previewView.setAlpha(1.0F);
                }
            }, 800);
        }

        this.impl.backgroundView.animate().alpha(1.0F).setDuration(800L).start();
        this.impl.headerView.animate().alpha(1.0F).setDuration(800L).start();
        this.impl.footerView.animate().alpha(1.0F).setDuration(800L).start();
        this.impl.leftFrameView.animate().alpha(1.0F).setDuration(800L).start();
        this.impl.rightFrameView.animate().alpha(1.0F).setDuration(800L).start();
        this.impl.centerFrameView.animate().alpha(1.0F).setDuration(800L).start();
        // optionalView is the only view checked for null before it is animated.
        if (this.impl.optionalView != null) {
            this.impl.optionalView.animate().alpha(1.0F).setDuration(800L).start();
        }

    }
}
