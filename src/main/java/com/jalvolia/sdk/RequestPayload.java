/*
 * Carries one request's address, config object, tags, body and identifiers, and turns it into
 * UTF-8 JSON bytes and back with Gson, with HTML escaping turned off so characters such as < and =
 * stay literal.
 */
package com.jalvolia.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class RequestPayload implements ZoomEncryptStrings {
    String url;
    JsonObject config;
    ArrayList<String> tags;
    String body;
    String token;
    String appId;
    String sessionId;
    String deviceId;
    /**
     * Left null by the package constructor; it gets a value only from JSON or by direct
     * assignment.
     */
    String reference;

    RequestPayload(String url, JsonObject config, ArrayList<String> tags, String body, String token, String appId, String sessionId, String deviceId) {
        this.url = url;
        this.config = config;
        this.tags = tags;
        this.body = body;
        this.token = token;
        this.appId = appId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    final byte[] toJsonBytes() throws Exception {
        String json;
        Gson gson = new GsonBuilder().disableHtmlEscaping()
                .create();
        if (this == null) {
            json = gson.toJson(JsonNull.INSTANCE);
        } else {
            // Gson reads the fields by reflection from the runtime class; null fields are omitted
            // because null serialization is not enabled.
            json = gson.toJson(this, this.getClass());
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    static RequestPayload fromJsonBytes(byte[] jsonBytes) throws Exception {
        Gson gson = new GsonBuilder().disableHtmlEscaping()
                .create();
        return gson.fromJson(new String(jsonBytes, 0, jsonBytes.length, StandardCharsets.UTF_8), RequestPayload.class);
    }

    public RequestPayload() {
    }
}
