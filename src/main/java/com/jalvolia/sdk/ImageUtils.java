/*
 * Static helpers for Android apps: dp/px conversion with system display metrics, app label lookup,
 * variable-length random bytes and strings, and mapping display rotation to a screen orientation
 * constant. They also cover the camera frame path: NV21 frames become Bitmaps through a JPEG round
 * trip, are center-cropped to a 1.59 aspect ratio and optionally rotated, and can be encoded to
 * Base64 JPEG. calculateInSampleSize picks a power-of-two downsampling factor for BitmapFactory
 * decoding. None of the methods share mutable state.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Helpers for display metrics, app info, random data and camera image processing.
 */
class ImageUtils {
    /**
     * True when assertions are off for this class; getWindowManager reads it to decide whether to
     * assert a non-null service.
     */
    private static boolean assertionsDisabled = !ImageUtils.class.desiredAssertionStatus();

    /**
     * Divides by densityDpi/160, so at 480 dpi 300 px gives 300 / 3 = 100 dp.
     */
    static float pxToDp(int px) {
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f);
    }

    static float dpToPx(int dp) {
        // Both conversions use system metrics, not the context's.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns the app's name, or "Unknown" if it cannot be found.
     */
    @NonNull
    static String getAppName(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // If the lookup throws NameNotFoundException, applicationInfo stays null and the
            // method returns "Unknown".
            applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Unknown");
    }

    /**
     * Hides the background view of the given activity. */
    static void hideBackgroundView(@NonNull Activity activity) {
        // INVISIBLE, so the view keeps its layout space.
        activity.findViewById(R.id.backgroundColor).setVisibility(View.INVISIBLE);
    }

    @NonNull
    static String randomString(int baseLength, int variance) {
        // The Base64 length varies with the random byte count chosen by randomBytes.
        return Base64Encoder.encode(randomBytes(baseLength, variance));
    }

    /**
     * Returns baseLength plus 0 to variance extra bytes, so (16, 4) gives 16 to 20 bytes. variance
     * must not be negative, because -1 or lower makes nextInt get a bound of zero or less and
     * throw.
     */
    static byte[] randomBytes(int baseLength, int variance) {
        SecureRandom rng = new SecureRandom();
        int extraLength = 0;
        if (variance != 0) {
            extraLength = rng.nextInt(variance + 1);
        }
        return rng.generateSeed(baseLength + extraLength);
    }

    @Nullable
    static String nullToUnknownError(@Nullable String text) {
        // A non-null text is returned unchanged.
        return text == null ? "Unknown Error" : text;
    }

    @NonNull
    static WindowManager getWindowManager(Context context) {
        WindowManager windowManager;
        // Non-Activity contexts use the window system service, which is null-checked only when
        // assertions are enabled.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (!assertionsDisabled && windowManager == null) {
                throw new AssertionError();
            }
        }
        return windowManager;
    }

    /**
     * Maps the display rotation to a screen orientation, with exceptions for some devices.
     */
    static int getDisplayOrientation(@NonNull Context appContext) {
        // Maps Surface rotations 0 to 3 to ActivityInfo orientations: 0 becomes portrait (1), 1
        // becomes landscape (0), 2 becomes reverse portrait (9) and 3 becomes reverse landscape
        // (8). Rotation 2 becomes plain portrait on the two listed models, and any other value
        // also falls back to portrait.
        int orientation;
        int rotation = getWindowManager(appContext).getDefaultDisplay().getRotation();
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        orientation = 1;
                    } else {
                        orientation = 8;
                    }
                } else if (Build.MODEL.contains("Mi MIX 2") || Build.MODEL.contains("RCT6773W22BM")) {
                    orientation = 1;
                } else {
                    orientation = 9;
                }
            } else {
                orientation = 0;
            }
        } else {
            orientation = 1;
        }
        return orientation;
    }

    @NonNull
    static ArrayList<SerializableBitmap> decodeBitmaps(@NonNull byte[][] frames) {
        ArrayList<SerializableBitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < frames.length; i++) {
            // Null entries are skipped, so the list can be shorter than frames.
            if (frames[i] != null) {
                bitmaps.add(SerializableBitmap.fromBitmap(BitmapFactory.decodeByteArray(frames[i], 0, frames[i].length)));
            }
        }
        return bitmaps;
    }

    static Bitmap yuvToBitmap(byte[] data, int width, int height) {
        // data must hold a full width-by-height NV21 frame. The JPEG round trip is lossy.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG is written at quality 90.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] imageBytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * The source rectangle is chosen in the original's coordinates, and the rotation matrix is
     * then applied to that crop. With a non-zero orientation, the crop takes the full height and a
     * width of height/1.59, so a 1000-pixel height gives a 628-wide centered strip; if the
     * original is narrower than that, the x origin goes negative and createBitmap throws. With
     * zero orientation, 1920x1080 gives a width of min(1920, 1717.2), a height of 1080 and an x
     * offset of about 101.
     */
    static Bitmap cropAndRotate(Bitmap original, int orientation) {
        float newWidth;
        float newHeight;
        Matrix matrix = new Matrix();
        float aspectRatio = 1.59f;
        if (orientation != 0) {
            matrix.setRotate(orientation);
            newHeight = original.getHeight();
            newWidth = newHeight / aspectRatio;
        } else {
            newWidth = Math.min(original.getWidth(), original.getHeight() * aspectRatio);
            newHeight = newWidth / aspectRatio;
        }
        return Bitmap.createBitmap(original, (int) ((original.getWidth() - newWidth) / 2.0f), (int) ((original.getHeight() - newHeight) / 2.0f), (int) newWidth, (int) newHeight, matrix, true);
    }

    /**
     * Returns the largest power of two for which both halved dimensions stay at or above the
     * requested size. For 4000x3000 with 1000x750 requested, the halves are 2000x1500: 1 passes, 2
     * passes at 1000x750, and 4 fails at 500, so it returns 4. reqWidth and reqHeight must be
     * positive for the loop to end normally.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                    return inSampleSize;
                }
                inSampleSize *= 2;
            }
        } else {
            return inSampleSize;
        }
    }

    static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is compressed at JPEG quality 90 before encoding.
        image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        // NO_WRAP, so the string has no line breaks.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
