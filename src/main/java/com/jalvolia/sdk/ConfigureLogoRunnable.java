/*
 * Finds the view with the logo view's id and passes it to configureView on the session activity.
 */
package com.jalvolia.sdk;

/**
 * Configures the view with the logo's id.
 */
final class ConfigureLogoRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   ConfigureLogoRunnable(JalvoLiaSessionActivityImpl impl) {
      this.impl = impl;
   }

   public final void run() {
      this.impl.configureView(this.impl.findViewById(this.impl.logoView.getId()));
   }
}
