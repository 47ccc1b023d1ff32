/*
 * Builds IdImagePayload JSON from blank 160x90 JPEGs for an ID card's front and back. It checks
 * the four image arrays: how many entries each holds, their idImgUuid tags, and the size of the
 * base64 images after rotation and card cropping, including a back-only retry.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IdImagePayloadTest {
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static JsonObject build(boolean retry, JalvoLiaIDScanRetryMode mode) {
        return build(retry, mode, 90);
    }

    /**
     * Both sides use the same 160x90 JPEG and the two IdImage lists are empty. "front-1" is both
     * the front's uuid and the only entry in the uuid list.
     */
    private static JsonObject build(boolean retry, JalvoLiaIDScanRetryMode mode, int rotation) {
        return new IdImagePayload(jpeg(160, 90), jpeg(160, 90), new ArrayList<IdImages.IdImage>(),
                new ArrayList<IdImages.IdImage>(), retry, mode, JalvoLiaIDType.ID_CARD, "front-1",
                new ArrayList<>(Arrays.asList("front-1")), rotation).buildImageJson();
    }

    /**
     * Decodes the base64 "image" field of one entry back into a Bitmap so that its size can be
     * checked.
     */
    private static Bitmap image(JsonArray parts, int index) {
        byte[] data = Base64.decode(parts.get(index).getAsJsonObject().get("image").getAsString(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static String uuid(JsonArray parts) {
        return parts.get(0).getAsJsonObject().getAsJsonObject("metadata").get("idImgUuid").getAsString();
    }

    @Test
    public void frontAndBackImagesAreCroppedRotatedAndTagged() {
        JsonObject json = build(false, null);
        JsonArray front = json.getAsJsonArray("front");
        JsonArray uncroppedFront = json.getAsJsonArray("uncroppedFront");
        assertEquals(1, front.size());
        assertEquals("front-1", uuid(front));
        // The front carries the given uuid, while its uncropped copy is tagged with an empty
        // string.
        assertEquals("", uuid(uncroppedFront));
        // 160x90 turned by 90 degrees: the full frame is 90x160, the card crop 90x56.
        assertEquals(90, image(uncroppedFront, 0).getWidth());
        assertEquals(160, image(uncroppedFront, 0).getHeight());
        assertEquals(90, image(front, 0).getWidth());
        // 90 / 1.59 is about 56.6, and 56 rows are expected.
        assertEquals(56, image(front, 0).getHeight());
        assertEquals(1, json.getAsJsonArray("back").size());
        // The back was given no uuid, yet it gets a 36-character one, the length of a UUID's
        // hyphenated text form.
        assertEquals(36, uuid(json.getAsJsonArray("back")).length());
        assertEquals(1, json.getAsJsonArray("uncroppedBack").size());
    }

    @Test
    public void backRetrySendsOnlyTheBack() {
        // Retrying the back empties both front arrays but still sends both back ones.
        JsonObject json = build(true, JalvoLiaIDScanRetryMode.BACK);
        assertEquals(0, json.getAsJsonArray("front").size());
        assertEquals(0, json.getAsJsonArray("uncroppedFront").size());
        assertEquals(1, json.getAsJsonArray("back").size());
        assertEquals(1, json.getAsJsonArray("uncroppedBack").size());
    }

    @Test
    public void aWideFrameAtOrientationZeroIsCroppedWithinItsHeight() {
        // 160x90 is wider than the card's 1.59 ratio: the crop keeps all 90 rows.
        Bitmap front = image(build(false, null, 0).getAsJsonArray("front"), 0);
        // 90 x 1.59 = 143.1, so 143 columns are expected; the height check allows 89 to 91 through
        // its delta of 1.
        assertEquals(143, front.getWidth());
        assertEquals(90, front.getHeight(), 1);
    }
}
