package com.jalvolia.sdk;

import android.graphics.Color;

/**
 * Customization of the oval the face is framed in.
 */
public final class JalvoLiaOvalCustomization {
  public int strokeColor = Color.parseColor("#417FB2");
  /**
   * -1 means 6.
   */
  public int strokeWidth = -1;
  /**
   * -1 means 6.
   */
  public int progressStrokeWidth = -1;
}
