package com.jalvolia.sdk;

/**
 * onFrame may be overridden; the lifecycle callbacks are final and do nothing.
 */
abstract class NoOpCallbackAdapter implements IdImages.Code {
    NoOpCallbackAdapter() {
    }

    @Override // com.jalvolia.sdk.IdImages.Code
    public void onFrame(ProcessingState processingState, FaceFeedback feedback) {
    }

    @Override // com.jalvolia.sdk.IdImages.Code
    public final void onStart() {
    }

    @Override // com.jalvolia.sdk.IdImages.Code
    public final void onStop() {
    }

    @Override // com.jalvolia.sdk.IdImages.Code
    public final void onDestroy() {
    }
}
