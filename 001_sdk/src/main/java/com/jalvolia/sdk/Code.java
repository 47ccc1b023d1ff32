package com.jalvolia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvolia.sdk.libs.ch;
import com.jalvolia.sdk.libs.cm;
import com.jalvolia.sdk.libs.cp;
import com.jalvolia.sdk.libs.cr;
import com.jalvolia.sdk.libs.cw;

import java.nio.charset.Charset;

/**
 * Factory methods to construct requests.
 */
final class Code implements ZoomEncryptStrings {
    private static final cm bodyMediaType;
    private static char[] cipherText;
    private static long cipherKey;
    // rolling state counters updated on each call
    private static int stateIndex;
    private static int nextState;

    static {
        stateIndex = 0;
        nextState = 1;
        initCipherState();
        bodyMediaType = cm.ι(decode(200, 31, '\u00ce').intern());
        int i = nextState + 85;
        stateIndex = i % 128;
    }

    /**
     * Constructs a new JSON request.
     * @param host request URL.
     * @param body Object to serialize; may be null.
     */
    static cp buildJsonRequest(Context context, String host, Object body) throws RequestException {
        // construct JSON
        String json_body;
        com.jalvolia.sdk.libs.F builder = new com.jalvolia.sdk.libs.F();
        com.jalvolia.sdk.libs.I gson = builder.ı()
                .Ι();
        if (body == null) {
            int i = nextState + 9;
            stateIndex = i % 128;
            json_body = gson.Ι(com.jalvolia.sdk.libs.a.ı);
        } else {
            json_body = gson.ɩ(body, body.getClass());
            int i = stateIndex + 9;
            nextState = i % 128;
        }
        // create the body of the request
        cm contentType = bodyMediaType;
        Charset charset = cw.ı;
        if (contentType != null) {
            charset = contentType.ǃ(null);
            if (charset == null) {
                charset = cw.ı;
                contentType = cm.ι((contentType + "; charset=utf-8"));
                int i = nextState + 117;
                stateIndex = i % 128;
            }
        }
        return createRequestBuilder(context, host, true)
                .ı(cr.ɩ(contentType, json_body.getBytes(charset)))
                .Ι();
    }

    static cp.B newRequestBuilder(Context context, String host) throws RequestException {
        cp.B builder;
        int i = stateIndex + 89;
        nextState = i % 128;
        builder = createRequestBuilder(context, host, true);
        int i2 = stateIndex + 49;
        nextState = i2 % 128;

        return builder;
    }

    static cp.B createRequestBuilder(Context context, String host, Boolean addAuthorizationHeaders) throws RequestException {
        cp.B builder = new cp.B();

        // build the URI
        if (host == null) {
            throw new NullPointerException("url == null");
        }
        String normalizedUrl;
        ch parsedHost;
        if (host.regionMatches(true, 0, "", 0, 3)) {
            normalizedUrl = "http:" + host.substring(3);
        } else if (host.regionMatches(true, 0, "", 0,
                4))
                normalizedUrl = "https:" + host.substring(4);
        else
            normalizedUrl = host;
        parsedHost = ch.Ι(normalizedUrl);
        if (parsedHost == null) throw new IllegalArgumentException("unexpected url: " + normalizedUrl);
        builder = builder.ı(parsedHost);
        // add default headers
        builder = builder.ǃ(decode(0, 11, '\0').intern(),
                CryptoConstants.appKey);
        builder = builder.ǃ(decode(11, 10, '\u9b35').intern(), SessionManager.buildUserAgent(CryptoConstants.appKey));
        builder = builder.ǃ(decode(21, 12, '\0').intern(), SessionManager.buildUserAgent(CryptoConstants.appKey));
        builder = builder.ǃ(decode(33, 15, '\u96bd').intern(), decode(48, 32, '\udbee').intern());
        SharedPreferences preferences = context.getSharedPreferences(decode(80, 17, '\0').intern(), 0);
        String variant = preferences.getString(decode(97, 30, '\0').intern(), (""));
        if (!variant.equals((""))) {
            int i = stateIndex + 27;
            nextState = i % 128;
            if (i % 2 == 0) {
                builder.ǃ(decode(11, 65, '\ud916').intern(), variant);
            } else {
                builder.ǃ(decode(127, 12, '\ud916').intern(), variant);
            }
        }
        // optionally add authorization headers
        if (addAuthorizationHeaders) {
            if (SessionManager.sessionToken == null) {
                throw new RequestException(decode(139, 22, '\0').intern());
            }
            try {
                String authHeaderValue = TokenEncoder.encode(decode(48, 32, '\udbee').intern() + SessionManager.sessionToken)
                        .toLowerCase();
                builder.ǃ(decode(161, 13, '\u6afb').intern(), authHeaderValue);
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
