/*
 * Runs a session-event handler as a program of integer opcodes and returns the String that program
 * produces. runEventProgram packs its five arguments into an InterpreterState, gets a program
 * string and a separator string from decryptNameTable, and turns them into a token array with a
 * method found through reflection. Each token then becomes one int opcode. The loop passes opcodes
 * to state.exec one at a time, and each negative code it returns selects an action in this class:
 * a jump, a branch on intResult, a reflective call or a throw. Operands and results move through
 * the state's intArg, objectArg, intResult and objectResult fields, and registerA and registerB
 * keep their values from one call to the next.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    private static boolean vmReady;
    private static int[] vmTable;
    /**
     * Written when exec returns -33 and read back into intArg when it returns -41; because it is
     * static, a value stored during one call is still there for later calls and for other threads.
     */
    private static int registerA;
    /**
     * Written when exec returns -42 and read back into intArg when it returns -32; like registerA,
     * it outlives a single runEventProgram call.
     */
    private static int registerB;
    private static int registerC;
    /**
     * Supplies the byte key and the third argument of most decryptNameTable calls below, always by
     * fixed index. Indices reach 18897, so the array must hold at least 18898 entries, or the
     * lookup throws ArrayIndexOutOfBoundsException, which ends up in the outer catch.
     */
    private static final byte[] constants;
    /**
     * Masked with 0x7f, giving 0 to 127, or with 0x77, giving 0 to 119, to form decryptNameTable
     * keys. For example, a seed of 0xFF gives 127 with the first mask and 119 with the second.
     */
    private static final int constantSeed;

    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * The type of args[0] in runEventProgram. The cast there throws ClassCastException for any
     * other type, and the outer catch passes that to rethrowUnchecked.
     */
    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * The type of args[1] in runEventProgram, cast the same way as SessionPhase and stored
     * unchanged in the InterpreterState.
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

    /*
     * Decodes an encoded opcode program, parses it into an int array and runs it on an
     * InterpreterState built from the session event arguments. Opcodes are dispatched through
     * reflection; exceptions raised inside the protected program range are handed back to the
     * program's handler instead of propagating.
     */
    private static Object runEventProgram(Object[] args) {
        // Every exception in the method body lands in the catch at the end, including bad argument
        // types, failed reflection and throws from inside the opcode program.
        try {
            SessionPhase phase = (SessionPhase) args[0];
            ResultCode resultCode = (ResultCode) args[1];
            // args[2] may be any Number: intValue truncates it, so a Long of 4294967297 becomes 1.
            int code = ((Number) args[2]).intValue();
            String message = (String) args[3];
            // The Boolean is stored as an int flag, 1 for true and 0 for false; a null element
            // throws NullPointerException when unboxed.
            int flag = ((Boolean) args[4]).booleanValue() ? 1 : 0;
            InterpreterState state = new InterpreterState(phase, resultCode, code, message, flag);
            // decryptNameTable writes its String into slot 0 of the one-element array passed as
            // its last argument; this call and every later one reads the result from there.
            byte programKey = (byte) constants[46];
            Object[] programOut;
            // The second argument is the key OR-ed with 0x5992 after the byte is sign-extended. A
            // key of 0x05 gives 0x5997, while a negative key such as -1 sets every bit and gives
            // (short) -1.
            decryptNameTable(programKey, (short) (programKey | 0x5992), (short) 397, programOut = new Object[1]);
            String program = (String) programOut[0];
            byte separatorKey = (byte) constants[5];
            Object[] separatorOut;
            // The key is OR-ed with 0x51 here, and the same constants entry is also used as the
            // third argument.
            decryptNameTable(separatorKey, (short) (separatorKey | 0x51), (short) constants[5], separatorOut = new Object[1]);
            String separator = (String) separatorOut[0];
            // Assigned only on the two break paths below; the interpreter loop leaves only by
            // return or throw, so reaching the code after the labelled block means parsing failed.
            Throwable failure;
            // The labelled block lets any parsing failure skip both the token conversion and the
            // interpreter and go straight to the unwrapping code after the block.
            parse: {
                Object[] tokens;
                try {
                    Object[] invokeArgs = {separator};
                    Object[] classNameOut;
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], classNameOut = new Object[1]);
                    Class targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    // The key is computed in int and then narrowed, so an entry of 127 plus 1
                    // gives 128, which becomes (byte) -128.
                    decryptNameTable((byte) (constants[330] + 1), (short) 96, (short) constants[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramTypeOut;
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], paramTypeOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramTypeOut[0]);
                    // The program string is the receiver and the separator string the only
                    // argument. The Object[] this returns becomes the token list, and each element
                    // later yields one opcode.
                    tokens = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(program, invokeArgs);
                } catch (Throwable t) {
                    failure = t;
                    // Leaves the labelled block with failure set; no opcode is parsed or run.
                    break parse;
                }
                Object[] parts = tokens;
                // The opcode array has exactly as many entries as there are tokens, so any jump
                // target in the cases below must be less than parts.length.
                int[] opcodes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object token = parts[index];
                        int value;
                        try {
                            Object[] invokeArgs = {token};
                            Object[] classNameOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], classNameOut = new Object[1]);
                            Class targetClass = Class.forName((String) classNameOut[0]);
                            Object[] methodNameOut;
                            // An entry of -128 minus 1 is -129 in int, and the byte cast wraps it
                            // to 127.
                            decryptNameTable((byte) (constants[3452] - 1), (short) 116, (short) constants[6], methodNameOut = new Object[1]);
                            String methodName = (String) methodNameOut[0];
                            Class[] paramTypes = new Class[1];
                            Object[] paramTypeOut;
                            decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], paramTypeOut = new Object[1]);
                            paramTypes[0] = Class.forName((String) paramTypeOut[0]);
                            Object parsed = targetClass.getMethod(methodName, paramTypes).invoke(null, invokeArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            // The key is the low seven bits of the seed, and the second argument
                            // doubles it, so it ranges from 0 to 254; a seed of 0x1ABC gives key
                            // 60 and 120.
                            byte key = (byte) (PhoenixInterface.constantSeed & 0x7f);
                            Object[] valueMethodOut;
                            decryptNameTable(key, (short) (key << 1), (short) constants[59], valueMethodOut = new Object[1]);
                            // The result must unbox to Integer; any other type throws
                            // ClassCastException, which is caught below like a reflection failure.
                            value = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(parsed, null);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the token loop with opcodes only partly filled; since the
                            // interpreter below runs only after every token converts, control
                            // falls out of the labelled block to the rethrow code.
                            break;
                        }
                        // An entry is written only after its conversion succeeds, so every index
                        // below parts.length is filled before execution starts.
                        opcodes[slot] = value;
                        index++;
                        continue;
                    }
                    // Execution always starts at opcode 0, and pc is local, so each call runs the
                    // program from the top.
                    int pc = 0;
                    // This outer loop exists so that the handler in the catch can set pc and
                    // resume dispatch without leaving the method.
                    while (true) {
                        try {
                            while (true) {
                                // pc is advanced before exec runs, so a case that does not assign
                                // pc falls through to the next opcode. The value exec returns
                                // picks a case below, and any value without a case only moves on.
                                switch (state.exec(opcodes[pc++])) {
                                    // Each case that only assigns pc is an unconditional jump to a
                                    // fixed opcode index; a target at or past opcodes.length makes
                                    // the next fetch throw ArrayIndexOutOfBoundsException.
                                    case -51:
                                        pc = 106;
                                        continue;
                                    case -50:
                                        {
                                            // exec(32) leaves a selector in intResult. A selector
                                            // of 0 jumps to 32, and any other value, 1 included,
                                            // jumps to 30.
                                            state.exec(32);
                                            int target;
                                            switch (state.intResult) {
                                                case 0:
                                                    target = 32;
                                                    break;
                                                case 1:
                                                    target = 30;
                                                    break;
                                                default:
                                                    target = 30;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -49:
                                        pc = 101;
                                        continue;
                                    case -48:
                                        {
                                            state.exec(32);
                                            int target;
                                            // A selector of 47 jumps to 30, and every other value,
                                            // 83 included, jumps to 67.
                                            switch (state.intResult) {
                                                case 47:
                                                    target = 30;
                                                    break;
                                                case 83:
                                                    target = 67;
                                                    break;
                                                default:
                                                    target = 67;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -47:
                                        pc = 96;
                                        continue;
                                    case -46:
                                        {
                                            state.exec(32);
                                            int target;
                                            // A selector of 21 jumps to 25, and every other value,
                                            // 2 included, jumps to 78.
                                            switch (state.intResult) {
                                                case 2:
                                                    target = 78;
                                                    break;
                                                case 21:
                                                    target = 25;
                                                    break;
                                                default:
                                                    target = 78;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -45:
                                        pc = 1;
                                        continue;
                                    case -44:
                                        pc = 95;
                                        continue;
                                    case -43:
                                        {
                                            // Conditional branch: when exec(10) leaves 0 in
                                            // intResult, control jumps to 94; otherwise it
                                            // continues with the opcode after this one.
                                            state.exec(10);
                                            if (state.intResult == 0) {
                                                pc = 94;
                                            }
                                            continue;
                                        }
                                    case -42:
                                        {
                                            // Setting intArg to the operand count before exec(7),
                                            // then calling exec(8) once per int operand, is the
                                            // pattern every operand-taking case follows; here the
                                            // single int read is kept in registerB.
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(8);
                                            PhoenixInterface.registerB = state.intResult;
                                            continue;
                                        }
                                    case -41:
                                        {
                                            // Hands the static register back to the program: the
                                            // value goes in intArg and exec(1) takes it, the same
                                            // way the reflective cases return their int results.
                                            state.intArg = registerA;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -40:
                                        pc = 32;
                                        continue;
                                    case -39:
                                        pc = 30;
                                        continue;
                                    case -38:
                                        {
                                            // Branches to 84 when exec(14) leaves 0; cases -34,
                                            // -18 and -2 use the same test with targets 76, 29 and
                                            // 4.
                                            state.exec(14);
                                            if (state.intResult == 0) {
                                                pc = 84;
                                            }
                                            continue;
                                        }
                                    case -37:
                                        {
                                            // The object exec(26) leaves is thrown as a Throwable;
                                            // if it is not one, ClassCastException is thrown
                                            // instead. Either way the catch below decides whether
                                            // the program's handler receives it.
                                            state.exec(26);
                                            throw (Throwable) state.objectResult;
                                        }
                                    case -36:
                                        pc = 97;
                                        continue;
                                    case -35:
                                        pc = 99;
                                        continue;
                                    case -34:
                                        {
                                            state.exec(14);
                                            if (state.intResult == 0) {
                                                pc = 76;
                                            }
                                            continue;
                                        }
                                    case -33:
                                        {
                                            // Same one-int read as case -42, but the value goes to
                                            // registerA.
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(8);
                                            registerA = state.intResult;
                                            continue;
                                        }
                                    case -32:
                                        {
                                            state.intArg = PhoenixInterface.registerB;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -31:
                                        pc = 85;
                                        continue;
                                    case -30:
                                        {
                                            // The only normal exit: the object exec(26) leaves
                                            // must be a String or null, and anything else throws
                                            // ClassCastException inside the dispatch loop.
                                            state.exec(26);
                                            return (String) state.objectResult;
                                        }
                                    case -29:
                                        {
                                            // Four operands in the order int, int, int, object:
                                            // three exec(8) reads fill first, second and third,
                                            // and exec(25) supplies the String; the aL result goes
                                            // back through objectArg and exec(24).
                                            state.intArg = 4;
                                            state.exec(7);
                                            state.exec(8);
                                            int first = state.intResult;
                                            state.exec(8);
                                            int second = state.intResult;
                                            state.exec(8);
                                            int third = state.intResult;
                                            state.exec(25);
                                            state.objectArg = aL(first, second, third, (String) state.objectResult);
                                            state.exec(24);
                                            continue;
                                        }
                                    case -28:
                                        {
                                            // One object operand becomes the receiver of a
                                            // no-argument method found by reflection, whose
                                            // Integer result goes back to the program through
                                            // exec(1).
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            Object receiver = state.objectResult;
                                            int value;
                                            try {
                                                Object[] classNameOut;
                                                decryptNameTable((byte) constants[2902], (short) 21888, (short) constants[19], classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) constants[89], (short) 21901, (short) constants[6], methodNameOut = new Object[1]);
                                                value = (Integer) targetClass.getMethod((String) methodNameOut[0], null)
                                                        .invoke(receiver, null);
                                            } catch (Throwable t) {
                                                // Method.invoke wraps an exception thrown by the
                                                // target in InvocationTargetException, so the cause
                                                // is rethrown to let the program's handler see the
                                                // original. Exceptions with no cause, such as a
                                                // failed lookup, are rethrown unchanged. Every
                                                // reflective case below repeats this.
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.intArg = value;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -27:
                                        pc = 47;
                                        continue;
                                    case -26:
                                        {
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            // Converts the single object operand to its String
                                            // form; a null operand throws NullPointerException
                                            // here.
                                            state.objectArg = state.objectResult.toString();
                                            state.exec(24);
                                            continue;
                                        }
                                    case -25:
                                        {
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            Object argument = state.objectResult;
                                            int value;
                                            try {
                                                Object[] invokeArgs = {argument};
                                                Object[] classNameOut;
                                                // Calls a static one-argument method; the class name
                                                // key is the seed masked with 0x77, and the
                                                // parameter class gets its own lookup.
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x77), (short) 9858, (short) constants[2909],
                                                        classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                // Negation happens in int before narrowing, so an
                                                // entry of -128 becomes 128 and then (byte) -128
                                                // again.
                                                decryptNameTable((byte) -constants[3256], (short) 18970, (short) constants[2], methodNameOut = new Object[1]);
                                                String methodName = (String) methodNameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramTypeOut;
                                                decryptNameTable((byte) constants[2902], (short) 9892, (short) constants[2909], paramTypeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramTypeOut[0]);
                                                value = (Integer) targetClass.getMethod(methodName, paramTypes).invoke(null, invokeArgs);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.intArg = value;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -24:
                                        {
                                            // Sets objectArg to a fixed two-int array; -5 and -11
                                            // do the same with other pairs, and the only case that
                                            // casts an object back to int[] is -8, which passes it
                                            // to decryptBlocks.
                                            state.objectArg = new int[]{1019791188, -310458505};
                                            state.exec(24);
                                            continue;
                                        }
                                    case -23:
                                        {
                                            // Two object operands are read in order: the first is
                                            // the receiver and the second the only argument of a
                                            // one-parameter method, and its Object result goes
                                            // back through exec(24).
                                            state.intArg = 2;
                                            state.exec(7);
                                            state.exec(25);
                                            Object receiver = state.objectResult;
                                            state.exec(25);
                                            Object argument = state.objectResult;
                                            Object result;
                                            try {
                                                Object[] invokeArgs = {argument};
                                                Object[] classNameOut;
                                                decryptNameTable((byte) constants[2902], (short) 10093, (short) constants[313], classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x77), (short) 10121, (short) constants[35],
                                                        methodNameOut = new Object[1]);
                                                String methodName = (String) methodNameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramTypeOut;
                                                decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], paramTypeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramTypeOut[0]);
                                                result = targetClass.getMethod(methodName, paramTypes).invoke(receiver, invokeArgs);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.objectArg = result;
                                            state.exec(24);
                                            continue;
                                        }
                                    case -22:
                                        {
                                            Object result;
                                            try {
                                                Object[] classNameOut;
                                                // Uses the same decryptNameTable arguments as the
                                                // class lookup in case -23, then creates an instance
                                                // through its no-argument declared constructor.
                                                decryptNameTable((byte) constants[2902], (short) 10093, (short) constants[313], classNameOut = new Object[1]);
                                                result = Class.forName((String) classNameOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.objectArg = result;
                                            state.exec(24);
                                            continue;
                                        }
                                    case -21:
                                        pc = 59;
                                        continue;
                                    case -20:
                                        pc = 107;
                                        continue;
                                    case -19:
                                        pc = 109;
                                        continue;
                                    case -18:
                                        {
                                            state.exec(14);
                                            if (state.intResult == 0) {
                                                pc = 29;
                                            }
                                            continue;
                                        }
                                    case -17:
                                        {
                                            // One object operand is the receiver of a no-argument
                                            // method that must return Boolean; true is returned to
                                            // the program as 1 and false as 0.
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            Object receiver = state.objectResult;
                                            int value;
                                            try {
                                                Object[] classNameOut;
                                                decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x7f), (short) 23344, (short) constants[6],
                                                        methodNameOut = new Object[1]);
                                                value = ((Boolean) targetClass.getMethod((String) methodNameOut[0], null)
                                                        .invoke(receiver, null)).booleanValue() ? 1 : 0;
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.intArg = value;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -16:
                                        pc = 102;
                                        continue;
                                    case -15:
                                        pc = 104;
                                        continue;
                                    case -14:
                                        {
                                            // Same branch shape as the exec(14) cases, but tested
                                            // through exec(149); a 0 result jumps to 24.
                                            state.exec(149);
                                            if (state.intResult == 0) {
                                                pc = 24;
                                            }
                                            continue;
                                        }
                                    case -13:
                                        pc = 63;
                                        continue;
                                    case -12:
                                        {
                                            // Two int operands are read in order and passed to a
                                            // static method taking (int, int), with the first read
                                            // as the first argument; swapping the slot assignments
                                            // would reverse them.
                                            state.intArg = 2;
                                            state.exec(7);
                                            state.exec(8);
                                            int first = state.intResult;
                                            state.exec(8);
                                            int second = state.intResult;
                                            int value;
                                            try {
                                                Object[] invokeArgs = new Object[2];
                                                invokeArgs[1] = second;
                                                invokeArgs[0] = first;
                                                Object[] classNameOut;
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x77), (short) 285, (short) constants[38],
                                                        classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) constants[3257], (short) 17582, (short) constants[346], methodNameOut = new Object[1]);
                                                value = (Integer) targetClass.getMethod((String) methodNameOut[0], int.class,
                                                        int.class).invoke(null, invokeArgs);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.intArg = value;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -11:
                                        {
                                            state.objectArg = new int[]{1933582128, 228136169};
                                            state.exec(24);
                                            continue;
                                        }
                                    case -10:
                                        pc = 21;
                                        continue;
                                    case -9:
                                        {
                                            // One object operand is the receiver of a no-argument
                                            // method whose Object result is returned through
                                            // exec(24) without any cast.
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            Object receiver = state.objectResult;
                                            Object result;
                                            try {
                                                Object[] classNameOut;
                                                decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x7f), (short) 359, (short) constants[35],
                                                        methodNameOut = new Object[1]);
                                                result = targetClass.getMethod((String) methodNameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.objectArg = result;
                                            state.exec(24);
                                            continue;
                                        }
                                    case -8:
                                        {
                                            // Reads an int[] and then an int, in that order, and
                                            // passes both to decryptBlocks. The String it writes
                                            // to slot 0 goes back through objectArg, and a
                                            // non-array operand throws ClassCastException.
                                            state.intArg = 2;
                                            state.exec(7);
                                            state.exec(25);
                                            int[] blocks = (int[]) state.objectResult;
                                            state.exec(8);
                                            Object[] decodedOut;
                                            decryptBlocks(blocks, state.intResult, decodedOut = new Object[1]);
                                            state.objectArg = (String) decodedOut[0];
                                            state.exec(24);
                                            continue;
                                        }
                                    case -7:
                                        {
                                            // One object operand is the argument of a static
                                            // method whose Integer result goes back through
                                            // exec(1).
                                            state.intArg = 1;
                                            state.exec(7);
                                            state.exec(25);
                                            Object argument = state.objectResult;
                                            int value;
                                            try {
                                                Object[] invokeArgs = {argument};
                                                Object[] classNameOut;
                                                decryptNameTable((byte) (PhoenixInterface.constantSeed & 0x77), (short) 18921, (short) constants[346],
                                                        classNameOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classNameOut[0]);
                                                Object[] methodNameOut;
                                                decryptNameTable((byte) (constants[18897] - 1), (short) 23328, (short) constants[38],
                                                        methodNameOut = new Object[1]);
                                                String methodName = (String) methodNameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramTypeOut;
                                                decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], paramTypeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramTypeOut[0]);
                                                value = (Integer) targetClass.getMethod(methodName, paramTypes).invoke(null, invokeArgs);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            state.intArg = value;
                                            state.exec(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            // Gives the program an empty String through objectArg
                                            // and exec(24).
                                            state.objectArg = "";
                                            state.exec(24);
                                            continue;
                                        }
                                    case -5:
                                        {
                                            state.objectArg = new int[]{-719040970, 1514954852};
                                            state.exec(24);
                                            continue;
                                        }
                                    case -4:
                                        pc = 13;
                                        continue;
                                    case -3:
                                        pc = 5;
                                        continue;
                                    case -2:
                                        {
                                            state.exec(14);
                                            if (state.intResult == 0) {
                                                pc = 4;
                                            }
                                            continue;
                                        }
                                    case -1:
                                        pc = 55;
                                        continue;
                                    // Codes without a case, including every non-negative one, need
                                    // no action here; exec has already done their work, so
                                    // dispatch moves on to the next opcode.
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable t) {
                            // Exceptions raised inside the protected range jump to the program's handler.
                            if (--pc >= 80 && pc < 85) {
                                pc = 77;
                                state.objectArg = t;
                                state.exec(40);
                                continue;
                            }
                            // The exception is rethrown out of both loops to the outer catch,
                            // without the cause unwrapping done for parse failures below.
                            throw t;
                        }
                    }
                }
            }
            // Only token-parsing failures reach this point. A reflection failure carries its real
            // exception as the cause, so the cause is thrown when present and the failure itself
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Writing this as a throw makes the compiler treat the path as ending here, whatever
            // rethrowUnchecked returns, so the method needs no trailing return.
            throw rethrowUnchecked(undeclared);
        }
    }
}
