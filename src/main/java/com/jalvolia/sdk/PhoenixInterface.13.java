/*
 * Runs two small interpreters whose programs are stored as decoded strings. Each method decodes a
 * program string and a second string, calls a reflectively chosen method on the program with that
 * second string to get tokens, converts each token to an int through two more reflective calls,
 * and then feeds the ints to a fresh VmState one step at a time. Negative values returned by step
 * select actions in the method's switch: jumps, calls that pass values into or out of the state,
 * and the final return. The static savedValue and lastValue are read and written by both
 * interpreters, so the results depend on which one has run before. Any failure while building the
 * code array is unwrapped to its cause and rethrown through rethrow$.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    /**
     * Static and shared by both interpreters: case -5 and case -7 pass savedValue to step(1),
     * while case -6 and case -8 overwrite lastValue with the state's result.
     */
    private static int savedValue, lastValue, counter;
    private static int[] lookupTable;
    /**
     * Byte entries from this table, read at fixed indices, are passed to decodeString as keys and
     * lengths. Changing any entry changes every string decoded with it.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low seven bits are used, as the key that decodes the name of the method that turns
     * a converted token into an int.
     */
    private static final int mask;

    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering constants
     * changes what ordinal() and values() positions refer to.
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
     * Interprets the first program and returns the int result of step(5) as a boxed Integer. It
     * does so when an instruction makes step return -4. A failure while tokenizing or converting
     * ends the method with that failure (or its cause) rather than a result.
     */
    private static Object runInterpreter(Object[] args) {
        try {
            VmState state = new VmState();
            Object[] encodedOut;
            // decodeString leaves its result in element 0 of the array it is given, which is why
            // each call creates a one-element array and reads it back on the next line.
            decodeString((byte) stringTable2[46], (short) 456, (short) (stringTable2[330] + 1), encodedOut = new Object[1]);
            String encoded = (String) encodedOut[0];
            byte parameterKey = (byte) stringTable2[5];
            Object[] parameterOut;
            // The byte is sign-extended to int before 0x51 is ORed in, so a negative key gives a
            // negative length argument.
            decodeString(parameterKey, (short) (parameterKey | 0x51), (short) stringTable2[5], parameterOut = new Object[1]);
            String parameter = (String) parameterOut[0];
            Throwable failure;
            parse: {
                Object[] tokens;
                // Breaks the decoded program into tokens through reflection.
                try {
                    Object[] invokeArgs = {parameter};
                    Object[] classNameOut;
                    decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decodeString((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterTypeOut;
                    decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // The decoded program string is the receiver and the second decoded string is
                    // the only argument. The returned Object[] becomes the token list, one
                    // instruction per element.
                    tokens = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encoded, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    // Leaving the labeled block skips tokenizing and dispatch entirely and goes
                    // straight to the failure handling below, with failure already set.
                    break parse;
                }
                // The code array has one slot per token, so a program of n tokens runs with pc
                // ranging over 0..n-1.
                int[] code = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        int slot = index;
                        Object token = tokens[index];
                        int opcode;
                        // Converts each token to an int opcode through reflection.
                        try {
                            Object[] convertArgs = {token};
                            Object[] converterClassOut;
                            decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], converterClassOut = new Object[1]);
                            Class converterClass = Class.forName((String) converterClassOut[0]);
                            Object[] converterNameOut;
                            decodeString((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], converterNameOut = new Object[1]);
                            String converterName = (String) converterNameOut[0];
                            Class[] converterTypes = new Class[1];
                            Object[] converterTypeOut;
                            decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], converterTypeOut = new Object[1]);
                            converterTypes[0] = Class.forName((String) converterTypeOut[0]);
                            // The converter is invoked with a null receiver, so the decoded method
                            // must be static. Its result is an object, not yet an int.
                            Object converted = converterClass.getMethod(converterName, converterTypes).invoke(null, convertArgs);
                            Object[] valueClassOut;
                            decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            // Masking with 0x7f keeps the key in 0..127, so the shifted length
                            // passed next is at most 254 and fits in a short.
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueMethodOut;
                            decodeString(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodOut = new Object[1]);
                            // Unboxes the no-argument method's Integer result. A null result
                            // throws NullPointerException inside this try, which ends conversion
                            // like any other failure.
                            opcode = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(converted, null);
                        } catch (Throwable e) {
                            failure = e;
                            // This break leaves the token loop, and with it the dispatch that
                            // follows, landing at the failure handling with failure set.
                            break;
                        }
                        code[slot] = opcode;
                        index++;
                        continue;
                    }
                    // Dispatches opcodes until one of them yields the result.
                    int pc = 0;
                    while (true) {
                        switch (state.step(code[pc++])) {
                            case -11:
                                pc = 19;
                                continue;
                            case -10:
                                {
                                    // step(32) leaves a selector in state.result. For example, a
                                    // result of 1 resumes at instruction 17, while 0 or any other
                                    // value resumes at instruction 1.
                                    state.step(32);
                                    int target;
                                    switch (state.result) {
                                        case 0:
                                            target = 1;
                                            break;
                                        case 1:
                                            target = 17;
                                            break;
                                        default:
                                            target = 1;
                                            break;
                                    }
                                    pc = target;
                                    continue;
                                }
                            case -9:
                                pc = 20;
                                continue;
                            case -8:
                                pc = 22;
                                continue;
                            case -7:
                                {
                                    // A zero result from step(10) jumps to instruction 16. Any
                                    // other result falls through to instruction pc, the one after
                                    // the current instruction.
                                    state.step(10);
                                    if (state.result == 0) {
                                        pc = 16;
                                    }
                                    continue;
                                }
                            case -6:
                                {
                                    // argument must be set before step(7) reads it. The result of
                                    // the following step(8) is then kept in the static lastValue,
                                    // where it outlives this call.
                                    state.argument = 1;
                                    state.step(7);
                                    state.step(8);
                                    lastValue = state.result;
                                    continue;
                                }
                            case -5:
                                {
                                    // Passes the shared savedValue into the state through step(1).
                                    state.argument = savedValue;
                                    state.step(1);
                                    continue;
                                }
                            case -4:
                                {
                                    state.step(5);
                                    // The int result is autoboxed, so callers receive an Integer.
                                    return state.result;
                                }
                            case -3:
                                pc = 8;
                                continue;
                            case -2:
                                pc = 6;
                                continue;
                            case -1:
                                pc = 3;
                                continue;
                            default:
                                continue;
                        }
                    }
                }
            }
            // When the reflective call itself succeeded but the invoked method threw,
            // Method.invoke wraps that exception in InvocationTargetException. Throwing the cause
            // surfaces the original exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable from any stage, checked or not, passes through rethrow$, and
            // whatever it returns is thrown.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Interprets the second program in the same way but returns a NativeStatus taken from the
     * state's object result. Part of its code runs under a handler that passes exceptions back
     * into the program instead of letting them escape.
     */
    private static Object runInterpreterWithResult(Object[] args) {
        try {
            VmState state = new VmState();
            byte encodedKey = (byte) stringTable2[46];
            Object[] encodedOut;
            // The key is sign-extended before 0x52e0 is ORed in, and the int is then cast down to
            // short.
            decodeString(encodedKey, (short) (encodedKey | 0x52e0), (short) 146, encodedOut = new Object[1]);
            String encoded = (String) encodedOut[0];
            byte parameterKey = (byte) stringTable2[5];
            Object[] parameterOut;
            decodeString(parameterKey, (short) (parameterKey | 0x51), (short) stringTable2[5], parameterOut = new Object[1]);
            String parameter = (String) parameterOut[0];
            Throwable failure;
            parse: {
                Object[] tokens;
                // Breaks the decoded program into tokens through reflection.
                try {
                    Object[] invokeArgs = {parameter};
                    Object[] classNameOut;
                    decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decodeString((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterTypeOut;
                    decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    tokens = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encoded, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break parse;
                }
                int[] code = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        int slot = index;
                        Object token = tokens[index];
                        int opcode;
                        // Converts each token to an int opcode through reflection.
                        try {
                            Object[] convertArgs = {token};
                            Object[] converterClassOut;
                            decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], converterClassOut = new Object[1]);
                            Class converterClass = Class.forName((String) converterClassOut[0]);
                            Object[] converterNameOut;
                            decodeString((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], converterNameOut = new Object[1]);
                            String converterName = (String) converterNameOut[0];
                            Class[] converterTypes = new Class[1];
                            Object[] converterTypeOut;
                            decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], converterTypeOut = new Object[1]);
                            converterTypes[0] = Class.forName((String) converterTypeOut[0]);
                            Object converted = converterClass.getMethod(converterName, converterTypes).invoke(null, convertArgs);
                            Object[] valueClassOut;
                            decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueMethodOut;
                            decodeString(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodOut = new Object[1]);
                            opcode = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(converted, null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        code[slot] = opcode;
                        index++;
                        continue;
                    }
                    // Dispatches opcodes; errors raised in the guarded range jump to the handler at 34.
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                switch (state.step(code[pc++])) {
                                    case -18:
                                        pc = 40;
                                        continue;
                                    case -17:
                                        {
                                            state.step(32);
                                            int target;
                                            switch (state.result) {
                                                // A result of 91 from step(32) resumes at
                                                // instruction 11. A result of 85 or any other value
                                                // resumes at instruction 35.
                                                case 85:
                                                    target = 35;
                                                    break;
                                                case 91:
                                                    target = 11;
                                                    break;
                                                default:
                                                    target = 35;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -16:
                                        {
                                            state.argument = 1;
                                            state.step(7);
                                            state.step(25);
                                            // Feeds the identity-independent hashCode of the
                                            // object result back in through step(1). A null object
                                            // result throws NullPointerException here, which the
                                            // handler below may catch.
                                            state.argument = state.objectResult.hashCode();
                                            state.step(1);
                                            continue;
                                        }
                                    case -15:
                                        {
                                            state.step(26);
                                            // Raises the state's object result as an exception. It
                                            // is caught below and either redirected to instruction
                                            // 34 or rethrown, depending on which instruction was
                                            // running. A non-Throwable value fails with
                                            // ClassCastException instead.
                                            throw (Throwable) state.objectResult;
                                        }
                                    case -14:
                                        pc = 41;
                                        continue;
                                    case -13:
                                        pc = 43;
                                        continue;
                                    case -12:
                                        {
                                            state.step(10);
                                            if (state.result == 0) {
                                                pc = 33;
                                            }
                                            continue;
                                        }
                                    case -11:
                                        pc = 1;
                                        continue;
                                    case -10:
                                        pc = 24;
                                        continue;
                                    case -9:
                                        {
                                            state.step(10);
                                            if (state.result == 0) {
                                                pc = 23;
                                            }
                                            continue;
                                        }
                                    case -8:
                                        {
                                            state.argument = 1;
                                            state.step(7);
                                            state.step(8);
                                            lastValue = state.result;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            state.argument = savedValue;
                                            state.step(1);
                                            continue;
                                        }
                                    case -6:
                                        {
                                            state.step(26);
                                            // The only normal exit of this interpreter. The object
                                            // result must be a NativeStatus, or the cast throws
                                            // ClassCastException.
                                            return (NativeStatus) state.objectResult;
                                        }
                                    case -5:
                                        pc = 13;
                                        continue;
                                    case -4:
                                        pc = 25;
                                        continue;
                                    case -3:
                                        {
                                            // values() returns a new array on each call, so the
                                            // state gets its own copy of the constants before
                                            // step(24) uses them.
                                            state.objectArgument = NativeStatus.values();
                                            state.step(24);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // The result of aq() is passed into the state through
                                            // step(1).
                                            state.argument = aq();
                                            state.step(1);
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
                            // pc was already advanced past the failing instruction, so
                            // decrementing it gives that instruction's index. For example, if
                            // instruction 37 throws, pc is 38 and becomes 37. That index lies in
                            // 36..39, so execution resumes at 34 with the exception handed to
                            // step(40). An exception from instruction 40 or 35 is rethrown.
                            if (--pc >= 36 && pc < 40) {
                                pc = 34;
                                state.objectArgument = e;
                                state.step(40);
                                continue;
                            }
                            // Exceptions outside the guarded range leave the method through the
                            // outer catch and rethrow$. Failures while building the code array
                            // take the cause-unwrapping path instead.
                            throw e;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
