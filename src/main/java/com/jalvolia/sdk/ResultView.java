package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ID capture frame: the outline the document is held in, shaped for its type, in the ID scan
 * customization's frame colour; around it the capture screen's background, so the preview shows
 * through the frame only.
 */
class ResultView extends View {
    /** Width per height of an ID card (ID-1) and of a passport page (ID-3). */
    static final float ID_CARD_ASPECT = 85.6f / 54f;
    static final float PASSPORT_ASPECT = 125f / 88f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path surround = new Path();
    JalvoLiaIDType idType = JalvoLiaIDType.ID_CARD;

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    void setIDType(JalvoLiaIDType idType) {
        this.idType = idType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        JalvoLiaIDScanCustomization customization = JalvoLiaSDK.customization.idScanCustomization;
        framePaint.setColor(ThemeStyler.getCaptureFrameStrokeColor(getContext()));
        framePaint.setStrokeWidth(ImageUtils.dpToPx(customization.captureFrameStrokeWidth == -1 ? 2 : customization.captureFrameStrokeWidth));
        float radius = ImageUtils.dpToPx(customization.captureFrameCornerRadius == -1 ? 8 : customization.captureFrameCornerRadius);
        float aspect = idType == JalvoLiaIDType.PASSPORT ? PASSPORT_ASPECT : ID_CARD_ASPECT;
        float width = getWidth() * 0.9f, height = width / aspect;
        frame.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        surround.reset();
        surround.setFillType(Path.FillType.EVEN_ODD);
        surround.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        surround.addRoundRect(frame, radius, radius, Path.Direction.CW);
        backgroundPaint.setColor(ThemeStyler.getCaptureBackgroundColor(getContext()));
        canvas.drawPath(surround, backgroundPaint);
        canvas.drawRoundRect(frame, radius, radius, framePaint);
    }
}
