package com.jalvolia.sdk;

import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;

/**
 * Values the SDK's server traffic shares: the app key sent with each request, the session
 * settings the server hands back, the Base64 flags for embedded keys, the engine's frame size and the screen's shape.
 */
final class CryptoConstants {
    static String appKey;
    static String token;
    static int pollInterval;
    static String reportTag;
    static final int BASE64_FLAGS = Base64.DEFAULT;

    /** The frame size the face engine works at. */
    enum PreviewResolution {
        FULL_RESOLUTION,
        HEIGHT_640,
        DISABLED
    }

    static PreviewResolution resolution = PreviewResolution.HEIGHT_640;

    /**
     * The screen's long side per short side, e.g. 1.7778 for 1080x1920.
     */
    static float getScreenAspectRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide <= 0 ? 1.7777778F : (float) Math.max(metrics.widthPixels, metrics.heightPixels) / shortSide;
    }
}
