package com.jalvolia.sdk;

final class JalvoLiaSessionActivityImpl$20 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$20(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      // Deferred call to onDelayedStart on the activity.
      JalvoLiaSessionActivityImpl.onDelayedStart(this.impl);
   }
}
