/*
 * Gives IdImages.FrameListener empty bodies so subclasses override only what they need: onFrame
 * may be overridden, while onStart, onStop and onDestroy are final and always do nothing.
 */
package com.jalvolia.sdk;

abstract class NoOpCallbackAdapter implements IdImages.FrameListener {
    NoOpCallbackAdapter() {
    }

    @Override // com.jalvolia.sdk.IdImages.FrameListener
    public void onFrame(ProcessingState processingState, FaceFeedback feedback) {
    }

    @Override // com.jalvolia.sdk.IdImages.FrameListener
    public final void onStart() {
    }

    @Override // com.jalvolia.sdk.IdImages.FrameListener
    public final void onStop() {
    }

    @Override // com.jalvolia.sdk.IdImages.FrameListener
    public final void onDestroy() {
    }
}
