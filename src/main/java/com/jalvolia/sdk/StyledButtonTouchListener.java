/*
 * Touch handler that styles an ID scan button and decides clicks itself. A press applies the
 * highlight background and text color, and lifting inside the bounds calls performClick. A cancel,
 * or any event outside the bounds, restores normal styling. Colors come from the alternate
 * customization when it is active.
 */
package com.jalvolia.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class StyledButtonTouchListener implements View.OnTouchListener {
   private Button button;
   private JalvoLiaSessionActivityImpl impl;

   StyledButtonTouchListener(JalvoLiaSessionActivityImpl impl, Button button) {
      this.impl = impl;
      this.button = button;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         int highlightColorId = JalvoLiaSDK.isAlternateCustomizationActive()?JalvoLiaSDK.alternateCustomization.idScanCustomization.buttonTextHighlightColor:JalvoLiaSDK.customization.idScanCustomization.buttonTextHighlightColor;
         int highlightTextColor = ThemeStyler.resolveColor(this.impl, highlightColorId);
         ThemeStyler.applyButtonBackground(this.button, R.drawable.jalvolia_button_highlight_background);
         this.button.setTextColor(highlightTextColor);
      } else if(event.getAction() != MotionEvent.ACTION_CANCEL && !(event.getX() < 0.0F) && !(event.getX() > this.button.getWidth()) && !(event.getY() < 0.0F) && !(event.getY() > this.button.getHeight())) {
         if(event.getAction() == MotionEvent.ACTION_UP) {
            this.button.performClick();
         }
      } else {
         int colorID = JalvoLiaSDK.isAlternateCustomizationActive()?JalvoLiaSDK.alternateCustomization.idScanCustomization.buttonTextNormalColor:JalvoLiaSDK.customization.idScanCustomization.buttonTextNormalColor;
         colorID = ThemeStyler.resolveColor(this.impl, colorID);
         ThemeStyler.applyButtonBackground(this.button, R.drawable.jalvolia_button_background);
         this.button.setTextColor(colorID);
      }

      // Every event is consumed, so clicks come only from the performClick call above.
      return true;
   }
}
