/*
 * An AppCompatTextView subtype that adds no behaviour; both constructors only pass their arguments
 * on, the second serving inflation from XML attributes.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of the face feedback bar.
 */
class FeedbackTextView extends AppCompatTextView {
    public FeedbackTextView(Context context) {
        super(context);
    }

    public FeedbackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
