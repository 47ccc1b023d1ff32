package com.jalvolia.sdk;

import android.Manifest;
import android.content.pm.PackageManager;

/**
 * The activity that JalvoLiaSDKInstance starts for a session (request code 1002).
 */
public final class JalvoLiaSessionActivity extends JalvoLiaSessionActivityImpl {
    static JalvoLiaSessionActivity instance;
    static JalvoLiaSessionRequestProcessor sessionRequestProcessor;
    static SessionType sessionType;

    PermissionState getPermissionState() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                ? PermissionState.GRANTED : PermissionState.DENIED;
    }

    @Override
    void cancelSession(boolean timedOut) {
        finish();
    }

    @Override
    void onRetryScreenFinished() {
    }

    @Override
    void onUploadTimeout() {
        cancelSession(true);
    }

    @Override
    void onDialogCancelled(boolean cancelled) {
        cancelSession(false);
    }

    @Override
    void onDialogExit() {
        cancelSession(false);
    }

    @Override
    void reportError(String message) {
    }

    void processPreviewFrame(byte[] nv21, int width, int height) {
    }

    /** The get-ready dialog's light-mode check has finished; the session applies its result. */
    void onLightModeDetected() {
    }

    void showSessionError() {
        cancelSession(false);
    }
}
