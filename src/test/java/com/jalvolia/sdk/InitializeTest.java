/*
 * Checks how SDK initialization reports refusal and failure in three ways. It runs
 * ExampleHostActivity end to end against a local StandInServer, parses server replies directly
 * with PhoenixInterface.processServerResponse, and reads the abort and failure callbacks of the
 * JalvoLiaSDKInternal$4 request listener back through a Recorder.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.jalvolia.example.ExampleHostActivity;
import com.jalvolia.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitializeTest {
    /**
     * Keeps whichever instance or error a callback last delivered; both stay null until a callback
     * runs.
     */
    static final class Recorder implements JalvoLiaSDK.InitializeCallback {
        JalvoLiaSDKInstance instance;
        JalvoLiaInitializationError error;

        @Override
        public void onCompletion(@NonNull JalvoLiaSDKInstance sdkInstance) {
            instance = sdkInstance;
        }

        @Override
        public void onError(@NonNull JalvoLiaInitializationError initializationError) {
            error = initializationError;
        }
    }

    @Test
    public void theExampleHostsLicenceIsRefusedByTheServerAndNoInstanceIsHandedOut() throws Exception {
        // Port 0 is passed in, and the port is read back with port() to build serverUrl, which is
        // set before the host is built.
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            ExampleHostActivity.serverUrl = "http://localhost:" + server.port() + "/";
            ExampleHostActivity host = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
            // Polls for up to 20 seconds, running the main looper's queued work and then sleeping
            // 10 ms, until the host reports finished.
            for (long end = System.currentTimeMillis() + 20_000; !host.finished && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(JalvoLiaInitializationError.REJECTED_BY_SERVER, host.initializationError);
            assertNull(host.sdkInstance);
            // Besides the host's error, the static validation state must read REJECTED.
            assertEquals(JalvoLiaSDKInternal.InitValidationState.REJECTED, JalvoLiaSDKInternal.initValidationState);
        } finally {
            // The server is stopped in finally, so a failing assertion or a timeout still releases
            // it.
            server.stop();
        }
    }

    @Test
    public void aRefusalFailsAndAnUnreadableReplyIsAnError() {
        // appContext is set before the replies are parsed.
        JalvoLiaSDKInternal.appContext = RuntimeEnvironment.getApplication();
        assertEquals(PhoenixInterface.Status.FAILED, PhoenixInterface.processServerResponse("jalvolia_license_key",
                "{\"status\":\"rejected\",\"licenseKey\":\"\"}").status);
        // A rejected status maps to FAILED, while a body that is not JSON maps to ERROR.
        assertEquals(PhoenixInterface.Status.ERROR, PhoenixInterface.processServerResponse("jalvolia_license_key", "<html>").status);
    }

    @Test
    public void anAbortedOrFailedRequestReportsRequestAborted() {
        Recorder aborted = new Recorder();
        new JalvoLiaSDKInternal$4("jalvolia_license_key", RuntimeEnvironment.getApplication(), aborted).onRequestAborted();
        Recorder failed = new Recorder();
        new JalvoLiaSDKInternal$4("jalvolia_license_key", RuntimeEnvironment.getApplication(), failed)
                .onRequestFailed(new NetworkListener.ServerError(new IllegalStateException("processor threw")));
        // The main looper is idled before the recorders are read, so any work the callbacks posted
        // there has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JalvoLiaInitializationError.REQUEST_ABORTED, aborted.error);
        assertEquals(JalvoLiaInitializationError.REQUEST_ABORTED, failed.error);
        assertNull(aborted.instance);
        // The failed request also leaves NETWORK_ERROR as the tracker's last error.
        assertEquals(SessionConfig.ErrorCode.NETWORK_ERROR,
                JalvoLiaSDKInternal.errorTracker.errors.get(JalvoLiaSDKInternal.errorTracker.errors.size() - 1));
    }
}
