/*
 * Builds int programs at run time and runs each on a fresh Interpreter, through three routines of
 * the same shape that differ in their decoded source, jump tables, exception guard and returned
 * option enum, plus getResultKind, which forwards Counter values to dispatchCall. Each routine
 * decodes a source and an argument string with decryptNameTable, splits the source through a
 * reflectively found method, and turns each piece into an int through two more reflective calls.
 * It then loops over the ints, and negative results from Interpreter.execute act as control
 * signals: jumps, argument loads, a throw or the final return. The static primaryState and
 * secondaryState are shared, so results depend on which routines ran before. Any failure ends in
 * sneakyThrow, unwrapped to its cause first when decoding failed.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    private static int[] codeTable;
    /**
     * Written only by the -14 handler of executeAuProgram, from the interpreter's intResult. It is
     * read by the -7 handler of all three routines, so a value produced in one call carries into
     * later calls of any routine.
     */
    private static int primaryState;
    /**
     * Written by the -8 handler of every routine and read only by the -13 handler of
     * executeAuProgram. Like primaryState, it outlives each call because it is static.
     */
    private static int secondaryState;
    private static int counter;
    /**
     * Read at fixed indices up to 3452, so it must hold at least 3453 bytes or decoding fails with
     * ArrayIndexOutOfBoundsException. Each read is cast to byte or short before going to
     * decryptNameTable.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low bits are used: mask & 0x7f yields a key in 0..127, and executeAuProgram also
     * takes mask & 0x3d3 as a decode input.
     */
    private static final int mask;

    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * Declaration order fixes each constant's ordinal and its position in values(), so inserting a
     * constant shifts every later one; TIMEOUT is the eighteenth entry, ordinal 17.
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

    // Decodes an opcode list via reflection and runs it on the interpreter; the result is picked by aw().
    static AwOption executeAwProgram() {
        try {
            // A new Interpreter per call keeps its argument and result fields apart from every
            // other call; only the static primaryState and secondaryState carry over.
            Interpreter interpreter = new Interpreter();
            Object[] decoded;
            // decryptNameTable returns through a one-element out array, and the code reads slot 0
            // as the decoded text. This string becomes the receiver of the splitting call below.
            decryptNameTable((byte) stringTable2[46], (short) 21096, (short) 121, decoded = new Object[1]);
            String source = (String) decoded[0];
            byte key = (byte) stringTable2[5];
            Object[] decoded1;
            // The argument decode uses the same inputs in all three routines, so every routine
            // splits its source with the same argument string. The second input is the key with
            // bits 0x51 forced on.
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], decoded1 = new Object[1]);
            String argument = (String) decoded1[0];
            Throwable failure;
            // Leaving this block by break decode, or by the break in the conversion loop, means
            // failure has been set, and control falls to the rethrow after the block. A finished
            // program leaves only by return or throw.
            decode: {
                Object[] pieces;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] className;
                    // The receiver class and the parameter class at the lookup below are decoded
                    // from identical inputs, so the split method is sought as a public method
                    // taking one argument of its own declaring class. The source string must be an
                    // instance of that class, or invoke throws.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], className = new Object[1]);
                    Class<?> receiverClass = Class.forName((String) className[0]);
                    Object[] methodName;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodName = new Object[1]);
                    String name = (String) methodName[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterName;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterName = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterName[0]);
                    // The call's result must be an Object[], or the cast throws
                    // ClassCastException, which the catch below records like any lookup error.
                    pieces = (Object[]) receiverClass.getMethod(name, parameterTypes).invoke(source, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // An empty pieces array yields an empty program. The first fetch at pc 0 throws
                // ArrayIndexOutOfBoundsException, and because index 0 lies outside the guarded
                // range, the exception reaches sneakyThrow.
                int[] opcodes = new int[pieces.length];
                int index = 0;
                while (true) {
                    if (index < pieces.length) {
                        int slot = index;
                        Object piece = pieces[index];
                        int opcode;
                        try {
                            // Each piece goes through a static conversion method, invoked with a
                            // null receiver, whose parameter class is decoded with the same inputs
                            // as the split receiver. The converted object's class is decoded with
                            // the same inputs as the converter class.
                            Object[] convertArgs = {piece};
                            Object[] converterName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], converterName = new Object[1]);
                            Class<?> converterClass = Class.forName((String) converterName[0]);
                            Object[] convertMethodName;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertMethodName = new Object[1]);
                            String convertName = (String) convertMethodName[0];
                            Class<?>[] convertTypes = new Class<?>[1];
                            Object[] convertTypeName;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeName = new Object[1]);
                            convertTypes[0] = Class.forName((String) convertTypeName[0]);
                            Object converted = converterClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                            Object[] valueClassName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassName = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassName[0]);
                            // Masking with 0x7f keeps the key between 0 and 127, so the byte cast
                            // never turns negative and the doubled value, at most 254, fits the
                            // short. With mask 0xff the key is 127 and the second input 254.
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueMethodName;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodName = new Object[1]);
                            // The no-argument method is looked up with null parameter types and
                            // invoked with null arguments. Its result is unboxed to int, so a null
                            // return throws NullPointerException inside this try and is recorded
                            // as a failure.
                            opcode = (Integer) valueClass.getMethod((String) valueMethodName[0], (Class<?>[]) null).invoke(converted, (Object[]) null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Opcodes keep the order of the pieces, so opcodes[i] comes from
                        // pieces[i].
                        opcodes[slot] = opcode;
                        index++;
                        continue;
                    }
                    // Fetching with pc++ advances pc before execute runs. A handler that sets pc
                    // therefore picks the next fetched index, and one that does not simply moves
                    // on to the following opcode.
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                // Non-negative results, and any negative value without a case,
                                // fall to default and continue with the next opcode. Running past
                                // the end of opcodes throws ArrayIndexOutOfBoundsException.
                                switch (interpreter.execute(opcodes[pc++])) {
                                    case -15:
                                        pc = 32;
                                        continue;
                                    // After opcode 32, intResult 32 jumps to index 1, and every
                                    // other value, 86 included, jumps to 23; for example, a result
                                    // of 5 lands on 23.
                                    case -14:
                                        {
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 32:
                                                    target = 1;
                                                    break;
                                                case 86:
                                                    target = 23;
                                                    break;
                                                default:
                                                    target = 23;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -13:
                                        {
                                            // Opcode 7 runs with int argument 1, opcode 25
                                            // follows, and the hash of objectResult is passed
                                            // through opcode 1. A null objectResult throws
                                            // NullPointerException here, which the catch below
                                            // treats like any opcode failure.
                                            interpreter.intArgument = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(25);
                                            interpreter.intArgument = interpreter.objectResult.hashCode();
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            // The object from opcode 26 is thrown. If it is not a
                                            // Throwable, the cast throws ClassCastException
                                            // instead, and either exception goes to the catch
                                            // below.
                                            interpreter.execute(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -11:
                                        pc = 33;
                                        continue;
                                    case -10:
                                        pc = 35;
                                        continue;
                                    case -9:
                                        {
                                            // A zero result from opcode 10 jumps to 21; any
                                            // non-zero result continues at the next index.
                                            interpreter.execute(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 21;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            // Same steps as -13 through opcode 7, then opcode 8,
                                            // whose intResult is saved to the static
                                            // secondaryState for later calls.
                                            interpreter.intArgument = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            secondaryState = interpreter.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            // The shared primaryState enters the program through
                                            // opcode 1, so an earlier executeAuProgram run can
                                            // change the outcome here.
                                            interpreter.intArgument = primaryState;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            // The only normal exit. The objectResult from opcode
                                            // 26 must be an AwOption, or the cast throws
                                            // ClassCastException inside the guard.
                                            interpreter.execute(26);
                                            return (AwOption) interpreter.objectResult;
                                        }
                                    case -5:
                                        pc = 12;
                                        continue;
                                    case -4:
                                        pc = 10;
                                        continue;
                                    case -3:
                                        {
                                            // values() returns the constants in declaration order,
                                            // so reordering AwOption changes which constant sits
                                            // at each index the program may pick.
                                            interpreter.objectArgument = AwOption.values();
                                            interpreter.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // The value from aw() enters the program through
                                            // opcode 1, the same path used for primaryState and
                                            // hash values.
                                            interpreter.intArgument = aw();
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -1:
                                        pc = 6;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable e) {
                            // Exceptions raised inside the guarded opcode range are handed to the interpreter.
                            if (--pc >= 28 && pc < 32) {
                                pc = 22;
                                interpreter.objectArgument = e;
                                // A failure inside opcode 40 itself is thrown from this catch
                                // block, so it is not guarded and goes straight to sneakyThrow.
                                interpreter.execute(40);
                                continue;
                            }
                            throw e;
                        }
                    }
                }
            }
            // Reached only when decoding failed. A wrapped cause, such as the target's exception
            // from a reflective invoke, is thrown in place of its wrapper; otherwise the recorded
            // failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike pass through sneakyThrow. Writing throw in
            // front lets the compiler treat the method as ending here without a return value.
            throw sneakyThrow(thrown);
        }
    }

    static ResultKind getResultKind() {
        // dispatchCall receives an empty argument array, matching this method's lack of
        // parameters.
        Object[] args = new Object[0];
        // Four Counter.next() values are drawn in a fixed order: first and second here, then two
        // more while the call's arguments are evaluated left to right. The third value therefore
        // goes in the first position and the fourth in the fifth.
        int first = Counter.next();
        int second = Counter.next();
        // The constant products are computed in 32-bit int arithmetic and may wrap. first is
        // passed last and second third, so swapping the two lines above swaps those positions. The
        // result must be a ResultKind or the cast throws.
        return (ResultKind) dispatchCall(Counter.next(), 1861345851 * 459486100, second, -1861345851 * -1551463263, Counter.next(), args, first);
    }

    // Decodes an opcode list via reflection and runs it on the interpreter; the result is picked by an().
    static AnOption executeAnProgram() {
        try {
            // Decoding matches executeAwProgram except for the source, which is decoded from the
            // key with bits 0x5372 forced on and the fixed 110; at this stage only the program
            // text differs.
            Interpreter interpreter = new Interpreter();
            byte sourceKey = (byte) stringTable2[46];
            Object[] decoded;
            decryptNameTable(sourceKey, (short) (sourceKey | 0x5372), (short) 110, decoded = new Object[1]);
            String source = (String) decoded[0];
            byte key = (byte) stringTable2[5];
            Object[] decoded1;
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], decoded1 = new Object[1]);
            String argument = (String) decoded1[0];
            Throwable failure;
            // Failure paths match executeAwProgram: break decode or the conversion break leaves
            // failure set for the rethrow below.
            decode: {
                Object[] pieces;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] className;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], className = new Object[1]);
                    Class<?> receiverClass = Class.forName((String) className[0]);
                    Object[] methodName;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodName = new Object[1]);
                    String name = (String) methodName[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterName;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterName = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterName[0]);
                    pieces = (Object[]) receiverClass.getMethod(name, parameterTypes).invoke(source, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int[] opcodes = new int[pieces.length];
                int index = 0;
                while (true) {
                    if (index < pieces.length) {
                        int slot = index;
                        Object piece = pieces[index];
                        int opcode;
                        try {
                            Object[] convertArgs = {piece};
                            Object[] converterName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], converterName = new Object[1]);
                            Class<?> converterClass = Class.forName((String) converterName[0]);
                            Object[] convertMethodName;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertMethodName = new Object[1]);
                            String convertName = (String) convertMethodName[0];
                            Class<?>[] convertTypes = new Class<?>[1];
                            Object[] convertTypeName;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeName = new Object[1]);
                            convertTypes[0] = Class.forName((String) convertTypeName[0]);
                            Object converted = converterClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                            Object[] valueClassName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassName = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassName[0]);
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueMethodName;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodName = new Object[1]);
                            // As in the other routines, a converter returning null fails the
                            // unboxing and ends conversion with failure set.
                            opcode = (Integer) valueClass.getMethod((String) valueMethodName[0], (Class<?>[]) null).invoke(converted, (Object[]) null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        opcodes[slot] = opcode;
                        index++;
                        continue;
                    }
                    // No try surrounds this loop, so, unlike the other two routines, an exception
                    // from any opcode goes straight to sneakyThrow with no resume point. That
                    // includes running off the end of opcodes.
                    int pc = 0;
                    while (true) {
                        // The jump targets differ from executeAwProgram; for example, -14 restarts
                        // at index 1 and -13 jumps to 33.
                        switch (interpreter.execute(opcodes[pc++])) {
                            case -14:
                                pc = 1;
                                continue;
                            case -13:
                                pc = 33;
                                continue;
                            // Both -12 and -9 test opcode 10's intResult and jump only on zero, to
                            // 32 and 22 respectively; a non-zero result continues in sequence.
                            case -12:
                                {
                                    interpreter.execute(10);
                                    if (interpreter.intResult == 0) {
                                        pc = 32;
                                    }
                                    continue;
                                }
                            case -11:
                                pc = 11;
                                continue;
                            case -10:
                                pc = 23;
                                continue;
                            case -9:
                                {
                                    interpreter.execute(10);
                                    if (interpreter.intResult == 0) {
                                        pc = 22;
                                    }
                                    continue;
                                }
                            case -8:
                                {
                                    interpreter.intArgument = 1;
                                    interpreter.execute(7);
                                    interpreter.execute(8);
                                    // The secondaryState written here is what the -13 handler of
                                    // executeAuProgram later feeds back in.
                                    secondaryState = interpreter.intResult;
                                    continue;
                                }
                            case -7:
                                {
                                    interpreter.intArgument = primaryState;
                                    interpreter.execute(1);
                                    continue;
                                }
                            case -6:
                                {
                                    // The AnOption cast is the sole normal exit; a wrong type
                                    // throws ClassCastException, and nothing guards it here.
                                    interpreter.execute(26);
                                    return (AnOption) interpreter.objectResult;
                                }
                            case -5:
                                pc = 24;
                                continue;
                            case -4:
                                pc = 13;
                                continue;
                            case -3:
                                {
                                    // The declaration order of AnOption decides each constant's
                                    // index in this array.
                                    interpreter.objectArgument = AnOption.values();
                                    interpreter.execute(24);
                                    continue;
                                }
                            case -2:
                                {
                                    // an() supplies the int that enters through opcode 1.
                                    interpreter.intArgument = an();
                                    interpreter.execute(1);
                                    continue;
                                }
                            case -1:
                                pc = 7;
                                continue;
                            default:
                                continue;
                        }
                    }
                }
            }
            // Reached only after a decode failure; the cause, if present, is thrown instead of its
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an opcode list via reflection and runs it on the interpreter; the result is picked by au().
    static AuOption executeAuProgram() {
        try {
            Interpreter interpreter = new Interpreter();
            byte sourceKey = (byte) stringTable2[46];
            Object[] decoded;
            // The source decode takes mask & 0x3d3 as its third input, so the program text depends
            // on mask; for mask 0xffff that input is 0x3d3.
            decryptNameTable(sourceKey, (short) (sourceKey | 0x53e0), (short) (mask & 0x3d3), decoded = new Object[1]);
            String source = (String) decoded[0];
            byte key = (byte) stringTable2[5];
            Object[] decoded1;
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], decoded1 = new Object[1]);
            String argument = (String) decoded1[0];
            Throwable failure;
            decode: {
                Object[] pieces;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] className;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], className = new Object[1]);
                    Class<?> receiverClass = Class.forName((String) className[0]);
                    Object[] methodName;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodName = new Object[1]);
                    String name = (String) methodName[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterName;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterName = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterName[0]);
                    pieces = (Object[]) receiverClass.getMethod(name, parameterTypes).invoke(source, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // From here through conversion the steps repeat executeAwProgram, and a conversion
                // failure ends the labelled block with failure set.
                int[] opcodes = new int[pieces.length];
                int index = 0;
                while (true) {
                    if (index < pieces.length) {
                        int slot = index;
                        Object piece = pieces[index];
                        int opcode;
                        try {
                            Object[] convertArgs = {piece};
                            Object[] converterName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], converterName = new Object[1]);
                            Class<?> converterClass = Class.forName((String) converterName[0]);
                            Object[] convertMethodName;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertMethodName = new Object[1]);
                            String convertName = (String) convertMethodName[0];
                            Class<?>[] convertTypes = new Class<?>[1];
                            Object[] convertTypeName;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeName = new Object[1]);
                            convertTypes[0] = Class.forName((String) convertTypeName[0]);
                            Object converted = converterClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                            Object[] valueClassName;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassName = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassName[0]);
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueMethodName;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodName = new Object[1]);
                            opcode = (Integer) valueClass.getMethod((String) valueMethodName[0], (Class<?>[]) null).invoke(converted, (Object[]) null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        opcodes[slot] = opcode;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        // Same fetch rule as the other routines, but the guard below covers a
                        // different index range.
                        try {
                            while (true) {
                                switch (interpreter.execute(opcodes[pc++])) {
                                    case -19:
                                        pc = 39;
                                        continue;
                                    case -18:
                                        {
                                            // After opcode 32, intResult 33 jumps to 24, and
                                            // anything else, 98 included, jumps to 10.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 33:
                                                    target = 24;
                                                    break;
                                                case 98:
                                                    target = 10;
                                                    break;
                                                default:
                                                    target = 10;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -17:
                                        pc = 1;
                                        continue;
                                    case -16:
                                        pc = 38;
                                        continue;
                                    case -15:
                                        {
                                            // This check uses opcode 14 rather than 10: zero jumps
                                            // to 37, and non-zero continues.
                                            interpreter.execute(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 37;
                                            }
                                            continue;
                                        }
                                    case -14:
                                        {
                                            interpreter.intArgument = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            // The only handler in this class that writes
                                            // primaryState, so running this routine changes what
                                            // the -7 handlers of all three routines load next
                                            // time.
                                            primaryState = interpreter.intResult;
                                            continue;
                                        }
                                    case -13:
                                        {
                                            // secondaryState, as last written by any routine's -8
                                            // handler, enters the program through opcode 1.
                                            interpreter.intArgument = secondaryState;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            // A non-Throwable from opcode 26 becomes a
                                            // ClassCastException; both exceptions go to the guard
                                            // below.
                                            interpreter.execute(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -11:
                                        pc = 40;
                                        continue;
                                    case -10:
                                        pc = 42;
                                        continue;
                                    case -9:
                                        {
                                            interpreter.execute(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 22;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            interpreter.intArgument = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            secondaryState = interpreter.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            interpreter.intArgument = primaryState;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            // Sole normal exit: objectResult must be an AuOption,
                                            // or the cast throws.
                                            interpreter.execute(26);
                                            return (AuOption) interpreter.objectResult;
                                        }
                                    case -5:
                                        pc = 28;
                                        continue;
                                    case -4:
                                        pc = 12;
                                        continue;
                                    case -3:
                                        {
                                            // The declaration order of AuOption decides each
                                            // constant's index.
                                            interpreter.objectArgument = AuOption.values();
                                            interpreter.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // au() supplies the int that enters through opcode 1.
                                            interpreter.intArgument = au();
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -1:
                                        pc = 7;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable e) {
                            // Exceptions raised inside the guarded opcode range are handed to the interpreter.
                            if (--pc >= 25 && pc < 28) {
                                pc = 23;
                                interpreter.objectArgument = e;
                                interpreter.execute(40);
                                continue;
                            }
                            throw e;
                        }
                    }
                }
            }
            // Reached only on decode failures; the cause replaces its wrapper when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything escaping this routine goes through sneakyThrow, as in the other two.
            throw sneakyThrow(thrown);
        }
    }
}
