/*
 * Runs the front camera through Camera2 for a session. When the preview surface is created, it
 * opens the camera on its own handler thread and sends each preview frame to both the surface and
 * an ImageReader. Each reader image is converted to NV21 and kept as the last frame for takePhoto.
 * The same frame is passed to the host IdImages when it reports ready. The camera is released by
 * stopCamera on surface destruction, stop, disconnect or error. startCamera and stopCamera, and
 * the last-frame fields, are guarded by this object's lock. Static helpers check support and
 * choose the preview size without an instance.
 */
package com.jalvolia.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Camera2 source: the front camera's preview on a surface and its YUV frames, turned into
 * NV21, handed to the session's IdImages as CameraController does with Camera1.
 */
@TargetApi(23)
final class CameraSession extends CameraPreviewView implements SurfaceHolder.Callback, ImageReader.OnImageAvailableListener {
    // How long a tap-to-focus keeps the exposure locked.
    private static final long AE_LOCK_MILLIS = 3000;
    /**
     * Static, so one tap lock is shared by every instance. dispatchTouch sets it and
     * onAutoExposureUnlocked clears it.
     */
    private static boolean exposureLocked = false;

    /**
     * Weak, so the session does not keep the activity alive; callers skip their work once it has
     * been cleared.
     */
    private final WeakReference<Activity> activityRef;
    private final AutoFitSurfaceView previewView;
    /**
     * These camera fields stay null until startCamera runs and are nulled again by stopCamera.
     */
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private CameraCharacteristics characteristics;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder requestBuilder;
    private ImageReader imageReader;
    /**
     * Degrees passed with each frame and photo, computed in startCamera.
     */
    private int frameOrientation;
    /**
     * Guarded by this, so takePhoto reads the frame and its size as one consistent set.
     */
    private byte[] lastFrame;
    private int lastWidth;
    private int lastHeight;

    CameraSession(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.previewView = new AutoFitSurfaceView(activity);
        this.previewView.getHolder().addCallback(this);
    }

    /**
     * Returns the first camera whose lens faces front, or null when there is none.
     */
    private static String frontCameraId(CameraManager manager) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
                return id;
            }
        }
        return null;
    }

    /** True when there is a front camera whose Camera2 support is more than the legacy level. */
    static Boolean isSupported(Context context) {
        // Any failure, such as a missing camera service or characteristics, counts as unsupported.
        // A missing hardware level also returns false.
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String id = frontCameraId(manager);
            if (id == null) {
                return false;
            }
            Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            return level != null && level != CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        } catch (Exception e) {
            return false;
        }
    }

    private static int displayDegrees(Activity activity) {
        // Display rotation constants 0 to 3 become 0, 90, 180 or 270 degrees.
        return activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
    }

    private static int sensorOrientation(CameraCharacteristics characteristics) {
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation != null ? orientation : 0;
    }

    /** The preview's width over its height as the screen shows it, the rule CameraController uses. */
    static float computePreviewScale(Activity activity) throws SdkException {
        // The size recorded by getPreviewSize; null means none has been chosen yet.
        EncryptedFileReader resolution = getPreviewSize();
        if (resolution == null) {
            throw new SdkException("No preview size chosen");
        }
        try {
            CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            String id = frontCameraId(manager);
            // Adding 360 keeps the difference non-negative. With a sensor at 270 and a display at
            // 0, the rotation is 270 and width over height is returned. With the display at 90,
            // (270-90+360)%360 = 180 and height over width is returned.
            int rotation = id == null ? 0 : (sensorOrientation(manager.getCameraCharacteristics(id)) - displayDegrees(activity) + 360) % 360;
            if (rotation == 90 || rotation == 270) {
                return (float) resolution.width / resolution.height;
            }
            return (float) resolution.height / resolution.width;
        } catch (CameraAccessException e) {
            throw new SdkException(e);
        }
    }

    /**
     * The largest front-camera size whose aspect ratio is at least 1.7 (then 1.6 … 1.3 if none)
     * and at most 1.9, and whose width is between 640 and 1920, as CameraController chooses.
     */
    static EncryptedFileReader choosePreviewSize(Context context) throws Exception {
        float[] minRatios = {1.7F, 1.6F, 1.5F, 1.4F, 1.3F};
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String id = frontCameraId(manager);
        if (id == null) {
            throw new SdkException("No front camera");
        }
        StreamConfigurationMap map = manager.getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List<Size> sizes = new ArrayList<>(Arrays.asList(map.getOutputSizes(ImageFormat.YUV_420_888)));
        // Largest area first
        Collections.sort(sizes, Collections.reverseOrder(new SizeAreaComparator()));
        // The ratio floors form the outer loop, so a higher floor beats a larger area. Given
        // 1920x1440 (1.33) and 1280x720 (1.78), the 1.7 pass already picks 1280x720. Widths from
        // 640 to 1920 inclusive qualify.
        for (float minRatio : minRatios) {
            for (Size size : sizes) {
                float ratio = (float) size.getWidth() / size.getHeight();
                if (ratio >= minRatio && ratio <= 1.9F && size.getWidth() >= 640 && size.getWidth() <= 1920) {
                    return new EncryptedFileReader(size.getHeight(), size.getWidth());
                }
            }
        }
        // Reached only when no size fits even at the 1.3 floor.
        throw new SdkException("No preview size fits");
    }

    /**
     * Static accessors let other classes in the package, such as the capture-session callback
     * built in startCamera, read and set these private fields.
     */
    static CameraDevice getCameraDevice(CameraSession session) {
        return session.cameraDevice;
    }

    static CameraCaptureSession getCaptureSession(CameraSession session) {
        return session.captureSession;
    }

    static void setCaptureSession(CameraSession session, CameraCaptureSession captureSession) {
        session.captureSession = captureSession;
    }

    static CaptureRequest.Builder getRequestBuilder(CameraSession session) {
        return session.requestBuilder;
    }

    static boolean isModeSupported(CameraSession session, CameraCharacteristics.Key<int[]> key, int mode) {
        // A linear search, where a missing array means unsupported. It needs characteristics,
        // which is set only once startCamera has run.
        int[] modes = session.characteristics.get(key);
        if (modes != null) {
            for (int available : modes) {
                if (available == mode) {
                    return true;
                }
            }
        }
        return false;
    }

    static void onAutoExposureUnlocked() {
        exposureLocked = false;
    }

    /**
     * Nothing to do here, because the camera starts from surfaceCreated instead.
     */
    @Override
    final void begin() {
    }

    @Override
    public final void stop() {
        // Clearing the host first means onImage stops delivering frames even while the camera is
        // shutting down.
        this.hostRef.clear();
        stopCamera();
    }

    @Override
    public final View getView() {
        return this.previewView;
    }

    @Override
    protected final void onMessageReady() {
    }

    @Override
    protected final void onFirstResult() {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // A failure is logged and its message is reported to the activity when the activity
        // implements FragmentActivityCallback.
        try {
            startCamera(holder);
        } catch (Exception e) {
            StringCipher.logThrowable(e);
            Activity activity = this.activityRef.get();
            if (activity instanceof FragmentActivityCallback) {
                ((FragmentActivityCallback) activity).reportError(e.getMessage());
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Safe to follow an earlier stop, because stopCamera null-checks and clears each resource.
        stopCamera();
    }

    private synchronized void startCamera(final SurfaceHolder holder) throws Exception {
        Activity activity = this.activityRef.get();
        // An open device makes a repeated surface creation a no-op.
        if (activity == null || this.cameraDevice != null) {
            return;
        }
        final EncryptedFileReader resolution = getPreviewSize();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        String id = frontCameraId(manager);
        if (id == null || resolution == null) {
            throw new SdkException("No front camera");
        }
        this.characteristics = manager.getCameraCharacteristics(id);
        // A sensor at 270 with the display at 90 gives (270+90)%360 = 0.
        this.frameOrientation = (sensorOrientation(this.characteristics) + displayDegrees(activity)) % 360;
        // Width and height are swapped for the view, so a 1920x1080 buffer is shown in a 1080:1920
        // box.
        this.previewView.setAspectRatio(resolution.height, resolution.width);
        holder.setFixedSize(resolution.width, resolution.height);
        this.cameraThread = new HandlerThread("CameraSession");
        this.cameraThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        // Room for two images lets acquireLatestImage drop an older queued frame for a newer one.
        this.imageReader = ImageReader.newInstance(resolution.width, resolution.height, ImageFormat.YUV_420_888, 2);
        this.imageReader.setOnImageAvailableListener(this, this.cameraHandler);
        // State callbacks, like the reader's listener, run on the camera thread.
        manager.openCamera(id, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(@NonNull CameraDevice camera) {
                cameraDevice = camera;
                try {
                    Surface previewSurface = holder.getSurface();
                    // The request targets both surfaces, so every preview frame also reaches the
                    // reader. The capture session below must list the same two outputs.
                    requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    requestBuilder.addTarget(previewSurface);
                    requestBuilder.addTarget(imageReader.getSurface());
                    camera.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CameraSessionCallback(CameraSession.this), cameraHandler);
                } catch (CameraAccessException e) {
                    StringCipher.logThrowable(e);
                }
            }

            @Override
            public void onDisconnected(@NonNull CameraDevice camera) {
                stopCamera();
            }

            @Override
            public void onError(@NonNull CameraDevice camera, int error) {
                stopCamera();
                Activity activity = activityRef.get();
                if (activity instanceof FragmentActivityCallback) {
                    ((FragmentActivityCallback) activity).reportError("Camera error " + error);
                }
            }
        }, this.cameraHandler);
    }

    /**
     * Closes the session before the device and the reader, and ends the thread last. quitSafely
     * lets messages already due on it finish first.
     */
    private synchronized void stopCamera() {
        if (this.captureSession != null) {
            this.captureSession.close();
            this.captureSession = null;
        }
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }
        if (this.cameraThread != null) {
            this.cameraThread.quitSafely();
            this.cameraThread = null;
            this.cameraHandler = null;
        }
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // acquireLatestImage discards older queued images and can return null when none is
        // waiting. The finally block frees the reader's slot even if onImage throws.
        Image image = reader.acquireLatestImage();
        if (image != null) {
            try {
                onImage(image);
            } finally {
                image.close();
            }
        }
    }

    /** Turns one YUV_420_888 image into NV21 and hands it to the host when it is ready. */
    final void onImage(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = toNv21(image.getPlanes(), width, height);
        // The conversion runs outside the lock, and only the swap of the three fields is guarded.
        synchronized (this) {
            this.lastFrame = nv21;
            this.lastWidth = width;
            this.lastHeight = height;
        }
        IdImages host = this.hostRef.get();
        if (host != null && host.isReady()) {
            host.onFrame(nv21, width, height, this.frameOrientation, Boolean.FALSE);
        }
    }

    private static byte[] toNv21(Image.Plane[] planes, int width, int height) {
        // A 640x480 image gives 307200 Y bytes followed by 153600 interleaved chroma bytes, 460800
        // in all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        ByteBuffer y = planes[0].getBuffer();
        int rowStride = planes[0].getRowStride();
        int pixelStride = planes[0].getPixelStride();
        int out = 0;
        // Row and pixel strides are honoured, so any row padding in the plane is skipped rather
        // than copied.
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[out++] = y.get(row * rowStride + col * pixelStride);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int chromaRowStride = planes[1].getRowStride();
        int chromaPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // One index serves both chroma buffers, using plane 1's strides. V is written
                // before U, which is the NV21 order.
                int index = row * chromaRowStride + col * chromaPixelStride;
                nv21[out++] = v.get(index);
                nv21[out++] = u.get(index);
            }
        }
        return nv21;
    }

    /** The still photo is the latest preview frame as a JPEG. */
    @Override
    final void takePhoto(PhotoCallback callback) {
        byte[] frame;
        int width;
        int height;
        // Only the references are copied under the lock. With no frame yet, the callback is never
        // called.
        synchronized (this) {
            frame = this.lastFrame;
            width = this.lastWidth;
            height = this.lastHeight;
        }
        if (frame != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The whole frame is compressed at quality 90, and the rotation is passed separately
            // rather than applied.
            new YuvImage(frame, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
            callback.onBytes(jpeg.toByteArray(), this.frameOrientation);
        }
    }

    @Override
    final void setTorch(boolean active) {
        if (this.captureSession != null) {
            // The builder keeps this flash mode, so later repeating requests, such as those from
            // dispatchTouch, carry it too. The call does nothing before a capture session exists.
            this.requestBuilder.set(CaptureRequest.FLASH_MODE, active ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
            try {
                this.captureSession.setRepeatingRequest(this.requestBuilder.build(), null, this.cameraHandler);
            } catch (CameraAccessException e) {
                StringCipher.logThrowable(e);
            }
        }
    }

    /** Focuses on the tapped point and holds the exposure there until AeUnlockRunnable runs. */
    @Override
    final void dispatchTouch(MotionEvent motionEvent, ViewGroup viewGroup) {
        // Taps are ignored while a previous lock is still held, and before the session exists.
        if (this.captureSession == null || exposureLocked) {
            return;
        }
        Rect active = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active == null) {
            return;
        }
        // Half the region's side is 7.5% of the array width; a 4000-pixel-wide array gives 300, so
        // the region is about 600 pixels across.
        int half = active.width() * 15 / 200;
        // The tap is scaled from container pixels to sensor pixels. x = 540 in a 1080-wide
        // container on a 4000-wide array gives 2000. The region below is clamped to the array's
        // edges.
        int x = (int) (motionEvent.getX() / viewGroup.getWidth() * active.width());
        int y = (int) (motionEvent.getY() / viewGroup.getHeight() * active.height());
        Rect area = new Rect(Math.max(x - half, 0), Math.max(y - half, 0), Math.min(x + half, active.width() - 1), Math.min(y + half, active.height() - 1));
        MeteringRectangle[] regions = {new MeteringRectangle(area, 800)};
        this.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
        this.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.TRUE);
        this.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
        try {
            // The trigger goes out once with START. It is reset to IDLE before the repeating
            // request so that it is not fired again on every frame, while the exposure lock stays
            // set.
            this.captureSession.capture(this.requestBuilder.build(), null, this.cameraHandler);
            this.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            this.captureSession.setRepeatingRequest(this.requestBuilder.build(), null, this.cameraHandler);
            exposureLocked = true;
            // The unlock runnable is posted to the camera thread, 3000 ms after the lock is set.
            this.cameraHandler.postDelayed(new AeUnlockRunnable(this), AE_LOCK_MILLIS);
        } catch (CameraAccessException e) {
            StringCipher.logThrowable(e);
        }
    }
}
