/*
 * Posted 900 ms after the first exit request. It puts the ready label back on the action button,
 * re-enables both buttons and gives the action text the normal button color from whichever
 * customization is active.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class ReadyButtonTask extends FragmentRunnable {
    private RetryFragment owner;

    ReadyButtonTask(RetryFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public void onFragmentReady() {
        TextResources.setText(owner.actionButton, R.string.JalvoLia_action_im_ready);
        owner.backButton.setEnabled(true);
        owner.actionButton.setEnabled(true);
        owner.actionButton.setTextColor(
                (JalvoLiaSDK.isAlternateCustomizationActive() ? JalvoLiaSDK.alternateCustomization : JalvoLiaSDK.customization).guidanceCustomization.buttonTextNormalColor);
    }
}
