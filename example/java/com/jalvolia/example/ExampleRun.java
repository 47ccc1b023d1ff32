package com.jalvolia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalvolia.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: runs the example host app under Robolectric against the stand-in server on this
 * machine (port from the setting jalvolia.server.port), then stops the server. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        int port = Integer.parseInt(System.getProperty("jalvolia.server.port", "8765"));
        StandInServer server = new StandInServer(port);
        server.start();
        try {
            ExampleHostActivity.serverUrl = System.getProperty("jalvolia.server.url", "http://localhost:" + port + "/");
            ExampleHostActivity host = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
            long deadline = System.currentTimeMillis() + 120_000;
            Activity session = null;
            Intent sessionIntent = null;
            while (!host.finished && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                // Robolectric starts no activity by itself: the host's session is started here,
                // and its result handed back when it ends.
                ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
                if (started != null) {
                    sessionIntent = started.intent;
                    session = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                            .asSubclass(Activity.class), started.intent).setup().get();
                }
                if (session != null && session.isFinishing()) {
                    shadowOf(host).receiveResult(sessionIntent,
                            shadowOf(session).getResultCode(), shadowOf(session).getResultIntent());
                    session = null;
                }
            }
            ExampleHostActivity.print(host.finished ? "done" : "timed out");
        } finally {
            server.stop();
        }
    }
}
