package com.jalvolia.sdk;

/**
 * Pushes a progress value to the result view. Does nothing if there is none.
 */
final class JalvoLiaSessionActivityImpl$14 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;
   private float progress;

   JalvoLiaSessionActivityImpl$14(JalvoLiaSessionActivityImpl impl, float progress) {
      this.impl = impl;
      this.progress = progress;
   }

   public final void run() {
      if(this.impl.resultView != null) {
         this.impl.resultView.updateProgress(this.progress);
      }

   }
}
