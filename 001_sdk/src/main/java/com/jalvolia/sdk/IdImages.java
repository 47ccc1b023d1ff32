package com.jalvolia.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's side of the face engine: the session's stage, the camera's frames in, and the
 * engine's judgement of each frame out to its listeners.
 */
class IdImages {
    static String clientTag = "";

    interface Code {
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
    Code frameListener;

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

    void setFrameListener(Code listener) {
        frameListener = listener;
    }

    boolean canStart(Context context) {
        return context != null;
    }

    boolean isReady() {
        return frameListener != null;
    }

    void onFrame(byte[] nv21, int width, int height, int orientation, Boolean fallback) {
    }
}
