package com.jalvolia.sdk;

/**
 * Configures the view with the logo's id.
 */
final class JalvoLiaSessionActivityImpl$34 implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   JalvoLiaSessionActivityImpl$34(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.configureView(this.impl.findViewById(this.impl.logoView.getId()));
   }
}
