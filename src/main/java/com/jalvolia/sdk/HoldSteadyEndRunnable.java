/*
 * Second stage of the hold-steady sequence: it hides the hold-steady message view, queues a
 * TakeIdPhotoRunnable on the capture frame and hides the capture controls.
 */
package com.jalvolia.sdk;

import android.view.View;

final class HoldSteadyEndRunnable implements Runnable {
   private HoldSteadyRunnable outer;

   HoldSteadyEndRunnable(HoldSteadyRunnable outer) {
      this.outer = outer;
   }

   public final void run() {
      this.outer.impl.holdSteadyView.setVisibility(View.INVISIBLE);
      // Posted with zero delay, so the photo runnable runs after this one returns rather than
      // inline.
      this.outer.impl.captureFrame.postDelayed(new TakeIdPhotoRunnable(this.outer.impl.captureFrame), 0L);
      this.outer.impl.captureControls.setVisibility(View.INVISIBLE);
   }
}
