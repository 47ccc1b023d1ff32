/*
 * A SurfaceView that, once given a ratio, shrinks one side of its measured size so the view keeps
 * that ratio inside the space offered.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The camera preview's surface, measured to keep the preview's aspect ratio.
 */
class AutoFitSurfaceView extends SurfaceView {
    /**
     * Zero in either field means no ratio has been set, and onMeasure then takes the full offered
     * size.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    AutoFitSurfaceView(Context context) {
        super(context);
    }

    void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
