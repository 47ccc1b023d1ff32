package com.jalvolia.sdk;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * Customization of the face feedback bar.
 */
public final class JalvoLiaFeedbackCustomization {
  public int backgroundColors = Color.parseColor("#417FB2");
  public int textColor = Color.WHITE;
  /**
   * -1 means 3.
   */
  public int cornerRadius = -1;
  /**
   * Shadow elevation in dp.
   */
  public int elevation = 4;
  /**
   * Fraction of the available width; -1 means the full width.
   */
  public float relativeWidth = -1f;
  @Nullable public Typeface textFont = null;
  public int textSize = 18;
  public float textSpacing = 0.03f;
}
