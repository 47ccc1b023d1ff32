/*
 * Builds the ready-oval feedback screen after the retry screen fades in, then branches on
 * RetryFragment.phase. At phase 1 it swaps that screen into the center frame at once and schedules
 * the oval transition. Otherwise it leaves the retry content showing, restarts its slideshow and
 * labels the button OK. In both cases the action button, disabled in onFadeInComplete, is enabled
 * again.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.os.Handler;

final class ReadyScreenTask extends FragmentRunnable {
    final RetryFragment retryFragment;

    ReadyScreenTask(RetryFragment retryFragment, Fragment fragment) {
        super(fragment);
        this.retryFragment = retryFragment;
    }

    @Override
    public void onFragmentReady() {
        // Rebuilt in both branches; in the other branch it is not shown yet, and onExitRequested
        // at phase 0 slides this instance in.
        retryFragment.feedbackFragment = FeedbackCenterContentFragment.newInstance(
                R.string.JalvoLia_instructions_header_ready,
                R.string.JalvoLia_instructions_message_ready,
                FeedbackCenterContentFragment.ScreenType.READY_OVAL,
                retryFragment.backgroundView.getOvalBounds().top,
                retryFragment.backgroundView.getOvalBounds().bottom);
        if (retryFragment.phase == 1) {
            retryFragment.getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.jalvolia_no_delay_fade_in, 0)
                    .replace(R.id.centerContentFrameLayout, retryFragment.feedbackFragment)
                    .commitAllowingStateLoss();

            TextResources.setText(retryFragment.actionButton, R.string.JalvoLia_action_im_ready);

            retryFragment.backgroundView.fillPaint.setAlpha(255);
            retryFragment.backgroundView.redraw();
            new Handler().postDelayed(new ReadyScreenDelayTask(this, retryFragment), 500L);
        } else {
            if (retryFragment.contentFragment != null && ThemeStyler.getRetryScreenSlideshowImages().length != 0) {
                new Handler().postDelayed(new ReadyScreenResetTask(this, retryFragment), 10L);
            }
            TextResources.setText(retryFragment.actionButton, R.string.JalvoLia_action_ok);
        }
        retryFragment.actionButton.setEnabled(true);
    }
}
