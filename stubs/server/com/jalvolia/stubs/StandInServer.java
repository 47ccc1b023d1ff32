package com.jalvolia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * STAND-IN for the app's server (licence and verification), which can't be had. A small HTTP
 * server on this machine: the app's request processor posts each SDK request to it as the body of a
 * POST, and it answers with JSON. It refuses every licence: no key, date or setting makes it
 * validate one. It checks the face scan data of a session from the frames it holds and answers
 * success or retry from what it finds. Its port is the setting jalvolia.server.port (default 8765).
 */
public final class StandInServer {
    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int code = 200;
        try {
            reply = answer(new JSONObject(readBody(exchange.getRequestBody()))).toString();
        } catch (JSONException e) {
            code = 400;
            reply = "{\"status\":\"error\",\"reason\":\"unreadable request\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject answer(JSONObject request) throws JSONException {
        String type = request.optString("type");
        if ("initialize".equals(type)) {
            return new JSONObject().put("status", "rejected")
                    .put("licenseKey", request.optString("licenseKey"))
                    .put("reason", "This server validates no licence.");
        }
        if ("session".equals(type)) {
            String problem = checkFaceScan(new JSONObject(new String(Base64.getDecoder().decode(request.getString("faceScan")), StandardCharsets.UTF_8)));
            return problem == null ? new JSONObject().put("status", "success")
                    : new JSONObject().put("status", "retry").put("reason", problem);
        }
        return new JSONObject().put("status", "error").put("reason", "unknown request type: " + type);
    }

    static final int MIN_FRAMES = 10;
    static final int MIN_BRIGHTNESS = 40;
    static final int MIN_CONTRAST = 12;

    /** What is wrong with the scan's frames (grey thumbnails of the face oval), or null. */
    static String checkFaceScan(JSONObject scan) throws JSONException {
        int size = scan.getInt("thumbnailSize");
        JSONArray frames = scan.getJSONArray("frames");
        if (frames.length() < MIN_FRAMES) {
            return "too few frames: " + frames.length();
        }
        byte[] previous = null;
        boolean moved = false;
        for (int i = 0; i < frames.length(); i++) {
            byte[] frame = Base64.getDecoder().decode(frames.getString(i));
            if (frame.length != size * size) {
                return "frame " + i + " is not a " + size + "x" + size + " thumbnail";
            }
            double sum = 0, squares = 0;
            for (byte b : frame) {
                sum += b & 0xff;
                squares += (b & 0xff) * (b & 0xff);
            }
            double mean = sum / frame.length;
            if (mean < MIN_BRIGHTNESS) {
                return "frame " + i + " is too dark";
            }
            if (Math.sqrt(Math.max(0, squares / frame.length - mean * mean)) < MIN_CONTRAST) {
                return "frame " + i + " shows no face";
            }
            moved |= previous != null && !java.util.Arrays.equals(previous, frame);
            previous = frame;
        }
        return moved ? null : "the frames are one still image";
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
