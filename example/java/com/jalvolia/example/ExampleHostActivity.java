/*
 * Initialises the SDK with a licence key resource name and an HTTP request processor. On success
 * it starts the session kind named by sessionKind, and the session's outcome comes back through
 * onActivityResult. The public fields record how the run ended, so a driver can poll finished and
 * then read initializationError, sdkInstance or sessionResult. HttpRequestProcessor handles each
 * SDK request by posting it as JSON to serverUrl and passing the reply text back to the SDK
 * callback.
 */
package com.jalvolia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalvolia.sdk.JalvoLiaInitializationError;
import com.jalvolia.sdk.JalvoLiaSDK;
import com.jalvolia.sdk.JalvoLiaSDKInstance;
import com.jalvolia.sdk.JalvoLiaSessionRequestProcessor;
import com.jalvolia.sdk.JalvoLiaSessionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An example host app: it does what an app does with the SDK. It initialises the SDK with its
 * licence key resource and its own request processor, starts the session kind it was asked for
 * when the licence lets it, and prints each callback and the final result.
 */
public class ExampleHostActivity extends Activity {
    /** The session kind to start: the suffix of a JalvoLiaSDKInstance start method. */
    public static String sessionKind = System.getProperty("session", "3DLiveness");
    /** Where the processor posts each request: the setting jalvolia.server.url. */
    public static String serverUrl = System.getProperty("jalvolia.server.url", "http://localhost:8765/");

    /**
     * Set on both ends of a run: a failed initialisation or any activity result. It is volatile so
     * that a thread polling it sees the write.
     */
    public volatile boolean finished;
    /**
     * Set only on the failure path, and it stays null after a successful initialisation.
     */
    public JalvoLiaInitializationError initializationError;
    public JalvoLiaSDKInstance sdkInstance;
    public JalvoLiaSessionResult sessionResult;
    /**
     * Reads serverUrl when the activity is constructed, so serverUrl must be changed before the
     * activity is built for the change to reach this processor.
     */
    final JalvoLiaSessionRequestProcessor processor = new HttpRequestProcessor(serverUrl);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        print("initialising JalvoLia SDK " + JalvoLiaSDK.version() + ", server " + serverUrl);
        // On success the instance is kept and a session is started at once. On error no session
        // starts and the run is marked finished.
        JalvoLiaSDK.initialize(this, "jalvolia_license_key", processor, new JalvoLiaSDK.InitializeCallback() {
            @Override
            public void onCompletion(@NonNull JalvoLiaSDKInstance instance) {
                print("initialised; starting session " + sessionKind);
                sdkInstance = instance;
                startSession(instance);
            }

            @Override
            public void onError(@NonNull JalvoLiaInitializationError error) {
                print("initialisation failed: " + error.name() + " (" + error + ")");
                initializationError = error;
                finished = true;
            }
        });
    }

    void startSession(JalvoLiaSDKInstance instance) {
        // A String switch throws on null, so sessionKind must be non-null. Any unlisted value,
        // including the default "3DLiveness", falls to start3DLiveness.
        switch (sessionKind) {
            case "3DLivenessThen3DFaceMatch": instance.start3DLivenessThen3DFaceMatch(this, processor); break;
            case "IDScanOnly": instance.startIDScanOnly(this, processor); break;
            case "3DLivenessThen3D2DPhotoIDMatch": instance.start3DLivenessThen3D2DPhotoIDMatch(this, processor); break;
            case "IDScanThen3D2DMatch": instance.startIDScanThen3D2DMatch(this, processor); break;
            case "SecureOfficialIDPhotoCapture": instance.startSecureOfficialIDPhotoCapture(this, processor); break;
            default: instance.start3DLiveness(this, processor); break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The run ends here for any activity result, even when the decoded result is null; the
        // print then shows "none".
        sessionResult = JalvoLiaSDK.getActivitySessionResult(requestCode, resultCode, data);
        print("session result: " + (sessionResult == null ? "none" : sessionResult.getStatus()));
        finished = true;
    }

    static void print(String line) {
        System.out.println("[example host] " + line);
    }

    /** The app's processor: posts each SDK request to its server and hands the reply back. */
    public static final class HttpRequestProcessor implements JalvoLiaSessionRequestProcessor {
        private final String url;

        public HttpRequestProcessor(String url) {
            this.url = url;
        }

        @Override
        public void onSessionRequest(@NonNull String requestText, @NonNull Callback callback) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                byte[] body = requestText.getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // Progress is reported as complete once the body is written, before the reply is
                // read.
                callback.updateProgress(1f);
                // For a status of 400 or above, the error stream is read so the server's error
                // body still reaches the SDK.
                InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads until read returns -1 at end of stream, appending only the n bytes filled
                // on each pass.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
                print("server replied: " + reply.toString("UTF-8"));
                callback.processResponse(reply.toString("UTF-8"));
            } catch (IOException e) {
                print("request failed: " + e);
                callback.abortOnCatastrophicError();
            }
        }
    }
}
