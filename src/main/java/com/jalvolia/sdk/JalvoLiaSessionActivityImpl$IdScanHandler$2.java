package com.jalvolia.sdk;

/**
 * Shows the unsuccessful result and then goes on to the retry screen.
 */
final class JalvoLiaSessionActivityImpl$IdScanHandler$2 implements Runnable {
   final JalvoLiaSessionActivityImpl.IdScanHandler handler;

   JalvoLiaSessionActivityImpl$IdScanHandler$2(JalvoLiaSessionActivityImpl.IdScanHandler handler) {
      this.handler = handler;
   }

   public final void run() {
      if(this.handler.impl.resultView != null) {
         this.handler.impl.resultView.showResult(false, new JalvoLiaSessionActivityImpl$IdScanHandler$2$5(this));
      }
   }
}
