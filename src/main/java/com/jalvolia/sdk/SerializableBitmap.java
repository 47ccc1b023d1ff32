package com.jalvolia.sdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Bitmap is not Serializable, so the raw pixel bytes and the dimensions are kept instead.
 */
class SerializableBitmap implements Serializable {

    private final int width;
    private final int height;
    private byte[] pixels;

    private SerializableBitmap(byte[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    /**
     * Serializes a Bitmap into a SerializableBitmap.
     * @param bitmap The Bitmap to serialize.
     * @return A SerializableBitmap representing the Bitmap.
     */
    @NonNull
    static SerializableBitmap fromBitmap(@NonNull Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The buffer is sized rowBytes × height, e.g. a 100×50 ARGB_8888 bitmap gives 400 × 50 =
        // 20,000 bytes. toBitmap always rebuilds as ARGB_8888, so only ARGB_8888 sources
        // round-trip.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        return new SerializableBitmap(buffer.array(), width, height);

    }

    /**
     * Deserializes this SerializableBitmap into a Bitmap.
     * @return A Bitmap representing this SerializableBitmap.
     */
    final Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        return bitmap;
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    /**
     * Returns the internal array, not a copy.
     */
    byte[] getBytes() {
        return this.pixels;
    }
}
