/*
 * Drives JalvoLiaSessionActivity through ID scan sessions under Robolectric, reusing SessionTest's
 * set-up, server processor and helpers such as idle, await and result. useProcessor wraps that
 * processor to record each "idscan" request and can answer face scans itself. startIdSession
 * installs it in static fields and builds the activity. choose, photograph and takePhoto then act
 * as the user, handing JPEG bytes straight to idPhotoCallback. Tests cover ID-only sessions for
 * cards and passports, screen colours, retakes, face-scan-first flows, back-side retries and the
 * retry limit.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.jalvolia.sdk.SessionTest.await;
import static com.jalvolia.sdk.SessionTest.idle;
import static com.jalvolia.sdk.SessionTest.pressReady;
import static com.jalvolia.sdk.SessionTest.result;
import static com.jalvolia.sdk.SessionTest.scan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** ID scans behind the licence, with the stand-in server; the camera's photos are fed as it hands them. */
@RunWith(RobolectricTestRunner.class)
public class IdScanTest {
    /**
     * Holds every idscan request the wrapping processor sees, in order. It is shared across
     * sessions within a test, so loops clear it.
     */
    final List<JSONObject> idRequests = new ArrayList<>();
    final SessionTest session = new SessionTest();
    /**
     * Starts as SessionTest's processor; useProcessor replaces it and startIdSession installs
     * whatever it holds, so useProcessor must run first.
     */
    JalvoLiaSessionRequestProcessor processor;

    @Before
    public void setUp() throws Exception {
        session.setUp();
        processor = session.processor;
    }

    @After
    public void tearDown() {
        session.tearDown();
    }

    /** A document photo: a checkerboard, or one grey level that shows no document. */
    static byte[] photo(boolean readable) {
        // Squares are 16 pixels wide: pixel (x, y) is dark when x/16 + y/16 is even, so (40, 5)
        // gives 2 + 0 and is dark, while (20, 5) gives 1 + 0 and is light. An unreadable photo is
        // light grey throughout.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                bitmap.setPixel(x, y, readable && (x / 16 + y / 16) % 2 == 0 ? Color.DKGRAY : Color.LTGRAY);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, the form that onBytes receives.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The processor, recording each ID request, with a face scan reply of its own where one is given. */
    void useProcessor(final String faceReply) {
        // The processor in place now is kept so that every request not answered here is passed on
        // to it.
        final JalvoLiaSessionRequestProcessor server = processor;
        processor = new JalvoLiaSessionRequestProcessor() {
            @Override
            public void onSessionRequest(@NonNull String request, @NonNull Callback callback) {
                try {
                    JSONObject json = new JSONObject(request);
                    // ID requests are recorded and forwarded; any other request is answered with
                    // faceReply when one is given, and is then not forwarded.
                    if ("idscan".equals(json.getString("type"))) {
                        idRequests.add(json);
                    } else if (faceReply != null) {
                        callback.processResponse(faceReply);
                        return;
                    }
                } catch (JSONException e) {
                    // A request that is not JSON, or that lacks a type, fails the test here.
                    throw new IllegalStateException(e);
                }
                server.onSessionRequest(request, callback);
            }
        };
    }

    JalvoLiaSessionActivity startIdSession(SessionType type) {
        // Both statics are set before the activity is built, so the new session uses this
        // processor and type.
        JalvoLiaSessionActivity.sessionRequestProcessor = processor;
        JalvoLiaSessionActivity.sessionType = type;
        JalvoLiaSessionActivity activity = Robolectric.buildActivity(JalvoLiaSessionActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    /** The user picks the document's type on the ID selection screen. */
    static void choose(JalvoLiaSessionActivity activity, IdentityButton button) {
        // The selection screen must be up before the click and gone after it.
        assertEquals(View.VISIBLE, activity.selectionView.getVisibility());
        button.performClick();
        idle(1000);
        assertEquals(View.GONE, activity.selectionView.getVisibility());
    }

    /** The user takes a photo; the camera hands it over to the review screen. */
    static void photograph(JalvoLiaSessionActivity activity, byte[] jpeg) {
        activity.captureButton.performClick();
        idle(200);
        // No camera supplies the photo here: onBytes receives the given bytes with 0 as its second
        // argument.
        activity.idPhotoCallback.onBytes(jpeg, 0);
        idle(50);
        assertEquals(View.VISIBLE, activity.reviewView.getVisibility());
    }

    /** The user takes a photo and keeps it; an upload's reply is awaited. */
    static void takePhoto(JalvoLiaSessionActivity activity, byte[] jpeg) throws InterruptedException {
        // The side's ordinal is taken before the photo so that a move from front to back can be
        // seen afterwards.
        int side = activity.idScanSide.ordinal();
        photograph(activity, jpeg);
        activity.reviewKeepButton.performClick();
        idle(50);
        // When a result view shows, the reply is awaited until that view is removed or the
        // activity finishes.
        if (activity.resultView != null) {
            await(activity, () -> activity.isFinishing() || activity.resultView == null);
        }
        // Passes when the session ended, the result view is gone or the side changed; a kept card
        // front, for instance, moves to BACK.
        assertTrue(activity.isFinishing() || activity.resultView == null || side != activity.idScanSide.ordinal());
    }

    @Test
    public void eachIdOnlyKindScansTheCardFrontThenBackToSuccess() throws Exception {
        useProcessor(null);
        for (SessionType type : new SessionType[]{SessionType.IDScanOnly, SessionType.IDScanOnlyMatchFaceMap, SessionType.OfficialIDPhoto}) {
            // Cleared for each session type so that index 0 is this session's request.
            idRequests.clear();
            JalvoLiaSessionActivity activity = startIdSession(type);
            choose(activity, activity.idCardButton);
            assertEquals(JalvoLiaIDType.ID_CARD, activity.idType);
            takePhoto(activity, photo(true));
            assertEquals(JalvoLiaSessionActivityImpl.IDSide.BACK, activity.idScanSide);
            // Keeping the front alone sends nothing; a single request carries both sides after the
            // back is kept.
            assertTrue(idRequests.isEmpty());
            takePhoto(activity, photo(true));
            JSONObject images = idRequests.get(0).getJSONObject("images");
            assertEquals(1, images.getJSONArray("front").length());
            assertEquals(1, images.getJSONArray("back").length());
            assertEquals(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, result(activity));
        }
    }

    @Test
    public void anIdOnlySessionScansThePassportPickedOnTheSelectionScreenInItsColours() throws Exception {
        useProcessor(null);
        // Customization is static and is set before the session starts, so the selection screen
        // shows these colours and this branding image.
        JalvoLiaSDK.customization.idScanCustomization.selectionScreenBackgroundColors = Color.YELLOW;
        JalvoLiaSDK.customization.idScanCustomization.selectionScreenForegroundColor = Color.MAGENTA;
        JalvoLiaSDK.customization.idScanCustomization.selectionScreenBrandingImage = R.drawable.jalvolia_cancel;
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDScanOnly);
        assertEquals(Color.YELLOW, ((ColorDrawable) activity.selectionView.getBackground()).getColor());
        assertEquals(Color.MAGENTA, activity.selectionHeader.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.selectionBrandingImage.getVisibility());
        choose(activity, activity.passportButton);
        takePhoto(activity, photo(true));
        assertEquals("PASSPORT", idRequests.get(0).getString("idType"));
        // A passport is uploaded after its single photo, with an empty back array.
        assertEquals(0, idRequests.get(0).getJSONObject("images").getJSONArray("back").length());
        assertEquals(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, result(activity));
    }

    @Test
    public void theCaptureAndReviewScreensShowTheirColoursAndTakingAgainRepeatsTheSideWithNoUpload() throws Exception {
        useProcessor(null);
        JalvoLiaIDScanCustomization idScan = JalvoLiaSDK.customization.idScanCustomization;
        idScan.captureScreenBackgroundColor = Color.DKGRAY;
        idScan.captureScreenForegroundColor = Color.YELLOW;
        idScan.captureScreenTextBackgroundColor = Color.BLUE;
        idScan.reviewScreenBackgroundColors = Color.BLACK;
        idScan.reviewScreenForegroundColor = Color.GREEN;
        idScan.reviewScreenTextBackgroundColor = Color.RED;
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDScanOnly);
        choose(activity, activity.idCardButton);
        // The frame is drawn once onto a throwaway 100x100 canvas before its backgroundPaint
        // colour is read.
        activity.captureFrame.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(Color.DKGRAY, activity.captureFrame.backgroundPaint.getColor());
        assertEquals(Color.YELLOW, activity.statusText.getCurrentTextColor());
        assertEquals(Color.BLUE, ((GradientDrawable) activity.statusText.getBackground()).getColor().getDefaultColor());
        photograph(activity, photo(true));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.reviewView.getBackground()).getColor());
        assertEquals(Color.GREEN, activity.reviewText.getCurrentTextColor());
        assertEquals(Color.RED, ((GradientDrawable) activity.reviewText.getBackground()).getColor().getDefaultColor());
        // Retaking hides the review, keeps the side at FRONT and re-enables capture; keeping the
        // next photo then moves to BACK, still with no upload.
        activity.reviewRetakeButton.performClick();
        idle(50);
        assertEquals(View.GONE, activity.reviewView.getVisibility());
        assertEquals(JalvoLiaSessionActivityImpl.IDSide.FRONT, activity.idScanSide);
        assertTrue(activity.captureButton.isEnabled());
        takePhoto(activity, photo(true));
        assertEquals(JalvoLiaSessionActivityImpl.IDSide.BACK, activity.idScanSide);
        assertTrue(idRequests.isEmpty());
    }

    @Test
    public void aFaceScanThenAPassportIsScannedOnItsFrontOnly() throws Exception {
        // The face scan is answered here with SELECT_PASSPORT as nextStep and is not forwarded, so
        // only the ID request reaches the server.
        useProcessor("{\"status\":\"success\",\"nextStep\":\"SELECT_PASSPORT\"}");
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDMatch);
        pressReady(activity);
        scan(activity, false);
        // The passport is chosen for the user, so no selection click is needed; the test waits for
        // that choice and for the result view to go.
        await(activity, () -> activity.idType == JalvoLiaIDType.PASSPORT && activity.resultView == null);
        idle(1000);
        takePhoto(activity, photo(true));
        assertEquals(1, idRequests.size());
        assertEquals(0, idRequests.get(0).getJSONObject("images").getJSONArray("back").length());
        assertEquals(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, result(activity));
    }

    @Test
    public void theServerMovesAFaceScanOfAPhotoIdMatchOnToTheIdSelection() throws Exception {
        useProcessor(null);
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDMatch);
        pressReady(activity);
        scan(activity, false);
        // With no reply of its own here, SessionTest's server answers the face scan, and its reply
        // leads to the ID selection screen.
        await(activity, () -> activity.selectionView.getVisibility() == View.VISIBLE && activity.resultView == null);
        choose(activity, activity.idCardButton);
        // After the card is chosen, the capture content shows for the card's front.
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertEquals(JalvoLiaIDType.ID_CARD, activity.idType);
        assertEquals(JalvoLiaSessionActivityImpl.IDSide.FRONT, activity.idScanSide);
    }

    @Test
    public void aRetryOfTheBackKeepsTheFront() throws Exception {
        useProcessor(null);
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDScanOnly);
        choose(activity, activity.idCardButton);
        byte[] front = photo(true);
        takePhoto(activity, front);
        // An unreadable back brings retry mode BACK: the side stays BACK, and the kept front array
        // is held as the same instance rather than recaptured.
        takePhoto(activity, photo(false));
        assertEquals("BACK", activity.idScanRetryMode.name());
        assertEquals(JalvoLiaSessionActivityImpl.IDSide.BACK, activity.idScanSide);
        assertSame(front, activity.frontImage);
        takePhoto(activity, photo(true));
        // Index 1 is the retried upload; its retryMode is BACK and it sends no front images.
        JSONObject retried = idRequests.get(1);
        assertEquals("BACK", retried.getString("retryMode"));
        assertEquals(0, retried.getJSONObject("images").getJSONArray("front").length());
        assertEquals(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, result(activity));
    }

    @Test
    public void theRetryLimitEndsTheSession() throws Exception {
        useProcessor(null);
        JalvoLiaSessionActivity activity = startIdSession(SessionType.IDScanOnly);
        choose(activity, activity.idCardButton);
        // Runs at most six rounds, one more than the retry count of 5 expected below. Each round
        // takes an unreadable front and, if the flow moved on to the back, an unreadable back,
        // stopping once the activity finishes.
        for (int i = 0; i <= 5 && !activity.isFinishing(); i++) {
            takePhoto(activity, photo(false));
            if (activity.idScanSide == JalvoLiaSessionActivityImpl.IDSide.BACK && !activity.isFinishing()) {
                takePhoto(activity, photo(false));
            }
        }
        assertEquals(5, activity.retryCount);
        assertEquals(JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL, result(activity));
    }
}
