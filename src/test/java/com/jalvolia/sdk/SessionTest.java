/*
 * Runs whole sessions under Robolectric. A JalvoLiaSessionActivity is started with a request
 * processor that posts to a local StandInServer, synthetic NV21 frames go to its IdImages, and the
 * finishing result is read back through JalvoLiaSDK.getActivitySessionResult. setUp resets the
 * static customization, background flag and lockout count and starts a new server; tearDown stops
 * it. The processor answers on a worker thread while the main looper is paused, so await()
 * alternates looper idles with real sleeps. Two tests drive the frame judgement directly, through
 * IdImages or through the get-ready dialog's light and expression stages.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.jalvolia.example.ExampleHostActivity;
import com.jalvolia.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Sessions behind the licence: code in this package may create a JalvoLiaSDKInstance. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Small frames keep each one cheap; an NV21 buffer is W*H*3/2 bytes, 4608 here.
     */
    static final int W = 64, H = 48;
    /**
     * Created with port 0, so the system picks a free port, which port() then reports for the
     * processor's URL.
     */
    StandInServer server;
    /**
     * Handed to each session by startSession(); a test may replace it first to change how requests
     * are answered.
     */
    JalvoLiaSessionRequestProcessor processor;

    @Before
    public void setUp() throws Exception {
        JalvoLiaSDK.customization = new JalvoLiaCustomization();
        JalvoLiaSDK.useWhiteBackground = false;
        // Failed tries are kept against the application, so they are cleared here; otherwise the
        // lockout test's count would carry into other tests.
        LockoutUtils.resetLockout(RuntimeEnvironment.getApplication());
        server = new StandInServer(0);
        server.start();
        // The server answers every path under its root context, so the base URL is simply its
        // address.
        processor = new ExampleHostActivity.HttpRequestProcessor("http://localhost:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An NV21 frame: a checkerboard of 60 and 160 (a lit face), or one grey level. */
    static byte[] frame(int shift, int flatLevel) {
        // Only the first W*H bytes, the luma plane, are filled; the chroma half stays zero.
        byte[] nv21 = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // A flatLevel of 0 or more fills the frame with one grey, so it has no contrast. A
                // value of -1 gives 4x4 squares of 60 and 160, raised by shift. For example, pixel
                // (5,0) lies in square (1+0)%2=1, so it gets 160+shift.
                nv21[y * W + x] = (byte) (flatLevel >= 0 ? flatLevel : ((x / 4 + y / 4) % 2 == 0 ? 60 : 160) + shift);
            }
        }
        return nv21;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper while the processor's worker thread talks to the server. */
    static void await(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops after 20 s of wall time without failing; the assertion that follows the call
        // reports what was not reached.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(50);
            // The idle runs posted callbacks on the main thread; the real sleep gives the worker
            // thread and the server time between idles.
            Thread.sleep(10);
        }
    }

    JalvoLiaSessionActivity startSession() {
        // These are static fields, so they are set before the activity is built.
        JalvoLiaSessionActivity.sessionRequestProcessor = processor;
        JalvoLiaSessionActivity.sessionType = SessionType.Liveness;
        JalvoLiaSessionActivity activity = Robolectric.buildActivity(JalvoLiaSessionActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** The user presses "I'm ready" on the get-ready dialog (twice where tips come first). */
    static void pressReady(JalvoLiaSessionActivity activity) {
        // Repeats while the session has not begun and the activity is open. Each round waits 1000
        // ms, clicks, then waits 1100 ms for the next screen, so tips followed by the get-ready
        // screen take two rounds.
        while (activity.processingState == JalvoLiaSessionActivityImpl.PhoenixProcessingState.PRE_SESSION_STARTED && !activity.isFinishing()) {
            idle(1000);
            activity.retryFragment.actionButton.performClick();
            idle(1100);
        }
    }

    static void scan(JalvoLiaSessionActivity activity, boolean still) {
        // Sends exactly GOOD_FRAMES_NEEDED frames. If still is false, the shift cycles 0, 1, 2, so
        // neighbouring frames differ; if true, every frame is identical and the server answers
        // with a retry.
        for (int i = 0; i < FaceEngine.GOOD_FRAMES_NEEDED; i++) {
            activity.idImages.onFrame(frame(still ? 0 : i % 3, -1), W, H, 0, false);
        }
        idle(10);
    }

    static JalvoLiaSessionStatus result(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // A result can only be read once the activity has finished.
        assertTrue(activity.isFinishing());
        // Read under request code 1002, the code the first test checks the session was started
        // with.
        JalvoLiaSessionResult result = JalvoLiaSDK.getActivitySessionResult(1002, shadow.getResultCode(), shadow.getResultIntent());
        return result.getStatus();
    }

    @Test
    public void eachSessionKindStartsTheSessionActivityWithItsTypeAndProcessorAndAnswersUnder1002() {
        // Camera permission is granted first, since each start call is expected to launch the
        // session activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        JalvoLiaSDKInstance sdk = new JalvoLiaSDKInstance();
        Runnable[] starts = {
                () -> sdk.start3DLiveness(app, processor), () -> sdk.start3DLivenessThen3DFaceMatch(app, processor),
                () -> sdk.startIDScanOnly(app, processor), () -> sdk.start3DLivenessThen3D2DPhotoIDMatch(app, processor),
                () -> sdk.startIDScanThen3D2DMatch(app, processor), () -> sdk.startSecureOfficialIDPhotoCapture(app, processor)};
        // Start method i is paired with the SessionType of ordinal i, so the array must follow the
        // enum's order.
        for (int i = 0; i < starts.length; i++) {
            starts[i].run();
            // Takes the next recorded start, so each round checks the intent its own call made.
            ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
            assertEquals(1002, started.requestCode);
            assertEquals(JalvoLiaSessionActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(SessionType.values()[i], JalvoLiaSessionActivity.sessionType);
            assertSame(processor, JalvoLiaSessionActivity.sessionRequestProcessor);
        }
        // The camera stops at a blanked table: the session ends with a device error, which the app reads.
        Activity session = Robolectric.buildActivity(JalvoLiaSessionActivity.class).setup().get();
        assertEquals(JalvoLiaSessionStatus.DEVICE_SPECIFIC_ERROR, result(session));
    }

    @Test
    public void aScanThatTheServerAcceptsEndsInSuccess() throws Exception {
        JalvoLiaSessionActivity activity = startSession();
        pressReady(activity);
        scan(activity, false);
        await(activity, activity::isFinishing);
        assertEquals(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, result(activity));
    }

    @Test
    public void anOutdatedVersionInADevelopmentBuildShowsTheWarningThenTheGetReadyDialogOnTheCustomizedBackground() {
        // Marks the app as debuggable, and the server config reports an outdated SDK.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SessionSettings.serverConfig = "{\"sdkVersionOutdated\":true}";
        JalvoLiaSDK.customization.overlayCustomization.backgroundColor = Color.CYAN;
        try {
            JalvoLiaSessionActivity activity = startSession();
            assertEquals(Color.CYAN, ((ColorDrawable) activity.backgroundView.getBackground()).getColor());
            assertTrue(activity.versionWarning.isAdded());
            // No get-ready dialog exists until the warning is dismissed.
            assertNull(activity.retryFragment);
            // 7100 ms waits out the warning button's seven-second hold so the click takes effect.
            idle(7100);
            activity.versionWarning.actionButton.performClick();
            idle(1100);
            assertNull(activity.versionWarning);
            assertTrue(activity.retryFragment.isAdded());
            assertFalse(activity.isFinishing());
        } finally {
            // Static setting; reset so later sessions start with no server config.
            SessionSettings.serverConfig = null;
        }
    }

    @Test
    public void aRetryReplyShowsTheRetryScreenWithTheServersReason() throws Exception {
        JalvoLiaSessionActivity activity = startSession();
        pressReady(activity);
        scan(activity, true);
        // Done once the result view is gone and the state is back to before the session, meaning
        // the retry dialog has taken the result screen's place.
        await(activity, () -> activity.resultView == null && activity.processingState == JalvoLiaSessionActivityImpl.PhoenixProcessingState.PRE_SESSION_STARTED);
        assertTrue(activity.retryFragment.isAdded());
        // The reason the server gives for identical frames.
        assertEquals("the frames are one still image", RetryFeedback.getEntries().get(0));
    }

    @Test
    public void atTheLockoutLimitARetryEndsTheSessionLockedOut() throws Exception {
        // Fills the failed-try count up to MAX_FAILED_TRIES before the session starts.
        for (int i = 0; i < LockoutUtils.MAX_FAILED_TRIES; i++) {
            LockoutUtils.recordFailedTry(RuntimeEnvironment.getApplication());
        }
        JalvoLiaSessionActivity activity = startSession();
        pressReady(activity);
        scan(activity, true);
        await(activity, () -> activity.resultView == null && activity.processingState == JalvoLiaSessionActivityImpl.PhoenixProcessingState.PRE_SESSION_STARTED);
        // After the retry, pressing ready again is expected to end the session as LOCKED_OUT
        // rather than start another scan.
        pressReady(activity);
        assertEquals(JalvoLiaSessionStatus.LOCKED_OUT, result(activity));
    }

    @Test
    public void anUploadWithNoReplyTimesOutAfterSixtySeconds() {
        // A processor that never calls back, so the upload gets no reply.
        processor = new JalvoLiaSessionRequestProcessor() {
            @Override
            public void onSessionRequest(@NonNull String request, @NonNull Callback callback) {
            }
        };
        JalvoLiaSessionActivity activity = startSession();
        pressReady(activity);
        scan(activity, false);
        // The timeout runs on the main looper alone, so 61 s of simulated time passes the 60 s
        // limit without await().
        idle(61_000);
        assertEquals(JalvoLiaSessionStatus.TIMEOUT, result(activity));
    }

    @Test
    public void theEngineJudgesDarkFlatAndGoodFrames() {
        // A one-element array, so the anonymous callback can store the last feedback.
        final FaceFeedback[] seen = new FaceFeedback[1];
        IdImages images = new IdImages(new NoOpCallbackAdapter() {
            @Override
            public void onFrame(ProcessingState state, FaceFeedback feedback) {
                seen[0] = feedback;
            }
        });
        // Level 20 is below the brightness minimum of 40. Level 128 is bright enough but has zero
        // contrast, under 12. The checkerboard has a mean near 110, contrast near 50, even sides
        // and centred light, so it gets HOLD_STEADY.
        images.onFrame(frame(0, 20), W, H, 0, false);
        assertEquals(FaceFeedback.USE_EVEN_LIGHTING, seen[0]);
        images.onFrame(frame(0, 128), W, H, 0, false);
        assertEquals(FaceFeedback.FACE_NOT_FOUND, seen[0]);
        images.onFrame(frame(0, -1), W, H, 0, false);
        assertEquals(FaceFeedback.HOLD_STEADY, seen[0]);
    }

    @Test
    public void theGetReadyDialogMovesFromLightModeToExpressionToReady() throws Exception {
        JalvoLiaSessionActivity activity = startSession();
        // Starts the light-mode stage directly, without pressing a button.
        activity.retryFragment.startLightModeDetection(activity);
        assertEquals(ZoomSessionStage.DETECTING_LIGHT_MODE, activity.idImages.zoomSessionStage);
        // The detector is built on a worker thread, and started at 185 ms.
        for (long end = System.currentTimeMillis() + 5_000; activity.retryFragment.lightModeDetector == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        idle(200);
        activity.idImages.onFrame(frame(0, -1), W, H, 0, false);
        idle(10);
        assertEquals(ZoomSessionStage.DETECTING_FACE_EXPRESSION, activity.idImages.zoomSessionStage);
        assertTrue(JalvoLiaSDK.lightModeDetected);
        // Shift 1 raises the mean by 1, within the steady difference of 8, so the expression
        // counts as neutral and the stage moves to ready.
        activity.idImages.onFrame(frame(1, -1), W, H, 0, false);
        assertEquals(ZoomSessionStage.READY_TO_START_ZOOM_SESSION, activity.idImages.zoomSessionStage);
        // The dialog stays in place once it reaches the ready stage.
        assertNotNull(activity.retryFragment);
    }
}
