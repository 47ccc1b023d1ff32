/*
 * After a successful face scan, shows a success result on the result view and passes it a
 * FaceScanNextStepRunnable that carries the ID scan next step.
 */
package com.jalvolia.sdk;

final class FaceScanSuccessRunnable implements Runnable {
   final JalvoLiaIDScanNextStep idScanNextStep;
   final JalvoLiaSessionActivityImpl.FaceScanCallback handler;

   FaceScanSuccessRunnable(JalvoLiaSessionActivityImpl.FaceScanCallback handler, JalvoLiaIDScanNextStep idScanNextStep) {
      this.handler = handler;
      this.idScanNextStep = idScanNextStep;
   }

   public final void run() {
      // If the result view is null, no result is shown and the next step is never triggered from
      // here.
      if(this.handler.impl.resultView != null) {
         this.handler.impl.resultView.showResult(true, new FaceScanNextStepRunnable(this));
      }

   }
}
