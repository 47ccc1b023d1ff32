package com.jalvolia.sdk;

/**
 * Pushes a message to the result view. Does nothing if there is none.
 */
final class JalvoLiaSessionActivityImpl$15 implements Runnable {
   private String message;
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$15(JalvoLiaSessionActivityImpl impl, String message) {
      this.impl = impl;
      this.message = message;
   }

   public final void run() {
      if(this.impl.resultView != null) {
         this.impl.resultView.setProgressText(this.message);
      }

   }
}
