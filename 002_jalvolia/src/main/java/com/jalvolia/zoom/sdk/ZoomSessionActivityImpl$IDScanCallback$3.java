package com.jalvolia.zoom.sdk;

final class ZoomSessionActivityImpl$IDScanCallback$3 implements Runnable {
    final ZoomSessionActivityImpl.IDScanCallback parent;

    ZoomSessionActivityImpl$IDScanCallback$3(ZoomSessionActivityImpl.IDScanCallback parent) {
        this.parent = parent;
    }

    /**
     * Hides focus and close before the success result appears. With no result fragment, only the
     * hiding happens.
     */
    public final void run() {
        this.parent.this$0.focusView.setVisibility(4);
        this.parent.this$0.closeButton.setVisibility(4);
        if(this.parent.this$0.resultFragment != null) {
            this.parent.this$0.resultFragment.showResult(true, new ZoomSessionActivityImpl$IDScanCallback$3$4(this));
        }

    }
}
