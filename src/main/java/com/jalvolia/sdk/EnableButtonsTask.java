/*
 * Task posted by SessionDialogFragment.setupViews that enables the back and action buttons, which
 * start disabled, then calls the owner's onFadeInComplete hook; it does nothing once the owner has
 * no activity.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

import androidx.annotation.MainThread;

final class EnableButtonsTask extends FragmentRunnable {
    private SessionDialogFragment owner;

    EnableButtonsTask(SessionDialogFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @MainThread @Override public final void onFragmentReady() {
        if (owner.getActivity() == null) {
            return;
        }
        owner.backButton.setEnabled(true);
        owner.actionButton.setEnabled(true);
        owner.onFadeInComplete();
    }
}
