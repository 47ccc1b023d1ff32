/*
 * Handles the outcome of configuring a camera2 capture session for CameraSession. On success it
 * stores the session in CameraSession, enables continuous-picture autofocus and auto-exposure in
 * the shared request builder when the device lists those modes, and starts the repeating request.
 * A failed configuration is ignored.
 */
package com.jalvolia.sdk;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    private CameraSession cameraSession;

    public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
    }

    CameraSessionCallback(CameraSession session) {
        this.cameraSession = session;
    }

    public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        // If CameraSession holds no camera device, the new session is neither stored nor started.
        if (null == CameraSession.getCameraDevice(this.cameraSession)) {
            return;
        }
        // Stored first because the repeating request below reads the session back through
        // getCaptureSession.
        CameraSession.setCaptureSession(this.cameraSession, cameraCaptureSession);
        try {
            // Each mode is set only when isModeSupported finds it among the device's available
            // modes, so unsupported devices keep the builder's existing value.
            if (CameraSession.isModeSupported(this.cameraSession, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                CameraSession.getRequestBuilder(this.cameraSession).set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE));
            }
            if (CameraSession.isModeSupported(this.cameraSession, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, CameraMetadata.CONTROL_AE_MODE_ON)) {
                CameraSession.getRequestBuilder(this.cameraSession).set(CaptureRequest.CONTROL_AE_MODE, Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_ON));
            }
            CameraSession.getCaptureSession(this.cameraSession).setRepeatingRequest(CameraSession.getRequestBuilder(this.cameraSession).build(), null, null);
        } catch (CameraAccessException e) {
            StringCipher.logThrowable(e);
        }
    }
}
