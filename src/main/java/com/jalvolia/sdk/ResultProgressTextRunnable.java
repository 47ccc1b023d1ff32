/*
 * Passes a stored progress message to the result view; if the result view is null, the text update
 * is dropped.
 */
package com.jalvolia.sdk;

final class ResultProgressTextRunnable implements Runnable {
   private String message;
   private JalvoLiaSessionActivityImpl impl;

   ResultProgressTextRunnable(JalvoLiaSessionActivityImpl impl, String message) {
      this.impl = impl;
      this.message = message;
   }

   public final void run() {
      if(this.impl.resultView != null) {
         this.impl.resultView.setProgressText(this.message);
      }

   }
}
