package com.jalvolia.zoom.sdk;

import android.os.Handler;
import android.view.animation.DecelerateInterpolator;

/**
 * Runs after the unsuccessful-result message has been shown. It either ends the session or resets
 * the screen for another ID capture.
 */
final class ZoomSessionActivityImpl$IDScanCallback$1$1 implements Runnable {
    final ZoomSessionActivityImpl$IDScanCallback$1 parent;

    ZoomSessionActivityImpl$IDScanCallback$1$1(ZoomSessionActivityImpl$IDScanCallback$1 parent) {
        this.parent = parent;
    }

    public final void run() {
        // Once retryCount reaches 5, the session finishes with the current session and ID scan
        // statuses.
        if(this.parent.parent.this$0.retryCount >= 5) {
            this.parent.parent.this$0.finishWithResult(this.parent.parent.this$0.sessionResult.getStatus(), this.parent.parent.this$0.idScanResult.getZoomIDScanStatus());
        } else {
            this.parent.parent.this$0.prepareIDScanRetry();
            this.parent.parent.this$0.isIDScanRetry = true;
            this.parent.parent.this$0.idScanRetryMode = this.parent.zoomIDScanRetryMode;
            // A passport always restarts on its front. An ID card restarts on the back only when
            // the retry mode is BACK, and otherwise on the front.
            if(this.parent.parent.this$0.idScanResult.getZoomIDType() == ZoomIDType.PASSPORT) {
                this.parent.parent.this$0.idType = ZoomIDType.PASSPORT;
                this.parent.parent.this$0.instructionText.setText(R.string.zoom_idscan_capture_passport_instruction_message);
                this.parent.parent.this$0.idScanSide = ZoomSessionActivityImpl.IDSide.FRONT;
            } else {
                this.parent.parent.this$0.idType = ZoomIDType.ID_CARD;
                if(this.parent.zoomIDScanRetryMode == ZoomIDScanRetryMode.BACK) {
                    this.parent.parent.this$0.instructionText.setText(R.string.zoom_idscan_capture_id_card_back_instruction_message);
                    this.parent.parent.this$0.idScanSide = ZoomSessionActivityImpl.IDSide.BACK;
                } else {
                    this.parent.parent.this$0.instructionText.setText(R.string.zoom_idscan_capture_id_card_front_instruction_message);
                    this.parent.parent.this$0.idScanSide = ZoomSessionActivityImpl.IDSide.FRONT;
                }
            }

            this.parent.parent.this$0.idScanView.setIDType(this.parent.parent.this$0.idType);
            this.parent.parent.this$0.flashView.setAlpha(1.0F);
            // The flash starts opaque and fades over 300 ms after a 500 ms delay, while the
            // overlay fades in over 500 ms at once.
            this.parent.parent.this$0.flashView.animate().alpha(0.0F).setDuration(300).setStartDelay(500).setInterpolator(new DecelerateInterpolator());
            this.parent.parent.this$0.idScanOverlay.animate().alpha(1.0F).setDuration(500).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
            this.parent.parent.this$0.transitionView.setVisibility(4);
            this.parent.parent.this$0.idScanLayout.setVisibility(0);
            this.parent.parent.this$0.idScanControls.setVisibility(0);
            this.parent.parent.this$0.setFaceScanVisible(false);
            this.parent.parent.this$0.cameraController.reset();
            Handler handler = new Handler();
            // Capture, the top bar and the torch are re-enabled at 800 ms. The result fragment is
            // removed later, at 1000 ms.
            handler.postDelayed(new Runnable() {
                private ZoomSessionActivityImpl$IDScanCallback$1$1 parent;

                {
                    this.parent = ZoomSessionActivityImpl$IDScanCallback$1$1.this;
                }

                public final void run() {
                    this.parent.parent.parent.this$0.captureButton.setEnabled(true);
                    ZoomSessionActivityImpl.access$3500(this.parent.parent.parent.this$0);
                    this.parent.parent.parent.this$0.topBarView.setEnabled(true);
                    this.parent.parent.parent.this$0.torchButton.setEnabled(true);
                }
            }, 800L);
            handler.postDelayed(new ZoomSessionActivityImpl$IDScanCallback$1$1$4(this, this.parent.parent.this$0.resultFragment), 1000L);
        }

    }
}
