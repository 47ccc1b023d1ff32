/*
 * When an animation ends, replaces the preview view's layout params with RelativeLayout params
 * whose margins are taken from the view's current left, top, right and bottom positions. The
 * replacement happens only when CameraPreviewView.usesCamera2 returns false for the activity.
 */
package com.jalvolia.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.widget.RelativeLayout;

final class PreviewPinListener extends AnimatorListenerAdapter {
    private Activity activity;
    private JalvoLiaSessionActivityImpl impl;

    PreviewPinListener(JalvoLiaSessionActivityImpl impl, Activity activity) {
        this.impl = impl;
        this.activity = activity;
    }

    public final void onAnimationEnd(Animator animation) {
        try {
            // Devices for which usesCamera2 is true keep their existing layout params.
            if (!CameraPreviewView.usesCamera2(this.activity)) {
                // A width and height of 0 are passed to the constructor; the four current edge
                // coordinates go into the margins.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
                params.setMargins(this.impl.previewView.getLeft(), this.impl.previewView.getTop(), this.impl.previewView.getRight(), this.impl.previewView.getBottom());
                this.impl.previewView.setLayoutParams(params);
            }
        } catch (Exception e) {
            // Any exception while reading or applying the params is logged through
            // StringCipher.logThrowable, and the view keeps its old params.
            StringCipher.logThrowable(e);
        }
    }
}
