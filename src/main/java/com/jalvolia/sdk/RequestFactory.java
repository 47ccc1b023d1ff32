/*
 * Builds OkHttp requests. createRequestBuilder parses the host into an HttpUrl and adds fixed
 * headers, an optional header from shared preferences and, on request, an authorization header
 * derived from SessionManager.sessionToken; buildJsonRequest serialises a body with Gson and posts
 * it through that builder. Header names and values come from decode. Most calls update the static
 * counters stateIndex and nextState, and stateIndex picks which header name carries the stored
 * preference value.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Factory methods to construct requests.
 */
final class RequestFactory implements ZoomEncryptStrings {
    /**
     * Parsed once at class load; MediaType.parse returns null for unparseable text, and
     * buildJsonRequest copes with a null type.
     */
    private static final MediaType bodyMediaType;
    private static char[] cipherText;
    private static long cipherKey;
    // rolling state counters updated on each call
    private static int stateIndex;
    private static int nextState;

    static {
        stateIndex = 0;
        nextState = 1;
        // Must run before the decode call below, which reads cipherText and cipherKey.
        initCipherState();
        bodyMediaType = MediaType.parse(decode(200, 31, '\u00ce').intern());
        int i = nextState + 85;
        stateIndex = i % 128;
    }

    /**
     * Constructs a new JSON request.
     * @param host request URL.
     * @param body Object to serialize; may be null.
     */
    static Request buildJsonRequest(Context context, String host, Object body) throws RequestException {
        // construct JSON
        String jsonBody;
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.disableHtmlEscaping()
                .create();
        if (body == null) {
            int i = nextState + 9;
            stateIndex = i % 128;
            // A null body becomes the JSON literal null, so a body is still posted.
            jsonBody = gson.toJson(JsonNull.INSTANCE);
        } else {
            jsonBody = gson.toJson(body, body.getClass());
            int i = stateIndex + 9;
            nextState = i % 128;
        }
        // create the body of the request
        MediaType contentType = bodyMediaType;
        Charset charset = StandardCharsets.UTF_8;
        // For a type that names no charset, UTF-8 encodes the body and is appended to the type,
        // e.g. type/subtype becomes type/subtype; charset=utf-8. A type that names one uses that
        // charset, and a null type keeps UTF-8 and sends no content type.
        if (contentType != null) {
            charset = contentType.charset(null);
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                contentType = MediaType.parse((contentType + "; charset=utf-8"));
                int i = nextState + 117;
                stateIndex = i % 128;
            }
        }
        // Authorization is always requested here, so without a session token this throws
        // RequestException.
        return createRequestBuilder(context, host, true)
                .post(RequestBody.create(contentType, jsonBody.getBytes(charset)))
                .build();
    }

    static Request.Builder newRequestBuilder(Context context, String host) throws RequestException {
        Request.Builder builder;
        int i = stateIndex + 89;
        nextState = i % 128;
        builder = createRequestBuilder(context, host, true);
        int i2 = stateIndex + 49;
        nextState = i2 % 128;

        return builder;
    }

    static Request.Builder createRequestBuilder(Context context, String host, Boolean addAuthorizationHeaders) throws RequestException {
        Request.Builder builder = new Request.Builder();

        // build the URI
        if (host == null) {
            throw new NullPointerException("url == null");
        }
        String normalizedUrl;
        HttpUrl parsedHost;
        if (host.regionMatches(true, 0, "", 0, 3)) {
            normalizedUrl = "http:" + host.substring(3);
        } else if (host.regionMatches(true, 0, "", 0,
                4))
                normalizedUrl = "https:" + host.substring(4);
        else
            normalizedUrl = host;
        parsedHost = HttpUrl.parse(normalizedUrl);
        // HttpUrl.parse returns null for anything but a well-formed http or https URL, e.g. a host
        // with no scheme, which becomes IllegalArgumentException.
        if (parsedHost == null) throw new IllegalArgumentException("unexpected url: " + normalizedUrl);
        builder = builder.url(parsedHost);
        // add default headers
        builder = builder.header(decode(0, 11, '\0').intern(),
                CryptoConstants.appKey);
        builder = builder.header(decode(11, 10, '\u9b35').intern(), SessionManager.buildUserAgent(CryptoConstants.appKey));
        builder = builder.header(decode(21, 12, '\0').intern(), SessionManager.buildUserAgent(CryptoConstants.appKey));
        builder = builder.header(decode(33, 15, '\u96bd').intern(), decode(48, 32, '\udbee').intern());
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences(decode(80, 17, '\0').intern(), 0);
        String variant = preferences.getString(decode(97, 30, '\0').intern(), (""));
        // The stored value is sent only when non-empty; the parity of stateIndex + 27 chooses the
        // header name, e.g. stateIndex 1 gives 28, even, so the first name is used.
        if (!variant.equals((""))) {
            int i = stateIndex + 27;
            nextState = i % 128;
            if (i % 2 == 0) {
                builder.header(decode(11, 65, '\ud916').intern(), variant);
            } else {
                builder.header(decode(127, 12, '\ud916').intern(), variant);
            }
        }
        // optionally add authorization headers
        if (addAuthorizationHeaders) {
            // Checked before encoding, so a missing token is reported by its own RequestException.
            if (SessionManager.sessionToken == null) {
                throw new RequestException(decode(139, 22, '\0').intern());
            }
            try {
                String authHeaderValue = TokenEncoder.encode(decode(48, 32, '\udbee').intern() + SessionManager.sessionToken)
                        .toLowerCase();
                builder.header(decode(161, 13, '\u6afb').intern(), authHeaderValue);
            } catch (Exception e) {
                throw new RequestException(decode(174, 26, '\u60e3').intern());
            }
        }

        int lcgSeed = nextState + 31;
        stateIndex = lcgSeed % 128;
        return builder;
    }

    private static String decode(int offset, int length, char key) {
        char[] buffer = new char[length];
        int i = 0;
        int lcgSeed = stateIndex + 75;
        nextState = lcgSeed % 128;
        while (i < length) {
            int step = nextState + 115;
            stateIndex = step % 128;
            int pos = offset + i;
            int state = i * (int) cipherKey;
            // Each char is cipherText[offset + i] XOR (i times the low 32 bits of cipherKey) XOR
            // key, cut to 16 bits. For i = 0 the middle term is 0, so the first char is just
            // cipherText[offset] XOR key. offset + length must not exceed cipherText.length.
            buffer[i] = (char) (cipherText[pos] ^ state ^ key);
            i++;
        }
        return new String(buffer);
    }

    static void initCipherState() {
        cipherText = "".toCharArray();
        cipherKey = -4595301182039459737L;
    }

    static final class RequestException extends Exception {
        RequestException(String message) {
            super(message);
        }
    }
}
