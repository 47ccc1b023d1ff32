package com.jalvolia.sdk;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Customization of the upload-progress and result screen. Drawable fields use 0 for none.
 */
public final class JalvoLiaResultScreenCustomization {
  public int backgroundColors = Color.WHITE;
  public int foregroundColor = Color.parseColor("#417FB2");
  public int uploadProgressFillColor = Color.parseColor("#417FB2");
  public int uploadProgressTrackColor = Color.parseColor("#33000000");
  public boolean showUploadProgressBar = true;
  public int activityIndicatorColor = Color.parseColor("#417FB2");
  @DrawableRes public int customActivityIndicatorImage = 0;
  /**
   * An animated-vector drawable used as the activity indicator.
   */
  @DrawableRes public int customActivityIndicatorAnimation = 0;
  /**
   * One turn of customActivityIndicatorImage, in ms.
   */
  public int customActivityIndicatorRotationInterval = 1000;
  public int resultAnimationBackgroundColor = Color.parseColor("#417FB2");
  public int resultAnimationForegroundColor = Color.WHITE;
  @DrawableRes public int resultAnimationSuccessBackgroundImage = 0;
  @DrawableRes public int resultAnimationUnsuccessBackgroundImage = 0;
  @DrawableRes public int customResultAnimationSuccess = 0;
  @DrawableRes public int customResultAnimationUnsuccess = 0;
  @DrawableRes public int customStaticResultAnimationSuccess = 0;
  @DrawableRes public int customStaticResultAnimationUnsuccess = 0;
  /**
   * Size of the result animation, clamped to 0.5..2.
   */
  public float animationRelativeScale = 1f;
  @Nullable public Typeface messageFont = null;
  public int messageTextSize = 20;
  public float messageTextSpacing = 0.03f;
}
