/*
 * Shows the slideshow images configured in ThemeStyler in a rounded, bordered frame and crossfades
 * between them on the main thread. Two stacked ImageViews alternate: one is opaque while the
 * transparent one is preloaded with the next slide, and primaryVisible records which is which.
 * advanceSlide drives the cycle by fading the pair, posting showNextSlide to reload the hidden
 * view once the fade ends, and reposting itself; stopSlideshow cancels all pending posts.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.util.Random;

class SlideshowView extends FrameLayout {
  private Handler handler;
  private ImageView primaryImage;
  private ImageView secondaryImage;
  private boolean primaryVisible;
  private RoundedBitmapDrawable[] slides = new RoundedBitmapDrawable[0];
  int[] slideOrder = new int[0];
  int currentIndex = 0;
  boolean firstSlide = true;

  public SlideshowView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // With no images the constructor stops here, leaving handler and both image views null, so
    // stopSlideshow then does nothing.
    if (ThemeStyler.getRetryScreenSlideshowImages().length == 0) { return; }
    handler = new Handler(Looper.getMainLooper());
    primaryImage = new ImageView(context);
    secondaryImage = new ImageView(context);
    // The primary view starts opaque and the secondary transparent, which matches primaryVisible
    // being true.
    primaryImage.setAlpha(1.0f);
    secondaryImage.setAlpha(0.0f);
    primaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    primaryImage.setAdjustViewBounds(true);
    secondaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    secondaryImage.setAdjustViewBounds(true);
    primaryVisible = true;
    addView(primaryImage);
    addView(secondaryImage);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      GradientDrawable background = new GradientDrawable();
      // The theme radius is multiplied by the screen scale and truncated to int before dpToPx.
      background.setCornerRadius(ImageUtils.dpToPx((int)(ThemeStyler.getRetryImageCornerRadius() * ThemeStyler.getScreenScale())));
      int stroke;
      // A nonzero width gets at least 1 dp: width 1 at scale 0.5 truncates to 0, and max(1, 0)
      // keeps 1; width 0 gives no stroke.
      if (ThemeStyler.getRetryImageBorderWidth() == 0) {
        stroke = 0;
      } else {
        stroke = 1;
      }
      background.setStroke((int)ImageUtils.dpToPx(Math.max(stroke, (int)(ThemeStyler.getRetryImageBorderWidth() * ThemeStyler.getScreenScale()))), ThemeStyler.getRetryImageBorderColor(context));
      background.setColor(Color.TRANSPARENT);
      this.setBackground(background);
      // Clipping to the background outline makes the images follow the rounded corners.
      this.setClipToOutline(true);
      this.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    if (JalvoLiaSDK.customization.guidanceCustomization.enableRetryScreenSlideshowShuffle) {
      // Randomize the order of the slides
      int[] sourceArray = ThemeStyler.getRetryScreenSlideshowImages();
      Random rnd = new Random();
      // Each position is swapped with a position picked at random from itself to the end.
      for (int i = 0; i < sourceArray.length; i++) {
        // nextInt(length - i) returns 0 to length - i - 1, so with 4 images and i 1 the swap
        // partner is 1, 2 or 3.
        int index = i + rnd.nextInt(sourceArray.length - i);
        int temp = sourceArray[index];
        sourceArray[index] = sourceArray[i];
        sourceArray[i] = temp;
      }
      slideOrder = sourceArray;
    }
    else {
      slideOrder = ThemeStyler.getRetryScreenSlideshowImages();
    }

    Resources resources =  this.getResources();
    // slides[i] is decoded from slideOrder[i], so both arrays share one index order.
    slides = new RoundedBitmapDrawable[slideOrder.length];
    for (int slideIndex = 0; slideIndex < slideOrder.length; slideIndex++) {
      slides[slideIndex] = RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources, slideOrder[slideIndex]));
    }
    // currentIndex 0 is the first slide shown, which is random when shuffling is on.
    primaryImage.setImageDrawable(slides[currentIndex]);

  }


  final void stopSlideshow() {
    if (handler != null) {
      // A null token removes every pending callback, both advanceSlide and showNextSlide; nulling
      // handler makes later calls skip posting.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }


  private int nextIndex() {
    // Wraps around: with 3 slides index 2 goes to 0, and with 1 slide it always stays 0.
    if (currentIndex == slides.length - 1) {
      return 0;
    }
    return currentIndex + 1;
  }


  final void showNextSlide() {
    // currentIndex now names the slide loaded into the hidden view, so it runs one ahead of what
    // is visible.
    currentIndex = nextIndex();
    Drawable drawable = slides[currentIndex];
    if (primaryVisible) {
      secondaryImage.setImageDrawable(drawable);
    } else {
      primaryImage.setImageDrawable(drawable);
    }
  }

  final void advanceSlide() {
    // The first call only schedules and loads the next image into the hidden view, because the
    // opening image is already on screen.
    if (!firstSlide) {
      if (primaryVisible) {
        // Both fades last 800 ms and run together, so the views cross over smoothly.
        secondaryImage.animate().alpha(1.0f).setDuration(800).setListener(null).start();
        primaryImage.animate().alpha(0.0f).setDuration(800).setListener(null).start();
      } else {
        secondaryImage.animate().alpha(0.0f).setDuration(800).setListener(null).start();
        primaryImage.animate().alpha(1.0f).setDuration(800).setListener(null).start();
      }
      primaryVisible = !primaryVisible;
      if (handler != null) {
        // The swap waits 800 ms until the fade finishes, so loading the now-hidden view is never
        // seen.
        handler.postDelayed(this::showNextSlide, 800);
      }
    }

    int delay = JalvoLiaSDK.customization.guidanceCustomization.retryScreenSlideshowInterval;
    // The first slide is shown for half the interval
    if (firstSlide) {
      delay = delay / 2;
      firstSlide = false;
      showNextSlide();
    }
    // An interval of 3000 ms gives 1500 first and 3000 after; an interval of 600 gives 300, raised
    // to 500.
    delay = Math.max(500, delay);
    // A single slide is never rescheduled and stays still.
    if (slideOrder.length > 1) {
      if (handler != null) {
        handler.postDelayed(this::advanceSlide, delay);
      }
    }
  }
}
