package com.jalvolia.sdk;

/**
 * Shows the unsuccessful result and then goes on to the retry screen.
 */
final class FaceScanRetryRunnable implements Runnable {
   final JalvoLiaSessionActivityImpl.FaceScanCallback handler;

   FaceScanRetryRunnable(JalvoLiaSessionActivityImpl.FaceScanCallback handler) {
      this.handler = handler;
   }

   public final void run() {
      if(this.handler.impl.resultView != null) {
         this.handler.impl.resultView.showResult(false, new FaceScanRetryScreenRunnable(this));
      }
   }
}
