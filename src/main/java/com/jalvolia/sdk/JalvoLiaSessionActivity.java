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

    /** In fallback the camera hands its preview frames here; the latest joins the next ID photo. */
    void processPreviewFrame(byte[] nv21, int width, int height) {
        latestPreviewFrame = new IdImages.IdImage(nv21.clone(), width, height);
    }

    /** The light is known: the screen turns white to light the face, in the alternate look. */
    void onLightModeDetected() {
        JalvoLiaSDK.useWhiteBackground = true;
        new ThemeTransitionTask(this).run();
    }

    /** The engine can't run a session: it ends, and its result says so. */
    void showSessionError() {
        finishSession(JalvoLiaSessionStatus.UNKNOWN_INTERNAL_ERROR);
    }
}
