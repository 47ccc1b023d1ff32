package com.jalvolia.sdk;

import androidx.annotation.DrawableRes;

/**
 * Customization of the cancel button.
 */
public final class JalvoLiaCancelButtonCustomization {
  public enum ButtonLocation {
    TOP_LEFT,
    TOP_RIGHT,
    /**
     * The app places its own button; the SDK's is hidden.
     */
    CUSTOM,
    DISABLED
  }

  public ButtonLocation buttonLocation = ButtonLocation.TOP_LEFT;
  @DrawableRes public int customImage = R.drawable.jalvolia_cancel;
}
