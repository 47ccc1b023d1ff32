package com.jalvolia.sdk;

/**
 * Waits for the face engine to judge the lighting. The first message the engine sends about a
 * frame while the stage is still light-mode detection means the light mode is known; the
 * listener is then told once, on the UI thread.
 */
final class LightModeDetector implements IdImages.MessageListener {
    interface Listener {
        void onLightModeDetected();
    }

    private final JalvoLiaSessionActivity activity;
    private Listener listener;
    private IdImages idImages;

    LightModeDetector(JalvoLiaSessionActivity activity) {
        this.activity = activity;
    }

    void start(Listener listener, IdImages idImages) {
        this.listener = listener;
        this.idImages = idImages;
        idImages.addListener(this);
    }

    void stop() {
        if (idImages != null) {
            idImages.removeListener(this);
        }
        idImages = null;
        listener = null;
    }

    @Override
    public void onMessageChanged(MessageVisibility messageVisibility) {
        IdImages images = idImages;
        final Listener detected = listener;
        if (images == null || detected == null || messageVisibility == MessageVisibility.SHOULD_NOT_SHOW_MESSAGE_PHOENIX_IS_PROCESSING
                || images.zoomSessionStage != ZoomSessionStage.DETECTING_LIGHT_MODE) {
            return;
        }
        stop();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    detected.onLightModeDetected();
                }
            });
        }
    }

    @Override
    public void onDismissed() {
        stop();
    }
}
