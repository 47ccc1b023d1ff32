/*
 * Holds three static decoders that each rebuild an int instruction array at run time and drive it
 * through a new Interpreter until the program yields a SessionResultCode, StatusCode or ErrorCode
 * constant. Each decoder first gets a program string and a parameter string from decryptNameTable.
 * It then uses reflection, with class and method names also taken from decryptNameTable, to break
 * the program into an Object array and turn each element into an Integer opcode. A host dispatch
 * loop feeds the opcodes to Interpreter.execute and acts on its negative return codes, which jump,
 * branch on intResult, hand over the enum's values() array, or return or throw
 * interpreter.objectResult. The static fields lastValue and savedValue outlive each call and are
 * shared by all three decoders, so one run can read what an earlier run stored.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    private static int[] lookupTable;
    /**
     * Static, so a value stored here outlives the run that stored it. Case -8 in all three
     * decoders writes it from intResult, and case -13 in decodeStatusCode and decodeErrorCode
     * passes it back as intOperand.
     */
    private static int lastValue;
    /**
     * Counterpart of lastValue, shared the same way. Case -14 in decodeStatusCode and
     * decodeErrorCode writes it, and case -7 in all three decoders passes it in, so what
     * decodeSessionResultCode computes can depend on which decoder ran earlier.
     */
    private static int savedValue;
    private static int counter;
    /**
     * Every key, seed and length given to decryptNameTable is read from this table at fixed
     * indexes up to 3452. It must therefore hold at least 3453 bytes, or each decoder stops with
     * ArrayIndexOutOfBoundsException before any instruction runs.
     */
    private static final byte[] stringTable2;
    /**
     * Read in two ways. Its low seven bits (mask & 0x7f, range 0..127) key the accessor-name
     * lookup in every decoder, and mask - 5, cut to its low 16 bits by the short cast, is the
     * third program argument in decodeErrorCode.
     */
    private static final int mask;

    /**
     * Declaration order fixes the ordinals: ERROR 0, FAILED 1, SUCCESS 2. Reordering the constants
     * changes ordinal() and values() positions.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Eighteen constants whose ordinals run from 0 for SUCCESS to 17 for TIMEOUT in declaration
     * order. Inserting or moving one shifts the ordinal and values() position of every constant
     * after it.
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
     * Takes no arguments and returns whatever the interpreter leaves in objectResult when handler
     * -6 fires. Its other inputs are the decoded strings, the int from ai() and the static
     * savedValue; it writes lastValue as a side effect.
     */
    static SessionResultCode decodeSessionResultCode() {
        try {
            // A local Interpreter per call, so its operand and result fields are never shared
            // between calls or threads; only the static fields carry state from one run to the
            // next.
            Interpreter interpreter = new Interpreter();
            Object[] programOut;
            // decryptNameTable hands its string back through a one-element Object array. Here the
            // program is requested with key stringTable2[46] and the literals 20224 and 147; the
            // other two decoders pass their own values in these positions.
            decryptNameTable((byte) stringTable2[46], (short) 20224, (short) 147, programOut = new Object[1]);
            String encodedProgram = (String) programOut[0];
            byte key = (byte) stringTable2[5];
            Object[] parameterOut;
            // The byte key is sign-extended to int before the OR. For example, key 0x05 gives
            // 0x55, while key -128 (0x80) gives 0xFFFFFFD1, which the short cast turns into -47.
            // All three decoders request this parameter string with identical arguments.
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], parameterOut = new Object[1]);
            String parameter = (String) parameterOut[0];
            Throwable failure;
            // Control reaches the code after this block only with failure set. A failing
            // reflective split leaves through break decode, and a failing conversion breaks out of
            // the part loop and falls off the block's end. The dispatch loop inside never leaves
            // normally; it returns or throws.
            decode: {
                Object[] parts;
                try {
                    Object[] args = {parameter};
                    Object[] classNameOut;
                    // The parameter type looked up a few steps below is requested with these same
                    // three arguments. The method found is therefore looked up on targetClass with
                    // one parameter whose type is decoded from the same inputs.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    // stringTable2[330] + 1 is computed in int and then cast back to byte, so a
                    // stored 127 wraps to -128.
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterTypeOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // The method is invoked on encodedProgram as receiver with the decoded
                    // parameter, and the cast requires it to return an Object array whose elements
                    // become the instruction parts. A wrong receiver raises
                    // IllegalArgumentException, and an exception from the method itself arrives
                    // wrapped in InvocationTargetException; either is kept as failure.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encodedProgram, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] partList = parts;
                // One int slot per part. An empty parts array gives an empty program, so the first
                // fetch throws ArrayIndexOutOfBoundsException at index 0. That index lies outside
                // the guarded range, so the exception goes straight to the outer catch.
                int[] instructions = new int[partList.length];
                int index = 0;
                while (true) {
                    if (index < partList.length) {
                        int slot = index;
                        Object part = partList[index];
                        int value;
                        try {
                            Object[] args = {part};
                            Object[] classNameOut;
                            // The parser class and the value class below are requested with
                            // identical arguments, so the static method's result is read back
                            // through an accessor on that same class. The parameter type reuses
                            // the arguments of the program-split lookup, so each part is passed as
                            // that type.
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classNameOut = new Object[1]);
                            Class<?> parserClass = Class.forName((String) classNameOut[0]);
                            Object[] methodNameOut;
                            // stringTable2[3452] - 1 is cast back to byte, so a stored -128 wraps
                            // to 127.
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], methodNameOut = new Object[1]);
                            String methodName = (String) methodNameOut[0];
                            Class<?>[] parameterTypes = new Class<?>[1];
                            Object[] parameterTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                            // Invoking with a null receiver only works for a static method; for an
                            // instance method, Method.invoke throws NullPointerException, which
                            // the catch stores as failure.
                            Object parsed = parserClass.getMethod(methodName, parameterTypes).invoke(null, args);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            // mask & 0x7f stays within 0..127, so the doubled seed passed next
                            // stays within 0..254 and the short never goes negative. For example,
                            // 0x25 gives a seed of 0x4A.
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] accessorNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], accessorNameOut = new Object[1]);
                            // The accessor is found with no parameter types and called with no
                            // arguments, and its result is unboxed from Integer. A null result
                            // throws NullPointerException and any other type throws
                            // ClassCastException, both caught below as failure.
                            value = (Integer) valueClass.getMethod((String) accessorNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This break leaves only the part loop. Control falls out of the
                            // labelled block with failure set and the later slots unfilled, and
                            // the dispatch loop never starts.
                            break;
                        }
                        // Slots fill in part order, so opcode i is the converted i-th part.
                        instructions[slot] = value;
                        index++;
                        continue;
                    }
                    // Dispatch loop over the decoded instruction stream
                    int pc = 0;
                    // pc is advanced before execute runs, so inside a handler it already points at
                    // the following instruction. A case that just continues steps forward, and a
                    // jump case replaces pc with an absolute index.
                    while (true) {
                        try {
                            while (true) {
                                // execute's return value picks the host action. Any value without
                                // a case, which includes every non-negative value, simply moves on
                                // to the next instruction.
                                switch (interpreter.execute(instructions[pc++])) {
                                    case -17:
                                        // Absolute jump. A target at or beyond the program length
                                        // fails on the next fetch with
                                        // ArrayIndexOutOfBoundsException, which the catch below
                                        // treats like any other throw.
                                        pc = 40;
                                        continue;
                                    case -16:
                                        {
                                            // Three-way branch on the intResult left by
                                            // execute(32). Only 79 resumes at index 22; 14 and
                                            // every other value resume at 10. For example,
                                            // intResult 5 falls to default and lands on 10.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 14:
                                                    target = 10;
                                                    break;
                                                case 79:
                                                    target = 22;
                                                    break;
                                                default:
                                                    target = 10;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -15:
                                        pc = 1;
                                        continue;
                                    case -14:
                                        pc = 39;
                                        continue;
                                    case -13:
                                        {
                                            // execute(14) leaves a flag in intResult. Zero jumps
                                            // to index 38; any other value carries on at the next
                                            // instruction because pc was already advanced.
                                            interpreter.execute(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 38;
                                            }
                                            continue;
                                        }
                                    case -12:
                                        {
                                            interpreter.execute(26);
                                            // The interpreter supplies the exception in
                                            // objectResult. A non-Throwable value makes the cast
                                            // throw ClassCastException, and a null value makes the
                                            // throw raise NullPointerException. Whichever is
                                            // raised goes through the catch below with the same
                                            // index check.
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -11:
                                        pc = 41;
                                        continue;
                                    case -10:
                                        pc = 43;
                                        continue;
                                    case -9:
                                        {
                                            // Same test as the -13 case, but a zero intResult
                                            // jumps to index 20 instead.
                                            interpreter.execute(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 20;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            // Sets intOperand to 1, runs execute 7 and then 8, and
                                            // keeps intResult in the static lastValue, where later
                                            // runs of this or another decoder can read it.
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            lastValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            // Passes the static savedValue, which decodeStatusCode
                                            // or decodeErrorCode may have written in an earlier
                                            // call, through intOperand and execute(1).
                                            interpreter.intOperand = savedValue;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            // The one normal exit. The cast throws
                                            // ClassCastException unless objectResult is a
                                            // SessionResultCode or null, and that exception is
                                            // then handled by the catch like any instruction
                                            // failure.
                                            interpreter.execute(26);
                                            return (SessionResultCode) interpreter.objectResult;
                                        }
                                    case -5:
                                        pc = 28;
                                        continue;
                                    case -4:
                                        pc = 12;
                                        continue;
                                    case -3:
                                        {
                                            // values() returns a new array on every call, so the
                                            // interpreter gets its own copy of all
                                            // SessionResultCode constants through objectOperand
                                            // before execute(24).
                                            interpreter.objectOperand = SessionResultCode.values();
                                            interpreter.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // ai() is called anew each time this opcode runs, and
                                            // its int goes in through intOperand and execute(1).
                                            interpreter.intOperand = ai();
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
                        } catch (Throwable thrown) {
                            // The fetch or handler that failed ran after pc was advanced, so --pc
                            // recovers that instruction's index. Only indexes 23 to 27 are
                            // guarded: execution resumes at index 21 after the exception is passed
                            // in through objectOperand and execute(40). For example, a throw while
                            // running index 25 leaves pc at 26, --pc gives 25, and execution
                            // continues at 21. Any other index rethrows.
                            if (--pc >= 23 && pc < 28) {
                                pc = 21;
                                interpreter.objectOperand = thrown;
                                interpreter.execute(40);
                                continue;
                            }
                            throw thrown;
                        }
                    }
                }
            }
            // Reached only when decoding failed. Method.invoke wraps the target method's own
            // exception in InvocationTargetException, so that cause is thrown when present;
            // otherwise the reflective failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, is passed to rethrow, and the value it returns is
            // thrown. This lets the method declare no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same decode-then-dispatch pipeline as decodeSessionResultCode, but with its own program
     * arguments, its own jump and branch targets, StatusCode.values(), aj(), and two guarded
     * ranges instead of one. Unlike the first decoder, it both writes and reads both static
     * fields.
     */
    static StatusCode decodeStatusCode() {
        try {
            Interpreter interpreter = new Interpreter();
            byte programKey = (byte) stringTable2[46];
            Object[] programOut;
            // The byte programKey is sign-extended before the OR. For example, 0x01 gives 0x4F93,
            // while any negative key sets the upper bits and yields a negative short; -1 stays -1.
            // The third argument is the literal 182.
            decryptNameTable(programKey, (short) (programKey | 0x4f92), (short) 182, programOut = new Object[1]);
            String encodedProgram = (String) programOut[0];
            byte key = (byte) stringTable2[5];
            Object[] parameterOut;
            // Requests the same parameter string, with the same arguments, as the other decoders.
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], parameterOut = new Object[1]);
            String parameter = (String) parameterOut[0];
            Throwable failure;
            decode: {
                Object[] parts;
                try {
                    Object[] args = {parameter};
                    Object[] classNameOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterTypeOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // As in decodeSessionResultCode, the split runs on encodedProgram as receiver,
                    // and the length of the returned array sets the instruction count.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encodedProgram, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] partList = parts;
                int[] instructions = new int[partList.length];
                int index = 0;
                while (true) {
                    if (index < partList.length) {
                        int slot = index;
                        Object part = partList[index];
                        int value;
                        try {
                            Object[] args = {part};
                            Object[] classNameOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classNameOut = new Object[1]);
                            Class<?> parserClass = Class.forName((String) classNameOut[0]);
                            Object[] methodNameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], methodNameOut = new Object[1]);
                            String methodName = (String) methodNameOut[0];
                            Class<?>[] parameterTypes = new Class<?>[1];
                            Object[] parameterTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                            Object parsed = parserClass.getMethod(methodName, parameterTypes).invoke(null, args);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] accessorNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], accessorNameOut = new Object[1]);
                            // A failure here, such as a null accessor result on unboxing, stores
                            // failure and abandons the conversion, leaving the dispatch loop
                            // unrun.
                            value = (Integer) valueClass.getMethod((String) accessorNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        instructions[slot] = value;
                        index++;
                        continue;
                    }
                    // Dispatch loop over the decoded instruction stream
                    int pc = 0;
                    // pc starts at 0 on every call. The inner loop ends only through the -6
                    // return, the -12 throw or an exception; after an exception this outer loop
                    // either resumes at a handler index or rethrows.
                    while (true) {
                        try {
                            while (true) {
                                switch (interpreter.execute(instructions[pc++])) {
                                    case -22:
                                        pc = 50;
                                        continue;
                                    case -21:
                                        {
                                            // intResult 1 resumes at index 11; 0 and every other
                                            // value resume at 23.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 0:
                                                    target = 23;
                                                    break;
                                                case 1:
                                                    target = 11;
                                                    break;
                                                default:
                                                    target = 23;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -20:
                                        pc = 45;
                                        continue;
                                    case -19:
                                        {
                                            // intResult 30 resumes at 37; 53 and every other value
                                            // resume at 1, so only 30 leaves the default path.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 30:
                                                    target = 37;
                                                    break;
                                                case 53:
                                                    target = 1;
                                                    break;
                                                default:
                                                    target = 1;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -18:
                                        {
                                            // Sets intOperand to 1, runs execute 7 and then 25,
                                            // and passes objectResult.hashCode() back through
                                            // execute(1). A null objectResult throws
                                            // NullPointerException here, which the catch checks
                                            // against the guarded ranges.
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(25);
                                            interpreter.intOperand = interpreter.objectResult.hashCode();
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -17:
                                        pc = 46;
                                        continue;
                                    case -16:
                                        pc = 48;
                                        continue;
                                    case -15:
                                        {
                                            // Tests with execute(10) rather than 14. A zero
                                            // intResult jumps to 35; any other value continues in
                                            // sequence.
                                            interpreter.execute(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 35;
                                            }
                                            continue;
                                        }
                                    case -14:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            // savedValue is what the -7 handler in all three
                                            // decoders passes in, so running this decoder can
                                            // change what decodeSessionResultCode computes on its
                                            // next call.
                                            savedValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -13:
                                        {
                                            // Passes lastValue, as last written by any decoder's
                                            // -8 handler, possibly during an earlier call.
                                            interpreter.intOperand = lastValue;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            interpreter.execute(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -11:
                                        pc = 51;
                                        continue;
                                    case -10:
                                        pc = 53;
                                        continue;
                                    case -9:
                                        {
                                            interpreter.execute(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 21;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            lastValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            interpreter.intOperand = savedValue;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            interpreter.execute(26);
                                            // The cast succeeds only for a StatusCode or null; any
                                            // other object throws ClassCastException into the
                                            // catch below.
                                            return (StatusCode) interpreter.objectResult;
                                        }
                                    case -5:
                                        pc = 27;
                                        continue;
                                    case -4:
                                        pc = 13;
                                        continue;
                                    case -3:
                                        {
                                            // Gives the interpreter a new array of all StatusCode
                                            // constants.
                                            interpreter.objectOperand = StatusCode.values();
                                            interpreter.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // aj() is called each time this opcode runs.
                                            interpreter.intOperand = aj();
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
                        } catch (Throwable thrown) {
                            // Two guarded ranges once the failing index is recovered: 24 to 26
                            // resume at index 22, and 41 to 44 resume at 36. Every other index
                            // rethrows. For example, a throw at index 43 leaves pc at 44, --pc
                            // gives 43, and execution continues at 36.
                            if (--pc >= 24 && pc < 27) {
                                pc = 22;
                            } else {
                                if (pc < 41 || pc >= 45) {
                                    throw thrown;
                                }
                                pc = 36;
                            }
                            // Both handlers receive the caught Throwable the same way. The outer
                            // loop then re-enters the fetch loop at the new pc.
                            interpreter.objectOperand = thrown;
                            interpreter.execute(40);
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // Reached only on a decoding failure; the InvocationTargetException cause is preferred
            // when present.
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Matches decodeStatusCode handler for handler, except for the program's third argument, the
     * targets of -21, -19, -15 and -4, the second handler index, ErrorCode.values() and ak().
     */
    static ErrorCode decodeErrorCode() {
        try {
            Interpreter interpreter = new Interpreter();
            byte programKey = (byte) stringTable2[46];
            Object[] programOut;
            // The third argument is mask - 5 instead of a literal. The short cast keeps only its
            // low 16 bits, so if mask were 3 the argument would be -2.
            decryptNameTable(programKey, (short) (programKey | 0x5048), (short) (PhoenixInterface.mask - 5), programOut = new Object[1]);
            String encodedProgram = (String) programOut[0];
            byte key = (byte) stringTable2[5];
            Object[] parameterOut;
            decryptNameTable(key, (short) (key | 0x51), (short) stringTable2[5], parameterOut = new Object[1]);
            String parameter = (String) parameterOut[0];
            Throwable failure;
            decode: {
                Object[] parts;
                try {
                    Object[] args = {parameter};
                    Object[] classNameOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class<?> targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] parameterTypeOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // The split is invoked on encodedProgram as receiver; any throw is kept as
                    // failure and skips dispatch entirely.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encodedProgram, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] partList = parts;
                int[] instructions = new int[partList.length];
                int index = 0;
                while (true) {
                    if (index < partList.length) {
                        int slot = index;
                        Object part = partList[index];
                        int value;
                        try {
                            Object[] args = {part};
                            Object[] classNameOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classNameOut = new Object[1]);
                            Class<?> parserClass = Class.forName((String) classNameOut[0]);
                            Object[] methodNameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], methodNameOut = new Object[1]);
                            String methodName = (String) methodNameOut[0];
                            Class<?>[] parameterTypes = new Class<?>[1];
                            Object[] parameterTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                            Object parsed = parserClass.getMethod(methodName, parameterTypes).invoke(null, args);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] accessorNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], accessorNameOut = new Object[1]);
                            // A null or non-Integer accessor result stops the conversion here with
                            // failure set.
                            value = (Integer) valueClass.getMethod((String) accessorNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        instructions[slot] = value;
                        index++;
                        continue;
                    }
                    // Dispatch loop over the decoded instruction stream
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                switch (interpreter.execute(instructions[pc++])) {
                                    case -22:
                                        pc = 50;
                                        continue;
                                    case -21:
                                        {
                                            // intResult 1 resumes at index 23, and 0 and every
                                            // other value resume at 10. In decodeStatusCode, 0 and
                                            // other values go to 23 and 1 goes to 11.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 0:
                                                    target = 10;
                                                    break;
                                                case 1:
                                                    target = 23;
                                                    break;
                                                default:
                                                    target = 10;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -20:
                                        pc = 45;
                                        continue;
                                    case -19:
                                        {
                                            // Only intResult 26 resumes at index 1; 9 and every
                                            // other value go to 36.
                                            interpreter.execute(32);
                                            int target;
                                            switch (interpreter.intResult) {
                                                case 9:
                                                    target = 36;
                                                    break;
                                                case 26:
                                                    target = 1;
                                                    break;
                                                default:
                                                    target = 36;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -18:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(25);
                                            // A null objectResult throws NullPointerException
                                            // here, so the exception goes to the catch with this
                                            // instruction's index.
                                            interpreter.intOperand = interpreter.objectResult.hashCode();
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -17:
                                        pc = 46;
                                        continue;
                                    case -16:
                                        pc = 48;
                                        continue;
                                    case -15:
                                        {
                                            // A zero intResult from execute(10) jumps to 34, one
                                            // less than the matching target in decodeStatusCode.
                                            interpreter.execute(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 34;
                                            }
                                            continue;
                                        }
                                    case -14:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            // Writes the shared savedValue that the -7 handlers of
                                            // all three decoders read.
                                            savedValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -13:
                                        {
                                            // Passes in lastValue as last stored by any decoder's
                                            // -8 handler.
                                            interpreter.intOperand = lastValue;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            interpreter.execute(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -11:
                                        pc = 51;
                                        continue;
                                    case -10:
                                        pc = 53;
                                        continue;
                                    case -9:
                                        {
                                            interpreter.execute(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 21;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.execute(7);
                                            interpreter.execute(8);
                                            lastValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            interpreter.intOperand = savedValue;
                                            interpreter.execute(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            interpreter.execute(26);
                                            // The cast accepts only an ErrorCode or null; anything
                                            // else throws ClassCastException into the catch below.
                                            return (ErrorCode) interpreter.objectResult;
                                        }
                                    case -5:
                                        pc = 27;
                                        continue;
                                    case -4:
                                        // Jumps to 12, where decodeStatusCode's -4 jumps to 13.
                                        pc = 12;
                                        continue;
                                    case -3:
                                        {
                                            // Gives the interpreter a new array of all ErrorCode
                                            // constants.
                                            interpreter.objectOperand = ErrorCode.values();
                                            interpreter.execute(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // ak() is called each time this opcode runs, and its
                                            // int goes in through intOperand.
                                            interpreter.intOperand = ak();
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
                        } catch (Throwable thrown) {
                            // Same guarded ranges as decodeStatusCode: 24 to 26 resume at index
                            // 22, and 41 to 44 resume at index 35 rather than 36. Any other index
                            // rethrows.
                            if (--pc >= 24 && pc < 27) {
                                pc = 22;
                            } else {
                                if (pc < 41 || pc >= 45) {
                                    throw thrown;
                                }
                                pc = 35;
                            }
                            interpreter.objectOperand = thrown;
                            interpreter.execute(40);
                        }
                    }
                }
            }
            // Reached only on a decoding failure. A wrapped cause from Method.invoke is thrown in
            // place of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable leaves through rethrow, so the method declares no checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }
}
