package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
    private View v;

    HideOnEndListener(View view) {
        this.v = view;
    }

    /**
     * Makes the view INVISIBLE (4) when the animation ends, so it keeps its layout space.
     */
    public final void onAnimationEnd(Animator animation) {
        this.v.setVisibility(4);
    }
}
