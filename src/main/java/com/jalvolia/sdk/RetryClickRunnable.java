/*
 * Runs the session activity's retry handler, onRetryClicked, when posted or called; it keeps only
 * the activity reference.
 */
package com.jalvolia.sdk;

/**
 * Deferred call to the retry handler.
 */
final class RetryClickRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   RetryClickRunnable(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.findViewById(this.impl.retryButton.getId());
      this.impl.onRetryClicked();
   }
}
