package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
    private View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    /**
     * Makes the view INVISIBLE when the animation ends, so it keeps its layout space.
     */
    public final void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.INVISIBLE);
    }
}
