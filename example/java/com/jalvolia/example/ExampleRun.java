package com.jalvolia.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvolia.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
            while (!host.finished && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            ExampleHostActivity.print(host.finished ? "done" : "timed out");
        } finally {
            server.stop();
        }
    }
}
