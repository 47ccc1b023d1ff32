package com.jalvolia.sdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

// Draws the session background and the main oval, which can slide in from the right.
class AnimatedOvalView extends BaseOvalView {

    Drawable background;
    public Paint fillPaint;
    private Matrix matrix = new Matrix();
    private float[] matrixValues = new float[9];
    private float slideOffset = 0;
    private float translation = 0;
    Context context;
    private boolean animating = false;
    private int lastWidth = -1;

    public AnimatedOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Paint setup is posted, so fillPaint stays null until this runs. onDraw and the animation
        // listeners check for null before using it.
        post(new Runnable() {
            @Override
            public void run() {
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(ThemeStyler.getReadyOvalFillColor(context));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            background.draw(canvas);
            // The oval is drawn only after startSlideIn or redraw sets animating, and only while
            // every inherited rect and paint exists.
            if (animating && outerRect != null && strokeRect != null && innerRect != null && fillPaint != null && outerPaint != null && strokePaint != null) {
                    // The background is drawn before the matrix is applied, so only the oval
                    // slides.
                    canvas.concat(matrix);
                    canvas.drawOval(outerRect, outerPaint);
                    canvas.drawOval(innerRect, fillPaint);
                    canvas.drawOval(strokeRect, strokePaint);
            }
        } else {
            /*
             * Note, we use getBackgroundColorOpaque() for the background to avoid
             * transparent view below showing through and appearing like flashing.
             */
            int color = ThemeStyler.getBackgroundColorOpaque(context);
            canvas.drawColor(Color.argb(
                255,
                Color.red(color),
                Color.green(color),
                Color.blue(color)));
        }
    }

    final private class SlideInTask implements ValueAnimator.AnimatorUpdateListener, Runnable {
        private AnimatedOvalView owner;

        SlideInTask(AnimatedOvalView owner) {
            this.owner = owner;
        }

        public final void run() {

            // Only the animated fraction is read. Each update moves the matrix by the step since
            // the last frame.
            ValueAnimator translateAnimator = ObjectAnimator.ofFloat(new float[]{owner.slideOffset, 0});
            translateAnimator.setInterpolator(new DecelerateInterpolator());
            translateAnimator.setDuration(800);
            translateAnimator.addUpdateListener(this);
            translateAnimator.start();
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            if (owner.matrix == null) {
                return;
            }
            owner.matrix.getValues(owner.matrixValues);
            // distance already moved from the start offset
            float distanceMoved = owner.slideOffset - owner.matrixValues[Matrix.MTRANS_X];
            float targetX = (animation.getAnimatedFraction() * owner.slideOffset);
            // This keeps the X translation at slideOffset × (1 − fraction). Example: offset 1080,
            // current X 540, fraction 0.75 gives moved 540, target 810, step −270, new X 270.
            owner.translation = -(targetX - distanceMoved);
            owner.matrix.postTranslate(owner.translation, 0);
            owner.postInvalidateOnAnimation();
        }
    }

    public final void startSlideIn() {
        /*
         * Slide in from right to left
         */
        animating = true;
        // The start offset is the screen width times the theme scale, e.g. 1080 px at scale 1.0
        // gives 1080.
        slideOffset = getResources().getDisplayMetrics().widthPixels * ThemeStyler.getScreenScale();
        // The matrix is reset here because each slide update is relative to the current
        // translation.
        matrix.setTranslate(slideOffset, 0);
        post(new SlideInTask(this));
    }

    /**
     * Creates the background if needed and resizes it when the view width changes.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        // Only width changes resize the background. lastWidth is −1 until the first layout, and
        // that first layout does not lay the oval out again.
        if (w != lastWidth) {
            if (background == null) {
                background = ThemeStyler.createBackgroundDrawable(context);
                background.setAlpha(255);
            }
            background.setBounds(0, 0, getWidth(), getHeight());
            /*
             * if the view had been laid out before, lay the oval out again.
             */
            if (lastWidth != -1) {
                layOutOval(true);
            }
            lastWidth = w;
        }
    }

    /**
     * Enables drawing of the oval and requests a redraw.
     */
    public final void redraw() {
        animating = true;
        postInvalidate();
    }
}
