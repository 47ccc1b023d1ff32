/*
 * Runs 185 ms after light-mode detection is scheduled and starts the owner's LightModeDetector
 * with the owner's lightModeCallback and the activity's IdImages.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

import androidx.annotation.MainThread;

final class FaceExpressionStarter extends FragmentRunnable {
    private SessionDialogFragment owner;

    FaceExpressionStarter(SessionDialogFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @MainThread @Override public final void onFragmentReady() {
        IdImages currentImages = owner.getActivity() != null ? ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null;
        // If LightModeProbe has not yet assigned the detector, or there are no images, light-mode
        // detection is skipped and the stage moves straight to face expression detection.
        if (owner.lightModeDetector == null || currentImages == null) {
            IdImages idImages;
            if ((idImages = (owner.getActivity() != null ?
                    ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null)) != null) {
                idImages.zoomSessionStage = ZoomSessionStage.DETECTING_FACE_EXPRESSION;
            }

            return;
        }
        owner.lightModeDetector.start(owner.lightModeCallback, currentImages);
    }
}
