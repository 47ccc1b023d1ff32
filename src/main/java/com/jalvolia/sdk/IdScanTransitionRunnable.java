/*
 * Animates the move into the ID capture screen. It disables controls, shows the content,
 * transition and overlay views, and fades in the overlay and header. When the header fade ends,
 * onAnimationsFinished is called on the activity. Unless skipHints is set, it also hides the hint
 * view, fades out the transition, flashes the capture view and sets up capture for the activity's
 * idType.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class IdScanTransitionRunnable implements Runnable {
   /**
    * When true, the hint hiding, transition fade, flash and setUpCapture call are all skipped; the
    * overlay and header still fade in.
    */
   private boolean skipHints;
final JalvoLiaSessionActivityImpl impl;

   IdScanTransitionRunnable(JalvoLiaSessionActivityImpl impl, boolean skipHints) {
this.impl = impl;
      this.skipHints = skipHints;
   }

   public final void run() {
      JalvoLiaSessionActivityImpl.setControlsEnabled(impl, false);
      if(JalvoLiaSDK.customization.cancelButtonCustomization.buttonLocation == JalvoLiaCancelButtonCustomization.ButtonLocation.CUSTOM) {
         impl.fadeInCancelButton(300, 600);
      }

      impl.contentView.setVisibility(View.VISIBLE);
      impl.captureTransition.setVisibility(View.VISIBLE);
      impl.captureOverlay.setVisibility(View.VISIBLE);
      if(!this.skipHints) {
         impl.hintView.setVisibility(View.GONE);
         // Timeline: the transition fades out over 300 ms starting at 600 ms; the flash starts
         // fully opaque and fades from 900 ms to 1200 ms, after the transition is gone.
         impl.captureTransition.animate().alpha(0.0F).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator());
         impl.captureFlash.setAlpha(1.0F);
         impl.captureFlash.animate().alpha(0.0F).setDuration(300).setStartDelay(900).setInterpolator(new DecelerateInterpolator());
         JalvoLiaSessionActivityImpl.setUpCapture(impl, impl.idType);
      }

      impl.captureOverlay.animate().alpha(1.0F).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator());
      // Only the header fade has a listener, so onAnimationsFinished fires about 900 ms in,
      // together with the end of the overlay fade that shares its timing.
      impl.captureHeader.animate().alpha(1.0F).setDuration(300).setStartDelay(600).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            JalvoLiaSessionActivityImpl.onAnimationsFinished(IdScanTransitionRunnable.this.impl);
         }
      });
   }
}
