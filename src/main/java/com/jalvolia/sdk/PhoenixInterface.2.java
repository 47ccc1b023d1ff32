/*
 * Runs small programs on a bytecode interpreter whose codes come from decoded text. Each entry
 * point decodes a program string and helper names from its byte table, splits the program into
 * tokens through reflected calls, converts every token to an int, and then steps through the
 * codes. Negative step results are handled in Java as jumps, conditional branches, reflective
 * calls, platform and SDK calls, and pushes of constants, with values passing through operand and
 * result fields. initialize works with an Interpreter and stringTable2, while runCheck and
 * checkEnabled use a VmState and encodedData. The static savedValue, lastValue and enabled carry
 * values between runs, and all three entry points lock on the class, so those hand-offs never
 * interleave.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PhoenixInterface {
    /**
     * Read only by case -64 of initialize, which hands the string to the program as an object; if
     * it is null, the program receives null.
     */
    private static String cachedName;
    private static boolean initialized;
    /**
     * Written by case -88 of initialize, where any nonzero int counts as true, and read by case
     * -55 there and by case -2 of checkEnabled. Because it is static, a value set while initialize
     * runs still steers later checkEnabled calls.
     */
    private static boolean enabled;
    private static char separator;
    private static int[] lookupTable;
    /**
     * Shared by the three interpreter loops. initialize writes it in case -124 and reads it in
     * -118, runCheck writes it in -7 and reads it in -11, and checkEnabled writes it in -7 only.
     * Whichever loop wrote last supplies the value the next reader sees.
     */
    private static int savedValue;
    /**
     * Written by case -119 of initialize and case -12 of runCheck, and read by initialize's -123,
     * runCheck's -6 and checkEnabled's -6. checkEnabled only reads it, so there it always holds a
     * value left behind by an earlier call.
     */
    private static int lastValue;
    private static int counter;
    private static int flags;
    /**
     * initialize decodes every class, method and field name it needs from this table, and reads
     * the key bytes and lengths from it as well. Indexes reach 21845, so the table must hold at
     * least 21846 bytes; a shorter one throws ArrayIndexOutOfBoundsException in whichever step
     * reads past its end.
     */
    private static final byte[] stringTable2;
    /**
     * Masked with 0x77 or 0x7f to build decode keys, and or-ed into decode lengths. 0x77 clears
     * bits 3 and 7, so those keys fall in 0..119, and 0x7f keeps them in 0..127. In both cases the
     * byte cast never yields a negative key.
     */
    private static final int mask;
    /**
     * Its length goes into decodeName through a byte cast in cases -37, -32 and -2, so a length
     * above 127 wraps negative there: 200 becomes -56.
     */
    private static final byte[] encodedNames;

    /**
     * Result maps an int onto these constants by position, so their order is part of the encoding:
     * 0 is ERROR, 1 is FAILED and 2 is SUCCESS. Reordering the constants or inserting new ones
     * changes what every stored index means.
     */
    enum ResultCode {
        ERROR,
        FAILED,
        SUCCESS
    }

    static final class Result {
        final ResultCode code;
        final boolean recoverable;
        final String message;

        Result(int index, boolean recoverable, String text) {
            // values() returns a fresh copy of the constants on each call. An index outside 0..2,
            // negative ones included, throws ArrayIndexOutOfBoundsException before any field is
            // set.
            code = ResultCode.values()[index];
            this.recoverable = recoverable;
            message = text;
        }
    }

    enum EventType {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    enum SessionStatus {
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

    // Decodes the embedded program into opcodes and runs them on the interpreter.
    public static synchronized boolean initialize(@NonNull Context context, StatusListener listener) throws InitException {
        // Every Throwable from here down, checked or not, reaches the final catch and is replaced
        // by whatever rethrow returns. runCheck and checkEnabled end with the same wrapping.
        try {
            // The listener goes only into the Interpreter here. Cases -105 and -97 later take a
            // StatusListener back from the program as an object argument and call onMessage or
            // onError on it.
            Interpreter interpreter = new Interpreter(context, listener);
            Object[] programOut;
            // The program text comes from stringTable2 with a key byte from index 46 and the fixed
            // values 744 and 2079. Like every decoded string in this class, decode hands its
            // result back through a one-slot Object array.
            decode((byte) stringTable2[46], (short) 744, (short) 2079, programOut = new Object[1]);
            String program = (String) programOut[0];
            byte key = (byte) stringTable2[5];
            Object[] delimiterOut;
            // The key feeds both the second and the third argument. The or with 0x51 runs after
            // sign extension, so a key of 2 gives 83, while a key of -2 gives -1 because every
            // high bit is already set.
            decode(key, (short) (key | 0x51), (short) stringTable2[5], delimiterOut = new Object[1]);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            // break parse jumps past the rest of this block to the failure handling after it, so
            // neither the token loop nor the interpreter runs once tokenizing fails.
            parse: {
                Object[] tokens;
                try {
                    Object[] args = {delimiter};
                    Object[] classOut;
                    // These three decode arguments recur for the parameter type just below and for
                    // the declaring class in cases -114, -110 and -12, so all of them work with
                    // the same decoded class name.
                    decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                    Class targetClass = Class.forName((String) classOut[0]);
                    Object[] nameOut;
                    decode((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], nameOut = new Object[1]);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut;
                    decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // getMethod sees only public methods, so the decoded name must match a public
                    // method whose single parameter has exactly the decoded type. The program
                    // string is the receiver and the decoded delimiter is the argument. A result
                    // that is not an Object[] fails the cast inside this try and becomes the
                    // failure.
                    tokens = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(program, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                Object[] parts = tokens;
                // code gets one int per token, and its length bounds pc. Fetching past the end
                // throws ArrayIndexOutOfBoundsException from code[pc++] inside the guarded try.
                // That exception resumes the program only if pc lands in a guarded range and the
                // exception has that range's type.
                int[] code = new int[parts.length];
                int index = 0;
                // While index is below the token count, this loop converts one token per pass.
                // Once every token is converted, it falls into the interpreter loop below and
                // never returns to the conversion branch.
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object token = parts[index];
                        int intValue;
                        try {
                            Object[] args = {token};
                            Object[] classOut;
                            // The conversion class and its method are decoded again for every
                            // token. The method is invoked with a null receiver and the token as
                            // its only argument, so it must be a public static method taking the
                            // decoded parameter type.
                            decode((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classOut = new Object[1]);
                            Class numberClass = Class.forName((String) classOut[0]);
                            Object[] nameOut;
                            decode((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], nameOut = new Object[1]);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut;
                            decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            Object number = numberClass.getMethod(methodName, paramTypes).invoke(null, args);
                            Object[] valueClassOut;
                            // The getter's class is decoded with the same arguments as the
                            // converter class above, so the getter is looked up on the converter's
                            // own class and called on what the converter returned.
                            decode((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            // For example, a mask of 0xE4 gives a nameKey of 0x64, which is 100,
                            // and a shifted length argument of 200.
                            byte nameKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] valueNameOut;
                            decode(nameKey, (short) (nameKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                            // The getter is found by name with no parameter types. Its Integer
                            // result is unboxed, so a null return throws NullPointerException,
                            // which this catch keeps as the failure.
                            intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(number, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Tokens after the failing one are never converted and the interpreter
                            // never starts. Control goes straight to the failure handling at the
                            // end of the parse block.
                            break;
                        }
                        // Slots fill in token order. On a failure the partly filled array is never
                        // used.
                        code[slot] = intValue;
                        index++;
                        continue;
                    }
                    // code[pc++] advances pc before step runs, so every case below already sees pc
                    // at the following code. A bare jump overwrites pc, a conditional jump
                    // overwrites it only when its test result is 0, and every other case lets
                    // execution continue in order.
                    int pc = 0;
                    while (true) {
                        // The try sits inside this loop. After the catch picks a handler index,
                        // the loop re-enters the try at that index instead of leaving the method.
                        try {
                            while (true) {
                                // A negative result selects one of the Java actions below. Any
                                // result without a case, non-negative ones included, moves on to
                                // the next code.
                                switch (interpreter.step(code[pc++])) {
                                    // Bare jumps such as this one only reset pc. Their targets
                                    // must stay below code.length, or the next fetch throws and is
                                    // routed like any other exception.
                                    case -145:
                                        pc = 549;
                                        continue;
                                    // The selector from step(32) picks the target: 1 goes to 272,
                                    // while 0 and every other value go to 270.
                                    case -144:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 0:
                                                    next = 270;
                                                    break;
                                                case 1:
                                                    next = 272;
                                                    break;
                                                default:
                                                    next = 270;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -143:
                                        pc = 544;
                                        continue;
                                    // Only 41 branches to 120 here; 4 shares the default target
                                    // 504.
                                    case -142:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 4:
                                                    next = 504;
                                                    break;
                                                case 41:
                                                    next = 120;
                                                    break;
                                                default:
                                                    next = 504;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -141:
                                        pc = 539;
                                        continue;
                                    // Only 11 reaches 168; 59 and every other value go to 241.
                                    case -140:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 11:
                                                    next = 168;
                                                    break;
                                                case 59:
                                                    next = 241;
                                                    break;
                                                default:
                                                    next = 241;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -139:
                                        pc = 466;
                                        continue;
                                    case -138:
                                        pc = 538;
                                        continue;
                                    // step(14) is a test: a result of 0 jumps to 537, and any
                                    // other result leaves pc at the next code. Cases -134, -131,
                                    // -128, -125, -120, -93, -56, -50, -46, -41, -23 and -4 have
                                    // the same shape with their own test step and target. Several
                                    // of these targets sit exactly one below the target of a
                                    // neighbouring bare jump, such as 537 here against 538 for
                                    // -138.
                                    case -137:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 537;
                                            }
                                            continue;
                                        }
                                    case -136:
                                        pc = 470;
                                        continue;
                                    case -135:
                                        pc = 525;
                                        continue;
                                    case -134:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 524;
                                            }
                                            continue;
                                        }
                                    case -133:
                                        pc = 44;
                                        continue;
                                    case -132:
                                        pc = 514;
                                        continue;
                                    case -131:
                                        {
                                            interpreter.step(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 513;
                                            }
                                            continue;
                                        }
                                    case -130:
                                        pc = 9;
                                        continue;
                                    case -129:
                                        pc = 503;
                                        continue;
                                    case -128:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 502;
                                            }
                                            continue;
                                        }
                                    case -127:
                                        pc = 258;
                                        continue;
                                    case -126:
                                        pc = 491;
                                        continue;
                                    case -125:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 490;
                                            }
                                            continue;
                                        }
                                    // Argument cases all begin the same way. intOperand is set to
                                    // the number of values read afterwards, here 1, and step(7) is
                                    // called before step(8) yields each int or step(25) yields
                                    // each object. -124 keeps its int in savedValue for -118 of
                                    // this call or a later one.
                                    case -124:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            savedValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -123:
                                        {
                                            // Int results go back to the program by setting
                                            // intOperand and calling step(1). Here the value is
                                            // lastValue as last written, whether by -119 here or
                                            // by -12 in runCheck.
                                            interpreter.intOperand = PhoenixInterface.lastValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -122:
                                        pc = 464;
                                        continue;
                                    case -121:
                                        pc = 481;
                                        continue;
                                    case -120:
                                        {
                                            interpreter.step(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 480;
                                            }
                                            continue;
                                        }
                                    // Stores one int argument in lastValue, where -123 here or -6
                                    // in runCheck and checkEnabled can read it.
                                    case -119:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            PhoenixInterface.lastValue = interpreter.intResult;
                                            continue;
                                        }
                                    // Returns savedValue, which -7 of runCheck or checkEnabled may
                                    // have overwritten since -124 stored it.
                                    case -118:
                                        {
                                            interpreter.intOperand = savedValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -117:
                                        pc = 253;
                                        continue;
                                    case -116:
                                        pc = 1;
                                        continue;
                                    case -115:
                                        pc = 473;
                                        continue;
                                    // Reads a receiver object and then an int, calls a public
                                    // method taking one int on the class decoded as at the top of
                                    // the method, and pushes the result. Object results go back by
                                    // setting objectOperand and calling step(24). invoke boxes the
                                    // int argument and any primitive return value.
                                    case -114:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(8);
                                            int position = interpreter.intResult;
                                            Object result;
                                            try {
                                                Object[] args = {position};
                                                Object[] classOut;
                                                // The class and method names are decoded again on
                                                // every execution of this case, as in every
                                                // reflective case.
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (stringTable2[330] + 1), (short) 3496, (short) stringTable2[76],
                                                        nameOut = new Object[1]);
                                                // Passing int.class matches only a method declared
                                                // with a primitive int parameter, not one taking
                                                // Integer.
                                                result = targetClass.getMethod((String) nameOut[0], int.class).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                // Method.invoke wraps whatever the called method
                                                // throws in InvocationTargetException. Rethrowing
                                                // the cause lets the handler at the bottom test the
                                                // real exception type against its guarded ranges
                                                // rather than the wrapper. Reflective errors without
                                                // a cause are thrown unchanged. Every reflective
                                                // case below repeats this pattern.
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // -113, -112, -111 and -27 each push one fixed int constant
                                    // through step(1) and read nothing.
                                    case -113:
                                        {
                                            interpreter.intOperand = 1538161252;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -112:
                                        {
                                            interpreter.intOperand = 977776963;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -111:
                                        {
                                            interpreter.intOperand = 1719145897;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Reads the receiver first and then one argument object. The
                                    // declaring class and the parameter type come from identical
                                    // decode arguments, so the method takes a value of the same
                                    // decoded class as its receiver.
                                    case -110:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object argument = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] args = {argument};
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) stringTable2[3257], (short) 3491, (short) stringTable2[35], nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                result = targetClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // -109, -83, -69 and -14 each push a new empty int array;
                                    // -108, -100 and -10 push an empty string.
                                    case -109:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -108:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads two ints in order and places them in args by position.
                                    // The null receiver means the method must be static, and its
                                    // Integer result is unboxed and pushed. -36 uses the same
                                    // class decode with a method that takes one int.
                                    case -107:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int first = interpreter.intResult;
                                            interpreter.step(8);
                                            int second = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3075, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) stringTable2[21845], (short) 3477, (short) stringTable2[25], nameOut = new Object[1]);
                                                // The static method must declare two primitive int
                                                // parameters; invoke unboxes the two Integers in
                                                // args back to int.
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class, int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // The narrowing cast keeps the low 16 bits of the int, so
                                    // 65601 becomes 65, which is 'A'. The static method's
                                    // Character result is unboxed and widened back to int for
                                    // step(1).
                                    case -106:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            char character = (char) interpreter.intResult;
                                            char charValue;
                                            try {
                                                Object[] args = {character};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3441, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3469, (short) stringTable2[76], nameOut = new Object[1]);
                                                charValue = (Character) targetClass.getMethod((String) nameOut[0], char.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = charValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Reads a StatusListener and then a String, in that order, and
                                    // calls onMessage. An object that is not a StatusListener
                                    // fails the cast with ClassCastException, which the handler
                                    // routes like any other throwable.
                                    case -105:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            StatusListener receiver = (StatusListener) interpreter.objectResult;
                                            interpreter.step(25);
                                            receiver.onMessage((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // Calls a public no-argument method on the receiver. Its class
                                    // is decoded with the same arguments as in case -91 and as the
                                    // fallback type the handler at the bottom tests.
                                    case -104:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3432, (short) stringTable2[4], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // -103 and -96 push StatusListener.ErrorCode constants; -97
                                    // takes such a value back and passes it to onError.
                                    case -103:
                                        {
                                            interpreter.objectOperand = StatusListener.ErrorCode.UNKNOWN_EXCEPTION;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // The object must be a Throwable, or the cast throws
                                    // ClassCastException before ErrorLogger.log runs.
                                    case -102:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            ErrorLogger.log((Throwable) interpreter.objectResult);
                                            continue;
                                        }
                                    // The object must be a String, or null, for the cast to pass
                                    // before Diagnostics.record receives it.
                                    case -101:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Diagnostics.record((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -100:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // -99, -98, -84, -70, -34 and -8 share one class decode and
                                    // differ only in the decoded method name. Each calls a public
                                    // static no-argument method and pushes its Integer result, so
                                    // a null return throws NullPointerException at the unboxing.
                                    case -99:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3417, (short) stringTable2[2], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -98:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3407, (short) stringTable2[7], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Reads the listener first and then the error code. Both are
                                    // cast, so objects of other types throw ClassCastException
                                    // before onError is called.
                                    case -97:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            StatusListener receiver = (StatusListener) interpreter.objectResult;
                                            interpreter.step(25);
                                            receiver.onError((StatusListener.ErrorCode) interpreter.objectResult);
                                            continue;
                                        }
                                    case -96:
                                        {
                                            interpreter.objectOperand = StatusListener.ErrorCode.INVALID_PROGUARD_RULES;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -95:
                                        pc = 345;
                                        continue;
                                    case -94:
                                        pc = 328;
                                        continue;
                                    case -93:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 327;
                                            }
                                            continue;
                                        }
                                    // isInstance returns false for null, so a null object pushes 0
                                    // rather than throwing. The class name is decoded outside any
                                    // local try, so a decoding or lookup failure goes straight to
                                    // the handler.
                                    case -92:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object[] classOut;
                                            decode((byte) stringTable2[2902], (short) 3376, (short) stringTable2[2859], classOut = new Object[1]);
                                            interpreter.intOperand = Class.forName((String) classOut[0]).isInstance(receiver) ? 1 : 0;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Uses the same receiver class as -104 with a different
                                    // decoded method name, and pushes the result as an object.
                                    case -91:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3369, (short) stringTable2[59], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -90:
                                        pc = 455;
                                        continue;
                                    // -89 and -60 call SessionController.prepare and finish with
                                    // no operands and push nothing, so the program alone decides
                                    // whether they run and in which order.
                                    case -89:
                                        SessionController.prepare();
                                        continue;
                                    // Any nonzero int sets enabled to true; 0 sets it to false.
                                    case -88:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            enabled = interpreter.intResult != 0;
                                            continue;
                                        }
                                    // The int argument goes to setFlags unchanged and nothing is
                                    // pushed back.
                                    case -87:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            setFlags(interpreter.intResult);
                                            continue;
                                        }
                                    // The argument must be a Context, or null, for the cast to
                                    // pass before loadScript runs. -61 passes its argument to
                                    // execute the same way.
                                    case -86:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            loadScript((Context) interpreter.objectResult);
                                            continue;
                                        }
                                    // -85, -82, -80, -77, -75, -73, -71 and -68 each read one
                                    // String and hand it unchanged to a single static method of
                                    // this class, without pushing a result.
                                    case -85:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            runAssetScript((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -84:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3335, (short) stringTable2[38], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -83:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -82:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            applyRange((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // toString is called on the object directly, so a null
                                    // argument throws NullPointerException, which goes to the
                                    // handler.
                                    case -81:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult.toString();
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -80:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            aC((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // Calls a public no-argument method on the receiver. -78 calls
                                    // one on the same decoded class with a null receiver, so the
                                    // method that -78 names must be static.
                                    case -79:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3301, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                // The or runs in int and the short cast keeps the
                                                // low 16 bits, so a mask of 5 gives 0xc45, which is
                                                // 3141.
                                                decode((byte) -stringTable2[3256], (short) (PhoenixInterface.mask | 0xc40), (short) stringTable2[7],
                                                        nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -78:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3301, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3316, (short) stringTable2[4], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -77:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            applyLimit((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // Calls a public no-argument method on the receiver and pushes
                                    // whatever it returns, null included.
                                    case -76:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3266, (short) stringTable2[313],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3288, (short) stringTable2[19], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -75:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            forwardRange((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // getField finds only public fields, inherited ones included,
                                    // and get(null) needs a static field; an instance field throws
                                    // NullPointerException here. -72 reads a second static field
                                    // the same way.
                                    case -74:
                                        {
                                            Object[] classOut;
                                            decode((byte) (PhoenixInterface.mask & 0x77), (short) 3237, (short) stringTable2[299],
                                                    classOut = new Object[1]);
                                            Class targetClass = Class.forName((String) classOut[0]);
                                            Object[] nameOut;
                                            decode((byte) stringTable2[95], (short) 3260, (short) stringTable2[6], nameOut = new Object[1]);
                                            interpreter.objectOperand = targetClass.getField((String) nameOut[0]).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -73:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            removeOverlay((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -72:
                                        {
                                            Object[] classOut;
                                            decode((byte) (PhoenixInterface.mask & 0x77), (short) 3218, (short) stringTable2[2],
                                                    classOut = new Object[1]);
                                            Class targetClass = Class.forName((String) classOut[0]);
                                            // nameKey comes from the table and is sign-extended
                                            // before the or. A key of 3 gives 0xc83, which is
                                            // 3203, while any negative key leaves the result
                                            // negative.
                                            byte nameKey = (byte) stringTable2[3476];
                                            Object[] nameOut;
                                            decode(nameKey, (short) (nameKey | 0xc80), (short) stringTable2[45], nameOut = new Object[1]);
                                            interpreter.objectOperand = targetClass.getField((String) nameOut[0]).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -71:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            parseFlags((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -70:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3196, (short) stringTable2[313], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -69:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -68:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            aB((String) interpreter.objectResult);
                                            continue;
                                        }
                                    // Reads a Context and then an int. Any nonzero int becomes
                                    // true for DeviceInfo.collect, whose result is pushed as an
                                    // object.
                                    case -67:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Context appContext = (Context) interpreter.objectResult;
                                            interpreter.step(8);
                                            interpreter.objectOperand = DeviceInfo.collect(appContext, interpreter.intResult != 0);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads two Strings, then an int level and an int flag, in
                                    // that fixed order; the flag becomes true for any nonzero
                                    // value. Swapping the reads would swap the arguments
                                    // reportEvent receives.
                                    case -66:
                                        {
                                            interpreter.intOperand = 4;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            String first = (String) interpreter.objectResult;
                                            interpreter.step(25);
                                            String second = (String) interpreter.objectResult;
                                            interpreter.step(8);
                                            int level = interpreter.intResult;
                                            interpreter.step(8);
                                            reportEvent(first, second, level, interpreter.intResult != 0);
                                            continue;
                                        }
                                    // Repeats resolveCount's dispatch call but draws the four
                                    // values from Counter instead of CallSeed, in the same order.
                                    // The result must be a non-null Integer.
                                    case -65:
                                        {
                                            Object[] args = new Object[0];
                                            int firstTick = Counter.next();
                                            int secondTick = Counter.next();
                                            interpreter.intOperand = ((Integer) dispatch(Counter.next(), -1094402341 * -1578259883, secondTick,
                                                    1094402341 * -1578259883, Counter.next(), args, firstTick)).intValue();
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -64:
                                        {
                                            interpreter.objectOperand = cachedName;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -63:
                                        {
                                            Object[] args = new Object[0];
                                            int firstTick = Counter.next();
                                            int secondTick = Counter.next();
                                            // Repeats resolveName's call with Counter as the
                                            // source. Here the second and fourth arguments use
                                            // different multipliers, so unlike those in -65 they
                                            // are not negatives of each other. A result that is
                                            // not a String throws ClassCastException.
                                            interpreter.objectOperand = (String) dispatch(Counter.next(), -191781603 * -1083413741, secondTick,
                                                    191781603 * -54289548, Counter.next(), args, firstTick);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // finishInit runs with no operands and pushes nothing.
                                    case -62:
                                        finishInit();
                                        continue;
                                    // The argument must be a Context, or null, for the cast to
                                    // pass before execute runs.
                                    case -61:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            execute((Context) interpreter.objectResult);
                                            continue;
                                        }
                                    case -60:
                                        SessionController.finish();
                                        continue;
                                    // This is the only normal exit. step(5) leaves the program's
                                    // verdict in intResult, and any nonzero value returns true.
                                    case -59:
                                        {
                                            interpreter.step(5);
                                            return interpreter.intResult != 0;
                                        }
                                    case -58:
                                        pc = 550;
                                        continue;
                                    case -57:
                                        pc = 552;
                                        continue;
                                    case -56:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 269;
                                            }
                                            continue;
                                        }
                                    // Pushes enabled as 1 or 0, the same encoding that -88 reads
                                    // back from an int.
                                    case -55:
                                        {
                                            interpreter.intOperand = enabled ? 1 : 0;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Creates an object through the decoded class's no-argument
                                    // constructor. getDeclaredConstructor also finds non-public
                                    // constructors, but newInstance on one this class cannot
                                    // access throws IllegalAccessException, which has no cause and
                                    // is rethrown unchanged. -45 and -39 do the same for other
                                    // classes.
                                    case -54:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3167, (short) stringTable2[2953], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -53:
                                        pc = 529;
                                        continue;
                                    // Reads a receiver and one argument, calls a public method
                                    // returning Boolean and turns the result into 1 or 0; a null
                                    // Boolean would throw NullPointerException at booleanValue.
                                    // The parameter type shares its decode arguments with -19's
                                    // component type and -20's first parameter.
                                    case -52:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object argument = interpreter.objectResult;
                                            int booleanValue;
                                            try {
                                                Object[] args = {argument};
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3152, (short) stringTable2[19], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3165, (short) stringTable2[100],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                booleanValue = ((Boolean) targetClass.getMethod(methodName, paramTypes).invoke(receiver, args))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = booleanValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -51:
                                        pc = 482;
                                        continue;
                                    case -50:
                                        {
                                            interpreter.step(153);
                                            if (interpreter.intResult == 0) {
                                                pc = 257;
                                            }
                                            continue;
                                        }
                                    case -49:
                                        pc = 515;
                                        continue;
                                    case -48:
                                        pc = 264;
                                        continue;
                                    case -47:
                                        pc = 251;
                                        continue;
                                    case -46:
                                        {
                                            interpreter.step(149);
                                            if (interpreter.intResult == 0) {
                                                pc = 250;
                                            }
                                            continue;
                                        }
                                    case -45:
                                        {
                                            Object result;
                                            try {
                                                byte nameKey = (byte) stringTable2[2902];
                                                Object[] classOut;
                                                // The length argument is nameKey or-ed with 0xc00,
                                                // so a key of 1 gives 3073, and a negative key stays
                                                // negative after sign extension.
                                                decode(nameKey, (short) (nameKey | 0xc00), (short) stringTable2[29], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -44:
                                        pc = 266;
                                        continue;
                                    case -43:
                                        pc = 540;
                                        continue;
                                    case -42:
                                        pc = 542;
                                        continue;
                                    case -41:
                                        {
                                            interpreter.step(120);
                                            if (interpreter.intResult == 0) {
                                                pc = 167;
                                            }
                                            continue;
                                        }
                                    // step(26) supplies the object to throw. A non-Throwable fails
                                    // the cast, and null makes the throw raise
                                    // NullPointerException; whichever is thrown is then routed by
                                    // the handler below. For example, a PhoenixException thrown
                                    // from a code at index 300 resumes at 323.
                                    case -40:
                                        {
                                            interpreter.step(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -39:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3109, (short) stringTable2[2860], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -38:
                                        pc = 460;
                                        continue;
                                    // Reads one long through step(113) and stores it, boxed, in
                                    // the static member found under key 1835436013. -2 reads that
                                    // member back with getLong, so the pair carry a long from one
                                    // step to a later one. FieldCache.get is tried first, and the
                                    // lookup values are computed and FieldCache.resolve called
                                    // only when it returns null.
                                    case -37:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(113);
                                            Long value = interpreter.longResult;
                                            Object field = FieldCache.get(1835436013);
                                            if (field == null) {
                                                // offset, keyChar and length come from platform
                                                // calls combined with fixed numbers, and the char
                                                // cast wraps into 0..65535. Cases -33, -32, -26 and
                                                // -2 build their lookups the same way.
                                                int offset = 612 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                char keyChar = (char) (35630
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                                int length = 24 + ExpandableListView.getPackedPositionChild(0L);
                                                byte seed = (byte) 0;
                                                Object[] nameOut;
                                                // decodeName gets 0 for its first two arguments and
                                                // the names table length as the third; -33 and -26
                                                // pass 2 instead of the length.
                                                decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                // The resolved member is cast to Field, while -32
                                                // passes a parameter type list and casts its result
                                                // to Method.
                                                field = FieldCache.resolve(offset, keyChar, length, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            ((Field) field).set(null, value);
                                            continue;
                                        }
                                    // Reads one int and passes it to a public static int method on
                                    // the class that -107 also uses; the Integer result is unboxed
                                    // and pushed.
                                    case -36:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int operand = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3075, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3103, (short) stringTable2[6], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // The long argument is boxed into args and must match a static
                                    // method with one primitive long parameter; the Integer result
                                    // goes back through step(1).
                                    case -35:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(113);
                                            long operand = interpreter.longResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3022, (short) stringTable2[113],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3054, (short) stringTable2[2909], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], long.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -34:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3000, (short) stringTable2[313], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // Reads an Object[] and stores it in the static member under
                                    // key 1833588971. -26 reads the same key back, so the array
                                    // survives between those steps. An object of another type
                                    // fails the cast first.
                                    case -33:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object[] values = (Object[]) interpreter.objectResult;
                                            Object field = FieldCache.get(1833588971);
                                            if (field == null) {
                                                int offset = 612 + View.getDefaultSize(0, 0);
                                                char keyChar = (char) (35630 + (ViewConfiguration.getEdgeSlop() >> 16));
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int length = 23 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1);
                                                byte seed = (byte) 0;
                                                byte seedCopy = (byte) seed;
                                                Object[] nameOut;
                                                decodeName(seed, seedCopy, (byte) (seedCopy + 2), nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            ((Field) field).set(null, values);
                                            continue;
                                        }
                                    // Reads three ints in order and calls a static method with
                                    // three int parameters, found under key 1645512393 through the
                                    // same FieldCache path the fields use but with a parameter
                                    // type list. The result is pushed as an object.
                                    case -32:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int first = interpreter.intResult;
                                            interpreter.step(8);
                                            int second = interpreter.intResult;
                                            interpreter.step(8);
                                            int third = interpreter.intResult;
                                            Object result;
                                            try {
                                                Object[] args = new Object[3];
                                                args[2] = third;
                                                args[1] = second;
                                                args[0] = first;
                                                Object method = FieldCache.get(1645512393);
                                                if (method == null) {
                                                    int offset = 611 - TextUtils.indexOf("", '0', 0, 0);
                                                    char keyChar = (char) (35630
                                                            + (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                    int length = 24 + (byte) KeyEvent.getModifierMetaStateMask();
                                                    byte seed = (byte) 0;
                                                    Object[] nameOut;
                                                    decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                    method = FieldCache.resolve(offset, keyChar, length, -2112182832, false, (String) nameOut[0],
                                                            new Class[]{int.class, int.class, int.class});
                                                }
                                                // invoke with a null receiver requires the resolved
                                                // method to be static.
                                                result = ((Method) method).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -31:
                                        pc = 155;
                                        continue;
                                    // Combines two fixed constants with the uptime through
                                    // multiplications, ors and complements, all in wrapping int
                                    // arithmetic, and pushes the result. The cast keeps only the
                                    // low 32 bits of elapsedRealtime, which turn negative after
                                    // about 24.8 days of uptime.
                                    case -30:
                                        {
                                            int first = 526832220;
                                            int second = 730372611;
                                            int now = (int) SystemClock.elapsedRealtime();
                                            interpreter.intOperand = -716 * first + 1435 * second + -1434 * (second | ~first)
                                                    + 717 * (~(~now | second) | ~(first | second) | ~(~first | ~second | now))
                                                    + 717 * (~(~first | ~second | ~now) | ~(first | second) | ~(second | now));
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // -29 and -21 read one object and push the same reference back
                                    // unchanged.
                                    case -29:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // The cast is the only check: null passes, and any other
                                    // object that is not an int[] throws ClassCastException, which
                                    // the handler routes.
                                    case -28:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = (int[]) interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -27:
                                        {
                                            interpreter.intOperand = 240760095;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -26:
                                        {
                                            // Reads the member that -33 writes under the same key,
                                            // resolving it here if FieldCache.get has nothing for
                                            // it, and pushes its value as an object.
                                            Object field = FieldCache.get(1833588971);
                                            if (field == null) {
                                                int offset = 612 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                char keyChar = (char) (35630 + (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                int length = 24 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                byte seed = (byte) 0;
                                                byte seedCopy = (byte) seed;
                                                Object[] nameOut;
                                                decodeName(seed, seedCopy, (byte) (seedCopy + 2), nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            interpreter.objectOperand = ((Field) field).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -25:
                                        pc = 545;
                                        continue;
                                    case -24:
                                        pc = 547;
                                        continue;
                                    case -23:
                                        {
                                            interpreter.step(60);
                                            if (interpreter.intResult == 0) {
                                                pc = 43;
                                            }
                                            continue;
                                        }
                                    // Calls a public no-argument method that returns a long. The
                                    // boxed Long is unboxed on assignment, so a null result throws
                                    // NullPointerException. Long results go back through
                                    // longOperand and step(21).
                                    case -22:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            long longValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 2977, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                // The method-name key is read from index 18897, near
                                                // the top of the range this method reads from the
                                                // table.
                                                decode((byte) stringTable2[18897], (short) 2992, (short) stringTable2[76], nameOut = new Object[1]);
                                                longValue = (Long) targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.longOperand = longValue;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -21:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads the receiver and then two arguments, in that order,
                                    // and calls a public two-parameter method whose types come
                                    // from two separate decodes; the result is pushed as an
                                    // object.
                                    case -20:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object first = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object second = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 2931, (short) stringTable2[299], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x7f), (short) 2954, (short) stringTable2[35],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[2];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                Object[] secondParamOut;
                                                decode((byte) -stringTable2[2843], (short) 2959, (short) stringTable2[29], secondParamOut = new Object[1]);
                                                paramTypes[1] = Class.forName((String) secondParamOut[0]);
                                                result = targetClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Builds an array of the decoded component class with the int
                                    // as its length. A negative length throws
                                    // NegativeArraySizeException, which the handler routes.
                                    case -19:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int length = interpreter.intResult;
                                            Object[] classOut;
                                            decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], classOut = new Object[1]);
                                            interpreter.objectOperand = Array.newInstance(Class.forName((String) classOut[0]), length);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads a Class, a method name and a Class[] of parameter
                                    // types, in that order. getDeclaredMethod finds methods
                                    // declared on that class itself, private ones included, but
                                    // not inherited ones, and throws NoSuchMethodException
                                    // otherwise.
                                    case -18:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Class owner = (Class) interpreter.objectResult;
                                            interpreter.step(25);
                                            String name = (String) interpreter.objectResult;
                                            interpreter.step(25);
                                            interpreter.objectOperand = owner.getDeclaredMethod(name, (Class[]) interpreter.objectResult);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Pushes a new Class[] of the given length with every slot
                                    // null; a negative length throws NegativeArraySizeException.
                                    case -17:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            interpreter.objectOperand = new Class[interpreter.intResult];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads an int array and then an int, and pushes the string
                                    // that decodeChars returns through its one-slot array.
                                    case -16:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            int[] chars = (int[]) interpreter.objectResult;
                                            interpreter.step(8);
                                            Object[] textOut;
                                            decodeChars(chars, interpreter.intResult, textOut = new Object[1]);
                                            interpreter.objectOperand = (String) textOut[0];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Reads one int and calls a public static method on a class
                                    // decoded with its own arguments, unlike the class that -36
                                    // and -107 share.
                                    case -15:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int operand = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2891, (short) stringTable2[2909],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 2912, (short) stringTable2[45], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -14:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // The program supplies the class name as a String. An unknown
                                    // name throws ClassNotFoundException and a null one
                                    // NullPointerException, and the handler routes both.
                                    case -13:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = Class.forName((String) interpreter.objectResult);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // The declaring class is decoded with the same arguments as at
                                    // the top of the method, and the result of the public
                                    // no-argument method is pushed.
                                    case -12:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x7f), (short) 359, (short) stringTable2[35],
                                                        nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // The first int is narrowed to a byte key, so 300 becomes 44.
                                    // An int offset and a String follow, and the result of
                                    // decodeWithKey is pushed.
                                    case -11:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            byte keyByte = (byte) interpreter.intResult;
                                            interpreter.step(8);
                                            int offset = interpreter.intResult;
                                            interpreter.step(25);
                                            Object[] textOut;
                                            decodeWithKey(keyByte, offset, (String) interpreter.objectResult, textOut = new Object[1]);
                                            interpreter.objectOperand = (String) textOut[0];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -10:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    // Calls a public static no-argument method on a class decoded
                                    // only here. Its length argument is the table byte or-ed with
                                    // 0xb06, so a byte of 1 gives 0xb07, which is 2823.
                                    case -9:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2870, (short) stringTable2[41],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                byte nameKey = (byte) stringTable2[21845];
                                                Object[] nameOut;
                                                decode(nameKey, (short) (nameKey | 0xb06), (short) stringTable2[45], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -8:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 2852, (short) stringTable2[29], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    // -7 and -3 push fixed long constants through longOperand and
                                    // step(21).
                                    case -7:
                                        {
                                            interpreter.longOperand = 1968L;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -6:
                                        pc = 120;
                                        continue;
                                    case -5:
                                        pc = 492;
                                        continue;
                                    case -4:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 8;
                                            }
                                            continue;
                                        }
                                    case -3:
                                        {
                                            interpreter.longOperand = -1L;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    // getLong needs a static field whose type widens to long;
                                    // anything else throws IllegalArgumentException, which the
                                    // handler routes.
                                    case -2:
                                        {
                                            Object field = FieldCache.get(1835436013);
                                            if (field == null) {
                                                int offset = 613 + ImageFormat.getBitsPerPixel(0);
                                                char keyChar = (char) (35630 + Gravity.getAbsoluteGravity(0, 0));
                                                int length = 71 - AndroidCharacter.getMirror('0');
                                                byte seed = (byte) 0;
                                                Object[] nameOut;
                                                decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            interpreter.longOperand = ((Field) field).getLong(null);
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -1:
                                        pc = 457;
                                        continue;
                                    // Any unlisted result, including every non-negative one, goes
                                    // on to the next code.
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // Routes exceptions raised inside guarded ranges to their handlers.
                            pc--;
                            // pc now indexes the code whose step threw. The ranges are half-open.
                            // An instance of the first decoded type thrown at 125 to 150 resumes
                            // at 153, a PhoenixException at 273 to 322 resumes at 323, and an
                            // instance of the fallback type in that same range resumes at 346;
                            // anything else leaves the method. Decoding or loading these type
                            // names can itself throw, and that also leaves the method.
                            Object[] classOut;
                            decode((byte) stringTable2[2902], (short) 3504, (short) stringTable2[29], classOut = new Object[1]);
                            // The tests run in order. A PhoenixException thrown at index 130 that
                            // is not an instance of the first type fails the first test, fails the
                            // second because 130 is below 273, and is rethrown by the third.
                            if (Class.forName((String) classOut[0]).isInstance(thrown) && pc >= 125 && pc < 151) {
                                pc = 153;
                            } else if (thrown instanceof PhoenixException && pc >= 273 && pc < 323) {
                                pc = 323;
                            } else {
                                Object[] fallbackOut;
                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], fallbackOut = new Object[1]);
                                // Because the PhoenixException test comes first, a
                                // PhoenixException that is also an instance of the fallback type
                                // resumes at 323, never at 346.
                                if (!Class.forName((String) fallbackOut[0]).isInstance(thrown) || pc < 273 || pc >= 323) {
                                    throw thrown;
                                }
                                pc = 346;
                            }
                            // The caught throwable goes to the program through objectOperand
                            // before step(40), and the outer loop then re-enters the try at the
                            // handler index.
                            interpreter.objectOperand = thrown;
                            interpreter.step(40);
                        }
                    }
                }
            }
            // Reached only after a tokenizing or conversion failure; the interpreter loop itself
            // ends only by returning at -59 or by throwing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // These need the missing interpreter and its tables.
    private static final byte[] encodedData;
    /**
     * Masked with 0x7f in runCheck and checkEnabled to form the getter key, the part that mask
     * plays for initialize.
     */
    private static final int encodedSeed;
    private static final byte[] firstKeyBytes;
    private static final int firstKeyShift;
    private static final byte[] secondKeyBytes;
    private static final int secondKeyShift;
    private static final byte[] thirdKeyBytes;
    private static final int thirdKeyShift;

    static {
        // Runs once, in this order, when the class is first initialized, before any static method
        // here can run. If one of these throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class throw NoClassDefFoundError.
        initLookup();
        initNames();
        initTable();
        loadTables();
        loadState();
    }

    // Decodes a program and runs it on the bytecode interpreter.
    private static synchronized boolean runCheck() {
        // Both interpreter entry points are static synchronized on the same class. Their reads and
        // writes of lastValue and savedValue therefore never interleave.
        try {
            // A new VmState per call means mode, value and reference start fresh each time; only
            // static fields such as savedValue, lastValue and initialized carry over between runs.
            VmState vmState = new VmState();
            // encodedData is indexed up to 3452 in this method, so it must hold at least 3453
            // bytes; a shorter array surfaces as an exception.
            byte programKey = (byte) encodedData[46];
            short programSeed = (short) encodedData[5];
            Object[] decodedProgram;
            // programSeed is used twice, as the second argument and, or-ed with 0x51, as the
            // third. initialize passes fixed values at this point instead.
            decryptNameTable(programKey, programSeed, (short) (programSeed | 0x51), decodedProgram = new Object[1]);
            String program = (String) decodedProgram[0];
            byte argumentKey = (byte) encodedData[5];
            Object[] decodedArgument;
            // The argument string is decoded exactly as in checkEnabled, from the same table
            // indexes.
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
                    // No handler wraps this loop, unlike those in initialize and checkEnabled, so
                    // any exception from run or from fetching codes leaves the method through the
                    // outer catch.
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
                            // The jump targets here differ from those checkEnabled gives the same
                            // labels: -14 goes to 26 here but to 25 there, and -10 goes to 6 here
                            // but to 26 there, so one code sequence behaves differently in each
                            // loop.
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
                            // savedValue may come from -7 here, from -7 in checkEnabled or from
                            // -124 in initialize, whichever ran last.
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
                            // Stores the int that step(8) yields after step(7), with mode set to
                            // 1, into savedValue.
                            case -7:
                                {
                                    vmState.mode = 1;
                                    vmState.run(7);
                                    vmState.run(8);
                                    savedValue = vmState.value;
                                    continue;
                                }
                            // lastValue may come from -12 here or from -119 in initialize.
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

    /**
     * A null result from dispatchCall passes the String cast and is returned as null; any other
     * object that is not a String throws ClassCastException.
     */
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
                    // The token list is built exactly as in runCheck; only the program text
                    // decoded above differs.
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
                                // Several case labels mean something different here than in
                                // runCheck. -13 branches on run(32) rather than testing run(14),
                                // -12 hashes a reference rather than storing lastValue, -11 throws
                                // rather than restoring savedValue, and -2 passes enabled instead
                                // of initialized.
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
                                    // Jumps to 18 only when run(10) leaves value at 0; otherwise
                                    // execution continues at the next code.
                                    case -8:
                                        {
                                            vmState.run(10);
                                            if (vmState.value == 0) {
                                                pc = 18;
                                            }
                                            continue;
                                        }
                                    // checkEnabled writes savedValue here but never reads it;
                                    // runCheck's -11 and initialize's -118 pick the value up on a
                                    // later call.
                                    case -7:
                                        {
                                            vmState.mode = 1;
                                            vmState.run(7);
                                            vmState.run(8);
                                            savedValue = vmState.value;
                                            continue;
                                        }
                                    // Hands the program lastValue as left by runCheck's -12 or
                                    // initialize's -119, since nothing in this method writes it.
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

    /**
     * A result from dispatchCall that is not an Integer throws ClassCastException at the cast,
     * before intValue is reached.
     */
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
