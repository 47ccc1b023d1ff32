package com.jalvolia.sdk;

/**
 * Customization of the session's behaviour.
 */
public final class JalvoLiaSessionCustomization {
  /**
   * Time without interaction before the liveness check ends, clamped to 40..60.
   */
  public int livenessCheckNoInteractionTimeout = 60;
}
