/*
 * Forwards touch-downs in the camera area to the session's camera controller, along with the focus
 * view; every touch event is consumed, whether forwarded or not.
 */
package com.jalvolia.zoom.sdk;

import android.view.MotionEvent;
import android.view.View;

final class CameraTouchListener implements View.OnTouchListener {
    private ZoomSessionActivityImpl activity;

    CameraTouchListener(ZoomSessionActivityImpl activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Only touch-downs below the top bar and the frame's top margin are forwarded
        if(event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > this.activity.topBarView.getHeight() + ZoomSDK.sessionConfig.frameLayoutParams.topMargin + 50) {
            // Any exception from the controller is swallowed, so a failed touch never reaches the
            // view system.
            try {
                this.activity.cameraController.handleTouch(event, this.activity.focusView);
            } catch (Exception ignored) {
            }
        }

        return true;
    }
}
