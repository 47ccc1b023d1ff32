/*
 * Runs 20 ms after startLightModeDetection, registering a new SessionListener on the activity's
 * IdImages and showing the session error when IdImages reports it cannot start.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.content.Context;

import androidx.annotation.MainThread;

final class SessionStarter extends FragmentRunnable {
    private Context context;
    private SessionDialogFragment owner;

    SessionStarter(SessionDialogFragment owner, Fragment fragment, Context context) {
        super(fragment);
        this.owner = owner;
        this.context = context;
    }

    @MainThread @Override public final void onFragmentReady() {
        IdImages idImages;
        if ((idImages = (owner.getActivity() != null ?
                ((JalvoLiaSessionActivity) owner.getActivity()).idImages : null)) != null) {
            // Stored on the owner so SessionListener.onDismissed can remove it later; it stays
            // registered even when canStart fails.
            owner.sessionListener = owner.new SessionListener();
            idImages.addListener(owner.sessionListener);

            if (!idImages.canStart(context) && owner.getActivity() != null) {
                ((JalvoLiaSessionActivity) owner.getActivity()).showSessionError();
            }
        }
    }
}
