/*
 * Drives the upload-and-result screen. onCreateView scales every size from the screen width,
 * aspect ratio and a customization scale, styles the bar and texts, and starts an activity
 * indicator plus an optional head-start progress animation. During the upload the host calls
 * updateProgress and setProgressText, and each accepted progress value restarts a 60-second
 * timeout that otherwise reports onUploadTimeout to the activity. showResult or showResultMessage
 * sets the result text, fills the bar and chains into playResultAnimation, which swaps the
 * indicator for a result image, fades the progress area out and runs the caller's runnable about
 * two seconds later.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class ResultFragment extends Fragment {
    /**
     * Mutated copy of the custom looping indicator, set only when a custom indicator animation
     * resource is configured. It is cleared once the progress area has faded out, which also turns
     * any pending restart into a no-op.
     */
    AnimatedVectorDrawableCompat customActivityIndicatorDrawable;
    /**
     * Restart callback registered on the custom indicator, kept so it can be unregistered before
     * the indicator is stopped.
     */
    Animatable2Compat.AnimationCallback animationCallback;
    /**
     * Default animated indicator. It is created only on API 21+ when neither a custom animation
     * nor a custom static image applies, and it is stopped and cleared together with the custom
     * one.
     */
    AnimatedVectorDrawableCompat defaultActivityIndicatorDrawable;
    protected View backgroundView;
    protected ImageView activityIndicatorImage;
    protected ProgressBar uploadProgressBar;
    protected TextView resultTextView;
    protected RelativeLayout zoomResultContainer;
    protected ImageView resultAnimationBackground;
    protected ImageView resultAnimationForeground;
    protected RelativeLayout zoomResultLayout;
    protected LinearLayout devModeTagLayout;
    protected RelativeLayout progressBarLayout;
    /**
     * Animator currently driving the bar: first the 3-second head start from onCreateView, then
     * the fill in showResultMessage. Each new writer ends and nulls it first, so an older
     * animation does not keep overwriting a newer value.
     */
    protected ObjectAnimator progressAnimator;
    /**
     * Kept as a mutated copy of the progress bar resource, so its corner radii and colours can
     * change without altering other users of that resource.
     */
    private LayerDrawable progressDrawable;
    private TextView progressTextView;
    private FrameLayout resultFrame;
    private View rootView;
    private TextView devModeTagTextView;
    private ImageView devModeTagImageView;
    /**
     * Static, so one handler is shared by every instance. removeCallbacks with this instance's
     * timeoutRunnable only cancels this instance's own timer.
     */
    private static Handler mainHandler = new Handler();

    /**
     * Stores the check type in the arguments bundle, and onCreateView and showResultMessage read
     * it back from there. A fragment made without this factory has no arguments, so
     * getArguments().getBoolean would throw.
     */
    @NonNull
    static ResultFragment newInstance(boolean isIdentityCheck) {
        ResultFragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isIdentityCheck", isIdentityCheck);
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    /**
     * The timer starts at creation, before any view exists. Only showResultMessage cancels it
     * without posting it again; timeoutRunnable is an instance field, so it is already initialised
     * here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start the timeout; it is restarted whenever upload progress arrives
        mainHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Each view is looked up once here. The later methods use these fields, so they assume
        // onCreateView has already run.
        rootView = inflater.inflate(R.layout.jalvolia_results_fragment, container, false);
        this.activityIndicatorImage = rootView.findViewById(
                R.id.activityIndicatorImageView);
        this.uploadProgressBar = rootView.findViewById(R.id.uploadProgressBar);
        this.progressTextView = rootView.findViewById(R.id.progressTextView);
        this.resultTextView = rootView.findViewById(R.id.resultTextView);
        this.backgroundView = rootView.findViewById(R.id.zoomResultBackground);
        this.progressBarLayout = rootView.findViewById(R.id.progressBarLayout);
        this.zoomResultLayout = rootView.findViewById(R.id.zoomResultLayout);
        this.zoomResultContainer = rootView.findViewById(R.id.zoomResultContainer);
        this.resultAnimationBackground = rootView.findViewById(
                R.id.resultAnimationBackground);
        this.resultAnimationForeground = rootView.findViewById(
                R.id.resultAnimationForeground);
        this.resultFrame = rootView.findViewById(R.id.resultFrame);
        this.devModeTagLayout = rootView.findViewById(R.id.devModeTagLayout);
        this.devModeTagTextView = rootView.findViewById(R.id.devModeTagTextView);
        this.devModeTagImageView = rootView.findViewById(R.id.devModeTagImageView);
        // The tag appears only when the device check allows it, the customization enables it, and
        // the host package name contains neither of the two listed substrings. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (DeviceUtils.isDevModeTagAllowed(this.getActivity()) && JalvoLiaSDK.customization.devModeTagEnabled &&
                (!getActivity().getPackageName().contains("com.jalvolia.zoomlogin")
                && !getActivity().getPackageName().contains("om.jalvolia.photoidmatchtester"))) {
            /**
             * Scale factors relative to a 16:9 reference frame,
             * to help make consistent sizing of contents.
             */
            float longSideShortSideRatio = 1.7777778f;
            // Ratio of the screen's aspect ratio to 16:9. For example, a 2.0 screen gives 2.0 /
            // 1.7777778 ≈ 1.125, and a 16:9 screen gives exactly 1.
            float aspectRatioScale = CryptoConstants.getScreenAspectRatio() / longSideShortSideRatio;
            float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Screen width relative to a 340 dp reference, times the aspect factor. If dpToPx(340)
            // returns 1020 on a 1080 px wide 16:9 screen, widthScale is about 1.06. Every size
            // below is multiplied by it and by customizedScale.
            float widthScale = screenWidth / ImageUtils.dpToPx(340) * aspectRatioScale;

            float customizedScale = ThemeStyler.getScreenScale();

            // The typeface always comes from the default customization, even when the alternate
            // one is active, while the icon tint below follows the active customization.
            this.devModeTagTextView.setTypeface(JalvoLiaSDK.customization.resultScreenCustomization.messageFont);
            this.devModeTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f * widthScale * customizedScale);
            ThemeStyler.applyResultForegroundColor(devModeTagTextView);
            this.devModeTagImageView.setColorFilter((JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.foregroundColor, PorterDuff.Mode.SRC_IN);
            // Here the scaled size is cut to whole dp before conversion: 20 × 1.06 × 1 = 21.2
            // becomes 21 dp. The margins below instead scale the already converted pixel value.
            devModeTagImageView.getLayoutParams().height = (int) ImageUtils.dpToPx((int) (20.0f * widthScale * customizedScale));
            devModeTagImageView.getLayoutParams().width = (int) ImageUtils.dpToPx((int) (20.0f * widthScale * customizedScale));
            final RelativeLayout.LayoutParams devModeTagParams = (RelativeLayout.LayoutParams) devModeTagLayout.getLayoutParams();
            devModeTagParams.bottomMargin = (int) (ImageUtils.dpToPx(20) * widthScale * customizedScale);
            devModeTagParams.height = (int) (ImageUtils.dpToPx(30) * widthScale * customizedScale);
            devModeTagLayout.setLayoutParams(devModeTagParams);
            devModeTagLayout.requestLayout();
            // A click disables the tag and makes it unclickable before opening the page with
            // ACTION_VIEW, so further taps cannot start it again. The tag stays disabled for the
            // rest of this view's life.
            devModeTagLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    devModeTagLayout.setEnabled(false);
                    devModeTagLayout.setClickable(false);
                    Uri devModeURL = Uri.parse("https://dev.sdk-vendor.example/#/removing-development-mode-watermark");
                    final Intent devModeIntent = new Intent(Intent.ACTION_VIEW, devModeURL);
                    startActivity(devModeIntent);
                }
            });
            // Consumes every event and handles press feedback by hand. ACTION_DOWN dims the tag to
            // 0.4. A cancel, or any event more than 10 px past the right or bottom edge or left of
            // or above the view, restores full opacity. Only an ACTION_UP that passes those bounds
            // checks calls performClick. Because the bounds test comes first, lifting a finger
            // outside never clicks.
            devModeTagLayout.setOnTouchListener(new View.OnTouchListener() {
                public final boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        devModeTagLayout.setAlpha(0.4f);
                    } else if (
                         event.getAction() == MotionEvent.ACTION_CANCEL ||
                         event.getX() < 0 ||
                         event.getX() > devModeTagLayout.getWidth() + 10 ||
                         event.getY() < 0 ||
                         event.getY() > devModeTagLayout.getHeight() + 10) {
                        devModeTagLayout.setAlpha(1.0f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        devModeTagLayout.performClick();
                    }
                    return true;
                }
            });
            // Shown only after sizes, colours and listeners are all in place.
            this.devModeTagLayout.setVisibility(View.VISIBLE);
        }

            // The styler sets the background first; the alpha change below then acts on that
            // drawable.
            ThemeStyler.applyResultBackground(backgroundView);
        if (!getArguments().getBoolean("isIdentityCheck")) {
            // Only the face-scan screen forces a fully opaque background. For identity checks the
            // background keeps the alpha the styler gave it, and the identity failure path later
            // animates backgroundView's alpha to 1.
            backgroundView.getBackground().setAlpha(255);
        }

        /**
         * More scaling calculations.
         */
        float longSideShortSideRatio = 1.7777778f;
        // The same factors are recomputed for the rest of the view because the earlier ones are
        // local to the dev-mode block.
        float aspectRatioScale = CryptoConstants.getScreenAspectRatio() / longSideShortSideRatio;
        float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float widthScale = screenWidth / ImageUtils.dpToPx(340) * aspectRatioScale;

        float customizedScale = ThemeStyler.getScreenScale();

        // Clamps the customized factor to the range 0.5 to 2: 3.0 becomes 2, 0.2 becomes 0.5, and
        // 1.2 is kept.
        float animationScale = Math.min(Math.max(JalvoLiaSDK.customization.resultScreenCustomization.animationRelativeScale, 0.5f), 2f);
        // The indicator and the result frame share this square size. With animationScale 1,
        // widthScale 1.06, customizedScale 1 and dpToPx(80) returning 240, the result is
        // round(254.4) = 254 px.
        int dim = Math.round(ImageUtils.dpToPx(80) * animationScale * widthScale * customizedScale);
        resultFrame.getLayoutParams().height = dim;
        resultFrame.getLayoutParams().width = dim;

        // Tints the default result shapes with the active customization's colours.
        // playResultAnimation clears the background tint when a custom image or animation replaces
        // the default.
        resultAnimationBackground.setColorFilter(ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.resultAnimationBackgroundColor), PorterDuff.Mode.SRC_IN);
        resultAnimationForeground.setColorFilter(ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.resultAnimationForegroundColor), PorterDuff.Mode.SRC_IN);

        this.progressDrawable = (LayerDrawable)getResources().getDrawable(R.drawable.jalvolia_progress_bar);
        // Drawables loaded from one resource share state. Mutating this copy keeps the radius and
        // colour changes below from leaking into other bars using the same resource.
        progressDrawable.mutate();

        // The resource is expected to hold a GradientDrawable track as layer 0 and a ScaleDrawable
        // as layer 1. The ScaleDrawable wraps a LayerDrawable with fill and glow layers. Changing
        // that structure makes these casts throw ClassCastException.
        final GradientDrawable progressDrawableBacking = (GradientDrawable)progressDrawable.getDrawable(0);
        final ScaleDrawable progressScaleDrawable = (ScaleDrawable)progressDrawable.getDrawable(1);
        final Drawable progressDrawableLayers = progressScaleDrawable.getDrawable();
        final GradientDrawable progressDrawableFrontBar = (GradientDrawable)((LayerDrawable)progressDrawableLayers).findDrawableByLayerId(R.id.progressFill);
        final GradientDrawable progressDrawableHighlight = (GradientDrawable)((LayerDrawable)progressDrawableLayers).findDrawableByLayerId(R.id.progressGlow);
        // All three layers get the same radius, 3 dp scaled, so the track, fill and glow keep
        // matching rounded ends.
        progressDrawableBacking.setCornerRadius((int)(ImageUtils.dpToPx(3) * widthScale * customizedScale));
        progressDrawableFrontBar.setCornerRadius((int)(ImageUtils.dpToPx(3) * widthScale * customizedScale));
        progressDrawableHighlight.setCornerRadius((int)(ImageUtils.dpToPx(3) * widthScale * customizedScale));

        ThemeStyler.applyProgressTrackColor(uploadProgressBar, progressDrawableBacking);
        ThemeStyler.applyProgressFillColor(uploadProgressBar, progressDrawableFrontBar, progressDrawableHighlight);
        // The styled copy replaces the bar's own progress drawable.
        uploadProgressBar.setProgressDrawable(progressDrawable);

        LinearLayout.LayoutParams progressBarParams = (LinearLayout.LayoutParams)this.uploadProgressBar.getLayoutParams();
        // For example, if dpToPx(6) is 18 and the combined scale is 1.06, the bar is (int) 19.08 =
        // 19 px tall.
        progressBarParams.height = (int)(ImageUtils.dpToPx(6) * widthScale * customizedScale);
        progressBarParams.topMargin = (int)(ImageUtils.dpToPx(25) * widthScale * customizedScale);
        uploadProgressBar.setLayoutParams(progressBarParams);

        ThemeStyler.applyResultForegroundColor(progressTextView);
        ThemeStyler.applyResultForegroundColor(resultTextView);

        progressTextView.setTypeface(JalvoLiaSDK.customization.resultScreenCustomization.messageFont);
        resultTextView.setTypeface(JalvoLiaSDK.customization.resultScreenCustomization.messageFont);

        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressTextView.setLetterSpacing(JalvoLiaSDK.customization.resultScreenCustomization.messageTextSpacing);
            resultTextView.setLetterSpacing(JalvoLiaSDK.customization.resultScreenCustomization.messageTextSpacing);
        }

        // The upload message depends on the flag from newInstance: ID scan text for identity
        // checks, face scan text otherwise.
        if(getArguments().getBoolean("isIdentityCheck")) {
            TextResources.setText(progressTextView, R.string.JalvoLia_result_idscan_upload_message);
        } else {
            TextResources.setText(progressTextView, R.string.JalvoLia_result_facescan_upload_message);
        }
        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.resultScreenCustomization.messageTextSize * widthScale * customizedScale);
        resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.resultScreenCustomization.messageTextSize * widthScale * customizedScale);

        LinearLayout.LayoutParams progressTextParams = (LinearLayout.LayoutParams)this.progressTextView.getLayoutParams();
        progressTextParams.topMargin = (int)(ImageUtils.dpToPx(15) * widthScale * customizedScale);
        progressTextParams.leftMargin = (int)(ImageUtils.dpToPx(20) * widthScale * customizedScale);
        progressTextParams.rightMargin = (int)(ImageUtils.dpToPx(20) * widthScale * customizedScale);
        progressTextView.setLayoutParams(progressTextParams);

        LinearLayout.LayoutParams resultParams = (LinearLayout.LayoutParams)resultTextView.getLayoutParams();
        resultParams.topMargin = (int)(ImageUtils.dpToPx(15) * widthScale * customizedScale);
        resultParams.leftMargin = (int)(ImageUtils.dpToPx(20) * widthScale * customizedScale);
        resultParams.rightMargin = (int)(ImageUtils.dpToPx(20) * widthScale * customizedScale);
        resultTextView.setLayoutParams(resultParams);

        // The indicator uses the same square size as the result frame, so the result image appears
        // where the indicator was.
        final ViewGroup.LayoutParams resultAnimationLayoutParams = this.activityIndicatorImage.getLayoutParams();
        resultAnimationLayoutParams.height = dim;
        resultAnimationLayoutParams.width = dim;
        this.activityIndicatorImage.setLayoutParams(resultAnimationLayoutParams);

        // Uses the alternate customization's static image only when it is active and non-zero. For
        // example, if the alternate is active with 0 and the default sets an image, the default
        // image is used.
        int customActivityIndicatorImage = JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.resultScreenCustomization.customActivityIndicatorImage != 0 ?
                JalvoLiaSDK.alternateCustomization.resultScreenCustomization.customActivityIndicatorImage : JalvoLiaSDK.customization.resultScreenCustomization.customActivityIndicatorImage;
        // Unlike the static image, this has no fallback: if the active alternate customization
        // leaves it 0, no custom animation is used even when the default sets one.
        final int customAnimation = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.customActivityIndicatorAnimation;

        if (customAnimation != 0) {
            AnimatedVectorDrawableCompat customIndicator = AnimatedVectorDrawableCompat.create(this.getActivity(), customAnimation);
            assert customIndicator != null;
            // Mutated so starting and stopping this copy does not affect other drawables from the
            // same resource. If create returned null, the mutate call would throw.
            this.customActivityIndicatorDrawable = (AnimatedVectorDrawableCompat)customIndicator.mutate();
        }

        // The custom animation is used only on API 21+. Below that, or without one, a custom
        // static image is spun instead. Failing that, API 21+ gets the default animated indicator,
        // and older devices show no indicator at all.
        if(this.customActivityIndicatorDrawable == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (customActivityIndicatorImage != 0) {
                this.activityIndicatorImage.setImageResource(customActivityIndicatorImage);
                // Clears any earlier view animation before the new rotation is started.
                this.activityIndicatorImage.clearAnimation();
                this.activityIndicatorImage.setVisibility(View.VISIBLE);
                // Pivots of 0.5, 0.5 relative to self spin the image about its center. Linear
                // timing with infinite repeats keeps the speed constant across repeats. The period
                // comes from the current customization even when the alternate one is active.
                RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.setDuration(JalvoLiaSDK.customization.resultScreenCustomization.customActivityIndicatorRotationInterval);
                rotation.setRepeatCount(Animation.INFINITE);
                this.activityIndicatorImage.startAnimation(rotation);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Posted to the main looper, so the default indicator is built after onCreateView
                // has returned.
                new Handler(Looper.getMainLooper()).post(new FragmentRunnable(this) {
                    @Override
                    public final void onFragmentReady() {
                        AnimatedVectorDrawableCompat defaultIndicator = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.jalvolia_animated_activity_indicator_vector_drawable);
                        assert defaultIndicator != null;
                        defaultActivityIndicatorDrawable = (AnimatedVectorDrawableCompat)defaultIndicator.mutate();
                        // The tint applies to the default indicator only; the custom animated
                        // indicator is shown without a colour filter.
                        activityIndicatorImage.setColorFilter((JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.activityIndicatorColor, PorterDuff.Mode.SRC_IN);
                        activityIndicatorImage.setImageDrawable(defaultActivityIndicatorDrawable);
                        defaultActivityIndicatorDrawable.start();
                        activityIndicatorImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            // Posting defers setting and starting the custom indicator until after onCreateView
            // returns; the same handler is reused for restarts.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new FragmentRunnable(this) {
                @Override
                public final void onFragmentReady() {
                    activityIndicatorImage.setImageDrawable(customActivityIndicatorDrawable);
                    // Restart the custom indicator each time it ends
                    animationCallback = new Animatable2Compat.AnimationCallback() {
                        // The restart is posted rather than run inside the callback. It is skipped
                        // once playResultAnimation has cleared the field.
                        public final void onAnimationEnd(Drawable drawable) {
                            handler.post(new FragmentRunnable(ResultFragment.this) {
                                @Override
                                public final void onFragmentReady() {
                                    if (customActivityIndicatorDrawable == null) {
                                        return;
                                    }
                                    customActivityIndicatorDrawable.start();
                                }
                            });
                        }
                    };
                    customActivityIndicatorDrawable.registerAnimationCallback(animationCallback);
                    customActivityIndicatorDrawable.start();
                }
            });
            // Made visible at once, even though its drawable is only set by the posted runnable.
            activityIndicatorImage.setVisibility(View.VISIBLE);
        }

        // Gives the bar a head start before real progress arrives; with the bar hidden there is no
        // head start.
        if(JalvoLiaSDK.customization.resultScreenCustomization.showUploadProgressBar) {
            uploadProgressBar.setVisibility(View.VISIBLE);
            getActivity().runOnUiThread(new FragmentRunnable(this) {
                @Override
                public final void onFragmentReady() {
                    // ObjectAnimator drives setProgress from the current value to 3000 over 3
                    // seconds. updateProgress ends it as soon as a real value would move the bar
                    // further.
                    progressAnimator = ObjectAnimator.ofInt(uploadProgressBar, "progress", uploadProgressBar.getProgress(), 3000);
                    progressAnimator.setDuration(3000);
                    progressAnimator.start();
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so the text below does not shift.
            uploadProgressBar.setVisibility(View.INVISIBLE);
        }

        getActivity().runOnUiThread(new FragmentRunnable(this) {
            @Override
            public final void onFragmentReady() {
                // The ViewPropertyAnimator starts by itself on the next frame and brings the whole
                // result container to full opacity over 800 ms.
                zoomResultContainer.animate().alpha(1.0f).setDuration(800).setStartDelay(0).setInterpolator(
                        new DecelerateInterpolator());
            }
        });

        return rootView;
    }

    /**
     * Called by the host to update the status line during upload. It does nothing before
     * onCreateView has run.
     */
    final void setProgressText(String string) {
        if (progressTextView == null) {
            return;
        }
        // Leave the text alone once the upload is nearly complete
        if (this.uploadProgressBar != null && ((float)this.uploadProgressBar.getProgress() / this.uploadProgressBar.getMax()) >= 0.9) {
            return;
        }
        progressTextView.setText(string);
    }

    /**
     * Maps an upload fraction from 0 to 1 onto the bar, only ever moving it forward, and restarts
     * the timeout when the value is accepted.
     */
    final void updateProgress(float progress) {
        if (this.uploadProgressBar == null) {
            return;
        }
        float currentProgressPercent = ((float)this.uploadProgressBar.getProgress() / this.uploadProgressBar.getMax());
        // Rejects values above 1, and values not ahead of the bar's current fraction. These early
        // returns also skip the timeout restart, so repeated stale values do not keep the upload
        // alive.
        if(!(progress <= 1 && currentProgressPercent < progress)) {
            return;
        }
        // Cancel any existing animation and update the progress bar based on the callback value for upload progress
        float progressBarUpdateValue = progress * 10000 - 1000;
        // The value is progress × 10000 − 1000: 0.5 gives 4000, and 0.05 gives −500. −500 is not
        // above the current value, so the bar stays put, though the timeout is still restarted
        // below.
        if (progressBarUpdateValue > this.uploadProgressBar.getProgress()) {
            if (this.progressAnimator != null) {
                // end() jumps the head-start animation to its final value before the new value is
                // set, so the animator cannot later write an older value.
                this.progressAnimator.end();
                this.progressAnimator = null;
            }
            // The animated setProgress overload exists only from API 24; older devices jump
            // straight to the value.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.uploadProgressBar.setProgress(Math.round(progressBarUpdateValue), true);
            } else {
                this.uploadProgressBar.setProgress(Math.round(progressBarUpdateValue));
            }
        }

        // Restart the timeout clock every time we get progress
        mainHandler.removeCallbacks(timeoutRunnable);
        // The countdown runs a full 60 seconds again from this update.
        mainHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    // Shows the result with the default message and runs the runnable once the
    // result UI has been displayed
    final void showResult(boolean success, @NonNull Runnable runnable) {
        // Passing null selects the default texts in showResultMessage.
        showResultMessage(success, null, runnable);
    }

    /**
     * Sets the result text, animates the bar to full over 500 ms, then plays the result and
     * finally calls runnable. message is used only for a failed identity check.
     */
    final void showResultMessage(final boolean success, @Nullable String message, @NonNull final Runnable runnable) {
        // The timer is cancelled before the detached check, so a result arriving after detachment
        // still stops the timeout.
        mainHandler.removeCallbacks(timeoutRunnable);
        if (getActivity() == null) {
            return;
        }
        // A non-null static override replaces the success string from resources.
        String successMessage = JalvoLiaCustomization.overrideResultScreenSuccessMessage == null ? TextResources.getString(R.string.JalvoLia_result_success_message) : JalvoLiaCustomization.overrideResultScreenSuccessMessage;
        // Only a failed identity check gets a failure text, either the given message or the
        // resource default. Every other case, including a face-scan failure, sets the success
        // text.
        if(getArguments().getBoolean("isIdentityCheck") && !success) {
            if (message == null) {
                TextResources.setText(resultTextView, R.string.JalvoLia_result_idscan_unsuccess_message);
            } else {
                resultTextView.setText(message);
            }
        } else {
            resultTextView.setText(successMessage);
        }
        getActivity().runOnUiThread(new FragmentRunnable(this) {
            @Override
            public final void onFragmentReady() {
                // Cancel any existing animation
                if (progressAnimator != null) {
                    progressAnimator.end();
                    progressAnimator = null;
                }
                // Animates to 100000, which setProgress clamps to the bar's maximum if that is
                // lower. The listener continues the sequence when the fill ends.
                progressAnimator = ObjectAnimator.ofInt(uploadProgressBar, "progress", uploadProgressBar.getProgress(), 100000);
                progressAnimator.setDuration(500);
                progressAnimator.addListener(new ResultAnimatorListener());
                progressAnimator.start();
            }

            // Serves both as the fill's end listener and as the Runnable handed to
            // playResultAnimation on success, so that path calls runnable through run().
            class ResultAnimatorListener extends AnimatorListenerAdapter implements Runnable {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    // Success always goes through the result animation; failures split by check
                    // type below.
                    if(success) {
                        playResultAnimation(true, this);
                    } else {
                        if(getArguments().getBoolean("isIdentityCheck")) {
                            // An identity failure shows the failure animation. Afterwards it calls
                            // runnable first, then fades the result container out and the
                            // background to full opacity over 600 ms.
                            playResultAnimation(false, new FragmentRunnable(ResultFragment.this) {
                                @Override
                                public final void onFragmentReady() {
                                    runnable.run();
                                    zoomResultContainer.animate().alpha(0.0f).setDuration(600).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
                                    backgroundView.animate().alpha(1.0f).setDuration(600).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
                                }
                            });
                        } else {
                            // A face-scan failure skips the result animation. It fades the
                            // container out, hides it and then calls runnable.
                            final FragmentRunnable runnableAfterAnimation = new FragmentRunnable(ResultFragment.this) {
                                @Override
                                public final void onFragmentReady() {
                                    runnable.run();
                                }
                            };

                            final ResultFragment fragment = ResultFragment.this;
                            Activity activity = fragment.getActivity();
                            if(activity != null) {
                                activity.runOnUiThread(new FragmentRunnable(fragment) {
                                    @Override
                                    public final void onFragmentReady() {
                                        // Fades from the container's current alpha to 0 over 800
                                        // ms.
                                        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(zoomResultContainer, "alpha", zoomResultContainer.getAlpha(), 0f);
                                        fadeOutAnimator.setDuration(800);
                                        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public final void onAnimationEnd(Animator animation) {
                                                // Posted so that hiding the container and calling
                                                // runnable happen after the animator's end callback
                                                // has returned.
                                                new Handler().post(new FragmentRunnable(fragment) {
                                                    @Override
                                                    public final void onFragmentReady() {
                                                        if(zoomResultContainer != null) {
                                                            // GONE removes the container from layout once it is
                                                            // invisible.
                                                            zoomResultContainer.setVisibility(View.GONE);
                                                        }
                                                        if(runnableAfterAnimation != null) {
                                                            runnableAfterAnimation.run();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        fadeOutAnimator.start();
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public final void run() {
                    // Lets playResultAnimation finish the success path by calling the caller's
                    // runnable.
                    runnable.run();
                }
            }
        });
    }

    /**
     * Chooses among a custom animated result, a custom background image, a custom static image and
     * the default shapes, based on API level and the active customization. It then cross-fades
     * from the progress area and calls runnable 2 seconds after the fade-out ends. It does nothing
     * if the fragment is detached.
     */
    final void playResultAnimation(final boolean success, final @NonNull Runnable runnable) {
        if (getActivity() == null) {
            return;
        }

        // Follows the same fallback as the indicator: the alternate's image when it is active and
        // non-zero, else the default's image for the same outcome.
        final int backgroundImage = success ?
                JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.resultScreenCustomization.resultAnimationSuccessBackgroundImage != 0 ? JalvoLiaSDK.alternateCustomization.resultScreenCustomization.resultAnimationSuccessBackgroundImage : JalvoLiaSDK.customization.resultScreenCustomization.resultAnimationSuccessBackgroundImage :
                JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.resultScreenCustomization.resultAnimationUnsuccessBackgroundImage != 0 ? JalvoLiaSDK.alternateCustomization.resultScreenCustomization.resultAnimationUnsuccessBackgroundImage : JalvoLiaSDK.customization.resultScreenCustomization.resultAnimationUnsuccessBackgroundImage;
        final boolean hasBackgroundImage = backgroundImage != 0;

        final int foregroundVectorResId = success ? R.drawable.jalvolia_animated_success_foreground : R.drawable.jalvolia_animated_unsuccess_foreground;
        final int customAnimation = success ? (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.customResultAnimationSuccess : (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.customResultAnimationUnsuccess;
        // Custom animated results apply only on API 21+ and custom static images only below it, so
        // at most one of these two flags is true.
        final boolean useVectorAnimation = customAnimation != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        final int staticImage = success ? (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.customStaticResultAnimationSuccess : (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.customStaticResultAnimationUnsuccess;
        final boolean useStaticImage = staticImage != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

        // Any custom result removes the default background shape and its tint, so the tinted
        // default does not show behind or colour the custom image.
        if (hasBackgroundImage || useVectorAnimation || useStaticImage) {
            resultAnimationBackground.setImageDrawable(null);
            resultAnimationBackground.clearColorFilter();
            resultAnimationBackground.invalidate();
        }

        getActivity().runOnUiThread(new FragmentRunnable(this) {
            @Override
            public final void onFragmentReady() {
                // The layout is made visible here at its current alpha; the fade-in below brings
                // it to 1.
                zoomResultLayout.setVisibility(View.VISIBLE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(useVectorAnimation) {
                        // Custom animations keep their own colours, so the foreground tint from
                        // onCreateView is removed.
                        resultAnimationForeground.clearColorFilter();
                        resultAnimationForeground.invalidate();
                        AnimatedVectorDrawableCompat customResultAnimation = AnimatedVectorDrawableCompat.create(getActivity(), customAnimation);
                        assert customResultAnimation != null;
                        // A fresh mutated copy per call lets the animation start from the
                        // beginning each time.
                        customResultAnimation = (AnimatedVectorDrawableCompat)customResultAnimation.mutate();
                        resultAnimationForeground.setImageDrawable(customResultAnimation);
                        ((AnimatedVectorDrawableCompat)resultAnimationForeground.getDrawable()).start();
                    } else {
                        if(hasBackgroundImage) {
                            // A custom background image is reset to transparent instantly, then
                            // faded in over a second without any scale pop.
                            resultAnimationBackground.setImageResource(backgroundImage);
                            resultAnimationBackground.animate().alpha(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(0).setStartDelay(0).start();
                            resultAnimationBackground.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(1000).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
                        } else {
                            // Without a custom background image, the default animated background
                            // plays under the default foreground.
                            AnimatedVectorDrawableCompat backgroundAnimation = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.jalvolia_animated_result_background);
                            assert backgroundAnimation != null;
                            backgroundAnimation = (AnimatedVectorDrawableCompat)backgroundAnimation.mutate();
                            resultAnimationBackground.setImageDrawable(backgroundAnimation);
                            ((AnimatedVectorDrawableCompat)resultAnimationBackground.getDrawable()).start();
                        }
                        // The default foreground keeps the tint set in onCreateView; success and
                        // failure use different shapes.
                        AnimatedVectorDrawableCompat vectorDrawableForeground = AnimatedVectorDrawableCompat.create(getActivity(), foregroundVectorResId);
                        assert vectorDrawableForeground != null;
                        vectorDrawableForeground = (AnimatedVectorDrawableCompat)vectorDrawableForeground.mutate();
                        resultAnimationForeground.setImageDrawable(vectorDrawableForeground);
                        ((AnimatedVectorDrawableCompat)resultAnimationForeground.getDrawable()).start();
                    }
                } else {
                    // On older devices a custom static image replaces only the foreground; the
                    // background was already cleared above.
                    if(useStaticImage) {
                        resultAnimationForeground.clearColorFilter();
                        resultAnimationForeground.invalidate();
                        resultAnimationForeground.setImageDrawable(null);
                        resultAnimationForeground.setImageResource(staticImage);
                    } else {
                        // Without a custom static image, the background is the custom image if
                        // set, else the default shape, and the foreground is the default shape for
                        // the outcome.
                        if(hasBackgroundImage) {
                            resultAnimationBackground.setImageResource(backgroundImage);
                        } else {
                            resultAnimationBackground.setImageResource(R.drawable.jalvolia_static_result_background_vector_drawable);
                        }
                        resultAnimationForeground.setImageDrawable(null);

                        if (success) {
                            resultAnimationForeground.setImageResource(R.drawable.jalvolia_static_success_foreground_vector_drawable);
                        } else {
                            resultAnimationForeground.setImageResource(R.drawable.jalvolia_static_unsuccess_foreground_vector_drawable);
                        }
                    }

                    // Both images snap to half size and transparent, then pop to full size over a
                    // second. OvershootInterpolator briefly passes 1.0 before settling.
                    resultAnimationBackground.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(0).setStartDelay(0).start();
                    resultAnimationBackground.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(1000).setStartDelay(0).setInterpolator(new OvershootInterpolator()).start();
                    resultAnimationForeground.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(0).setStartDelay(0).start();
                    resultAnimationForeground.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(1000).setStartDelay(0).setInterpolator(new OvershootInterpolator()).start();
                }
                // Fade out the progress bar stuff
                ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(progressBarLayout, "alpha", progressBarLayout.getAlpha(), 0f);
                // Both fades run 800 ms from the current alphas, so the result layout fades in
                // while the progress area fades out.
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(zoomResultLayout, "alpha", zoomResultLayout.getAlpha(), 1f);
                fadeInAnimator.setDuration(800);
                fadeOutAnimator.setDuration(800);

                // Once the progress bar has faded out, stop the activity indicator and show the result text
                fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // The callback is unregistered before stopping, and the field is nulled so
                        // any restart already posted returns early.
                        if (customActivityIndicatorDrawable != null && animationCallback != null) {
                            customActivityIndicatorDrawable.unregisterAnimationCallback(animationCallback);
                            customActivityIndicatorDrawable.stop();
                            customActivityIndicatorDrawable = null;
                            animationCallback = null;
                        }
                        // The default indicator has no callback, so it only needs stopping and
                        // clearing.
                        if (defaultActivityIndicatorDrawable != null) {
                            defaultActivityIndicatorDrawable.stop();
                            defaultActivityIndicatorDrawable = null;
                        }
                        // The result text fades in over 500 ms, and runnable runs 2 seconds after
                        // that fade begins.
                        resultTextView.animate().alpha(1.0f).setDuration(500).setStartDelay(0).start();
                        new Handler().postDelayed(new FragmentRunnable(ResultFragment.this) {
                            @Override
                            public final void onFragmentReady() {
                                runnable.run();
                            }
                        }, 2000);
                    }
                });
                fadeInAnimator.start();
                fadeOutAnimator.start();
            }
        });
    }


    /**
     * Posted in onCreate and restarted by every accepted progress update. If it fires, the host
     * activity is told the upload timed out.
     */
    private final FragmentRunnable timeoutRunnable = new FragmentRunnable(this) {
        @Override
        public final void onFragmentReady() {
            // The host activity must implement FragmentActivityCallback; otherwise this cast
            // throws ClassCastException when the timer fires.
            final FragmentActivityCallback activity = (FragmentActivityCallback) ResultFragment.this.getActivity();
            if(activity != null) {
                activity.onUploadTimeout();
            }
        }
    };

}
