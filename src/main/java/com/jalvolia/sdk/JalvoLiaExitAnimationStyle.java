package com.jalvolia.sdk;

/**
 * Styles of the exit animation at the end of a Face Scan.
 */
public enum JalvoLiaExitAnimationStyle {

  /**
   * Circular fade out.
   */
  CIRCLE_FADE(0),
  /**
   * Ripple fading outward.
   */
  RIPPLE_OUT(1),
  /**
   * Ripple fading inward.
   */
  RIPPLE_IN(2),

  /**
   * No animation.
   */
  NONE(3);

  /**
   * Each style carries an explicit numeric code, so reordering the constants does not change
   * getValue.
   */
  private final int value;

  JalvoLiaExitAnimationStyle(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

}
