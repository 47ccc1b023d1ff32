/*
 * Runs two interpreters, processImage and analyzeImage, and carries the enums, result holder and
 * tables they share. Each interpreter wraps its input in a fresh VirtualMachine. It then decodes a
 * program string and a delimiter from stringTable2 through decryptNameTable, and splits and parses
 * the program into an int opcode array by reflection. Finally it steps through the opcodes,
 * treating negative results of execute as jump, branch, field-read, throw and return signals. The
 * static fields savedValue and lastValue keep values between calls and between the two
 * interpreters. describeEvent packs its arguments into an array and hands them to dispatchCall,
 * and initTables1 fills the char and int tables.
 */
package com.jalvolia.sdk;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Field;

/**
 * Declared final and holding only static members and nested types, so callers reach everything
 * through the class name.
 */
public final class PhoenixInterface {
    /**
     * Stays null until initTables1 assigns it.
     */
    private static char[] charTable;
    private static char separator;
    private static int[] lookupTable;
    /**
     * Shared by every call of both interpreters. analyzeImage's -8 case is the only place that
     * assigns it, and both interpreters load it as the operand of opcode 1. No lock guards these
     * statics, so concurrent calls see each other's writes.
     */
    private static int savedValue;
    /**
     * Written by the -8 case of processImage and the -14 case of analyzeImage, and read back by
     * analyzeImage's -7 case. Each run therefore depends on what earlier runs left here.
     */
    private static int lastValue;
    private static int counter;
    /**
     * The interpreters index it as high as 3452, so it must hold at least 3453 entries or decoding
     * fails with an out-of-bounds error.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low seven bits key one name decode, and analyzeImage also subtracts 5 from it to
     * pick its program string.
     */
    private static final int mask;

    /**
     * Outcome picks a constant by ordinal, so reordering these constants changes what every stored
     * index means.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Immutable triple of status, success flag and message, with every field fixed in the
     * constructor.
     */
    static final class Outcome {
        final Status status;
        final boolean succeeded;
        final String message;

        Outcome(int statusIndex, boolean succeeded, String message) {
            // Index 0 gives ERROR, 1 gives FAILED and 2 gives SUCCESS. Any other value throws
            // ArrayIndexOutOfBoundsException before a field is set.
            this.status = Status.values()[statusIndex];
            this.succeeded = succeeded;
            this.message = message;
        }
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * describeEvent forwards this value unchanged as the second element of its argument array.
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

    /**
     * Gets its result from dispatchCall and casts it to String, so a non-String result throws
     * ClassCastException here. Four DispatchSeed values are drawn per call.
     */
    static String describeEvent(SessionPhase phase, ResultCode result, int eventCode, String message, boolean disposition) {
        // eventCode and disposition are autoboxed, and the element order phase, result, eventCode,
        // message, disposition is what the callee receives.
        Object[] args = {phase, result, eventCode, message, disposition};
        // Java evaluates in source order, so the draws go to callType, then slotB, then the first
        // and fifth dispatchCall arguments. Moving these statements changes which seed lands in
        // which slot.
        int callType = DispatchSeed.next();
        int slotB = DispatchSeed.next();
        // Both products are int constants that are folded with 32-bit wraparound, so they never
        // change at run time.
        return (String) dispatchCall(DispatchSeed.next(), -1967119855 * 1096101760, slotB, 1967119855 * -1859186274,
                DispatchSeed.next(), args, callType);
    }

    // Decodes an opcode list and runs it on a VirtualMachine bound to the image.
    static Object processImage(Object image) {
        // Every Throwable, checked or not, ends at the outer catch and leaves through
        // rethrowUnchecked, so the method needs no throws clause.
        try {
            // One machine per call; its operand and result fields carry values from one opcode to
            // the next.
            VirtualMachine machine = new VirtualMachine(image);
            Object[] encodedOut;
            // decryptNameTable hands back its string through the one-element array. This first
            // decode yields the program text that is split below.
            decryptNameTable((byte) stringTable2[46], (short) 23350, (short) 104, encodedOut = new Object[1]);
            String encoded = (String) encodedOut[0];
            // The same byte serves as the key, as the third argument and, with 0x51 ORed in, as
            // the second.
            byte delimiterKey = (byte) stringTable2[5];
            Object[] delimiterOut;
            decryptNameTable(delimiterKey, (short) (delimiterKey | 0x51), (short) stringTable2[5], delimiterOut = new Object[1]);
            String delimiter = (String) delimiterOut[0];
            // Set only when splitting or parsing fails; that path then reaches the unwrap after
            // the labeled block.
            Throwable failure;
            // Leaving this block by break skips interpretation and goes straight to unwrapping
            // failure.
            decode: {
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    Object[] ownerNameOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], ownerNameOut = new Object[1]);
                    // An unknown name throws here and is caught just below, like every other step
                    // of the split.
                    Class ownerClass = Class.forName((String) ownerNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramNameOut;
                    // Called with the same three arguments as the owner-class lookup, so the
                    // parameter type is decoded from the same inputs as the receiver class.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramNameOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramNameOut[0]);
                    // The decoded program string is the receiver and the delimiter the sole
                    // argument. A result that is not an Object[] throws ClassCastException, which
                    // is also caught.
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(encoded, splitArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Object[] parts = tokens;
                // One opcode slot per token, so the program length equals the token count.
                int[] opcodes = new int[parts.length];
                int index = 0;
                while (true) {
                    // Parses tokens until every slot is filled, then falls through to the
                    // interpreter. A token that fails to parse ends the loop instead.
                    if (index < parts.length) {
                        int slot = index;
                        Object token = parts[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            Object[] parserNameOut;
                            // The parser class and, further down, the value class are decoded with
                            // identical arguments.
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], parserNameOut = new Object[1]);
                            Class parserClass = Class.forName((String) parserNameOut[0]);
                            Object[] parseNameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], parseNameOut = new Object[1]);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            Object[] parseTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parseTypeOut = new Object[1]);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            // A null receiver makes this a static call that takes the token as its
                            // only argument.
                            Object parsed = parserClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] valueNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                            // A null parameter-type array selects a no-argument method. Its result
                            // is cast to Integer and unboxed, so a null return throws
                            // NullPointerException, which the catch below records.
                            intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            failure = e;
                            // Exits the token loop, not the labeled block; control still reaches
                            // the unwrap because nothing follows the loop inside the block.
                            break;
                        }
                        // Written only after a successful parse, so the array is complete whenever
                        // interpretation starts.
                        opcodes[slot] = intValue;
                        index++;
                        continue;
                    }
                    // Execution always starts at opcode index 0.
                    int pc = 0;
                    while (true) {
                        // The outer loop re-enters this try after a handled exception, so dispatch
                        // resumes at the handler index the catch set.
                        try {
                            while (true) {
                                // pc is incremented before the switch runs. Cases that do not jump
                                // therefore continue with the next opcode, and the default case
                                // treats every other result as a plain step. Running past the last
                                // opcode throws ArrayIndexOutOfBoundsException into the catch
                                // below.
                                switch (machine.execute(opcodes[pc++])) {
                                    // Unconditional jump; this and the other single-assignment
                                    // cases only move pc.
                                    case -14:
                                        pc = 27;
                                        continue;
                                    // Opcode 32 yields a selector. 90 jumps to 21, while 79 and
                                    // every other value jump to 1.
                                    case -13:
                                        {
                                            machine.execute(32);
                                            int target;
                                            switch (machine.intResult) {
                                                case 79:
                                                    target = 1;
                                                    break;
                                                case 90:
                                                    target = 21;
                                                    break;
                                                default:
                                                    target = 1;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    // Opcode 26 supplies the throwable. Because the throw is
                                    // inside the try, it may land in the handler below if its pc
                                    // lies in the guarded range.
                                    case -12:
                                        {
                                            machine.execute(26);
                                            throw (Throwable) machine.objectResult;
                                        }
                                    case -11:
                                        pc = 28;
                                        continue;
                                    case -10:
                                        pc = 30;
                                        continue;
                                    // Opcode 10 sets intResult. Zero jumps to 19; any other value
                                    // falls through to the next opcode.
                                    case -9:
                                        {
                                            machine.execute(10);
                                            if (machine.intResult == 0) {
                                                pc = 19;
                                            }
                                            continue;
                                        }
                                    // Opcode 7 runs with operand 1, then opcode 8. Its intResult
                                    // outlives this call in lastValue.
                                    case -8:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(8);
                                            PhoenixInterface.lastValue = machine.intResult;
                                            continue;
                                        }
                                    // Feeds the value another run may have stored into opcode 1.
                                    case -7:
                                        {
                                            machine.intOperand = savedValue;
                                            machine.execute(1);
                                            continue;
                                        }
                                    // The only return in this interpreter: opcode 26 supplies the
                                    // object handed back to the caller.
                                    case -6:
                                        {
                                            machine.execute(26);
                                            return machine.objectResult;
                                        }
                                    case -5:
                                        pc = 11;
                                        continue;
                                    case -4:
                                        pc = 9;
                                        continue;
                                    // Opcodes 7 and 25 yield the object to read from. A cached
                                    // Field is used when present; a miss resolves it through
                                    // FieldCache.load but never writes it back here.
                                    case -3:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(25);
                                            Object holder = machine.objectResult;
                                            Object field = FieldCache.get(1409013581);
                                            if (field == null) {
                                                field = FieldCache.load(TextUtils.getOffsetBefore("", 0),
                                                        (char) (57870 - View.resolveSizeAndState(0, 0, 0)),
                                                        24 + TextUtils.getOffsetBefore("", 0), -1275726764, false, "e",
                                                        null);
                                            }
                                            // A cache entry that is not a Field throws
                                            // ClassCastException. A null holder with an instance
                                            // field throws NullPointerException. Either may be
                                            // caught by the handler range.
                                            machine.objectOperand = ((Field) field).get(holder);
                                            machine.execute(24);
                                            continue;
                                        }
                                    // Same preamble as the -3 case, but it passes the object from
                                    // opcode 25 itself to opcode 24 without reading a field.
                                    case -2:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(25);
                                            machine.objectOperand = machine.objectResult;
                                            machine.execute(24);
                                            continue;
                                        }
                                    case -1:
                                        pc = 5;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable caught) {
                            // Exceptions raised inside the guarded range jump to the handler block.
                            if (--pc >= 24 && pc < 27) {
                                // Opcode 40 receives the caught throwable as its operand before
                                // dispatch resumes at 20.
                                pc = 20;
                                machine.objectOperand = caught;
                                machine.execute(40);
                                continue;
                            }
                            // This rethrow skips the failure unwrap and goes straight to the outer
                            // catch and rethrowUnchecked.
                            throw caught;
                        }
                    }
                }
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // in their place when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Written as a throw of the returned value so the compiler sees no path past this
            // line.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes an opcode list and runs it on a VirtualMachine bound to the image.
    static Object analyzeImage(Object image) {
        // Follows the same decode, parse and dispatch pipeline as processImage. Only the program
        // decode arguments, the jump targets, the field key and the handler ranges differ.
        try {
            VirtualMachine machine = new VirtualMachine(image);
            Object[] encodedOut;
            // 23454 and mask minus 5 are the only arguments that differ from processImage's
            // program decode, so a different opcode string is split.
            decryptNameTable((byte) stringTable2[46], (short) 23454, (short) (PhoenixInterface.mask - 5), encodedOut = new Object[1]);
            String encoded = (String) encodedOut[0];
            byte delimiterKey = (byte) stringTable2[5];
            Object[] delimiterOut;
            // Same arguments as in processImage, so both interpreters split with a delimiter
            // decoded from the same inputs.
            decryptNameTable(delimiterKey, (short) (delimiterKey | 0x51), (short) stringTable2[5], delimiterOut = new Object[1]);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            decode: {
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    Object[] ownerNameOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], ownerNameOut = new Object[1]);
                    // Any failure from here to the invoke below is caught and recorded in failure.
                    Class ownerClass = Class.forName((String) ownerNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramNameOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramNameOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramNameOut[0]);
                    // A non-array result throws ClassCastException and is recorded the same way.
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(encoded, splitArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Object[] parts = tokens;
                // Sized to the token count, exactly as in processImage.
                int[] opcodes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object token = parts[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            Object[] parserNameOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], parserNameOut = new Object[1]);
                            Class parserClass = Class.forName((String) parserNameOut[0]);
                            Object[] parseNameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], parseNameOut = new Object[1]);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            Object[] parseTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parseTypeOut = new Object[1]);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            // A static call that takes the token as its only argument.
                            Object parsed = parserClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] valueNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                            // A null result fails on unboxing and is recorded as failure.
                            intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves only the token loop; nothing follows it inside the block, so
                            // control reaches the unwrap.
                            break;
                        }
                        opcodes[slot] = intValue;
                        index++;
                        continue;
                    }
                    // Execution always starts at opcode index 0.
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                // pc is incremented before dispatch; the default case steps on for
                                // any result without its own case.
                                switch (machine.execute(opcodes[pc++])) {
                                    case -21:
                                        pc = 51;
                                        continue;
                                    // Opcode 32 yields a selector. 57 jumps to 8, while 41 and
                                    // every other value jump to 22.
                                    case -20:
                                        {
                                            machine.execute(32);
                                            int target;
                                            switch (machine.intResult) {
                                                case 41:
                                                    target = 22;
                                                    break;
                                                case 57:
                                                    target = 8;
                                                    break;
                                                default:
                                                    target = 22;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -19:
                                        pc = 46;
                                        continue;
                                    // A two-way branch on opcode 32's result: 1 jumps to 39, while
                                    // 0 and every other value jump to 1.
                                    case -18:
                                        {
                                            machine.execute(32);
                                            int target;
                                            switch (machine.intResult) {
                                                case 0:
                                                    target = 1;
                                                    break;
                                                case 1:
                                                    target = 39;
                                                    break;
                                                default:
                                                    target = 1;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -17:
                                        pc = 47;
                                        continue;
                                    case -16:
                                        pc = 49;
                                        continue;
                                    // Opcode 10 sets intResult. Zero jumps to 37; anything else
                                    // falls through.
                                    case -15:
                                        {
                                            machine.execute(10);
                                            if (machine.intResult == 0) {
                                                pc = 37;
                                            }
                                            continue;
                                        }
                                    // Stores opcode 8's result in the lastValue shared with
                                    // processImage.
                                    case -14:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(8);
                                            PhoenixInterface.lastValue = machine.intResult;
                                            continue;
                                        }
                                    // Reads the shared savedValue, which only the -8 case below
                                    // assigns.
                                    case -13:
                                        {
                                            machine.intOperand = savedValue;
                                            machine.execute(1);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            machine.execute(26);
                                            throw (Throwable) machine.objectResult;
                                        }
                                    case -11:
                                        pc = 52;
                                        continue;
                                    case -10:
                                        pc = 54;
                                        continue;
                                    // Tests opcode 14 rather than 10. Zero jumps to 20; anything
                                    // else falls through.
                                    case -9:
                                        {
                                            machine.execute(14);
                                            if (machine.intResult == 0) {
                                                pc = 20;
                                            }
                                            continue;
                                        }
                                    // The only assignment of savedValue in this class; later runs
                                    // of either interpreter load it as the operand of opcode 1.
                                    case -8:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(8);
                                            savedValue = machine.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            machine.intOperand = PhoenixInterface.lastValue;
                                            machine.execute(1);
                                            continue;
                                        }
                                    // The only normal exit: opcode 26's object is returned.
                                    case -6:
                                        {
                                            machine.execute(26);
                                            return machine.objectResult;
                                        }
                                    case -5:
                                        pc = 27;
                                        continue;
                                    case -4:
                                        pc = 10;
                                        continue;
                                    // Reads a field from opcode 25's object, looked up under its
                                    // own cache key. A miss resolves it through FieldCache.load
                                    // without writing it back here.
                                    case -3:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(25);
                                            Object holder = machine.objectResult;
                                            Object field = FieldCache.get(1408090060);
                                            if (field == null) {
                                                // The long-press timeout is in milliseconds, so any
                                                // timeout below 65536 shifts to 0.
                                                int start = ViewConfiguration.getLongPressTimeout() >> 16;
                                                char key = (char) (57870 - ExpandableListView.getPackedPositionGroup(0L));
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                // The conditional maps the packed position to -1, 0
                                                // or 1, so the count passed is 24, 25 or 26.
                                                field = FieldCache.load(start, key,
                                                        25 + (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1), -1276928811, false,
                                                        "d", null);
                                            }
                                            machine.objectOperand = ((Field) field).get(holder);
                                            machine.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            machine.intOperand = 1;
                                            machine.execute(7);
                                            machine.execute(25);
                                            machine.objectOperand = machine.objectResult;
                                            machine.execute(24);
                                            continue;
                                        }
                                    case -1:
                                        pc = 5;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable caught) {
                            // Exceptions raised inside a guarded range jump to its handler block.
                            if (--pc >= 23 && pc < 27) {
                                pc = 21;
                            } else {
                                if (pc < 42 || pc >= 46) {
                                    throw caught;
                                }
                                pc = 38;
                            }
                            // Both handlers hand the throwable to opcode 40. No continue is needed
                            // because the catch ends the outer loop body.
                            machine.objectOperand = caught;
                            machine.execute(40);
                        }
                    }
                }
            }
            // Only reached after a split or parse failure; the reflective wrapper's cause is
            // preferred when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Turns any Throwable into an unchecked throw so the signature stays free of checked
            // exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initTables1() {
        // Stored as a new literal array, so changes made through an earlier reference do not carry
        // over.
        charTable = new char[]{'\ucb3c', '\ucb4c', '\ucb1c', '\ucb41', '\ucb31', '\ucb1e', '\ucb45', '\ucb37', '\ucb23',
                '\ucb38', '\ucb16', '\ucb06', '\ucb0d', '\ucb3b', '\ucb4d', '\ucb33', '\ucb47', '\ucb36', '\ucb0c',
                '\ucb12', '\ucb2f', '\ucb32', '\ucb27', '\ucb1a', '\ucb05', '\ucb0f', '\ucb18', '\ucb14', '\ucb07',
                '\ucb30', '\ucb25', '\ucb3f', '\ucb21', '\ucb5a', '\ucb03', '\ucb3e', '\ucb35', '\ucb44', '\ucb29',
                '\ucb5b', '\ucb20', '\ucb3a', '\ucb10', '\ucb0b', '\ucb17', '\ucb0e', '\ucb34', '\ucb02', '\ucb11',
                '\ucb01', '\ucb00', '\ucb1b', '\ucb55', '\ucb4f', '\ucb46', '\ucb19', '\ucb2a', '\ucb26', '\ucb3d',
                '\ucb1d', '\ucb42', '\ucb39', '\ucb58', '\ucb13'};
        separator = '\ufee7';
        // Replaced as a whole on each call rather than updated in place.
        lookupTable = new int[]{-75285694, 510684186, 1030778665, 1721718292, 426775537, -2091376161, -385480674, 1102306040,
                606249321, -1962755128, -1970181182, 1938159226, 1552122577, -537030524, -2044246428, 1701719309,
                -2068853475, 1902483032};
    }
}
