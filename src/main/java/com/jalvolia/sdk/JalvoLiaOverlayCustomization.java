package com.jalvolia.sdk;

import android.graphics.Color;

import androidx.annotation.DrawableRes;

/**
 * Customization of the area around the frame.
 */
public final class JalvoLiaOverlayCustomization {
  public int backgroundColor = Color.WHITE;
  /**
   * 0 means no branding image.
   */
  @DrawableRes public int brandingImage = 0;
}
