/*
 * Runnable handed to the result view after a successful face scan; it passes the stored ID scan
 * next step to handleNextStep on the session activity.
 */
package com.jalvolia.sdk;

final class FaceScanNextStepRunnable implements Runnable {
   private FaceScanSuccessRunnable outer;

   FaceScanNextStepRunnable(FaceScanSuccessRunnable outer) {
      this.outer = outer;
   }

   public final void run() {
      JalvoLiaSessionActivityImpl.handleNextStep(this.outer.handler.impl, this.outer.idScanNextStep);
   }
}
