/*
 * Runs a front-facing (or, in fallback mode, default) android.hardware.Camera preview on a
 * SurfaceView and hands each preview frame either to the hosting activity or to the frame consumer
 * held in hostRef. When the surface is created, startCamera is posted to a Handler. It opens the
 * camera, derives orientations from the sensor and display rotation, sets preview size, format and
 * focus mode, then starts the preview with this object as frame callback. stopCamera releases the
 * camera and drops pending Handler work; it is reached from stop, surfaceDestroyed and a
 * server-died error. Touch focus, torch and capture act on the open camera, and choosePreviewSize
 * opens one briefly to pick a resolution.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CameraController extends CameraPreviewView implements Camera.AutoFocusCallback, Camera.ErrorCallback, Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Sensor orientation plus display rotation, modulo 360, set by startCamera; sent with every
     * captured photo and with frames passed to the frame consumer.
     */
    private int displayOrientation;
    /**
     * Held weakly so the controller does not keep the activity alive; the constructor cast throws
     * ClassCastException unless the activity implements FragmentActivityCallback.
     */
    private WeakReference<FragmentActivityCallback> activityRef = null;
    private Camera camera = null;
    /**
     * Bound to the looper of the constructing thread; stopCamera nulls it and surfaceCreated
     * recreates it.
     */
    private Handler handler = null;
    private AutoFitSurfaceView previewView = null;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Becomes true only after startCamera returns without throwing; takePhoto does nothing until
     * then.
     */
    private boolean surfaceReady = false;
    /**
     * Set by stop and never cleared here; it blocks startCamera and the fallback frame path in
     * onPreviewFrame.
     */
    private boolean stopped = false;

    CameraController(Activity activity) {
        this.activityRef = new WeakReference<>((FragmentActivityCallback) activity);
        this.handler = new Handler();
        this.previewView = new AutoFitSurfaceView(activity);
        // The camera is opened only from surfaceCreated, so nothing starts until this view's
        // surface exists.
        this.previewView.getHolder().addCallback(this);
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    final void begin() {
        // Fallback mode only: restarts the preview so this object is registered again as the frame
        // callback.
        if (this.camera != null && CameraPreviewView.useFallback) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(this);
            this.camera.startPreview();
        }
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    public final void stop() {
        // hostRef is cleared and stopped is set before releasing, so later frames reach nobody and
        // any later startCamera call returns without opening.
        this.hostRef.clear();
        this.stopped = true;
        stopCamera();
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    public final View getView() {
        return this.previewView;
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    protected final void onMessageReady() {
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    protected final void onFirstResult() {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Kept for setPreviewDisplay in startCamera.
        this.surfaceHolder = surfaceHolder;
        // After a destroy/create cycle stopCamera has already nulled the handler.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // startCamera runs after this callback returns; a failure is logged and reported to the
        // activity, and surfaceReady stays false.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    CameraController.this.startCamera();
                    CameraController.this.surfaceReady = true;
                } catch (Exception e) {
                    StringCipher.logThrowable(e);
                    ImageUtils.nullToUnknownError(e.getMessage());
                    FragmentActivityCallback activity = CameraController.this.activityRef.get();
                    if (activity != null) {
                        activity.reportError(e.getMessage());
                    }
                }
            }
        });
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The preview display is going away, so the camera is released with it.
        stopCamera();
    }

    /**
     * Synchronized with startCamera so opening and releasing the camera cannot interleave.
     */
    private synchronized void stopCamera() {
        Camera camera = this.camera;
        if (camera != null) {
            try {
                try {
                    // Order is cancel focus, stop preview, clear frame callback, release; an
                    // exception skips the remaining steps, but the finally block still nulls the
                    // field so startCamera can open a fresh camera.
                    camera.cancelAutoFocus();
                    this.camera.stopPreview();
                    this.camera.setPreviewCallback(null);
                    this.camera.release();
                } catch (Exception e) {
                    decodeString(10, 0, '\u0ff4').intern();
                    decodeString(24, 23, '\0').intern();
                    ImageUtils.nullToUnknownError(e.getMessage());
                }
            } finally {
                decodeString(10, 0, '\u0ff4').intern();
                decodeString(13, 10, '\0').intern();
                this.camera = null;
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Removing every pending callback also discards a startCamera still queued by
            // surfaceCreated.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    final void takePhoto(final PhotoCallback callback) {
        // Silently ignored unless the surface is ready and a camera is open; the third takePicture
        // argument is the JPEG callback, so callback receives JPEG bytes plus displayOrientation.
        if (this.surfaceReady && this.camera != null) {
            this.camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override // android.hardware.Camera.PictureCallback
                public final void onPictureTaken(byte[] data, Camera camera) {
                    callback.onBytes(data, CameraController.this.displayOrientation);
                }
            });
        }
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    final void setTorch(boolean on) {
        // Requires an open camera; the preview is stopped around the parameter change and
        // restarted. If the flash-mode list is null or empty, or the wanted mode is unsupported,
        // the unchanged parameters are still reapplied.
        this.camera.stopPreview();
        Camera.Parameters parameters = this.camera.getParameters();
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null && supportedFlashModes.size() > 0) {
            if (on && supportedFlashModes.contains(decodeString(5, 47, '\0').intern())) {
                parameters.setFlashMode(decodeString(5, 47, '\0').intern());
            } else if (!on && supportedFlashModes.contains(decodeString(3, 52, '\u5358').intern())) {
                parameters.setFlashMode(decodeString(3, 52, '\u5358').intern());
            }
        }
        this.camera.setParameters(parameters);
        this.camera.startPreview();
    }

    @Override // com.jalvolia.sdk.CameraPreviewView
    final void dispatchTouch(MotionEvent motionEvent, ViewGroup viewGroup) {
        if (this.camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            // Map the touch point into the camera's -1000..1000 focus coordinate space
            int left = toFocusCoordinate(Float.valueOf(motionEvent.getX() / viewGroup.getWidth() * 2000.0f - 1000.0f).intValue());
            int top = toFocusCoordinate(Float.valueOf(motionEvent.getY() / viewGroup.getHeight() * 2000.0f - 1000.0f).intValue());
            // A 300-unit square whose edges come from toFocusCoordinate; a touch at the exact
            // centre of the view maps to 0, giving the rect -150,-150 to 150,150.
            Rect rect = new Rect(left, top, left + 300, top + 300);
            if (parameters.getSupportedFocusModes().contains(decodeString(18, 55, '\uc4a9').intern())) {
                parameters.setFocusMode(decodeString(18, 55, '\uc4a9').intern());
            }
            // Both checks run in sequence, so when this mode is supported it overrides the one set
            // just above.
            if (parameters.getSupportedFocusModes().contains(decodeString(4, 73, '\udb20').intern())) {
                parameters.setFocusMode(decodeString(4, 73, '\udb20').intern());
            }
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            // One focus area with weight 800 on the 1..1000 weight scale; the focus result goes to
            // the no-op autoFocusCallback.
            focusAreas.add(new Camera.Area(rect, 800));
            parameters.setFocusAreas(focusAreas);
            this.camera.setParameters(parameters);
            this.camera.autoFocus(this.autoFocusCallback);
        }
    }

    /**
     * Returns the left or top edge of a 300-wide square centred on center, clamped to stay inside
     * -1000..1000. For center 900, 1050 > 1000, so it returns 700 (square 700..1000); for -900 it
     * returns -1000 (square -1000..-700); for 850 it returns 700 without clamping.
     */
    private static int toFocusCoordinate(int center) {
        if (Math.abs(center) + 150 > 1000) {
            return center > 0 ? 700 : -1000;
        }
        return center - 150;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        IdImages frameConsumer = this.hostRef.get();
        JalvoLiaSessionActivity activity = (JalvoLiaSessionActivity) this.activityRef.get();
        // Fallback frames go to the activity together with the camera's own preview size.
        // Otherwise, if the consumer exists and is ready, it receives the stored preview size,
        // displayOrientation and FALSE.
        if (activity != null && CameraPreviewView.useFallback && !this.stopped) {
            activity.processPreviewFrame(data, camera.getParameters().getPreviewSize().width, camera.getParameters().getPreviewSize().height);
        } else if (frameConsumer != null && frameConsumer.isReady()) {
            EncryptedFileReader resolution = CameraPreviewView.getPreviewSize();
            frameConsumer.onFrame(data, resolution.width, resolution.height, this.displayOrientation, Boolean.FALSE);
        }
    }

    /**
     * Without fallback a front-facing camera is required: it tries id 1, drops to id 0 when the
     * info lookup for id 1 throws, and throws ReflectionException if the chosen camera is not
     * front-facing. In fallback it opens id 0 unless looking up its info throws, then id 1.
     * cameraInfo is filled in for the caller.
     */
    private static Camera openCamera(Camera.CameraInfo cameraInfo) throws Exception {
        if (!CameraPreviewView.useFallback) {
            int cameraId = 1;
            try {
                Camera.getCameraInfo(1, cameraInfo);
            } catch (RuntimeException e) {
                cameraId = 0;
                Camera.getCameraInfo(0, cameraInfo);
            }
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(cameraId);
            }
            throw new ReflectionException(decodeString(33, 77, '\0').intern());
        }
        int cameraId = 0;
        try {
            Camera.getCameraInfo(0, cameraInfo);
        } catch (RuntimeException e) {
            cameraId = 1;
        }
        return Camera.open(cameraId);
    }

    private synchronized void startCamera() throws Exception {
        Activity activity = this.activityRef.get();
        // Does nothing once stopped, after the activity is gone, or while a camera is already
        // open.
        if (!this.stopped && activity != null && this.camera == null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            this.camera = openCamera(cameraInfo);
            this.camera.setErrorCallback(this);
            int displayDegrees = 0;
            // Rotation values 1, 2 and 3 are Surface rotations of 90, 180 and 270 degrees; 0
            // leaves displayDegrees at 0.
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case 1:
                    displayDegrees = 90;
                    break;
                case 2:
                    displayDegrees = 180;
                    break;
                case 3:
                    displayDegrees = 270;
                    break;
            }
            this.displayOrientation = (cameraInfo.orientation + displayDegrees) % 360;
            // Example: sensor 270 with display rotation 1 gives displayOrientation (270+90)%360 =
            // 0 and previewRotation 0, while fallback gives (270-90+360)%360 = 180. Sensor 270 at
            // rotation 0 gives 270 and (360-270)%360 = 90, while fallback gives 270.
            int previewRotation = (360 - this.displayOrientation) % 360;
            if (CameraPreviewView.useFallback) {
                previewRotation = (cameraInfo.orientation - displayDegrees) + 360;
                previewRotation %= 360;
            }
            this.camera.setDisplayOrientation(previewRotation);
            Camera.Parameters parameters = this.camera.getParameters();
            EncryptedFileReader resolution = CameraPreviewView.getPreviewSize();
            // With a 90 or 270 rotation the stored size is seen transposed, so the scale is
            // width/height; for 720 by 1280 that is 0.5625. Otherwise it is height/width.
            if (previewRotation == 90 || previewRotation == 270) {
                CameraPreviewView.previewScale = (float) resolution.width / resolution.height;
            } else {
                CameraPreviewView.previewScale = (float) resolution.height / resolution.width;
            }
            if (CameraPreviewView.useFallback) {
                // Fallback mode picks a picture size whose ratio exactly equals previewScale.
                Camera.Size pictureSize = chooseBestPictureSize(parameters, CameraPreviewView.previewScale);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPreviewSize(resolution.width, resolution.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setAutoExposureLock(false);
            parameters.setAutoWhiteBalanceLock(false);
            // Preview size is set as width by height, but the view receives the pair swapped.
            this.previewView.setAspectRatio(resolution.height, resolution.width);
            decodeString(10, 0, '\u0ff4').intern();
            decodeString(38, 110, '\ua4d3').intern();
            decodeString(1, 148, '\0').intern();
            // First supported mode wins, and the first candidate is tried only in fallback mode;
            // if none is supported the camera's default focus mode stays.
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (CameraPreviewView.useFallback && supportedFocusModes.contains(decodeString(18, 55, '\uc4a9').intern())) {
                parameters.setFocusMode(decodeString(18, 55, '\uc4a9').intern());
            } else if (supportedFocusModes.contains(decodeString(16, 149, '\0').intern())) {
                parameters.setFocusMode(decodeString(16, 149, '\0').intern());
            } else if (supportedFocusModes.contains(decodeString(4, 73, '\udb20').intern())) {
                parameters.setFocusMode(decodeString(4, 73, '\udb20').intern());
            } else if (supportedFocusModes.contains(decodeString(5, 165, '\u4c67').intern())) {
                parameters.setFocusMode(decodeString(5, 165, '\u4c67').intern());
            }
            // Parameters must be applied before the preview starts. Autofocus is requested only
            // after startPreview, and is skipped when Build.MANUFACTURER contains the decoded
            // string.
            this.camera.setParameters(parameters);
            this.camera.setPreviewDisplay(this.surfaceHolder);
            this.camera.setPreviewCallback(this);
            this.camera.startPreview();
            if (!Build.MANUFACTURER.contains(decodeString(7, 170, '\u6082').intern())) {
                this.camera.autoFocus(this);
            }
        }
    }

    /**
     * Sorts the supported sizes in place by descending area, then returns the largest whose float
     * width/height exactly equals aspectRatio. For example, 4000x3000 beats 1920x1440 at the same
     * ratio. With no exact match it returns the largest size overall.
     */
    private static Camera.Size chooseBestPictureSize(Camera.Parameters parameters, float aspectRatio) {
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        // Largest area first
        Collections.sort(supportedPictureSizes, new Comparator<Camera.Size>() {
            @Override // java.util.Comparator
            public final int compare(Camera.Size size, Camera.Size size2) {
                return (size2.width * size2.height) - (size.width * size.height);
            }
        });
        for (Camera.Size size : supportedPictureSizes) {
            if ((float) size.width / size.height == aspectRatio) {
                return size;
            }
        }
        return supportedPictureSizes.get(0);
    }

    /**
     * Opens a camera with the same front/fallback rule as openCamera, records the largest
     * supported size as a string in largestPreviewSize, selects a size, releases the camera and
     * returns the chosen height and width in that order.
     */
    public static synchronized EncryptedFileReader choosePreviewSize() throws Exception {
        float[] minRatios = {1.7F, 1.6F, 1.5F, 1.4F, 1.3F};
        List<Camera.Size> candidates = new ArrayList<>();
        Camera camera = openCamera(new Camera.CameraInfo());
        List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        // Largest area first
        Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
            @Override // java.util.Comparator
            public final int compare(Camera.Size size, Camera.Size size2) {
                return (size2.width * size2.height) - (size.width * size.height);
            }
        });
        CameraPreviewView.largestPreviewSize = new StringBuilder().append(supportedPreviewSizes.get(0).width)
                .append(decodeString(1, 177, '\u475d').intern()).append(supportedPreviewSizes.get(0).height)
                .toString();
        if (CameraPreviewView.useFallback) {
            for (Camera.Size size : supportedPreviewSizes) {
                // Fallback keeps only exact aspectRatio matches, still ordered largest first.
                if ((float) size.width / size.height == CameraPreviewView.aspectRatio) {
                    candidates.add(size);
                }
            }
        } else {
            // Try progressively lower minimum aspect ratios until a size in range is found
            for (int i = 0; i < 5; i++) {
                float minRatio = minRatios[i];
                for (Camera.Size size : supportedPreviewSizes) {
                    float width = size.width;
                    float height = size.height;
                    // Example: 1920x1080 (about 1.78) passes the first threshold of 1.7. 1280x960
                    // (about 1.33) passes only at 1.3. Widths below 640 or above 1920, and ratios
                    // above 1.9, never pass.
                    if (!(width / height < minRatio) && !(width / height > 1.9F) && !(width < 640.0F) && !(width > 1920.0F)) {
                        candidates.add(size);
                    }
                }
                if (candidates.size() > 0) {
                    break;
                }
            }
        }
        camera.stopPreview();
        camera.release();
        // With no candidates it uses the largest supported size; otherwise it uses the largest
        // size from the first pass that found any.
        Camera.Size chosen = candidates.isEmpty() ? supportedPreviewSizes.get(0) : candidates.get(0);
        return new EncryptedFileReader(chosen.height, chosen.width);
    }

    /**
     * Width over height of the stored preview size, without rotation applied.
     */
    static float getPreviewAspectRatio() {
        EncryptedFileReader resolution = CameraPreviewView.getPreviewSize();
        return (float) resolution.width / resolution.height;
    }

    @Override // android.hardware.Camera.ErrorCallback
    public final void onError(int error, Camera camera) {
        decodeString(10, 0, '\u0ff4').intern();
        decodeString(28, 178, '\u1df1').intern();
        // Any error other than server-died is logged through a thrown and caught exception whose
        // message carries the error code. The activity then gets a fixed decoded message, and the
        // camera is left as it is.
        if (error != Camera.CAMERA_ERROR_SERVER_DIED) {
            try {
                throw new RuntimeException(decodeString(21, 226, '\0').intern() + error);
            } catch (Exception e) {
                StringCipher.logThrowable(e);
                String message = decodeString(20, 247, '\0').intern();
                FragmentActivityCallback activity = this.activityRef.get();
                if (activity != null) {
                    activity.reportError(message);
                }
                return;
            }
        }
        try {
            // Server died: the camera is released and reopened, and startCamera still does nothing
            // if stop was already called; a failure is reported with the exception message.
            stopCamera();
            startCamera();
            decodeString(10, 0, '\u0ff4').intern();
            decodeString(20, 206, '\0').intern();
        } catch (Exception e2) {
            StringCipher.logThrowable(e2);
            String message = e2.getMessage();
            FragmentActivityCallback activity = this.activityRef.get();
            if (activity != null) {
                activity.reportError(message);
            }
        }
    }

    /**
     * Used for touch-triggered autofocus in dispatchTouch.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new NoOpAutoFocusCallback();

    // Decodes an obfuscated string from the character table
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        // offset + length must fit within END_KEYS; the XOR is computed as a long and the cast
        // keeps only its low 16 bits.
        for (int i = 0; i < length; i++)
            chars[i] = (char) (int) (END_KEYS[offset + i] ^ i * XOR_KEY ^ key);
        return new String(chars);
    }

    private static char[] END_KEYS;
    private static long XOR_KEY;

    static {
        END_KEYS = new char[]{};
        XOR_KEY = 204608131484243223L;
    }
}
