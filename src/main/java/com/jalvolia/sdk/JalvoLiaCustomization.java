package com.jalvolia.sdk;

import androidx.annotation.Nullable;

/**
 * The look of the SDK's screens. Colour fields hold either an ARGB colour or a colour/drawable
 * resource id; size fields use -1 for the built-in default.
 */
public final class JalvoLiaCustomization {
  /**
   * Replaces the default success message on the result screen when not null.
   */
  @Nullable public static String overrideResultScreenSuccessMessage = null;

  /**
   * Shows the development-mode tag on the result screen of debuggable apps.
   */
  public boolean devModeTagEnabled = true;
  /**
   * The get-ready, retry and ready screens and their buttons.
   */
  public JalvoLiaGuidanceCustomization guidanceCustomization = new JalvoLiaGuidanceCustomization();
  /**
   * The ID Scan screens and the identity-check buttons.
   */
  public JalvoLiaIDScanCustomization idScanCustomization = new JalvoLiaIDScanCustomization();
  /**
   * The cancel button shown on the session screens.
   */
  public JalvoLiaCancelButtonCustomization cancelButtonCustomization = new JalvoLiaCancelButtonCustomization();
  /**
   * The face feedback bar.
   */
  public JalvoLiaFeedbackCustomization feedbackCustomization = new JalvoLiaFeedbackCustomization();
  /**
   * The frame around the camera preview.
   */
  public JalvoLiaFrameCustomization frameCustomization = new JalvoLiaFrameCustomization();
  /**
   * The oval the face is framed in.
   */
  public JalvoLiaOvalCustomization ovalCustomization = new JalvoLiaOvalCustomization();
  /**
   * The area around the frame and the branding image.
   */
  public JalvoLiaOverlayCustomization overlayCustomization = new JalvoLiaOverlayCustomization();
  /**
   * The upload-progress and result screen.
   */
  public JalvoLiaResultScreenCustomization resultScreenCustomization = new JalvoLiaResultScreenCustomization();
  /**
   * Session behaviour.
   */
  public JalvoLiaSessionCustomization sessionCustomization = new JalvoLiaSessionCustomization();
}
