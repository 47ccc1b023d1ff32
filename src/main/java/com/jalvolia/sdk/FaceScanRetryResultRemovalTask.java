/*
 * Removes the result view fragment after the retry screen is shown, then notifies the session
 * activity through onResultViewRemoved.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class FaceScanRetryResultRemovalTask extends FragmentRunnable {
private FaceScanRetryScreenRunnable outer;

   FaceScanRetryResultRemovalTask(FaceScanRetryScreenRunnable outer, Fragment fragment) {
      super(fragment);
      this.outer = outer;
   }

   @Override
   final void onFragmentReady() {
      // When the activity is finishing, both the removal and the callback are skipped, so no
      // transaction runs on a closing activity.
      if(this.outer.parent.handler.impl.isFinishing()) {
         return;
      }

      // commitAllowingStateLoss lets the removal go through even if the activity state has already
      // been saved.
      this.outer.parent.handler.impl.getFragmentManager().beginTransaction().remove(this.outer.parent.handler.impl.resultView).commitAllowingStateLoss();
      JalvoLiaSessionActivityImpl.onResultViewRemoved(this.outer.parent.handler.impl);
   }
}
