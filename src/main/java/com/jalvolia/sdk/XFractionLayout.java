/*
 * A RelativeLayout whose horizontal position is set as a fraction of the screen width multiplied
 * by the screen scale.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

class XFractionLayout extends RelativeLayout {
    public XFractionLayout(Context context) {
        super(context);
    }

    public XFractionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setXFraction(float xFraction) {
        int screenWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * ThemeStyler.getScreenScale());
        // For example, a 1080 px width at scale 1 with fraction 0.5 gives x = 540; a scaled width
        // of 0 or less sets x to -9999 instead.
        setX(screenWidth > 0 ? screenWidth * xFraction : -9999.0f);
    }
}
