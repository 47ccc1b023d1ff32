/*
 * Dialog fragment warning that an outdated SDK version is running in a non-production app. Once
 * its fade-in finishes, it fills the inherited image, header, message, subtext and action button
 * views and disables the button behind a countdown timer. The timer is cancelled on pause or on
 * cancel, and both cancel and exit requests are forwarded to the hosting activity through
 * FragmentActivityCallback.
 */
package com.jalvolia.sdk;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class VersionWarningFragment extends SessionDialogFragment {
    /**
     * Holds the countdown so onPause and onCancelClicked can cancel it; it is set back to null
     * once cancelled.
     */
    private CountDownTimer countDownTimer = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected final void onCustomizationApplied() {
    }

    @Override
    protected final void onFadeInComplete() {
        String title = "Version Warning";
        String message = "You are using an outdated version of JalvoLia SDK in a non-production App.\n\nPlease let the application owner know that this application needs to be upgraded.";
        this.imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.jalvolia_internal_zoom_watermark));
        this.imageView.setVisibility(View.VISIBLE);
        this.headerView.setText(title);
        setMessage(message);
        this.subtextView.setVisibility(View.VISIBLE);
        this.subtextView.setText("");
        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.headerView.setLetterSpacing(0.05f);
        }
        this.actionButton.setText("One Moment");
        this.actionButton.setEnabled(false);
        // Keeps the button disabled for seven seconds.
        this.countDownTimer = new CountDownTimer(7000, 1000) {
            public final void onTick(long millisUntilFinished) {
            }

            // Per-second ticks do nothing; only the final callback re-enables the button, with
            // empty text.
            public final void onFinish() {
                VersionWarningFragment.this.actionButton.setText("");
                VersionWarningFragment.this.actionButton.setEnabled(true);
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here stops onFinish from touching the button after pause. Resuming does not
        // restart the timer, because it is created only in onFadeInComplete.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    protected final void onCancelClicked() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // The host activity must implement FragmentActivityCallback or the cast throws
        // ClassCastException; a detached fragment gets null and skips the callback.
        FragmentActivityCallback fragmentActivityCallback = (FragmentActivityCallback) getActivity();
        if (fragmentActivityCallback != null) {
            fragmentActivityCallback.onDialogCancelled(false);
        }
    }

    @Override
    protected final void onExitRequested() {
        FragmentActivityCallback fragmentActivityCallback = (FragmentActivityCallback) getActivity();
        if (fragmentActivityCallback != null) {
            fragmentActivityCallback.onDialogExit();
        }
    }
}
