/*
 * Fallback posted 2000 ms after light-mode detection is scheduled: if the session is still in
 * DETECTING_LIGHT_MODE, it moves on to DETECTING_FACE_EXPRESSION.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

import androidx.annotation.MainThread;

final class LightModeTimeout extends FragmentRunnable {
    private SessionDialogFragment owner;

    LightModeTimeout(SessionDialogFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @MainThread @Override public final void onFragmentReady() {
        IdImages idImages;
        if ((idImages = (owner.getActivity() != null ?
                ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null)) != null) {
            // Any later stage, such as one already set by the detector callback, is left alone.
            if (idImages.zoomSessionStage == ZoomSessionStage.DETECTING_LIGHT_MODE) {
                idImages.zoomSessionStage = ZoomSessionStage.DETECTING_FACE_EXPRESSION;
            }
        }
    }
}
