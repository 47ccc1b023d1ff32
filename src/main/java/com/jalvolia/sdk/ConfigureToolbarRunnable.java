/*
 * When run, passes configureView the activity's view found by the id of its toolbarView.
 */
package com.jalvolia.sdk;

/**
 * Configures the view with the toolbar's id.
 */
final class ConfigureToolbarRunnable implements Runnable {
   private JalvoLiaSessionActivityImpl impl;

   ConfigureToolbarRunnable(JalvoLiaSessionActivityImpl impl) {
this.impl = impl;
   }

   public final void run() {
      this.impl.configureView(this.impl.findViewById(this.impl.toolbarView.getId()));
   }
}
