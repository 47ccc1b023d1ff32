/*
 * Builds an integer program at run time and runs it on an Interpreter, and the Java code here
 * carries out whatever each step asks for. execute makes names with decryptNameTable from fixed
 * bytes of stringTable2. It uses them by reflection to get an array and turn each element into an
 * int, then walks that int program with a program counter. Each negative value returned by
 * Interpreter.step picks a jump, a branch on interpreter.result, a read or write of a static
 * field, a call to setMode or checkFlag, a throw, or the final return. Because execute is static
 * synchronized, two calls of it never run at once over that shared state.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    /**
     * Handed to the interpreter by opcode -10; execute only reads it.
     */
    private static int lastValue;
    /**
     * Written by opcode -11 from the interpreter's result; execute never reads it back.
     */
    private static int savedValue;
    private static int counter;
    /**
     * Read only at fixed indices, to give keys and arguments for decryptNameTable; a negative byte
     * keeps its sign when it is widened to int or short.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low seven bits are used, so the key built from it lies in 0..127.
     */
    private static final int mask;

    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Declaration order fixes each constant's ordinal(), so inserting or reordering constants
     * changes any value derived from ordinals.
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
     * include only seeds the Interpreter. The boolean result comes only from opcode -8, and every
     * other way out is a throw.
     */
    static synchronized boolean execute(int include) {
        try {
            Interpreter interpreter = new Interpreter(include);
            byte targetKey = (byte) stringTable2[46];
            Object[] targetOut;
            // The byte is sign-extended before the OR, so a negative key such as -1 gives -1 |
            // 0x5592 = -1 and then the short -1, not a value near 0x5592.
            decryptNameTable(targetKey, (short) (targetKey | 0x5592), (short) 202, targetOut = new Object[1]);
            String target = (String) targetOut[0];
            byte argumentKey = (byte) stringTable2[5];
            Object[] argumentOut;
            // The same table byte serves as both the key and the third argument here.
            decryptNameTable(argumentKey, (short) (argumentKey | 0x51), (short) stringTable2[5], argumentOut = new Object[1]);
            String argument = (String) argumentOut[0];
            Throwable failure;
            decode: {
                Object[] values;
                try {
                    Object[] callArgs = {argument};
                    Object[] classNameOut;
                    // These are the same arguments used to name the parameter type below, so the
                    // method is looked up with one parameter whose type comes from an identical
                    // decryptNameTable call.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classNameOut = new Object[1]);
                    Class ownerClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    // The sum is computed as an int and then narrowed, so a table byte of 127
                    // becomes the key -128.
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] paramTypeOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) paramTypeOut[0]);
                    // getMethod is resolved on ownerClass but invoked on the String target. A
                    // receiver of the wrong type, a failing method or a non-array result all throw
                    // inside this try and end up in failure.
                    values = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(target, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] elements = values;
                // The program has one int per returned element, so its length is set entirely by
                // the reflective result.
                int[] program = new int[elements.length];
                int i = 0;
                while (true) {
                    if (i < elements.length) {
                        int slot = i;
                        Object element = elements[i];
                        int intValue;
                        try {
                            Object[] elementArgs = {element};
                            Object[] classNameOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classNameOut = new Object[1]);
                            Class converterClass = Class.forName((String) classNameOut[0]);
                            Object[] methodNameOut;
                            // Narrowing wraps here as well: a table byte of -128 minus 1 becomes
                            // 127.
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], methodNameOut = new Object[1]);
                            String methodName = (String) methodNameOut[0];
                            Class[] parameterTypes = new Class[1];
                            Object[] paramTypeOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) paramTypeOut[0]);
                            // The receiver is null, so this only works if the looked-up method is
                            // static.
                            Object converted = converterClass.getMethod(methodName, parameterTypes).invoke(null, elementArgs);
                            Object[] resultClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], resultClassOut = new Object[1]);
                            Class resultClass = Class.forName((String) resultClassOut[0]);
                            // The key is masked into 0..127, so shifting it left stays within
                            // 0..254 and fits the short.
                            byte valueKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] valueMethodOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueMethodOut = new Object[1]);
                            // A null parameter list asks for a no-argument method. The result is
                            // cast to Integer and unboxed, so a null or non-Integer return throws
                            // and is caught as failure.
                            intValue = (Integer) resultClass.getMethod((String) valueMethodOut[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This leaves the decoding loop with failure set and skips execution
                            // entirely, going straight to the cause unwrapping at the end.
                            break;
                        }
                        // The slot is filled only after its conversion succeeds; with three
                        // elements, program[0], program[1] and program[2] are set in order before
                        // the dispatch starts.
                        program[slot] = intValue;
                        i++;
                        continue;
                    }
                    // Runs the decoded program; each step yields an opcode for the dispatch below.
                    int pc = 0;
                    // After the handler resets pc, this loop re-enters the dispatch; the inner
                    // loop leaves only by return or throw.
                    while (true) {
                        try {
                            while (true) {
                                // pc is advanced before step runs, so a throw inside step leaves
                                // pc one past the instruction that failed.
                                switch (interpreter.step(program[pc++])) {
                                    case -28:
                                        // Jump opcodes set pc to an absolute index in program
                                        // rather than an offset.
                                        pc = 54;
                                        continue;
                                    case -27:
                                        {
                                            // Branch on the result of step(32): a result of 46
                                            // goes to index 5, while 6 or any other value goes to
                                            // 9.
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.result) {
                                                case 6:
                                                    next = 9;
                                                    break;
                                                case 46:
                                                    next = 5;
                                                    break;
                                                default:
                                                    next = 9;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -26:
                                        pc = 49;
                                        continue;
                                    case -25:
                                        {
                                            // A result of 0 continues at index 1; 1 or anything
                                            // else goes to 37.
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.result) {
                                                case 0:
                                                    next = 1;
                                                    break;
                                                case 1:
                                                    next = 37;
                                                    break;
                                                default:
                                                    next = 37;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -24:
                                        pc = 44;
                                        continue;
                                    case -23:
                                        {
                                            // A result of 0 goes to index 5; any other value goes
                                            // to 9.
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.result) {
                                                case 0:
                                                    next = 5;
                                                    break;
                                                case 1:
                                                    next = 9;
                                                    break;
                                                default:
                                                    next = 9;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -22:
                                        pc = 45;
                                        continue;
                                    case -21:
                                        pc = 47;
                                        continue;
                                    case -20:
                                        {
                                            // Only a zero result jumps, to 43; otherwise execution
                                            // falls through to the instruction after this one.
                                            interpreter.step(14);
                                            if (interpreter.result == 0) {
                                                pc = 43;
                                            }
                                            continue;
                                        }
                                    case -19:
                                        {
                                            // Sets operand to 1 before steps 7 and 25, then hands
                                            // interpreter.value's hash code to step(1); a null
                                            // value here throws NullPointerException.
                                            interpreter.operand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.operand = interpreter.value.hashCode();
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -18:
                                        {
                                            // step(26) must leave a Throwable in value; otherwise
                                            // the cast itself throws ClassCastException.
                                            interpreter.step(26);
                                            throw (Throwable) interpreter.value;
                                        }
                                    case -17:
                                        pc = 50;
                                        continue;
                                    case -16:
                                        pc = 52;
                                        continue;
                                    case -15:
                                        {
                                            // A zero result from step(10) jumps to 35; any other
                                            // value falls through.
                                            interpreter.step(10);
                                            if (interpreter.result == 0) {
                                                pc = 35;
                                            }
                                            continue;
                                        }
                                    case -14:
                                        pc = 14;
                                        continue;
                                    case -13:
                                        pc = 26;
                                        continue;
                                    case -12:
                                        {
                                            // This uses the same test as opcode -15, but a zero
                                            // result jumps to 25 instead.
                                            interpreter.step(10);
                                            if (interpreter.result == 0) {
                                                pc = 25;
                                            }
                                            continue;
                                        }
                                    case -11:
                                        {
                                            interpreter.operand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            // Same set-up as opcode -6, but the result is kept in
                                            // the static field rather than passed to setMode.
                                            savedValue = interpreter.result;
                                            continue;
                                        }
                                    case -10:
                                        {
                                            // Hands the shared static value to the interpreter
                                            // through operand and step(1).
                                            interpreter.operand = lastValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -9:
                                        pc = 27;
                                        continue;
                                    case -8:
                                        {
                                            interpreter.step(5);
                                            // This is the only normal exit: step(5) is run and any
                                            // non-zero result means true.
                                            return interpreter.result != 0;
                                        }
                                    case -7:
                                        pc = 16;
                                        continue;
                                    case -6:
                                        {
                                            interpreter.operand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            // Calls setMode with the interpreter's result after
                                            // steps 7 and 8, which run with operand set to 1.
                                            setMode(interpreter.result);
                                            continue;
                                        }
                                    case -5:
                                        pc = 55;
                                        continue;
                                    case -4:
                                        pc = 57;
                                        continue;
                                    case -3:
                                        {
                                            // A zero result from step(14) jumps back to index 4.
                                            interpreter.step(14);
                                            if (interpreter.result == 0) {
                                                pc = 4;
                                            }
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // The boolean is passed in as 1 or 0 through the same
                                            // operand and step(1) pattern.
                                            interpreter.operand = checkFlag() ? 1 : 0;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -1:
                                        pc = 11;
                                        continue;
                                    default:
                                        // Any value outside -28..-1 needs no Java action and just
                                        // moves on to program[pc].
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // Instructions 38..43 are guarded by a handler starting at 36.
                            if (--pc >= 38 && pc < 44) {
                                // For example, a throw while running program[40] leaves pc at 41,
                                // and the decrement gives 40, which is in range, so execution
                                // resumes at 36 with the exception stored and step(40) run first.
                                // A throw at program[44] gives 44, which is out of range.
                                pc = 36;
                                interpreter.thrown = thrown;
                                interpreter.step(40);
                                continue;
                            }
                            // The exception escapes the program unwrapped and reaches the outer
                            // catch, skipping the cause handling below.
                            throw thrown;
                        }
                    }
                }
            }
            // Reflective invoke wraps exceptions from the called method in
            // InvocationTargetException, so the cause, when there is one, is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable that leaves the method passes through sneakyThrow, and the throw in
            // front lets the compiler treat this line as the method's end.
            throw sneakyThrow(undeclared);
        }
    }
}
