/*
 * Holds one lazily built HTTP client behind a singleton, plus static device and app identity
 * values that are filled in on first construction and read by later requests. requestSession posts
 * an empty form, parses the reply with Gson, copies the returned settings into shared static
 * fields and hands a SessionReply to the caller on a background executor. submitReport builds a
 * JSON object from a payload and device build properties, picks one of two URLs and posts it,
 * counting successful replies. Strings come from decryptString, which needs initDecodeTable to
 * have run in the static initializer. SessionData and SessionSettings also carry write/read
 * methods that map fields to numeric name indexes through FieldNameWriter and FieldNameReader.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalvolia.sdk.libs.FieldNameReader;
import com.jalvolia.sdk.libs.FieldNameWriter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SessionManager implements ZoomEncryptStrings {
    /**
     * Both counters are rewritten by nearly every method as (other + constant) % 128, so with
     * non-negative inputs they stay in 0..127; decryptString and isNetworkAvailable branch on the
     * parity of flowIndex.
     */
    static int flowIndex = 0;
    static int flowSeed = 1;
    private static SessionManager instance;
    /**
     * Built once per instance in the constructor; after clearInstance the next getInstance builds
     * a new client.
     */
    @NonNull private final OkHttpClient client;
    private static String appName;
    /**
     * These statics outlive any single instance: clearInstance does not reset them, and the
     * constructor only fills them while they are still null.
     */
    static String installId;
    static String sessionToken;
    /**
     * Reset to 0 in the static initializer and incremented once for each 2xx reply to
     * submitReport.
     */
    static int successCount;
    static String packageName;

    // Decodes an entry of the packed string table; flowSeed always stays odd, so the first branch is never taken.
    static String decryptString(int index, char key, int length) {
        // Worked trace: after class initialization flowSeed is 85, so the first call gives (85 +
        // 105) % 128 = 62, which is even and selects the XOR loop below.
        flowIndex = (flowSeed + 105) % 128;
        char[] result = new char[length];
        if (flowIndex % 2 != 0) {
            for (int i = 1; i < length; i += 47) {
                result[i] = (char)(key | decodeTable[index - i] * (i % decodeKey));
            }
        } else {
            // Each output char is table[index + i] XOR (i * decodeKey) XOR key, computed in long
            // and narrowed to its low 16 bits; at i = 0 the middle term is 0, so result[0] is just
            // table[index] XOR key. Callers lay their entries end to end: 505+15 = 520, 520+53 =
            // 573, and 573+46 = 619 uses exactly the whole 619-char table.
            for(int i=0; i<length; i++) {
                result[i] = (char)(decodeTable[index + i] ^ i * decodeKey ^ key);
            }
        }
        return new String(result);
    }

    /**
     * Filled once by initDecodeTable; every decryptString call reads it, so it must be set before
     * the first lookup.
     */
    private static char[] decodeTable;
    private static long decodeKey;

    static {
        initDecodeTable();
        successCount = 0;
        flowSeed = (flowIndex + 85) % 128;
    }

    static void initDecodeTable() {
        char[] decodeTable = new char[619];
        try {
            // ISO-8859-1 turns each char into one byte, and the char view reads each consecutive
            // byte pair, high byte first, as one table char.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(decodeTable, 0, 619);
        } catch (Throwable ex) {
            // Any failure while building the table is rethrown unchanged, so it escapes class
            // initialization as the original throwable.
            throw rethrow(ex);
        }
        SessionManager.decodeTable = decodeTable;
        decodeKey = 7649256255504653332l;
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable is thrown as is; T is
     * inferred as an unchecked type at the call site, so no throws clause is needed, and the
     * RuntimeException return type lets callers write "throw rethrow(ex)" to end the path for the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @NonNull
    static synchronized SessionManager getInstance(Context ctx) {
        flowIndex = (flowSeed + 61) % 128;
        if (instance == null) {
            instance = new SessionManager(ctx);
            flowSeed = (flowIndex + 51) % 128;
        }
        return instance;
    }

    /**
     * Drops only the instance reference; installId, packageName and appName keep their values and
     * are reused by the next instance.
     */
    static synchronized void clearInstance() {
        flowSeed = (flowIndex + 107) % 128;
        instance = null;
        flowSeed = (flowIndex + 19) % 128;
    }

    @NonNull
    static OkHttpClient getClient(Context ctx) {
        flowSeed = (flowIndex + 103) % 128;
        OkHttpClient retval = getInstance(ctx).client;
        flowSeed = (flowIndex + 119) % 128;
        return retval;
    }

    /**
     * createHttpClient runs first, so a GeneralSecurityException there surfaces as a
     * RuntimeException out of getInstance before any identity field is set.
     */
    private SessionManager(Context ctx) {
        client = createHttpClient();
        // The returned system service is not kept.
        ctx.getSystemService(decryptString(0, (char)0, 5).intern());
        if (installId == null) {
            installId = computeInstallId(ctx);
        }
        if (packageName == null) {
            packageName = ctx.getPackageName();
        }
        if (appName == null) {
            appName = ImageUtils.getAppName(ctx);
        }
    }

    /**
     * Encodes the device ID with a decoded 20-char string as the second argument and keeps the
     * first 16 chars. Any Exception, including a StringIndexOutOfBoundsException when the encoding
     * is shorter than 16 chars, is logged and replaced by a fixed decoded 7-char value.
     */
    private static String computeInstallId(final Context ctx) {
        flowIndex = (flowSeed + 79) % 128;
        String thisId;
        try {
            // The decoded value is discarded; the next line decodes the same entry again for its
            // own use.
            decryptString(5, (char)0, 20).intern();
            thisId = Base64Encoder.encode(DeviceUtils.getDeviceId(ctx), decryptString(5, (char)0, 20).intern()).substring(0, 16);
            flowSeed = (flowIndex + 97) % 128;
        } catch (final Exception e) {
            StringCipher.logThrowable(e);
            thisId = decryptString(25, (char)24730, 7).intern();
        }
        return thisId;
    }

    /**
     * Fills installId on demand without building the singleton, so callers can get the ID before
     * any SessionManager exists.
     */
    static synchronized String getInstallId(Context ctx) {
        flowSeed = (flowIndex + 47) % 128;
        if (installId == null) {
            installId = computeInstallId(ctx);
            flowIndex = (flowSeed + 101) % 128;
        }
        return installId;
    }

    /**
     * Builds a client whose TLS layer uses PinnedTrustManager for server certificate checks; the
     * same trust manager is passed to OkHttp so certificate handling matches the socket factory.
     */
    private static synchronized OkHttpClient createHttpClient() {
        OkHttpClient result;
        try {
            final X509TrustManager trustManager = PinnedTrustManager.create();
            final SSLContext sslContext = SSLContext.getInstance(decryptString(32, (char)41911, 3).intern());
            // A null key manager array and a null SecureRandom make the context fall back to its
            // defaults for both.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            final Tls12SocketFactory socketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
            result = new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory, trustManager)
                    .build();
            // Empties the connection pool of the newly built client.
            result.connectionPool().evictAll();
        } catch (final GeneralSecurityException e) {
            e.printStackTrace();
            // The original exception is printed but not attached as the cause, so callers only see
            // a bare RuntimeException.
            throw new RuntimeException();
        }
        flowSeed = (flowIndex + 85) % 128;
        return result;
    }

    /**
     * Joins a decoded 20-char prefix and eight values with a one-char delimiter: packageName,
     * interfaceName, installId, device model, SDK version, full locale, language and client tag.
     * Example: for a US English locale the sixth and seventh values are "en_US" and "en". If the
     * singleton has not been built yet, packageName and installId are still null and StringBuilder
     * appends them as "null".
     */
    static String buildUserAgent(String interfaceName) {
        final String delimiter = decryptString(55, (char)54946, 1).intern();
        final Locale locale = Locale.getDefault();
        final StringBuilder builder = new StringBuilder().append(decryptString(35, (char)0, 20).intern())
                .append(packageName)
                .append(delimiter)
                .append(interfaceName)
                .append(delimiter)
                .append(installId)
                .append(delimiter)
                .append(Build.MODEL)
                .append(delimiter)
                .append(JalvoLiaSDK.version())
                .append(delimiter)
                .append(locale.toString())
                .append(delimiter)
                .append(locale.getLanguage())
                .append(delimiter)
                .append(IdImages.clientTag);
        flowIndex = (flowSeed + 35) % 128;
        return builder.toString();
    }

    // True only for a connected Wi-Fi network.
    static boolean isNetworkAvailable(Context context) {
        flowSeed = (flowIndex + 63) % 128;
        final ConnectivityManager connectivityManager =
                ((ConnectivityManager) context.getSystemService(decryptString(56, (char)0, 12).intern()));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            flowIndex = (flowSeed + 59) % 128;
            // flowIndex is recomputed just before this, and its parity decides which network type
            // the active network must match.
            final boolean wifi = flowIndex % 2 != 0
                    ? activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                    : activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            // The non-short-circuit & means isConnected() is evaluated even when the type check
            // fails.
            if (wifi & activeNetworkInfo.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only building and enqueueing happen under the lock; the response callback runs later on an
     * OkHttp thread. The caller receives a reply with the parsed flags for a 2xx response,
     * SessionReply(false, false) for 401, and null for any other status, an IOException or a
     * request that could not be built.
     */
    final synchronized void requestSession(final Context ctx, final ResultCallback callback) {
        // The application context is captured here because the callbacks below use it after this
        // method has returned.
        final Context appCtx = ctx.getApplicationContext();
        try {
            final Request request = RequestFactory
                    .createRequestBuilder(ctx, decryptString(68, (char)5843, 44).intern(), Boolean.FALSE)
                    .post(new FormBody.Builder().build())
                    .build();
            this.client.newCall(request)
                    .enqueue(new Callback() {

                        @Override
                        public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            if (response.isSuccessful()) {
                                final ResponseBody body = response.body();
                                // A missing body becomes "", for which Gson returns null; the next
                                // dereference then throws, the inner catch handles it, and success
                                // stays false.
                                final String respStr = body != null
                                        ? body.string()
                                        : "";
                                boolean success = false;
                                boolean loggingEnabled = false;
                                try {
                                    try {
                                        final SessionResponse resp = new Gson().fromJson(respStr, SessionResponse.class);
                                        if (resp.data.success.booleanValue()) {
                                            success = true;
                                            DeviceUtils.saveSettings(appCtx, DeviceUtils.getStorage(appCtx), resp.settings);
                                            CryptoConstants.token = resp.settings.token;
                                            sessionToken = resp.settings.region;
                                            loggingEnabled = resp.settings.debug;
                                            CryptoConstants.pollInterval = resp.settings.pollInterval.intValue();
                                            final int maxSize = resp.settings.maxSize.intValue();
                                            // Zero or negative sizes leave the current limit
                                            // untouched.
                                            if (maxSize > 0) {
                                                SessionLimits.apply(appCtx, maxSize);
                                            }
                                        }
                                    } catch (final Throwable e) {
                                        // Both decoded strings are discarded; only the exception
                                        // message is passed on.
                                        decryptString(112, (char)0, 10).intern();
                                        decryptString(122, (char)39702, 39).intern();
                                        ImageUtils.nullToUnknownError(e.getMessage());
                                    }
                                } catch (final Throwable e) {
                                    e.printStackTrace();
                                } finally {
                                    final SessionReply reply = new SessionReply(success, loggingEnabled);
                                    if (callback != null) {
                                        AsyncTask.execute(
                                                new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        callback.onResult(reply);
                                                    }
                                                }
                                        );
                                    }
                                }
                                // Runs for every 2xx response, even when parsing failed. Because
                                // the callback was posted to AsyncTask's executor, it may run
                                // before or after these reloads finish.
                                SettingsTimestamp.onSettingsLoaded(appCtx);
                                SettingsCache.reload(appCtx);
                                flowIndex = (flowSeed + 109) % 128;
                            } else if (response.code() == 401) {

                                final SessionReply reply = new SessionReply(false, false);
                                if (callback != null) {
                                    AsyncTask.execute(
                                            new Runnable() {
                                                @Override
                                                public final void run() {
                                                    callback.onResult(reply);
                                                }
                                            }
                                    );
                                    flowSeed = (flowIndex + 63) % 128;
                                }
                            } else {
                                // A null reply tells the callback that no session answer was
                                // obtained, as opposed to the explicit false reply sent for 401.
                                final SessionReply reply = null;
                                if (callback != null) {
                                    AsyncTask.execute(
                                            new Runnable() {
                                                @Override
                                                public final void run() {
                                                    callback.onResult(reply);
                                                }
                                            }
                                    );
                                    flowSeed = (flowIndex + 63) % 128;
                                }
                            }
                        }

                        @Override
                        public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                            final SessionReply reply = null;
                            if (callback != null) {
                                AsyncTask.execute(
                                        new Runnable() {
                                            @Override
                                            public final void run() {
                                                callback.onResult(reply);
                                            }
                                        }
                                );
                                flowSeed = (flowIndex + 63) % 128;
                            }
                        }
                    });
        } catch (final RequestFactory.RequestException e) {
            if (callback != null) {
                AsyncTask.execute(
                        new Runnable() {
                            @Override
                            public final void run() {
                                // Request-building failure is reported the same way as a network
                                // failure: a null reply on the background executor.
                                callback.onResult(null);
                            }
                        }
                );
            }
            flowSeed = (flowIndex + 57) % 128;
        }
    }

    /**
     * onResult receives null when no reply was parsed: a non-401 error status, an IOException or a
     * RequestFactory failure.
     */
    static abstract class ResultCallback {
        public abstract void onResult(@Nullable SessionReply reply);
    }

    /**
     * Unlike requestSession, the callback is required to be non-null and is invoked directly on
     * OkHttp's thread. Each call ends in exactly one onSuccess or onFailure unless the callback
     * itself throws.
     */
    final void submitReport(Context ctx, RequestPayload payload, boolean firstTime, final SessionCallback callback) {
        final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        final JsonObject map = new JsonObject();
        // A non-null config selects a short report: the config object, fixed flags, client and
        // report tags, device ID, identity fields, a fresh random UUID and two empty strings.
        // Otherwise a detailed device report is built from the payload and Build properties.
        if (payload.config != null) {
            map.add(decryptString(455, (char)3783, 7).intern(), payload.config);
            map.addProperty(decryptString(462, (char)15777, 4).intern(), 1);
            map.addProperty(decryptString(466, (char)0, 3).intern(), 1);
            map.addProperty(decryptString(469, (char)35289, 4).intern(), IdImages.clientTag);
            map.addProperty(decryptString(473, (char)25478, 5).intern(), payload.deviceId);
            map.addProperty(decryptString(478, (char)38573, 2).intern(), CryptoConstants.reportTag);
            map.addProperty(decryptString(480, (char)0, 2).intern(), packageName);
            map.addProperty(decryptString(482, (char)10758, 2).intern(), Build.MODEL);
            map.addProperty(decryptString(484, (char)24598, 2).intern(), JalvoLiaSDK.version());
            // A new UUID is generated for each call, so two reports built from the same payload
            // still differ in this field.
            map.addProperty(decryptString(486, (char)0, 4).intern(), UUID.randomUUID().toString());
            map.addProperty(decryptString(490, (char)10267, 5).intern(), "");
            map.addProperty(decryptString(495, (char)0, 8).intern(), "");
            map.addProperty(decryptString(503, (char)0, 2).intern(), installId);
            JsonArray obfuscationMetadata = new JsonArray();
            obfuscationMetadata.add(ConfigDecoder.decode(ConfigStrings.stringP));
            // The same key written here holds the decoded config array, while the other branch
            // uses it for the serialized tags.
            map.add(decryptString(175, (char)0, 2).intern(), obfuscationMetadata);
        } else {
            flowIndex = (flowSeed + 119) % 128;
            map.addProperty(decryptString(161, (char)63996, 14).intern(), payload.url);
            final JsonElement tagsObj;
            // When tags is null the key is still added, with JsonNull as its value. Otherwise the
            // runtime class is passed so Gson serializes the concrete list type rather than a
            // declared type.
            if (payload.tags != null) {
                // Serialize the tag list into a JSON tree.
                tagsObj = gson.toJsonTree(payload.tags, payload.tags.getClass());
            } else {
                flowIndex = (flowSeed + 67) % 128;
                tagsObj = JsonNull.INSTANCE;
            }
            map.add(decryptString(175, (char)0, 2).intern(), tagsObj);
            // The extra one-element array is added only when the caller marks this as the first
            // report.
            if (firstTime) {
                final JsonArray obfuscationMetadata = new JsonArray();
                obfuscationMetadata.add(decryptString(177, (char)0, 13).intern());
                map.add(decryptString(190, (char)29515, 4).intern(), obfuscationMetadata);
            }
            map.addProperty(decryptString(194, (char)43836, 19).intern(), payload.body);
            map.addProperty(decryptString(213, (char)21332, 19).intern(), payload.appId);
            map.addProperty(decryptString(232, (char)61845, 12).intern(), payload.sessionId);
            map.addProperty(decryptString(244, (char)0, 8).intern(), installId);
            map.addProperty(decryptString(252, (char)0, 10).intern(), Build.MANUFACTURER);
            map.addProperty(decryptString(262, (char)0, 11).intern(), Build.MODEL);
            map.addProperty(decryptString(273, (char)14059, 15).intern(), Build.VERSION.RELEASE);
            map.addProperty(decryptString(288, (char)44584, 12).intern(), decryptString(300, (char)0, 7).intern());
            map.addProperty(decryptString(307, (char)0, 11).intern(), Build.BRAND);
            map.addProperty(decryptString(318, (char)0, 16).intern(), Build.BOOTLOADER);
            map.addProperty(decryptString(334, (char)0, 17).intern(), Build.FINGERPRINT);
            map.addProperty(decryptString(351, (char)0, 16).intern(), Build.VERSION.SDK_INT);
            map.addProperty(decryptString(367, (char)0, 13).intern(), packageName);
            map.addProperty(decryptString(380, (char)0, 11).intern(), JalvoLiaSDK.version());
            // Sends the poll interval last stored by a successful requestSession, or the field's
            // default if none has arrived.
            map.addProperty(decryptString(391, (char)131, 13).intern(), CryptoConstants.pollInterval);
            map.addProperty(decryptString(404, (char)0, 32).intern(), CameraPreviewView.largestPreviewSize);
            // SUPPORTED_ABIS exists only from API 21; Arrays.toString renders it as, for example,
            // "[arm64-v8a, armeabi-v7a]".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                map.addProperty(decryptString(436, (char)65188, 19).intern(), Arrays.toString(Build.SUPPORTED_ABIS));
                flowIndex = (flowSeed + 73) % 128;
            }
        }

        final String url;
        // A null or empty reference selects the 46-char URL and adds no reference field; only a
        // non-empty reference selects the 53-char URL and adds the reference to the body.
        if (payload.reference != null) {
            flowIndex = (flowSeed + 63) % 128;
            if (!payload.reference.isEmpty()) {
                url = decryptString(520, (char)26612, 53).intern();
                map.addProperty(decryptString(505, (char)0, 15).intern(), payload.reference);
            } else {
                url = decryptString(573, (char)0, 46).intern();
            }
        } else {
            url = decryptString(573, (char)0, 46).intern();
        }
        try {
            final Request request = RequestFactory
                    .buildJsonRequest(ctx, url, map);
            this.client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public final void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                            if (response.isSuccessful()) {
                                // Counts only 2xx replies; non-2xx replies and IOExceptions go to
                                // onFailure without touching the counter.
                                ++successCount;
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }

                        @Override
                        public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                            callback.onFailure();
                        }
                    });
        } catch (final RequestFactory.RequestException e) {
            // A request that cannot be built fails synchronously, on the caller's thread rather
            // than an OkHttp thread.
            e.printStackTrace();
            callback.onFailure();
        }
    }

    /**
     * Result handed to ResultCallback: the server's success flag and its debug setting as read in
     * requestSession.
     */
    static final class SessionReply {
        boolean success;
        boolean debug;

        SessionReply(boolean success, boolean debug) {
            this.success = success;
            this.debug = debug;
        }
    }

    /**
     * requestSession fills this with Gson's reflective fromJson, matching JSON keys to the field
     * names data and settings; the write/read methods below work with numeric name indexes
     * instead.
     */
    public static class SessionResponse {
        SessionData data;
        SessionSettings settings;

        public static class SessionData {
            Boolean success;
            private Integer code;
            private String message;

            // The reference checks below are always true; they mirror the generated serializer.
            public final void write(final Gson gson, final JsonWriter writer, final FieldNameWriter names) throws IOException {
                writer.beginObject();
                if ((Object) this != this.success) {
                    names.writeName(writer, 21);
                    writer.value(this.success);
                }
                if ((Object) this != this.code) {
                    names.writeName(writer, 4);
                    gson.getAdapter(Integer.class).write(writer, this.code);
                }
                if ((Object) this != this.message) {
                    names.writeName(writer, 7);
                    writer.value(this.message);
                }
                writer.endObject();
            }

            /**
             * For each name, the reader peeks at the value first: a JSON null stores null and is
             * consumed with nextNull, an unknown index is skipped whole, and anything else is read
             * by type.
             */
            public final void read(final Gson gson, final JsonReader reader, final FieldNameReader names) throws IOException {
                reader.beginObject();
                while (reader.hasNext()) {
                    final int fieldIndex = names.readNameIndex(reader);
                    final boolean notNull = reader.peek() != JsonToken.NULL;
                    switch (fieldIndex) {
                        case 16: {
                            if (notNull) {
                                this.code = gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                                break;
                            }
                            this.code = null;
                            reader.nextNull();
                            break;
                        }
                        case 20: {
                            if (notNull) {
                                this.success = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                                break;
                            }
                            this.success = null;
                            reader.nextNull();
                            break;
                        }
                        case 8: {
                            if (notNull) {
                                // message also accepts a JSON boolean, stored as "true" or
                                // "false"; nextString additionally accepts numbers and returns
                                // their text.
                                if (reader.peek() != JsonToken.BOOLEAN) {
                                    this.message = reader.nextString();
                                } else {
                                    this.message = Boolean.toString(reader.nextBoolean());
                                }
                            } else {
                                this.message = null;
                                reader.nextNull();
                            }
                            break;
                        }
                        default: {
                            reader.skipValue();
                            break;
                        }
                    }
                }
                reader.endObject();
            }
        }
    }

    /**
     * Flags and counts start with defaults (false flags, active true, a 10-second timeout, 0
     * retries), while pollInterval and maxSize stay null unless the server sends them;
     * requestSession unboxes both, so a reply missing either throws there.
     */
    public static class SessionSettings {
        Boolean enabled = Boolean.FALSE;
        Boolean verbose = Boolean.FALSE;
        Boolean debug = Boolean.FALSE;
        Boolean offline = Boolean.FALSE;
        private Boolean active = Boolean.TRUE;

        String token;
        String region;

        Integer timeoutSeconds = 10;
        Integer retryCount = 0;
        Integer pollInterval;
        Integer maxSize;

        // The reference checks below are always true; they mirror the generated serializer.
        public final void write(final Gson gson, final JsonWriter writer, final FieldNameWriter names) throws IOException {
            writer.beginObject();
            if ((Object) this != this.token) {
                names.writeName(writer, 17);
                writer.value(this.token);
            }
            if ((Object) this != this.enabled) {
                names.writeName(writer, 5);
                writer.value(this.enabled);
            }
            if ((Object) this != this.verbose) {
                names.writeName(writer, 11);
                writer.value(this.verbose);
            }
            if ((Object) this != this.timeoutSeconds) {
                names.writeName(writer, 19);
                gson.getAdapter(Integer.class).write(writer, this.timeoutSeconds);
            }
            if ((Object) this != this.retryCount) {
                names.writeName(writer, 20);
                gson.getAdapter(Integer.class).write(writer, this.retryCount);
            }
            if ((Object) this != this.region) {
                names.writeName(writer, 13);
                writer.value(this.region);
            }
            if ((Object) this != this.debug) {
                names.writeName(writer, 10);
                writer.value(this.debug);
            }
            if ((Object) this != this.offline) {
                names.writeName(writer, 0);
                writer.value(this.offline);
            }
            if ((Object) this != this.maxSize) {
                names.writeName(writer, 23);
                gson.getAdapter(Integer.class).write(writer, this.maxSize);
            }
            if ((Object) this != this.pollInterval) {
                names.writeName(writer, 16);
                gson.getAdapter(Integer.class).write(writer, this.pollInterval);
            }
            if ((Object) this != this.active) {
                names.writeName(writer, 12);
                writer.value(this.active);
            }
            writer.endObject();
        }

        /**
         * An explicit JSON null replaces the field's default with null; for example, "offline":
         * null leaves offline null rather than false. Fields absent from the input keep their
         * initial values.
         */
        public final void read(final Gson gson, final JsonReader reader, final FieldNameReader names) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                final int fieldIndex = names.readNameIndex(reader);
                final boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldIndex) {
                    case 21: {
                        if (notNull) {
                            this.maxSize = gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                            break;
                        }
                        this.maxSize = null;
                        reader.nextNull();
                        break;
                    }
                    case 17: {
                        if (notNull) {
                            this.retryCount = gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                            break;
                        }
                        this.retryCount = null;
                        reader.nextNull();
                        break;
                    }
                    case 15: {
                        if (notNull) {
                            this.verbose = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            break;
                        }
                        this.verbose = null;
                        reader.nextNull();
                        break;
                    }
                    case 23: {
                        if (notNull) {
                            this.enabled = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            break;
                        }
                        this.enabled = null;
                        reader.nextNull();
                        break;
                    }
                    case 1: {
                        if (notNull) {
                            this.timeoutSeconds = gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                            break;
                        }
                        this.timeoutSeconds = null;
                        reader.nextNull();
                        break;
                    }
                    case 5: {
                        if (notNull) {
                            // As with message, a boolean is stored as its text and a number as its
                            // textual form.
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                this.region = reader.nextString();
                            } else {
                                this.region = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            this.region = null;
                            reader.nextNull();
                        }
                        break;
                    }
                    case 12: {
                        if (notNull) {
                            this.debug = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            break;
                        }
                        this.debug = null;
                        reader.nextNull();
                        break;
                    }
                    case 2: {
                        if (notNull) {
                            this.offline = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            break;
                        }
                        this.offline = null;
                        reader.nextNull();
                        break;
                    }
                    case 18: {
                        if (notNull) {
                            this.pollInterval = gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                            break;
                        }
                        this.pollInterval = null;
                        reader.nextNull();
                        break;
                    }
                    case 11: {
                        if (notNull) {
                            // token accepts the same boolean and number forms as region.
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                this.token = reader.nextString();
                            } else {
                                this.token = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            this.token = null;
                            reader.nextNull();
                        }
                        break;
                    }
                    case 7: {
                        if (notNull) {
                            this.active = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
                            break;
                        }
                        this.active = null;
                        reader.nextNull();
                        break;
                    }
                    default: {
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();
        }
    }

    /**
     * Both methods default to no-ops, so a subclass overrides only the outcome it cares about.
     */
    abstract static class SessionCallback {
        void onSuccess() {}
        void onFailure() {}
    }
}
