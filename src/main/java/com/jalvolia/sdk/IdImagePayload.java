/*
 * Turns the captured ID images into one JSON object with four arrays of base64 images: front,
 * back, uncroppedFront and uncroppedBack. The constructor only stores the capture data.
 * buildImageJson decodes the stored byte arrays and raw YUV frames and rotates each one by the
 * stored rotation. It also crops each image with ImageUtils and collects the results as ImagePart
 * records, then groups them by side. The retry flag and retry mode decide which sides are
 * included, and the ID type decides whether back images are read at all.
 */
package com.jalvolia.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.UUID;

final class IdImagePayload {

    /**
     * Represents identifying data for a specific image
     */
    final static class ImagePart {
        // Which side the image corresponds to.
        String side;
        // UUID of the image, empty for uncropped images.
        String uuid;
        // Base64 encoded image.
        String imageData;

        /**
         * The side must be front, back, uncroppedFront or uncroppedBack, because buildImageJson
         * sorts parts by exact string match and drops any other value.
         */
        ImagePart(String side, String uuid, String imageData) {
            this.side = side;
            this.uuid = uuid;
            this.imageData = imageData;
        }
    }

    private byte[] frontImage;
    private byte[] backImage;
    private ArrayList<IdImages.IdImage> extraFrontImages;
    private ArrayList<IdImages.IdImage> extraBackImages;
    private boolean retry;
    private JalvoLiaIDScanRetryMode retryMode;
    private JalvoLiaIDType idType;
    private String frontUuid;
    /**
     * Index 0 is the UUID of the main front image and index i + 1 that of extra front image i, so
     * whenever front images are sent this list needs one more entry than extraFrontImages.
     */
    private ArrayList<String> uuids;
    /**
     * Degrees passed to Matrix.postRotate for uncropped images and to ImageUtils.cropAndRotate for
     * cropped ones.
     */
    private int rotation;

    /**
     * Constructor to collect data for IDImagePayload assembly
     */
    IdImagePayload(byte[] frontImage,
                   byte[] backImage,
                   ArrayList<IdImages.IdImage> extraFrontImages,
                   ArrayList<IdImages.IdImage> extraBackImages,
                   boolean retry,
                   JalvoLiaIDScanRetryMode retryMode,
                   JalvoLiaIDType idType,
                   String frontUuid,
                   ArrayList<String> uuids,
                   int rotation) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.extraFrontImages = extraFrontImages;
        this.extraBackImages = extraBackImages;
        this.retry = retry;
        this.retryMode = retryMode;
        this.idType = idType;
        this.frontUuid = frontUuid;
        this.uuids = uuids;
        this.rotation = rotation;
    }

    /**
     * Returns the stored value; buildImageJson takes the front UUID from uuids instead.
     */
    final String getFrontUuid() {
        return frontUuid;
    }

    /**
     * Builds the ID image JSON payload from the data collected during the scan process
     *
     * @return The JsonObject assembled from the user capture
     */
    final JsonObject buildImageJson() {
        ArrayList<ImagePart> imageParts = new ArrayList<>();

        // Back image parts are collected separately and appended after the others
        ArrayList<ImagePart> backImageParts = new ArrayList<>();

        // Decoded before the retry check, so frontImage must be non-null even when only the back
        // side is retried; the result is used only when front images are sent.
        Bitmap frontBitmap = ImageUtils.cropAndRotate(BitmapFactory.decodeByteArray(frontImage, 0, frontImage.length), rotation);

        // On a retry, the front images are only sent when the front side is retried
        if ((!retry || retryMode == JalvoLiaIDScanRetryMode.FRONT)) {
            // The full frame is decoded a second time so the uncropped copy is only rotated, not
            // cropped; createBitmap with filter true smooths the rotated pixels.
            Bitmap fullFrontBitmap = BitmapFactory.decodeByteArray(frontImage, 0, frontImage.length);
            Matrix matrixFront = new Matrix();
            matrixFront.postRotate(rotation);
            Bitmap rotatedFullFrontBitmap = Bitmap.createBitmap(fullFrontBitmap, 0, 0, fullFrontBitmap.getWidth(), fullFrontBitmap.getHeight(), matrixFront, true);
            imageParts.add(new ImagePart("uncroppedFront", "", ImageUtils.encodeToBase64(rotatedFullFrontBitmap)));
            imageParts.add(new ImagePart("front", uuids.get(0), ImageUtils.encodeToBase64(frontBitmap))); // uuids at 0 is always the front side
        }

        // Each extra frame is raw YUV data with its own size and is converted before cropping,
        // even on a back retry where nothing from it is added.
        for (int i = 0; i < extraFrontImages.size(); i++) {
            Bitmap bmap = ImageUtils.yuvToBitmap(extraFrontImages.get(i).data, extraFrontImages.get(i).width, extraFrontImages.get(i).height);
            Bitmap croppedFrontBmap = ImageUtils.cropAndRotate(bmap, rotation);

            if ((!retry || retryMode == JalvoLiaIDScanRetryMode.FRONT)) {

                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), matrix, true);
                imageParts.add(new ImagePart("uncroppedFront", "", ImageUtils.encodeToBase64(bmap)));
                // With two extra fronts, their cropped parts take uuids 1 and 2, after the main
                // front's uuid 0.
                imageParts.add(new ImagePart("front", uuids.get(i + 1), ImageUtils.encodeToBase64(croppedFrontBmap)));
            }
        }


        // Only ID cards have a back side; for other types backImage and extraBackImages are never
        // read.
        if (idType == JalvoLiaIDType.ID_CARD) {
            Bitmap backBitmap = ImageUtils.cropAndRotate(BitmapFactory.decodeByteArray(backImage, 0, backImage.length), rotation);

            // On a retry, the back images are only sent when the back side is retried
            if ((!retry || retryMode == JalvoLiaIDScanRetryMode.BACK)) {
                Bitmap fullBackBitmap = BitmapFactory.decodeByteArray(backImage, 0, backImage.length);
                Matrix matrixBack = new Matrix();
                matrixBack.postRotate(rotation);
                Bitmap rotatedFullBackBitmap = Bitmap.createBitmap(fullBackBitmap, 0, 0, fullBackBitmap.getWidth(), fullBackBitmap.getHeight(), matrixBack, true);
                // The main uncropped back goes straight into imageParts while its cropped part
                // goes to backImageParts; parts are grouped by side below, so each JSON array
                // still lists the main image before the extras.
                imageParts.add(new ImagePart("uncroppedBack", "", ImageUtils.encodeToBase64(rotatedFullBackBitmap)));
                // Back parts get a fresh random UUID on every call instead of an entry from uuids.
                backImageParts.add(new ImagePart("back", UUID.randomUUID().toString(), ImageUtils.encodeToBase64(backBitmap)));
            }

            // Iterate through all the extra images so we can generate uuids for them and add them to the back image parts
            for (IdImages.IdImage extraBackImage : extraBackImages) {
                Bitmap backBmap = ImageUtils.yuvToBitmap(extraBackImage.data, extraBackImage.width, extraBackImage.height);
                Bitmap croppedBackBmap = ImageUtils.cropAndRotate(backBmap, rotation);

                if (!retry || retryMode == JalvoLiaIDScanRetryMode.BACK) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    Bitmap rotatedBackBmap = Bitmap.createBitmap(backBmap, 0, 0, backBmap.getWidth(), backBmap.getHeight(), matrix, true);
                    backImageParts.add(new ImagePart("uncroppedBack", "", ImageUtils.encodeToBase64(rotatedBackBmap)));
                    backImageParts.add(new ImagePart("back", UUID.randomUUID().toString(), ImageUtils.encodeToBase64(croppedBackBmap)));
                }
            }
        }

        // Append the back image parts after the others
        imageParts.addAll(backImageParts);

        // All four keys are always present, and a skipped side gets an empty array. Example: a
        // back retry of an ID card with one extra back image gives empty front and uncroppedFront
        // arrays, and back and uncroppedBack arrays with two entries each.
        JsonObject json = new JsonObject();
        JsonArray frontSideImagesJsonArray = new JsonArray();
        JsonArray backSideImagesJsonArray = new JsonArray();
        JsonArray uncroppedFrontJsonArray = new JsonArray();
        JsonArray uncroppedBackJsonArray = new JsonArray();
        for (int i = 0; i < imageParts.size(); i++) {
            // Each entry has the shape {image, metadata: {idImgUuid}}; uncropped images carry an
            // empty idImgUuid.
            JsonObject imagePartObject = new JsonObject();
            imagePartObject.addProperty("image", imageParts.get(i).imageData);

            JsonObject metadataObject = new JsonObject();
            metadataObject.addProperty("idImgUuid", imageParts.get(i).uuid);
            imagePartObject.add("metadata", metadataObject);

            if (imageParts.get(i).side.equals("front")) {
                frontSideImagesJsonArray.add(imagePartObject);
            } else if (imageParts.get(i).side.equals("back")) {
                backSideImagesJsonArray.add(imagePartObject);
            } else if (imageParts.get(i).side.equals("uncroppedFront")) {
                uncroppedFrontJsonArray.add(imagePartObject);
            } else if (imageParts.get(i).side.equals("uncroppedBack")) {
                uncroppedBackJsonArray.add(imagePartObject);
            }
        }

        json.add("front", frontSideImagesJsonArray);
        json.add("back", backSideImagesJsonArray);
        json.add("uncroppedFront", uncroppedFrontJsonArray);
        json.add("uncroppedBack", uncroppedBackJsonArray);

        return json;
    }

}
