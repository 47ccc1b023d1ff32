/*
 * Starts an ID capture. It disables the cancel, retry, capture and torch buttons so no second
 * action can start, then shows the hold-steady message and view. After 100 ms it hands over to
 * HoldSteadyEndRunnable.
 */
package com.jalvolia.sdk;

import android.os.Handler;
import android.view.View;

final class HoldSteadyRunnable implements Runnable {
   final JalvoLiaSessionActivityImpl impl;

   HoldSteadyRunnable(JalvoLiaSessionActivityImpl impl) {
this.impl = impl;
   }

   public final void run() {
      this.impl.cancelButton.setEnabled(false);
      this.impl.retryButton.setEnabled(false);
      this.impl.captureButton.setEnabled(false);
      this.impl.torchButton.setEnabled(false);
      TextResources.setText(this.impl.statusText, R.string.JalvoLia_idscan_capture_hold_steady_message);
      this.impl.holdSteadyView.setVisibility(View.VISIBLE);
      (new Handler()).postDelayed(new HoldSteadyEndRunnable(this), 100L);
   }
}
