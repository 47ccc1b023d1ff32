package com.jalvolia.sdk;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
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
        if (null == CameraSession.getCameraDevice(this.cameraSession)) {
            return;
        }
        CameraSession.setCaptureSession(this.cameraSession, cameraCaptureSession);
        try {
            if (CameraSession.isModeSupported(this.cameraSession, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, 4)) {
                CameraSession.getRequestBuilder(this.cameraSession).set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(4));
            }
            if (CameraSession.isModeSupported(this.cameraSession, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, 1)) {
                CameraSession.getRequestBuilder(this.cameraSession).set(CaptureRequest.CONTROL_AE_MODE, Integer.valueOf(1));
            }
            CameraSession.getCaptureSession(this.cameraSession).setRepeatingRequest(CameraSession.getRequestBuilder(this.cameraSession).build(), null, null);
        } catch (CameraAccessException e) {
            StringCipher.logThrowable(e);
        }
    }
}
