/*
 * A text view that starts disabled and gives press feedback: while enabled, a touch-down dims it
 * to 40% opacity, and a release, a cancel or a touch outside its bounds restores full opacity.
 * Attaching a click runnable enables it, and the first handled click disables it again, so the
 * runnable runs at most once until the view is re-enabled.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

class PressFeedbackTextView extends AppCompatTextView {

    public PressFeedbackTextView(Context context) {
        super(context);
        this.setEnabled(false);
    }

    public PressFeedbackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees every event first, even when disabled; a disabled view then reports
        // the event as unconsumed.
        super.onTouchEvent(event);

        if (!this.isEnabled()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setAlpha(0.4f);
            this.postInvalidate();
        } else if (
                (event.getAction() == MotionEvent.ACTION_UP) ||
                        (event.getAction() == MotionEvent.ACTION_CANCEL) ||
                        event.getX() < 0 ||
                        event.getX() > this.getWidth() ||
                        event.getY() < 0 ||
                        event.getY() > this.getHeight()) {
            // Coordinates outside 0..width or 0..height count as leaving the view, so a drag off
            // the edge, e.g. x = -3, undoes the dimming.
            this.setAlpha(1.0f);
            this.postInvalidate();
        }

        return true;
    }

    public void setOnClickRunnable(final Runnable runnable) {
        this.setEnabled(true);
        this.setClickable(true);
        this.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                if (!PressFeedbackTextView.this.isEnabled()) {
                    return;
                }
                PressFeedbackTextView.this.setEnabled(false);

                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }
}
