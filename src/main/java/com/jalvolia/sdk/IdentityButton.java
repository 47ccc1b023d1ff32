/*
 * Button that rebuilds its whole look on every setEnabled call: it loads the normal or disabled
 * drawable, reads text, fill and border colors from the active customization, tints the drawable
 * and installs it before passing the state to the superclass. A mode flag chooses between the
 * ID-scan color set with secondary sizes and the guidance color set with primary sizes.
 * setupButtonForIdentityCheck turns the flag on and re-applies the current state so the change
 * shows at once.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

class IdentityButton extends AppCompatButton {
    /**
     * Never reset once set, so a button stays in ID-scan styling for its lifetime.
     */
    private boolean identityMode = false;

    /**
     * Hold the results of the last setEnabled call and are read only within it.
     */
    private Drawable normalBackground;
    private Drawable disabledBackground;
    private int backgroundColor;
    private int borderColor;
    private int cornerRadius;
    private int borderWidth;
    private int textColor;

    public IdentityButton(Context context) {
        super(context);
    }

    public IdentityButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentityButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupButtonForIdentityCheck() {
        identityMode = true;

        // Without this call the guidance colors would stay until the next enable change.
        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        Context context = getContext();

        // Both drawables are loaded on every call; only the one matching the enabled state is
        // tinted and set.
        normalBackground = ContextCompat.getDrawable(context, R.drawable.jalvolia_button_background);
        disabledBackground = ContextCompat.getDrawable(context, R.drawable.jalvolia_button_disabled_background);
        Drawable background = enabled ? normalBackground : disabledBackground;

        if (identityMode) {
            // The alternate customization is checked on each call, so a switch between
            // customizations shows on the next setEnabled.
            textColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.buttonTextNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.buttonTextDisabledColor);
            backgroundColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.buttonBackgroundNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.buttonBackgroundDisabledColor);
            borderColor = ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).idScanCustomization.buttonBorderColor);
            cornerRadius = ThemeStyler.getSecondaryButtonCornerRadius();
            borderWidth = ThemeStyler.getSecondaryButtonBorderWidth();
        } else {
            textColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextDisabledColor);
            backgroundColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBackgroundDisabledColor);
            borderColor = ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonBorderColor);
            cornerRadius = ThemeStyler.getPrimaryButtonCornerRadius();
            borderWidth = ThemeStyler.getPrimaryButtonBorderWidth();
        }

        setTextColor(textColor);
        ThemeStyler.applyButtonColor(context, this, background, backgroundColor);
        // Width and radius are dp values converted to pixels and scaled; the width is rounded to
        // an int and the radius stays a float, e.g. 2 dp at 2 px per dp with scale 1.5 gives a 6
        // px border.
        ThemeStyler.applyButtonStroke(context, this, background, borderColor, Math.round(ImageUtils.dpToPx(borderWidth) * ThemeStyler.getScreenScale()), ImageUtils.dpToPx(cornerRadius) * ThemeStyler.getScreenScale());

        setBackground(background);
        // Runs after the new background is set, so the superclass state change applies to it.
        super.setEnabled(enabled);
    }
}
