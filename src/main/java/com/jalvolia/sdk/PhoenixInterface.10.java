/*
 * Three static entry points each wrap their input in an Interpreter and build an int program from
 * a string returned by decryptNameTable, using a chain of reflective calls. They then walk that
 * program with an index k. Each value is passed to Interpreter.step, and negative return codes are
 * handled here as jumps, conditional branches, calls into Java code, throws or a final return. The
 * static fields savedValue and lastValue are shared by all three methods and keep their values
 * between calls. runBytecode and runScript send exceptions raised at certain program positions
 * back into the interpreter; all other failures leave through rethrowUnchecked.
 */
package com.jalvolia.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class PhoenixInterface {

    private static boolean initialized;
    private static int[] lookupTable;
    private static int savedValue;
    private static int lastValue;
    private static int counter;
    /**
     * Source of the byte and short keys passed to decryptNameTable; each call site reads fixed
     * indexes, so the array must be at least 3453 long for the largest index read here.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low seven bits (mask & 0x7f) are used, as the first key for the call that yields
     * the name of the no-argument Integer getter.
     */
    private static final int mask;

    enum ResultStatus {
        ERROR,
        FAILED,
        SUCCESS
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

    // Decodes the encoded opcode table into ints, then runs it on the interpreter.
    @NonNull
    static byte[][] runBytecode(@NonNull Context context, boolean flag) {
        try {
            // The boolean reaches the interpreter as 1 for true and 0 for false; the program below
            // reads it from there, not from this parameter.
            Interpreter interp = new Interpreter(context, flag ? 1 : 0);

            String encoded;
            String encodedArg;
            {
                // The first string holds the encoded program and the second is the single argument
                // for the method that turns it into an array. Among the three entry points only
                // the first string's keys differ, so each method gets its own program while
                // sharing the same argument.
                byte keyA = (byte) stringTable2[46];
                short keyB = (short) (keyA | 0x57ba);
                Object[] out1 = new Object[1];
                // decryptNameTable delivers its result in out1[0] rather than returning it, so
                // every call gets its own one-element array and reads slot 0 straight after.
                decryptNameTable(keyA, keyB, (short) (keyB & 0x166), out1);
                encoded = (String) out1[0];

                byte keyC = (byte) stringTable2[5];
                Object[] out2 = new Object[1];
                decryptNameTable(keyC, (short) (keyC | 0x51), (short) stringTable2[5], out2);
                encodedArg = (String) out2[0];
            }

            Object[] tableArray;
            // The class, the method name and the parameter type are all resolved by name at run
            // time. The method is then invoked on the encoded string with encodedArg as its only
            // argument. It must return an Object[], or the cast throws ClassCastException, which
            // then leaves the method through the outer catch.
            try {
                Object[] args1 = new Object[]{encodedArg};

                Object[] out = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out);
                Class cls1 = Class.forName((String) out[0]);

                out = new Object[1];
                decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], out);
                String methodName = (String) out[0];

                Class[] paramTypes = new Class[1];
                Object[] out2 = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out2);
                paramTypes[0] = Class.forName((String) out2[0]);

                Method m = cls1.getMethod(methodName, paramTypes);
                tableArray = (Object[]) m.invoke(encoded, args1);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Rethrowing getCause() lets the underlying exception surface, and an exception
                // whose cause is null is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // intArray always has the same length as tableArray. Each element goes through two
            // reflective steps: a static method that takes the element, then a no-argument method
            // on that result which must return an Integer. A null Integer would fail on unboxing
            // with NullPointerException.
            int[] intArray = new int[tableArray.length];
            int j = 0;
            while (j < tableArray.length) {
                try {
                    Object[] args2 = new Object[]{tableArray[j]};

                    Object[] out = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out);
                    Class cls1 = Class.forName((String) out[0]);

                    out = new Object[1];
                    decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], out);
                    String methodName1 = (String) out[0];

                    Class[] pt1 = new Class[1];
                    Object[] out2 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out2);
                    pt1[0] = Class.forName((String) out2[0]);

                    Method m1 = cls1.getMethod(methodName1, pt1);
                    // A null receiver works only because the resolved method is static; an
                    // instance method here would throw NullPointerException.
                    Object result1 = m1.invoke(null, args2);

                    Object[] out3 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out3);
                    Class cls2 = Class.forName((String) out3[0]);

                    byte keyD = (byte) (mask & 0x7f);
                    Object[] out4 = new Object[1];
                    decryptNameTable(keyD, (short) (keyD << 1), (short) stringTable2[59], out4);
                    String methodName2 = (String) out4[0];

                    Method m2 = cls2.getMethod(methodName2, null);
                    // Unboxing needs the getter to return a non-null Integer; any other type fails
                    // the cast.
                    intArray[j] = (Integer) m2.invoke(result1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                j++;
            }

            // k is the program counter. It is incremented before each step runs, so jump cases set
            // k straight to the target index, and the default case simply falls through to the
            // next element. Values step returns that are not listed here have no effect at this
            // level.
            int k = 0;
            while (true) {
                try {
                    while (true) {
                        int opcode = interp.step(intArray[k++]);
                        switch (opcode) {
                            // Unconditional jump: execution continues at element 78.
                            case -36: { k = 78; break; }
                            case -35: {
                                interp.step(32);
                                int next;
                                // Multi-way branch on the value step 32 leaves in intResult. For
                                // example, 76 sends k to 1, while 11 or any other value sends it
                                // to 54.
                                switch (interp.intResult) {
                                    case 11: next = 54; break;
                                    case 76: next = 1; break;
                                    default: next = 54; break;
                                }
                                k = next;
                                break;
                            }
                            case -34: { k = 73; break; }
                            case -33: {
                                interp.step(32);
                                int next;
                                // Here intResult 1 continues at 21; 0 and every other value
                                // continue at 7.
                                switch (interp.intResult) {
                                    case 0: next = 7; break;
                                    case 1: next = 21; break;
                                    default: next = 7; break;
                                }
                                k = next;
                                break;
                            }
                            case -32: { k = 26; break; }
                            case -31: { k = 72; break; }
                            case -30: {
                                interp.step(14);
                                // Conditional branch: the jump to 71 happens only when intResult
                                // is 0; otherwise k already points at the next element.
                                if (interp.intResult == 0) { k = 71; }
                                break;
                            }
                            case -29: { k = 7; break; }
                            case -28: {
                                interp.step(324);
                                if (interp.intResult == 0) { k = 61; }
                                break;
                            }
                            case -27: {
                                interp.step(26);
                                // The object from step 26 is thrown as a Throwable. The catch
                                // below can route it to a handler if the current position lies in
                                // the guarded range; otherwise it leaves the method.
                                throw (Throwable) interp.objectResult;
                            }
                            case -26: { k = 79; break; }
                            case -25: { k = 81; break; }
                            case -24: {
                                interp.step(14);
                                if (interp.intResult == 0) { k = 52; }
                                break;
                            }
                            case -23: {
                                // The sequence of setting intOperand to 1 and running steps 7 and
                                // 8 yields one int in intResult; here it is stored in the static
                                // savedValue, where later calls of any entry point can read it.
                                interp.intOperand = 1; interp.step(7); interp.step(8);
                                savedValue = interp.intResult;
                                break;
                            }
                            case -22: {
                                // Hands the static lastValue back to the interpreter through
                                // intOperand and step 1.
                                interp.intOperand = lastValue; interp.step(1);
                                break;
                            }
                            case -21: { k = 11; break; }
                            case -20: { k = 43; break; }
                            case -19: {
                                interp.step(10);
                                if (interp.intResult == 0) { k = 42; }
                                break;
                            }
                            case -18: {
                                interp.intOperand = 1; interp.step(7); interp.step(8);
                                // The only place lastValue is written; the other entry points only
                                // read it.
                                lastValue = interp.intResult;
                                break;
                            }
                            case -17: {
                                interp.intOperand = savedValue; interp.step(1);
                                break;
                            }
                            case -16: { k = 21; break; }
                            case -15: { k = 44; break; }
                            case -14: {
                                interp.step(26);
                                // Normal exit: the object from step 26 must be a byte[][], or the
                                // cast throws.
                                return (byte[][]) interp.objectResult;
                            }
                            case -13: { k = 62; break; }
                            case -12: {
                                interp.intOperand = 1; interp.step(7); interp.step(8);
                                // Allocates an array of that many rows, each left null. A negative
                                // count throws NegativeArraySizeException, which goes through the
                                // same catch as other failures.
                                interp.objectOperand = new byte[interp.intResult][];
                                interp.step(24);
                                break;
                            }
                            case -11: { k = 29; break; }
                            case -10: {
                                // With operand 4, step 7 prepares four values that are then
                                // fetched one per step 25, in order: the Context, the audit code,
                                // the tag and the Throwable. Changing the order would misassign
                                // them and fail the casts.
                                interp.intOperand = 4; interp.step(7);
                                interp.step(25); Context ctx = (Context) interp.objectResult;
                                interp.step(25); NativeAuditCode code = (NativeAuditCode) interp.objectResult;
                                interp.step(25); String tag = (String) interp.objectResult;
                                interp.step(25);
                                ErrorReporter.report(ctx, code, tag, (Throwable) interp.objectResult);
                                break;
                            }
                            case -9: {
                                // Passes a fixed NativeAuditCode constant into the interpreter
                                // through objectOperand and step 24.
                                interp.objectOperand = NativeAuditCode.NATIVE_AUDIT_TRAIL_METHOD_RETURNS_NULL;
                                interp.step(24);
                                break;
                            }
                            case -8: { k = 17; break; }
                            case -7: { k = 33; break; }
                            case -6: {
                                interp.step(14);
                                if (interp.intResult == 0) { k = 10; }
                                break;
                            }
                            case -5: { k = 74; break; }
                            case -4: { k = 76; break; }
                            case -3: {
                                interp.step(324);
                                if (interp.intResult == 0) { k = 6; }
                                break;
                            }
                            case -2: {
                                // The result of at() is handed to the interpreter in the same way
                                // as the constant above.
                                interp.objectOperand = at();
                                interp.step(24);
                                break;
                            }
                            case -1: { k = 23; break; }
                            default: {
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Undoes the increment, so k names the element whose step threw, as long as
                    // the throwing case did not jump first. Positions 57 to 61 form a guarded
                    // range: for example, a failure at element 59 resumes at 53, and step 40
                    // receives the exception. Any other position rethrows to the outer catch.
                    k--;
                    if (k >= 57 && k < 62) {
                        k = 53;
                        interp.objectOperand = e;
                        interp.step(40);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, goes to rethrowUnchecked. Throwing its result tells
            // the compiler this path never ends normally, which is why the method needs no throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Uses the same setup as runBytecode, with a different key for the program string, and runs
     * the resulting program over jsonStr. Unlike the other two methods, its loop has no inner
     * catch, so any exception at any position ends the call through rethrowUnchecked.
     */
    static JSONObject parseJson(String jsonStr) throws JSONException {
        try {
            Interpreter interp = new Interpreter(jsonStr);

            String encoded;
            String encodedArg;
            {
                byte keyA = (byte) stringTable2[46];
                Object[] out1 = new Object[1];
                decryptNameTable(keyA, (short) (keyA | 0x58dc), (short) stringTable2[330], out1);
                encoded = (String) out1[0];

                byte keyC = (byte) stringTable2[5];
                Object[] out2 = new Object[1];
                decryptNameTable(keyC, (short) (keyC | 0x51), (short) stringTable2[5], out2);
                encodedArg = (String) out2[0];
            }

            Object[] tableArray;
            try {
                Object[] args1 = new Object[]{encodedArg};

                Object[] out = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out);
                Class cls1 = Class.forName((String) out[0]);

                Object[] out2 = new Object[1];
                decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], out2);
                String methodName = (String) out2[0];

                Class[] pt = new Class[1];
                Object[] out3 = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out3);
                pt[0] = Class.forName((String) out3[0]);

                Method m = cls1.getMethod(methodName, pt);
                tableArray = (Object[]) m.invoke(encoded, args1);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }

            // Built exactly as in runBytecode: two reflective calls per element, with an Integer
            // result unboxed into the slot.
            int[] intArray = new int[tableArray.length];
            int j = 0;
            while (j < tableArray.length) {
                try {
                    Object[] args2 = new Object[]{tableArray[j]};

                    Object[] out1 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out1);
                    Class cls1 = Class.forName((String) out1[0]);

                    Object[] out2 = new Object[1];
                    decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], out2);
                    String innerMethod = (String) out2[0];

                    Class[] pt2 = new Class[1];
                    Object[] out3 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out3);
                    pt2[0] = Class.forName((String) out3[0]);

                    Method m2 = cls1.getMethod(innerMethod, pt2);
                    Object res1 = m2.invoke(null, args2);

                    Object[] out5 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out5);
                    Class cls2 = Class.forName((String) out5[0]);

                    byte keyD = (byte) (mask & 0x7f);
                    Object[] out6 = new Object[1];
                    decryptNameTable(keyD, (short) (keyD << 1), (short) stringTable2[59], out6);
                    String getter = (String) out6[0];

                    Method m3 = cls2.getMethod(getter, null);
                    intArray[j] = (Integer) m3.invoke(res1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                j++;
            }

            int k = 0;
            while (true) {
                // The same counter scheme applies: k advances before the step, and negative codes
                // are handled below.
                int opcode = interp.step(intArray[k++]);
                switch (opcode) {
                    case -11: { k = 10; break; }
                    case -10: { k = 21; break; }
                    case -9: {
                        interp.step(14);
                        // Jumps to 20 only when step 14 leaves 0; otherwise execution continues in
                        // sequence.
                        if (interp.intResult == 0) { k = 20; }
                        break;
                    }
                    case -8: {
                        interp.intOperand = 1; interp.step(7); interp.step(8);
                        // Updates the shared savedValue, so a later call of any entry point sees
                        // this value.
                        savedValue = interp.intResult;
                        break;
                    }
                    case -7: {
                        interp.intOperand = lastValue;
                        interp.step(1);
                        break;
                    }
                    case -6: {
                        interp.step(26);
                        // Normal exit: the object from step 26 must be a JSONObject.
                        return (JSONObject) interp.objectResult;
                    }
                    case -5: { k = 1; break; }
                    case -4: { k = 12; break; }
                    case -3: {
                        // The single object fetched after step 7 with operand 1 becomes the only
                        // constructor argument. The class and parameter type are resolved by name,
                        // and the constructor is looked up among the declared constructors of that
                        // class.
                        interp.intOperand = 1; interp.step(7); interp.step(25);
                        Object value = interp.objectResult;
                        Object created;
                        try {
                            Object[] initargs = new Object[]{value};
                            Object[] out1 = new Object[1];
                            decryptNameTable((byte) stringTable2[89], (short) 21838, (short) stringTable2[29], out1);
                            Class cls1 = Class.forName((String) out1[0]);

                            Class[] pt = new Class[1];
                            Object[] out2 = new Object[1];
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out2);
                            pt[0] = Class.forName((String) out2[0]);

                            Constructor<?> ctor = cls1.getDeclaredConstructor(pt);
                            created = ctor.newInstance(initargs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            // The same unwrapping as above, with the test inverted: a null cause
                            // rethrows e itself.
                            if (cause == null) throw e;
                            throw cause;
                        }
                        interp.objectOperand = created;
                        interp.step(24);
                        break;
                    }
                    case -2: {
                        interp.intOperand = 1; interp.step(7); interp.step(25);
                        // The fetched object must be a String; aH converts it, and the result is
                        // handed back through step 24.
                        interp.objectOperand = aH((String) interp.objectResult);
                        interp.step(24);
                        break;
                    }
                    case -1: { k = 6; break; }
                    default: {
                        break;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs a third program with the interpreter built from scriptHost and scriptStr. It returns
     * nothing: it either ends on the return case or throws through rethrowUnchecked.
     */
    static void runScript(ScriptHost scriptHost, String scriptStr) {
        try {
            Interpreter interp = new Interpreter(scriptHost, scriptStr);

            String encoded;
            String encodedArg;
            {
                byte keyA = (byte) stringTable2[46];
                Object[] out1 = new Object[1];
                decryptNameTable(keyA, (short) (keyA | 0x5922), (short) 112, out1);
                encoded = (String) out1[0];

                byte keyC = (byte) stringTable2[5];
                Object[] out2 = new Object[1];
                decryptNameTable(keyC, (short) (keyC | 0x51), (short) stringTable2[5], out2);
                encodedArg = (String) out2[0];
            }

            Object[] tableArray;
            try {
                Object[] args1 = new Object[]{encodedArg};

                Object[] out = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out);
                Class cls1 = Class.forName((String) out[0]);

                Object[] out2 = new Object[1];
                decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], out2);
                String methodName = (String) out2[0];

                Class[] pt = new Class[1];
                Object[] out3 = new Object[1];
                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out3);
                pt[0] = Class.forName((String) out3[0]);

                Method m = cls1.getMethod(methodName, pt);
                tableArray = (Object[]) m.invoke(encoded, args1);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }

            // Each element is converted to an int through the same two reflective calls used by
            // the other entry points.
            int[] intArray = new int[tableArray.length];
            int j = 0;
            while (j < tableArray.length) {
                try {
                    Object[] args2 = new Object[]{tableArray[j]};

                    Object[] out1 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out1);
                    Class cls1 = Class.forName((String) out1[0]);

                    Object[] out2 = new Object[1];
                    decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], out2);
                    String innerMethod = (String) out2[0];

                    Class[] pt2 = new Class[1];
                    Object[] out3 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], out3);
                    pt2[0] = Class.forName((String) out3[0]);

                    Method m2 = cls1.getMethod(innerMethod, pt2);
                    Object res1 = m2.invoke(null, args2);

                    Object[] out5 = new Object[1];
                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], out5);
                    Class cls2 = Class.forName((String) out5[0]);

                    byte keyD = (byte) (mask & 0x7f);
                    Object[] out6 = new Object[1];
                    decryptNameTable(keyD, (short) (keyD << 1), (short) stringTable2[59], out6);
                    String getter = (String) out6[0];

                    Method m3 = cls2.getMethod(getter, null);
                    intArray[j] = (Integer) m3.invoke(res1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                j++;
            }

            int k = 0;
            while (true) {
                try {
                    while (true) {
                        // The same counter scheme applies as in the other methods, with its own
                        // jump targets.
                        int opcode = interp.step(intArray[k++]);
                        switch (opcode) {
                            case -15: { k = 29; break; }
                            case -14: {
                                interp.step(32);
                                int next;
                                // For example, intResult 60 continues at 1, while 7 or any other
                                // value continues at 21.
                                switch (interp.intResult) {
                                    case 7: next = 21; break;
                                    case 60: next = 1; break;
                                    default: next = 21; break;
                                }
                                k = next;
                                break;
                            }
                            case -13: {
                                interp.intOperand = 1; interp.step(7); interp.step(25);
                                // The fetched object's hashCode is passed to the interpreter; a
                                // null object here throws NullPointerException.
                                interp.intOperand = interp.objectResult.hashCode();
                                interp.step(1);
                                break;
                            }
                            case -12: {
                                interp.step(26);
                                // A thrown object goes to the catch below, which resumes at 20
                                // only for positions 25 to 28.
                                throw (Throwable) interp.objectResult;
                            }
                            case -11: { k = 30; break; }
                            case -10: { k = 32; break; }
                            case -9: {
                                interp.step(14);
                                if (interp.intResult == 0) { k = 19; }
                                break;
                            }
                            case -8: {
                                interp.intOperand = 1; interp.step(7); interp.step(8);
                                savedValue = interp.intResult;
                                break;
                            }
                            case -7: {
                                interp.intOperand = lastValue;
                                interp.step(1);
                                break;
                            }
                            // The only normal exit of runScript.
                            case -6: { return; }
                            case -5: { k = 12; break; }
                            case -4: { k = 10; break; }
                            case -3: {
                                // With operand 2, step 8 yields an int first and step 25 then
                                // yields a String; both go to aA in that order.
                                interp.intOperand = 2; interp.step(7); interp.step(8);
                                int fieldVal = interp.intResult;
                                interp.step(25);
                                aA(fieldVal, (String) interp.objectResult);
                                break;
                            }
                            case -2: {
                                interp.intOperand = 1; interp.step(7); interp.step(25);
                                Object target = interp.objectResult;
                                int result;
                                try {
                                    Object[] out1 = new Object[1];
                                    // Resolves a class and a no-argument method by name, then
                                    // calls it on the fetched object. The method must return a
                                    // non-null Integer, which is passed back through intOperand
                                    // and step 1.
                                    decryptNameTable((byte) stringTable2[2902], (short) 21888, (short) stringTable2[19], out1);
                                    Class targetCls = Class.forName((String) out1[0]);

                                    Object[] out2 = new Object[1];
                                    decryptNameTable((byte) stringTable2[89], (short) 21901, (short) stringTable2[6], out2);
                                    String getterName = (String) out2[0];

                                    Method getter = targetCls.getMethod(getterName, null);
                                    result = (Integer) getter.invoke(target, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) throw cause;
                                    throw e;
                                }
                                interp.intOperand = result;
                                interp.step(1);
                                break;
                            }
                            case -1: { k = 6; break; }
                            default: {
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Moves k back to the failing element. Only positions 25 to 28 are guarded:
                    // for example, a failure at 27 resumes at 20 with the exception handed over by
                    // step 40. Other positions rethrow to the outer catch.
                    k--;
                    if (k >= 25 && k < 29) {
                        k = 20;
                        interp.objectOperand = e;
                        interp.step(40);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure, whether in setup or in the run loop, leaves here as an unchecked
            // throw.
            throw rethrowUnchecked(thrown);
        }
    }
}
