/*
 * Autofocus callback that ignores the result and the camera passed in.
 */
package com.jalvolia.sdk;

import android.hardware.Camera;

final class NoOpAutoFocusCallback implements Camera.AutoFocusCallback {
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
    }
}
