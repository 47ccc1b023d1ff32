package com.jalvolia.sdk;

/**
 * Callback used to report the outcome of processing an ID Scan.
 */
public interface JalvoLiaIDScanResultCallback {
  void uploadProgress(float uploadedPercent);

  void succeed();

  /**
   * Same as retry(mode), but also passes a message string with it.
   */
  void retry(JalvoLiaIDScanRetryMode mode, String message);

  void retry(JalvoLiaIDScanRetryMode mode);

  void uploadMessageOverride(String message);

  void cancel();
}
