package com.jalvolia.sdk;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.DrawableRes;

/**
 * Customization of the ID Scan screens.
 */
public final class JalvoLiaIDScanCustomization {
  /**
   * Controls the background color of the Capture Screen.
   */
  public int captureScreenBackgroundColor = Color.WHITE;
  /**
   * Sets the color of the Frame around the Camera Preview on the Capture Screen.
   */
  public int captureFrameStrokeColor = Color.parseColor("#417FB2");
  /**
   * Controls the stroke width of the Frame around the Camera Preview on the Capture Screen.
   */
  public int captureFrameStrokeWidth = -1;
  /**
   * Sets the corner radius (in pixels) of the frame around the Camera preview on the Capture Screen.
   */
  public int captureFrameCornerRadius = -1;
  /**
   * Sets the "Active" Torch Button Image shown on the Capture Screen.
   */
  @DrawableRes public int activeTorchButtonImage = 0;
  /**
   * Sets the "Inactive" Torch Button Image shown on the Capture Screen.
   */
  @DrawableRes public int inactiveTorchButtonImage = 0;

  /**
   * Controls the background color of the Selection Screen.
   */
  public int selectionScreenBackgroundColors = Color.WHITE;
  /**
   * Controls the foreground color of the Selection Screen.
   */
  public int selectionScreenForegroundColor = Color.parseColor("#417FB2");

  /**
   * Whether the branding image is shown on the Selection Screen.
   */
  public boolean showSelectionScreenBrandingImage = true;
  /**
   * Sets the branding image on the Selection Screen.
   */
  @DrawableRes public int selectionScreenBrandingImage = 0;
  /**
   * Controls the background color of the Review Screen.
   */
  public int reviewScreenBackgroundColors = Color.WHITE;
  /**
   * Controls the foreground color of the Review Screen.
   */
  public int reviewScreenForegroundColor = Color.WHITE;
  /**
   * Controls the background color of the text on the Review Screen.
   */
  public int reviewScreenTextBackgroundColor = Color.parseColor("#417FB2");
  /**
   * Controls the border color of the text background on the Review Screen.
   */
  public int reviewScreenTextBackgroundBorderColor = Color.TRANSPARENT;
  /**
   * Controls the border width of the text background on the Review Screen.
   */
  public int reviewScreenTextBackgroundBorderWidth = 0;
  /**
   * Controls the corner radius (in pixels) of the text background on the Review Screen.
   */
  public int reviewScreenTextBackgroundCornerRadius = -1;

  /**
   * Controls the foreground color of the Capture Screen.
   */
  public int captureScreenForegroundColor = Color.WHITE;
  /**
   * Controls the text background color on the Capture Screen.
   */
  public int captureScreenTextBackgroundColor = Color.parseColor("#417FB2");
  /**
   * Controls the border color of the text background on the Capture Screen.
   */
  public int captureScreenTextBackgroundBorderColor = Color.TRANSPARENT;
  /**
   * Sets the border width of the text background on the Capture Screen.
   */
  public int captureScreenTextBackgroundBorderWidth = 0;
  /**
   * Sets the corner radius (in pixels) of the text background on the Capture Screen.
   */
  public int captureScreenTextBackgroundCornerRadius = -1;
  /**
   * Sets the color of the focus feedback text on the Capture Screen.
   */
  public int captureScreenFocusMessageTextColor = Color.parseColor("#66000000");
  /**
   * Controls the letter spacing of the focus feedback text on the Capture Screen.
   */
  public float captureScreenFocusMessageTextSpacing = 0;
  /**
   * Controls the font of the focus feedback text on the Capture Screen.
   */
  public Typeface captureScreenFocusMessageFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
  /**
   * Controls the size (in DP) of the focus feedback text on the Capture Screen.
   */
  public int captureScreenFocusMessageTextSize = 10;
  /**
   * Controls the font of the Header text.
   */
  public Typeface headerFont = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Typeface.create("sans-serif-medium", Typeface.NORMAL) : Typeface.create("sans-serif", Typeface.BOLD));
  /**
   * Controls the size (in DP) of the Header text.
   */
  public int headerTextSize = 24;
  /**
   * Controls the letter spacing of the Header text.
   */
  public float headerTextSpacing = 0.05f;
  /**
   * Controls the font of the Subtext text.
   */
  public Typeface subtextFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
  /**
   * Controls the size (in DP) of the Subtext text.
   */
  public int subtextTextSize = 14;
  /**
   * Controls the letter spacing of the Subtext text.
   */
  public float subtextTextSpacing = 0;
  /**
   * Controls the font of the Button text.
   */
  public Typeface buttonFont = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Typeface.create("sans-serif-medium", Typeface.NORMAL) : Typeface.create("sans-serif", Typeface.BOLD));
  /**
   * Controls the size (in DP) of the Button text.
   */
  public int buttonTextSize = 20;
  /**
   * Controls the letter spacing of the Button text.
   */
  public float buttonTextSpacing = 0.05f;
  /**
   * Controls the Button Font Color for the "normal/non-highlighted/non-disabled" state.
   */
  public int buttonTextNormalColor = Color.WHITE;
  /**
   * Controls the background color for the "normal/non-highlighted/non-disabled" state.
   */
  public int buttonBackgroundNormalColor = Color.parseColor("#417FB2");
  /**
   * Controls the Button Font Color for the "highlighted" state.
   */
  public int buttonTextHighlightColor = Color.WHITE;
  /**
   * Controls the Button background color for the "highlighted" state.
   */
  public int buttonBackgroundHighlightColor = Color.parseColor("#396E99");
  /**
   * Controls the Button Font Color for the "disabled" state.
   */
  public int buttonTextDisabledColor = Color.WHITE;
  /**
   * Controls the Button background color for the "disabled" state.
   */
  public int buttonBackgroundDisabledColor = Color.parseColor("#66417FB2");
  /**
   * Controls the border color for all button states.
   */
  public int buttonBorderColor = Color.TRANSPARENT;
  /**
   * Controls the border width for all button states.
   */
  public int buttonBorderWidth = -1;
  /**
   * Controls the corner radius (in pixels) for all button states.
   */
  public int buttonCornerRadius = -1;
  /**
   * Controls the horizontal width relative to parent (0->1) for all button states.
   */
  public float buttonRelativeWidth = -1f;

}
