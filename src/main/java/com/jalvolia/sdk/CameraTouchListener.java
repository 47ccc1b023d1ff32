/*
 * Forwards presses on the camera area to the camera preview and ignores presses in the header
 * band.
 */
package com.jalvolia.sdk;

import android.view.MotionEvent;
import android.view.View;

final class CameraTouchListener implements View.OnTouchListener {
   private JalvoLiaSessionActivityImpl impl;

   CameraTouchListener(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      // Only a press below the header height plus 60 pixels is forwarded; e.g. with a 200-pixel
      // header, a press at y=250 is ignored and one at y=261 passes.
      if(event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > this.impl.headerPanel.getHeight() + 10 + 50) {
         try {
            if(this.impl.cameraPreview != null) {
               this.impl.cameraPreview.dispatchTouch(event, this.impl.touchContainer);
            }
         } catch (Exception e) {
         }
      }

      // Returns true for every event, so this view consumes all its touches, forwarded or not.
      return true;
   }
}
