/*
 * Reads the global JalvoLiaSDK customization on every call and turns it into on-screen sizes,
 * colors and drawables for the SDK's views. Nothing is cached, so a changed setting takes effect
 * on the next call, and JalvoLiaSDK.customization must be set before any helper runs because every
 * path dereferences it. Size helpers replace unset values with defaults and multiply by one shared
 * factor built from screen width and aspect ratio; getScreenScale adds a separate cap that fits a
 * preview on screen. Text, stroke, fill and image helpers switch to the alternate customization
 * when isAlternateCustomizationActive is true, while screen backgrounds read only the primary one
 * and become white under useWhiteBackground. Most color ints are first sorted by resolveValueKind,
 * then either resolved through ContextCompat or used as raw ARGB, and the apply helpers write the
 * result onto a View, TextView, Button or drawable supplied by the caller.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Static helpers that turn the JalvoLiaSDK customization objects into pixel sizes, colors and
 * drawables. Most color fields are ints that may hold either a raw ARGB color or a resource id, so
 * each method classifies the value with resolveValueKind before using it. In size settings -1
 * means unset and selects a built-in default. As a color, -1 is opaque white.
 */
final class ThemeStyler {
    /**
     * Returns the fraction of the screen width a preview may take. It starts from a cap of 0.88,
     * or 0.94 when the aspect ratio is below 1.4, then can lower it twice: first so the width
     * stays within 340 density units, then so the height, width times ratio, fits above both
     * system bars with a margin. Example: 1080x2160 px, density 3, ratio 2.0, bars of 72 and 144
     * px: width 950.4 is under 1020, but height 1900.8 exceeds 2160 - 90 - 10 - 144 - 72 = 1844,
     * so the result is 1844 / 2160, about 0.854.
     */
    static float getScreenScale() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenW = displayMetrics.widthPixels;
        float screenH = displayMetrics.heightPixels;
        float maxScreenScale = 0.88F;
        // The ratio is later multiplied by a width to get a height, so a value below 1.4 means a
        // short, wide screen, which is allowed the wider 0.94 cap.
        if (CryptoConstants.getScreenAspectRatio() < 1.4D) {
            maxScreenScale = 0.94F;
        }

        float previewWidth = screenW * maxScreenScale;
        float previewBaseMax = 340.0F * displayMetrics.density;
        // On large screens the width is capped at 340 density units and the scale is recomputed so
        // that scale times screen width equals the cap: 1440 px at density 3.5 gives a 1190 px
        // cap, and 1267.2 px exceeds it, so the scale becomes 1190 / 1440, about 0.826.
        if (previewWidth > previewBaseMax) {
            maxScreenScale = previewBaseMax / screenW;
            previewWidth = previewBaseMax;
        }

        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the bar height stays
        // 0 and only the fixed margin is subtracted from the screen height.
        int statusBarHeightResourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = Resources.getSystem().getDimensionPixelSize(statusBarHeightResourceId);
        }

        int navbarHeight = 0;
        int navbarHeightResourceId = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navbarHeightResourceId > 0) {
            navbarHeight = Resources.getSystem().getDimensionPixelSize(navbarHeightResourceId);
        }

        float previewHeight = CryptoConstants.getScreenAspectRatio() * previewWidth;
        // Available height is the screen minus 30 density units, 10 more raw pixels and both
        // system bars. The new scale is taken against the full screen width, not the capped
        // previewWidth, so that scale times width times ratio equals exactly the available height;
        // this step therefore overrides the width cap whenever the height does not fit.
        float screenHeightAvailable = screenH - 10.0F * displayMetrics.density * 3.0F - 10.0F - navbarHeight - statusBarHeight;
        if (previewHeight > screenHeightAvailable) {
            maxScreenScale = screenHeightAvailable / (CryptoConstants.getScreenAspectRatio() * screenW);
        }

        return maxScreenScale;
    }

    // Sizes are scaled relative to a 340dp wide reference screen with a 16:9 aspect ratio.
    @NonNull
    static JalvoLiaSize getPreviewSize() {
        // The scale factor is the screen width in pixels divided by dpToPx(340), times the aspect
        // ratio over 16:9, so a ratio of 2.0 adds a factor of 1.125. The first value is the width
        // obtained through pxToDp minus 40 scaled units, the second is 60 scaled units; both are
        // rounded to ints before building the size.
        float screenWidth = ImageUtils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
        float widthAspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        int innerBorderWidth = Math.round(screenWidth - 40.0F * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * widthAspectScale));
        float heightAspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        int previewFrameHeight = Math.round(60.0F * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * heightAspectScale));
        return new JalvoLiaSize(innerBorderWidth, previewFrameHeight);
    }

    static int getBorderWidth() {
        // -1 selects the default of 2. A width of exactly 0 stays 0, but any other value is
        // floored at 1 after scaling, so a thin border never rounds away: width 1 with a scale
        // factor of 0.4 rounds to 0 and is raised to 1. Negative values other than -1 also end up
        // at 1.
        int borderWidth = JalvoLiaSDK.customization.frameCustomization.borderWidth == -1 ? 2 : JalvoLiaSDK.customization.frameCustomization.borderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        // Shared factor used by every size helper: aspect ratio divided by 16/9 (1.7777778),
        // multiplied below by screen width over dpToPx(340). Example: ratio 2.0 gives 1.125; with
        // a width factor of 1.0, the default width 2 becomes round(2.25) = 2.
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getRetryImageBorderWidth() {
        // Same scaling and floor-of-one rule as getBorderWidth; only the guidance setting and its
        // default of 1 differ.
        int borderWidth = JalvoLiaSDK.customization.guidanceCustomization.retryScreenImageBorderWidth == -1 ? 1 : JalvoLiaSDK.customization.guidanceCustomization.retryScreenImageBorderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getPrimaryButtonBorderWidth() {
        // An unset primary button border defaults to 0, which the zero rule keeps at 0, so no
        // border is drawn unless a width is configured.
        int borderWidth = JalvoLiaSDK.customization.guidanceCustomization.buttonBorderWidth == -1 ? 0 : JalvoLiaSDK.customization.guidanceCustomization.buttonBorderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getSecondaryButtonBorderWidth() {
        // The secondary button reads the ID scan settings rather than the guidance ones; like the
        // primary, -1 means no border.
        int borderWidth = JalvoLiaSDK.customization.idScanCustomization.buttonBorderWidth == -1 ? 0 : JalvoLiaSDK.customization.idScanCustomization.buttonBorderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getCaptureTextBackgroundBorderWidth() {
        // Capture text background border: -1 and 0 both give 0, and a configured 1 is never scaled
        // below 1.
        int borderWidth = JalvoLiaSDK.customization.idScanCustomization.captureScreenTextBackgroundBorderWidth == -1 ? 0 : JalvoLiaSDK.customization.idScanCustomization.captureScreenTextBackgroundBorderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getReviewTextBackgroundBorderWidth() {
        // Review text background border follows the same rules as the capture one, from its own
        // setting.
        int borderWidth = JalvoLiaSDK.customization.idScanCustomization.reviewScreenTextBackgroundBorderWidth == -1 ? 0 : JalvoLiaSDK.customization.idScanCustomization.reviewScreenTextBackgroundBorderWidth;
        int minBorderWidth = borderWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minBorderWidth, Math.round(borderWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getStrokeWidth() {
        // The oval stroke defaults to 6 when unset; with a combined factor of 1.125 that becomes
        // round(6.75) = 7.
        int strokeWidth = JalvoLiaSDK.customization.ovalCustomization.strokeWidth == -1 ? 6 : JalvoLiaSDK.customization.ovalCustomization.strokeWidth;
        int minStrokeWidth = strokeWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minStrokeWidth, Math.round(strokeWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getProgressStrokeWidth() {
        // Kept apart from the oval stroke so the progress ring can differ, with the same default
        // of 6 and the same floor of 1 for nonzero values.
        int progressStrokeWidth = JalvoLiaSDK.customization.ovalCustomization.progressStrokeWidth == -1 ? 6 : JalvoLiaSDK.customization.ovalCustomization.progressStrokeWidth;
        int minProgressStrokeWidth = progressStrokeWidth == 0 ? 0 : 1;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;

        return Math.max(minProgressStrokeWidth, Math.round(progressStrokeWidth * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale)));
    }

    static int getReadyTextBackgroundCornerRadius() {
        // Unlike the border widths, corner radii have no floor: a radius of 1 with a factor below
        // 0.5 rounds to 0 and gives square corners. -1 selects 6.
        int cornerRadius = JalvoLiaSDK.customization.guidanceCustomization.readyScreenTextBackgroundCornerRadius == -1 ? 6 : JalvoLiaSDK.customization.guidanceCustomization.readyScreenTextBackgroundCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    static int getRetryImageCornerRadius() {
        // Below Lollipop the retry image gets no rounded corners at all, whatever radius is
        // configured.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return 0;

        // Unset retry image radius defaults to 10 before scaling.
        int cornerRadius = JalvoLiaSDK.customization.guidanceCustomization.retryScreenImageCornerRadius == -1 ? 10 : JalvoLiaSDK.customization.guidanceCustomization.retryScreenImageCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    static int getCaptureTextBackgroundCornerRadius() {
        // Capture text background radius defaults to 6, the same as the ready and review text
        // backgrounds.
        int cornerRadius = JalvoLiaSDK.customization.idScanCustomization.captureScreenTextBackgroundCornerRadius == -1 ? 6 : JalvoLiaSDK.customization.idScanCustomization.captureScreenTextBackgroundCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    static int getReviewTextBackgroundCornerRadius() {
        int cornerRadius = JalvoLiaSDK.customization.idScanCustomization.reviewScreenTextBackgroundCornerRadius == -1 ? 6 : JalvoLiaSDK.customization.idScanCustomization.reviewScreenTextBackgroundCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    static int getPrimaryButtonCornerRadius() {
        // Button radii default to 8; the primary button reads guidance settings and the secondary
        // button ID scan settings.
        int cornerRadius = JalvoLiaSDK.customization.guidanceCustomization.buttonCornerRadius == -1 ? 8 : JalvoLiaSDK.customization.guidanceCustomization.buttonCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    static int getSecondaryButtonCornerRadius() {
        int cornerRadius = JalvoLiaSDK.customization.idScanCustomization.buttonCornerRadius == -1 ? 8 : JalvoLiaSDK.customization.idScanCustomization.buttonCornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        return Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));
    }

    // A value that resolves as a resource is treated as a resource id, anything else as a raw color.
    @NonNull
    private static ValueKind resolveValueKind(@NonNull Context context, @ColorInt int value) {
        // getValue is called with resolveRefs true, so references are followed to their final
        // value. Any exception, such as the not-found error for an id this app does not define,
        // classifies the int as a raw color. The outcome depends only on whether this context's
        // resources accept the int.
        TypedValue typedValue = new TypedValue();

        try {
            context.getResources().getValue(value, typedValue, true);
            return ValueKind.RESOURCE;
        } catch (Exception e) {
            return ValueKind.COLOR;
        }
    }

    /**
     * Returns an ARGB int in both cases: a resource id goes through ContextCompat.getColor, which
     * expects a color or color state list resource, and a raw color passes through unchanged. The
     * get...Color helpers below all route through here.
     */
    static int resolveColor(@NonNull Context context, @ColorInt int value) {
        switch (resolveValueKind(context, value)) {
            case RESOURCE: {
                return ContextCompat.getColor(context, value);
            }
            case COLOR:
            default: {
                return value;
            }
        }
    }

    static int getActiveTorchButtonImage() {
        // In the alternate customization 0 means not set, so the alternate image wins only when
        // alternate mode is active and it holds a nonzero id; otherwise the primary id is returned
        // as is, even when that is 0.
        return JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.idScanCustomization.activeTorchButtonImage != 0 ? JalvoLiaSDK.alternateCustomization.idScanCustomization.activeTorchButtonImage : JalvoLiaSDK.customization.idScanCustomization.activeTorchButtonImage;
    }

    static int getInactiveTorchButtonImage() {
        // Same alternate-if-nonzero rule as the active torch image.
        return JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.idScanCustomization.inactiveTorchButtonImage != 0 ? JalvoLiaSDK.alternateCustomization.idScanCustomization.inactiveTorchButtonImage : JalvoLiaSDK.customization.idScanCustomization.inactiveTorchButtonImage;
    }

    static int getSelectionBrandingImage() {
        // Same rule for the selection screen branding image.
        return JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.idScanCustomization.selectionScreenBrandingImage != 0 ? JalvoLiaSDK.alternateCustomization.idScanCustomization.selectionScreenBrandingImage : JalvoLiaSDK.customization.idScanCustomization.selectionScreenBrandingImage;
    }

    static int getCancelButtonImage() {
        // The cancel button image follows the same rule, read from the cancel button settings
        // instead of the ID scan settings.
        return JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.cancelButtonCustomization.customImage != 0 ? JalvoLiaSDK.alternateCustomization.cancelButtonCustomization.customImage : JalvoLiaSDK.customization.cancelButtonCustomization.customImage;
    }

    static int[] getRetryScreenSlideshowImages() {
        // For the slideshow an empty alternate array counts as unset, the array form of the zero
        // check used for single images.
        return JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenSlideshowImages.length != 0 ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenSlideshowImages : JalvoLiaSDK.customization.guidanceCustomization.retryScreenSlideshowImages;
    }

    static int getRetryIdealImage(Context context) {
        int result;
        // The alternate ideal image is consulted only when the primary one is set. Otherwise an
        // app drawable named jalvolia_ideal_pose_image overrides the built-in one.
        if (JalvoLiaSDK.customization.guidanceCustomization.retryScreenIdealImage != 0) {
            // Within the configured case, alternate mode wins only when its own ideal image is
            // nonzero; otherwise the primary id is used.
            result = JalvoLiaSDK.isAlternateCustomizationActive() && JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenIdealImage != 0 ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenIdealImage : JalvoLiaSDK.customization.guidanceCustomization.retryScreenIdealImage;
        } else {
            int defaultId = R.drawable.jalvolia_internal_ideal;
            // getIdentifier searches the host app's package and returns 0 when no drawable has
            // that name, which selects the bundled default.
            int id = context.getResources().getIdentifier("jalvolia_ideal_pose_image", "drawable", context.getPackageName());
            result = id != 0 ? id : defaultId;
        }

        return result;
    }

    static int getCaptureFrameStrokeColor(Context context) {
        // No unset fallback here: when alternate mode is active its stroke color is used whatever
        // it holds.
        return resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.idScanCustomization.captureFrameStrokeColor : JalvoLiaSDK.customization.idScanCustomization.captureFrameStrokeColor);
    }

    static int getCaptureBackgroundColor(Context context) {
        int captureBackgroundColor = Color.WHITE;
        // Background colors always come from the primary customization, even when the alternate
        // one is active. White-background mode forces opaque white.
        if (!JalvoLiaSDK.useWhiteBackground) { captureBackgroundColor = JalvoLiaSDK.customization.idScanCustomization.captureScreenBackgroundColor; }

        // The white override is applied before resolution, so in white-background mode the
        // configured value is never looked at.
        return resolveColor(context, captureBackgroundColor);
    }

    static void applyBackground(@NonNull View view) {
        int backgroundColor = Color.WHITE;
        // Unlike applyMainBackground, a resource id here goes to setBackgroundResource, so it may
        // name any drawable, not only a color.
        if (!JalvoLiaSDK.useWhiteBackground) { backgroundColor = JalvoLiaSDK.customization.frameCustomization.backgroundColor; }

        switch (resolveValueKind(view.getContext(), backgroundColor)) {
            case COLOR: {
                view.setBackgroundColor(backgroundColor);
                break;
            }
            case RESOURCE: {
                view.setBackgroundResource(backgroundColor);
                break;
            }
        }
    }

    static void applyForegroundTextColor(@NonNull TextView textView) {
        Context context = textView.getContext();

        // The alternate foreground color is taken whenever alternate mode is active, with no check
        // for an unset value.
        int foregroundTextColor = JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.foregroundColor : JalvoLiaSDK.customization.guidanceCustomization.foregroundColor;
        switch (resolveValueKind(context, foregroundTextColor)) {
            case COLOR: {
                textView.setTextColor(foregroundTextColor);
                break;
            }
            case RESOURCE: {
                // A resource id is resolved to one color with ContextCompat.getColor, so the
                // TextView receives a plain color rather than a state list.
                textView.setTextColor(ContextCompat.getColor(context, foregroundTextColor));
                break;
            }
        }
    }

    @ColorInt
    static int getReadyHeaderTextColor(@NonNull Context context) {
        // A resolved value of 0, fully transparent black, is treated as unset and falls back to
        // the foreground color of the same active customization. The comparison runs after
        // resolution, so a color resource that resolves to transparent also falls back.
        int readyHeaderTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.readyScreenHeaderTextColor : JalvoLiaSDK.customization.guidanceCustomization.readyScreenHeaderTextColor);

        if (readyHeaderTextColor == 0) {
            readyHeaderTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.foregroundColor : JalvoLiaSDK.customization.guidanceCustomization.foregroundColor);
        }

        return readyHeaderTextColor;
    }

    @ColorInt
    static int getReadySubtextColor(@NonNull Context context) {
        // Same transparent-means-unset fallback to the foreground color, for the ready screen
        // subtext.
        int readySubtextTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.readyScreenSubtextTextColor : JalvoLiaSDK.customization.guidanceCustomization.readyScreenSubtextTextColor);

        if (readySubtextTextColor == 0) {
            readySubtextTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.foregroundColor : JalvoLiaSDK.customization.guidanceCustomization.foregroundColor);
        }

        return readySubtextTextColor;
    }

    @ColorInt
    static int getRetryHeaderTextColor(@NonNull Context context) {
        // Same fallback for the retry screen header.
        int retryHeaderTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenHeaderTextColor : JalvoLiaSDK.customization.guidanceCustomization.retryScreenHeaderTextColor);

        if (retryHeaderTextColor == 0) {
            retryHeaderTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.foregroundColor : JalvoLiaSDK.customization.guidanceCustomization.foregroundColor);
        }

        return retryHeaderTextColor;
    }

    @ColorInt
    static int getRetrySubtextColor(@NonNull Context context) {
        // Same fallback for the retry screen subtext.
        int retrySubtextTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.retryScreenSubtextTextColor : JalvoLiaSDK.customization.guidanceCustomization.retryScreenSubtextTextColor);

        if (retrySubtextTextColor == 0) {
            retrySubtextTextColor = resolveColor(context, JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization.guidanceCustomization.foregroundColor : JalvoLiaSDK.customization.guidanceCustomization.foregroundColor);
        }

        return retrySubtextTextColor;
    }

    static void applyMainBackground(@NonNull View view) {
        int backgroundColor = Color.WHITE;
        // Here a resource is resolved with ContextCompat.getColor, so
        // overlayCustomization.backgroundColor must name a color resource rather than an arbitrary
        // drawable.
        if (!JalvoLiaSDK.useWhiteBackground) { backgroundColor = JalvoLiaSDK.customization.overlayCustomization.backgroundColor; }

        switch (resolveValueKind(view.getContext(), backgroundColor)) {
            case RESOURCE: {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
                break;
            }
            case COLOR: {
                view.setBackgroundColor(backgroundColor);
                break;
            }
            default: {
                view.setBackgroundColor(0);
                break;
            }
        }
    }

    static void applyBackgroundColors(@NonNull View view) {
        int background = Color.WHITE;
        // backgroundColors may name a drawable such as a gradient; setBackgroundResource applies
        // it with its own alpha, unlike createBackgroundDrawable, which forces it opaque.
        if (!JalvoLiaSDK.useWhiteBackground) { background = JalvoLiaSDK.customization.guidanceCustomization.backgroundColors; }

        switch (resolveValueKind(view.getContext(), background)) {
            case RESOURCE: {
                view.setBackgroundResource(background);
                break;
            }
            case COLOR: {
                view.setBackgroundColor(background);
                break;
            }
            default: {
                view.setBackgroundColor(0);
            }
        }
    }

    static int getStrokeColorArgb(@NonNull Context context) {
        // Alpha is replaced with 255, so a configured 0x80FF0000 draws as 0xFFFF0000; only red,
        // green and blue are kept.
        int strokeColor = resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).ovalCustomization.strokeColor);
        return Color.argb(255, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor));
    }

    static int getReadyOvalFillColor(@NonNull Context context) {
        // Alpha is kept here, so the ready screen oval fill can be translucent.
        return resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.readyScreenOvalFillColor);
    }

    static int getBackgroundColorOpaque(@NonNull Context context) {
        // Reads the primary frame color only. makeGradientOpaque and resolveAlpha fall back to
        // this value below API 24, where gradient stops cannot be read.
        int backgroundColorOpaque = resolveColor(context, JalvoLiaSDK.useWhiteBackground ? Color.WHITE : JalvoLiaSDK.customization.frameCustomization.backgroundColor);

        backgroundColorOpaque = Color.argb(
                255,
                Color.red(backgroundColorOpaque),
                Color.green(backgroundColorOpaque),
                Color.blue(backgroundColorOpaque));

        return backgroundColorOpaque;
    }

    static int getRetryImageBorderColor(@NonNull Context context) {
        // Resolved from the active customization with its alpha kept.
        return resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.retryScreenImageBorderColor);
    }

    static int getRetryOvalStrokeColor(@NonNull Context context) {
        return resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.retryScreenOvalStrokeColor);
    }

    @NonNull
    static Drawable createBackgroundDrawable(@NonNull Context context) {
        // Always returns a fully opaque drawable built from
        // guidanceCustomization.backgroundColors, or from white in white-background mode. Resource
        // drawables are mutated and made opaque by type, a resource that yields no drawable
        // becomes a solid GradientDrawable of its resolved color, and a raw color becomes a solid
        // GradientDrawable at alpha 255.
        int backgroundColors = Color.WHITE;
        if (!JalvoLiaSDK.useWhiteBackground) { backgroundColors = JalvoLiaSDK.customization.guidanceCustomization.backgroundColors; }

        switch (resolveValueKind(context, backgroundColors)) {
            case RESOURCE: {
                Drawable drawable = ContextCompat.getDrawable(context, backgroundColors);
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the alpha changes below do not
                    // alter other drawables loaded from the same resource.
                    drawable = drawable.mutate();

                    if (drawable instanceof  ShapeDrawable) {
                        ShapeDrawable shapeDrawable = (ShapeDrawable)drawable;
                        // The paint's alpha is set, which is the value resolveAlpha reads back for
                        // this type.
                        shapeDrawable.getPaint().setAlpha(255);
                        return shapeDrawable;
                    } else if (drawable instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                        // A gradient needs every stop made opaque, which makeGradientOpaque does
                        // stop by stop on API 24 and later.
                        return makeGradientOpaque(context, gradientDrawable);
                    } else if (drawable instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) drawable;
                        // ColorDrawable alpha is set directly; resolveAlpha reads it back with
                        // getAlpha.
                        colorDrawable.setAlpha(255);
                        return colorDrawable;
                    }
                    // Other drawable types, such as a bitmap or a layer list, are used as they are,
                    // at alpha 255.
                    drawable.setAlpha(255);
                    return drawable;
                }

                // Reached only when getDrawable returned null for a resource id; the id is then
                // read as a color and wrapped in a solid gradient at full alpha.
                @ColorInt
                int backgroundColor = ContextCompat.getColor(context, backgroundColors);
                backgroundColor = Color.argb(255,
                        Color.red(backgroundColor),
                        Color.green(backgroundColor),
                        Color.blue(backgroundColor));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(backgroundColor);

                return  gradientDrawable;
            }
            case COLOR:
            default: {
                break;
            }
        }

        // Raw color path, reached from the COLOR case through its break: the alpha byte is
        // discarded, so 0x40336699 becomes 0xFF336699.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(255,
                Color.red(backgroundColors),
                Color.green(backgroundColors),
                Color.blue(backgroundColors)));

        return drawable;
    }

    @NonNull
    private static GradientDrawable makeGradientOpaque(@NonNull Context context, @NonNull GradientDrawable drawable) {
        // GradientDrawable.getColors exists only from API 24. Older versions cannot read the stops
        // and instead paint the whole drawable with the frame's opaque background color, so the
        // gradient becomes one solid color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            @Nullable
            @ColorInt
            int[] originalColors = drawable.getColors();

            if (originalColors != null) {
                for (int i = 0; i < originalColors.length; i++) {
                    // Each stop is classified again, so a stop value that resolves as a resource
                    // id is replaced by that resource's color.
                    switch (resolveValueKind(context, originalColors[i])) {
                        case RESOURCE: {
                            // No break: after resolving the resource, control falls into the COLOR
                            // case, which forces the resolved color to alpha 255 as well.
                            originalColors[i] = ContextCompat.getColor(context, originalColors[i]);
                        }
                        case COLOR: {
                            originalColors[i] = Color.argb(255, Color.red(originalColors[i]), Color.green(originalColors[i]), Color.blue(originalColors[i]));
                            break;
                        }
                    }
                }

                // setColors applies the edited stops; a null array from getColors leaves the
                // drawable unchanged.
                drawable.setColors(originalColors);
            }
        } else {
            @ColorInt
            int backgroundColorOpaque = getBackgroundColorOpaque(context);

            // getBackgroundColorOpaque already returns alpha 255, so this argb call leaves the
            // value unchanged.
            drawable.setColor(Color.argb(255,
                    Color.red(backgroundColorOpaque),
                    Color.green(backgroundColorOpaque),
                    Color.blue(backgroundColorOpaque)));
        }

        return drawable;
    }

    /**
     * Returns 0 to 255, how opaque the configured value is, reading the same places that the
     * opaque-forcing code writes. Resource drawables report their type's alpha, gradients on API
     * 24 and later the integer mean of their stops' alphas, and raw colors their top byte.
     * Drawable types not handled, such as bitmaps, keep the starting value of 255.
     */
    static int resolveAlpha(@NonNull Context context, @ColorInt int originalColor) {
        int alpha = 255;

        switch (resolveValueKind(context, originalColor)) {
            case RESOURCE: {
                // Only read here, never changed, so the drawable is not mutated.
                Drawable drawable = ContextCompat.getDrawable(context, originalColor);

                if (drawable != null) {
                    if (drawable instanceof ShapeDrawable) {
                        ShapeDrawable shapeDrawable = (ShapeDrawable)drawable;
                        alpha = shapeDrawable.getPaint().getAlpha();
                    } else if (drawable instanceof GradientDrawable) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            int sumAlpha = 0;
                            @Nullable
                            @ColorInt
                            int[] originalColors = ((GradientDrawable) drawable).getColors();

                            if (originalColors != null) {
                                for (int i = 0; i < originalColors.length; i++) {
                                    switch (resolveValueKind(context, originalColors[i])) {
                                        case RESOURCE: {
                                            sumAlpha += Color.alpha(ContextCompat.getColor(context, originalColors[i]));
                                            break;
                                        }
                                        case COLOR: {
                                            sumAlpha += Color.alpha(originalColors[i]);
                                            break;
                                        }
                                    }
                                }

                                // Integer mean of the stop alphas: stops at 255 and 128 give 383 /
                                // 2 = 191.
                                alpha = sumAlpha / originalColors.length;
                            }
                        } else {
                            @ColorInt
                            int backgroundColorOpaque = getBackgroundColorOpaque(context);
                            // Below API 24 the stops cannot be read; getBackgroundColorOpaque
                            // always has alpha 255, so this branch yields 255.
                            alpha = Color.alpha(backgroundColorOpaque);
                        }
                    } else if (drawable instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable)drawable;
                        alpha = colorDrawable.getAlpha();
                    }
                } else {
                    @ColorInt
                    int resourceColor = ContextCompat.getColor(context, originalColor);
                    alpha = Color.alpha(resourceColor);
                }

                break;
            }
            case COLOR: {
                // Raw color: the top byte, so 0x80FFFFFF gives 128.
                alpha = Color.alpha(originalColor);
                break;
            }
        }

        return alpha;
    }

    /**
     * Same opacity rules as createBackgroundDrawable, but the result is set on the view. One
     * difference: drawable types other than shape, gradient and color are set on the view without
     * any alpha change.
     */
    private static void applyBackgroundValue(@NonNull View view, @ColorInt int originalColor) {
        switch (resolveValueKind(view.getContext(), originalColor)) {
            case RESOURCE: {
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), originalColor);
                if (drawable != null) {
                    drawable = drawable.mutate();

                    if (drawable instanceof ShapeDrawable) {
                        ShapeDrawable shapeDrawable = (ShapeDrawable)drawable;
                        shapeDrawable.getPaint().setAlpha(255);
                    } else if (drawable instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable)drawable;

                        // makeGradientOpaque edits and returns the same instance it was given.
                        drawable = makeGradientOpaque(view.getContext(), gradientDrawable);
                    } else if (drawable instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) drawable;
                        colorDrawable.setAlpha(255);
                    }

                    view.setBackground(drawable);
                } else {
                    @ColorInt
                    int opaqueColor = ContextCompat.getColor(view.getContext(), originalColor);
                    // getDrawable gave null, so the resource is read as a color and applied at
                    // alpha 255.
                    view.setBackgroundColor(Color.argb(255, Color.red(opaqueColor), Color.green(opaqueColor), Color.blue(opaqueColor)));
                }

                break;
            }
            case COLOR: {
                // Raw colors lose their alpha too, so the view is always painted opaque.
                view.setBackgroundColor(Color.argb(255, Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor)));
                break;
            }
        }
    }

    static void applyResultBackground(@NonNull View view) {
        int backgroundColors = Color.WHITE;
        // The result screen background comes only from the primary customization; alternate mode
        // does not change it, and white mode forces opaque white.
        if (!JalvoLiaSDK.useWhiteBackground) {backgroundColors = JalvoLiaSDK.customization.resultScreenCustomization.backgroundColors;}

        applyBackgroundValue(view, backgroundColors);
    }

    static void applyResultForegroundColor(@NonNull TextView textView) {
        // The whole customization object is picked first and the field read after, so alternate
        // mode replaces the value even when the alternate field is unset.
        int foregroundColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.foregroundColor;
        switch (resolveValueKind(textView.getContext(), foregroundColor)) {
            case COLOR: {
                textView.setTextColor(foregroundColor);
                break;
            }
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), foregroundColor));
                break;
            }
        }
    }

    static void applyProgressTrackColor(@NonNull ProgressBar progressBar, @NonNull Drawable backgroundDrawable) {
        int uploadProgressTrackColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.uploadProgressTrackColor;

        // backgroundDrawable must be a GradientDrawable, or the cast throws ClassCastException.
        // The ProgressBar only supplies the context for classification and resolution.
        switch (resolveValueKind(progressBar.getContext(), uploadProgressTrackColor)) {
            case RESOURCE: {
                ((GradientDrawable) backgroundDrawable).setColor(ContextCompat.getColor(progressBar.getContext(), uploadProgressTrackColor));
                break;
            }
            case COLOR: {
                ((GradientDrawable) backgroundDrawable).setColor(uploadProgressTrackColor);
                break;
            }
        }
    }

    /**
     * Paints the fill drawable at the configured color and the outer drawable at half that color's
     * alpha through withAlpha: 0xFF3366CC gives the outer 0x803366CC, since round(127.5) = 128.
     * Both drawables must be GradientDrawables for the casts to succeed.
     */
    static void applyProgressFillColor(@NonNull ProgressBar progressBar, @NonNull Drawable backgroundDrawable, @NonNull Drawable outerDrawable) {
        int uploadProgressFillColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).resultScreenCustomization.uploadProgressFillColor;

        switch (resolveValueKind(progressBar.getContext(), uploadProgressFillColor)) {
            case RESOURCE: {
                @ColorInt
                int color = ContextCompat.getColor(progressBar.getContext(), uploadProgressFillColor);
                ((GradientDrawable)backgroundDrawable).setColor(color);

                // The resource is resolved again here; the result equals color above.
                int outerColor = withAlpha(ContextCompat.getColor(progressBar.getContext(), uploadProgressFillColor), 0.5F);
                ((GradientDrawable)outerDrawable).setColor(outerColor);
                break;
            }
            case COLOR: {
                ((GradientDrawable)backgroundDrawable).setColor(uploadProgressFillColor);

                int outerColor = withAlpha(uploadProgressFillColor, 0.5F);
                ((GradientDrawable)outerDrawable).setColor(outerColor);
                break;
            }
        }
    }

    static void applyFeedbackTextColor(@NonNull TextView textView) {
        // The feedback text color follows alternate mode with no unset fallback.
        int textColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).feedbackCustomization.textColor;

        switch (resolveValueKind(textView.getContext(), textColor)) {
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
                break;
            }
            case COLOR: {
                textView.setTextColor(textColor);
                break;
            }
        }
    }

    static void applySelectionBackground(@NonNull View view) {
        int selectionScreenBackgroundColors = Color.WHITE;
        // The selection screen background reads only the primary customization and goes through
        // applyBackgroundValue, so it always ends up opaque.
        if (!JalvoLiaSDK.useWhiteBackground) { selectionScreenBackgroundColors = JalvoLiaSDK.customization.idScanCustomization.selectionScreenBackgroundColors; }
        applyBackgroundValue(view, selectionScreenBackgroundColors);
    }

    static void applySelectionForegroundColor(@NonNull TextView textView) {
        // The selection screen text color follows alternate mode with no unset fallback.
        int selectionScreenForegroundColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.selectionScreenForegroundColor;

        switch (resolveValueKind(textView.getContext(), selectionScreenForegroundColor)) {
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), selectionScreenForegroundColor));
                break;
            }
            case COLOR: {
                textView.setTextColor(selectionScreenForegroundColor);
                break;
            }
        }
    }

    static void applyReviewForegroundColor(@NonNull TextView textView) {
        // The review screen text color follows alternate mode with no unset fallback.
        int textColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.reviewScreenForegroundColor;

        switch (resolveValueKind(textView.getContext(), textColor)) {
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
                break;
            }
            case COLOR: {
                textView.setTextColor(textColor);
                break;
            }
        }
    }

    static void applyCaptureForegroundColor(@NonNull TextView textView) {
        // The capture screen text color follows alternate mode with no unset fallback.
        int captureForegroundColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.captureScreenForegroundColor;
        switch (resolveValueKind(textView.getContext(), captureForegroundColor)) {
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), captureForegroundColor));
                break;
            }
            case COLOR: {
                textView.setTextColor(captureForegroundColor);
                break;
            }
        }
    }

    static void applyCaptureFocusTextColor(@NonNull TextView textView) {
        // The focus message has its own color setting, separate from the capture screen
        // foreground.
        int captureFocusTextColor = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.captureScreenFocusMessageTextColor;
        switch (resolveValueKind(textView.getContext(), captureFocusTextColor)) {
            case RESOURCE: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), captureFocusTextColor));
                break;
            }
            case COLOR: {
                textView.setTextColor(captureFocusTextColor);
                break;
            }
        }
    }

    static void applyButtonBackground(@NonNull Button button, @ColorInt int buttonColor) {
        // A resource id is set as a drawable, so it may name a shape or selector. A raw color goes
        // to setBackgroundColor, which replaces any non-color background with a plain color and so
        // drops its shape and corners.
        switch (resolveValueKind(button.getContext(), buttonColor)) {
            case RESOURCE: {
                button.setBackground(ContextCompat.getDrawable(button.getContext(), buttonColor));
                break;
            }
            case COLOR: {
                button.setBackgroundColor(buttonColor);
                break;
            }
        }
    }

    static void applyButtonColor(@NonNull Context context, @NonNull Button button, Drawable drawable, @ColorInt int buttonColor) {
        // Recolors the given drawable in place by type; any other type, or null, matches no
        // instanceof and is left untouched. Classification uses the button's context while
        // resolution uses the passed context.
        switch (resolveValueKind(button.getContext(), buttonColor)) {
            case RESOURCE: {
                if (drawable instanceof ShapeDrawable) {
                    ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
                    // resolveColor classifies the value again before resolving; for a resource id
                    // it returns the same color as ContextCompat.getColor.
                    shapeDrawable.getPaint().setColor(resolveColor(context, buttonColor));
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(resolveColor(context, buttonColor));
                } else if (drawable instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable)drawable;
                    colorDrawable.setColor(resolveColor(context, buttonColor));
                }
                break;
            }
            case COLOR: {
                if (drawable instanceof ShapeDrawable) {
                    ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
                    shapeDrawable.getPaint().setColor(buttonColor);
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(buttonColor);
                } else if (drawable instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable)drawable;
                    colorDrawable.setColor(buttonColor);
                }
                break;
            }
        }
    }

    static void applyButtonStroke(@NonNull Context context, @NonNull Button button, Drawable drawable, @ColorInt int strokeColor, int borderWidth, double cornerRadiusPx) {
        // Only a GradientDrawable gets a stroke and radius here; other types receive neither. The
        // radius is narrowed from double to float.
        switch (resolveValueKind(button.getContext(), strokeColor)) {
            case RESOURCE: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setStroke(borderWidth, ContextCompat.getColor(context, strokeColor));
                    gradientDrawable.setCornerRadius((float) cornerRadiusPx);
                }
                break;
            }
            case COLOR: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setStroke(borderWidth, strokeColor);
                    gradientDrawable.setCornerRadius((float) cornerRadiusPx);
                }
                break;
            }
        }
    }

    /**
     * Same dispatch by drawable type as applyButtonColor, but resource ids go straight to
     * ContextCompat.getColor without being classified again.
     */
    static void applyTextBackgroundColor(@NonNull Context context, @NonNull TextView textView, Drawable drawable, @ColorInt int backgroundColor) {
        switch (resolveValueKind(textView.getContext(), backgroundColor)) {
            case RESOURCE: {
                if (drawable instanceof ShapeDrawable) {
                    ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
                    shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, backgroundColor));
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColor));
                } else if (drawable instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable)drawable;
                    colorDrawable.setColor(ContextCompat.getColor(context, backgroundColor));
                }
                break;
            }
            case COLOR: {
                if (drawable instanceof ShapeDrawable) {
                    ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
                    shapeDrawable.getPaint().setColor(backgroundColor);
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(backgroundColor);
                } else if (drawable instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable)drawable;
                    colorDrawable.setColor(backgroundColor);
                }
                break;
            }
        }
    }

    static void applyTextBackgroundStroke(@NonNull Context context, @NonNull TextView textView, Drawable drawable, @ColorInt int strokeColor, int borderWidth, double cornerRadiusPx) {
        // As with buttons, only a GradientDrawable takes the stroke and the corner radius.
        switch (resolveValueKind(textView.getContext(), strokeColor)) {
            case RESOURCE: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setStroke(borderWidth, ContextCompat.getColor(context, strokeColor));
                    gradientDrawable.setCornerRadius((float) cornerRadiusPx);
                }
                break;
            }
            case COLOR: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setStroke(borderWidth, strokeColor);
                    gradientDrawable.setCornerRadius((float) cornerRadiusPx);
                }
                break;
            }
        }
    }

    static void applyDrawableColor(@NonNull Context context, Drawable drawable, @ColorInt int color) {
        // Only a GradientDrawable is recolored; every other type, ShapeDrawable included, is
        // ignored.
        switch(resolveValueKind(context, color)) {
            case RESOURCE: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(ContextCompat.getColor(context, color));
                }

                break;
            }
            case COLOR: {
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable)drawable;
                    gradientDrawable.setColor(color);
                }
                break;
            }
        }
    }

    @Nullable
    static GradientDrawable createCornerDrawable(@NonNull Context context) {
        // Starts from a fresh GradientDrawable, so raw colors and color resources get a plain
        // solid shape. A GradientDrawable resource replaces it, keeping that resource's own colors
        // and shape, and in every case the corner radius is overwritten below.
        GradientDrawable gradientDrawable = new GradientDrawable();

        int backgroundColors = (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).feedbackCustomization.backgroundColors;
        switch (resolveValueKind(context, backgroundColors)) {
            case RESOURCE: {
                Drawable backgroundDrawable = ContextCompat.getDrawable(context, backgroundColors);

                if (backgroundDrawable instanceof GradientDrawable) {
                    // mutate keeps the radius change below from affecting other drawables loaded
                    // from the same resource.
                    gradientDrawable = (GradientDrawable) backgroundDrawable.mutate();
                } else {
                    gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColors));
                }

                break;
            }
            case COLOR: {
                gradientDrawable.setColor(backgroundColors);
                break;
            }
        }

        // Colors follow alternate mode, but the radius always comes from the primary feedback
        // settings; -1 selects 3.
        int cornerRadius = JalvoLiaSDK.customization.feedbackCustomization.cornerRadius == -1 ? 3 : JalvoLiaSDK.customization.feedbackCustomization.cornerRadius;
        float aspectScale = CryptoConstants.getScreenAspectRatio() / 1.7777778F;
        cornerRadius = Math.round(cornerRadius * (Resources.getSystem().getDisplayMetrics().widthPixels / ImageUtils.dpToPx(340) * aspectScale));

        // The radius is scaled twice: once by the width and aspect factor with rounding, then by
        // getScreenScale with truncation to int before dpToPx. Example: 3 with a factor of 1.125
        // rounds to 3, times 0.854 is 2.56, truncated to 2.
        gradientDrawable.setCornerRadius(ImageUtils.dpToPx((int)(cornerRadius * getScreenScale())));
        return gradientDrawable;
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, float alpha) {
        // Multiplies the existing alpha instead of replacing it: a color at alpha 200 with 0.5
        // gets round(100) = 100, and a color at alpha 0 stays 0.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    static void setHtmlText(TextView textView, String text) {
        // FROM_HTML_MODE_COMPACT exists only from API 24; older versions use the one-argument
        // fromHtml. HTML parsing treats raw newlines as whitespace, so the older path first turns
        // them into <br /> tags to keep the line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(text.replace("\n", "<br />")));
        }
    }

    /**
     * The two outcomes of resolveValueKind. Every switch on it handles both values, and
     * resolveColor and createBackgroundDrawable also treat COLOR as their default.
     */
    enum ValueKind {
        COLOR,
        RESOURCE
    }
}
