package com.jalvolia.sdk;

/**
 * Callback used to report the outcome of processing a Face Scan.
 */
public interface JalvoLiaFaceScanResultCallback {
  void uploadMessageOverride(String message);

  /**
   * Reports the upload progress to the User.
   */
  void uploadProgress(float progress);

  void succeed();

  /**
   * Overload of succeed that also passes which ID Scan step comes next.
   */
  void succeed(JalvoLiaIDScanNextStep nextStep);

  void retry();

  void cancel();

}
