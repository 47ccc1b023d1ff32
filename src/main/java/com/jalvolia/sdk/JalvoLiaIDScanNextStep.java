package com.jalvolia.sdk;

/**
 * Constants for what happens next after an ID Scan result has been processed.
 */
public enum JalvoLiaIDScanNextStep {
  /**
   * Passed to JalvoLiaFaceScanResultCallback.succeed(nextStep) to choose the step that follows.
   */
  SELECTION_SCREEN,
  SELECT_ID_CARD,
  SELECT_PASSPORT,
  SKIP
}
