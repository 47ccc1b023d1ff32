/*
 * Cross-fading image slideshow for the retry screen. Two stacked ImageViews take turns: the hidden
 * one is preloaded with the next drawable, scheduleNextImage fades it in over the visible one, and
 * 800 ms later showNextImage preloads the following image into the view just hidden. loadImages
 * decodes every image into a rounded drawable up front. All timing runs on one main-looper
 * Handler, which stop() clears. When the theme supplies no slideshow images, setup leaves the view
 * empty and start() does nothing.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

class ImageSlideshowView extends FrameLayout {
    private ImageView backImage;

    private long animationDuration = 800L;
    private RoundedBitmapDrawable[] drawables = new RoundedBitmapDrawable[0];
    private ImageView frontImage;
    private int[] imageIds = new int[0];
    private int currentIndex = 0;
    private Handler handler;
    /**
     * Makes the first scheduleNextImage call skip the fade and wait only half the interval;
     * start() sets it again.
     */
    private boolean firstRun = true;
    /**
     * True while frontImage is the visible layer; crossFade flips it, and showNextImage uses it to
     * pick the hidden view to preload.
     */
    private boolean showingFront;

    public ImageSlideshowView(Context context) {
        super(context);
        setup(context);
    }

    public ImageSlideshowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ImageSlideshowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(final Context context) {
        // With no images, no children or handler are created, so those fields stay null, and
        // start() returns early because imageIds is still empty.
        if (ThemeStyler.getRetryScreenSlideshowImages().length == 0) {
            return;
        }

        handler = new Handler(Looper.getMainLooper());
        frontImage = new ImageView(context);
        backImage = new ImageView(context);

        frontImage.setAlpha(1f);
        backImage.setAlpha(0f);

        frontImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frontImage.setAdjustViewBounds(true);

        backImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backImage.setAdjustViewBounds(true);

        showingFront = true;

        addView(frontImage);
        // backImage is added last and so draws on top, but it starts at alpha 0, so frontImage is
        // what shows first.
        addView(backImage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A configured width of zero gives no border, and any nonzero width is scaled and
            // floored at 1 dp. Example: width 1 at scale 0.5 gives (int)0.5 = 0, which is raised
            // to 1.
            int borderWidth = ThemeStyler.getRetryImageBorderWidth() == 0 ? 0 : 1;
            borderWidth = Math.max(borderWidth, (int)(ThemeStyler.getRetryImageBorderWidth() * ThemeStyler.getScreenScale()));
            int borderWidthPx = (int)ImageUtils.dpToPx(borderWidth);
            // The radius is scaled and truncated to whole dp before conversion, e.g. 10 at scale
            // 1.25 becomes 12 dp.
            int cornerRadiusDp = (int)(ThemeStyler.getRetryImageCornerRadius() * ThemeStyler.getScreenScale());
            float cornerRadius = ImageUtils.dpToPx(cornerRadiusDp);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornerRadius);
            drawable.setStroke(borderWidthPx, ThemeStyler.getRetryImageBorderColor(context));
            drawable.setColor(Color.TRANSPARENT);
            setBackground(drawable);
            setClipToOutline(true);
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }

        loadImages();
    }

    private void loadImages() {
        if (JalvoLiaSDK.customization.guidanceCustomization.enableRetryScreenSlideshowShuffle) {
            int[] src = ThemeStyler.getRetryScreenSlideshowImages();
            Random rnd = new Random();
            // Each slot is swapped with a random slot from itself to the end. The swaps are made on
            // the array returned by getRetryScreenSlideshowImages.
            for (int i = 0; i < src.length; i++) {
                int idx = i + rnd.nextInt(src.length - i);
                int temp = src[idx];
                src[idx] = src[i];
                src[i] = temp;
            }
            imageIds = src;
        } else {
            imageIds = ThemeStyler.getRetryScreenSlideshowImages();
        }
        drawables = new RoundedBitmapDrawable[imageIds.length];

        for (int i = 0; i < imageIds.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageIds[i]);
            drawables[i] = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        }

        frontImage.setImageDrawable(drawables[currentIndex]);
    }

    final void start() {
        if (imageIds.length == 0) {
            return;
        }
        // Reset so that showNextImage below advances to index 1 and preloads that image into the
        // hidden view; with a single image it wraps back to 0.
        currentIndex = 0;

        firstRun = true;
        // This first call only arms the half-interval timer; no fade happens yet because firstRun
        // is true.
        scheduleNextImage();
        showNextImage();
    }

    final void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void showNextImage() {
        // Wraps to 0 after the last drawable: with 3 images the order is 0, 1, 2, 0.
        currentIndex = currentIndex == drawables.length - 1 ? 0 : currentIndex + 1;

        // Load the next image into whichever view is currently hidden
        RoundedBitmapDrawable drawable = drawables[currentIndex];
        if (showingFront) {
            backImage.setImageDrawable(drawable);
        } else {
            frontImage.setImageDrawable(drawable);
        }
    }

    private void crossFade() {
        if (showingFront) {
            backImage.animate().alpha(1f).setDuration(animationDuration);
            frontImage.animate().alpha(0f).setDuration(animationDuration);
        } else {
            backImage.animate().alpha(0f).setDuration(animationDuration);
            frontImage.animate().alpha(1f).setDuration(animationDuration);
        }

        showingFront = !showingFront;

        // The next image is preloaded only after the fade ends, so the view that just went hidden
        // is never changed while still visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextImage();
            }
        }, animationDuration);
    }

    private void scheduleNextImage() {
        if (!firstRun) {
            crossFade();
        }

        int interval = JalvoLiaSDK.customization.guidanceCustomization.retryScreenSlideshowInterval;
        // The first switch happens after half the configured interval
        if (firstRun) {
            interval /= 2;
            firstRun = false;
        }
        // Example: a 4000 ms setting waits 2000 ms before the first fade and 4000 ms between later
        // ones; 800 would give 400, which is raised to 500.
        interval = Math.max(500, interval);

        // With a single image nothing is reposted, so the slideshow never fades.
        if (imageIds.length > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scheduleNextImage();
                }
            }, interval);
        }
    }
}
