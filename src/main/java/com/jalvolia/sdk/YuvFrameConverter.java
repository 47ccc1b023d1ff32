/*
 * Turns camera frames into RGBA bytes with RenderScript. The producer writes YUV_420_888 frames
 * into the Surface of an input Allocation. For each arriving buffer, onBufferAvailable pulls it in
 * and, if a FrameListener is set, runs ScriptIntrinsicYuvToRGB into a same-sized RGBA_8888 output
 * Allocation and passes a fresh byte copy to the listener. setListener and clearListener switch
 * that delivery on and off.
 */
package com.jalvolia.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.util.Size;
import android.view.Surface;

@TargetApi(21)
final class YuvFrameConverter implements Allocation.OnBufferAvailableListener {
    private final Allocation inputAllocation;
    private FrameListener listener;
    private final Allocation outputAllocation;
    private final Size size;
    private ScriptIntrinsicYuvToRGB yuvToRgb;

    final void clearListener() {
        this.listener = null;
    }

    final Surface getSurface() {
        return this.inputAllocation.getSurface();
    }

    final void setListener(FrameListener frameListener) {
        this.listener = frameListener;
    }

    YuvFrameConverter(Context context, Size frameSize) {
        RenderScript renderScript = RenderScript.create(context);
        android.renderscript.Type.Builder builder = new android.renderscript.Type.Builder(renderScript, Element.YUV(renderScript));
        builder.setX(frameSize.getWidth());
        builder.setY(frameSize.getHeight());
        builder.setYuvFormat(ImageFormat.YUV_420_888);
        // Usage 33 is USAGE_SCRIPT (1) plus USAGE_IO_INPUT (32), which lets the allocation expose
        // a Surface and receive buffers from it.
        this.inputAllocation = Allocation.createTyped(renderScript, builder.create(), 33);
        this.inputAllocation.setOnBufferAvailableListener(this);
        this.size = frameSize;
        this.yuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.createPixel(renderScript, Element.DataType.UNSIGNED_8, Element.DataKind.PIXEL_YUV));
        this.yuvToRgb.setInput(this.inputAllocation);
        // Usage 1 is USAGE_SCRIPT alone, since the output is written only by the script and read
        // back with copyTo.
        this.outputAllocation = Allocation.createTyped(renderScript, new android.renderscript.Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(frameSize.getWidth()).setY(frameSize.getHeight()).create(), 1);
    }

    public final void onBufferAvailable(Allocation allocation) {
        // The newest buffer is latched even when no listener is set.
        this.inputAllocation.ioReceive();
        // Read once into a local so a clearListener call on another thread cannot null it between
        // the check and the call.
        FrameListener frameListener = this.listener;
        if (frameListener != null) {
            this.yuvToRgb.forEach(this.outputAllocation);
            // RGBA_8888 uses four bytes per pixel, so a 640x480 frame needs at least 1,228,800
            // bytes; the array is sized from getBytesSize and allocated anew for every frame.
            byte[] pixels = new byte[this.outputAllocation.getBytesSize()];
            this.outputAllocation.copyTo(pixels);
            frameListener.onFrame(pixels, this.size);
        }
    }

    interface FrameListener {
        void onFrame(byte[] rgbaBytes, Size frameSize);
    }
}
