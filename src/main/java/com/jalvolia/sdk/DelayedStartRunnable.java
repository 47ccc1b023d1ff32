/*
 * Runnable that, when run, calls the session activity's static onDelayedStart hook with the
 * activity instance it holds.
 */
package com.jalvolia.sdk;

final class DelayedStartRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   DelayedStartRunnable(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      JalvoLiaSessionActivityImpl.onDelayedStart(this.impl);
   }
}
