package com.jalvolia.sdk;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;
import java.util.Map;

public final class PhoenixInterface {

    /**
     * Constant order is relied on by StatusResult, which maps ordinals to constants; reordering
     * changes what each ordinal means.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    static final class StatusResult {
        final Status status;
        final boolean flag;
        final String message;

        /**
         * ordinal indexes Status.values(), so only 0 (ERROR), 1 (FAILED) and 2 (SUCCESS) are
         * valid; any other value throws ArrayIndexOutOfBoundsException.
         */
        StatusResult(int ordinal, boolean flag, String message) {
            status = Status.values()[ordinal];
            this.flag = flag;
            this.message = message;
        }
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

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
    private static char[] charTable;
    private static char separator;
    private static int[] lookupTable;
    private static int lastValue;
    private static int savedValue;
    private static int counter;
    private static int flags;
    private static final byte[] encodedData;
    private static final int encodedSeed;
    private static final byte[] firstKeyBytes;
    private static final int firstKeyShift;
    private static final byte[] secondKeyBytes;
    private static final int secondKeyShift;
    private static int dispatchCount;
    private static int dispatchStep;
    private static final byte[] thirdKeyBytes;
    private static final int thirdKeyShift;

    static {
        initLookup();
        dispatchCount = 0;
        dispatchStep = 1;
        initNames();
        initTable();
        loadTables();
        // lastValue starts at 0 and savedValue at 1. These are the values -6 and -11 hand to the
        // interpreter until -12 or -7 overwrite them.
        counter = 0;
        flags = 1;
        lastValue = 0;
        savedValue = 1;
        loadState();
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

    // Decodes a program and runs it on the bytecode interpreter.
    private static synchronized boolean runCheck() {
        // Both interpreter entry points are static synchronized on the same class. Their reads and
        // writes of lastValue and savedValue therefore never interleave.
        try {
            VmState vmState = new VmState();
            // encodedData is indexed up to 3452 in this method, so it must hold at least 3453
            // bytes; a shorter array surfaces as an exception.
            byte programKey = (byte) encodedData[46];
            short programSeed = (short) encodedData[5];
            Object[] decodedProgram;
            decryptNameTable(programKey, programSeed, (short) (programSeed | 0x51), decodedProgram = new Object[1]);
            String program = (String) decodedProgram[0];
            byte argumentKey = (byte) encodedData[5];
            Object[] decodedArgument;
            decryptNameTable(argumentKey, (short) (argumentKey | 0x51), (short) encodedData[5], decodedArgument = new Object[1]);
            String argument = (String) decodedArgument[0];
            Throwable failure;
            decode: {
                Object[] elements;
                try {
                    Object[] callArguments = {argument};
                    Object[] decodedOwner;
                    decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedOwner = new Object[1]);
                    Class ownerClass = Class.forName((String) decodedOwner[0]);
                    Object[] decodedMethod;
                    // The byte cast wraps, so a stored 127 plus 1 becomes -128.
                    decryptNameTable((byte) (encodedData[330] + 1), (short) 96, (short) encodedData[45], decodedMethod = new Object[1]);
                    String methodName = (String) decodedMethod[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] decodedParameter;
                    decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedParameter = new Object[1]);
                    parameterTypes[0] = Class.forName((String) decodedParameter[0]);
                    // The decoded method is invoked on the program string itself, with argument as
                    // its only parameter. Its result must be an Object[], otherwise the
                    // ClassCastException ends decoding through the failure path.
                    elements = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(program, callArguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] parts = elements;
                // codes gets one slot per element. Each element goes through a static method, and
                // the result's no-argument getter must return a non-null Integer, or the cast and
                // unboxing fail.
                int[] codes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object part = parts[index];
                        int code;
                        try {
                            Object[] convertArguments = {part};
                            Object[] decodedConverter;
                            decryptNameTable((byte) encodedData[2902], (short) 100, (short) encodedData[38], decodedConverter = new Object[1]);
                            Class converterClass = Class.forName((String) decodedConverter[0]);
                            Object[] decodedConvertName;
                            // The byte cast wraps, so a stored -128 minus 1 becomes 127.
                            decryptNameTable((byte) (encodedData[3452] - 1), (short) 116, (short) encodedData[6], decodedConvertName = new Object[1]);
                            String convertName = (String) decodedConvertName[0];
                            Class[] convertTypes = new Class[1];
                            Object[] decodedConvertType;
                            decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedConvertType = new Object[1]);
                            convertTypes[0] = Class.forName((String) decodedConvertType[0]);
                            // The receiver is null, so the converter method must be static.
                            Object converted = converterClass.getMethod(convertName, convertTypes).invoke(null, convertArguments);
                            Object[] decodedValueClass;
                            decryptNameTable((byte) encodedData[2902], (short) 100, (short) encodedData[38], decodedValueClass = new Object[1]);
                            Class valueClass = Class.forName((String) decodedValueClass[0]);
                            // Masking with 0x7f keeps the key in 0..127, so the byte cast never
                            // makes it negative and getterKey << 1 stays in 0..254.
                            byte getterKey = (byte) (PhoenixInterface.encodedSeed & 0x7f);
                            Object[] decodedGetter;
                            decryptNameTable(getterKey, (short) (getterKey << 1), (short) encodedData[59], decodedGetter = new Object[1]);
                            code = (Integer) valueClass.getMethod((String) decodedGetter[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This break leaves the filling loop and so the decode block; the
                            // interpreter never runs when any element fails to convert.
                            break;
                        }
                        codes[slot] = code;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        // Negative results from vmState.run are handled here as control steps, and
                        // any other result just moves on to the next code. The loop ends only at
                        // case -5 or when an exception escapes. An empty codes array, or one that
                        // never reaches -5, therefore ends with ArrayIndexOutOfBoundsException.
                        switch (vmState.run(codes[pc++])) {
                            case -15:
                                pc = 1;
                                continue;
                            case -14:
                                pc = 26;
                                continue;
                            case -13:
                                {
                                    vmState.run(14);
                                    // This jump is taken only when run(14) leaves value at 0;
                                    // otherwise execution continues at the next code.
                                    if (vmState.value == 0) {
                                        pc = 25;
                                    }
                                    continue;
                                }
                            case -12:
                                {
                                    vmState.mode = 1;
                                    vmState.run(7);
                                    vmState.run(8);
                                    // lastValue and savedValue are static, so what -12 and -7
                                    // store survives into later calls. There, -6 and -11 hand it
                                    // back to the interpreter through mode.
                                    lastValue = vmState.value;
                                    continue;
                                }
                            case -11:
                                {
                                    vmState.mode = savedValue;
                                    vmState.run(1);
                                    continue;
                                }
                            case -10:
                                pc = 6;
                                continue;
                            case -9:
                                pc = 16;
                                continue;
                            case -8:
                                {
                                    vmState.run(10);
                                    // This jump is taken only when run(10) leaves value at 0;
                                    // otherwise execution continues at the next code.
                                    if (vmState.value == 0) {
                                        pc = 15;
                                    }
                                    continue;
                                }
                            case -7:
                                {
                                    vmState.mode = 1;
                                    vmState.run(7);
                                    vmState.run(8);
                                    savedValue = vmState.value;
                                    continue;
                                }
                            case -6:
                                {
                                    vmState.mode = lastValue;
                                    vmState.run(1);
                                    continue;
                                }
                            case -5:
                                {
                                    vmState.run(5);
                                    // This is the only normal exit; any nonzero value left by
                                    // run(5) counts as true.
                                    return vmState.value != 0;
                                }
                            case -4:
                                pc = 17;
                                continue;
                            case -3:
                                pc = 8;
                                continue;
                            case -2:
                                {
                                    // The initialized flag reaches the interpreter as mode, 1 or
                                    // 0, before run(1).
                                    vmState.mode = initialized ? 1 : 0;
                                    vmState.run(1);
                                    continue;
                                }
                            case -1:
                                pc = 3;
                                continue;
                            default:
                                continue;
                        }
                    }
                }
            }
            // Method.invoke wraps anything the called method throws in InvocationTargetException,
            // so the cause is rethrown to expose the underlying error. Reflective failures with no
            // cause are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, is passed to rethrow. The throw keyword lets the
            // method end without a return value.
            throw rethrow(undeclared);
        }
    }

    private static String resolveName() {
        Object[] arguments = new Object[0];
        int firstSeed = CallSeed.next();
        int secondSeed = CallSeed.next();
        // Java evaluates arguments left to right, so CallSeed.next() is drawn four times in a
        // fixed order: firstSeed, secondSeed, then the first and fifth arguments. Reordering these
        // lines changes which value lands in which parameter. The constant products are int
        // arithmetic and wrap on overflow.
        return (String) dispatchCall(CallSeed.next(), -191781603 * -1083413741, secondSeed, 191781603 * -54289548, CallSeed.next(), arguments, firstSeed);
    }

    @NativeRegistry.NativeBinding(id = 331891646L)
    private static native void am(String first, String second, int mode, boolean flag) throws Throwable;

    @NativeRegistry.NativeBinding(id = 559139395L)
    private static native void al();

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

    @NativeRegistry.NativeBinding(id = 986922517L)
    static native void o(Object target, long time, int value, boolean flag);

    @NativeRegistry.NativeBinding(id = 936399077L)
    static native void m(Object target, int value, boolean flag);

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

    @NativeRegistry.NativeBinding(id = 237212339L)
    public static native String ag(String text);

    @NativeRegistry.NativeBinding(id = 416258730L)
    public static native void af();

    @NativeRegistry.NativeBinding(id = 570836556L)
    public static native String ad(String text);

    @NativeRegistry.NativeBinding(id = 306581709L)
    public static native String ae(Object target, int value);

    // Decodes a program and runs it on the bytecode interpreter; thrown errors inside
    // the guarded range are handed back to the interpreter.
    public static synchronized boolean checkEnabled() {
        try {
            VmState vmState = new VmState();
            Object[] decodedProgram;
            // Unlike runCheck, the program here is decoded with the fixed values 364 and 92 rather
            // than with values read from encodedData.
            decryptNameTable((byte) encodedData[46], (short) 364, (short) 92, decodedProgram = new Object[1]);
            String program = (String) decodedProgram[0];
            byte argumentKey = (byte) encodedData[5];
            Object[] decodedArgument;
            decryptNameTable(argumentKey, (short) (argumentKey | 0x51), (short) encodedData[5], decodedArgument = new Object[1]);
            String argument = (String) decodedArgument[0];
            Throwable failure;
            decode: {
                Object[] elements;
                try {
                    Object[] callArguments = {argument};
                    Object[] decodedOwner;
                    decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedOwner = new Object[1]);
                    Class ownerClass = Class.forName((String) decodedOwner[0]);
                    Object[] decodedMethod;
                    decryptNameTable((byte) (encodedData[330] + 1), (short) 96, (short) encodedData[45], decodedMethod = new Object[1]);
                    String methodName = (String) decodedMethod[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] decodedParameter;
                    decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedParameter = new Object[1]);
                    parameterTypes[0] = Class.forName((String) decodedParameter[0]);
                    elements = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(program, callArguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] parts = elements;
                int[] codes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object part = parts[index];
                        int code;
                        try {
                            Object[] convertArguments = {part};
                            Object[] decodedConverter;
                            decryptNameTable((byte) encodedData[2902], (short) 100, (short) encodedData[38], decodedConverter = new Object[1]);
                            Class converterClass = Class.forName((String) decodedConverter[0]);
                            Object[] decodedConvertName;
                            decryptNameTable((byte) (encodedData[3452] - 1), (short) 116, (short) encodedData[6], decodedConvertName = new Object[1]);
                            String convertName = (String) decodedConvertName[0];
                            Class[] convertTypes = new Class[1];
                            Object[] decodedConvertType;
                            decryptNameTable((byte) encodedData[2902], (short) 81, (short) encodedData[2], decodedConvertType = new Object[1]);
                            convertTypes[0] = Class.forName((String) decodedConvertType[0]);
                            Object converted = converterClass.getMethod(convertName, convertTypes).invoke(null, convertArguments);
                            Object[] decodedValueClass;
                            decryptNameTable((byte) encodedData[2902], (short) 100, (short) encodedData[38], decodedValueClass = new Object[1]);
                            Class valueClass = Class.forName((String) decodedValueClass[0]);
                            byte getterKey = (byte) (PhoenixInterface.encodedSeed & 0x7f);
                            Object[] decodedGetter;
                            decryptNameTable(getterKey, (short) (getterKey << 1), (short) encodedData[59], decodedGetter = new Object[1]);
                            code = (Integer) valueClass.getMethod((String) decodedGetter[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[slot] = code;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        // The try sits inside the outer loop so that, after a handled throwable,
                        // execution resumes at the new pc instead of leaving the method.
                        try {
                            while (true) {
                                switch (vmState.run(codes[pc++])) {
                                    case -14:
                                        pc = 25;
                                        continue;
                                    case -13:
                                        {
                                            vmState.run(32);
                                            int target;
                                            // Only a value of 16 jumps to 1; 99 and every other
                                            // value go to 20.
                                            switch (vmState.value) {
                                                case 16:
                                                    target = 1;
                                                    break;
                                                case 99:
                                                    target = 20;
                                                    break;
                                                default:
                                                    target = 20;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -12:
                                        {
                                            vmState.mode = 1;
                                            vmState.run(7);
                                            vmState.run(25);
                                            // hashCode is called on vmState.reference, so a null
                                            // reference throws NullPointerException here and is
                                            // handled by the guarded-range check.
                                            vmState.mode = vmState.reference.hashCode();
                                            vmState.run(1);
                                            continue;
                                        }
                                    case -11:
                                        {
                                            vmState.run(26);
                                            // A reference that is not a Throwable fails the cast
                                            // with ClassCastException, and a null one makes the
                                            // throw raise NullPointerException. Either one still
                                            // goes through the guarded-range check below.
                                            throw (Throwable) vmState.reference;
                                        }
                                    case -10:
                                        pc = 26;
                                        continue;
                                    case -9:
                                        pc = 28;
                                        continue;
                                    case -8:
                                        {
                                            vmState.run(10);
                                            if (vmState.value == 0) {
                                                pc = 18;
                                            }
                                            continue;
                                        }
                                    case -7:
                                        {
                                            vmState.mode = 1;
                                            vmState.run(7);
                                            vmState.run(8);
                                            savedValue = vmState.value;
                                            continue;
                                        }
                                    case -6:
                                        {
                                            vmState.mode = lastValue;
                                            vmState.run(1);
                                            continue;
                                        }
                                    case -5:
                                        {
                                            // This is the only normal exit; any nonzero value left
                                            // by run(5) counts as true.
                                            vmState.run(5);
                                            return vmState.value != 0;
                                        }
                                    case -4:
                                        pc = 8;
                                        continue;
                                    case -3:
                                        pc = 6;
                                        continue;
                                    case -2:
                                        {
                                            // The enabled flag reaches the interpreter as mode, 1
                                            // or 0, before run(1).
                                            vmState.mode = enabled ? 1 : 0;
                                            vmState.run(1);
                                            continue;
                                        }
                                    case -1:
                                        pc = 3;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // The interpreter has already advanced pc past the instruction that
                            // threw, so pc is stepped back to that instruction's index. Only
                            // indexes 21 through 24 are guarded: a throwable from there resumes at
                            // 19, with the throwable stored in vmState.caught before run(40).
                            // Anything thrown elsewhere leaves the method, including an
                            // out-of-range codes index.
                            if (--pc >= 21 && pc < 25) {
                                pc = 19;
                                vmState.caught = thrown;
                                vmState.run(40);
                                continue;
                            }
                            throw thrown;
                        }
                    }
                }
            }
            // Method.invoke wraps anything the called method throws in InvocationTargetException,
            // so the cause is rethrown to expose the underlying error. Reflective failures with no
            // cause are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, is passed to rethrow. The throw keyword lets the
            // method end without a return value.
            throw rethrow(undeclared);
        }
    }

    private static int resolveCount() {
        Object[] arguments = new Object[0];
        // Java evaluates arguments left to right, so CallSeed.next() is drawn four times in a
        // fixed order: firstSeed, secondSeed, then the first and fifth arguments.
        int firstSeed = CallSeed.next();
        int secondSeed = CallSeed.next();
        // The second and fourth arguments are the same product with opposite sign, so even after
        // int wrapping they are exact negatives of each other. A null result from dispatchCall
        // passes the cast but throws NullPointerException at intValue.
        return ((Integer) dispatchCall(CallSeed.next(), -1094402341 * -1578259883, secondSeed, 1094402341 * -1578259883, CallSeed.next(), arguments, firstSeed))
                .intValue();
    }
}
