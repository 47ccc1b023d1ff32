/*
 * Runs after the unsuccessful ID result has been shown. It either ends the session, or it puts the
 * capture screen back so the side named by the retry mode can be captured again. It reaches the
 * session activity through parent.parent.impl and sets the retry fields before the camera is
 * reset. It then posts the re-enable step and the result-removal step on a Handler.
 */
package com.jalvolia.sdk;

import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class IdScanRetrySetupRunnable implements Runnable {
    final IdScanRetryMessageRunnable parent;

    IdScanRetrySetupRunnable(IdScanRetryMessageRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        // Once retryCount reaches 5, the session finishes as unsuccessful.
        if(this.parent.parent.impl.retryCount >= 5) {
            this.parent.parent.impl.finishSession(JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL);
        } else {
            this.parent.parent.impl.prepareIDScanRetry();
            this.parent.parent.impl.isIDScanRetry = true;
            this.parent.parent.impl.idScanRetryMode = this.parent.retryMode;
            // A passport is always captured from the front, so retryMode is not read for it. Any
            // other type becomes an ID card, whose side follows retryMode: only BACK selects the
            // back.
            if(this.parent.parent.impl.idType == JalvoLiaIDType.PASSPORT) {
                this.parent.parent.impl.idType = JalvoLiaIDType.PASSPORT;
                this.parent.parent.impl.statusText.setText(R.string.JalvoLia_idscan_capture_passport_instruction_message);
                this.parent.parent.impl.idScanSide = JalvoLiaSessionActivityImpl.IDSide.FRONT;
            } else {
                this.parent.parent.impl.idType = JalvoLiaIDType.ID_CARD;
                if(this.parent.retryMode == JalvoLiaIDScanRetryMode.BACK) {
                    this.parent.parent.impl.statusText.setText(R.string.JalvoLia_idscan_capture_id_card_back_instruction_message);
                    this.parent.parent.impl.idScanSide = JalvoLiaSessionActivityImpl.IDSide.BACK;
                } else {
                    this.parent.parent.impl.statusText.setText(R.string.JalvoLia_idscan_capture_id_card_front_instruction_message);
                    this.parent.parent.impl.idScanSide = JalvoLiaSessionActivityImpl.IDSide.FRONT;
                }
            }

            // The capture frame is given the type chosen above, so this call must come after the
            // branch.
            this.parent.parent.impl.captureFrame.setIDType(this.parent.parent.impl.idType);
            // The flash starts opaque and fades over 300 ms after a 500 ms delay, so it is gone at
            // 800 ms, when the controls return. The overlay fades in over the first 500 ms.
            this.parent.parent.impl.captureFlash.setAlpha(1.0F);
            this.parent.parent.impl.captureFlash.animate().alpha(0.0F).setDuration(300).setStartDelay(500).setInterpolator(new DecelerateInterpolator());
            this.parent.parent.impl.captureOverlay.animate().alpha(1.0F).setDuration(500).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
            this.parent.parent.impl.captureTransition.setVisibility(View.INVISIBLE);
            this.parent.parent.impl.contentView.setVisibility(View.VISIBLE);
            this.parent.parent.impl.captureControls.setVisibility(View.VISIBLE);
            // The controls stay disabled until the 800 ms task below turns them back on, while the
            // camera is reset and the animations run.
            JalvoLiaSessionActivityImpl.setControlsEnabled(this.parent.parent.impl, false);
            this.parent.parent.impl.resetCamera();
            // The Handler uses this thread's looper, and both delayed tasks run on it.
            Handler handler = new Handler();
            // Capture, the controls, the top bar and the torch are re-enabled at 800 ms. The result fragment is
            // removed later, at 1000 ms.
            handler.postDelayed(new Runnable() {
                public final void run() {
                    parent.parent.impl.captureButton.setEnabled(true);
                    JalvoLiaSessionActivityImpl.setControlsEnabled(parent.parent.impl, true);
                    parent.parent.impl.headerPanel.setEnabled(true);
                    parent.parent.impl.torchButton.setEnabled(true);
                }
            }, 800L);
            // The removal task is handed the result fragment as it is at this moment.
            handler.postDelayed(new IdScanRetryResultRemovalTask(this, this.parent.parent.impl.resultView), 1000L);
        }

    }
}
