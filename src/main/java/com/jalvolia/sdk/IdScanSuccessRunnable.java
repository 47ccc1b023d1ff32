/*
 * Hides the touch area and the cancel button, then shows the successful ID result. When that
 * result finishes, IdScanSuccessFinishRunnable ends the session as completed successfully.
 */
package com.jalvolia.sdk;

import android.view.View;

final class IdScanSuccessRunnable implements Runnable {
    final JalvoLiaSessionActivityImpl.IDScanCallback parent;

    IdScanSuccessRunnable(JalvoLiaSessionActivityImpl.IDScanCallback parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.impl.touchContainer.setVisibility(View.INVISIBLE);
        this.parent.impl.cancelButton.setVisibility(View.INVISIBLE);
        if(this.parent.impl.resultView != null) {
            this.parent.impl.resultView.showResult(true, new IdScanSuccessFinishRunnable(this));
        }

    }
}
