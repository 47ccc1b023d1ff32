/*
 * Reveals a feedback view by making it visible and fading it from transparent to opaque over 750
 * ms while it slides from half its container's height above its current position back down to that
 * position.
 */
package com.jalvolia.sdk;

import android.view.View;

final class FeedbackRevealRunnable implements Runnable {
    private int duration;
    private FeedbackView feedbackView;

    FeedbackRevealRunnable(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
        this.duration = 750;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float y = this.feedbackView.getY();
        this.feedbackView.setVisibility(View.VISIBLE);
        this.feedbackView.setAlpha(0.0f);
        this.feedbackView.setY(y - (this.feedbackView.feedbackContainer.getHeight() / 2));
        this.feedbackView.animate().setDuration(this.duration).alpha(1.0f).y(y).start();
    }
}
