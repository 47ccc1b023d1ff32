/*
 * Passes a stored progress value to the result view; if the result view is null, the update is
 * dropped.
 */
package com.jalvolia.sdk;

final class ResultProgressRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;
   private float progress;

   ResultProgressRunnable(JalvoLiaSessionActivityImpl impl, float progress) {
      this.impl = impl;
      this.progress = progress;
   }

   public final void run() {
      if(this.impl.resultView != null) {
         this.impl.resultView.updateProgress(this.progress);
      }

   }
}
