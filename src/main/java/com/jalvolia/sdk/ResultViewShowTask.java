/*
 * When onFragmentReady is called, replaces the container's content with the result view tagged
 * Results and adds the transaction to the back stack under the name zoom.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class ResultViewShowTask extends FragmentRunnable {
   private JalvoLiaSessionActivityImpl impl;

   ResultViewShowTask(JalvoLiaSessionActivityImpl impl, Fragment fragment) {
      super(fragment);
this.impl = impl;
   }

   @Override
   public final void onFragmentReady() {
      this.impl.getFragmentManager().beginTransaction().replace(this.impl.containerId, this.impl.resultView, "Results").addToBackStack("zoom").commit();
   }
}
