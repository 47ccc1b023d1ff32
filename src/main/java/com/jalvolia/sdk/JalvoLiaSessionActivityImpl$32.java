package com.jalvolia.sdk;

/**
 * Configures the view with the toolbar's id.
 */
final class JalvoLiaSessionActivityImpl$32 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$32(JalvoLiaSessionActivityImpl impl) {
this.impl = impl;
   }

   public final void run() {
      this.impl.configureView(this.impl.findViewById(this.impl.toolbarView.getId()));
   }
}
