package com.jalvolia.sdk;

/**
 * Deferred call to the cancel handler.
 */
final class JalvoLiaSessionActivityImpl$35 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$35(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.findViewById(this.impl.cancelButton.getId());
      this.impl.onCancelClicked();
   }
}
