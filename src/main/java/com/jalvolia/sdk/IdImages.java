package com.jalvolia.sdk;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's side of the face engine: the session's stage, the camera's frames in, and the
 * engine's judgement of each frame out to its listeners.
 */
class IdImages {
    static String clientTag = "";

    interface FrameListener {
        void onFrame(ProcessingState processingState, FaceFeedback feedback);

        void onStart();

        void onStop();

        void onDestroy();
    }

    interface MessageListener {
        void onMessageChanged(MessageVisibility messageVisibility);

        void onDismissed();
    }

    /** One NV21 camera frame. */
    static class IdImage {
        byte[] data;
        int width;
        int height;

        IdImage(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    ZoomSessionStage zoomSessionStage = ZoomSessionStage.DETECTING_LIGHT_MODE;
    final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    MessageListener messageListener;
    FrameListener frameListener;
    /** The session's own listener of the engine's judgements. */
    private final FrameListener sessionCallback;
    private final FaceEngine engine = new FaceEngine();

    IdImages(FrameListener sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    void addListener(MessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    /** The engine is set up for a session. */
    boolean canStart(Context context) {
        return ZoomConfig.enabled && context != null;
    }

    boolean isReady() {
        return ZoomConfig.enabled && frameListener != null;
    }

    /** The engine judges one NV21 camera frame; its listeners hear what it makes of it. */
    void onFrame(byte[] nv21, int width, int height, int orientation, Boolean fallback) {
        FaceEngine.Judgement judgement = engine.judge(nv21, width, height, SystemClock.elapsedRealtime());
        if (messageListener != null) {
            messageListener.onMessageChanged(judgement.visibility);
        }
        for (MessageListener listener : listeners) {
            listener.onMessageChanged(judgement.visibility);
        }
        if (frameListener != null) {
            frameListener.onFrame(judgement.state, judgement.feedback);
        }
        if (sessionCallback != null) {
            sessionCallback.onFrame(judgement.state, judgement.feedback);
        }
    }

    /** The get-ready checks are over: the engine collects the session's frames from now on. */
    void beginSession() {
        for (MessageListener listener : listeners) {
            listener.onDismissed();
        }
        engine.beginSession(SystemClock.elapsedRealtime());
        if (sessionCallback != null) {
            sessionCallback.onStart();
        }
    }

    /** The scan data built from the session's good frames. */
    String scanData() {
        return engine.scanData();
    }
}
