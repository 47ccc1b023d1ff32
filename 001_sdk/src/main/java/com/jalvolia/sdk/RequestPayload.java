package com.jalvolia.sdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class RequestPayload implements ZoomEncryptStrings {
    String url;
    com.jalvolia.sdk.libs.g config;
    ArrayList<String> tags;
    String body;
    String token;
    String appId;
    String sessionId;
    String deviceId;

    RequestPayload(String url, com.jalvolia.sdk.libs.g config, ArrayList<String> tags, String body, String token, String appId, String sessionId, String deviceId) {
        this.url = url;
        this.config = config;
        this.tags = tags;
        this.body = null;
        this.token = token;
        this.appId = appId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    final byte[] toJsonBytes() throws Exception {
        String json;
        com.jalvolia.sdk.libs.F book_builder = new com.jalvolia.sdk.libs.F();
        com.jalvolia.sdk.libs.I gson = book_builder.ı()
                .Ι();
        if (this == null) {
            json = gson.Ι(com.jalvolia.sdk.libs.a.ı);
        } else {
            json = gson.ɩ(this, this.getClass());
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    static RequestPayload fromJsonBytes(byte[] jsonBytes) throws Exception {
        com.jalvolia.sdk.libs.F book_builder = new com.jalvolia.sdk.libs.F();
        com.jalvolia.sdk.libs.I gson = book_builder.ı()
                .Ι();
        Object payload = gson.Ι(new String(jsonBytes, 0, jsonBytes.length, StandardCharsets.UTF_8), RequestPayload.class);
        return (RequestPayload) com.jalvolia.sdk.libs.ae.ı(RequestPayload.class)
                .cast(payload);
    }

    public RequestPayload() {
    }
}
