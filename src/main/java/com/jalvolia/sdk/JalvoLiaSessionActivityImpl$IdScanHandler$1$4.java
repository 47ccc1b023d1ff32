package com.jalvolia.sdk;

/**
 * Hands the ID scan next step to the activity after the result is shown.
 */
final class JalvoLiaSessionActivityImpl$IdScanHandler$1$4 implements Runnable {
   private JalvoLiaSessionActivityImpl$IdScanHandler$1 outer;

   JalvoLiaSessionActivityImpl$IdScanHandler$1$4(JalvoLiaSessionActivityImpl$IdScanHandler$1 o) {
      this.outer = o;
   }

   public final void run() {
      JalvoLiaSessionActivityImpl.handleNextStep(this.outer.handler.impl, this.outer.idScanNextStep);
   }
}
