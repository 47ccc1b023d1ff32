/*
 * Gives IdImages message listeners empty default callbacks; subclasses may override the
 * message-change callback, but dismissal is final and does nothing.
 */
package com.jalvolia.sdk;

abstract class FeedbackListenerAdapter implements IdImages.MessageListener {
    @Override // com.jalvolia.sdk.IdImages.MessageListener
    public void onMessageChanged(MessageVisibility messageVisibility) {
    }

    @Override // com.jalvolia.sdk.IdImages.MessageListener
    public final void onDismissed() {
    }
}
