/*
 * Removes the result view fragment when onFragmentReady is called, then notifies the activity
 * through onResultViewRemoved.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class ResultViewRemovalTask extends FragmentRunnable {
   private JalvoLiaSessionActivityImpl impl;

   ResultViewRemovalTask(JalvoLiaSessionActivityImpl impl, Fragment fragment) {
      super(fragment);
      this.impl = impl;
   }

   @Override
   public final void onFragmentReady() {
      if(impl.isFinishing()) {
         return;
      }

      FragmentTransaction transaction = impl.getFragmentManager().beginTransaction();
      // The callback below still runs when the result view is null, so it fires whether or not a
      // removal happened, as long as the activity is not finishing.
      if(impl.resultView != null && !impl.isFinishing()) {
         transaction.remove(impl.resultView).commitAllowingStateLoss();
      }

      JalvoLiaSessionActivityImpl.onResultViewRemoved(impl);
   }
}
