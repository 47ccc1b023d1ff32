/*
 * Routes calls through an integer expression over the arguments, then, in executeBytecode, builds
 * an int program by reflection and drives an Interpreter that hands negative codes back to this
 * class. Strings for class and method names are rebuilt at run time by decryptNameTable from
 * stringTable2, which seeds and lengths are also drawn from along with stringTableKey. Each host
 * code either jumps to a new program position or moves values between the interpreter's arg and
 * result fields and reflective calls. Reflective failures end the run by rethrowing the underlying
 * cause through rethrowUnchecked, and a normal result comes back from the case for code -9.
 */
package com.jalvolia.sdk;

@SuppressWarnings("unused")
public final class PhoenixInterface {
    private static boolean flag;
    private static int[] values;
    private static int lastValue;
    private static int savedValue;
    private static int storedValue;
    /**
     * Source bytes for decryptNameTable, read from index delta + 4 onward; executeBytecode also
     * reads single entries of it as seeds and lengths.
     */
    private static final byte[] stringTable2;
    /**
     * Masked with constants such as 0x7f, 0x77 and 0x3de to form seeds and lengths for
     * decryptNameTable.
     */
    private static final int stringTableKey;
    /**
     * Assigned by initEncodedNames; decryptNameTableAlt reads its step bytes from this array.
     */
    private static byte[] encodedNames;
    private static int offsetA;
    /**
     * Assigned together with keySeed by initByteTable.
     */
    private static byte[] byteTable;
    private static int keySeed;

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
        TIMEOUT,
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT,
    }

    enum Status {
        ERROR,
        FAILED,
        SUCCESS,
    }

    // Selects the handler from an arithmetic encoding of the arguments.
    public static Object dispatchCall(int version, int arg1, int arg2, int arg3, int arg4, Object[] arg5, int arg6) {
        Object result;
        // All terms use int arithmetic, so products and sums wrap modulo 2^32; the switch value is
        // that wrapped result, and many argument combinations can map to the same case.
        switch (1765277696 + 1737059190 * arg3 + 1051104396 * arg1 + -342977397 * ~(~arg3 | arg1 | arg6)
                + 342977397 * (~arg6 | ~(~arg1 | arg3)) + -342977397 * (~(~arg3 | arg1) | ~(~arg3 | arg6) | ~(arg1 | arg6))
                + 1394081792 * arg2 + -1703411712 * version + 1961361408 * arg4 + 907935744 * ((arg3 + arg1 + arg2
                + -953487067 * version + -1992133889 * arg4) * (arg3 + arg1 + arg2 + -953487067 * version
                + -1992133889 * arg4)) + -213778432 * ((-2115615402
                + 272661978 * arg3 + 272662804 * arg1 + 413 * ~(~arg3 | arg1 | arg6) + -413 * (~arg6 | ~(~arg1 | arg3))
                + 413 * (~(~arg3 | arg1) | ~(~arg3 | arg6) | ~(arg1 | arg6)) + 272662391 * arg2 + 2077717299 * version
                + 1957688713 * arg4
                + 166854656 * ((arg3 + arg1 + arg2 + -953487067 * version + -1992133889 * arg4)
                * (arg3 + arg1 + arg2 + -953487067 * version + -1992133889 * arg4))) * (-2115615402 + 272661978 * arg3
                + 272662804 * arg1
                + 413 * ~(~arg3 | arg1 | arg6) + -413 * (~arg6 | ~(~arg1 | arg3))
                + 413 * (~(~arg3 | arg1) | ~(~arg3 | arg6) | ~(arg1 | arg6))
                + 272662391 * arg2 + 2077717299 * version + 1957688713 * arg4 + 166854656 * ((arg3 + arg1 + arg2
                + -953487067 * version + -1992133889 * arg4) * (arg3 + arg1 + arg2 + -953487067 * version
                + -1992133889 * arg4))))) {
            case 1:
                result = runInterpreter(arg5);
                break;
            case 2:
                result = interpret(arg5);
                break;
            case 3:
                result = executeBytecode(arg5);
                break;
            // Any wrapped value other than 1, 2 or 3 lands here, so every argument combination
            // yields a result from one of the four handlers.
            default:
                result = runInterpreterWithResult(arg5);
                break;
        }
        return result;
    }

    static void initEncodedNames() {
        encodedNames = new byte[]{};
        offsetA = 247;
    }

    static void initByteTable() {
        byteTable = new byte[]{};
        keySeed = 171;
    }

    // Decodes a string from stringTable2 into result[0].
    private static void decryptNameTable(short seed, short delta, int length, Object[] result) {
        // The first output byte is seed + 44, and each later byte is the previous byte plus
        // table[delta + 4 + k] minus 5, for k counting from 0.
        int index = delta;
        int current = seed;
        Object[] out = result;
        current += 44;
        int count = 0;
        // One byte more than requested is produced. Example: seed 10, delta 0, length 1, table[4]
        // = 7 gives bytes 54 and then 54 + 7 - 5 = 56, so a two-character string.
        length++;
        index += 4;
        byte[] table = PhoenixInterface.stringTable2;
        byte[] chars = new byte[length];
        int previous = 0;
        int step = 0;
        int emit;
        // With a table, the loop starts in the emit state so the seed byte is written before any
        // table entry is read.
        if (table == null) {
            previous = index;
            step = current;
            emit = 0;
        } else {
            emit = 1;
        }
        while (true) {
            if (emit != 0) {
                chars[count] = (byte) current;
                if (++count == length) {
                    // The hibyte constructor turns each byte into a char whose high eight bits are
                    // zero, so every character lies between 0 and 255.
                    out[0] = new String(chars, 0);
                    return;
                }
                previous = current;
                // The step is read before index advances, so the first step comes from table[delta
                // + 4].
                step = table[index];
                emit = 0;
                continue;
            }
            // Wrapping to a byte happens only when the value is stored, so current itself can
            // drift outside the byte range without affecting later bytes.
            current = previous + step - 5;
            index++;
            emit = 1;
        }
    }

    // Decodes a string from encodedNames into result[0].
    private static void decryptNameTableAlt(int length, byte key, short delta, Object[] result) {
        // The first byte is delta + 97, and each following byte subtracts the next table entry
        // from the previous byte.
        int value = delta;
        Object[] out = result;
        byte[] table = encodedNames;
        // The output is 2 * length + 1 bytes long, for example 3 bytes when length is 1.
        int size = 2 * length;
        size++;
        // Reading starts at table[2 * key + 4]; with key 0, delta 0 and table[4] = 1 the first two
        // bytes are 97 and 96.
        int index = 2 * key;
        index += 4;
        value += 97;
        int count = 0;
        byte[] chars = new byte[size];
        int previous = 0;
        int step = 0;
        int emit;
        if (table == null) {
            previous = value;
            step = size;
            emit = 0;
        } else {
            emit = 1;
        }
        while (true) {
            if (emit != 0) {
                chars[count++] = (byte) value;
                if (count == size) {
                    out[0] = new String(chars, 0);
                    return;
                }
                previous = value;
                step = table[index];
                emit = 0;
                continue;
            }
            index++;
            value = previous + -step;
            emit = 1;
        }
    }

    // Builds the opcode program through reflection and runs it on an Interpreter.
    private static Object executeBytecode(Object[] args) {
        try {
            // One interpreter instance holds all state for this run; the host cases below only
            // exchange values with it through intArg, longArg, objectArg, intResult and
            // objectResult.
            Interpreter interpreter = new Interpreter();
            byte targetSeed = (byte) stringTable2[46];
            Object[] targetOut;
            // The second and third arguments occupy the delta and length slots of
            // decryptNameTable, so both are derived from the same seed or key here.
            decryptNameTable(targetSeed, (short) (targetSeed | 0x80), (short) (PhoenixInterface.stringTableKey & 0x3de),
                    targetOut = new Object[1]);
            String target = (String) targetOut[0];
            byte argumentSeed = (byte) stringTable2[5];
            Object[] argumentOut;
            decryptNameTable(argumentSeed, (short) (argumentSeed | 0x51), (short) stringTable2[5],
                    argumentOut = new Object[1]);
            String argument = (String) argumentOut[0];
            Throwable failure;
            // Every way out of this labelled block except the return in case -9 leaves failure
            // assigned, which is what makes the throw at its end reach a real exception.
            decode: {
                Object[] elements;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] classOut;
                    // The class name here is rebuilt with the same three arguments as the
                    // parameter type below, so the method looked up takes one argument of its own
                    // declaring class.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                            classOut = new Object[1]);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    Object[] nameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45],
                            nameOut = new Object[1]);
                    String methodName = (String) nameOut[0];
                    Class<?>[] parameterTypes = new Class<?>[1];
                    Object[] typeOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                            typeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    // The method is invoked on the decoded target string and its result must be an
                    // Object array, otherwise the cast throws and the run ends through the outer
                    // catch.
                    elements = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(target, invokeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Each element becomes one opcode in the same slot, so the program length equals
                // the number of elements returned.
                int[] program = new int[elements.length];
                int index = 0;
                while (true) {
                    if (index < elements.length) {
                        int slot = index;
                        Object element = elements[index];
                        int code;
                        try {
                            Object[] invokeArgs = {element};
                            Object[] classOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38],
                                    classOut = new Object[1]);
                            Class<?> converterClass = Class.forName((String) classOut[0]);
                            Object[] nameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6],
                                    nameOut = new Object[1]);
                            String methodName = (String) nameOut[0];
                            Class<?>[] parameterTypes = new Class<?>[1];
                            Object[] typeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                    typeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) typeOut[0]);
                            // A static conversion method is applied to the element first, then an
                            // instance method with no parameters on the converted object yields
                            // the Integer opcode.
                            Object converted = converterClass.getMethod(methodName, parameterTypes).invoke(null, invokeArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38],
                                    valueClassOut = new Object[1]);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueSeed = (byte) (PhoenixInterface.stringTableKey & 0x7f);
                            Object[] valueNameOut;
                            decryptNameTable(valueSeed, (short) (valueSeed << 1), (short) stringTable2[59],
                                    valueNameOut = new Object[1]);
                            code = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failed conversion leaves the conversion loop, which also skips the
                            // execution loop and goes straight to rethrowing.
                            break;
                        }
                        program[slot] = code;
                        index++;
                        continue;
                    }
                    // Execution always starts at position 0; each step runs program[position] and
                    // advances by one before the host looks at the returned code.
                    int position = 0;
                    while (true) {
                        // Negative return codes ask this method to act; any other value falls to
                        // the default case and execution simply continues with the next position.
                        switch (interpreter.execute(program[position++])) {
                            case -16:
                                position = 46;
                                continue;
                            case -15:
                                {
                                    interpreter.execute(32);
                                    int next;
                                    // Position 1 is chosen only when the result is 0; 1 and every
                                    // other value lead to position 33.
                                    switch (interpreter.intResult) {
                                        case 0:
                                            next = 1;
                                            break;
                                        case 1:
                                            next = 33;
                                            break;
                                        default:
                                            next = 33;
                                            break;
                                    }
                                    position = next;
                                    continue;
                                }
                            case -14:
                                position = 47;
                                continue;
                            case -13:
                                position = 49;
                                continue;
                            case -12:
                                {
                                    interpreter.execute(14);
                                    // When the result is nonzero, position stays as already
                                    // advanced, so the next sequential opcode runs.
                                    if (interpreter.intResult == 0) {
                                        position = 32;
                                    }
                                    continue;
                                }
                            case -11:
                                {
                                    // Setting intArg before opcode 7 and then reading values with
                                    // opcodes 8 or 25 follows the same pattern in cases -11, -6,
                                    // -5 and -2, with intArg equal to the number of values read.
                                    interpreter.intArg = 1;
                                    interpreter.execute(7);
                                    interpreter.execute(8);
                                    // The popped value is kept in the static lastValue, so it
                                    // outlives this call and is shared with any other user of that
                                    // field.
                                    lastValue = interpreter.intResult;
                                    continue;
                                }
                            case -10:
                                {
                                    // Feeds the static savedValue back into the interpreter
                                    // through opcode 1.
                                    interpreter.intArg = PhoenixInterface.savedValue;
                                    interpreter.execute(1);
                                    continue;
                                }
                            case -9:
                                {
                                    interpreter.execute(26);
                                    // This is the only normal exit; the object left by opcode 26
                                    // must be a String or the cast fails and is rethrown
                                    // unchecked.
                                    return (String) interpreter.objectResult;
                                }
                            case -8:
                                position = 22;
                                continue;
                            case -7:
                                position = 20;
                                continue;
                            case -6:
                                {
                                    interpreter.intArg = 1;
                                    interpreter.execute(7);
                                    interpreter.execute(25);
                                    Object instance = interpreter.objectResult;
                                    Object value;
                                    try {
                                        Object[] classOut;
                                        decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                                classOut = new Object[1]);
                                        // Uses the same class-name arguments as the parameter type
                                        // earlier, so the no-argument method is called on the
                                        // popped object as an instance of that class.
                                        Class<?> instanceClass = Class.forName((String) classOut[0]);
                                        Object[] nameOut;
                                        decryptNameTable((byte) (PhoenixInterface.stringTableKey & 0x7f), (short) 359,
                                                (short) stringTable2[35], nameOut = new Object[1]);
                                        value = instanceClass.getMethod((String) nameOut[0], null).invoke(instance, null);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        // A break inside the switch falls to the break after it,
                                        // which leaves both loops and reaches the rethrow with
                                        // failure set.
                                        break;
                                    }
                                    interpreter.objectArg = value;
                                    interpreter.execute(24);
                                    continue;
                                }
                            case -5:
                                {
                                    interpreter.intArg = 3;
                                    interpreter.execute(7);
                                    interpreter.execute(8);
                                    // The first popped int is narrowed to a byte before
                                    // decryptString receives it, so only its low eight bits count.
                                    byte first = (byte) interpreter.intResult;
                                    interpreter.execute(8);
                                    int second = interpreter.intResult;
                                    interpreter.execute(25);
                                    Object[] out;
                                    // The third value must be a String; decryptString writes its
                                    // output into out[0], which is pushed back with opcode 24.
                                    decryptString(first, second, (String) interpreter.objectResult, out = new Object[1]);
                                    interpreter.objectArg = (String) out[0];
                                    interpreter.execute(24);
                                    continue;
                                }
                            case -4:
                                {
                                    // Pushes an empty string instead of a decoded one.
                                    interpreter.objectArg = "";
                                    interpreter.execute(24);
                                    continue;
                                }
                            case -3:
                                {
                                    long longValue;
                                    try {
                                        byte classSeed = (byte) (PhoenixInterface.stringTableKey & 0x77);
                                        Object[] classOut;
                                        decryptNameTable(classSeed, (short) (classSeed | 0x10a), (short) stringTable2[2909],
                                                classOut = new Object[1]);
                                        Class<?> sourceClass = Class.forName((String) classOut[0]);
                                        Object[] nameOut;
                                        decryptNameTable((byte) stringTable2[17620], (short) 340, (short) stringTable2[291],
                                                nameOut = new Object[1]);
                                        // A static method with no parameters is called, and its
                                        // boxed Long result is unboxed before being passed in
                                        // through longArg and opcode 21.
                                        longValue = (Long) sourceClass.getMethod((String) nameOut[0], null).invoke(null, null);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break;
                                    }
                                    interpreter.longArg = longValue;
                                    interpreter.execute(21);
                                    continue;
                                }
                            case -2:
                                {
                                    interpreter.intArg = 3;
                                    interpreter.execute(7);
                                    interpreter.execute(8);
                                    int first = interpreter.intResult;
                                    interpreter.execute(8);
                                    int second = interpreter.intResult;
                                    interpreter.execute(8);
                                    int third = interpreter.intResult;
                                    int intValue;
                                    try {
                                        // Arguments are placed in the order they were read, first
                                        // at index 0, to match the three int parameters of the
                                        // looked-up method.
                                        Object[] invokeArgs = new Object[3];
                                        invokeArgs[2] = third;
                                        invokeArgs[1] = second;
                                        invokeArgs[0] = first;
                                        Object[] classOut;
                                        decryptNameTable((byte) (PhoenixInterface.stringTableKey & 0x77), (short) 285,
                                                (short) stringTable2[38], classOut = new Object[1]);
                                        Class<?> helperClass = Class.forName((String) classOut[0]);
                                        Object[] nameOut;
                                        decryptNameTable((byte) stringTable2[330], (short) 301, (short) stringTable2[29],
                                                nameOut = new Object[1]);
                                        // The boxed Integer result is unboxed and handed back with
                                        // opcode 1, the same opcode used for savedValue in case
                                        // -10.
                                        intValue = (Integer) helperClass.getMethod((String) nameOut[0], int.class, int.class,
                                                int.class).invoke(null, invokeArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break;
                                    }
                                    interpreter.intArg = intValue;
                                    interpreter.execute(1);
                                    continue;
                                }
                            case -1:
                                position = 16;
                                continue;
                            default:
                                continue;
                        }
                        break;
                    }
                    break;
                }
            }
            // Reflective calls wrap thrown exceptions, so the wrapped cause is rethrown when
            // present and the original throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Both throws above land here as well, so every failure, checked or not, leaves this
            // method through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }
}
