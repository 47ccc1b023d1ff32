/*
 * Animator listener that sets its view to INVISIBLE when the animation ends, so a faded-out view
 * keeps its layout space but is hidden.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
   private View view;

   HideOnEndListener(View view) {
      this.view = view;
   }

   public final void onAnimationEnd(Animator animation) {
      this.view.setVisibility(View.INVISIBLE);
   }
}
