package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view after its fade ends. INVISIBLE still keeps its layout space.
 */
final class JalvoLiaSessionActivityImpl$16 extends AnimatorListenerAdapter {
   private View view;

   JalvoLiaSessionActivityImpl$16(View view) {
      this.view = view;
   }

   public final void onAnimationEnd(Animator animation) {
      this.view.setVisibility(View.INVISIBLE);
   }
}
