/*
 * Judges a licence server's reply text and declares many static native entry points whose bodies
 * are supplied by native code rather than Java. processServerResponse parses the reply as JSON and
 * compares it with the key returned by JalvoLiaSDKInternal.readLicenseKey. It wraps the verdict
 * and any returned data in an Outcome, while StatusResult turns a numeric status into a Status.
 * The class initializer sets the static counters and flags once, when the class is first used. A
 * native method called before its implementation is linked throws UnsatisfiedLinkError, so the
 * native side must be registered before any of them is called.
 */
package com.jalvolia.sdk;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so nothing here depends on an instance; state lives in the static fields
 * and is shared by all callers in the process.
 */
public final class PhoenixInterface {

    /**
     * Constant order is relied on by StatusResult, which maps ordinals to constants; reordering
     * changes what each ordinal means.
     */
    enum Status {
        /**
         * ERROR (ordinal 0) is what processServerResponse returns when the reply text can't be
         * parsed at all, as distinct from FAILED for a reply that parsed but doesn't validate.
         */
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Holds a status with an extra flag and message, all final; flag and message are stored as
     * passed with no checks, so a null message stays null.
     */
    static final class StatusResult {
        final Status status;
        final boolean flag;
        final String message;

        /**
         * ordinal indexes Status.values(), so only 0 (ERROR), 1 (FAILED) and 2 (SUCCESS) are
         * valid; any other value throws ArrayIndexOutOfBoundsException.
         */
        StatusResult(int ordinal, boolean flag, String message) {
            // Example: ordinal 2 gives SUCCESS; values() returns a new array on each call, so each
            // construction allocates one.
            status = Status.values()[ordinal];
            this.flag = flag;
            this.message = message;
        }
    }

    /** What the licence server's reply to the initialise request says. */
    static final class Outcome {
        /**
         * When built by processServerResponse, status is one of the three constants and never
         * null.
         */
        final Status status;
        /**
         * Both data fields are null for ERROR and FAILED; for SUCCESS either is null when the
         * reply lacks that field.
         */
        @Nullable final String licenseData;
        @Nullable final String serverConfig;

        Outcome(Status status, @Nullable String licenseData, @Nullable String serverConfig) {
            this.status = status;
            this.licenseData = licenseData;
            this.serverConfig = serverConfig;
        }
    }

    /**
     * Reads the server's reply for the licence key that the app's string resource of that name
     * holds: ERROR for a reply that can't be read, SUCCESS only when the reply validates that very
     * key, FAILED otherwise.
     */
    static Outcome processServerResponse(String licenseKeyResourceName, String responseText) {
        JSONObject reply;
        try {
            // A JSONException, or a NullPointerException raised while parsing, becomes ERROR, and
            // the licence key is then never read.
            reply = new JSONObject(responseText);
        } catch (JSONException | NullPointerException unreadable) {
            return new Outcome(Status.ERROR, null, null);
        }
        // Read only after the reply parses, so a malformed reply costs no key lookup.
        String licenseKey = JalvoLiaSDKInternal.readLicenseKey(licenseKeyResourceName);
        // All four checks must pass: a non-null key, a non-empty key, a status field exactly equal
        // to "validated" (case-sensitive), and a licenseKey field equal to the key. optString
        // gives "" for a missing field, so without the isEmpty check an empty key would match a
        // reply that has no licenseKey at all. Example: key "ABC" against licenseKey "abc" fails
        // equals and yields FAILED.
        if (licenseKey != null && !licenseKey.isEmpty() && "validated".equals(reply.optString("status"))
                && licenseKey.equals(reply.optString("licenseKey"))) {
            // The null fallback makes a missing licenseData or serverConfig arrive as null rather
            // than "", so SUCCESS alone doesn't promise either is present.
            return new Outcome(Status.SUCCESS, reply.optString("licenseData", null), reply.optString("serverConfig", null));
        }
        // A reply that parsed but failed any check is FAILED, never ERROR, and carries no data.
        return new Outcome(Status.FAILED, null, null);
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * Here SUCCESS is ordinal 0, whereas in Status it is ordinal 2, so ordinals of the two enums
     * can't be used interchangeably.
     */
    enum ResultCode {
        SUCCESS,
        UNKNOWN_ERROR,
        DEVICE_SPECIFIC_ERROR,
        INVALID_DOMAIN,
        INVALID_APP_ID,
        CAMERA_PERMISSIONS_DENIED,
        LANDSCAPE_MODE_NOT_ALLOWED,
        REVERSE_PORTRAIT_MODE_NOT_ALLOWED,
        LOCKOUT,
        CONTEXT_SWITCH,
        EVENTS_PAUSED,
        ON_DEVICE_RETRY,
        CANCEL,
        ABORT_ON_CATASTROPHIC_ERROR,
        SESSION_WAS_NOT_DISMISSED_BY_SDK,
        SESSION_TOKEN_REFRESH,
        RESPONSE_BLOB_ERROR,
        TIMEOUT
    }
    private static String cachedName;
    private static boolean initialized;
    private static boolean enabled;
    /**
     * charTable, separator and lookupTable are not assigned in this class's initializer, so after
     * class loading they hold Java's defaults: null, the zero char and null.
     */
    private static char[] charTable;
    private static char separator;
    private static int[] lookupTable;
    private static int lastValue;
    private static int savedValue;
    private static int counter;
    private static int flags;
    private static int dispatchCount;
    private static int dispatchStep;

    static {
        dispatchCount = 0;
        dispatchStep = 1;
        // lastValue starts at 0 and savedValue at 1. These are the values -6 and -11 hand to the
        // interpreter until -12 or -7 overwrite them.
        counter = 0;
        // flags is set to 1 here but overwritten by the last steps of this block, so after class
        // loading it holds 65, not 1.
        flags = 1;
        lastValue = 0;
        savedValue = 1;
        android.os.Process.myPid();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        View.combineMeasuredStates(0, 0);
        KeyEvent.keyCodeFromString("");
        // These are reset at the end of the initializer, after loadState. initialized is what case
        // -2 feeds the interpreter in runCheck, and enabled is what it feeds in checkEnabled.
        cachedName = null;
        initialized = false;
        enabled = false;
        // counter is 0 at this point, so next is 65 and flags becomes 65 % 128 = 65.
        int next = counter + 65;
        flags = next % 128;
        if (next % 2 == 0) {}
    }


    /**
     * Declared to throw Throwable, so a Java caller must catch or declare Throwable itself, not
     * only Exception.
     */
    @NativeRegistry.NativeBinding(id = 331891646L)
    private static native void am(String first, String second, int mode, boolean flag) throws Throwable;

    @NativeRegistry.NativeBinding(id = 559139395L)
    private static native void al();

    /**
     * Package-private natives like this one may be called from any class in com.jalvolia.sdk; the
     * private natives can be called only from inside this class.
     */
    @NativeRegistry.NativeBinding(id = 280142536L)
    static native void a();

    @NativeRegistry.NativeBinding(id = 946822600L)
    static native boolean b();

    @NativeRegistry.NativeBinding(id = 465999614L)
    static native void d(boolean flag);

    @NativeRegistry.NativeBinding(id = 123942655L)
    static native boolean e(boolean flag);

    @NativeRegistry.NativeBinding(id = 122471035L)
    static native void c(int value);

    @NativeRegistry.NativeBinding(id = 757536329L)
    static native void h(boolean flag);

    @NativeRegistry.NativeBinding(id = 792521938L)
    static native boolean f();

    @NativeRegistry.NativeBinding(id = 993112374L)
    static native void i(boolean flag);

    @NativeRegistry.NativeBinding(id = 759707868L)
    static native void j(boolean flag);

    @NativeRegistry.NativeBinding(id = 663820916L)
    static native boolean g(boolean flag);

    @NativeRegistry.NativeBinding(id = 363975514L)
    static native void l(boolean flag);

    /**
     * Parameters typed Object, as here and in m, k and ae, get no compile-time type check, so any
     * reference, including null, compiles.
     */
    @NativeRegistry.NativeBinding(id = 986922517L)
    static native void o(Object target, long time, int value, boolean flag);

    @NativeRegistry.NativeBinding(id = 936399077L)
    static native void m(Object target, int value, boolean flag);

    /**
     * Eleven parameters are matched by position only: ints, booleans or longs can be swapped among
     * themselves without a compiler error, so argument order must match the native side exactly.
     */
    @NativeRegistry.NativeBinding(id = 377905633L)
    static native void k(Object target, int first, int second, int third, int fourth, boolean firstFlag, boolean secondFlag, boolean thirdFlag, long firstTime,
            long secondTime, long thirdTime);

    @NativeRegistry.NativeBinding(id = 841007461L)
    static native void n();

    @NativeRegistry.NativeBinding(id = 779218783L)
    static native void t(boolean flag);

    @NativeRegistry.NativeBinding(id = 785930769L)
    static native void s();

    @NativeRegistry.NativeBinding(id = 444410178L)
    static native void r(boolean first, boolean second);

    @NativeRegistry.NativeBinding(id = 248787767L)
    private static native int ai();

    @NativeRegistry.NativeBinding(id = 417661065L)
    private static native int aj();

    @NativeRegistry.NativeBinding(id = 828862140L)
    private static native int ak();

    @NativeRegistry.NativeBinding(id = 236851259L)
    private static native int ap();

    @NativeRegistry.NativeBinding(id = 942861196L)
    private static native int ar();

    @NativeRegistry.NativeBinding(id = 492857316L)
    private static native int ao();

    @NativeRegistry.NativeBinding(id = 241053919L)
    private static native int aq();

    @NativeRegistry.NativeBinding(id = 233296901L)
    private static native int an();

    @NativeRegistry.NativeBinding(id = 476130761L)
    private static native int au();

    @NativeRegistry.NativeBinding(id = 184271543L)
    private static native int aw();

    @NativeRegistry.NativeBinding(id = 313884573L)
    static native boolean q();

    @NativeRegistry.NativeBinding(id = 853861522L)
    static native byte[] p();

    @NativeRegistry.NativeBinding(id = 930929129L)
    static native String u(byte[] data);

    @NativeRegistry.NativeBinding(id = 119071653L)
    static native String w(byte[] data);

    @NativeRegistry.NativeBinding(id = 634933143L)
    static native byte[] y(String first, String second, String third, boolean flag);

    @NativeRegistry.NativeBinding(id = 108889513L)
    static native byte[] v(String first, String second, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    @NativeRegistry.NativeBinding(id = 592114764L)
    static native String x(byte[] data);

    /**
     * A byte[][] may be jagged, with inner arrays that differ in length or are null, so callers
     * shouldn't assume a fixed shape.
     */
    @NativeRegistry.NativeBinding(id = 250327475L)
    static native byte[][] B();

    @NativeRegistry.NativeBinding(id = 975342367L)
    static native byte[][] A();

    /**
     * The result may be null, so callers must check it before use.
     */
    @NativeRegistry.NativeBinding(id = 845714052L)
    @Nullable
    private static native byte[][] at();

    @NativeRegistry.NativeBinding(id = 336136627L)
    static native String D(int value, boolean flag);

    @NativeRegistry.NativeBinding(id = 336358377L)
    static native void z();

    @NativeRegistry.NativeBinding(id = 779650447L)
    static native void C();

    @NativeRegistry.NativeBinding(id = 471620018L)
    static native boolean H();

    @NativeRegistry.NativeBinding(id = 411090273L)
    static native void G(boolean flag);

    @NativeRegistry.NativeBinding(id = 122908087L)
    static native void I();

    @NativeRegistry.NativeBinding(id = 605746527L)
    static native void F();

    @NativeRegistry.NativeBinding(id = 276274731L)
    private static native void av(int value);

    /**
     * The Map reference itself is handed across JNI, not a copy of its entries.
     */
    @NativeRegistry.NativeBinding(id = 895026767L)
    static native void E(Map<String, String> values);

    @NativeRegistry.NativeBinding(id = 764687447L)
    static native void M(boolean flag);

    @NativeRegistry.NativeBinding(id = 347553218L)
    static native void L(int value);

    @NativeRegistry.NativeBinding(id = 856185933L)
    private static native void as(int value);

    @NativeRegistry.NativeBinding(id = 470111729L)
    static native void J(String text);

    @NativeRegistry.NativeBinding(id = 507506694L)
    private static native void ax(String first, String second);

    @NativeRegistry.NativeBinding(id = 845177302L)
    static native void K(String first, String second);

    @NativeRegistry.NativeBinding(id = 542860974L)
    static native void N(String key, int value);

    @NativeRegistry.NativeBinding(id = 602210355L)
    static native void S(String key, double value);

    @NativeRegistry.NativeBinding(id = 195978237L)
    static native void R(String key, boolean value);

    @NativeRegistry.NativeBinding(id = 392938234L)
    private static native void ay(String first, String second);

    @NativeRegistry.NativeBinding(id = 425357211L)
    static native void Q(String key, String[] values);

    @NativeRegistry.NativeBinding(id = 479693311L)
    static native void P(String key, boolean value);

    @NativeRegistry.NativeBinding(id = 579690330L)
    static native void O(String key, int value);

    @NativeRegistry.NativeBinding(id = 916841651L)
    static native void X(String first, String second);

    @NativeRegistry.NativeBinding(id = 980875271L)
    static native void T(String text);

    @NativeRegistry.NativeBinding(id = 294523887L)
    private static native void aA(int code, String text);

    @NativeRegistry.NativeBinding(id = 957213713L)
    private static native void aB(String text);

    @NativeRegistry.NativeBinding(id = 435246041L)
    private static native void az(String text);

    @NativeRegistry.NativeBinding(id = 774884799L)
    private static native void aD(String text);

    @NativeRegistry.NativeBinding(id = 136507427L)
    private static native void aF(String text);

    @NativeRegistry.NativeBinding(id = 426837000L)
    private static native void aG(String text);

    @NativeRegistry.NativeBinding(id = 759765299L)
    private static native void aC(String text);

    @NativeRegistry.NativeBinding(id = 185267964L)
    private static native void aE(String text);

    @NativeRegistry.NativeBinding(id = 534730124L)
    private static native void aI(String text);

    @NativeRegistry.NativeBinding(id = 218119279L)
    static native void V(String text);

    @NativeRegistry.NativeBinding(id = 802163113L)
    static native void U(int value);

    @NativeRegistry.NativeBinding(id = 536412578L)
    private static native void aJ(int value);

    @NativeRegistry.NativeBinding(id = 695266568L)
    static native void W();

    @NativeRegistry.NativeBinding(id = 953865493L)
    static native void aa();

    @NativeRegistry.NativeBinding(id = 801550182L)
    static native void ab();

    @NativeRegistry.NativeBinding(id = 251547157L)
    static native String Z(String text, boolean flag);

    @NativeRegistry.NativeBinding(id = 854339086L)
    static native boolean ac();

    @NativeRegistry.NativeBinding(id = 146230439L)
    static native byte[][] Y(boolean flag, int first, int second);

    @NativeRegistry.NativeBinding(id = 671157126L)
    static native String ah(String text, int first, int second, String other);

    @NativeRegistry.NativeBinding(id = 336144919L)
    private static native String aK(String first, String second);

    @NativeRegistry.NativeBinding(id = 349294546L)
    private static native String aH(String text);

    @NativeRegistry.NativeBinding(id = 715658578L)
    private static native String aL(int first, int second, int third, String text);

    /**
     * ag, af, ad and ae are the only public methods declared here, and so the only ones callable
     * from outside com.jalvolia.sdk.
     */
    @NativeRegistry.NativeBinding(id = 237212339L)
    public static native String ag(String text);

    @NativeRegistry.NativeBinding(id = 416258730L)
    public static native void af();

    @NativeRegistry.NativeBinding(id = 570836556L)
    public static native String ad(String text);

    @NativeRegistry.NativeBinding(id = 306581709L)
    public static native String ae(Object target, int value);

}
