package com.jalvolia.sdk;

import android.annotation.TargetApi;
import android.content.Context;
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
    private final android.renderscript.Allocation outputAllocation;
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
        RenderScript create = RenderScript.create(context);
        android.renderscript.Type.Builder builder = new android.renderscript.Type.Builder(create, Element.YUV(create));
        builder.setX(frameSize.getWidth());
        builder.setY(frameSize.getHeight());
        builder.setYuvFormat(35);
        this.inputAllocation = android.renderscript.Allocation.createTyped(create, builder.create(), 33);
        this.inputAllocation.setOnBufferAvailableListener(this);
        this.size = frameSize;
        this.yuvToRgb = ScriptIntrinsicYuvToRGB.create(create, Element.createPixel(create, Element.DataType.UNSIGNED_8, Element.DataKind.PIXEL_YUV));
        this.yuvToRgb.setInput(this.inputAllocation);
        this.outputAllocation = android.renderscript.Allocation.createTyped(create, new android.renderscript.Type.Builder(create, Element.RGBA_8888(create)).setX(frameSize.getWidth()).setY(frameSize.getHeight()).create(), 1);
    }

    public final void onBufferAvailable(android.renderscript.Allocation allocation) {
        this.inputAllocation.ioReceive();
        FrameListener frameListener = this.listener;
        if (frameListener != null) {
            this.yuvToRgb.forEach(this.outputAllocation);
            byte[] pixels = new byte[this.outputAllocation.getBytesSize()];
            this.outputAllocation.copyTo(pixels);
            frameListener.onFrame(pixels, this.size);
        }
    }

    interface FrameListener {
        void onFrame(byte[] rgbaBytes, Size frameSize);
    }
}
