/*
 * Looks up the cancel button's view by its id, then calls onCancelClicked on the session activity.
 */
package com.jalvolia.sdk;

/**
 * Deferred call to the cancel handler.
 */
final class CancelClickRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   CancelClickRunnable(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.findViewById(this.impl.cancelButton.getId());
      this.impl.onCancelClicked();
   }
}
