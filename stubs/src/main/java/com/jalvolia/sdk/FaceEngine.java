package com.jalvolia.sdk;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the native face engine behind IdImages, which can't be had. It finds no face: it
 * judges each NV21 camera frame from its own pixels (the brightness and contrast inside the oval,
 * how evenly and where the light falls there) into a FaceFeedback and a ProcessingState, says when
 * the expression is neutral (two steady good frames in a row), and after enough good frames gives
 * the scan data built from those frames (a 32x32 grey thumbnail of each oval).
 */
final class FaceEngine {
    static final int GOOD_FRAMES_NEEDED = 10;
    static final int THUMB = 32;
    static final int MIN_BRIGHTNESS = 40;
    static final int MIN_CONTRAST = 12;
    static final int MAX_SIDE_DIFFERENCE = 50;
    static final double MAX_LIGHT_OFFSET = 0.15;
    static final int MAX_STEADY_DIFFERENCE = 8;

    /** What the engine makes of one frame. */
    static final class Judgement {
        final FaceFeedback feedback;
        final ProcessingState state;
        final MessageVisibility visibility;

        Judgement(FaceFeedback feedback, ProcessingState state, MessageVisibility visibility) {
            this.feedback = feedback;
            this.state = state;
            this.visibility = visibility;
        }
    }

    private final List<byte[]> goodFrames = new ArrayList<>();
    private double lastGoodMean = -1;
    private long lastGoodFrameAt;
    private boolean capturing;

    /** Starts collecting the frames of a session. */
    void beginSession(long now) {
        goodFrames.clear();
        capturing = true;
        lastGoodFrameAt = now;
    }

    Judgement judge(byte[] nv21, int width, int height, long now) {
        // The oval: an ellipse in the middle of the frame, 60% of its width and 80% of its height.
        double cx = width / 2.0, cy = height / 2.0, rx = width * 0.3, ry = height * 0.4;
        long sum = 0, sumSquares = 0, left = 0, right = 0, lightX = 0, lightY = 0;
        int count = 0, leftCount = 0, rightCount = 0;
        int step = Math.max(1, ZoomConfig.resolution > 0 ? height / ZoomConfig.resolution : 1);
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (dx * dx + dy * dy > 1) {
                    continue;
                }
                int luma = nv21[y * width + x] & 0xff;
                sum += luma;
                sumSquares += (long) luma * luma;
                count++;
                if (x < cx) {
                    left += luma;
                    leftCount++;
                } else {
                    right += luma;
                    rightCount++;
                }
                lightX += (long) luma * x;
                lightY += (long) luma * y;
            }
        }
        double mean = (double) sum / count;
        double contrast = Math.sqrt(Math.max(0, (double) sumSquares / count - mean * mean));
        FaceFeedback feedback;
        if (mean < MIN_BRIGHTNESS) {
            feedback = FaceFeedback.USE_EVEN_LIGHTING;
        } else if (contrast < MIN_CONTRAST) {
            feedback = FaceFeedback.FACE_NOT_FOUND;
        } else if (Math.abs((double) left / leftCount - (double) right / rightCount) > MAX_SIDE_DIFFERENCE) {
            feedback = FaceFeedback.USE_EVEN_LIGHTING;
        } else {
            // Where the light falls inside the oval, as a share of the oval's size.
            double offsetX = ((double) lightX / sum - cx) / (2 * rx), offsetY = ((double) lightY / sum - cy) / (2 * ry);
            if (offsetX < -MAX_LIGHT_OFFSET) {
                feedback = FaceFeedback.FACE_CENTERED_TOO_FAR_LEFT;
            } else if (offsetX > MAX_LIGHT_OFFSET) {
                feedback = FaceFeedback.FACE_CENTERED_TOO_FAR_RIGHT;
            } else if (offsetY < -MAX_LIGHT_OFFSET) {
                feedback = FaceFeedback.FACE_CENTERED_TOO_FAR_TOP;
            } else if (offsetY > MAX_LIGHT_OFFSET) {
                feedback = FaceFeedback.FACE_CENTERED_TOO_FAR_BOTTOM;
            } else {
                feedback = FaceFeedback.HOLD_STEADY;
            }
        }

        boolean good = feedback == FaceFeedback.HOLD_STEADY;
        MessageVisibility visibility;
        if (!good) {
            visibility = MessageVisibility.SHOULD_SHOW_FACE_NOT_DETECTED_MESSAGE;
        } else if (lastGoodMean >= 0 && Math.abs(mean - lastGoodMean) <= MAX_STEADY_DIFFERENCE) {
            visibility = MessageVisibility.SHOULD_NOT_SHOW_MESSAGE_NEUTRAL_EXPRESSION_DETECTED;
        } else {
            visibility = MessageVisibility.SHOULD_SHOW_STOP_SMILING_MESSAGE;
        }
        lastGoodMean = good ? mean : -1;

        ProcessingState state = ProcessingState.ZOOM_FAR;
        if (capturing) {
            if (good) {
                goodFrames.add(thumbnail(nv21, width, height, cx, cy, rx, ry));
                lastGoodFrameAt = now;
            } else if (now - lastGoodFrameAt > ZoomConfig.noInteractionTimeout * 1000L) {
                capturing = false;
                return new Judgement(feedback, ProcessingState.PROCESSING_COMPLETE_TIMED_OUT, visibility);
            }
            if (goodFrames.size() >= GOOD_FRAMES_NEEDED) {
                capturing = false;
                state = ProcessingState.PROCESSING_COMPLETE_SUCCESS;
            } else if (goodFrames.size() >= GOOD_FRAMES_NEEDED / 2) {
                state = ProcessingState.ZOOM_CLOSE;
            }
        }
        return new Judgement(feedback, state, visibility);
    }

    /** The scan data built from the good frames of the session. */
    String scanData() {
        try {
            JSONArray frames = new JSONArray();
            for (byte[] frame : goodFrames) {
                frames.put(Base64.encodeToString(frame, Base64.NO_WRAP));
            }
            return new JSONObject().put("deviceId", ZoomConfig.deviceId).put("thumbnailSize", THUMB)
                    .put("frames", frames).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] thumbnail(byte[] nv21, int width, int height, double cx, double cy, double rx, double ry) {
        byte[] thumb = new byte[THUMB * THUMB];
        for (int ty = 0; ty < THUMB; ty++) {
            for (int tx = 0; tx < THUMB; tx++) {
                int x = (int) Math.min(width - 1, cx - rx + (tx + 0.5) * 2 * rx / THUMB);
                int y = (int) Math.min(height - 1, cy - ry + (ty + 0.5) * 2 * ry / THUMB);
                thumb[ty * THUMB + tx] = nv21[y * width + x];
            }
        }
        return thumb;
    }
}
