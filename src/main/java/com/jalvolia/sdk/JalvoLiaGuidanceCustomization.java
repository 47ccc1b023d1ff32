package com.jalvolia.sdk;

import android.graphics.Color;

import androidx.annotation.DrawableRes;

/**
 * Customization of the get-ready dialog, the retry screen and the ready screen.
 */
public final class JalvoLiaGuidanceCustomization {
  public int backgroundColors = Color.WHITE;
  public int foregroundColor = Color.parseColor("#417FB2");

  public int buttonTextNormalColor = Color.WHITE;
  public int buttonTextHighlightColor = Color.WHITE;
  public int buttonTextDisabledColor = Color.WHITE;
  public int buttonBackgroundNormalColor = Color.parseColor("#417FB2");
  public int buttonBackgroundHighlightColor = Color.parseColor("#396E99");
  public int buttonBackgroundDisabledColor = Color.parseColor("#66417FB2");
  public int buttonBorderColor = Color.TRANSPARENT;
  /**
   * -1 means no border.
   */
  public int buttonBorderWidth = -1;
  /**
   * -1 means 8.
   */
  public int buttonCornerRadius = -1;
  /**
   * Fraction of the available width; -1 means the full width.
   */
  public float buttonRelativeWidth = -1f;
  public int buttonTextSize = 20;
  public float buttonTextSpacing = 0.05f;
  public int headerTextSize = 24;
  public float headerTextSpacing = 0.03f;
  public int subtextTextSize = 14;
  public float subtextTextSpacing = 0.03f;

  /**
   * 0 means the foreground colour.
   */
  public int readyScreenHeaderTextColor = 0;
  /**
   * 0 means the foreground colour.
   */
  public int readyScreenSubtextTextColor = 0;
  public int readyScreenOvalFillColor = Color.TRANSPARENT;
  /**
   * -1 means 6.
   */
  public int readyScreenTextBackgroundCornerRadius = -1;

  /**
   * 0 means the foreground colour.
   */
  public int retryScreenHeaderTextColor = 0;
  /**
   * 0 means the foreground colour.
   */
  public int retryScreenSubtextTextColor = 0;
  /**
   * 0 means the SDK's ideal pose image (or the app's drawable named jalvolia_ideal_pose_image).
   */
  @DrawableRes public int retryScreenIdealImage = 0;
  public int retryScreenImageBorderColor = Color.parseColor("#417FB2");
  /**
   * -1 means 1.
   */
  public int retryScreenImageBorderWidth = -1;
  /**
   * -1 means 10.
   */
  public int retryScreenImageCornerRadius = -1;
  public int retryScreenOvalStrokeColor = Color.WHITE;
  /**
   * Drawable resources shown one after another on the retry screen; empty means no slideshow.
   */
  public int[] retryScreenSlideshowImages = new int[0];
  /**
   * Time each slideshow image is shown, in ms.
   */
  public int retryScreenSlideshowInterval = 1500;
  public boolean enableRetryScreenSlideshowShuffle = true;
}
