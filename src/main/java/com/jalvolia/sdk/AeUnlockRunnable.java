/*
 * Releases the auto-exposure lock on the camera's repeating preview request. When run, it clears
 * CONTROL_AE_LOCK in CameraSession's shared request builder, rebuilds the request, resubmits it as
 * the repeating request and then notifies CameraSession. It does nothing while no capture session
 * exists.
 */
package com.jalvolia.sdk;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;

final class AeUnlockRunnable implements Runnable {
    private CameraSession cameraSession;

    AeUnlockRunnable(CameraSession session) {
        this.cameraSession = session;
    }

    @Override
    public final void run() {
        if (CameraSession.getCaptureSession(this.cameraSession) != null) {
            CameraSession.getRequestBuilder(this.cameraSession).set(CaptureRequest.CONTROL_AE_LOCK, Boolean.valueOf(false));
            CaptureRequest request = CameraSession.getRequestBuilder(this.cameraSession).build();
            try {
                CameraSession.getCaptureSession(this.cameraSession).setRepeatingRequest(request, null, null);
                CameraSession.onAutoExposureUnlocked();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
