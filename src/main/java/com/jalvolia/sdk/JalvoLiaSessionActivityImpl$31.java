package com.jalvolia.sdk;

/**
 * Deferred call to the retry handler.
 */
final class JalvoLiaSessionActivityImpl$31 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$31(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.findViewById(this.impl.retryButton.getId());
      this.impl.onRetryClicked();
   }
}
