package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the geometry and paints of the face oval, centred in the view, that subclasses draw:
 * outerRect is cut through the background by outerPaint, innerRect is the fill inside the stroke
 * and strokeRect carries the stroke.
 */
class BaseOvalView extends View {
    RectF outerRect;
    RectF strokeRect;
    RectF innerRect;
    Paint outerPaint;
    Paint strokePaint;
    private final Rect ovalBounds = new Rect();

    BaseOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ThemeStyler.getStrokeColorArgb(context));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (outerRect == null) {
            layOutOval(false);
        }
    }

    /**
     * Lays the oval out again for the current size: 65% of the preview's width, 1.3 times as tall
     * as wide, centred. With redraw the view is drawn again.
     */
    void layOutOval(boolean redraw) {
        float ovalWidth = getWidth() * ThemeStyler.getScreenScale() * 0.65F;
        float ovalHeight = ovalWidth * 1.3F;
        float left = (getWidth() - ovalWidth) / 2.0F;
        float top = (getHeight() - ovalHeight) / 2.0F;
        int strokeWidth = ThemeStyler.getStrokeWidth();

        outerRect = new RectF(left, top, left + ovalWidth, top + ovalHeight);
        strokeRect = new RectF(outerRect);
        strokeRect.inset(strokeWidth / 2.0F, strokeWidth / 2.0F);
        innerRect = new RectF(outerRect);
        innerRect.inset(strokeWidth, strokeWidth);
        strokePaint.setStrokeWidth(strokeWidth);
        outerRect.round(ovalBounds);

        if (redraw) {
            postInvalidate();
        }
    }

    /**
     * The oval's outer edge in this view's pixels.
     */
    Rect getOvalBounds() {
        return ovalBounds;
    }
}
