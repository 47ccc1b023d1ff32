/*
 * Mutable appearance settings for the orientation screen, which callers set by assigning fields
 * directly.
 */
package com.jalvolia.sdk;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.DrawableRes;

public final class JalvoLiaOrientationScreenCustomization {
	public int backgroundColors = Color.WHITE;
	public int foregroundColor = Color.parseColor("#417FB2");
	public Typeface messageFont = null;
	@DrawableRes
	public int iconImage = 0;
}
