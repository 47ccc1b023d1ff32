package com.jalvolia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's server (licence and verification), which can't be had. A small HTTP
 * server on this machine: the app's request processor posts each SDK request to it as the body of a
 * POST, and it answers with JSON. It refuses every licence: no key, date or setting makes it
 * validate one. It checks the face scan data of a session from the frames it holds and answers
 * success or retry from what it finds; an ID scan's photos likewise, keeping a session's accepted
 * front while its back is retried. Its port is the setting jalvolia.server.port (default 8765).
 */
public final class StandInServer {
    private final HttpServer server;
    /** The sessions whose ID front was accepted. */
    private static final Map<String, Boolean> acceptedFronts = new ConcurrentHashMap<>();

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
            if (problem != null) {
                return new JSONObject().put("status", "retry").put("reason", problem);
            }
            // A face scan that an ID photo match follows goes on to the ID capture.
            JSONObject success = new JSONObject().put("status", "success");
            return "IDMatch".equals(request.optString("sessionType")) ? success.put("nextStep", "SELECTION_SCREEN") : success;
        }
        if ("idscan".equals(type)) {
            return checkIdScan(request);
        }
        return new JSONObject().put("status", "error").put("reason", "unknown request type: " + type);
    }

    static final int MIN_ID_WIDTH = 100;
    static final int MIN_ID_HEIGHT = 60;

    /** Checks the front, and for an ID card the back, of the document; the front stays accepted. */
    static JSONObject checkIdScan(JSONObject request) throws JSONException {
        String sessionId = request.getString("sessionId");
        JSONObject images = request.getJSONObject("images");
        JSONArray front = images.getJSONArray("front");
        String problem = front.length() > 0 ? checkPhoto(front.getJSONObject(0).getString("image"))
                : acceptedFronts.containsKey(sessionId) ? null : "no front photo";
        if (problem != null) {
            return new JSONObject().put("status", "retry").put("retryMode", "FRONT").put("reason", "front: " + problem);
        }
        acceptedFronts.put(sessionId, true);
        if ("ID_CARD".equals(request.getString("idType"))) {
            JSONArray back = images.getJSONArray("back");
            problem = back.length() > 0 ? checkPhoto(back.getJSONObject(0).getString("image")) : "no back photo";
            if (problem != null) {
                return new JSONObject().put("status", "retry").put("retryMode", "BACK").put("reason", "back: " + problem);
            }
        }
        return new JSONObject().put("status", "success");
    }

    /** What is wrong with a document photo (a base64 JPEG), or null. */
    static String checkPhoto(String base64Jpeg) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64Jpeg)));
        } catch (IOException | IllegalArgumentException e) {
            image = null;
        }
        if (image == null) {
            return "not a readable image";
        }
        if (image.getWidth() < MIN_ID_WIDTH || image.getHeight() < MIN_ID_HEIGHT) {
            return "too small";
        }
        double sum = 0, squares = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int luma = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                sum += luma;
                squares += luma * luma;
            }
        }
        double mean = sum / count;
        if (mean < MIN_BRIGHTNESS) {
            return "too dark";
        }
        return Math.sqrt(Math.max(0, squares / count - mean * mean)) < MIN_CONTRAST ? "no document to be seen" : null;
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
