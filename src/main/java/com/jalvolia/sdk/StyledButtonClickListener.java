/*
 * Click handler for a styled ID scan button: it resets the button to its normal background and
 * text color, then runs the supplied action. These are the same normal styles that
 * StyledButtonTouchListener applies when a touch is cancelled or leaves the button.
 */
package com.jalvolia.sdk;

import android.view.View;
import android.widget.Button;

final class StyledButtonClickListener implements View.OnClickListener {
    private Runnable action;
    private Button button;
    private JalvoLiaSessionActivityImpl impl;

    StyledButtonClickListener(JalvoLiaSessionActivityImpl impl, Button button, Runnable action) {
        this.impl = impl;
        this.button = button;
        this.action = action;
    }

    public final void onClick(View view) {
        int colorResId;
        // The text color resource comes from the alternate customization when it is active,
        // otherwise from the default one; ThemeStyler.resolveColor turns it into a color.
        if (JalvoLiaSDK.isAlternateCustomizationActive()) {
            colorResId = JalvoLiaSDK.alternateCustomization.idScanCustomization.buttonTextNormalColor;
        } else {
            colorResId = JalvoLiaSDK.customization.idScanCustomization.buttonTextNormalColor;
        }
        int normalTextColor = ThemeStyler.resolveColor(this.impl, colorResId);
        ThemeStyler.applyButtonBackground(this.button, R.drawable.jalvolia_button_background);
        this.button.setTextColor(normalTextColor);
        // The action runs after the restyling, so it sees the button in its normal state.
        this.action.run();
    }
}
