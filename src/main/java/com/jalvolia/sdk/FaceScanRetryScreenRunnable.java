/*
 * Shows the retry screen after a failed face scan. If the lockout check passes, it marks the
 * session LOCKED_OUT, then records the failed try. It adds a RetryFragment tagged RetryZoom to the
 * container. One second later, FaceScanRetryResultRemovalTask removes the old result view.
 */
package com.jalvolia.sdk;

import android.os.Bundle;
import android.os.Handler;

final class FaceScanRetryScreenRunnable implements Runnable {
   final FaceScanRetryRunnable parent;

   FaceScanRetryScreenRunnable(FaceScanRetryRunnable parent) {
      this.parent = parent;
   }

   public final void run() {
      // Nothing is shown or recorded if the activity is already finishing.
      if(this.parent.handler.impl.isFinishing()) {
         return;
      }

      // The lockout is checked before this failed try is recorded below, so the status reflects the earlier tries.
      if(LockoutUtils.isLockedOut(this.parent.handler.impl)) {
         JalvoLiaSessionActivityImpl.setSessionStatus(this.parent.handler.impl, JalvoLiaSessionStatus.LOCKED_OUT);
      }

      LockoutUtils.recordFailedTry(this.parent.handler.impl);
      RetryFragment retryFragment = new RetryFragment();
      Bundle bundle = new Bundle();
      bundle.putBoolean("zoomTimeout", false);
      retryFragment.setArguments(bundle);
      // The fragment is kept on the activity so that ThemeTransitionTask can later call
      // applyCustomization on it.
      this.parent.handler.impl.retryFragment = retryFragment;
      this.parent.handler.impl.getFragmentManager().beginTransaction().add(this.parent.handler.impl.containerId, this.parent.handler.impl.retryFragment, "RetryZoom").commit();
      // The cancel button is faded in here only when it is custom-placed, over 300 ms with no
      // delay.
      if(JalvoLiaSDK.customization.cancelButtonCustomization.buttonLocation == JalvoLiaCancelButtonCustomization.ButtonLocation.CUSTOM) {
         this.parent.handler.impl.fadeInCancelButton(300, 0);
      }

      (new Handler()).postDelayed(new FaceScanRetryResultRemovalTask(this, this.parent.handler.impl.resultView), 1000L);
   }
}
