/*
 * Drives the retry screen through phase. onCreate shows the retry content at phase 0, or the
 * feedback screen directly at phase 1 when RetryFeedback has no entries. Each onExitRequested
 * advances phase: the first slides the ready screen in, and a later one fades out to FinishTask. A
 * 60 s timer on timeoutHandler cancels the session unless a pause, a cancel or the final exit
 * clears it first. The FragmentRunnable tasks it posts check that this fragment is still added
 * before touching its views.
 */
package com.jalvolia.sdk;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class RetryFragment extends SessionDialogFragment {

    /**
     * Step counter of the screen: 0 while the retry content is shown,
     * 1 or more once the feedback screen is shown.
     */
    int phase = 0;
    /**
     * Stays set even after the feedback screen replaces it, so isAdded(), not a null check, tells
     * whether it is on screen; ColorTransitionTask relies on that.
     */
    RetryContentFragment contentFragment;
    FeedbackCenterContentFragment feedbackFragment;
    /**
     * Null after onPause, a cancel or the final exit; onFadeInComplete recreates it when it finds
     * it null.
     */
    private Handler timeoutHandler;
    /**
     * Copied from the zoomTimeout argument and passed to cancelSession; the timeout tasks re-read
     * it before cancelling.
     */
    boolean zoomTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timeoutHandler = new Handler();
        // After 60 s, if this fragment is still added and has an activity, the session is
        // cancelled.
        timeoutHandler.postDelayed(new ZoomTimeoutTask(this, this), 60000L);

        Bundle args = getArguments();
        zoomTimeout = args.getBoolean("zoomTimeout");

        feedbackFragment = new FeedbackCenterContentFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("screenType", FeedbackCenterContentFragment.ScreenType.GENERIC);
        feedbackFragment.setArguments(bundle);

        contentFragment = new RetryContentFragment();

        // With feedback entries the retry content is shown first and phase stays 0. With none, the
        // feedback screen is shown and phase starts at 1, so the first exit request already
        // finishes the screen.
        if (RetryFeedback.getEntries().size() != 0) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.jalvolia_no_delay_fade_in, 0)
                    .add(R.id.centerContentFrameLayout, contentFragment)
                    .commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.jalvolia_no_delay_fade_in, 0)
                    .add(R.id.centerContentFrameLayout, feedbackFragment)
                    .commitAllowingStateLoss();
            phase = 1;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling here keeps a pending timeout from firing while paused; onFadeInComplete posts
        // a fresh one when it finds the handler null.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }

        if (contentFragment != null && contentFragment.slideshowView != null) {
            contentFragment.slideshowView.stop();
        }
    }

    @Override
    protected void onFadeInComplete() {
        centerContentView.setVisibility(View.GONE);
        actionButton.setEnabled(false);
        backgroundView.postDelayed(new OvalBackgroundAlphaTask(backgroundView, 0), 0L);

        // Only a cleared handler, after onPause or a cancel, gets a new 60 s timeout; otherwise
        // the one from onCreate keeps running and is not restarted.
        if (timeoutHandler == null) {
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(new ZoomTimeoutRestartTask(this, this), 60000L);
        }
        // Posted rather than called, so ReadyScreenTask runs on a later pass of the message loop
        // and is removed with the timeout if the handler is cleared first.
        timeoutHandler.post(new ReadyScreenTask(this, this));
    }

    @Override
    protected void onCancelClicked() {
        FragmentActivityCallback callback = (FragmentActivityCallback) getActivity();
        if (callback != null) {
            callback.cancelSession(zoomTimeout);
        }

        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }

        if (contentFragment != null && contentFragment.slideshowView != null) {
            contentFragment.slideshowView.stop();
        }
    }

    @Override
    protected void onExitRequested() {
        if (contentFragment != null && contentFragment.slideshowView != null) {
            contentFragment.slideshowView.stop();
        }

        // At phase 0 the ready screen slides in while the oval background slides in too, and the
        // ready-screen event is logged.
        if (phase == 0) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.jalvolia_slide_in_left, R.anim.jalvolia_slide_out_left)
                    .replace(R.id.centerContentFrameLayout, feedbackFragment, "centerContentFrameLayout")
                    .commitAllowingStateLoss();
            backgroundView.startSlideIn();

            final FragmentActivityCallback callback = (FragmentActivityCallback) getActivity();
            SessionEventLog.log(callback, SessionEventLog.Event.READY_SCREEN_SHOWN, null);
        }

        // This checks the phase before the increment. At 0, ReadyButtonTask brings the buttons
        // back after 900 ms. At 1 or more, the timeout is cancelled and the screen fades out over
        // 1000 ms before FinishTask runs.
        if (phase > 0) {
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }

            fadeOutThen(new FinishTask(this, this), 1000);
        } else {
            new Handler().postDelayed(new ReadyButtonTask(this, this), 900);
        }
        // Example: starting from phase 0, the first exit makes it 1 and the second finishes;
        // starting from phase 1, the first exit already finishes.
        phase++;
    }

    @Override
    protected void onCustomizationApplied() {

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ColorTransitionTask(this));

        backgroundView.postDelayed(new OvalColorTransitionTask(backgroundView), 0L);
    }

    /**
     * Animates the screen's colors over 1000 ms toward the current ThemeStyler values. While the
     * retry content is added, it animates that content's header, four subtexts, image border and
     * oval tint. Otherwise, when the feedback views exist, it animates their header and message.
     * This object is itself the header's update listener.
     */
    private final class ColorTransitionTask extends FragmentRunnable implements ValueAnimator.AnimatorUpdateListener {

        ColorTransitionTask(Fragment f) {
            super(f);
        }

        @Override
        void onFragmentReady() {
            if (contentFragment != null && contentFragment.isAdded()) {
                // Text animations start from each view's current color, so they begin from what is
                // on screen.
                Integer currentColor = contentFragment.headerTextView.getCurrentTextColor();
                Integer targetColor = ThemeStyler.getRetryHeaderTextColor(getActivity());
                ValueAnimator animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(this);
                animation.start();

                currentColor = contentFragment.subtextView.getCurrentTextColor();
                targetColor = ThemeStyler.getRetrySubtextColor(getActivity());
                animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // isAdded() here is RetryFragment's, since FragmentRunnable is not a
                        // Fragment; updates stop once the screen is detached.
                        if (contentFragment == null || !isAdded()) {
                            return;
                        }

                        contentFragment.subtextView.setTextColor((Integer) animation.getAnimatedValue());
                        contentFragment.secondSubtextView.setTextColor((Integer) animation.getAnimatedValue());
                        contentFragment.thirdSubtextView.setTextColor((Integer) animation.getAnimatedValue());
                        contentFragment.fourthSubtextView.setTextColor((Integer) animation.getAnimatedValue());
                    }
                });
                animation.start();

                // The border and the oval start from the base customization's colors, not from
                // what the views show, so each run begins at those colors.
                currentColor = ThemeStyler.resolveColor(getActivity(), JalvoLiaSDK.customization.guidanceCustomization.retryScreenImageBorderColor);
                targetColor = ThemeStyler.getRetryImageBorderColor(getActivity());
                animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (contentFragment == null || !isAdded()) {
                            return;
                        }
                        // The single shared border drawable gets the new stroke and is set again
                        // as the background of both image views.
                        contentFragment.imageBorderDrawable.setStroke(ThemeStyler.getRetryImageBorderWidth(), (Integer) animation.getAnimatedValue());
                        contentFragment.firstImageView.setBackground(contentFragment.imageBorderDrawable);
                        contentFragment.secondImageView.setBackground(contentFragment.imageBorderDrawable);
                    }
                });
                animation.start();

                currentColor = ThemeStyler.resolveColor(getActivity(), JalvoLiaSDK.customization.guidanceCustomization.retryScreenOvalStrokeColor);
                targetColor = ThemeStyler.getRetryOvalStrokeColor(getActivity());
                animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (contentFragment == null || !isAdded()) {
                            return;
                        }

                        // SRC_IN keeps the oval image's alpha and replaces its color with the
                        // animated one.
                        contentFragment.ovalImageView.setColorFilter((Integer) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                    }
                });
                animation.start();
            } else if (feedbackFragment != null && feedbackFragment.headerTextView != null && feedbackFragment.messageTextView != null) {
                Integer currentColor = feedbackFragment.headerTextView.getCurrentTextColor();
                Integer targetColor = ThemeStyler.getReadyHeaderTextColor(getActivity());
                ValueAnimator animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (feedbackFragment == null || !isAdded()) {
                            return;
                        }
                        feedbackFragment.headerTextView.setTextColor((Integer) animation.getAnimatedValue());
                    }
                });
                animation.start();

                currentColor = feedbackFragment.messageTextView.getCurrentTextColor();
                targetColor = ThemeStyler.getReadySubtextColor(getActivity());
                animation = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, targetColor);
                animation.setDuration(1000);
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (feedbackFragment == null || !isAdded()) {
                            return;
                        }
                        feedbackFragment.messageTextView.setTextColor((Integer) animation.getAnimatedValue());
                    }
                });
                animation.start();
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (contentFragment == null || !isAdded()) {
                return;
            }

            contentFragment.headerTextView.setTextColor((Integer) animation.getAnimatedValue());
        }
    }
}
