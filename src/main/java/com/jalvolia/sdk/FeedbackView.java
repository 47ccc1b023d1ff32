/*
 * A feedback banner that shows one face-capture guidance message at a time and animates each
 * change. setupViews must run first, after the child views exist, because it finds them and builds
 * the fade animators that every other method uses. setFeedback maps a FaceFeedback value to a
 * string resource and hands it to showMessage, which fades the text out, swaps it in the fade-out
 * listener, fades it back in, and blocks further changes for 800 ms. startPulse adds an endless
 * scale pulse only while a move-closer message is shown, and the next accepted message cancels it.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

class FeedbackView extends LinearLayout {
    /**
     * Set only by startPulse; showMessage cancels it and resets the text scale, so null means no
     * pulse is running.
     */
    private Animation pulseAnimation;
    /**
     * Package-visible so FeedbackRevealRunnable can read its height for the slide-in offset; null
     * until setupViews runs.
     */
    View feedbackContainer;
    private FeedbackTextView feedbackText;
    /**
     * Starts as FACE_NOT_FOUND to match the text setupViews shows, so a first
     * setFeedback(FACE_NOT_FOUND) is ignored.
     */
    private FaceFeedback currentFeedback = FaceFeedback.FACE_NOT_FOUND;

    /**
     * Resource id of the last accepted message, 0 before any; the fade-out listener reads it at
     * the moment the text is invisible.
     */
    @StringRes
    private int messageResId = 0;
    /**
     * True for 800 ms after each accepted message, longer than the 400 ms fade-out, so
     * messageResId cannot change before the listener reads it.
     */
    private boolean messageDelayActive = false;
    private Animator fadeInAnimator = null;
    private Animator fadeOutAnimator = null;
    /**
     * Chains the two fades, so fadeInAnimator must already exist when a fade-out ends; setupViews
     * builds both together.
     */
    private final AnimatorListenerAdapter fadeOutListener = new AnimatorListenerAdapter() {
        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            // Swap the text while it is faded out, then fade it back in
            TextResources.setText(FeedbackView.this.feedbackText, FeedbackView.this.messageResId);
            FeedbackView.this.fadeInAnimator.start();
        }
    };

    public FeedbackView(Context context) {
        super(context);
    }

    public FeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FeedbackView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Call once after the child views exist; later methods rely on feedbackText, feedbackContainer
     * and both animators set here.
     */
    final void setupViews() {
        // Stays invisible until something reveals it, such as FeedbackRevealRunnable.
        setVisibility(View.INVISIBLE);
        this.feedbackText = (FeedbackTextView) findViewById(R.id.zoomFeedbackText);
        this.feedbackText.setTypeface(JalvoLiaSDK.customization.feedbackCustomization.textFont);
        ThemeStyler.applyFeedbackTextColor(this.feedbackText);
        // The initial text matches the FACE_NOT_FOUND default of currentFeedback.
        TextResources.setText(this.feedbackText, R.string.JalvoLia_feedback_face_not_found);
        if (Build.VERSION.SDK_INT >= 21) {
            this.feedbackText.setLetterSpacing(JalvoLiaSDK.customization.feedbackCustomization.textSpacing);
        }
        // The configured size is scaled by screen width relative to dpToPx(340), by
        // getScreenAspectRatio() relative to 16:9 (1.7777778), and by the screen scale; for
        // example, a width equal to dpToPx(340), a ratio of 16:9 and scale 1 keep the configured
        // size unchanged.
        this.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.feedbackCustomization.textSize * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * (CryptoConstants.getScreenAspectRatio() / 1.7777778f)) * ThemeStyler.getScreenScale());
        GradientDrawable background = ThemeStyler.createCornerDrawable(getContext());
        this.feedbackContainer = findViewById(R.id.zoomFeedbackContainer);
        this.feedbackContainer.setBackground(background);
        // Padding, elevation and outline are applied only on API 21 and later, where setElevation
        // and setOutlineProvider exist.
        if (Build.VERSION.SDK_INT >= 21) {
            // Padding uses the same scale factor on a 20 dp base, and the bottom gets 1.5 times as
            // much; for example, 20 px sides give 30 px at the bottom.
            int padding = (int) (ImageUtils.dpToPx(20) * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * (CryptoConstants.getScreenAspectRatio() / 1.7777778f)) * ThemeStyler.getScreenScale());
            setPadding(padding, padding, padding, (int) (padding * 1.5d));
            this.feedbackContainer.setElevation(ImageUtils.dpToPx(JalvoLiaSDK.customization.feedbackCustomization.elevation));
            // The outline follows the rounded background so the elevation shadow takes its shape,
            // while the next line leaves children unclipped.
            this.feedbackContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            this.feedbackContainer.setClipToOutline(false);
            this.feedbackContainer.requestLayout();
        }
        // Both fades act only on the text, 400 ms each, so one message change takes about 800 ms,
        // matching the delay in showMessage.
        this.fadeOutAnimator = ObjectAnimator.ofFloat(this.feedbackText, View.ALPHA, 0.0f);
        this.fadeOutAnimator.setDuration(400L);
        this.fadeOutAnimator.addListener(this.fadeOutListener);
        this.fadeInAnimator = ObjectAnimator.ofFloat(this.feedbackText, View.ALPHA, 1.0f);
        this.fadeInAnimator.setDuration(400L);
        // Height and maximum width come from the preview size in dp, scaled by the screen scale.
        float height = ImageUtils.dpToPx(ThemeStyler.getPreviewSize().height) * ThemeStyler.getScreenScale();
        float maxWidth = ImageUtils.dpToPx(ThemeStyler.getPreviewSize().width) * ThemeStyler.getScreenScale();
        this.feedbackText.getLayoutParams().height = (int) height;
        // Width is the relative share of the maximum width, never below twice the height and never
        // above the maximum; for example, height 60, maximum 300 and relative 0.3 give max(120,
        // 90) = 120, then min(120, 300) = 120.
        float relativeWidth = JalvoLiaSDK.customization.feedbackCustomization.relativeWidth;
        // A relative width of -1 means the full available width
        float width = Math.min(Math.max(height * 2.0f, maxWidth * (relativeWidth == -1.0f ? 1.0f : relativeWidth)), maxWidth);
        this.feedbackText.getLayoutParams().width = (int) width;
        this.feedbackText.requestLayout();
    }

    /**
     * Does nothing unless the current message is one of the two move-closer texts.
     */
    public final void startPulse() {
        boolean moveCloser = false;
        // True exactly when messageResId is move_phone_closer or move_phone_even_closer: a match
        // on the first makes the test true, otherwise the second is compared.
        if (this.messageResId != R.string.JalvoLia_feedback_move_phone_closer ? this.messageResId == R.string.JalvoLia_feedback_move_phone_even_closer : this.messageResId == R.string.JalvoLia_feedback_move_phone_closer) {
            moveCloser = true;
        }
        if (moveCloser) {
            // Scales the text to 115% about its centre and back, 800 ms each way, repeating until
            // showMessage cancels it.
            this.pulseAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            this.pulseAnimation.setDuration(800L);
            this.pulseAnimation.setRepeatMode(Animation.REVERSE);
            this.pulseAnimation.setRepeatCount(Animation.INFINITE);
            this.feedbackText.startAnimation(this.pulseAnimation);
        }
    }

    /**
     * Repeated values and values that arrive during the 800 ms delay are dropped; in the second
     * case currentFeedback keeps the older value, so the same feedback sent again after the delay
     * is accepted.
     */
    public final void setFeedback(FaceFeedback faceFeedback) {
        if (faceFeedback == this.currentFeedback || this.messageDelayActive) {
            return;
        }
        this.currentFeedback = faceFeedback;
        // Several values share one message; for example, all four off-centre values show
        // center_face, and showMessage ignores a switch between them because the resource id is
        // unchanged.
        if (faceFeedback == FaceFeedback.HOLD_STEADY) {
            showMessage(R.string.JalvoLia_feedback_hold_steady);
            return;
        }
        if (faceFeedback == FaceFeedback.MOVE_FACE_CLOSER) {
            showMessage(R.string.JalvoLia_feedback_move_phone_closer);
            return;
        }
        if (faceFeedback == FaceFeedback.MOVE_FACE_EVEN_CLOSER) {
            showMessage(R.string.JalvoLia_feedback_move_phone_even_closer);
            return;
        }
        if (faceFeedback == FaceFeedback.MOVE_FACE_FURTHER_AWAY) {
            showMessage(R.string.JalvoLia_feedback_move_phone_away);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_CENTERED_TOO_FAR_TOP) {
            showMessage(R.string.JalvoLia_feedback_center_face);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_CENTERED_TOO_FAR_BOTTOM) {
            showMessage(R.string.JalvoLia_feedback_center_face);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_CENTERED_TOO_FAR_LEFT) {
            showMessage(R.string.JalvoLia_feedback_center_face);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_CENTERED_TOO_FAR_RIGHT) {
            showMessage(R.string.JalvoLia_feedback_center_face);
            return;
        }
        if (faceFeedback == FaceFeedback.MOVE_FACE_AWAY_A_LITTLE) {
            showMessage(R.string.JalvoLia_feedback_move_phone_away);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_ROTATED_TOO_FAR_LEFT) {
            showMessage(R.string.JalvoLia_feedback_face_not_upright);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_ROTATED_TOO_FAR_RIGHT) {
            showMessage(R.string.JalvoLia_feedback_face_not_upright);
            return;
        }
        if (faceFeedback == FaceFeedback.FACE_NOT_FOUND) {
            showMessage(R.string.JalvoLia_feedback_face_not_found);
            return;
        }
        if (faceFeedback == FaceFeedback.MOVE_PHONE_TO_EYE_LEVEL) {
            showMessage(R.string.JalvoLia_feedback_move_phone_to_eye_level);
            return;
        }
        // A value not matched in this chain still updates currentFeedback but leaves the text as
        // it is.
        if (faceFeedback == FaceFeedback.FACE_NOT_LOOKING_STRAIGHT_AHEAD) {
            showMessage(R.string.JalvoLia_feedback_face_not_looking_straight_ahead);
        } else if (faceFeedback == FaceFeedback.USE_EVEN_LIGHTING) {
            showMessage(R.string.JalvoLia_feedback_use_even_lighting);
        }
    }

    private void showMessage(@StringRes int messageResId) {
        // Accepts a message only when no delay is active and its id differs from the last accepted
        // one.
        if (this.messageDelayActive || messageResId == this.messageResId) {
            return;
        }
        // Stored before the fade starts because the fade-out listener shows whatever id is stored
        // when the fade ends.
        this.messageResId = messageResId;
        this.messageDelayActive = true;
        this.fadeOutAnimator.start();
        // A running pulse is cancelled and the scale reset so the new text starts at normal size;
        // startPulse may add a new pulse afterwards.
        Animation animation = this.pulseAnimation;
        if (animation != null) {
            animation.cancel();
            this.pulseAnimation = null;
            this.feedbackText.setScaleX(1.0f);
            this.feedbackText.setScaleY(1.0f);
        }
        // Ignore further messages until the change has had time to show
        postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Runs on the view's main-thread queue, reopening setFeedback and showMessage to
                // new messages.
                FeedbackView.this.messageDelayActive = false;
            }
        }, 800L);
    }
}
