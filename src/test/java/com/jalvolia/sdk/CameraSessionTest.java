/*
 * Tests CameraSession under Robolectric. Two cases register a front camera with given YUV_420_888
 * output sizes and check which preview size choosePreviewSize picks. A third case hand-builds a
 * 4x2 YUV Image, feeds it to onImage, and checks the NV21 bytes, size and fallback flag that reach
 * an IdImages host's onFrame.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.Image;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTest {
    /**
     * Registers camera id "1" with Robolectric's camera manager as front-facing, with each given
     * size as a YUV_420_888 output, so choosePreviewSize sees only these sizes.
     */
    private static void addFrontCamera(Size... sizes) {
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(ImageFormat.YUV_420_888, size);
        }
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager shadowManager = Shadow.extract(manager);
        shadowManager.addCamera("1", characteristics);
    }

    /**
     * Returns choosePreviewSize's pick as an EncryptedFileReader, whose width and height fields
     * hold the chosen size.
     */
    private static EncryptedFileReader choose(Size... sizes) throws Exception {
        addFrontCamera(sizes);
        return CameraSession.choosePreviewSize(RuntimeEnvironment.getApplication());
    }

    /**
     * The pick is 16:9 and at most 1920 wide; 1280x720 and 320x180 lose only on size.
     */
    @Test
    public void choosesTheLargestWideSizeWithinTheWidthBounds() throws Exception {
        // 2560x1440 is too wide, 1280x576 too elongated, 1600x1200 not wide enough while 16:9 exists.
        EncryptedFileReader size = choose(new Size(2560, 1440), new Size(1280, 576), new Size(1600, 1200),
                new Size(1280, 720), new Size(1920, 1080), new Size(320, 180));
        assertEquals(1920, size.width);
        assertEquals(1080, size.height);
    }

    @Test
    public void fallsBackToLowerAspectRatios() throws Exception {
        // 480x270 is 16:9 yet is passed over, and the larger 4:3 size, 1600x1200, wins over
        // 1280x960.
        EncryptedFileReader size = choose(new Size(480, 270), new Size(1600, 1200), new Size(1280, 960));
        assertEquals(1600, size.width);
        assertEquals(1200, size.height);
    }

    /**
     * The plane's buffer wraps the given array, so onImage reads exactly these bytes with the
     * given strides.
     */
    private static Image.Plane plane(final byte[] data, final int rowStride, final int pixelStride) {
        return new Image.Plane() {
            public int getRowStride() { return rowStride; }
            public int getPixelStride() { return pixelStride; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
        };
    }

    @Test
    public void framesReachIdImagesAsNv21() {
        final Image.Plane[] planes = {
                // 4x2 luma with one byte of row padding; chroma interleaved (pixel stride 2).
                plane(new byte[]{1, 2, 3, 4, 0, 5, 6, 7, 8, 0}, 5, 1),
                plane(new byte[]{20, 30, 21, 31}, 4, 2),
                plane(new byte[]{30, 20, 31, 21}, 4, 2)};
        // Format 35 equals ImageFormat.YUV_420_888; timestamp, transform and scaling mode are all
        // 0.
        Image image = new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return 4; }
            public int getHeight() { return 2; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return planes; }
            public void close() { }
        };
        // Slots 0 to 3 collect onFrame's bytes, width, height and fallback flag.
        final Object[] received = new Object[4];
        ZoomConfig.setEnabled(true);
        // onFrame is overridden to record what it receives.
        IdImages host = new IdImages(null) {
            @Override
            void onFrame(byte[] nv21, int width, int height, int orientation, Boolean fallback) {
                received[0] = nv21;
                received[1] = width;
                received[2] = height;
                received[3] = fallback;
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraSession session = new CameraSession(activity);
        session.attach(host);
        session.onImage(image);
        // The expected NV21 is the eight luma bytes with both row-padding zeros dropped, then the
        // chroma as V,U pairs 30,20 and 31,21, which match the third plane's bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 30, 20, 31, 21}, (byte[]) received[0]);
        assertEquals(4, received[1]);
        assertEquals(2, received[2]);
        // fallback arrives as Boolean.FALSE, not null.
        assertEquals(Boolean.FALSE, received[3]);
    }
}
