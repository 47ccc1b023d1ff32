/*
 * Adapts a Runnable into an animator listener that runs it when the animation ends, including
 * after cancel().
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndRunner extends AnimatorListenerAdapter {
    private Runnable endAction;


    AnimationEndRunner(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override public final void onAnimationEnd(Animator animator) {
        endAction.run();
    }
}
