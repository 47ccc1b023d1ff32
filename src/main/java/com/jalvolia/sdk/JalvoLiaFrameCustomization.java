package com.jalvolia.sdk;

import android.graphics.Color;

/**
 * Customization of the frame around the camera preview.
 */
public final class JalvoLiaFrameCustomization {
  public int backgroundColor = Color.WHITE;
  public int borderColor = Color.parseColor("#417FB2");
  /**
   * -1 means 2.
   */
  public int borderWidth = -1;
}
