/*
 * Shows a dialog-style guidance screen for a session: it inflates the dialog layout, styles its
 * texts and buttons from the SDK customization, fades the content in, and routes taps on the back
 * and action buttons to abstract hooks that subclasses implement. When the hosting activity has
 * session images and permission is granted, it also schedules the pre-session steps on a
 * main-looper handler: SessionStarter registers a SessionListener with IdImages, LightModeProbe
 * builds a LightModeDetector through a RunnableTask on the AsyncTask thread pool,
 * FaceExpressionStarter starts it, and LightModeTimeout advances the stage if detection stalls.
 * These helpers read and write this fragment's fields directly, so renaming or reordering those
 * fields affects them too.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

@SuppressLint({"NewApi"})
abstract class SessionDialogFragment extends Fragment {
    // Created and registered by SessionStarter; SessionListener.onDismissed unregisters it from
    // IdImages and sets this back to null.
    @Nullable IdImages.MessageListener sessionListener;
    // Assigned by LightModeProbe on the thread pool, started by FaceExpressionStarter only if it
    // is already set by then, and stopped and cleared in SessionListener.onDismissed.
    @Nullable LightModeDetector lightModeDetector;
    // Once the lighting mode is known, the session moves on to face expression detection.
    final @SuppressWarnings("WeakerAccess") LightModeDetector.Listener lightModeCallback =
            new LightModeDetector.Listener() {
                @Override public final void onLightModeDetected() {
                    FragmentActivityCallback activity;
                    IdImages idImages;
                    // IdImages is looked up through the activity each time rather than cached, so
                    // a detached fragment simply skips the stage update.
                    if ((idImages = (activity = (JalvoLiaSessionActivity) SessionDialogFragment.this.getActivity()) != null ? activity.idImages : null) != null) {
                        idImages.zoomSessionStage = ZoomSessionStage.DETECTING_FACE_EXPRESSION;
                    }

                    JalvoLiaSessionActivity sessionActivity;
                    if ((sessionActivity = (JalvoLiaSessionActivity) SessionDialogFragment.this.getActivity()) != null) {
                        // While this static flag stays set, startLightModeDetection skips
                        // detection entirely and moves straight to face expression detection.
                        JalvoLiaSDK.lightModeDetected = true;
                        FlagStore.setFlag("fnkey_ZOOMSDK_LIGHTINGMODE", 0);
                        FlagStore.clearFlags();

                        // The finishing runnable is queued on the activity's UI thread after the
                        // FlagStore calls, and only while the fragment still has an activity.
                        sessionActivity.runOnUiThread(new LightModeFinishedRunnable(sessionActivity));
                    }
                }
            };
    protected ImageView backButton;
    protected IdentityButton actionButton;
    protected AnimatedOvalView backgroundView;
    protected ViewGroup foregroundLayout;
    protected TextView headerView;
    protected ImageView imageView;
    protected TextView subtextView;
    protected RelativeLayout guidanceTransitionView;
    protected ViewGroup bottomLayout;
    // Set in onCreateView; onPause and setupViews use it without a null check, so both expect the
    // view to exist.
    @SuppressWarnings("NotNullFieldNotInitialized") private View rootView;
    // Main-looper handler carrying the delayed pre-session tasks; a new one is created on each
    // startLightModeDetection call.
    private Handler handler;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @MainThread @CallSuper @Override public void onPause() {
        super.onPause();

        rootView.removeCallbacks(null);

        // cancel() also delivers onAnimationEnd, so a pending fadeOutThen action runs at pause
        // time instead of being dropped.
        if (currentAnimatorSet != null) {
            currentAnimatorSet.cancel();
        }
    }

    // Set only by the action button click; until then the exit transition falls back to the
    // default animator.
    @Nullable protected Animator exitAnimator;
    // The most recent set started by fadeOutThen; only this one is cancelled in onPause.
    @Nullable private AnimatorSet currentAnimatorSet;

    // On exit, returns the 1000 ms alpha fade from 1 to 0 prepared by the action button click when
    // one exists; entering always uses the default.
    @Override public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        return !enter && exitAnimator != null ? exitAnimator : super.onCreateAnimator(transit, enter, nextAnim);
    }

    private TextView text1View;
    private TextView text2View;
    private TextView text3View;
    private TextView text4View;
    // Guards the global-layout listener so button sizing and the fade-in happen once per fragment
    // instance.
    private boolean layoutApplied = false;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.jalvolia_dialog_fragment, container, false);
        return rootView;
    }

    // Container of the center content; it starts transparent and fades in together with the
    // buttons.
    protected View centerContentView;

    @CallSuper
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        centerContentView = view.findViewById(R.id.centerContentView);
        backgroundView = (AnimatedOvalView)view.findViewById(R.id.zoomDialogBackground);
        bottomLayout = (ViewGroup)view.findViewById(R.id.bottomLayout);
        foregroundLayout = (ViewGroup)view.findViewById(R.id.zoomDialogForeground);
        backButton = (ImageView)view.findViewById(R.id.backButton);
        subtextView = (TextView)view.findViewById(R.id.zoomDialogIconSubtext);
        imageView = (ImageView)view.findViewById(R.id.zoomDialogImage);
        headerView = (TextView)view.findViewById(R.id.zoomDialogHeader);
        text1View = (TextView)view.findViewById(R.id.zoomDialogText1);
        text2View = (TextView)view.findViewById(R.id.zoomDialogText2);
        text3View = (TextView)view.findViewById(R.id.zoomDialogText3);
        text4View = (TextView)view.findViewById(R.id.zoomDialogText4);
        actionButton = (IdentityButton)view.findViewById(R.id.zoomDialogActionButton);
        guidanceTransitionView = (RelativeLayout)view.findViewById(R.id.guidanceTransitionView);

        JalvoLiaSessionActivity activity = (JalvoLiaSessionActivity) getActivity();
        FragmentActivityCallback activity1;
        // Detection is scheduled only when the activity exists, has IdImages and its permission
        // state is GRANTED; otherwise the views are still set up but no session tasks are posted.
        if (((activity1 = (JalvoLiaSessionActivity) getActivity()) != null ? activity1.idImages : null) != null &&
                activity != null &&
                activity.getPermissionState() == FragmentActivityCallback.PermissionState.GRANTED) {
            // Runs before setupViews, but the main-thread tasks it posts are all delayed, so they
            // run after setupViews has bound the buttons and drawables.
            startLightModeDetection(activity);
        }

        setupViews();
    }

    // Schedules the pre-session steps: SessionStarter after 20 ms, then, unless light mode was
    // already detected, FaceExpressionStarter after 185 ms plus, when IdImages exists, a
    // LightModeProbe on the thread pool and a 2000 ms LightModeTimeout. The context is handed to
    // SessionStarter for IdImages.canStart.
    protected final void startLightModeDetection(@NonNull final Context context) {
        JalvoLiaSessionActivityImpl activity;
        if ((activity = (JalvoLiaSessionActivity) getActivity()) != null) {
            // Marks the activity's processing state before any pre-session task is posted.
            activity.processingState = JalvoLiaSessionActivityImpl.PhoenixProcessingState.PRE_SESSION_STARTED;
        }

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SessionStarter(this, this,
                context), 20L);

        // The probe and the timeout are scheduled only when IdImages exists; the face expression
        // starter is posted either way and checks for IdImages itself.
        if (!JalvoLiaSDK.lightModeDetected) {
            FragmentActivityCallback activity1;
            if (((activity1 = (JalvoLiaSessionActivity) getActivity()) != null ? activity1.idImages : null) != null) {
                FragmentActivityCallback activity2;
                ((activity2 = (JalvoLiaSessionActivity) getActivity()) != null ? activity2.idImages : null).zoomSessionStage = ZoomSessionStage.DETECTING_LIGHT_MODE;
                if (getActivity() != null) {
                    // The probe only builds the detector; FaceExpressionStarter starts it later,
                    // and skips light-mode detection if the probe has not assigned it by then.
                    new RunnableTask(new LightModeProbe(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                // Falls back to face expression detection if light mode detection has not finished in time.
                handler.postDelayed(new LightModeTimeout(this, this), 2000L);
            }
            // Both this and the timeout use the same handler, so at 185 ms this always runs before
            // the 2000 ms timeout.
            handler.postDelayed(new FaceExpressionStarter(this, this), 185L);
        }
        else {
            // Light mode was detected earlier, so no probe, timeout or starter is scheduled and
            // the stage goes straight to face expression detection.
            FragmentActivityCallback activity1;
            if (((activity1 = (JalvoLiaSessionActivity) getActivity()) != null ? activity1.idImages : null) != null) {
                FragmentActivityCallback activity2;
                ((activity2 = (JalvoLiaSessionActivity) getActivity()) != null ? activity2.idImages : null).zoomSessionStage = ZoomSessionStage.DETECTING_FACE_EXPRESSION;
            }
        }
    }

    // Updates the cancel button image and, when the alternate customization is active, animates
    // the action button from the primary to the alternate colors and applies the alternate
    // highlight colors at once; it always ends with onCustomizationApplied. It recolors the button
    // drawables created in setupViews, so it expects setupViews to have run first.
    public void applyCustomization() {
        if (JalvoLiaSDK.customization.cancelButtonCustomization.buttonLocation != JalvoLiaCancelButtonCustomization.ButtonLocation.DISABLED) {
            backButton.setImageResource(ThemeStyler.getCancelButtonImage());
        }
        if (JalvoLiaSDK.isAlternateCustomizationActive()) {
            // Animates the action button from the default to the alternate customization colors.
            final class ButtonColorTransition extends FragmentRunnable implements ValueAnimator.AnimatorUpdateListener {
                ButtonColorTransition(Fragment fragment) {
                    super(fragment);
                }

                /**
                 * Text, background and border each get their own 1000 ms ArgbEvaluator animator;
                 * start colors come from the primary customization, and end colors are resolved
                 * again here, so they equal the primary ones if the alternate is no longer active
                 * when this runs.
                 */
                @MainThread @Override public final void onFragmentReady() {
                    if (actionButton != null) {
                        Integer startTextColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), JalvoLiaSDK.customization.guidanceCustomization.buttonTextNormalColor);
                        Integer endTextColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
                        ValueAnimator animator;
                        (animator = ValueAnimator.ofObject(new ArgbEvaluator(), startTextColor, endTextColor)).setDuration(1000L);
                        // The text color animator reports to this class's own onAnimationUpdate
                        // below.
                        animator.addUpdateListener(this);
                        animator.start();

                        Integer startBackgroundColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), JalvoLiaSDK.customization.guidanceCustomization.buttonBackgroundNormalColor);
                        Integer endBackgroundColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundNormalColor);
                        ValueAnimator animator1;
                        (animator1 = ValueAnimator.ofObject(new ArgbEvaluator(), startBackgroundColor, endBackgroundColor)).setDuration(1000L);
                        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @MainThread @Override public final void onAnimationUpdate(ValueAnimator animator) {
                                // Updates stop once the fragment is detached, so animators still
                                // running after removal leave the button alone.
                                if (actionButton == null || !SessionDialogFragment.this.isAdded()) { return; }
                                ThemeStyler.applyButtonColor(SessionDialogFragment.this.getActivity(), actionButton, buttonBackground, ((Integer)animator.getAnimatedValue()));
                            }
                        });
                        animator1.start();

                        Integer startBorderColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), JalvoLiaSDK.customization.guidanceCustomization.buttonBorderColor);
                        Integer endBorderColor = ThemeStyler.resolveColor(SessionDialogFragment.this.getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBorderColor);
                        ValueAnimator borderAnimator;
                        (borderAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startBorderColor, endBorderColor)).setDuration(1000L);
                        borderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @MainThread @Override public final void onAnimationUpdate(ValueAnimator animator) {
                                if (actionButton == null || !SessionDialogFragment.this.isAdded()) { return; }
                                // Border width is rounded to whole pixels while the corner radius
                                // stays a float; both are dp values scaled by the screen scale.
                                ThemeStyler.applyButtonStroke(SessionDialogFragment.this.getActivity(), actionButton, buttonBackground, ((Integer)animator.getAnimatedValue()), Math.round(ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonBorderWidth()) * ThemeStyler.getScreenScale()), ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonCornerRadius()) * ThemeStyler.getScreenScale());
                                // Resetting the background and invalidating makes the recolored
                                // border show on every animation frame.
                                actionButton.setBackground(buttonBackground);
                                actionButton.postInvalidate();
                            }
                        });
                        borderAnimator.start();
                    }
                }

                @Override public final void onAnimationUpdate(ValueAnimator animation) {
                    if (actionButton == null || !SessionDialogFragment.this.isAdded()) { return; }
                    actionButton.setTextColor(((Integer)animation.getAnimatedValue()));
                }
            }
            // Posted to the main looper, so the color animation starts only after this method has
            // returned.
            new Handler(Looper.getMainLooper()).post(new ButtonColorTransition(this));

            // The highlight drawable is not animated; it takes the alternate highlight and border
            // colors immediately, ready for the next press.
            int highlightColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundHighlightColor);
            int borderColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBorderColor);
            ThemeStyler.applyButtonColor(getActivity(), actionButton, buttonHighlightBackground, highlightColor);
            ThemeStyler.applyButtonStroke(getActivity(), actionButton, buttonHighlightBackground, borderColor, Math.round(ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonBorderWidth()) * ThemeStyler.getScreenScale()), ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonCornerRadius()) * ThemeStyler.getScreenScale());
        }

        onCustomizationApplied();
    }

    // Styles every view from the customization, sizes and fades in the buttons on the first layout
    // pass, wires the touch and click handlers and posts EnableButtonsTask; both buttons stay
    // disabled until that task runs.
    @MainThread @CallSuper @SuppressLint("ClickableViewAccessibility") void setupViews() {
        backButton.setEnabled(false);
        if (JalvoLiaSDK.customization.cancelButtonCustomization.buttonLocation != JalvoLiaCancelButtonCustomization.ButtonLocation.DISABLED) {
            backButton.setImageResource(ThemeStyler.getCancelButtonImage());
        }
        // TOP_RIGHT swaps start alignment for end alignment; CUSTOM and DISABLED both hide the
        // built-in back button.
        switch (JalvoLiaSDK.customization.cancelButtonCustomization.buttonLocation) {
            case TOP_RIGHT:
                RelativeLayout.LayoutParams params;
                (params = (RelativeLayout.LayoutParams)backButton.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                backButton.setLayoutParams(params);
                break;
            case CUSTOM:
                backButton.setVisibility(View.GONE);
                break;
            case DISABLED:
                backButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Text and layout scale relative to a 340dp wide, 16:9 reference screen.
        final float scale = Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * ((float)CryptoConstants.getScreenAspectRatio() / 1.7777778F) * ThemeStyler.getScreenScale();
        ThemeStyler.applyBackgroundColors(guidanceTransitionView);

        subtextView.setTypeface(Typefaces.subtext);
        // The customized sizes are sp values multiplied by scale.
        subtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
        ThemeStyler.applyForegroundTextColor(subtextView);
        headerView.setTypeface(Typefaces.subtext);
        ThemeStyler.applyForegroundTextColor(headerView);

        headerView.setTypeface(Typefaces.subtext);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.headerTextSize * scale);

        text1View.setTypeface(Typefaces.text);
        text2View.setTypeface(Typefaces.text);
        text3View.setTypeface(Typefaces.text);
        text4View.setTypeface(Typefaces.text);

        text1View.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
        text2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
        text3View.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);
        text4View.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.subtextTextSize * scale);

        ThemeStyler.applyForegroundTextColor(text1View);
        ThemeStyler.applyForegroundTextColor(text2View);
        ThemeStyler.applyForegroundTextColor(text3View);
        ThemeStyler.applyForegroundTextColor(text4View);

        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerView.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.headerTextSpacing);
            text1View.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.subtextTextSpacing);
            text2View.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.subtextTextSpacing);
            text3View.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.subtextTextSpacing);
            text4View.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.subtextTextSpacing);
            subtextView.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.subtextTextSpacing);
        }

        // Separate drawables hold the normal and pressed styles; the touch handlers switch between
        // them by resource id through ThemeStyler.applyButtonBackground.
        buttonBackground = ContextCompat.getDrawable(getActivity(), R.drawable.jalvolia_button_background);
        buttonHighlightBackground = ContextCompat.getDrawable(getActivity(), R.drawable.jalvolia_button_highlight_background);
        // Colors come from the alternate customization when it is active, while sizes, spacing and
        // the cancel button settings always come from the primary one.
        actionButton.setTextColor((JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
        // Disabled until EnableButtonsTask runs, so the action touch handler ignores taps during
        // the fade-in.
        actionButton.setEnabled(false);
        actionButton.setTypeface(Typefaces.button);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, JalvoLiaSDK.customization.guidanceCustomization.buttonTextSize * scale);
        int normalColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundNormalColor);
        int highlightColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundHighlightColor);
        int borderColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBorderColor);
        // Each drawable gets its fill, then a border of scaled width and corner radius; both
        // borders share the same color.
        ThemeStyler.applyButtonColor(getActivity(), actionButton, buttonBackground, normalColor);
        ThemeStyler.applyButtonColor(getActivity(), actionButton, buttonHighlightBackground, highlightColor);
        ThemeStyler.applyButtonStroke(getActivity(), actionButton, buttonBackground, borderColor, Math.round(ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonBorderWidth()) * ThemeStyler.getScreenScale()), ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonCornerRadius()) * ThemeStyler.getScreenScale());
        ThemeStyler.applyButtonStroke(getActivity(), actionButton, buttonHighlightBackground, borderColor, Math.round(ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonBorderWidth()) * ThemeStyler.getScreenScale()), ImageUtils.dpToPx(ThemeStyler.getPrimaryButtonCornerRadius()) * ThemeStyler.getScreenScale());
        // The normal drawable is shown first; the highlight style appears only while the button is
        // pressed.
        actionButton.setBackground(buttonBackground);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionButton.setLetterSpacing(JalvoLiaSDK.customization.guidanceCustomization.buttonTextSpacing);
        }

        // All three start fully transparent; the global-layout listener fades them to 1 over 300
        // ms.
        actionButton.setAlpha(0.0F);
        backButton.setAlpha(0.0F);
        centerContentView.setAlpha(0.0F);

        // Sizes the buttons once on the first layout pass, then fades the content in.
        actionButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @MainThread @Override public final void onGlobalLayout() {
                // The listener is never removed, so later layout passes still call it and return
                // here.
                if (layoutApplied) { return; }
                layoutApplied = true;
                // Sizes are dp values times scale; with 3 px per dp and scale 1.06, the 60 dp
                // button is (int)(180 × 1.06) = 190 px tall.
                int buttonHeight = (int)(ImageUtils.dpToPx(60) * scale);
                int backButtonSize = (int)(ImageUtils.dpToPx(40) * scale);
                int bottomMargin = (int)(ImageUtils.dpToPx(20) * scale);
                RelativeLayout.LayoutParams params;
                (params = (RelativeLayout.LayoutParams)bottomLayout.getLayoutParams()).setMargins(0, 0, 0, bottomMargin);
                bottomLayout.setLayoutParams(params);

                float availableWidth;
                // Width is availableWidth × buttonRelativeWidth, where −1 means full width,
                // clamped between the button height and availableWidth; availableWidth subtracts
                // the bottom margin on each side. For example 1080 px, screen scale 1, a 63 px
                // margin and relative width 0.5 give 954 available and a 477 px button.
                float buttonWidth = Math.min(Math.max(buttonHeight, (availableWidth = Resources.getSystem().getDisplayMetrics().widthPixels * ThemeStyler.getScreenScale() - (bottomMargin << 1)) * (JalvoLiaSDK.customization.guidanceCustomization.buttonRelativeWidth == -1.0F ? 1.0F : JalvoLiaSDK.customization.guidanceCustomization.buttonRelativeWidth)), availableWidth);
                actionButton.setLayoutParams(new LinearLayout.LayoutParams((int)buttonWidth, buttonHeight));
                actionButton.requestLayout();

                int backButtonPadding = (int)(ImageUtils.dpToPx(10) * scale);
                int backButtonMargin = (int)(ImageUtils.dpToPx(10) * scale);
                (params = (RelativeLayout.LayoutParams)backButton.getLayoutParams()).setMargins(backButtonMargin, backButtonMargin, 0, 0);
                params.setMarginStart(backButtonMargin);
                params.setMarginEnd(backButtonMargin);
                backButton.setLayoutParams(params);
                backButton.setPadding(backButtonPadding, backButtonPadding, backButtonPadding, backButtonPadding);
                backButton.getLayoutParams().height = backButtonSize;
                backButton.getLayoutParams().width = backButtonSize;
                backButton.requestLayout();

                actionButton.animate().alpha(1.0F).setDuration(300L);
                backButton.animate().alpha(1.0F).setDuration(300L);
                centerContentView.animate().alpha(1.0F).setDuration(300L);
            }
        });
        ImageUtils.hideBackgroundView(getActivity());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Restores full opacity after the pressed dimming and disables both buttons before
                // handing over to onCancelClicked; the action button text reverts to the primary
                // customization's normal color even when the alternate one is active.
                backButton.setAlpha(1.0F);
                backButton.setEnabled(false);
                int textColor = ThemeStyler.resolveColor(getActivity(), JalvoLiaSDK.customization.guidanceCustomization.buttonTextNormalColor);
                actionButton.setTextColor(textColor);
                actionButton.setEnabled(false);
                onCancelClicked();
            }
        });

        // Dims the back button while pressed; a release within its bounds (plus a small slop) counts as a click.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility") @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The release area runs from 0 to width plus the left offset plus 10 px
                // horizontally, and likewise vertically with height and top.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    backButton.setAlpha(0.4F);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getX() < 0.0F ||
                        event.getX() > (float)(backButton.getWidth() + backButton.getLeft() + 10) ||
                        event.getY() < 0.0F || event.getY() > (float)(backButton.getHeight() + backButton.getTop() + 10)) {
                    backButton.setAlpha(1.0F);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reached only for an ACTION_UP inside that area, because the out-of-area test
                    // runs first; a move inside it changes nothing.
                    backButton.performClick();
                }

                // Returning true consumes every event, so the click listener runs only through
                // performClick above.
                return true;
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @MainThread @Override public void onClick(View v) {
                // Restores the normal background and text color, disables both buttons, then sets
                // the exit fade before onDismissed so onCreateAnimator can return it if the
                // fragment is removed afterwards.
                int textColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
                ThemeStyler.applyButtonBackground(actionButton, R.drawable.jalvolia_button_background);
                actionButton.setTextColor(textColor);
                backButton.setEnabled(false);
                actionButton.setEnabled(false);
                exitAnimator = ObjectAnimator.ofFloat(null, "alpha", new float[]{1.0F, 0.0F}).setDuration(1000L);
                onDismissed();
            }
        });
        // Shows the highlight style while pressed and restores the normal style when the touch leaves or is cancelled.
        actionButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility") @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While disabled, touches are consumed with no highlight and no click.
                if (!actionButton.isEnabled()) {
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int textColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextHighlightColor);
                    ThemeStyler.applyButtonBackground(actionButton, R.drawable.jalvolia_button_highlight_background);
                    actionButton.setTextColor(textColor);
                } else if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                    // For moves and releases inside the button bounds the highlight stays and a
                    // release clicks; outside them the normal style returns and a release does not
                    // click.
                    if (event.getX() >= 0.0F && event.getX() <= (float)actionButton.getWidth() &&
                            event.getY() >= 0.0F && event.getY() <= (float)actionButton.getHeight()) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            actionButton.performClick();
                        }
                    } else {
                        int textColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
                        ThemeStyler.applyButtonBackground(actionButton, R.drawable.jalvolia_button_background);
                        actionButton.setTextColor(textColor);
                    }
                } else {
                    // ACTION_CANCEL restores the normal style without clicking.
                    int textColor = ThemeStyler.resolveColor(getActivity(), (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
                    ThemeStyler.applyButtonBackground(actionButton, R.drawable.jalvolia_button_background);
                    actionButton.setTextColor(textColor);
                }
                return true;
            }
        });

        // Posted to the root view's queue, so the buttons are enabled only after this method has
        // finished.
        rootView.post(new EnableButtonsTask(this, SessionDialogFragment.this));
    }

    // Normal and pressed button drawables, created and colored in setupViews and recolored by
    // applyCustomization.
    private Drawable buttonBackground;
    private Drawable buttonHighlightBackground;

    // Called by EnableButtonsTask right after both buttons are enabled.
    protected abstract void onFadeInComplete();

    // Called from the back button click after both buttons are disabled.
    protected abstract void onCancelClicked();

    // Called by the default onDismissed, which the action button click triggers.
    protected abstract void onExitRequested();

    // Called at the end of applyCustomization, whether or not the alternate customization is
    // active.
    protected abstract void onCustomizationApplied();

    // A blank line splits the message over the first two text views.
    @MainThread protected final void setMessage(@NonNull String string) {
        String[] parts;
        // Only exactly two parts fill both views: "A\n\nB" shows A and B, while "A\n\nB\n\nC"
        // gives three parts and puts the whole string in text1. split drops trailing empty
        // strings, so "A\n\n" yields one part and also takes the else branch.
        if ((parts = string.split("\n\n")).length == 2) {
            text1View.setText(parts[0]);
            text2View.setText(parts[1]);
            text2View.setVisibility(View.VISIBLE);
        } else {
            text1View.setText(string);
            text2View.setVisibility(View.GONE);
        }
    }

    // Fades only the foreground layout from alpha 1 to 0 over duration milliseconds and runs
    // runAfter from onAnimationEnd, which also fires if onPause cancels the set.
    @MainThread protected final void fadeOutThen(@NonNull final Runnable runAfter, final int duration) {
        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(foregroundLayout, View.ALPHA, new float[]{1.0F, 0.0F})});
        currentAnimatorSet.setDuration((long)duration);
        currentAnimatorSet.addListener(new AnimationEndRunner(runAfter));
        currentAnimatorSet.start();
    }

    // Reaction to the action button click; subclasses may override it, and this version just
    // forwards to onExitRequested.
    protected void onDismissed() {
        onExitRequested();
    }

    // Receives IdImages message and dismissal events for the enclosing fragment; SessionStarter
    // creates and registers it.
    @SuppressWarnings("WeakerAccess") final class SessionListener implements IdImages.MessageListener {
        private SessionDialogFragment owner;

        SessionListener() {
            owner = SessionDialogFragment.this;
        }

        @Override public final void onMessageChanged(MessageVisibility messageVisibility) {
            // Only the neutral-expression message changes state, moving the session to
            // READY_TO_START_ZOOM_SESSION; the other listed messages and any unlisted value do
            // nothing.
            if (messageVisibility == null) { return; }
            switch (messageVisibility) {
                case SHOULD_NOT_SHOW_MESSAGE_PHOENIX_IS_PROCESSING:
                    break;
                case SHOULD_SHOW_FACE_NOT_DETECTED_MESSAGE:
                case SHOULD_SHOW_STOP_SMILING_MESSAGE:
                    break;
                case SHOULD_NOT_SHOW_MESSAGE_NEUTRAL_EXPRESSION_DETECTED:
                    IdImages idImages;
                    if ((idImages = (owner.getActivity() != null ? ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null)) != null) {
                        idImages.zoomSessionStage = ZoomSessionStage.READY_TO_START_ZOOM_SESSION;
                    }
                default:
            }
        }

        @Override public final void onDismissed() {
            // Re-enables the action button and stops and drops the light mode detector before
            // unregistering the listener.
            owner.actionButton.setEnabled(true);
            if (owner.lightModeDetector != null) {
                owner.lightModeDetector.stop();
                owner.lightModeDetector = null;
            }

            IdImages idImages;
            if ((idImages = (owner.getActivity() != null ? ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null)) != null) {
                // Removes owner.sessionListener, the instance SessionStarter registered, then
                // clears the field.
                idImages.removeListener(owner.sessionListener);
                owner.sessionListener = null;
            }
        }
    }
}
