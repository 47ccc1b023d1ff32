/*
 * Configures ZoomConfig before a session: turns it on, sets the resolution from
 * CryptoConstants.resolution, then sets the device id, a lighting mode parameter and the
 * no-interaction timeout.
 */
package com.jalvolia.sdk;

final class EngineSetupRunnable implements Runnable {
    @Override
    public final void run() {
        ZoomConfig.setEnabled(true);
        switch (CryptoConstants.resolution) {
            case FULL_RESOLUTION:
                // FULL_RESOLUTION passes -1, HEIGHT_640 and DISABLED both pass 640, and any other
                // value leaves the resolution unset.
                ZoomConfig.setResolution(-1);
                break;
            case HEIGHT_640:
                ZoomConfig.setResolution(640);
                break;
            case DISABLED:
                ZoomConfig.setResolution(640);
                break;
            default:
                break;
        }
        ZoomConfig.setDeviceId(DeviceUtils.getDeviceId());
        ZoomConfig.setIntParameter("fnkey_ZOOMSDK_LIGHTINGMODE", 1);
        // The customized timeout is clamped to 40..60; e.g. 25 becomes 40, 90 becomes 60 and 50
        // stays 50.
        ZoomConfig.setNoInteractionTimeout(Math.min(Math.max(JalvoLiaSDK.customization.sessionCustomization.livenessCheckNoInteractionTimeout, 40), 60));
    }
}
