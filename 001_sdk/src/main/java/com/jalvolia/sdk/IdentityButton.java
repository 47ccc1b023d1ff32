package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

class IdentityButton extends AppCompatButton {
    private boolean identityMode = false;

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

        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        Context context = getContext();

        normalBackground = ContextCompat.getDrawable(context, R.drawable.jalvolia_button_background);
        disabledBackground = ContextCompat.getDrawable(context, R.drawable.jalvolia_button_disabled_background);
        Drawable background = enabled ? normalBackground : disabledBackground;

        if (identityMode) {
            textColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).identityCheckCustomization.buttonTextNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).identityCheckCustomization.buttonTextDisabledColor);
            backgroundColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).identityCheckCustomization.buttonBackgroundNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).identityCheckCustomization.buttonBackgroundDisabledColor);
            borderColor = ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).identityCheckCustomization.buttonBorderColor);
            cornerRadius = ThemeStyler.getIdentityCornerRadius();
            borderWidth = ThemeStyler.getIdentityBorderWidth();
        } else {
            textColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).standardCustomization.buttonTextNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).standardCustomization.buttonTextDisabledColor);
            backgroundColor = enabled ? ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).standardCustomization.buttonBackgroundNormalColor) : ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).standardCustomization.buttonBackgroundDisabledColor);
            borderColor = ThemeStyler.resolveColor(context, (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).standardCustomization.buttonBorderColor);
            cornerRadius = ThemeStyler.getCornerRadius();
            borderWidth = ThemeStyler.getBorderWidth();
        }

        setTextColor(textColor);
        ThemeStyler.applyBackgroundColor(context, this, background, backgroundColor);
        ThemeStyler.applyBorder(context, this, background, borderColor, Math.round(BitmapUtils.toPixels(cornerRadius) * ThemeStyler.getScaleFactor()), BitmapUtils.toPixels(borderWidth) * ThemeStyler.getScaleFactor());

        setBackground(background);
        super.setEnabled(enabled);
    }
}
